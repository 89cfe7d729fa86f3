/*
 * Requests comics/block with the filter extra; the name extra titles the screen, and when it is
 * null the module's name does.
 */
package com.solrifen.media.movecartoons.ui.search

import android.content.Context
import android.content.Intent

/** The comics of a "block" button. */
class ComicsBlockListActivity : ModuleScreen("comics/block", "filter") {

    companion object {
        fun start(context: Context, name: String?, filter: String?) {
            context.startActivity(Intent(context, ComicsBlockListActivity::class.java).putExtra("name", name).putExtra("filter", filter))
        }
    }
}
