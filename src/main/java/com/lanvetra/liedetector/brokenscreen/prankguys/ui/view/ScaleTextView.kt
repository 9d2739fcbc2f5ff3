/*
 * A text view that attaches a ScaleTouchEffect to itself during construction, using that class's
 * default arguments instead of an explicit factor. Otherwise it behaves as an AppCompatTextView.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import effect.ScaleTouchEffect

class ScaleTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * 初始化当前自定义view
     */
    private fun init() {
        ScaleTouchEffect(this)
    }



}
