// Stand-in for the maker's support library's MarqueeTextView, which no registry serves.
package com.qunidayede.supportlibrary.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

class MarqueeTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    fun c() {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }
}
