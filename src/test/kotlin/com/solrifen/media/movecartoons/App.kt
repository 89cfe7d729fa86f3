/*
 * Drives the real activities under Robolectric against a local HTTP server on port 8089, starting
 * stubs/server.py only when nothing listens there. waitUntil idles the main looper in 10 ms steps,
 * up to 400 times, then fails. The other helpers rely on it to wait for tabs, lists, rows or
 * module grids before asserting.
 */
package com.solrifen.media.movecartoons

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.qnmd.a51mh.vz022p.R
import com.solrifen.media.movecartoons.core.BaseMutiListFragment
import com.solrifen.media.movecartoons.ui.index.IndexActivity
import com.solrifen.media.movecartoons.ui.index.view.BlockView
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.Socket
import java.time.Duration

/** Runs the app as a user would, the API stand-in serving. */
object App {
    init {
        if (runCatching { Socket("127.0.0.1", 8089).close() }.isFailure) {
            val server = ProcessBuilder("python3", "stubs/server.py").inheritIO().start()
            // The hook stops the started server when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
            waitUntil { runCatching { Socket("127.0.0.1", 8089).close() }.isSuccess }
        }
    }

    fun waitUntil(condition: () -> Boolean) {
        repeat(400) {
            // Idling runs posted main-thread work such as Api callbacks, while the sleep gives the
            // IO thread real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    fun start(): IndexActivity = Robolectric.buildActivity(IndexActivity::class.java).setup().get().also {
        // Tabs appear only after the config reply, so this also waits for system/info.
        waitUntil { it.findViewById<ViewGroup>(R.id.tabs).childCount > 0 }
    }

    fun page(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.container) as BaseMutiListFragment<*>

    /** Chooses tab [tab] (the first shows at the start) and returns its list. */
    fun list(activity: IndexActivity, tab: Int = 0): RecyclerView {
        // Remembering the shown page lets the wait tell a new fragment from the old; tab 0 is
        // shown at start, so there is nothing to click.
        val shown = if (tab > 0) page(activity) else null
        activity.findViewById<ViewGroup>(R.id.tabs).getChildAt(tab).takeIf { tab > 0 }?.performClick()
        waitUntil { page(activity).let { it != shown && it.view != null && it.rv_content.childCount > 1 } }
        return page(activity).rv_content
    }

    fun row(list: RecyclerView, position: Int): View {
        // Scrolling can reach the end and make the fragment load the next page.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun assertOpensLink(activity: Activity, view: View, link: String) {
        view.performClick()
        // nextStartedActivity removes the intent it returns, so each check consumes one start.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(link, intent.dataString)
    }

    /** Checks that [screen] was started, then opens it and checks its title and items. */
    fun assertScreen(activity: Activity, screen: Class<out Activity>, title: String, items: Int): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        val module = Robolectric.buildActivity(screen, intent).setup().get()
        // Follows ModuleScreen's layout: content holds a ScrollView whose column has the title
        // first and the BlockView second.
        val column = (module.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        waitUntil { (column.getChildAt(1) as BlockView).childCount == items }
        assertEquals(title, (column.getChildAt(0) as TextView).text)
        return intent
    }
}
