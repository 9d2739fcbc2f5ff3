package com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.fragment;

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.fragment.base.MainFragmentController$PresenterImp;

import fragmentview.OnDisplayListener;

/**
 * Prank-screen presenter; it takes an OnDisplayListener, and all of its behaviour comes from the
 * base presenter.
 */
public final class PrankController$PresenterImp extends MainFragmentController$PresenterImp<Object> implements PrankController$Presenter {
    public PrankController$PresenterImp(OnDisplayListener onDisplayListener) {
        super(onDisplayListener);
    }
}
