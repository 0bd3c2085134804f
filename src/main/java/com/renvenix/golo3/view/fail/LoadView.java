/*
 * Creates a loading view from a Builder that collects a context, loading text (plain or styled)
 * and an optional custom view. The constructor inflates the loading layout from the builder's
 * context.
 */
package com.renvenix.golo3.view.fail;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.lib.databinding.SixLoadingViewLayoutBinding;

/**
 * 加载中view
 * {@link com.renvenix.golo3.lib.R.layout#six_loading_view_layout}
 */
public class LoadView implements ILoadView {


    /**
     * The builder's context must be set, which the Builder constructor always does.
     */
    public LoadView(Builder builder) {
        SixLoadingViewLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(builder.context), R.layout.six_loading_view_layout, null, false);
    }


    @Override
    public View getView() {
        return null;
    }

    public static class Builder {
        private Context context;
        private View customView;
        private String loadText;
        private SpannableStringBuilder spannableStringBuilder;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Resolves the string resource immediately through the builder's context.
         */
        public Builder loadText(int resId) {
            return loadText(context.getString(resId));
        }

        public Builder loadText(String loadText) {
            this.loadText = loadText;
            return this;
        }

        /**
         * Styled text is kept in its own field, apart from the plain loadText.
         */
        public Builder loadText(SpannableStringBuilder spannableStringBuilder) {
            this.spannableStringBuilder = spannableStringBuilder;
            return this;
        }

        public Builder customView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Inflates the given layout with no parent view.
         */
        public Builder customView(int layoutid) {
            return customView(LayoutInflater.from(context).inflate(layoutid, null));
        }

        /**
         * Passes the builder to the constructor, which inflates the layout at that point.
         */
        public LoadView build() {
            return new LoadView(this);
        }

    }
}
