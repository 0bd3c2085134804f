/*
 * Cycles a text view through a list of strings on the main thread. setTextList shows the first
 * string, and startAutoScroll posts a runnable that reposts itself and every 3 s shows the next
 * string with a short slide-up. stopAutoScroll, or detaching from the window, removes the
 * runnable.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/** A line that shows its texts one after another, each sliding up in turn, while it scrolls. */
public class UpDownTextview extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private final List<String> texts = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts.isEmpty()) {
                return;
            }
            // Wraps round: with three texts, index 2 goes back to 0.
            index = (index + 1) % texts.size();
            setText(texts.get(index));
            // Starts one view height below its place and slides up to it over 300 ms.
            TranslateAnimation slide = new TranslateAnimation(0, 0, getHeight(), 0);
            slide.setDuration(300);
            startAnimation(slide);
            handler.postDelayed(this, INTERVAL);
        }
    };

    public UpDownTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(ArrayList<String> list) {
        texts.clear();
        if (list != null) {
            texts.addAll(list);
        }
        index = 0;
        setText(texts.isEmpty() ? "" : texts.get(0));
    }

    public void startAutoScroll() {
        // Removing first keeps repeated calls from queuing two runnables; with one text or none,
        // nothing is scheduled.
        handler.removeCallbacks(next);
        if (texts.size() > 1) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
