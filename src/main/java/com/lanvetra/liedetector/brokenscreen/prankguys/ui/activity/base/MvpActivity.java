/*
 * Base activity that owns a presenter of type P, which each subclass supplies through
 * createPresenter.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity.base.MvpController;

import mvp.MvpView;

public abstract class MvpActivity<P extends MvpController.Presenter, VB extends ViewBinding> extends BaseActivity<VB> implements MvpView {
    public P mPresenter;

    public abstract P createPresenter();

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        // The presenter is assigned before super.onCreate, so it is already set while the base
        // activity's creation code runs. Because onCreate is final, subclasses cannot reorder
        // this.
        this.mPresenter = createPresenter();
        super.onCreate(bundle);
    }
}
