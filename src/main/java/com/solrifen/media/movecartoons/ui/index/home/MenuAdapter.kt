package com.solrifen.media.movecartoons.ui.index.home

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.movecartoons.bean.response.home.HomeTabComicsBean
import com.qnmd.a51mh.vz022p.R
import d.a.a.b.a.m_2

/**
 * One grid cell per button: a name and an icon picked from ico.
 */
class MenuAdapter(datas: MutableList<HomeTabComicsBean.Buttons> = arrayListOf()) :
    BaseQuickAdapter<HomeTabComicsBean.Buttons, BaseViewHolder>(
        R.layout.item_function_comics, datas
    ) {

    override fun convert(helper: BaseViewHolder, item: HomeTabComicsBean.Buttons) {
        helper.getView<TextView>(R.id.itv_function_name).text = item.name
        val ivIcon = helper.getView<ImageView>(R.id.icon_function_comics)

        // A null or unknown ico falls through to the "end" icon; matching is case-sensitive.
        if (item.ico.equals("special")) {
            m_2.i2(context).o(R.drawable.ic_comics_special).i0().into(ivIcon)
        } else if (item.ico.equals("free")) {
            m_2.i2(context).o(R.drawable.ic_comics_free).i0().into(ivIcon)
        } else if (item.ico.equals("day")) {
            m_2.i2(context).o(R.drawable.ic_comics_day).i0().into(ivIcon)
        } else {
            m_2.i2(context).o(R.drawable.ic_comics_end).i0().into(ivIcon)
        }

    }
}
