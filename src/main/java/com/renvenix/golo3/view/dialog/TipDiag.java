/*
 * Shows a centered dialog with an image, a message and an optional row of buttons, sized to four
 * fifths of the screen width. Only the nested Builder can create it: the builder gathers a
 * context, text, an image resource, button labels and a click callback, and build hands the
 * builder itself to the dialog. onCreate reads those values when the dialog is first created. When
 * there are buttons, the dialog cannot be cancelled by back or an outside touch. Each click is
 * then passed to the callback with the button's index, or dismisses the dialog if there is no
 * callback.
 */
package com.renvenix.golo3.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.lib.databinding.TipDiagLayoutBinding;
import com.renvenix.golo3.tools.WindowUtils;

public class TipDiag extends Dialog {

    /**
     * Holds the builder, not copied values, so onCreate sees whatever the builder holds at the
     * moment the dialog is created.
     */
    private Builder builder;

    /**
     * Private, so build is the only way in, and builder.context is already set by the Builder
     * constructor.
     */
    private TipDiag(Builder builder) {
        super(builder.context, R.style.MyDialog2);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Inflated with no parent, and attached only later through setContentView.
        TipDiagLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(builder.context), R.layout.tip_diag_layout, null, false);
        binding.image.setImageResource(builder.drawable);
        binding.contentText.setText(builder.content);

        //按钮
        if (builder.buttonTexts != null && builder.buttonTexts.length > 0) {
            // Buttons turn off both cancel paths, so the dialog closes only by dismiss: the
            // default click handler, or the callback calling it.
            binding.buttonsLayout.setVisibility(View.VISIBLE);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            int length = builder.buttonTexts.length;
            int color_333333 = ContextCompat.getColor(builder.context, R.color.color_333333);
            // Read as a pixel size, so the setTextSize calls below pass it with COMPLEX_UNIT_PX
            // and apply it without rescaling.
            int textSiz = builder.context.getResources().getDimensionPixelSize(R.dimen.sp_16);
            // A lone button fills the whole row and gets its own background drawable instead of a
            // left or right corner one.
            if (length == 1) {
                TextView textView = new TextView(builder.context);
                textView.setText(builder.buttonTexts[0]);
                textView.setTextColor(color_333333);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.tip_diag_bottom_btn_bg);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSiz);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                binding.buttonsLayout.addView(textView, layoutParams1);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (builder.btnCallBack != null) {
                            // The index is always 0 here, and the dialog does not dismiss itself
                            // when a callback exists, so the callback must do that if needed.
                            builder.btnCallBack.btnClick(TipDiag.this, 0, v);
                        } else {
                            dismiss();
                        }
                    }
                });
            } else {
                // Every button gets width 0 and weight 1, so the row is split evenly; three
                // buttons each take one third.
                for (int i = 0; i < length; i++) {
                    TextView textView = new TextView(builder.context);
                    textView.setText(builder.buttonTexts[i]);
                    textView.setTextColor(color_333333);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSiz);
                    textView.setGravity(Gravity.CENTER);
                    // The first button takes the left drawable, the last takes the right one, and
                    // any between them get a flat color. With two buttons, i=1 equals length-1, so
                    // no button takes the flat color.
                    if (i == 0) {
                        //第一个button
                        textView.setBackgroundResource(R.drawable.tip_diag_left_bottom_btn_bg);
                    } else if (i == length - 1) {
                        //最后一个button
                        textView.setBackgroundResource(R.drawable.tip_diag_right_bottom_btn_bg);
                    } else {
                        textView.setBackgroundColor(Color.parseColor("#F2F2F2"));
                    }
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams1.weight = 1;
                    binding.buttonsLayout.addView(textView, layoutParams1);
                    // The tag carries the loop index so the shared click code can report which
                    // button was pressed.
                    textView.setTag(i);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.btnCallBack != null) {
                                builder.btnCallBack.btnClick(TipDiag.this, (Integer) v.getTag(), v);
                            } else {
                                dismiss();
                            }

                        }
                    });
                }
            }
        } else {
            // With no buttons, back and outside touch are the only ways to close the dialog, so
            // both stay on.
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }

        // The content is set before the window attributes are adjusted below.
        setContentView(binding.getRoot());
        WindowManager.LayoutParams windowManager = window.getAttributes();
        // Four fifths of the screen width, truncated to int; for example, a width of 1080 gives
        // 864. Height wraps the content.
        windowManager.width = (int) (WindowUtils.getScreenWidthAndHeight()[0] / 5f * 4);
        windowManager.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowManager);
    }

    /**
     * The callback gets the dialog, the zero-based index of the pressed button and the button
     * view, so it can decide whether to dismiss.
     */
    public interface BtnCallBack {
        /**
         * @param dialog
         * @param position 点第几个按钮
         * @param view     按钮
         */
        void btnClick(Dialog dialog, int position, View view);
    }

    public static class Builder {
        private Context context;
        private String content;
        private int drawable;
        private String[] buttonTexts;
        private BtnCallBack btnCallBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(int resId) {
            return content(context.getString(resId));
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder drawable(int drawable) {
            this.drawable = drawable;
            return this;
        }

        /**
         * Resolves each string resource right away through the context. An empty call stores an
         * empty array, which onCreate treats as no buttons, so the dialog stays cancelable.
         */
        public Builder buttonText(int... resIds) {
            int length = resIds.length;
            String[] buttonTexts = new String[length];
            for (int i = 0; i < length; i++) {
                buttonTexts[i] = context.getString(resIds[i]);
            }
            this.buttonTexts = buttonTexts;
            return this;
        }

        public Builder buttonClick(BtnCallBack btnCallBack) {
            this.btnCallBack = btnCallBack;
            return this;
        }

        public TipDiag build() {
            return new TipDiag(this);
        }

    }
}
