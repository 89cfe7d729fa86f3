/*
 * Binds menu buttons into item_function_comics cells, each showing the button name and a bundled
 * icon chosen by the button's ico value.
 */
package com.solrifen.media.movecartoons.ui.index.home

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.movecartoons.bean.response.home.HomeTabComicsBean
import com.qnmd.a51mh.vz022p.R
import d.a.a.b.a.ImageLoader

class MenuAdapter(datas: MutableList<HomeTabComicsBean.Buttons> = arrayListOf()) :
    BaseQuickAdapter<HomeTabComicsBean.Buttons, BaseViewHolder>(
        R.layout.item_function_comics, datas
    ) {

    override fun convert(helper: BaseViewHolder, item: HomeTabComicsBean.Buttons) {
        helper.getView<TextView>(R.id.itv_function_name).text = item.name
        val ivIcon = helper.getView<ImageView>(R.id.icon_function_comics)

        // "special", "free" and "day" each map to their own drawable. Any other value falls back
        // to ic_comics_end, so an unknown ico still shows an icon.
        if (item.ico.equals("special")) {
            ImageLoader.with(context).load(R.drawable.ic_comics_special).centerCrop().into(ivIcon)
        } else if (item.ico.equals("free")) {
            ImageLoader.with(context).load(R.drawable.ic_comics_free).centerCrop().into(ivIcon)
        } else if (item.ico.equals("day")) {
            ImageLoader.with(context).load(R.drawable.ic_comics_day).centerCrop().into(ivIcon)
        } else {
            ImageLoader.with(context).load(R.drawable.ic_comics_end).centerCrop().into(ivIcon)
        }

    }
}
