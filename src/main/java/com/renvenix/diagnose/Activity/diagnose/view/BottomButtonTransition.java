/*
 * Builds a LayoutTransition for a container and puts each of its four default animators back on
 * it: appearing, disappearing and the two change animations.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.animation.LayoutTransition;

public class BottomButtonTransition {
    public static LayoutTransition getLayoutTransition(Object parentClass) {
        LayoutTransition transition = new LayoutTransition();

        // getAnimator returns the animator the new transition already holds, so each call keeps
        // the platform default for that change type.
        transition.setAnimator(LayoutTransition.APPEARING,
                transition.getAnimator(LayoutTransition.APPEARING));
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING,
                transition.getAnimator(LayoutTransition.CHANGE_APPEARING));
        transition.setAnimator(
                LayoutTransition.DISAPPEARING,
                transition.getAnimator(LayoutTransition.DISAPPEARING));
        transition.setAnimator(
                LayoutTransition.CHANGE_DISAPPEARING,
                transition.getAnimator(LayoutTransition.CHANGE_DISAPPEARING));
        return transition;
    }
}
