/*
 * Lets a pinch zoom the layout's children by drawing them through a scaled canvas. The detector's
 * listener multiplies the running scale, records the pinch focus and invalidates, and dispatchDraw
 * applies both on the next frame. Only drawing is scaled, so the children keep their unscaled
 * layout bounds.
 */
package com.miralix.livebart.model.Map

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.RelativeLayout

/**
 * A RelativeLayout whose content a pinch scales around the pinch's focus point.
 */
class ZoomableRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : RelativeLayout(context, attrs) {

    private var scale = 1f
    private var focusX = 0f
    private var focusY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Never smaller than the original size, at most four times larger.
            scale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
            focusX = detector.focusX
            focusY = detector.focusY
            invalidate()
            return true
        }
    })

    /**
     * Every touch feeds the detector, but the gesture is taken from the children only while a
     * pinch is in progress, so single-finger taps still reach them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(ev)
        return scaleDetector.isInProgress
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return true
    }

    /**
     * Save and restore confine the scale to the children's drawing; with scale 2 and focus (100,
     * 50), a child point at (150, 50) is drawn at (200, 50).
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.scale(scale, scale, focusX, focusY)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
