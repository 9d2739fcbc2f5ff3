/*
 * Returns a new StringBuilder with initial capacity 16 on each call.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

object TimeBombBuilderFactory : () -> StringBuilder {
    override fun invoke() = StringBuilder(16)

}
