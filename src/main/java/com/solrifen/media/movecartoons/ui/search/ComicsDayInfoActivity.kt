package com.solrifen.media.movecartoons.ui.search

import android.content.Context
import android.content.Intent

/** The comics of a "day" button, titled by the module. */
class ComicsDayInfoActivity : ModuleScreen("comics/day", "filter") {

    companion object {
        fun start(context: Context, filter: String?) {
            context.startActivity(Intent(context, ComicsDayInfoActivity::class.java).putExtra("filter", filter))
        }
    }
}
