/*
 * Keeps one flag for each cell of a 4 by 4 grid over the reveal area. onTouchEvent maps each touch
 * point to a cell and marks it, and onDraw paints grey squares over unmarked cells only. Once the
 * revealed flag is set, both drawing and touch handling stop.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The scratch card's cover. Touches wipe the cells of a grid over the reveal bounds (the whole
 * view when none are set); once half the cells are wiped the card is revealed and the listener
 * told, once.
 */
class ScratchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        View(context, attrs) {

    private var revealBounds: Rect? = null
    private var listener: OnScratchListener? = null
    private val scratched = BooleanArray(GRID * GRID)
    private var revealed = false
    private val paint = Paint().apply { color = Color.GRAY }

    fun setRevealBounds(bounds: Rect?) {
        revealBounds = bounds
    }

    fun setOnScratchListener(onScratchListener: OnScratchListener?) {
        listener = onScratchListener
    }

    /**
     * Read fresh on each draw and touch, so a later setRevealBounds or a size change takes effect
     * right away.
     */
    private fun area() = revealBounds ?: Rect(0, 0, width, height)

    override fun onDraw(canvas: Canvas) {
        if (revealed) return
        val area = area()
        for (i in scratched.indices) {
            if (scratched[i]) continue
            val left = area.left + area.width() * (i % GRID) / GRID
            val top = area.top + area.height() * (i / GRID) / GRID
            canvas.drawRect(left.toFloat(), top.toFloat(), (left + area.width() / GRID).toFloat(),
                    (top + area.height() / GRID).toFloat(), paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val area = area()
        // Returning false passes touches on once the card is revealed, and it avoids dividing by a
        // zero width or height.
        if (revealed || area.isEmpty) return false
        val x = event.x.toInt()
        val y = event.y.toInt()
        if (area.contains(x, y)) {
            // The cell index is row times GRID plus column. In a 400 by 400 area, a touch at (250,
            // 120) gives row 1 and column 2, so cell 6. contains excludes the right and bottom
            // edges, which keeps both row and column below 4.
            scratched[(y - area.top) * GRID / area.height() * GRID + (x - area.left) * GRID / area.width()] = true
            invalidate()
        }
        // Checked on every touch, even one outside the area. With 16 cells, the card is revealed
        // when the 8th cell is wiped.
        if (scratched.count { it } * 2 >= scratched.size) {
            revealed = true
            listener?.onRevealed(this)
        }
        return true
    }

    interface OnScratchListener {
        fun onRevealed(scratchView: ScratchView)
    }

    companion object {
        private const val GRID = 4
    }
}
