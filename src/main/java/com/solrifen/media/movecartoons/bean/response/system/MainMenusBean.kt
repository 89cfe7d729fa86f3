/*
 * A config menu; IndexActivity labels its tab button with name.
 */
package com.solrifen.media.movecartoons.bean.response.system

import java.io.Serializable

class MainMenusBean : Serializable {
    var code: String = ""
    var name: String? = null
}
