/*
 * Keeps the running application in a companion field, set in onCreate, which Api reads to resolve
 * its base url string.
 */
package com.solrifen.media.movecartoons

import android.app.Application
import com.solrifen.media.movecartoons.bean.response.system.ConfigBean

class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        lateinit var app: MyApp

        /** The config from system/info. */
        lateinit var config: ConfigBean
    }
}
