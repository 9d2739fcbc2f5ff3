/*
 * Contract for page pieces: each exposes a context, binds click callbacks to views and receives
 * clicks in onClickView, which ignores them by default.
 */
package com.basic.withoutbinding;

import android.content.Context;
import android.view.View;

import app.ui.FunctionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What every page piece of the base library offers: its context and click handling.
 */
public interface BasicUIComponent {

    Context getContext();

    /**
     * 設置View點擊監聽
     */
    void setOnClickView(View view, Function1<? super View, Unit> callback);

    default void setClickListener(View view, Function1<? super View, Unit> callback) {
        // Wraps the Kotlin function in FunctionClickListener, which replaces any listener the view
        // already had.
        view.setOnClickListener(new FunctionClickListener(callback));
    }

    /**
     * View被點選的時候
     */
    default void onClickView(View target) {
    }
}
