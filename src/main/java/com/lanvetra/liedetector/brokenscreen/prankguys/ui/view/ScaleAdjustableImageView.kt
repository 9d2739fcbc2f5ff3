/*
 * An image view that attaches a ScaleTouchEffect to itself with a factor of 0.9 during
 * construction. Apart from that it behaves as a plain AppCompatImageView.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import effect.ScaleTouchEffect

class ScaleAdjustableImageView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * 初始化当前自定义view
     */
    private fun init() {
        ScaleTouchEffect(this, 0.9f)
    }
}
