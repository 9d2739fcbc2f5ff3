/*
 * View holder base for native ads whose item is a MediaHolder. It is built with a null binding and
 * delegates destroy handling to its base.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.nativeAd;

import androidx.viewbinding.ViewBinding;

import ads.MediaHolder;

import com.basic.withviewbinding.BasicViewHolder;

public class BasicMediaNativeAd<VB extends ViewBinding> extends BasicViewHolder<MediaHolder, VB> {
    /**
     * Declared final, so subclasses such as NativeMediaAd cannot change the activity-destroy
     * handling.
     */
    @Override // com.basic.withviewbinding.BasicViewHolder
    public final void onActivityDestroy() {
        super.onActivityDestroy();
    }

    protected BasicMediaNativeAd() {
        super(null);
    }
}
