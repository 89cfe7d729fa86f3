package d.a.a.b.a

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import b.a.a.a.a.RoundOutline
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** The app's image loads, over Glide: i2(context), then the source, options and into(view). */
class m_2(private val glide: RequestManager) {
    private lateinit var request: RequestBuilder<Drawable>

    fun p(url: String) = apply { request = glide.load(url) }

    fun o(drawableRes: Int) = apply { request = glide.load(drawableRes) }

    fun g0(radius: Int) = apply { request = request.transform(RoundedCorners(radius)) }

    fun i0() = apply { request = request.centerCrop() }

    fun into(view: ImageView) {
        request.into(view)
    }

    companion object {
        fun i2(context: Context) = m_2(Glide.with(context))

        /** Clips [view] to corners of [radius]. */
        fun T1(view: View, radius: Float) {
            view.outlineProvider = RoundOutline(radius.toDouble())
            view.clipToOutline = true
        }
    }
}
