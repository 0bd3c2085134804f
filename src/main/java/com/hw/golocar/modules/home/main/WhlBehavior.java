/*
 * Keeps AppBarLayout's stop-of-scroll handling from running while a fling is in progress.
 * onNestedFling raises the isFlinging flag, a pre-scroll of type 1 lowers it, and
 * onStopNestedScroll reaches the base behavior only while the flag is down.
 */
package com.hw.golocar.modules.home.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class WhlBehavior extends AppBarLayout.Behavior {

    /**
     * Shared by all three overrides; it starts false, so stop events pass through until the first
     * fling.
     */
    private boolean isFlinging = false;

    public WhlBehavior() {

    }

    public WhlBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        if(!isFlinging){
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Only type 1 pre-scrolls clear the flag, so later stop events reach the base class again;
        // other types leave it set.
        if(type == 1){
            isFlinging = false;
        }
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        isFlinging = true;
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
