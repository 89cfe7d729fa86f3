// Stand-in for the maker's support library's GridItemDecoration, which no registry serves.
package com.qunidayede.supportlibrary.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Spaces a grid's cells and paints the space in the builder's colour. */
class GridItemDecoration(private val builder: a) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = builder.context.getColor(builder.colorRes) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val span = (parent.layoutManager as GridLayoutManager).spanCount
        val position = parent.getChildAdapterPosition(view)
        val half = builder.size / 2
        outRect.set(
            if (position % span == 0 && !builder.g) 0 else half,
            if (position < span && !builder.f) 0 else builder.size,
            if (position % span == span - 1 && !builder.h) 0 else half,
            0
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            parent.getDecoratedBoundsWithMargins(parent.getChildAt(i), bounds)
            c.drawRect(bounds, paint)
        }
    }

    /** [a] sets the colour; f, g and h space the top, left and right edges too. */
    class a(val context: Context) {
        var colorRes = android.R.color.transparent
        val size = (context.resources.displayMetrics.density * 8).toInt()
        var f = true
        var g = true
        var h = true

        fun a(colorRes: Int) = run { this.colorRes = colorRes }
    }
}
