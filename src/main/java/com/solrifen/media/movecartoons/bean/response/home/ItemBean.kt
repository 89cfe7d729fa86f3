package com.solrifen.media.movecartoons.bean.response.home

import java.io.Serializable

/** One item of a block or module: its cover image url and title. */
class ItemBean : Serializable {
    var title: String = ""
    var cover: String = ""
}
