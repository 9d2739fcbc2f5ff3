/*
 * A horizontal slider drawn from four drawables: a track, a progress fill clipped at the thumb, a
 * draggable thumb, and a tip that shows the value as a percentage while dragging. onSizeChanged
 * scales everything from the view width and sets the slide range and the pixels-per-unit step
 * mDegree. A drag must start on the thumb; each move and the release turn the finger's x back into
 * progress and notify mProgressListener. setProgress moves the thumb without notifying anyone.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.lanvetra.liedetector.brokenscreen.prankguys.R
import format.keep

class SoundSeekBar : View {

    /**==========================================================================*/
    /**                  view参数 **/
    /**==========================================================================*/
    /**
     * view等比例宽度，高度
     */
    var mWidth = 0f
    var mHeight = 0f

    /**
     * 控制背景的宽度，高度
     */
    var mBackgroundWidth = 0f
    var mBackgroundHeight = 0f

    /**
     * 拖动图标宽度，高度
     */
    var mThumbWidth = 0f
    var mThumbHeight = 0f

    /**
     * 拖动提示信息宽度，高度
     */
    var mTipWidth = 0f
    var mTipHeight = 0f

    /**
     * 手指落点坐标
     */
    var mStartEventX = 0f

    /**
     * 滑动起点，终点
     */
    var mSlideStart = 0f
    /**
     * The track's left and right edges. The thumb centre moves between them, inset by a quarter
     * thumb width at each end.
     */
    var mSlideEnd = 0f

    /**
     * 每度值
     */
    var mDegree = 0f

    /**
     * 进度值
     */
    var mProgress = 0f

    /**
     * The value is not clamped here, so callers should pass 0..mMax. Before the first
     * onSizeChanged, sizes and mDegree are 0, but onSizeChanged relays the thumb from mProgress,
     * so an early value still shows.
     */
    fun setProgress(progress: Float) {
        mProgress = progress
        /**
         * 根据当前进度值，slidestart更新拖动图标位置
         */
        val start = mSlideStart + mDegree * progress
        // Thumb centre = mSlideStart + mDegree × progress + mThumbWidth/4. This is the mapping
        // onSizeChanged uses, and updateProgressAt inverts it.
        layoutThumb(start + mThumbWidth / 4)

        /**
         * 整体图标刷新
         */
        postInvalidate()
    }

    val mMax: Float
    val mMin: Float

    /**==========================================================================*/
    /**                  回调参数 **/
    /**==========================================================================*/
    /**
     * 是否只有动作生效
     */
    var flag = false

    /**
     * 是否移动中
     */
    var mMovingFlag = false

    /**
     * 进度条回调
     */
    class ProgressListeners(
            /**
             * 回调变化时
             */
            val onProgressChange: ((Float) -> Unit)? = null,
            /**
             * 回调停止时
             */
            val onStopTracking: ((Float) -> Unit)? = null
    ) {
        /**
         * 回调开始，暂时不使用
         */
        var onStartTracking: ((Float) -> Unit)? = null
    }

    var mProgressListener: ProgressListeners? = null

    /**==========================================================================*/
    /**                  item **/
    /**==========================================================================*/
    val mBackgroundDrawable: Drawable
    val mProgressDrawable: Drawable
    val mThumbDrawable: Drawable
    val mTipDrawable: Drawable
    val mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        // 解析对应属性写
        val progressAttrs = context.obtainStyledAttributes(attributes, R.styleable.SoundSeekBar)

        // All four drawable attributes must be set, because a missing one gives id 0 and
        // Resources.getDrawable throws Resources.NotFoundException for it.
        mBackgroundDrawable = context.resources.getDrawable(progressAttrs.getResourceId(R.styleable.SoundSeekBar_bg, 0))
        mProgressDrawable = context.resources.getDrawable(progressAttrs.getResourceId(R.styleable.SoundSeekBar_progressDrawable, 0))
        mThumbDrawable = context.resources.getDrawable(progressAttrs.getResourceId(R.styleable.SoundSeekBar_thumbDrawable, 0))
        mTipDrawable = context.resources.getDrawable(progressAttrs.getResourceId(R.styleable.SoundSeekBar_tipDrawable, 0))

        mProgress = progressAttrs.getInt(R.styleable.SoundSeekBar_progress, 0).toFloat()
        mMax = progressAttrs.getInt(R.styleable.SoundSeekBar_maxValue, 200).toFloat()
        mMin = progressAttrs.getInt(R.styleable.SoundSeekBar_minValue, 0).toFloat()

        progressAttrs.recycle()

        mTextPaint.color = ContextCompat.getColor(context, R.color.color_2a5bdb)

        // Converts 13 sp to pixels and adds 0.5; for example, a scaled density of 3 gives 39.5 px.
        mTextPaint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        //字体大小 sp 适配处理
        mTextPaint.textSize = context.resources.displayMetrics.scaledDensity * 13 + 0.5f


    }

    //view绘制生命周期控制

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //控制背景绘制
        mBackgroundDrawable.draw(canvas)

        canvas.save()


        val top = mHeight - mThumbHeight

        // The fill is clipped at the thumb centre (right + mThumbWidth/4) and to the bottom band
        // one thumb height tall. save and restore keep this clip off the thumb and tip.
        val right = mSlideStart + mDegree * mProgress

        //控制进度图最外层剪切画布镜像

        canvas.clipRect(
                mSlideStart.toInt(),
                top.toInt(),
                (right + mThumbWidth / 4).toInt(),
                mHeight.toInt()
        )
        mProgressDrawable.draw(canvas)



        /**
         * 还原当前画布裁剪范围
         */
        canvas.restore()

        //拇指变动点
        mThumbDrawable.draw(canvas)



        if (mMovingFlag) {
            //提示点
            mTipDrawable.draw(canvas)
            //文案提示，动态计算文字位置
            val text = "${mProgress.keep()}%"
            val x = mTipDrawable.bounds.centerX()
            val textW: Float = mTextPaint.measureText("${mProgress.keep()}%")
            val y = mTipDrawable.bounds.centerY()
            // The label is centred horizontally on the tip. Its baseline places the middle of the
            // font's full top-to-bottom height on the tip's centre.
            canvas.drawText(
                    text,
                    x - textW / 2,
                    y + (mTextPaint.fontMetrics.bottom - mTextPaint.fontMetrics.top) / 2 - mTextPaint.fontMetrics.bottom,
                    mTextPaint
            )

        }
    }

    /**
     * 内部布局绘制
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        mWidth = MeasureSpec.getSize(w).toFloat()
        mHeight = MeasureSpec.getSize(h).toFloat()

        /**
         * 控制背景适配缩放
         */
        mBackgroundWidth = mWidth * 0.8821656f
        // Widths are fixed fractions of the view width, and heights keep each drawable's aspect
        // ratio. For a 1000 px view the track is 882.17 wide, spanning 58.92 to 941.08, and a 600
        // by 30 track image becomes 44.1 tall.
        mBackgroundHeight =
                mBackgroundDrawable.intrinsicHeight.toFloat() / mBackgroundDrawable.intrinsicWidth * mBackgroundWidth

        /**
         * 拖动图标适配缩放
         */
        mThumbWidth = mWidth * 0.1242038f
        mThumbHeight = mThumbDrawable.intrinsicHeight.toFloat() / mThumbDrawable.intrinsicWidth * mThumbWidth

        /**
         * 提示信息图标适配缩放
         */
        mTipWidth = mWidth * 0.17197452f
        mTipHeight = mTipDrawable.intrinsicHeight.toFloat() / mTipDrawable.intrinsicWidth * mTipWidth

        /**
         * 滑动逻辑位置计算
         */
        mSlideStart = (mWidth - mBackgroundWidth) / 2
        mSlideEnd = mSlideStart + mBackgroundWidth

        // The track sits vertically centred in the bottom band of height mThumbHeight. The
        // progress fill gets the same bounds, so only the clip in onDraw decides how much of it
        // shows.
        val backgroundTop = (mHeight) - ((mThumbHeight - mBackgroundHeight) / 2 + mBackgroundHeight)

        val backgroundBottom = (mHeight - ((mThumbHeight - mBackgroundHeight) / 2))

        /**
         * 背景布局
         */
        mBackgroundDrawable.setBounds(
                mSlideStart.toInt(),
                backgroundTop.toInt(),
                mSlideEnd.toInt(),
                backgroundBottom.toInt()
        )

        val progressStart = mSlideStart.toInt()
        val progressTop = (mHeight - ((mThumbHeight - mBackgroundHeight) / 2 + mBackgroundHeight))

        val progressBottom = (mHeight - ((mThumbHeight - mBackgroundHeight) / 2))

        val progressEnd = mSlideEnd.toInt()

        mProgressDrawable.setBounds(
                progressStart,
                progressTop.toInt(),
                progressEnd,
                progressBottom.toInt()
        )


        /**
         * 每度值
         */
        mDegree = (mBackgroundWidth - mThumbWidth / 2) / mMax

        /**
         * 控制拖动图标的滑动范围
         */
        layoutThumb(mSlideStart + mDegree * mProgress + mThumbWidth / 4)


    }


    /**
     * 事件消费与分发
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Clamps x to the thumb-centre range, 89.97 to 910.03 in the 1000 px example, so
                // dragging past either end pins progress at 0 or mMax.
                val destPos =
                        event.x.coerceAtLeast(mSlideStart + (mThumbWidth / 4)).coerceAtMost(mSlideEnd - (mThumbWidth / 4))

                /**
                 * 更新进度
                 */
                val updated = updateProgressAt(destPos)

                /**
                 * 消费事件
                 */
                if (!updated) {
                    // updateProgressAt returns flag just after setting it to false, so this branch
                    // runs on each move.
                    mStartEventX = event.x.coerceAtLeast(mSlideStart + (mThumbWidth / 4)).coerceAtMost(mSlideEnd - (mThumbWidth / 4))
                }

                return true
            }
            // Applies the final position, reports onStopTracking, and clears mMovingFlag, so the
            // redraw already posted by updateProgressAt hides the tip.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val destPos =
                        event.x.coerceAtLeast(mSlideStart + (mThumbWidth / 4)).coerceAtMost(mSlideEnd - (mThumbWidth / 4))

                /**
                 * 更新进度
                 */
                val updated = updateProgressAt(destPos)

                /**
                 * 消费事件同时回调停止事件
                 */
                if (!updated) {
                    //回调停止拖动
                    mProgressListener?.onStopTracking?.invoke(mProgress)

                    //初始化滑动操作
                    mStartEventX = event.x.coerceAtLeast(mSlideStart + (mThumbWidth / 4)).coerceAtMost(mSlideEnd - (mThumbWidth / 4))
                }

                mMovingFlag = false

                return true
            }
            MotionEvent.ACTION_DOWN -> {
                /**
                 * 对应的view是否被点击
                 */
                val upOrDown = mThumbDrawable.bounds.top <= event.y && mThumbDrawable.bounds.bottom >= event.y
                val leftOrRight = mThumbDrawable.bounds.left <= event.x && mThumbDrawable.bounds.right >= event.x

                // Only a press inside the thumb's bounds is consumed. Returning false means
                // Android sends no further move or up events for that gesture, so tapping the
                // track does nothing.
                return if (upOrDown && leftOrRight) {
                    mMovingFlag = true
                    mStartEventX = event.x

                    true
                } else {
                    false
                }
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
    }

    /**
     * 更新进度,提取出来
     */
    private fun updateProgressAt(destEventX: Float): Boolean {
        // Worked example with 1000 px, mMax 200 and x = 500: (500 - 89.97) × 200 / (882.17 -
        // 62.10) = 410.03 × 200 / 820.07 ≈ 100. mDegree is 820.07 / 200 ≈ 4.10 px per unit.
        mProgress = (destEventX - mSlideStart - mThumbWidth / 4) * mMax / (mBackgroundWidth - mThumbWidth / 2)

        when {
            mProgress > mMax -> {
                mProgress = mMax
            }
            mProgress < 0 -> {
                mProgress = 0f
            }
        }

        /**
         * 进度条提示值更新
         */
        if (mMovingFlag) {
            // The tip is centred on the thumb and pinned to the view's top. Its bounds are
            // refreshed only while dragging, which is also when onDraw shows it.
            mTipDrawable.setBounds(
                    (mSlideStart + mDegree * mProgress - mTipWidth / 2 + mThumbWidth / 4).toInt(),
                    0,
                    (mSlideStart + mDegree * mProgress + mTipWidth / 2 + mThumbWidth / 4).toInt(),
                    mTipHeight.toInt()
            )
        }

        flag = false

        /**
         * 拖动图标滑动
         */
        layoutThumb(destEventX)

        postInvalidate()

        //滑动更新
        mProgressListener?.onProgressChange?.invoke(mProgress)

        return flag
    }

    /**
     * The argument is the thumb's horizontal centre: the thumb extends half a thumb width to each
     * side and rests on the view's bottom edge.
     */
    private fun layoutThumb(thumbLeft: Float) {
        val thumbTop = mHeight - mThumbHeight
        mThumbDrawable.setBounds(
                (thumbLeft - mThumbWidth / 2).toInt(),
                thumbTop.toInt(),
                (thumbLeft + mThumbWidth / 2).toInt(),
                mHeight.toInt()
        )
    }
}
