package com.solrifen.media.movecartoons.bean.response

import com.solrifen.media.movecartoons.bean.response.home.HomeTabComicsBean

/** A block of a comics or novel home list, whose header also has buttons. */
class HomeComicsBlockBean : HomeBlockBean() {
    var buttons: MutableList<HomeTabComicsBean.Buttons>? = null
}
