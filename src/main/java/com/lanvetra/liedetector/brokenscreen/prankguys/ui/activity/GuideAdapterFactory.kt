/*
 * A singleton no-argument factory used as GuideActivity's adapter lazy initializer. Each call
 * builds a fresh GuideAdapter.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.adapter.GuideAdapter

internal object GuideAdapterFactory : () -> GuideAdapter {
    override fun invoke(): GuideAdapter {
        return GuideAdapter()
    }
}
