/*
 * Starts one-off view animations, each optionally reporting to a listener: a full spin, a fade-in
 * and a delayed fade-out. It can also test for a running animation and post a delayed task to the
 * main thread.
 */
package eu.gartevan.newsport.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class AnimationUtils {

    public static void rotate360Animation(final ImageView v, Animation.AnimationListener animationListener) {

        if (v == null) return;
        // Pivots at half the view's own width and height, so the view spins about its centre from
        // 0 to 360 degrees over 2000 ms.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotate.setDuration(2000);
        rotate.setFillAfter(true);
        if (animationListener != null) {
            rotate.setAnimationListener(animationListener);
        }
        v.startAnimation(rotate);
    }

    /**
     * Unlike rotate360Animation this has no null check, so v must not be null. Alpha goes from 0
     * to 1 over 1000 ms and slows near the end.
     */
    public static void fadeInAnimation(final View v, Animation.AnimationListener animationListener) {
        Animation fadeInAnimation = new AlphaAnimation(0f, 1f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(1000);
        if (animationListener != null) {
            fadeInAnimation.setAnimationListener(animationListener);
        }
        v.startAnimation(fadeInAnimation);
    }

    public static void fadeOutAnimation(final View v, Animation.AnimationListener animationListener) {
        Animation fadeOutAnimation = new AlphaAnimation(1f, 0f);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        // Starts after a 1000 ms offset, so the fade runs from 1 to 2 seconds after the call and
        // speeds up as it goes.
        fadeOutAnimation.setStartOffset(1000);
        fadeOutAnimation.setDuration(1000);
        if (animationListener != null) {
            fadeOutAnimation.setAnimationListener(animationListener);
        }
        v.startAnimation(fadeOutAnimation);
    }

    public static boolean isViewAnimating(final View v) {
        return v != null && v.getAnimation() != null && !v.getAnimation().hasEnded();
    }

    public static void runAfter(long timeout, Runnable runnable) {
        if (runnable != null) {
            // A null runnable is ignored. Otherwise the runnable runs on the main thread after
            // timeout milliseconds, whatever thread calls this.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(runnable, timeout);
        }
    }
}
