/*
 * Adapter base over BasicRvAdapter whose holder type must be the nested BaseViewHolder for item
 * type B. That holder wraps a ViewBinding through BasicRvViewHolder.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.base;

import androidx.viewbinding.ViewBinding;

import com.basic.withoutbinding.BasicRvAdapter;
import com.basic.withviewbinding.BasicRvViewHolder;

public abstract class BaseAdapter<B, VH extends BaseAdapter.BaseViewHolder<B, ?>> extends BasicRvAdapter<B, VH> {

    public static class BaseViewHolder<T, VB extends ViewBinding> extends BasicRvViewHolder<T, VB> {
        public BaseViewHolder() {
            super(null);
            throw null;
        }

        /**
         * Passes the binding straight to BasicRvViewHolder.
         */
        public BaseViewHolder(ViewBinding vb) {
            super(vb);
        }
    }
}
