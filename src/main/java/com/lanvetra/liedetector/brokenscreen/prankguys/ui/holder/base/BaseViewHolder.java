/*
 * View holder base over BasicViewHolder, typed by item T and binding VB. The one-argument
 * constructor hands the binding to the base.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.base;

import androidx.viewbinding.ViewBinding;

import com.basic.withviewbinding.BasicViewHolder;

public class BaseViewHolder<T, VB extends ViewBinding> extends BasicViewHolder<T, VB> {
    public BaseViewHolder() {
        super(null);
        throw null;
    }

    public BaseViewHolder(ViewBinding vb) {
        super(vb);
    }
}
