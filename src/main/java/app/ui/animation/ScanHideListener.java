/*
 * Hides the target view when an animation ends by setting it GONE, which frees its layout space;
 * the ScanFragment argument is unused, and the start and repeat callbacks are empty.
 */
package app.ui.animation;

import android.view.View;
import android.view.animation.Animation;

import com.app.fragment.ScanFragment;

public class ScanHideListener implements Animation.AnimationListener {
    public final View target;

    public ScanHideListener(ScanFragment f, View target) {
        this.target = target;
    }

    @Override public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        target.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
