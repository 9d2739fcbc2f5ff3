package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Horizontal energy bar: the screens set `max` to the full charge and `progress` to what is left.
 */
class EnergyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
