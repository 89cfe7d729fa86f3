package com.solrifen.media.movecartoons.ui.search

import android.content.Context
import android.content.Intent

/** A module of comics, or of novels when type is "novel". */
class ComicsModuleDetailActivity : ModuleScreen("comics/module", "filter", "type") {

    companion object {
        fun start(context: Context, name: String?, filter: String?, type: String?) {
            context.startActivity(Intent(context, ComicsModuleDetailActivity::class.java).putExtra("name", name).putExtra("filter", filter).putExtra("type", type))
        }
    }
}
