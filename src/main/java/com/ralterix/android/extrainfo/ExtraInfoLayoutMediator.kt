/*
 * Fetches a list of titled entries over HTTP on the IO dispatcher, then renders each one as a
 * clickable TextView in the layout. The layout stays hidden unless at least one entry with a title
 * arrives.
 */
package com.ralterix.android.extrainfo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fills [layout] with the app's filing lines (ICP record and the like), one TextView each, read as
 * JSON {"list":[{"title":..,"link":..}]} from http://authority/pathWithQuery. Tapping a line hands
 * its item to onLicenseClicked. Nothing is shown when the address is unset or does not answer.
 */
class ExtraInfoLayoutMediator(private val layout: ViewGroup) {

    data class ExtraInfoItem(val title: String? = null, val link: String? = null)

    private data class ExtraInfo(val list: List<ExtraInfoItem>? = null)

    fun attach(
        coroutineScope: CoroutineScope,
        authority: String?,
        pathWithQuery: String?,
        onLicenseClicked: (ExtraInfoItem) -> Unit
    ) {
        /**
         * Hidden first, so a failed fetch leaves nothing on screen.
         */
        layout.visibility = View.GONE
        if (authority.isNullOrBlank()) return
        /**
         * The view work after withContext runs on this scope's dispatcher, so the scope has to run
         * on the main thread.
         */
        coroutineScope.launch {
            val items = withContext(Dispatchers.IO) {
                runCatching {
                    // pathWithQuery is appended with no separator, so it has to carry its own
                    // leading '/'; null appends nothing.
                    val connection = URL("http://$authority${pathWithQuery.orEmpty()}").openConnection() as HttpURLConnection
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    try {
                        // An error status makes inputStream throw, and an empty body parses to
                        // null; runCatching turns both into an empty list.
                        Gson().fromJson(connection.inputStream.reader().readText(), ExtraInfo::class.java)?.list
                    } finally {
                        connection.disconnect()
                    }
                }.getOrNull().orEmpty().filter { !it.title.isNullOrBlank() }
            }
            // Returning here keeps the layout hidden along with any children from an earlier
            // attach.
            if (items.isEmpty()) return@launch
            // Clears earlier lines so a repeated attach does not duplicate them.
            layout.removeAllViews()
            for (item in items) {
                layout.addView(TextView(layout.context).apply {
                    text = item.title
                    setOnClickListener { onLicenseClicked(item) }
                })
            }
            layout.visibility = View.VISIBLE
        }
    }
}
