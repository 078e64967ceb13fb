// Stand-in for StfalconPriceRangeBar's RangeBarWithChart (not on Central): a bar chart of entries with two pins that select a range of them.
package com.stfalcon.pricerangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.stfalcon.pricerangebar.model.BarEntry
import kotlin.math.abs

/**
 * The pins stand on entry indices. The listener gets the left and right pin indices as text,
 * e.g. "0" and "6" when all seven entries are selected.
 */
class RangeBarWithChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val entries = ArrayList<BarEntry>()
    private var leftPin = 0
    private var rightPin = 0
    private var onRangeChanged: ((leftPinValue: String?, rightPinValue: String?) -> Unit)? = null
    private var draggingLeft = true

    /**
     * These paints use fixed colours and the constructor's attrs are never read, unlike the
     * library's RangeBarWithChart, which takes its bar, line and pin colours from XML attributes.
     */
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x1B, 0x5E, 0x20) }
    private val pinPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0x8F, 0x00) }

    /** Shows these entries, all of them selected. */
    fun setEntries(entries: ArrayList<BarEntry>) {
        val copy = ArrayList(entries)
        this.entries.clear()
        this.entries.addAll(copy)
        leftPin = 0
        rightPin = (this.entries.size - 1).coerceAtLeast(0)
        notifyRange()
        invalidate()
    }

    /** Moves the pins to the first and last of these entries. */
    fun setSelectedEntries(selected: ArrayList<BarEntry>) {
        if (selected.isEmpty()) return
        val first = entries.indexOf(selected.first())
        val last = entries.indexOf(selected.last())
        if (first < 0 || last < 0) return
        leftPin = first
        rightPin = last.coerceAtLeast(first + 1).coerceAtMost((entries.size - 1).coerceAtLeast(0))
        notifyRange()
        invalidate()
    }

    fun setOnRangeChanged(listener: ((leftPinValue: String?, rightPinValue: String?) -> Unit)?) {
        onRangeChanged = listener
    }

    private fun notifyRange() {
        onRangeChanged?.invoke(leftPin.toString(), rightPin.toString())
    }

    private fun indexAt(x: Float): Int {
        if (entries.size < 2 || width == 0) return 0
        val step = width.toFloat() / (entries.size - 1)
        return (x / step + 0.5f).toInt().coerceIn(0, entries.size - 1)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (entries.size < 2) return false
        val index = indexAt(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer pin moves; between two equally near pins, the one on the touched side.
                val toLeft = abs(index - leftPin)
                val toRight = abs(index - rightPin)
                draggingLeft = toLeft < toRight || (toLeft == toRight && index <= leftPin)
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> Unit
            else -> return true
        }
        val changed = if (draggingLeft) {
            val newLeft = index.coerceAtMost(rightPin - 1)
            (newLeft != leftPin).also { leftPin = newLeft }
        } else {
            val newRight = index.coerceAtLeast(leftPin + 1)
            (newRight != rightPin).also { rightPin = newRight }
        }
        if (changed) {
            notifyRange()
            invalidate()
        }
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (120 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (entries.isEmpty()) return
        val pinRadius = height * 0.08f
        val chartBottom = height - pinRadius * 2.5f
        val maxY = entries.maxOf { it.y }.takeIf { it > 0f } ?: 1f
        val step = if (entries.size > 1) width.toFloat() / (entries.size - 1) else width.toFloat()
        // Entry i is drawn as the bar that ends at pin position i.
        entries.forEachIndexed { i, entry ->
            if (i == 0) return@forEachIndexed
            val paint = if (i > leftPin && i <= rightPin) selectedPaint else barPaint
            val top = chartBottom - chartBottom * (entry.y / maxY) * 0.9f
            canvas.drawRect(step * (i - 1) + 2f, top, step * i - 2f, chartBottom, paint)
        }
        val lineY = chartBottom + pinRadius * 1.2f
        canvas.drawRect(0f, lineY - 2f, width.toFloat(), lineY + 2f, barPaint)
        canvas.drawRect(step * leftPin, lineY - 3f, step * rightPin, lineY + 3f, selectedPaint)
        canvas.drawCircle(step * leftPin, lineY, pinRadius, pinPaint)
        canvas.drawCircle(step * rightPin, lineY, pinRadius, pinPaint)
    }
}
