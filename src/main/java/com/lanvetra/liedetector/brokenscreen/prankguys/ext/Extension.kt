/*
 * View extensions: one loads a drawable resource, a GIF among others, into an image view through
 * Glide, and one shows a view and raises it above its siblings.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ext

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Puts this (GIF) drawable resource into the image view.
 */
fun Int.loadGif(imageView: ImageView) {
    Glide.with(imageView.context).load(this).into(imageView)
}

/**
 * Makes this view the screen's top surface: shown, and above its siblings, so that it gets a
 * touch before the views under it.
 */
fun View.setSurfaceView() {
    visibility = View.VISIBLE
    bringToFront()
}
