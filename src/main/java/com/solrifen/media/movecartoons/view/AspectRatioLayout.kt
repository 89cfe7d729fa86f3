package com.solrifen.media.movecartoons.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A FrameLayout whose height follows its width at [ratio] (width : height). */
class AspectRatioLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var ratio = 2f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (MeasureSpec.getSize(widthMeasureSpec) / ratio).toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
