// Stand-in for CircularReveal's io.codetail.animation.ViewAnimationUtils (jitpack only, no registry serves it):
// the platform's android.view.ViewAnimationUtils makes the same reveal animator.
package io.codetail.animation;

import android.animation.Animator;
import android.view.View;

public final class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    public static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }
}
