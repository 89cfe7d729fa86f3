package com.solrifen.media.movecartoons

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.qnmd.a51mh.vz022p.R
import com.solrifen.media.movecartoons.core.BaseMutiListFragment
import com.solrifen.media.movecartoons.ui.index.IndexActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.Socket
import java.time.Duration

/** Runs the app as a user would: the API stand-in serving, IndexActivity started, a tab chosen. */
object App {
    init {
        if (runCatching { Socket("127.0.0.1", 8089).close() }.isFailure) {
            val server = ProcessBuilder("python3", "stubs/server.py").inheritIO().start()
            Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
            waitUntil { runCatching { Socket("127.0.0.1", 8089).close() }.isSuccess }
        }
    }

    /** Runs the main thread until [condition] holds, while requests come back. */
    fun waitUntil(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    fun start(): IndexActivity {
        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        waitUntil { tabs(activity).isNotEmpty() }
        return activity
    }

    fun tabs(activity: IndexActivity) = activity.findViewById<LinearLayout>(R.id.tabs).let { row ->
        (0 until row.childCount).map { row.getChildAt(it) as Button }
    }

    /** Chooses the tab labelled [name] and returns its list once rows show. */
    fun openTab(activity: IndexActivity, name: String): RecyclerView {
        val shown = page(activity)
        tabs(activity).first { it.text == name }.performClick()
        waitUntil { page(activity) != shown }
        return shownList(activity)
    }

    fun page(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.container) as BaseMutiListFragment<*>?

    /** The shown tab's list, once its rows show. */
    fun shownList(activity: FragmentActivity): RecyclerView {
        waitUntil { page(activity)?.view != null && page(activity)!!.rv_content.childCount > 1 }
        return page(activity)!!.rv_content
    }
}
