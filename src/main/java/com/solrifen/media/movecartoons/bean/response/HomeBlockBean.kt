package com.solrifen.media.movecartoons.bean.response

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solrifen.media.movecartoons.bean.response.home.AdBean
import com.solrifen.media.movecartoons.bean.response.home.ItemBean
import java.io.Serializable

/** A block of a home list; the header row is one made in code, without a name. */
open class HomeBlockBean : MultiItemEntity, Serializable {
    var name: String? = null
    var filter: String? = null
    var ico: String? = null
    var ad: AdBean? = null
    var banner: List<AdBean>? = null
    var items: List<ItemBean> = listOf()

    override val itemType get() = if (name == null) 0 else 1
}
