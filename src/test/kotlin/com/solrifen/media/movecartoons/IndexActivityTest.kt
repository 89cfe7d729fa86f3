/*
 * Checks that the tab row follows the config's menus and that each tab gets the matching fragment.
 * It then tests the movie list: the notice and app-ad icons in its header, ads on blocks, paging,
 * and the more link opening ModuleDetailActivity with the whole block.
 */
package com.solrifen.media.movecartoons

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qnmd.a51mh.vz022p.R
import com.solrifen.media.movecartoons.bean.response.HomeBlockBean
import com.solrifen.media.movecartoons.ui.index.home.HomeComicsNovelListFragment
import com.solrifen.media.movecartoons.ui.index.home.HomeCommonListFragment
import com.solrifen.media.movecartoons.ui.search.ModuleDetailActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start, and the movie tabs that it shows. */
@RunWith(RobolectricTestRunner::class)
class IndexActivityTest {

    private val activity = App.start()

    @Test
    fun startShowsConfigTabsAndTheirLists() {
        val row = activity.findViewById<ViewGroup>(R.id.tabs)
        val tabs = (0 until row.childCount).map { (row.getChildAt(it) as Button).text }
        // Labels are the menu names in comics, novel, movie order, so repeated names show up as
        // separate tabs.
        assertEquals(listOf("推荐", "Hot comics", "推荐", "New novels", "推荐", "Hot movies"), tabs)
        val first = App.list(activity)
        println("Tabs: $tabs; the first list shows ${first.adapter!!.itemCount} rows")
        assertTrue(App.page(activity) is HomeComicsNovelListFragment)
        assertEquals(2, first.adapter!!.itemCount)

        // Tab 5 is a movie menu, shown by a HomeCommonListFragment with seven rows.
        assertEquals(7, App.list(activity, 5).adapter!!.itemCount)
        assertTrue(App.page(activity) is HomeCommonListFragment)
    }

    @Test
    fun movieTabPagesBySixAndShowsNoticeAndAppAds() {
        val list = App.list(activity, 5)
        val header = App.row(list, 0)
        assertEquals("New episodes every Friday", header.findViewById<TextView>(R.id.tv_user_new_tips_video).text)
        // The banner area stays hidden on this tab; app ads appear as icons instead.
        assertEquals(View.GONE, header.findViewById<View>(R.id.banner_parent).visibility)
        val icons = header.findViewById<RecyclerView>(R.id.rv_banner_ico)
        App.waitUntil { icons.childCount == 2 }
        assertEquals(activity.getColor(R.color.color_gold_main), icons.getChildAt(0).findViewById<TextView>(R.id.tv).currentTextColor)
        App.assertOpensLink(activity, icons.getChildAt(0), "https://app.example/reader")
        App.assertOpensLink(activity, App.row(list, 1).findViewById(R.id.ivAd), "https://cinema.example")
        // A block with no ad hides its ad view.
        assertEquals(View.GONE, App.row(list, 2).findViewById<View>(R.id.ivAd).visibility)

        // Row 6 is the last of page 1; showing it loads page 2, which adds one row.
        App.row(list, 6)
        App.waitUntil { list.adapter!!.itemCount == 8 }
        App.row(list, 7)
        // The new last row asks page 3.
        App.waitUntil { App.page(activity).currentPage == 3 }
    }

    @Test
    fun recommendTabShowsBannerAndMoreOpensTheBlocksModule() {
        val list = App.list(activity, 4)
        assertEquals(2, App.row(list, 0).findViewById<Banner<*, *>>(R.id.banner).realCount)
        App.row(list, 1).findViewById<View>(R.id.tvMore).performClick()
        val intent = App.assertScreen(activity, ModuleDetailActivity::class.java, "Movie picks", 4)
        // The block travels whole as a serializable extra, so the screen and the intent agree on
        // its name.
        assertEquals("Movie picks", (intent.getSerializableExtra("block") as HomeBlockBean).name)
    }
}
