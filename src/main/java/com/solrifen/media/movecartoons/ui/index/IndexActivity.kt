/*
 * Requests system/info and, on a reply, keeps the config in MyApp, pairs each menu with a factory
 * for its list fragment, adds a button per pair and shows the first page. A failed request leaves
 * the tab row empty. Each click builds a new fragment and replaces the container's content.
 */
package com.solrifen.media.movecartoons.ui.index

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import b.a.a.a.r.Api
import com.qnmd.a51mh.vz022p.R
import com.solrifen.media.movecartoons.MyApp
import com.solrifen.media.movecartoons.bean.response.system.ConfigBean
import com.solrifen.media.movecartoons.bean.response.system.MainMenusBean
import com.solrifen.media.movecartoons.ui.index.home.HomeComicsNovelListFragment
import com.solrifen.media.movecartoons.ui.index.home.HomeCommonListFragment

/** The start: loads the config, then shows a tab per menu of its comics, novel and movie menus. */
class IndexActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index)
        Api.get("system/info", ConfigBean::class.java, hashMapOf()) { config ->
            MyApp.config = config ?: return@get
            // The concatenation fixes tab order; movie pages get their index within movie_menus,
            // e.g. "0" for the first movie menu.
            val pages: List<Pair<MainMenusBean, () -> Fragment>> =
                config.comics_menus.map { it to { HomeComicsNovelListFragment.newInstance(it, BottomTab.HomeTab) } } +
                    config.novel_menus.map { it to { HomeComicsNovelListFragment.newInstance(it, BottomTab.NovelTab) } } +
                    config.movie_menus.mapIndexed { i, menu -> menu to { HomeCommonListFragment.newInstance(menu, "$i") } }
            val tabs = findViewById<ViewGroup>(R.id.tabs)
            for ((menu, page) in pages) {
                tabs.addView(Button(this).apply {
                    text = menu.name
                    setOnClickListener { show(page()) }
                })
            }
            // After recreation the fragment manager restores the shown page, so only a fresh start
            // shows the first one.
            if (savedInstanceState == null) pages.firstOrNull()?.let { show(it.second()) }
        }
    }

    private fun show(page: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, page).commit()
    }
}
