package com.solrifen.media.movecartoons

import com.solrifen.media.movecartoons.ui.index.home.HomeCommonListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IndexActivityTest {

    @Test
    fun startShowsConfigTabsAndTheirLists() {
        val activity = App.start()
        assertEquals(
            listOf("推荐", "Hot comics", "推荐", "New novels", "推荐", "Hot movies"),
            App.tabs(activity).map { it.text.toString() }
        )
        val first = App.shownList(activity)
        println("tabs: " + App.tabs(activity).map { it.text } + "; first list rows: " + first.adapter!!.itemCount)
        assertEquals(2, first.adapter!!.itemCount)

        val movies = App.openTab(activity, "Hot movies")
        assertTrue(App.page(activity) is HomeCommonListFragment)
        assertEquals(7, movies.adapter!!.itemCount)
    }
}
