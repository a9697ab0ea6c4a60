// A stand-in for SpannedGridLayoutManager, because it isn't served: a vertical grid of square cells, `spans` to a
// row, in which each item takes the columns and rows of its SpanSize at the first free cell in reading order.
package com.arasthel.spannedgridlayoutmanager

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

class SpanSize(val width: Int, val height: Int)

class SpannedGridLayoutManager(val orientation: Orientation, val spans: Int) : RecyclerView.LayoutManager() {

    /**
     * Only VERTICAL exists here, while the library's Orientation also has HORIZONTAL. This stub
     * never reads orientation and always lays out and scrolls vertically.
     */
    enum class Orientation { VERTICAL }

    fun interface SpanSizeLookup {
        fun getSpanSize(position: Int): SpanSize
    }

    var spanSizeLookup: SpanSizeLookup? = null

    /** Height in px of item 0, the list header, laid out full width above the grid; 0 puts item 0 in the grid. */
    var headViewHeight = 0

    private var itemOrderIsStable = false
    /** Each item's cells as (column, row, columns, rows); the header's row is -1. */
    private val spots = ArrayList<IntArray>()
    private var spotsValid = false
    private var scroll = 0

    /** With a stable order, items changed in place keep their cells, so those changes don't place the grid again. */
    fun setItemOrderIsStable(stable: Boolean) {
        itemOrderIsStable = stable
    }

    override fun generateDefaultLayoutParams() =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically() = true

    override fun onItemsChanged(recyclerView: RecyclerView) { spotsValid = false }
    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) { spotsValid = false }
    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) { spotsValid = false }
    override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) { spotsValid = false }
    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        if (!itemOrderIsStable) spotsValid = false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (!spotsValid || spots.size != state.itemCount) place(state.itemCount)
        scroll = scroll.coerceIn(0, maxScroll())
        fill(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val old = scroll
        scroll = (scroll + dy).coerceIn(0, maxScroll())
        fill(recycler)
        for (holder in ArrayList(recycler.scrapList)) recycler.recycleView(holder.itemView)
        return scroll - old
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State) = scroll
    override fun computeVerticalScrollExtent(state: RecyclerView.State) = height
    override fun computeVerticalScrollRange(state: RecyclerView.State) = contentHeight()

    private fun place(count: Int) {
        spots.clear()
        val taken = ArrayList<BooleanArray>()
        fun free(row: Int, col: Int) = row >= taken.size || !taken[row][col]
        var first = 0
        if (headViewHeight > 0 && count > 0) {
            spots.add(intArrayOf(0, -1, spans, 1))
            first = 1
        }
        var cursor = 0
        for (position in first until count) {
            val size = spanSizeLookup?.getSpanSize(position) ?: SpanSize(1, 1)
            val w = size.width.coerceIn(1, spans)
            val h = maxOf(1, size.height)
            var cell = cursor
            while (!(cell % spans + w <= spans &&
                            (0 until h).all { r -> (0 until w).all { c -> free(cell / spans + r, cell % spans + c) } })) cell++
            val row = cell / spans
            val col = cell % spans
            while (taken.size < row + h) taken.add(BooleanArray(spans))
            for (r in row until row + h) for (c in col until col + w) taken[r][c] = true
            spots.add(intArrayOf(col, row, w, h))
            while (!free(cursor / spans, cursor % spans)) cursor++
        }
        spotsValid = true
    }

    private fun cellSize() = (width - paddingLeft - paddingRight) / spans

    private fun gridTop() = paddingTop + if (spots.firstOrNull()?.get(1) == -1) headViewHeight else 0

    private fun rectOf(spot: IntArray): Rect {
        if (spot[1] == -1) return Rect(paddingLeft, paddingTop, width - paddingRight, paddingTop + headViewHeight)
        val cell = cellSize()
        val left = paddingLeft + spot[0] * cell
        val top = gridTop() + spot[1] * cell
        return Rect(left, top, left + spot[2] * cell, top + spot[3] * cell)
    }

    private fun contentHeight(): Int {
        val rows = spots.maxOfOrNull { it[1] + it[3] } ?: 0
        return gridTop() + maxOf(rows, 0) * cellSize() + paddingBottom
    }

    private fun maxScroll() = maxOf(0, contentHeight() - height)

    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val insets = Rect()
        for ((position, spot) in spots.withIndex()) {
            val r = rectOf(spot)
            if (r.bottom <= scroll || r.top >= scroll + height) continue
            val view = recycler.getViewForPosition(position)
            addView(view)
            calculateItemDecorationsForChild(view, insets)
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(maxOf(0, r.width() - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(maxOf(0, r.height() - insets.top - insets.bottom), View.MeasureSpec.EXACTLY))
            layoutDecorated(view, r.left, r.top - scroll, r.right, r.bottom - scroll)
        }
    }
}
