/*
 * Model tied to a LifecycleOwner, which it passes straight to the BasicMvpModel base constructor.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.model;

import androidx.lifecycle.LifecycleOwner;

import com.basic.mvp.BasicMvpModel;

public final class Model extends BasicMvpModel {
    public Model(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
