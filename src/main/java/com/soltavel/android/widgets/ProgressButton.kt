/*
 * A custom text view that paints a rounded background and a progress fill behind its text. The
 * colors, radius, margin and range are read once from XML at construction. setProgress clamps the
 * value and invalidates, and onDraw works everything out from the current progress. At minProgress
 * it paints only the button color; above it, it paints the track color plus a fill proportional to
 * progress.
 */
package com.soltavel.android.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.soltavel.android.R

/**
 * A text button that fills from the left with progressColor as setProgress climbs from
 * minProgress to maxProgress; reset() clears the fill.
 */
class ProgressButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private val buttonColor: Int
    private val progressColor: Int
    private val progressBackColor: Int
    private val cornerRadius: Float
    private val progressMargin: Float
    private val minProgress: Int
    private val maxProgress: Int
    private var progress: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton)
        buttonColor = a.getColor(R.styleable.ProgressButton_buttonColor, Color.TRANSPARENT)
        progressColor = a.getColor(R.styleable.ProgressButton_progressColor, 0x66FFFFFF)
        progressBackColor = a.getColor(R.styleable.ProgressButton_progressBackColor, Color.TRANSPARENT)
        cornerRadius = a.getDimension(R.styleable.ProgressButton_cornerRadius, 0f)
        progressMargin = a.getDimension(R.styleable.ProgressButton_progressMargin, 0f)
        minProgress = a.getInt(R.styleable.ProgressButton_minProgress, 0)
        // Forced to at least minProgress + 1, so the divisor in onDraw is never zero; e.g. min 100
        // with max 50 becomes max 101.
        maxProgress = a.getInt(R.styleable.ProgressButton_maxProgress, 100).coerceAtLeast(minProgress + 1)
        // The XML value is not clamped here, only in setProgress.
        progress = a.getInt(R.styleable.ProgressButton_progress, minProgress)
        a.recycle()
    }

    fun setProgress(progress: Int) {
        // E.g. 150 with range 0–100 becomes 100; -5 becomes 0.
        this.progress = progress.coerceIn(minProgress, maxProgress)
        invalidate()
    }

    fun reset() = setProgress(minProgress)

    override fun onDraw(canvas: Canvas) {
        // Progress at minProgress counts as idle, and then only buttonColor is painted.
        val running = progress > minProgress
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = if (running) progressBackColor else buttonColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        if (running) {
            // Float math scales the inner width. E.g. width 200, margin 10, range 0–100 and
            // progress 25 give 180 times 25 / 100 = 45 px.
            val fill = (width - 2 * progressMargin) * (progress - minProgress) / (maxProgress - minProgress)
            // The fill starts at the left margin and keeps the same margin at the top and bottom.
            rect.set(progressMargin, progressMargin, progressMargin + fill, height - progressMargin)
            paint.color = progressColor
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
        // The text is drawn last, so it sits on top of the background and fill.
        super.onDraw(canvas)
    }
}
