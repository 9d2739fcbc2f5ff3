package com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity;

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.activity.base.MvpController$PresenterImp;

import mvpview.MvpView;

/**
 * Main-screen presenter; all of its behaviour comes from the base presenter, with Object as the
 * type argument.
 */
public final class MainController$PresenterImp extends MvpController$PresenterImp<Object> implements MainController$Presenter {
    public MainController$PresenterImp(MvpView mvpView) {
        super(mvpView);
    }
}
