/*
 * Runs a one-way fill animation for a progress bar. startAnim drives a ValueAnimator from 0 to 1;
 * each update stores the value in progress and calls invalidate, and onDraw paints the track and
 * then a filled bar progress of the width long. stopAnim runs before each new start and on detach,
 * so at most one animator updates progress at a time.
 */
package pion.tech.mibevik.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Splash loading bar: a rounded track that fills from left to right over the duration given to
 * startAnim, which then calls onEnd.
 */
class LoadingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#22000000") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFB300") }
    private val rect = RectF()
    private var progress = 0f
    private var animator: ValueAnimator? = null

    fun startAnim(duration: Long, onEnd: () -> Unit) {
        // A second call replaces the running fill, which restarts from 0 and reports only the new
        // onEnd.
        stopAnim()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                // The linear interpolator keeps progress proportional to elapsed time: with
                // duration 2000, progress is 0.25 after 500 ms.
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A radius of half the height gives both ends of the bar fully rounded caps.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // The rect is reused from the track draw with only its right edge changed: with width 400
        // and progress 0.25 the fill spans 0 to 100.
        rect.right = width * progress
        canvas.drawRoundRect(rect, radius, radius, progressPaint)
    }

    override fun onDetachedFromWindow() {
        // ValueAnimator.cancel also fires onAnimationEnd, so listeners are removed first and onEnd
        // does not run for a view that has left the window.
        stopAnim()
        super.onDetachedFromWindow()
    }

    /** Stops without calling the previous onEnd. */
    private fun stopAnim() {
        animator?.removeAllListeners()
        animator?.cancel()
    }
}
