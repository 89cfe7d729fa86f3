/*
 * setBlock rebuilds the grid from a block, adding per item a column of a cropped cover, loaded
 * through ImageLoader, over the title.
 */
package com.solrifen.media.movecartoons.ui.index.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solrifen.media.movecartoons.bean.response.HomeBlockBean
import d.a.a.b.a.ImageLoader

/** A block's items in a grid of three columns: cover and title each. */
open class BlockView(context: Context, attrs: AttributeSet? = null) : GridLayout(context, attrs) {

    init {
        columnCount = 3
    }

    fun setBlock(block: HomeBlockBean) {
        // Clearing first lets the view be rebound without stacking old cells.
        removeAllViews()
        // Cells take a third of the screen width, not of this view: 1080 px gives 360 px cells and
        // 480 px tall covers.
        val width = resources.displayMetrics.widthPixels / columnCount
        for (item in block.items) {
            val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            ImageLoader.with(context).load(item.cover).into(cover)
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(cover, ViewGroup.LayoutParams(width, width * 4 / 3))
                addView(TextView(context).apply { text = item.title })
            }, LayoutParams().apply { this.width = width })
        }
    }
}
