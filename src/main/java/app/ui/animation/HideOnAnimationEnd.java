/*
 * Hides a view once an animation ends: onAnimationEnd sets the target to GONE so it stops taking
 * layout space, while the DScanFragment argument is ignored and the other callbacks do nothing.
 */
package app.ui.animation;

import android.view.View;
import android.view.animation.Animation;

import com.app.fragment.DScanFragment;

public class HideOnAnimationEnd implements Animation.AnimationListener {

    public final View target;

    public HideOnAnimationEnd(DScanFragment f,View target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        target.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
