/*
 * ScrollView that logs the touch Y and current scroll offset under the tag MyScrollview on each
 * intercept check, then leaves the decision to the default ScrollView behaviour.
 */
package com.renvenix.golo3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollview extends ScrollView {
    private float xDistance, yDistance, xLast, yLast;

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        Log.d("MyScrollview", ev.getY() + "myscrollview=" + this.getScrollY());


        return super.onInterceptTouchEvent(ev);
    }

}
