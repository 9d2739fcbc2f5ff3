/*
 * Native media ad holder that adds nothing to BasicMediaNativeAd beyond fixing its binding type
 * VB.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.nativeAd;

import androidx.viewbinding.ViewBinding;

public class NativeMediaAd<VB extends ViewBinding> extends BasicMediaNativeAd<VB> {
}
