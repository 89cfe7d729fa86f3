/*
 * Chains Glide calls: load sets the source, round and centerCrop add to it, and into starts the
 * request; every step but into returns the same loader.
 */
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

/** The app's image loads, over Glide. */
class ImageLoader(private val glide: RequestManager) {
    /**
     * round, centerCrop and into throw unless load ran first, since request is lateinit.
     */
    private lateinit var request: RequestBuilder<Drawable>

    fun load(url: String) = apply { request = glide.load(url) }

    fun load(drawableRes: Int) = apply { request = glide.load(drawableRes) }

    fun round(radius: Int) = apply { request = request.transform(RoundedCorners(radius)) }

    fun centerCrop() = apply { request = request.centerCrop() }

    fun into(view: ImageView) {
        request.into(view)
    }

    companion object {
        fun with(context: Context) = ImageLoader(Glide.with(context))

        /**
         * Rounds by clipping the view's outline, not by a Glide transform, so it works on any
         * view.
         */
        fun clipRound(view: View, radius: Float) {
            view.outlineProvider = RoundOutline(radius.toDouble())
            view.clipToOutline = true
        }
    }
}
