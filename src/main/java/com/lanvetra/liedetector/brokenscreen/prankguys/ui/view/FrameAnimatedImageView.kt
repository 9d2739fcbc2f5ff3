package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.v_2
import app.ui.ResourceBitmapLoader
import com.applovin.impl.sdk.ad.g_2
import com.basic.mvp.BasicMvpModel
import com.basic.mvp.CallbackObserver
import com.basic.withoutbinding.SafeHandler
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * ImageView that shows frameResIds one after another, holding each frame for the matching entry of
 * frameDurations in milliseconds. It plays only while started and attached to a window.
 */
class FrameAnimatedImageView : AppCompatImageView {

    var frameResIds = IntArray(0)
    var frameDurations = IntArray(0)

    private val handler = SafeHandler(context)
    private val autoStart: Boolean
    private val loopPlayback: Boolean
    private val useRx: Boolean

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FrameAnimatedImageView, 0, 0)
        // These raw indices are positions in R.styleable.FrameAnimatedImageView. They must follow
        // that styleable's attribute order.
        autoStart = typedArray.getBoolean(1, false)
        loopPlayback = typedArray.getBoolean(3, false)
        useRx = typedArray.getBoolean(0, true)
        val frameIdsArrayResId =
                typedArray.getResourceId(4, -1)
        val frameDurationsArrayResId =
                typedArray.getResourceId(2, -1)

        // getResourceId returns the -1 default when the attribute is absent, and the arrays are
        // then left empty.
        if (frameIdsArrayResId >= 0) {
            val frameIndexes = typedArray.resources.getStringArray(frameIdsArrayResId)
            this.frameResIds = if (frameIndexes.isNotEmpty()) {
                IntArray(frameIndexes.size).apply {
                    for (index in frameIndexes.indices) {
                        val frameIndex = frameIndexes[index]
                        // getIdentifier returns 0 (NO_ID) when no drawable has that name, so a
                        // misspelled entry becomes 0 instead of throwing.
                        val identifier = typedArray.resources.getIdentifier(frameIndex, "drawable", context.packageName)
                        this[index] = identifier
                    }
                }
            } else {
                IntArray(0)
            }
        }

        if (frameDurationsArrayResId >= 0) {
            val frameDurationArray = typedArray.resources.getIntArray(frameDurationsArrayResId)
            this.frameDurations = frameDurationArray
        }
        typedArray.recycle()

        // Nothing is decoded here, because attached is still false. Playback begins on the first
        // onAttachedToWindow.
        if (autoStart) {
            started = true
            refreshFrame()
        }
    }

    var disposable: BasicMvpModel.DisposableHolder? = null
    private fun refreshFrame() {
        if (useRx) {
            // The previous subscription is disposed first so at most one chain advances frames. On
            // detach this stops playback and keeps the last bitmap.
            disposable?.disposable?.dispose()
            if (frameResIds.isEmpty()) {
                setImageDrawable(null)
                return
            }
            // Both arrays are parallel: frame i lasts frameDurations[i] ms. A length mismatch
            // clears the image.
            if (frameResIds.size != frameDurations.size) {
                this.setImageDrawable(null)
                return
            }
            if (frameIndex >= frameResIds.size) {
                this.setImageDrawable(null)
                return
            }
            if (started && attached) {
                // Decoding is sized to the current view width and height, so it only runs once the
                // view is attached.
                this.setImageBitmap(ResourceBitmapLoader.decodeSampledBitmap(resources, frameResIds[frameIndex], this.width, this.height))
            } else {
                return
            }

            // These locals fix the array references for this chain. Assigning new arrays to the
            // properties later does not affect a running loop.
            val frameIds = frameResIds
            val frameDurations = frameDurations
            val frameCount = frameIds.size
            // The index and timestamp are boxed so the loop and callbacks share and update the
            // same values.
            val curFrameIndexRef = Ref.IntRef().apply {
                element = frameIndex
            }
            val frameVisibleElapsedTimeMsRef = Ref.LongRef().apply {
                element = System.currentTimeMillis()
            }
            FrameAnimationLoop(curFrameIndexRef, frameCount, this, frameIds, frameDurations, frameVisibleElapsedTimeMsRef).run loop@{
                FrameDisplayCallback(frameVisibleElapsedTimeMsRef, this@FrameAnimatedImageView).run {
                    val endCallback = AnimationEndCallback(this@FrameAnimatedImageView)
                    val startCallback = AnimationStartCallback(this@FrameAnimatedImageView)
                    // frames are produced on a background scheduler and delivered on the observe scheduler
                    val created = k9.b_2(g_2(this@loop, 1))
                    val subscribeScheduler = q9.a_2.a
                    Objects.requireNonNull(subscribeScheduler, "scheduler is null")
                    val subscribedOn = k9.d_2(created, subscribeScheduler)
                    val observeScheduler = c9.b_2.a ?: throw NullPointerException("scheduler == null")
                    val bufferSize = d9.a_2.a
                    if (bufferSize <= 0) {
                        throw IllegalArgumentException("bufferSize > 0 required but it was $bufferSize")
                    }
                    k9.c_2(subscribedOn, observeScheduler, bufferSize)
                            .a(CallbackObserver(null, startCallback, this, endCallback, null))
                }
            }
        } else {
            scheduleNextFrame()
        }
    }

    private var frameIndex: Int = 0
    private fun scheduleNextFrame() {
        // Any pending post is removed first, so repeated calls never queue two frame advances.
        handler.removeCallbacks(refreshFrameRunnable)
        if (frameResIds.isEmpty()) {
            setImageDrawable(null)
            return
        }

        if (frameResIds.size != frameDurations.size) {
            this.setImageDrawable(null)
            return
        }

        if (frameIndex >= frameResIds.size) {
            this.setImageDrawable(null)
            return
        }

        if (started && attached) {
            this.setImageBitmap(
                    ResourceBitmapLoader.decodeSampledBitmap(resources, frameResIds[frameIndex], this.width, this.height))
        } else {
            return
        }
        // The delay is the shown frame's duration, e.g. 80 ms for a value of 80.
        handler.postDelayed(refreshFrameRunnable, frameDurations[frameIndex].toLong())
    }

    val refreshFrameRunnable: Runnable = v_2(this, 8)

    /**
     * Property initializers run before the secondary constructor body, so the autoStart assignment
     * is not overwritten by this false.
     */
    private var started = false
    private var attached = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        refreshFrame()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        refreshFrame()
    }

    data class AniProgress(val bitmap: Bitmap, val progress: Int, val allProgress: Int)

    var aniProgressListener: AniProgressListener? = null

    abstract class AniProgressListener {
        abstract fun onProgress(progress: Int, allProgress: Int)

        abstract fun onStart()

        abstract fun onEnd()
    }

    companion object {
        /**
         * Equals getIdentifier's result for a missing resource.
         */
        const val NO_ID = 0
    }
}
