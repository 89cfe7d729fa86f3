package com.solrifen.media.movecartoons.utils.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import d.a.a.b.a.m_2

/** Banner pages of image urls, with corners of [radius] and, when [ratio] > 0, height = width * ratio. */
class BannerAdapterImp(
    private val context: Context,
    urls: List<String>,
    private val radius: Float,
    private val ratio: Double
) : BannerAdapter<String, BannerAdapterImp.Holder>(urls) {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        val height = if (ratio > 0) (parent.width * ratio).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        m_2.T1(image, radius)
        return Holder(image)
    }

    override fun onBindView(holder: Holder, data: String, position: Int, size: Int) {
        m_2.i2(context).p(data).into(holder.image)
    }
}
