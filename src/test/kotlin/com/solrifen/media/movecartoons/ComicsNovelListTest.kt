/*
 * Tests the comics and novel home tabs against the server's replies: block rows with ads and
 * grids, paging that stops at an empty page, header buttons and more links that open module
 * screens, and header banners or app-ad icons that open links. Each test starts a new
 * IndexActivity and picks tabs by index.
 */
package com.solrifen.media.movecartoons

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qnmd.a51mh.vz022p.R
import com.solrifen.media.movecartoons.ui.index.view.BlockView
import com.solrifen.media.movecartoons.ui.search.ComicsBlockListActivity
import com.solrifen.media.movecartoons.ui.search.ComicsDayInfoActivity
import com.solrifen.media.movecartoons.ui.search.ComicsModuleDetailActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComicsNovelListTest {

    private val activity = App.start()

    @Test
    fun comicsTabShowsBlocksAndPagesUntilAnEmptyPage() {
        val list = App.list(activity, 1)
        // Four rows: the header at 0 and the blocks of page 1.
        assertEquals(4, list.adapter!!.itemCount)
        val withAd = App.row(list, 1)
        val title = withAd.findViewById<TextView>(R.id.tvTitle)
        assertEquals("Hot now", title.text)
        assertNotNull(title.compoundDrawables[0])
        assertEquals(View.VISIBLE, withAd.findViewById<View>(R.id.ivAd).visibility)
        assertEquals(2, withAd.findViewById<BlockView>(R.id.block).childCount)
        assertEquals(View.GONE, App.row(list, 2).findViewById<View>(R.id.ivAd).visibility)

        // Showing the last row reaches the end, loads page 2 and appends one row.
        App.row(list, 3)
        App.waitUntil { list.adapter!!.itemCount == 5 }
        App.row(list, 4)
        // The next end asks page 3; the counter shows that request was made.
        App.waitUntil { App.page(activity).currentPage == 3 }
        App.row(list, 0)
        App.row(list, 4)
        // The listener skips while loading or after an empty page, so scrolling back to the end
        // leaves the page at 3.
        assertEquals(3, App.page(activity).currentPage)
    }

    @Test
    fun moreAndButtonsOpenTheirModules() {
        val list = App.list(activity)
        App.row(list, 1).findViewById<View>(R.id.tvMore).performClick()
        // The more link passes the block's name and filter with an empty type.
        assertOpened(ComicsModuleDetailActivity::class.java, "Picks", 4, "Picks", "picks", "")
        val buttons = App.row(list, 0).findViewById<RecyclerView>(R.id.rv_list_function)
        App.waitUntil { buttons.childCount == 4 }
        buttons.getChildAt(0).performClick()
        assertOpened(ComicsModuleDetailActivity::class.java, "Specials", 1, "Specials", "special", "special")
        buttons.getChildAt(1).performClick()
        // The block list gets no type extra, so it reads as null.
        assertOpened(ComicsBlockListActivity::class.java, "Free", 2, "Free", "free", null)
        buttons.getChildAt(2).performClick()
        // The day screen gets no name, so its title comes from the module's reply.
        assertOpened(ComicsDayInfoActivity::class.java, "Daily", 2, null, "day", null)

        App.row(App.list(activity, 3), 1).findViewById<View>(R.id.tvMore).performClick()
        assertOpened(ComicsModuleDetailActivity::class.java, "Fresh novels", 2, "Fresh novels", "novels", "novel")
    }

    @Test
    fun headerShowsBannerOnRecommendTabAndAppAdsElsewhere() {
        val banner = App.row(App.list(activity), 0).findViewById<Banner<*, *>>(R.id.banner)
        assertEquals(2, banner.realCount)
        val pages = (banner.viewPager2.getChildAt(0) as RecyclerView).layoutManager!!
        App.waitUntil { pages.findViewByPosition(banner.viewPager2.currentItem) != null }
        App.assertOpensLink(activity, pages.findViewByPosition(banner.viewPager2.currentItem)!!, "https://news.example/summer")

        val list = App.list(activity, 1)
        val header = App.row(list, 0)
        assertEquals(View.GONE, header.findViewById<View>(R.id.banner_parent).visibility)
        val icons = header.findViewById<RecyclerView>(R.id.rv_banner_ico)
        assertEquals(5, (icons.layoutManager as GridLayoutManager).spanCount)
        App.waitUntil { icons.childCount == 2 }
        // Without an animator, notifyItemChanged rebinds the same holder instead of a change copy,
        // so the header view stays the same object.
        list.itemAnimator = null
        list.adapter!!.notifyItemChanged(0)
        assertEquals(header, App.row(list, 0))
        // Rebinding the header must not add a second decoration to the icon list.
        assertEquals(1, icons.itemDecorationCount)
        App.assertOpensLink(activity, icons.getChildAt(1), "https://app.example/player")
        App.assertOpensLink(activity, App.row(list, 1).findViewById(R.id.ivAd), "https://shop.example/sale")
    }

    private fun assertOpened(screen: Class<out Activity>, title: String, items: Int, vararg nameFilterType: String?) {
        val intent = App.assertScreen(activity, screen, title, items)
        // An absent extra reads as null, so a null in nameFilterType checks that it was not sent.
        assertEquals(nameFilterType.toList(), listOf("name", "filter", "type").map { intent.getStringExtra(it) })
    }
}
