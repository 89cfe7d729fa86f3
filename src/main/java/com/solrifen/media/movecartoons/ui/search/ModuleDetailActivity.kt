/*
 * Reads name and filter from the block extra rather than string extras, so ModuleScreen titles by
 * the block and queries movie/module with its filter.
 */
package com.solrifen.media.movecartoons.ui.search

import android.content.Context
import android.content.Intent
import com.solrifen.media.movecartoons.bean.response.HomeBlockBean

/** The module of a movie block, titled by the block's name. */
class ModuleDetailActivity : ModuleScreen("movie/module", "filter") {

    private val block by lazy { intent.getSerializableExtra("block") as HomeBlockBean }

    /**
     * Any key other than name yields the filter.
     */
    override fun extra(key: String) = if (key == "name") block.name else block.filter

    companion object {
        fun start(context: Context, block: HomeBlockBean) {
            context.startActivity(Intent(context, ModuleDetailActivity::class.java).putExtra("block", block))
        }
    }
}
