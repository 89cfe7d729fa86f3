/*
 * Pages are ImageViews built in code to fill the pager, cropped and clipped to rounded corners;
 * each bind loads the page's url through ImageLoader.
 */
package com.solrifen.media.movecartoons.utils.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import d.a.a.b.a.ImageLoader

/** Banner pages of image urls, with corners of [radius]; [ratio] is not used here. */
class BannerAdapterImp(
    private val context: Context,
    urls: List<String>,
    private val radius: Float,
    @Suppress("UNUSED_PARAMETER") ratio: Double
) : BannerAdapter<String, BannerAdapterImp.Holder>(urls) {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * Clipping works on the view's outline, so the corners round every image later loaded into
         * it.
         */
        ImageLoader.clipRound(image, radius)
        return Holder(image)
    }

    override fun onBindView(holder: Holder, data: String, position: Int, size: Int) {
        // Recycled holders get a fresh load for their new url on each bind.
        ImageLoader.with(context).load(data).into(holder.image)
    }
}
