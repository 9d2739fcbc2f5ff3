/*
 * Renders an animated glass of drink on a translucent SurfaceView: a cropped background, an
 * overlay image clipped below a water line that tilts with the device, falling objects from
 * FruitPhysics, and animated foam, beer and bubble tiles. init(mode) must run first, because it
 * creates the paint, registers the surface callbacks and sets up the orientation listener that
 * writes angle. surfaceCreated then sizes the water and loads bitmaps into GameTables, and the
 * first window focus starts a WaterThread. That thread repeatedly takes LOCK, feeds queued
 * FruitSpawn items into physics and draws one frame; addOrnamentToWorld and surfaceDestroyed take
 * the same lock. Each frame also advances the fill animation, drains the water once the tilt
 * passes isPastLimit, and drives sounds, vibration and activity views.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.OrientationEventListener
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import app.device.DisplayUtils
import app.game.AdGate
import app.game.BitmapCache
import app.game.FruitPhysics
import app.game.GameTables
import app.game.SoundPlayer
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.DrinkActivity

import feedback.HapticFeedback
import model.FruitSpawn

import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class WaterSurfaceView : SurfaceView, SurfaceHolder.Callback {

    companion object {
        /**
         * Monitor shared by the draw thread, addOrnamentToWorld and surfaceDestroyed, so the
         * queue, physics and bitmaps are not changed in the middle of a frame.
         */
        val LOCK = Any()

        // Folds angles in (90, 180] back into [0, 90)
        fun foldAngle(angle: Float): Float {
            val abs = abs(angle)
            // Example: -135 gives 45, while 200 is returned unchanged because only magnitudes up
            // to 180 are folded.
            return if (abs > 90f && abs <= 180f) 180f - abs else abs
        }
    }

    /**
     * Background drawn under the water layer; it is set by loadBitmap mode 2 and recycled in
     * releaseResources.
     */
    var baseBitmap: Bitmap? = null
    /**
     * Image drawn inside the water layer, so the part above the surface line gets cleared; it is
     * set by loadBitmap mode 1.
     */
    var overlayBitmap: Bitmap? = null
    @JvmField
    var openCamera = false

    var viewWidth = 0
    var viewHeight = 0
    var frameCanvas: Canvas? = null
    var animating = false
    /**
     * Frame state: resetWater sets 3, the end of a fill sets 0, a level at or below -50 with state
     * 0 sets 1, and the UI post that follows 1 sets 2.
     */
    var state = 0

    lateinit var paint: Paint
    var mWaterListener: WaterListener? = null
    lateinit var orientationListener: OrientationEventListener

    var step = 0f
    var sinkSpeed = 0f
    /**
     * waterLimit is 87% of the view height. While filling, step adds 3.3% of it per frame; while
     * pouring, sinkSpeed removes 1.1% of it per frame, multiplied by a tilt factor.
     */
    var waterLimit = 0f
    var fillProgress = 0f
    /**
     * Water height in pixels, measured up from the bottom of the view; it goes below zero while
     * pouring out.
     */
    var waterLevel = 0f

    lateinit var physics: FruitPhysics
    lateinit var activity: DrinkActivity

    var drinkType = 0
    var started = false
    var savedLevel = 0f
    /**
     * Vibration fires only while this is true, and firing clears it, so it does not repeat every
     * frame.
     */
    var hapticPending = true

    /**
     * Drawable ids resolved by name; an entry is 0 for a name that does not exist, and loadBitmap
     * skips those.
     */
    var topBubbleIds: MutableList<Int?> = ArrayList()
    var beerIds: MutableList<Int?> = ArrayList()
    var creamIds: MutableList<Int?> = ArrayList()

    var topBubbleIndex = 0
    var beerIndex = 0
    var angle = 0f
    var creamIndex = 0
    /**
     * Last count reported by physics.draw; it decides how many foam layers are drawn and whether
     * top bubbles appear.
     */
    var bubbleLevel = 0
    /**
     * creamOffset and beerFrame cycle through the foam and beer frames, while creamIndex advances
     * the foam intro frames.
     */
    var creamOffset = 1
    var beerFrame = 1

    /**
     * Blend modes reused on the single shared paint: CLEAR erases, SRC replaces and SRC_OVER
     * blends normally.
     */
    val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    val srcMode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    val srcOverMode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

    /**
     * Spawns wait here until the draw thread adds them to physics at the start of its next frame.
     */
    val ornamentQueue = LinkedList<FruitSpawn>()

    var drawThread: WaterThread? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // mode 1: overlay image, mode 2: background cropped to the screen aspect ratio, otherwise: cached frame
    fun loadBitmap(resId: Int, width: Int, height: Int, mode: Int) {
        if (mode == 1) {
            // Sampled decode at the requested size; the overlay is later stretched over the whole
            // view.
            overlayBitmap = BitmapCache.decodeSampledBitmapFromResource(resources, resId, width, height)
        } else if (mode == 2) {
            val bitmap: Bitmap = BitmapCache.decodeSampledBitmapFromResource(resources, resId, width, height)
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
            val screenHeight = DisplayUtils.getScreenHeight().toFloat()
            val bmpWidth = bitmap.width.toFloat()
            val bmpHeight = bitmap.height.toFloat()
            var cropWidth: Float
            var cropHeight: Float
            var offsetX: Float
            var offsetY: Float
            // Crops the largest central part of the bitmap that has the screen's aspect ratio.
            // Example: a portrait 1080x2160 screen with a 1080x1920 bitmap gives ratio 2,
            // cropWidth 960, offsetX 60 and the full 1920 height.
            if (screenWidth > screenHeight) {
                val ratio = screenWidth / screenHeight
                cropHeight = bmpWidth / ratio
                if (bmpHeight > cropHeight) {
                    offsetX = 0f
                    offsetY = (bmpHeight - cropHeight) / 2f
                    cropWidth = bmpWidth
                } else {
                    cropWidth = ratio * bmpHeight
                    offsetX = (bmpWidth - cropWidth) / 2f
                    offsetY = 0f
                    cropHeight = bmpHeight
                }
            } else if (screenWidth < screenHeight) {
                val ratio = screenHeight / screenWidth
                cropWidth = bmpHeight / ratio
                if (bmpWidth > cropWidth) {
                    offsetX = (bmpWidth - cropWidth) / 2f
                    cropHeight = bmpHeight
                    offsetY = 0f
                } else {
                    cropHeight = ratio * bmpWidth
                    offsetY = (bmpHeight - cropHeight) / 2f
                    offsetX = 0f
                    cropWidth = bmpWidth
                }
            } else if (bmpWidth > bmpHeight) {
                cropHeight = bmpHeight
                offsetX = (bmpWidth - cropHeight) / 2f
                offsetY = 0f
                cropWidth = bmpHeight
            } else {
                offsetY = (bmpHeight - bmpWidth) / 2f
                offsetX = 0f
                cropWidth = bmpWidth
                cropHeight = bmpWidth
            }
            // createBitmap throws if the crop falls outside the bitmap; baseBitmap is then null
            // and drawWater skips the background.
            baseBitmap = try {
                Bitmap.createBitmap(
                    bitmap,
                    offsetX.toInt(),
                    offsetY.toInt(),
                    cropWidth.toInt(),
                    cropHeight.toInt(),
                    null as Matrix?,
                    false
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else if (GameTables.instance.get(resId) == null && resId > 0) {
            val bitmap = BitmapCache.decodeBitmapFromResource(resources, resId)
            GameTables.instance.put(bitmap, resId)
        }
    }

    fun addOrnamentToWorld(ornament: FruitSpawn) {
        // Callers on other threads hand spawns over under LOCK, and the draw thread drains the
        // queue under the same lock.
        synchronized(LOCK) {
            try {
                ornamentQueue.add(ornament)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    fun drawFrame() {
        // lockCanvas returns null when the surface is not valid, so nothing is drawn then.
        frameCanvas = holder.lockCanvas()
        try {
            frameCanvas?.let {
                try {
                    // Any exception while drawing is swallowed, so the draw thread keeps running
                    // and the canvas is still posted.
                    drawWater(it)
                } catch (ignored: Exception) {
                    // ignore
                }
            }
        } finally {
            // lockCanvas returns null when the surface is gone; there is nothing to post then
            frameCanvas?.let { holder.unlockCanvasAndPost(it) }
        }
    }

    private fun drawWater(canvas: Canvas) {
        // Clears the whole surface first; it is translucent and on top of the window, so pixels
        // from the previous frame would otherwise remain.
        paint.xfermode = clearMode
        canvas.drawPaint(paint)

        val rect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        if (openCamera) {
            // Camera mode draws no background and leaves the surface transparent.
            canvas.drawColor(0)
            paint.xfermode = srcMode
        } else if (baseBitmap != null) {
            paint.xfermode = srcMode
            canvas.drawBitmap(baseBitmap!!, null as Rect?, rect, paint)
        }

        // Offscreen layer: the later CLEAR rectangle erases only what is drawn inside it and
        // leaves the background bitmap intact.
        val layerTop = canvas.saveLayerAlpha(rect, 255)
        if (savedLevel == 0f) savedLevel = waterLevel
        if (savedLevel != 0f) {
            waterLevel = savedLevel
            savedLevel = 0f
        }

        if (overlayBitmap != null) {
            canvas.drawBitmap(overlayBitmap!!, null as Rect?, rect, paint)
        }

        canvas.save()
        val angle = this.angle
        val centerX = (viewWidth / 2).toFloat()
        val centerY = (viewHeight / 2).toFloat()

        // The pivot's offset from the centre grows as the water line moves away from mid-height. A
        // pivot beyond 100 px short of the centre distance is replaced by the centre. Example with
        // a 1080x2160 view and waterLevel 540: pivotX 270, distY 540, limitX 440, limitY 980.
        var pivotX = viewWidth * abs(waterLevel / viewHeight - 0.5f)
        val distY = abs(waterLevel - centerY)
        val limitX = centerX - 100f
        if (pivotX > limitX) pivotX = centerX
        val limitY = centerY - 100f
        val pivotY = if (distY > limitY) centerY else distY

        val absAngle = abs(angle)
        val foldedRad = Math.toRadians(foldAngle(angle).toDouble())
        // Length of a tilted line that spans the screen width; at 60 degrees it is twice
        // viewWidth. It scales the foam and bubble tiles horizontally.
        val waterWidth = (viewWidth / cos(foldedRad)).toFloat()

        // Top edge of the water surface
        var surfaceTop = (viewHeight - waterLevel - (viewHeight - viewWidth) / 4f * sin(foldedRad)).toFloat()

        val rotCenterX: Float
        val rotCenterY: Float
        // The canvas rotates about an offset point only when both pivot distances lie strictly
        // inside the limits. Otherwise it turns about the view centre, and the surfaceTop estimate
        // above is kept.
        if (pivotX > 0f && pivotY > 0f && pivotX < limitX && pivotY < limitY) {
            val direction: Float
            // direction picks the quadrant of the offset point from the sign of the tilt and
            // whether the water is below mid-height. Example: angle 30 with waterLevel 540 gives
            // 60 degrees, so rotCenter is (675, about 1548) in the 1080x2160 case.
            if (angle > 0f) {
                if (waterLevel < centerY) {
                    val raw = 90f - angle
                    direction = if (raw < 0f) raw + 360f else raw
                } else {
                    direction = 270f - angle
                }
            } else if (waterLevel < centerY) {
                val raw = 90f - angle
                direction = if (raw < 0f) 360f - raw else raw
            } else {
                val raw = 270f + absAngle
                direction = if (raw > 360f) raw - 360f else raw
            }

            // 0.017453292 is pi/180, which converts degrees to radians.
            val directionRad = (direction * 0.017453292f).toDouble()
            rotCenterX = (pivotX * cos(directionRad) + centerX).toFloat()
            rotCenterY = (pivotY * sin(directionRad) + centerY).toFloat()
            canvas.rotate(-angle, rotCenterX, rotCenterY)
            // In this case the water line passes through the rotation point.
            surfaceTop = rotCenterY
        } else {
            canvas.rotate(-angle, centerX, centerY)
            rotCenterX = centerX
            rotCenterY = centerY
        }

        // diag and the bounds below size the clear rectangle so that, after rotation, it still
        // covers the screen corners above the water line.
        val diag = sqrt(
            viewHeight.toDouble().pow(2.0) + viewWidth.toDouble().pow(2.0)
        ).toFloat()

        val left: Float
        val topOffset: Float
        val right: Float
        if (rotCenterX == centerX && rotCenterY == centerY) {
            // Centre pivot: the rectangle extends sideways by half the excess of the diagonal over
            // the width, and reaches one view height above the top.
            left = -(diag - viewWidth.toFloat()) / 2f
            topOffset = -viewHeight.toFloat()
            right = viewWidth.toFloat() - left
        } else {
            // Offset pivot: the margins are the distances from the pivot to the top-left and
            // bottom-right corners.
            left = -sqrt(
                rotCenterX.toDouble().pow(2.0) + rotCenterY.toDouble().pow(2.0)
            ).toFloat()
            topOffset = -sqrt(
                (viewWidth - rotCenterX).toDouble().pow(2.0) +
                        (viewHeight - rotCenterY).toDouble().pow(2.0)
            ).toFloat()
            right = diag - left
        }

        // Clear everything above the water surface
        paint.xfermode = clearMode
        // Erases the layer from far above down to surfaceTop in the rotated frame, so only the
        // overlay below the tilted line remains, as the water.
        rect.set(left, topOffset, right, surfaceTop)
        canvas.drawRect(rect, paint)
        canvas.restore()
        // Normal blending for everything drawn after the clip.
        paint.xfermode = srcOverMode

        // Physics objects are pushed from 30 px above the surface line and drawn with the tilt.
        physics.applyWind(angle, surfaceTop - 30f)
        // The callback receives a count from physics. When the count changes and AdGate.shown is
        // set, sound 2 plays once. On first use the callback resolves cream_0 to cream_47 and
        // caches those bitmaps.
        physics.draw(canvas, paint, angle) { count: Int ->
            if (bubbleLevel != count) {
                if (AdGate.shown) {
                    AdGate.shown = false
                    SoundPlayer.Holder.instance.playSound(2)
                }
            }
            bubbleLevel = count
            if (creamIds.isEmpty()) {
                val ctx = context
                val ids: MutableList<Int?> = ArrayList()
                var i = 0
                while (i < 48) {
                    try {
                        // getIdentifier returns 0 for a missing name rather than throwing, so the
                        // list normally gets all 48 entries.
                        ids.add(i, ctx.resources.getIdentifier("cream_$i", "drawable", ctx.packageName))
                        i++
                    } catch (ignored: Exception) {
                        break
                    }
                }
                creamIds = ids
                for (id in ids) {
                    loadBitmap(id!!, 0, 0, 3)
                }
            }
            null
        }

        // A tilt between 20 and 90 degrees shrinks the foam step: tiltFactor is 90 when nearly
        // flat, 45 at 45 degrees and 0 at 90 or more. creamStep below is that fraction of the foam
        // bitmap height.
        val tiltSign = if (absAngle < 20f) 0f else if (absAngle > 90f) 90f else absAngle
        val tiltFactor = 90f - tiltSign
        canvas.save()
        canvas.rotate(-angle, rotCenterX, rotCenterY)

        // Beer frames are drawn only while beer ids are loaded and the foam intro is below frame
        // 50.
        if (drinkType == 3 && creamIndex < 50 && beerIds.isNotEmpty()) {
            val beerBmp = GameTables.instance.get(beerIds[beerIndex % beerIds.size]!!)
            if (beerBmp != null) {
                val scaleX = waterWidth / beerBmp.width
                // For beerFrame 1 to 6, scaleY runs 0.05, 0.1, 0.15, 0.1, 0.05, 0, which makes the
                // beer edge pulse; beerFrame then wraps to 1.
                var scaleY = beerFrame * 0.05f
                if (beerFrame >= 3) scaleY = 0.3f - scaleY
                val beerH = (scaleY + 1f) * beerBmp.height
                val beerTop = surfaceTop - beerH
                val beerBottom = beerBmp.height * 2 + beerTop + beerH
                rect.set(left, beerTop, right, beerBottom)
                drawTile(false, canvas, rect, beerTop, scaleX, viewWidth / beerBmp.width + scaleY, beerBmp, 0f, 0f)
            }
            beerIndex++
            beerFrame++
            if (beerFrame > 6) beerFrame = 1
        }

        // Foam is drawn once physics reports at least one object and frame 40 is cached; frame 40
        // is the resting foam.
        if (creamIds.isNotEmpty() && bubbleLevel >= 1 && GameTables.instance.get(creamIds[40]!!) != null) {
            val first = GameTables.instance.get(creamIds[40]!!)!!
            val creamHeight = first.height.toFloat()
            val creamWidth = first.width.toFloat()
            val creamStep = tiltFactor * (creamHeight / 90f)
            val scaleX = waterWidth / creamWidth

            // While creamIndex is below 40, the intro frames 0 to 39 play one per frame. From 40
            // on, a moving foam strip and any extra layers are drawn before the resting frame.
            val creamBmp: Bitmap?
            if (creamIndex >= 40) {
                // creamOffset 1 to 7 shows frames 41 to 47; higher offsets hold frame 47, and
                // after 48 the offset wraps back to 7.
                val bmpIdx = creamOffset + 40
                val foamBmp = if (bmpIdx > 47) GameTables.instance.get(creamIds[47]!!)
                else GameTables.instance.get(creamIds[bmpIdx]!!)
                creamOffset++
                if (creamOffset > 48) creamOffset = 7

                val top = surfaceTop - 10f
                rect.set(left, top, right, surfaceTop + creamStep + creamHeight)
                drawTile(false, canvas, rect, top, scaleX, 2f, foamBmp, 0f, 0f)
                val level = bubbleLevel
                // From count 2, a second layer flipped 180 degrees appears. It plays frames 0 to
                // 22 while creamIndex runs from 40 to 62, then holds frame 22.
                if (level >= 2) {
                    val top2 = surfaceTop - creamStep * 2f + 10f
                    val index = creamIndex
                    val upperBmp: Bitmap?
                    if (index >= 63) {
                        // From count 3, once the second layer has finished, a crown layer plays
                        // frames 23 to 39 while creamIndex runs from 63 to 79, then holds frame
                        // 40.
                        if (level >= 3) {
                            val crownBmp: Bitmap?
                            if (index >= 80) {
                                crownBmp = GameTables.instance.get(creamIds[40]!!)
                            } else {
                                crownBmp = GameTables.instance.get(creamIds[creamIndex - 40]!!)
                                creamIndex++
                            }
                            rect.set(left, top2, right, surfaceTop)
                            drawTile(true, canvas, rect, top2, scaleX, 2f, crownBmp, creamWidth / 2f, creamStep / 2f)
                        }
                        upperBmp = GameTables.instance.get(creamIds[22]!!)
                    } else {
                        upperBmp = GameTables.instance.get(creamIds[creamIndex - 40]!!)
                        creamIndex++
                    }
                    rect.set(left, top2, right, surfaceTop)
                    drawTile(true, canvas, rect, top2, scaleX, 2f, upperBmp, creamWidth / 2f, creamStep / 2f)
                }
                creamBmp = GameTables.instance.get(creamIds[40]!!)
            } else {
                creamBmp = GameTables.instance.get(creamIds[creamIndex]!!)
                creamIndex++
            }
            val creamTop = surfaceTop - 10f
            rect.set(left, creamTop, right, creamTop + creamStep + creamHeight)
            drawTile(false, canvas, rect, creamTop, scaleX, 2f, creamBmp, 0f, 0f)
        }

        // Top bubbles always show for beer, and for other drinks only while physics reports no
        // objects. For beer the tile stretches to the screen bottom.
        if ((drinkType == 3 || bubbleLevel == 0) && topBubbleIds.isNotEmpty()) {
            val topBmp = GameTables.instance.get(topBubbleIds[topBubbleIndex % topBubbleIds.size]!!)
            if (topBmp != null) {
                val scaleX = waterWidth / topBmp.width
                val dy = if (drinkType == 3) surfaceTop else surfaceTop - 3f
                val bottom = if (drinkType == 3) DisplayUtils.getScreenHeight().toFloat() else topBmp.height + surfaceTop
                rect.set(left, dy, right, bottom)
                drawTile(false, canvas, rect, dy, scaleX, scaleX, topBmp, 0f, 0f)
            }
            topBubbleIndex++
        }

        // Undoes the second rotation, then composites the layer onto the surface.
        canvas.restore()
        canvas.restoreToCount(layerTop)

        val sound = SoundPlayer.Holder.instance

        // Filling: each frame raises the water by step until fillProgress reaches waterLimit.
        // Since step is 3.3% of the limit, this takes 31 frames, after which the fill sound stops.
        if (animating) {
            state = 3
            waterLevel += step
            fillProgress += step
            if (fillProgress >= waterLimit) {
                fillProgress = waterLimit - 1f
                animating = false
                state = 0
                sound.stopSound()
                if (mWaterListener != null) {
                    activity.runOnUiThread {
                        // The listener must be a DrinkActivity.DrinkWaterListener because it is
                        // cast here. Visibility 8 is View.GONE, so the ingredient animation plays
                        // only when the list is hidden.
                        val drinkActivity = (mWaterListener as DrinkActivity.DrinkWaterListener).activity
                        if (drinkActivity.binding.rvIngredientList.visibility == 8) {
                            drinkActivity.binding.lvIngredient.playAnimation()
                        }
                    }
                }
            }
        }

        if (state == 1) {
            // Runs on the UI thread because it changes a view; it also resets the level to 0 and
            // moves state to 2.
            activity.runOnUiThread {
                state = 2
                waterLevel = 0f
                this@WaterSurfaceView.activity.binding.groupNoWater.visibility = View.VISIBLE
            }
        }

        // Once the water is 50 px below empty and no fill is running, the mix player is released
        // and a splash plays. State 1 then shows the empty-glass view on the next frame.
        if (waterLevel <= -50f && !animating && state < 1) {
            try {
                sound.mixPlayer?.apply {
                    stop()
                    release()
                }
                sound.mixPlayer = null
            } catch (ignored: Exception) {
                // ignore
            }
            sound.playSplash()
            state = 1
        }

        if (isPastLimit(angle)) {
            // Pour-rate multiplier: below 90 degrees it is 1 plus half the sine (1.25 at 30); from
            // 90 on it is 3 minus the sine (2 at 90, 3 at 180).
            val waterDepth =
                if (absAngle < 90f) 1.0 + sin(Math.toRadians(absAngle.toDouble())) / 2.0
                else 3.0 - sin(Math.toRadians(absAngle.toDouble()))

            if (!animating) {
                if (hapticPending) {
                    hapticPending = false
                    HapticFeedback.vibrate()
                }
                // Example: with a view height of 2000, sinkSpeed is 19.14, so at 30 degrees the
                // level drops by about 23.9 px per frame.
                waterLevel -= sinkSpeed * waterDepth.toFloat()
                if (state != 1 && state != 2) {
                    sound.stopSound()
                    sound.pauseSound()
                }
            } else if (waterLevel > waterLimit) {
                // During a fill, the level is clamped to waterLimit while the device is tilted.
                waterLevel = waterLimit
            }
        } else if (!animating) {
            // Upright and not filling: all pouring sounds stop.
            try {
                sound.mixPlayer?.apply {
                    stop()
                    release()
                }
                sound.mixPlayer = null
            } catch (ignored: Exception) {
                // ignore
            }
            sound.stopSound()
        }
    }

    /**
     * Fills rect with bitmap used as a shader texture, placed by translateY and the two scales and
     * optionally flipped. It uses the view's shared paint, so it inherits the paint's current
     * xfermode.
     */
    fun drawTile(
        flip: Boolean,
        canvas: Canvas,
        rect: RectF,
        translateY: Float,
        scaleX: Float,
        scaleY: Float,
        bitmap: Bitmap?,
        pivotX: Float,
        pivotY: Float
    ) {
        val matrix = Matrix()
        // Pre-concatenation applies these to bitmap points in reverse order: the optional flip
        // about (pivotX, pivotY) first, then the scale, then the shift down to translateY.
        matrix.preTranslate(0f, translateY)
        matrix.preScale(scaleX, scaleY)
        if (flip) {
            matrix.preRotate(180f, pivotX, pivotY)
        }
        // MIRROR repeats the bitmap sideways in alternating orientation to fill the wide
        // rectangle, and CLAMP stretches the edge rows above and below it. bitmap must not be
        // null.
        val shader = BitmapShader(bitmap!!, Shader.TileMode.MIRROR, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        paint.shader = shader
        canvas.drawRect(rect, paint)
        // The shader is removed so that later draws with the shared paint are untextured.
        paint.shader = null
    }

    /**
     * Frees both bitmaps, which requires both to be non-null, and empties the GameTables cache and
     * its size counter. Within this class it is called only from surfaceDestroyed, under LOCK.
     */
    fun releaseResources() {
        overlayBitmap!!.recycle()
        baseBitmap!!.recycle()
        creamIds.clear()
        topBubbleIds.clear()
        val cache = GameTables.instance
        try {
            cache.bitmaps.clear()
            cache.size = 0L
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    // True when the tilt is steep enough for the current water level to pour out
    fun isPastLimit(angle: Float): Boolean {
        val absAngle = abs(angle)
        // At 90 degrees or more the glass always pours.
        if (absAngle >= 90f) return true

        // The threshold tilt falls as the level rises. The three upper bands divide the height
        // left above the water, minus a scaled margin, by half the width. Example: a 2160x1080
        // view with waterLevel 1500 and scale 1 gives atan(310/540), about 29.9 degrees.
        val constrainedAngle: Double =
            if (waterLevel >= 0.65f * viewHeight) {
                Math.toDegrees(atan(((viewHeight.toFloat() - waterLevel - GameTables.scale * 350f) / (viewWidth / 2f)).toDouble()))
            } else if (waterLevel >= viewHeight * 0.6f) {
                Math.toDegrees(atan(((viewHeight.toFloat() - waterLevel - GameTables.scale * 400f) / (viewWidth / 2f)).toDouble()))
            } else if (waterLevel >= 0.5f * viewHeight) {
                Math.toDegrees(atan(((viewHeight.toFloat() - waterLevel - GameTables.scale * 500f) / (viewWidth / 2f)).toDouble()))
            } else if (waterLevel >= 0.4f * viewHeight) {
                Math.toDegrees(
                    atan(
                        viewHeight.toDouble().pow(2.0) /
                            ((GameTables.scale * 600f + waterLevel) * (viewWidth * 2).toFloat())
                    )
                )
            } else if (waterLevel >= 0.25f * viewHeight) {
                Math.toDegrees(
                    atan(
                        viewHeight.toDouble().pow(2.0) /
                            ((GameTables.scale * 300f + waterLevel) * (viewWidth * 2).toFloat())
                    )
                )
            } else {
                // Lowest band. Example: waterLevel 300 gives atan(4665600/648000) = atan(7.2),
                // about 82.1 degrees. A level of exactly 0 divides to infinity and gives 90.
                Math.toDegrees(
                    atan(
                        viewHeight.toDouble().pow(2.0) /
                            ((viewWidth * 2) * waterLevel)
                    )
                )
            }

        // Compared as magnitudes, so tilting either way counts.
        return abs(constrainedAngle.toFloat()) <= abs(angle)
    }

    /**
     * Sets up the paint, the drink type and the listeners. It must run before the surface is
     * created, because surfaceCreated and drawWater use the lateinit fields set here. Any
     * exception, such as a context that is not a DrinkActivity, is swallowed and leaves those
     * fields unset.
     */
    fun init(mode: Int) {
        try {
            paint = Paint()
            drinkType = mode
            paint.isAntiAlias = true
            // Puts the surface above the window; together with the translucent format, this lets
            // content behind it show through cleared pixels.
            setZOrderOnTop(true)
            setZOrderMediaOverlay(true)
            holder.addCallback(this)
            holder.setFormat(PixelFormat.TRANSLUCENT)
            activity = context as DrinkActivity
            orientationListener = object : OrientationEventListener(context) {
                override fun onOrientationChanged(orientation: Int) {
                    // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device
                    // lies near flat.
                    if (orientation == -1) return
                    var rawAngle = orientation

                    // Maps 0..359 to -180..179; for example, 270 becomes -90.
                    if (rawAngle >= 180) rawAngle -= 360
                    var target = angle
                    if (target >= 180f) target -= 360f else if (target < -180f) target += 360f
                    // Changes under 5 degrees are ignored, which filters out jitter.
                    if (abs(rawAngle - target) >= 5f) {
                        angle = rawAngle.toFloat()
                    }
                }
            }
        } catch (ignored: Exception) {
            // ignore
        }
    }

    /**
     * The first gain of focus starts the draw thread; started prevents a restart while it runs.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !started) {
            started = true
            startDraw()
        }
    }

    /**
     * Starts a fresh fill from empty, resets the foam and plays the fill sound; drawWater then
     * advances the fill each frame.
     */
    fun resetWater() {
        animating = true
        state = 3
        waterLevel = 0f
        fillProgress = 0f
        bubbleLevel = 0
        creamIndex = 0
        SoundPlayer.Holder.instance.playSound(1)
    }

    fun startDraw() {
        if (!started) return
        // Only one draw thread is created at a time.
        if (drawThread == null) {
            drawThread = WaterThread()
            drawThread!!.start()
        }
    }

    fun stopDraw() {
        drawThread?.apply {
            // Only signals the loop to end after its current frame; it does not wait for the
            // thread.
            running = false
            drawThread = null
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The sizes come from the laid-out view. Example: a height of 2000 gives waterLimit 1740,
        // step 57.42 and sinkSpeed 19.14.
        viewWidth = width
        viewHeight = height
        waterLimit = viewHeight * 0.87f
        step = 0.033f * waterLimit
        sinkSpeed = waterLimit * 0.011f

        // The decode target is 360x640 dp, with a minimum of 540x960 px; at density 3 it is
        // 1080x1920.
        val w = max((360f * context.resources.displayMetrics.density + 0.5f).toInt(), 540)
        val h = max((640f * context.resources.displayMetrics.density + 0.5f).toInt(), 960)

        // drinkType picks the background name prefix, and beer also loads the frames beer_0 to
        // beer_24. Other types use an empty prefix.
        val prefix = when (drinkType) {
            1 -> "iv_tea_bg_"
            2 -> "iv_juice_bg_"
            3 -> {
                // Beer frames
                val ctx = context
                val frameIds: MutableList<Int?> = ArrayList()
                var i = 0
                while (i < 25) {
                    try {
                        frameIds.add(i, ctx.resources.getIdentifier("beer_$i", "drawable", ctx.packageName))
                        i++
                    } catch (ignored: Exception) {
                        break
                    }
                }
                beerIds = frameIds
                for (id in frameIds) loadBitmap(id!!, w, h, 3)
                "iv_beer_bg_"
            }
            else -> ""
        }

        // Resource 1 is the overlay that is clipped as the water; resource 2 is the cropped
        // background.
        val bgId1 = resources.getIdentifier(prefix + "1", "drawable", context.packageName)
        loadBitmap(bgId1, w, h, 1)
        val bgId2 = resources.getIdentifier(prefix + "2", "drawable", context.packageName)
        loadBitmap(bgId2, w, h, 2)

        // Beer uses 48 animated top-bubble frames; other drinks use a single image.
        topBubbleIds = if (drinkType == 3) {
            val list: MutableList<Int?> = ArrayList()
            var i = 0
            while (i < 48) {
                try {
                    list.add(i, context.resources.getIdentifier("img_$i", "drawable", context.packageName))
                    i++
                } catch (ignored: Exception) {
                    break
                }
            }
            list
        } else {
            mutableListOf<Int?>(
                context.resources.getIdentifier("iv_tea_top_bubble", "drawable", context.packageName)
            )
        }

        for (id in topBubbleIds) loadBitmap(id!!, w, h, 3)

        // The initial fill runs only on the first surface creation, before physics exists.
        if (!started && !this::physics.isInitialized) {
            resetWater()
        }

        // Physics is rebuilt on every surface creation, with its height reduced by 55 dp.
        physics = FruitPhysics(context, viewWidth, viewHeight - DisplayUtils.dpToPx(55f))
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Orientation updates run only while the surface exists; surfaceDestroyed disables them.
        orientationListener.enable()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Cleared first so that the next gain of focus starts a new thread.
        started = false
        // Held so that the draw thread is between frames while the physics world and the bitmaps
        // are released.
        synchronized(LOCK) {
            stopDraw()
            orientationListener.disable()
            physics.world?.dispose()
            releaseResources()

            SoundPlayer.Holder.instance.run {
                try {
                    mixPlayer?.stop()
                } catch (ignored: Exception) {
                }

                try {
                    soundPool?.autoPause()
                } catch (ignored: Exception) {
                }
            }
            System.gc()
        }
    }

    /**
     * A non-null listener enables the end-of-fill UI callback in drawWater; it must be a
     * DrinkActivity.DrinkWaterListener because it is cast there.
     */
    fun setOnWaterListener(listener: WaterListener?) {
        mWaterListener = listener
    }

    fun setOpenCamera(open: Boolean) {
        openCamera = open
    }

    /**
     * Draw loop with no delay between frames; each pass holds LOCK while it drains the spawn queue
     * into physics and draws.
     */
    inner class WaterThread : Thread() {
        var running = true

        override fun run() {
            super.run()
            while (running) {
                synchronized(LOCK) {
                    while (ornamentQueue.size > 0) {
                        physics.spawnFruit(ornamentQueue.poll())
                    }
                    drawFrame()
                }
            }
        }
    }

    /**
     * Has no members; the view only checks whether a listener is set and casts it.
     */
    interface WaterListener
}
