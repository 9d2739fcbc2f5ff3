package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

import com.lanvetra.liedetector.brokenscreen.prankguys.databinding.ActivitySplashBinding
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.base.BaseActivity

/**
 * The start screen. The application names it among the screens no full-screen ad is shown over;
 * its start flow belongs to the start path.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun createViewBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)
}
