/*
 * Pairs an optional banner with the home blocks, which default to an empty list.
 */
package com.solrifen.media.movecartoons.bean.response.home

import com.solrifen.media.movecartoons.bean.response.HomeBlockBean

class HomeTabBean {
    var banner: List<AdBean>? = null
    var block: List<HomeBlockBean> = listOf()
}
