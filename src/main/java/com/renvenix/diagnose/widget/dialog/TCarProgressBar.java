/*
 * Stacks a TTextProgressBar over a plain ProgressBar from the tcar_progress_bar layout, inflated
 * into this FrameLayout. setProgress sends the same value to both bars so they stay in step, and
 * the white-line option only affects the text bar.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.renvenix.x431.diag.R;

public class TCarProgressBar extends FrameLayout {
    private TTextProgressBar textProgressBar;
    private ProgressBar progressBar;
    private int mProgress = 0;

    public TCarProgressBar(Context context) {
        super(context);
        initViews(context);
    }

    public TCarProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as the root attaches the layout's children directly to the
        // FrameLayout, which is why findViewById can be called on the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.tcar_progress_bar, this);
        textProgressBar = (TTextProgressBar) view.findViewById(R.id.text_progressbar);
        progressBar = (ProgressBar) view.findViewById(R.id.text_progressbar_shadow);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        textProgressBar.setProgress(progress);
        progressBar.setProgress(progress);
    }

    /**
     * 设置进度条的白线
     *
     * @param isShowWhiteLine
     */
    public void setShowWhiteProgress(boolean isShowWhiteLine) {
        textProgressBar.showWhiteLine(isShowWhiteLine);
    }
}
