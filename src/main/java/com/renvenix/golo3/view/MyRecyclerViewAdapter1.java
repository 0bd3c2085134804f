/*
 * Binds each row through data binding. The holder binds its item view when created, and convert
 * puts the item into the binding variable whose id is brName. The constructor also turns on the
 * library's load animation.
 */
package com.renvenix.golo3.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyRecyclerViewAdapter1<T> extends MyRecyclerViewAdapter<T, MyRecyclerViewAdapter1.GenericViewHolder> {
    /**
     * Generated binding variable id that receives each item.
     */
    protected int brName;

    public MyRecyclerViewAdapter1(int layoutResId, int brName, List<T> data) {
        super(layoutResId, data);
        this.brName = brName;
        openLoadAnimation();
    }

    @Override
    protected void convert(GenericViewHolder holder, T item) {
        holder.getBinding().setVariable(brName, item);
    }

    public static class GenericViewHolder extends BaseViewHolder {
        private ViewDataBinding mBinding;

        public GenericViewHolder(View view) {
            super(view);
            // The row layout must be a data binding layout for bind to return a binding that
            // convert can use.
            mBinding = DataBindingUtil.bind(view);
        }

        /**
         * Unchecked cast: the caller picks the binding type, and a wrong choice throws
         * ClassCastException where the result is used.
         */
        @SuppressWarnings("unchecked")
        public <T extends ViewDataBinding> T getBinding() {
            return (T) mBinding;
        }
    }
}
