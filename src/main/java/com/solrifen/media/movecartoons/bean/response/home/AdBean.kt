package com.solrifen.media.movecartoons.bean.response.home

import java.io.Serializable

/** An ad: its image url in content, and the link it opens. */
class AdBean : Serializable {
    var name: String = ""
    var content: String = ""
    var link: String = ""
}
