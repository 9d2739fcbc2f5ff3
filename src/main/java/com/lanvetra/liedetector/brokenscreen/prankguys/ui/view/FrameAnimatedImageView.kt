/*
 * Plays a sequence of drawable frames in an image view, showing each frame for its own duration in
 * milliseconds. Frame ids and durations come from array resources named in XML attributes, or are
 * assigned directly, and they are paired by index. playFrames chooses between two paths. One is an
 * RxJava pipeline built from separate loop and callback objects. The other is a main-thread
 * handler that posts refreshFrameRunnable after each frame. Both paths draw only while isPlaying
 * is true and the view is attached, so the attach and detach overrides start and stop playback by
 * calling playFrames again.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.basic.withoutbinding.BasicResources
import com.basic.mvp.BasicMvpModel
import com.basic.mvp.CallbackObserver
import com.basic.withoutbinding.SafeHandler
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref

class FrameAnimatedImageView : AppCompatImageView {

    /**
     * Holds drawable ids in display order, and frameDurations holds the matching times in
     * milliseconds. Playback blanks the view unless both arrays have the same length.
     */
    var frameResIds = IntArray(0)
    var frameDurations = IntArray(0)

    private val handler = SafeHandler(context)
    private val autoStart: Boolean
    val loopPlayback: Boolean
    private val useRx: Boolean

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attributes are read by position in the styleable array, so the literal indices must stay
        // in step with that styleable's attribute order. getResourceId falls back to -1, so an
        // array is loaded only when its attribute is given.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FrameAnimatedImageView, 0, 0)
        autoStart = typedArray.getBoolean(1, false)
        loopPlayback = typedArray.getBoolean(3, false)
        useRx = typedArray.getBoolean(0, true)
        val frameIdsArrayResId =
                typedArray.getResourceId(4, -1)
        val frameDurationsArrayResId =
                typedArray.getResourceId(2, -1)

        if (frameIdsArrayResId >= 0) {
            setFrameResIdsFromStringArray(frameIdsArrayResId)
        }

        if (frameDurationsArrayResId >= 0) {
            setFrameDurationsFromIntArray(frameDurationsArrayResId)
        }
        typedArray.recycle()

        // Secondary constructor bodies run after every property initializer, so frameIndex and
        // refreshFrameRunnable already exist here. Because attached is still false, playFrames
        // returns without showing a frame, and the first frame appears when onAttachedToWindow
        // calls it again.
        if (autoStart) {
            isPlaying = true
            playFrames()
        }
    }

    /**
     * Frames from a string array of drawable names.
     */
    fun setFrameResIdsFromStringArray(frameIdsArrayResId: Int) {
        val frameIndexes = resources.getStringArray(frameIdsArrayResId)
        this.frameResIds = if (frameIndexes.isNotEmpty()) {
            IntArray(frameIndexes.size).apply {
                for (index in frameIndexes.indices) {
                    val frameIndex = frameIndexes[index]
                    // getIdentifier looks up each name as a drawable in this app's package and
                    // returns 0 when no drawable has that name. A misspelled entry therefore
                    // stores 0 at its index.
                    val identifier = resources.getIdentifier(frameIndex, "drawable", context.packageName)
                    this[index] = identifier
                }
            }
        } else {
            IntArray(0)
        }
    }

    /**
     * Frame durations in ms from an int array.
     */
    fun setFrameDurationsFromIntArray(frameDurationsArrayResId: Int) {
        val frameDurationArray = resources.getIntArray(frameDurationsArrayResId)
        this.frameDurations = frameDurationArray
    }

    var disposable: BasicMvpModel.DisposableHolder? = null
    fun playFrames() {
        if (useRx) {
            // The held subscription is disposed before the checks, so a call that ends in an early
            // return, such as the one from detach, also stops a running pipeline.
            disposable?.disposable?.dispose()
            if (frameResIds.isEmpty()) {
                setImageDrawable(null)
                return
            }
            // With three ids and two durations the view is blanked and nothing plays.
            if (frameResIds.size != frameDurations.size) {
                this.setImageDrawable(null)
                return
            }
            if (frameIndex >= frameResIds.size) {
                this.setImageDrawable(null)
                return
            }
            // Shows the current frame at once, passing the view's present width and height to the
            // decoder. While paused or detached, nothing is drawn and no pipeline starts.
            if (isPlaying && attached) {
                this.setImageBitmap(BasicResources.decodeSampledBitmap(resources, frameResIds[frameIndex], this.width, this.height))
            } else {
                return
            }

            val frameIds = frameResIds
            val frameDurations = frameDurations
            val frameCount = frameIds.size
            // The starting index and the time the first frame appeared are boxed in Ref holders,
            // so the loop object and the display callback share the same mutable values.
            val curFrameIndexRef = Ref.IntRef().apply {
                element = frameIndex
            }
            val frameVisibleElapsedTimeMsRef = Ref.LongRef().apply {
                element = System.currentTimeMillis()
            }
            // The loop object is invoked with the emitter inside Observable.create. The display,
            // start and end callbacks are handed to CallbackObserver for the subscription.
            FrameAnimationLoop(curFrameIndexRef, frameCount, this, frameIds, frameDurations, frameVisibleElapsedTimeMsRef).run loop@{
                FrameDisplayCallback(frameVisibleElapsedTimeMsRef, this@FrameAnimatedImageView).run {
                    val endCallback = AnimationEndCallback(this@FrameAnimatedImageView)
                    val startCallback = AnimationStartCallback(this@FrameAnimatedImageView)
                    // frames are produced on a background scheduler and delivered on the observe scheduler
                    Observable.create<Any> { this@loop(BasicMvpModel.EmitterHolder(it)) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CallbackObserver(null, startCallback, this, endCallback, null))
                }
            }
        } else {
            scheduleNextFrame()
        }
    }

    var frameIndex: Int = 0
    private fun scheduleNextFrame() {
        // Removing the pending runnable first means repeated calls, including those from attach
        // and detach, leave at most one frame timer queued.
        handler.removeCallbacks(refreshFrameRunnable)
        if (frameResIds.isEmpty()) {
            setImageDrawable(null)
            return
        }

        if (frameResIds.size != frameDurations.size) {
            this.setImageDrawable(null)
            return
        }

        // After a non-looping run, frameIndex stays equal to the frame count, so later calls blank
        // the view until frameIndex is set back to a valid index.
        if (frameIndex >= frameResIds.size) {
            this.setImageDrawable(null)
            return
        }

        if (isPlaying && attached) {
            this.setImageBitmap(
                    BasicResources.decodeSampledBitmap(resources, frameResIds[frameIndex], this.width, this.height))
        } else {
            return
        }
        // Frame i stays visible for frameDurations[i] ms before refreshFrameRunnable advances.
        handler.postDelayed(refreshFrameRunnable, frameDurations[frameIndex].toLong())
    }

    /**
     * Worked example with three frames: index 2 becomes 3. With loopPlayback it wraps to 0 and
     * playback continues. Otherwise scheduleNextFrame sees 3 >= 3, blanks the view and posts
     * nothing more.
     */
    val refreshFrameRunnable: Runnable = Runnable {
        // The next frame, back to the first one when looping.
        frameIndex++
        if (frameIndex >= frameResIds.size && loopPlayback) frameIndex = 0
        scheduleNextFrame()
    }

    var isPlaying = false
    private var attached = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        playFrames()
    }

    /**
     * With attached now false, playFrames disposes the pipeline or removes the pending runnable
     * and then returns, which halts playback while the view is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        playFrames()
    }

    data class AniProgress(val bitmap: Bitmap, val progress: Int, val allProgress: Int)

    var aniProgressListener: AniProgressListener? = null

    abstract class AniProgressListener {
        abstract fun onProgress(progress: Int, allProgress: Int)

        abstract fun onStart()

        abstract fun onEnd()
    }

    companion object {
        const val NO_ID = 0
    }
}

/**
 * The progress listener built from three functions.
 */
class FrameAnimationListener(
    private val onStart: () -> Unit,
    private val onFrameChangeCallback: (Int, Int) -> Unit,
    private val onFrameEndCallback: () -> Unit
) : FrameAnimatedImageView.AniProgressListener() {
    override fun onProgress(progress: Int, allProgress: Int) = onFrameChangeCallback(progress, allProgress)

    override fun onStart() = onStart.invoke()

    override fun onEnd() = onFrameEndCallback()
}
