/*
 * Builds a load-failure view once, in the constructor, from the settings gathered by the nested
 * Builder. If a custom view is given, it is centered in the layout and the default section is
 * hidden. Otherwise the default section shows a hint text, an image and a retry button, and each
 * part is hidden when its setting is missing. getView returns the inflated root, and getMsg
 * returns the plain message.
 */
package com.renvenix.golo3.view.fail;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.lib.databinding.SixNoDataLayoutBinding;
import com.renvenix.golo3.tools.StringUtils;

public class LoadFailView implements ILoadFailView {

    private SixNoDataLayoutBinding binding;
    private Builder builder;

    public LoadFailView(Builder builder) {
        this.builder = builder;
        // Inflated eagerly, with no parent, so getView can return the root right after
        // construction; the caller attaches it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(builder.context), R.layout.six_no_data_layout, null, false);
        // A custom view overrides everything else: message, image and retry settings are all
        // ignored.
        if (builder.customView != null) {
            binding.defaultLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.noDataLayout.addView(builder.customView, layoutParams);
        } else {
            binding.defaultLayout.setVisibility(View.VISIBLE);
            // If both a plain message and styled text are set, the styled text wins because it is
            // applied second.
            if (!StringUtils.isEmpty(builder.msg)) {
                binding.txtHint.setVisibility(View.VISIBLE);
                binding.txtHint.setText(builder.msg);
            }
            if (builder.spannableStringBuilder != null) {
                binding.txtHint.setVisibility(View.VISIBLE);
                binding.txtHint.setText(builder.spannableStringBuilder);
                // LinkMovementMethod lets clickable spans in the styled text respond to taps.
                binding.txtHint.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // If neither kind of text is set, the hint is hidden; for example, an empty msg and a
            // null spannable both count as unset.
            if (StringUtils.isEmpty(builder.msg) && builder.spannableStringBuilder == null) {
                //不显示文案
                binding.txtHint.setVisibility(View.GONE);
            }

            // 0 is the int field's default and means no image was given, so the image view is
            // hidden.
            if (builder.errorDrawableId != 0) {
                binding.noDataImage.setVisibility(View.VISIBLE);
                binding.noDataImage.setImageResource(builder.errorDrawableId);
            } else {
                binding.noDataImage.setVisibility(View.GONE);
            }
            // The retry button appears only when a click listener is set. Its label is btnMsg, or
            // a fixed default text when btnMsg is empty.
            if (builder.tryClick != null) {
                binding.txtEvaluate.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(builder.btnMsg)) {
                    binding.txtEvaluate.setText(builder.btnMsg);
                } else {
                    //默认显示  重新加载
                    binding.txtEvaluate.setText("重新加载");
                }
                binding.txtEvaluate.setOnClickListener(builder.tryClick);

            } else {
                binding.txtEvaluate.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    @Override
    public String getMsg() {
        // The builder is always assigned in the constructor. This returns only the plain message,
        // so it is null when only styled text or nothing was set.
        if (builder != null) {
            return builder.msg;
        }
        return "";
    }

    public static class Builder {
        private Context context;
        private String msg;
        /**
         * 错误画面图
         */
        private int errorDrawableId;
        /**
         * 尝试再链接按钮
         */
        private String btnMsg;
        /**
         * Styled hint text, kept apart from msg and shown in preference to it.
         */
        private SpannableStringBuilder spannableStringBuilder;
        /**
         * 重点加载点击事件
         */
        private View.OnClickListener tryClick;
        private View customView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder errorMsg(int resId) {
            return errorMsg(context.getString(resId));
        }

        public Builder errorMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder errorMsg(SpannableStringBuilder spannableStringBuilder) {
            this.spannableStringBuilder = spannableStringBuilder;
            return this;
        }

        public Builder errorDraw(int errorDrawableId) {
            this.errorDrawableId = errorDrawableId;
            return this;
        }

        public Builder errorBtnMsg(int resId) {
            return errorBtnMsg(context.getString(resId));
        }

        public Builder errorBtnMsg(String btnMsg) {
            this.btnMsg = btnMsg;
            return this;
        }

        public Builder customView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Inflates the layout without a parent; the constructor adds the view with wrap-content,
         * centered params.
         */
        public Builder customView(int layoutid) {
            return customView(LayoutInflater.from(context).inflate(layoutid, null));
        }

        /**
         * Setting this listener is what makes the retry button visible.
         */
        public Builder onCLick(View.OnClickListener tryClick) {
            this.tryClick = tryClick;
            return this;
        }

        public LoadFailView build() {
            return new LoadFailView(this);
        }

    }

}
