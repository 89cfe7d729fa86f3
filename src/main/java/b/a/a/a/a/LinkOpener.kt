/*
 * Starts a VIEW intent for the parsed link string.
 */
package b.a.a.a.a

import android.content.Context
import android.content.Intent
import android.net.Uri

object LinkOpener {
    fun open(context: Context, link: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
