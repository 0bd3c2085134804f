/*
 * Shows a centered prompt dialog with an optional title, a body that is either text or a
 * caller-supplied view, and an optional row of buttons. Only the nested Builder creates it, and
 * onCreate reads the builder's values when the dialog is first created. The binding is kept after
 * onCreate so that setBtnText can relabel buttons later. Buttons make the dialog non-cancelable
 * and route clicks to the callback with their index, or dismiss it if there is no callback.
 * Without buttons, it is cancelable by back and outside touch.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.lib.databinding.TipDiagLayout1Binding;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.WindowUtils;

/**
 * 提示弹框
 */
public class TipDiag1 extends Dialog {

    private Builder builder;
    /**
     * Set only in onCreate, so setBtnText works only after the dialog has been created, for
     * example after show.
     */
    private TipDiagLayout1Binding binding;

    private TipDiag1(Builder builder) {
        super(builder.context, R.style.MyDialog2);
        this.builder = builder;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        binding = DataBindingUtil.inflate(LayoutInflater.from(builder.context), R.layout.tip_diag_layout1, null, false);

        // The title is only made visible when it is non-empty; otherwise it keeps whatever
        // visibility the layout gives it.
        if (!StringUtils.isEmpty(builder.title)) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(builder.title);
        }

        // Text content takes priority: if both content and contentView are set, only the text is
        // shown and the custom view is never added.
        if (!StringUtils.isEmpty(builder.content)) {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(builder.content);
        } else if (builder.contentView != null) {
            binding.contentView.setVisibility(View.VISIBLE);
        // Inflating by layout id with no parent gives the view no layout params of its own, so
        // wrap-content params are supplied here.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.contentView.addView(builder.contentView, layoutParams);
        }

        //按钮
        if (builder.buttonTexts != null && builder.buttonTexts.length > 0) {
            binding.buttonsLayout.setVisibility(View.VISIBLE);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            int length = builder.buttonTexts.length;
            int color_333333 = ContextCompat.getColor(builder.context, R.color.color_333333);
            int textSiz = builder.context.getResources().getDimensionPixelSize(R.dimen.sp_16);
            // A single button fills the row with its own background drawable; several buttons
            // share it equally by weight.
            if (length == 1) {
                TextView textView = new TextView(builder.context);
                textView.setTextColor(color_333333);
                textView.setText(builder.buttonTexts[0]);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.tip_diag_bottom_btn_bg);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSiz);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                binding.buttonsLayout.addView(textView, layoutParams1);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (builder.btnCallBack != null) {
                            // The index is always 0 for the single button, and dismissal is left
                            // to the callback when one is set.
                            builder.btnCallBack.btnClick(TipDiag1.this, 0, v);
                        } else {
                dismiss();
                        }
                    }
                });
            } else {
                for (int i = 0; i < length; i++) {
                    TextView textView = new TextView(builder.context);
                    textView.setTextColor(color_333333);
                    textView.setText(builder.buttonTexts[i]);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSiz);
                    textView.setGravity(Gravity.CENTER);
                    // First and last buttons get left and right corner drawables and any between
                    // get a flat color; with two buttons, none are in between.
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
                    // The tag stores the loop index, which the click handler casts back to report
                    // the pressed position.
                    textView.setTag(i);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.btnCallBack != null) {
                                builder.btnCallBack.btnClick(TipDiag1.this, (Integer) v.getTag(), v);
                            } else {
                                dismiss();
                            }

                        }
                    });
                }
            }
        } else {
            // With no buttons, back and outside touch stay enabled so the dialog can still be
            // closed.
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }


        setContentView(binding.getRoot());
        WindowManager.LayoutParams windowManager = window.getAttributes();
        // Four fifths of the screen width, truncated; for example, a width of 720 gives 576.
        windowManager.width = (int) (WindowUtils.getScreenWidthAndHeight()[0] / 5f * 4);
        windowManager.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowManager);
    }

    /**
     * Returns the builder's custom view, which is null if none was set. It can be called before
     * the dialog is shown.
     */
    public View getCustomView() {
        return builder.contentView;
    }

    /**
     * Resolves the string through the builder's context and relabels the button at that position.
     */
    public void setBtnText(int index, int resId) {
        setBtnText(index, builder.context.getString(resId));
    }

    public void setBtnText(int index, String text) {
        // The index is a child position in buttonsLayout, which onCreate fills in button order.
        // The cast assumes the child there is a TextView, and the call fails if no child exists at
        // that index.
        TextView textView = (TextView) binding.buttonsLayout.getChildAt(index);
        textView.setText(text);
    }

    /**
     * Typed to TipDiag1, so the callback can call setBtnText or getCustomView without a cast.
     */
    public interface BtnCallBack {
        /**
         * @param dialog
         * @param position 点第几个按钮
         * @param view     按钮
         */
        void btnClick(TipDiag1 dialog, int position, View view);
    }

    public static class Builder {
        private Context context;
        private String content;
        private String title;
        private String[] buttonTexts;
        private BtnCallBack btnCallBack;
        private View contentView;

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

        public Builder title(int resId) {
            return title(context.getString(resId));
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

       /**
        * Each resource is resolved immediately. Calling this again replaces the whole label array
        * rather than appending to it.
        */
       public Builder buttonText(int ... resIds) {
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

        /**
         * Inflates the layout without a parent. onCreate then adds the view with wrap-content
         * params, and only when no text content is set.
         */
        public Builder contentView(int layoutid) {
            return contentView(LayoutInflater.from(context).inflate(layoutid, null));
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public TipDiag1 build() {
            return new TipDiag1(this);
        }

    }
}
