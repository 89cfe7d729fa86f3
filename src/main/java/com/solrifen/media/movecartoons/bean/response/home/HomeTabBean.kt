package com.solrifen.media.movecartoons.bean.response.home

import com.solrifen.media.movecartoons.bean.response.HomeBlockBean

/** One page of movie/home. */
class HomeTabBean {
    var banner: List<AdBean>? = null
    var block: List<HomeBlockBean> = listOf()
}
