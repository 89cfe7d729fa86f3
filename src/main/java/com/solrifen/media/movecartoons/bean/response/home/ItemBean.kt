/*
 * A block item; BlockView loads cover as an image url above title.
 */
package com.solrifen.media.movecartoons.bean.response.home

import java.io.Serializable

class ItemBean : Serializable {
    var title: String = ""
    var cover: String = ""
}
