/*
 * Keeps RecoveredActivity's tab state in step with ViewPager swipes. Each selected page index is
 * written to the activity's currentTab and then passed to updateTabViews, while scroll and
 * scroll-state callbacks are ignored.
 */
package app.recovery.listeners;

import androidx.viewpager.widget.ViewPager;

import com.app.photovideorecovery.RecoveredActivity;

public class RecoveredPageListener implements ViewPager.OnPageChangeListener {
   public final RecoveredActivity activity;
   @Override
   public void onPageScrollStateChanged(int state) {}
   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

   public RecoveredPageListener(RecoveredActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageSelected(int position) {
      RecoveredActivity recoveredActivity = this.activity;
      recoveredActivity.currentTab = position;
      recoveredActivity.updateTabViews(position);
   }
}
