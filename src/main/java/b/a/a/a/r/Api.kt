package b.a.a.a.r

import com.google.gson.Gson
import com.qnmd.a51mh.vz022p.R
import com.solrifen.media.movecartoons.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL
import java.net.URLEncoder

object Api {
    /** Asks base url + path off the main thread; calls back on it with the JSON as [clazz], or null. */
    fun <T> get(path: String, clazz: Class<T>, params: HashMap<String, String>, callback: (T?) -> Unit): Job? =
        GlobalScope.launch(Dispatchers.Main) {
            val query = params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
            val url = MyApp.app.getString(R.string.api_base_url) + path + "?" + query
            callback(withContext(Dispatchers.IO) {
                runCatching { Gson().fromJson(URL(url).readText(), clazz) }.getOrNull()
            })
        }
}
