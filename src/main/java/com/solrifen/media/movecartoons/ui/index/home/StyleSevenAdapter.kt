/*
 * Binds each ad of the header icon grid as a name in gold 13sp text and an image loaded with
 * rounded corners, using the fragment's resources for the color.
 */
package com.solrifen.media.movecartoons.ui.index.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import b.a.a.a.a.RoundOutline

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.movecartoons.bean.response.home.AdBean
import com.qnmd.a51mh.vz022p.R

import d.a.a.b.a.ImageLoader

class StyleSevenAdapter(val fragment: HomeComicsNovelListFragment) : BaseQuickAdapter<AdBean, BaseViewHolder>(
    R.layout.item_apps_dialog, null) {
    override fun convert(helper: BaseViewHolder, item: AdBean) {
        helper.apply {
            setText(R.id.tv, item.name)
            getView<TextView>(R.id.tv).setTextSize(13f)
            setTextColor(R.id.tv,fragment.resources.getColor(R.color.color_gold_main))
            ImageLoader.with(context)
                .load(item.content)
                .round(8)
                .into(getView<ImageView>(R.id.ivImg))
            // Besides the rounding that the loader applies, the view itself is clipped to the
            // outline that RoundOutline supplies.
            getView<View>(R.id.ivImg).apply {
                outlineProvider = RoundOutline(8.0)
                clipToOutline = true
            }
        }
    }
}
