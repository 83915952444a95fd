/*
 * Represents one row in a FastAdapter list of offline files. Each row is fed either from a file on
 * disk through withFile or from a DownloadInfo record through withInfo. bindView fills in the
 * name, a description, and a progress donut with a start button; payloads passed on a partial
 * refresh limit which of these parts are rebound. getDescription and getImage turn the download
 * state into text and an icon resource. For finished files, getDescription classifies the file by
 * name and length and may store the length and date it finds in the item's fields.
 */
package com.dorvodor.photographertools.common.downloadlib

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.lzyzsd.circleprogress.DonutProgress
import com.mikepenz.fastadapter.items.AbstractItem
import com.solriza.photo.entity.DownloadInfo
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.solriza.downloadlib.download.DownloadState
import graphics.DrawableFactory
import java.io.File

open class OfflineFileItem: AbstractItem<OfflineFileItem.ViewHolder>() {
    var name: String? = null
    /**
     * -1 marks an unknown length; while it holds, getDescription looks the file up on disk.
     */
    var fileLength: Long = -1
    var modifiedDate: Long = 0
    var info: DownloadInfo? = null
    var description: CharSequence? = null

    /**
     * Id that FastAdapter uses to tell this row type apart from others.
     */
    override val type: Int
        get() = ViewIdConstants.file_item

    override val layoutRes: Int
        get() = R.layout.offline_file_item

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val context = holder.itemView.context

        // An empty payload list means a full bind. Otherwise the payloads are joined, so ["state",
        // "progress"] becomes "state|progress" and only the description and image parts run again.
        val concats: String? = if (payloads.isNotEmpty()) {
            concats(payloads) as String
        } else {
            null
        }

        holder.view.background = DrawableFactory.createBackground(context,
                ResourcesCompat.getColor(context.resources, R.color.grey_60, context.theme), false)

        if (concats == null || concats.contains("name")) {
            // The download label takes precedence over any file name.
            if (info != null) {
                name = info!!.label
            }
            // The text is compared first so that an unchanged name is not set again.
            if (name != holder.name.text.toString()) {
                holder.name.text = name
            }
        }

        if (concats == null || concats.contains("state")) {
            description = getDescription(holder.view)
            if (description != null) {
                // An empty description hides the field, so a finished file of unknown kind shows
                // only its name.
                if (description!!.isNotEmpty()) {
                    if (description != holder.description.text.toString()) {
                        holder.description.text = description
                    }
                    if (holder.description.visibility != View.VISIBLE) {
                        holder.description.visibility = View.VISIBLE
                    }
                } else {
                    holder.description.text = null
                    holder.description.visibility = View.GONE
                }
            } else {
                holder.description.text = null
                holder.description.visibility = View.GONE
            }
        }

        if (concats == null || concats.contains("state") || concats.contains("progress")) {
            val image = getImage(holder.view)
            // -1 hides both the donut and the button. Any other value is a drawable, which
            // getImage returns only when info is set, so info!! holds here.
            if (image == -1) {
                holder.progress.visibility = View.GONE
                holder.start.visibility = View.GONE
            } else {
                holder.start.visibility = View.VISIBLE
                holder.progress.visibility = View.VISIBLE
                holder.start.setImageResource(image)
                holder.progress.progress = info!!.progress
            }
        }

    }

    /**
     * Expects at least one payload; bindView checks for an empty list before calling.
     */
    fun concats(payloads: List<Any>): Any? {
        val builder = StringBuilder(payloads[0].toString())
        val size = payloads.size
        for (i in 1 until size) {
            builder.append("|")
            builder.append(payloads[i])
        }
        return builder.toString()
    }

    /**
     * Waiting or started downloads show the pause image, stopped or failed ones show the play
     * image, and finished or absent ones show none.
     */
    fun getImage(v: View): Int {
        if (info == null) {
            return -1
        }

        // state is an integer converted through DownloadState.valueOf; getDescription compares the
        // same field with an ordinal.
        when (DownloadState.valueOf(info!!.state)) {
            DownloadState.WAITING -> {
                return R.drawable.label_pause
            }
            DownloadState.STARTED -> {
                return R.drawable.label_pause
            }
            DownloadState.FINISHED -> {
                return -1
            }
            DownloadState.ERROR -> {
                return R.drawable.label_play
            }
            DownloadState.STOPPED -> {
                return R.drawable.label_play
            }
        }
    }

    /**
     * Returns an empty string rather than null when there is nothing to show.
     */
    fun getDescription(v: View): String {
        if (info == null || info!!.state == DownloadState.FINISHED.ordinal) {
            var isHgt = false
            var isMineZo = false
            if (info != null) {
                // The disk lookup runs only while the length is unknown. For .hgt files it stores
                // the length and date, so later binds skip it; an lpa file leaves the length at -1
                // and is looked up again on each call.
                if (fileLength == -1L) {
                    val sdPath = File(info!!.sdPath).path
                    val fileName = sdPath + File.separator + info!!.label
                    val file = File(fileName)
                    if (file.exists() && file.name.endsWith(".hgt")) {
                        fileLength = file.length()
                        modifiedDate = file.lastModified()
                        isHgt = true
                    } else if (file.exists() && file.name.startsWith("lpa", true)) {
                        isMineZo = true
                    }
                }
            }

            // The name checks apply even without info, so an item built by withFile is classified
            // here too.
            if (name?.endsWith(".hgt") == true) {
                isHgt = true
            } else if (name?.contains("lpa") == true) {
                isMineZo = true
            }

            // A .hgt name whose length stayed -1, or matches neither size, gets the corrupted
            // text.
            if (isHgt) {
                // SRTM tiles hold 1201x1201 (90m) or 3601x3601 (30m) samples of 2 bytes
                if (fileLength == 2884802L) {
                    return v.context.getString(StringResourceIds.text_90m_srtm)
                } else if (fileLength == 25934402L) {
                    return v.context.getString(StringResourceIds.text_30m_srtm)
                } else {
                    return v.context.getString(StringResourceIds.text_file_corrupted)
                }
            } else if (isMineZo) {
                return v.context.getString(StringResourceIds.text_light_pollution_atlas)
            } else {
                return ""
            }
        }
        // Reached only for unfinished downloads: waiting and started read as downloading, while
        // error and stopped read as paused.
        return when (DownloadState.valueOf(info!!.state)) {
            DownloadState.WAITING -> {
                v.context.getString(StringResourceIds.text_downloading)
            }
            DownloadState.STARTED -> {
                v.context.getString(StringResourceIds.text_downloading)
            }
            DownloadState.FINISHED -> {
                v.context.getString(StringResourceIds.text_paused)
            }
            DownloadState.ERROR -> {
                v.context.getString(StringResourceIds.text_paused)
            }
            DownloadState.STOPPED -> {
                v.context.getString(StringResourceIds.text_paused)
            }
        }
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * Takes the length and date from the file, so getDescription needs no disk lookup for this
     * item.
     */
    fun withFile(file: File): OfflineFileItem {
        name = file.name
        fileLength = file.length()
        modifiedDate = file.lastModified()
        return this
    }

    /**
     * Leaves fileLength at -1, so a finished download is measured on disk the first time it is
     * described.
     */
    fun withInfo(info: DownloadInfo): OfflineFileItem {
        this.info = info
        name = info.label
        return this
    }

    /**
     * Looks up the four child views once per holder, so later binds reuse them.
     */
    class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var name: TextView = itemView.findViewById<View>(ViewIdConstants.text_name) as TextView
        var description: TextView = itemView.findViewById<View>(ViewIdConstants.text_description) as TextView
        var progress: DonutProgress = itemView.findViewById<View>(ViewIdConstants.progress) as DonutProgress
        var start: ImageView = itemView.findViewById<View>(ViewIdConstants.button_start) as ImageView
    }
}
