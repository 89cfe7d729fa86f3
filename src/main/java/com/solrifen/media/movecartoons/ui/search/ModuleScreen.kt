/*
 * onCreate lays out a scrolling column of title and BlockView, queries path with one parameter per
 * key, and on a non-null reply fills the grid.
 */
package com.solrifen.media.movecartoons.ui.search

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import b.a.a.a.r.Api
import com.solrifen.media.movecartoons.bean.response.HomeBlockBean
import com.solrifen.media.movecartoons.ui.index.view.BlockView

/**
 * A module screen: the name it got, else the module's, over the module's items as the API at
 * [path] returns them for the extras [keys].
 */
open class ModuleScreen(private val path: String, private vararg val keys: String) : FragmentActivity() {

    /**
     * Both the title and each query value come through here, so subclasses can source them
     * elsewhere.
     */
    protected open fun extra(key: String): String? = intent.getStringExtra(key)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this).apply { text = extra("name") }
        val items = BlockView(this)
        setContentView(ScrollView(this).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(title)
                addView(items)
            })
        })
        // An absent extra is sent empty, e.g. keys filter and type with no type extra put type= in
        // the query.
        Api.get(path, HomeBlockBean::class.java, HashMap(keys.associateWith { extra(it) ?: "" })) {
            it?.let {
                if (title.text.isEmpty()) title.text = it.name
                items.setBlock(it)
            }
        }
    }
}
