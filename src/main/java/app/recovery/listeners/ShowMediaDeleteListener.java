package app.recovery.listeners;

import app.ads.ScanCallback;

import com.app.photovideorecovery.RecoveredActivity;
import com.app.photovideorecovery.ShowMediaActivity;

import e.w.t;

public class ShowMediaDeleteListener implements ScanCallback {
   public final ShowMediaActivity activity;

   public ShowMediaDeleteListener(ShowMediaActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFinished() {}

   @Override
   public void onStep(int position) {
      RecoveredActivity.needsReload = true;
      this.activity.filteredList.remove(position);
      StringBuilder message = new StringBuilder();
      message.append("Deleted Successfully!");
      t.l0(this.activity, message.toString());
      if (this.activity.filteredList.isEmpty()) {
         this.activity.finish();
      } else {
         this.activity.setupViewPager();
      }

   }
}
