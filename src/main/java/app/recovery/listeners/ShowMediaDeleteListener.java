/*
 * Reacts to a finished delete in ShowMediaActivity. It drops the item at the reported position
 * from filteredList and sets the RecoveredActivity reload flag. The viewer then closes when
 * nothing is left; otherwise its pager is rebuilt.
 */
package app.recovery.listeners;

import app.ads.ScanCallback;

import com.app.photovideorecovery.RecoveredActivity;
import com.app.photovideorecovery.ShowMediaActivity;

import app.util.AppUtils;

public class ShowMediaDeleteListener implements ScanCallback {
   public final ShowMediaActivity activity;

   public ShowMediaDeleteListener(ShowMediaActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDeleteFailed() {}

   @Override
   public void onDeleted(int position) {
      // The flag is set before the emptiness check, so it is raised on both the finish path and
      // the rebuild path.
      RecoveredActivity.needsReload = true;
      this.activity.filteredList.remove(position);
      StringBuilder message = new StringBuilder();
      message.append("Deleted Successfully!");
      AppUtils.showToast(this.activity, message.toString());
      if (this.activity.filteredList.isEmpty()) {
         this.activity.finish();
      } else {
         this.activity.setupViewPager();
      }

   }
}
