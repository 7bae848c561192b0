package app.recovery.listeners;

import com.app.photovideorecovery.RecoveredActivity;

public class RecoveredPageListener implements e.z.a.b.i_2 {
   public final RecoveredActivity activity;
   @Override
   public void b(int state) {}
   @Override
   public void a(int position, float positionOffset, int positionOffsetPixels) {}

   public RecoveredPageListener(RecoveredActivity activity) {
      this.activity = activity;
   }

   @Override
   public void c(int position) {
      RecoveredActivity recoveredActivity = this.activity;
      recoveredActivity.currentTab = position;
      recoveredActivity.updateTabViews(position);
   }
}
