/*
 * Two view animations. changeIcon sets a new background and scales the view from 60% to full size
 * about its centre in 200 ms. showViewAftrtHind shows a view and grows it from 50% to 120% over
 * 600 ms while fading it out over the second 300 ms. It then sets the view GONE when the set ends.
 */
package cn.elbenex.baselibrary.utils;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/** The like icons' animations. */
public class AnimationUtil {

    /** Gives view the background iconRes with a small pop. */
    public static void changeIcon(View view, @DrawableRes int iconRes) {
        view.setBackgroundResource(iconRes);
        ScaleAnimation pop = new ScaleAnimation(0.6f, 1f, 0.6f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(200);
        view.startAnimation(pop);
    }

    /** Shows view (the big heart), grows and fades it, then hides it again. */
    public static void showViewAftrtHind(final View view) {
        view.setVisibility(View.VISIBLE);
        // true makes both child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation grow = new ScaleAnimation(0.5f, 1.2f, 0.5f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(600);
        set.addAnimation(grow);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        // Starts at 300 ms and runs 300 ms, so the view reaches zero alpha exactly when the 600 ms
        // grow ends.
        fade.setStartOffset(300);
        fade.setDuration(300);
        set.addAnimation(fade);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without this the view would show again at full opacity, since the animation's
                // transform no longer applies once it ends.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(set);
    }
}
