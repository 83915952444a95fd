/*
 * Builds one Entry per URL with its target file, lists them in a RecyclerView and downloads them
 * on a single background thread in list order. The thread reports each state change through show,
 * which changes the entry and refreshes its row on the UI thread, so entry states are changed only
 * there. onDestroy sets stopped, which the thread checks before each file.
 */
package com.dorvodor.photographertools.common.downloadlib

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.NetworkUtils
import com.dorvodor.photographertools.common.BaseActivity
import com.dorvodor.photographertools.common.R
import java.io.File
import kotlin.concurrent.thread

/**
 * The download screen: fetches each of EXTRA_URLS into EXTRA_FOLDER, one after the other, and lists
 * them with their state. A file is named after the URL (its last query value, else its last path
 * segment) with EXTRA_SUFFIX. The result is RESULT_OK once a file has come.
 */
class DownloadFastAdapterActivity : BaseActivity() {
    private class Entry(val url: String, val file: File) {
        /**
         * Changed only inside show's runOnUiThread block, the same thread the adapter reads it on.
         */
        var state = State.WAITING
    }

    private enum class State { WAITING, STARTED, FINISHED, ERROR }

    private val entries = ArrayList<Entry>()
    private lateinit var list: RecyclerView
    /**
     * Written on the UI thread in onDestroy and read by the download thread, so it is volatile to
     * make the write visible there.
     */
    @Volatile
    private var stopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.file_list_recycler)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            title = intent.getStringExtra("EXTRA_TITLE")
            subtitle = intent.getStringExtra("EXTRA_SUB_TITLE")
            setDisplayHomeAsUpEnabled(true)
        }
        // Without EXTRA_FOLDER the files go to the app's private files directory.
        val folder = File(intent.getStringExtra("EXTRA_FOLDER") ?: filesDir.path)
        val suffix = intent.getStringExtra("EXTRA_SUFFIX") ?: ""
        // A missing URL list gives no entries, and the download thread ends at once.
        for (url in intent.getStringArrayListExtra("EXTRA_URLS") ?: arrayListOf()) {
            entries.add(Entry(url, File(folder, fileName(url, suffix))))
        }
        list = findViewById(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = EntryAdapter()
        // A daemon thread does not keep the process alive on its own.
        thread(isDaemon = true) { downloadAll(folder) }
    }

    private fun fileName(url: String, suffix: String): String {
        val uri = Uri.parse(url)
        // For example, a query id=7&name=area with suffix .kml gives area.kml from the last query
        // parameter's value. A URL ending in /maps/area.kml gives area.kml unchanged. A URL with
        // neither a query nor a path segment falls back to its hash code.
        val name = uri.queryParameterNames.lastOrNull()?.let { uri.getQueryParameter(it) } ?: uri.lastPathSegment ?: url.hashCode().toString()
        // The suffix is added only when the name lacks it: area becomes area.kml, but area.kml
        // stays as it is.
        return if (name.endsWith(suffix)) name else name + suffix
    }

    private fun downloadAll(folder: File) {
        // Creates the folder and any missing parents before the first file is written.
        folder.mkdirs()
        for ((index, entry) in entries.withIndex()) {
            // Checked only between files, so a download already under way finishes even after the
            // screen is closed.
            if (stopped) return
            show(index, entry, State.STARTED)
            val bytes = NetworkUtils.downloadBytes(entry.url, null)
            // A null from downloadBytes and a failed write both mark the entry as ERROR.
            val done = bytes != null && try {
                entry.file.writeBytes(bytes)
                true
            } catch (e: Exception) {
                false
            }
            show(index, entry, if (done) State.FINISHED else State.ERROR)
            // One finished file is enough for RESULT_OK, even if others fail; setResult runs on
            // the UI thread.
            if (done) runOnUiThread { setResult(Activity.RESULT_OK) }
        }
    }

    private fun show(index: Int, entry: Entry, state: State) {
        runOnUiThread {
            entry.state = state
            list.adapter?.notifyItemChanged(index)
        }
    }

    override fun onDestroy() {
        stopped = true
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private inner class EntryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun getItemCount(): Int = entries.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = entries[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = entry.file.name
            // Shows the state's name in lower case, for example finished.
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = entry.state.name.lowercase()
        }
    }
}
