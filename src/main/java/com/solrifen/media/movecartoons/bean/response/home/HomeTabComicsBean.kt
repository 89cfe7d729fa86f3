/*
 * Comics or novel home reply; its Buttons type is reused by HomeComicsBlockBean for the buttons a
 * block header shows.
 */
package com.solrifen.media.movecartoons.bean.response.home

import com.solrifen.media.movecartoons.bean.response.HomeComicsBlockBean

class HomeTabComicsBean {
    var banner: List<AdBean>? = null
    var buttons: MutableList<Buttons>? = null
    var block: List<HomeComicsBlockBean> = listOf()

    class Buttons {
        var name: String? = null
        var filter: String? = null
        var show_type: String? = null
        var ico: String? = null
    }
}
