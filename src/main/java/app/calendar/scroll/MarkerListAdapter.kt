/*
 * Shows markers in a list with checkable rows, built on MarkerListAdapter2 with the two-line icon
 * layout. getRowView lets the base class build the row and then adds the rendered marker icon and
 * a second line with the author and the update time, both in the accent colour. Admins see the
 * time with seconds and others see only the local date. In action mode, approve passes each
 * checked marker to AdminTools.setMarkerAuthor and shows the stack trace of any reported
 * exception. Select all checks every position.
 */
package app.calendar.scroll

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.ActionMode
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.calendar.CalendarController
import app.common.DateTimeFormats
import app.common.ToastHelper
import app.parse.AdminTools
import app.parse.ParseUtils
import app.util.StringFormatter
import com.solriza.photo.entity.Marker
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

/**
 * Gives the base class the two-line icon row layout and text1 as its main text view.
 */
abstract class MarkerListAdapter(
    state: Bundle?,
    context: Context,
    listAllMarker: List<Marker>
) : MarkerListAdapter2(
    state,
    context,
    R.layout.list_item_two_lines_icon,
    android.R.id.text1,
    listAllMarker
) {
    /**
     * The full stack trace is shown as an error toast, and a null exception shows nothing.
     */
    private fun showStackTrace(ex: Exception?) {
        ex?.let {
            val stackTrace = Log.getStackTraceString(it)
            ToastHelper.showError(context, stackTrace)
        }
    }

    override fun getRowView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getRowView(position, convertView, parent)
        val marker = getItem(position) as Marker?

        val icon = view!!.findViewById<ImageView>(ViewIdConstants.icon)
        // The author/date line is written into text2, the row's second line.
        val text1 = view.findViewById<TextView>(android.R.id.text2)
        val resources = context.resources
        val noteCalendar = CalendarController.getCalendar()
        // For a null item, the row stays as the base class built it.
        if (marker != null) {
            val markerIcon =
                MarkerUtils.renderMarkerBitmap(context, marker, false, false, false)
            icon.setImageDrawable(BitmapDrawable(resources, markerIcon))

            val author = ParseUtils.getLocalizedName(
                context,
                marker.author ?: ""
            )
            val color = ResourcesCompat.getColor(
                context.resources,
                R.color.material_drawer_accent,
                context.theme
            )
            // The calendar's time is set to the marker's updatedAt before either format call reads
            // it.
            noteCalendar.timeInMillis = marker.updatedAt
            val time = if (ParseUtils.isAdmin()) {
                DateTimeFormats.formatDateTimeWithSeconds(context, noteCalendar)
            } else {
                DateTimeFormats.formatLocalDate(context, noteCalendar)
            }

            val text =
                StringFormatter.format(
                    context.getString(StringResourceIds.message_marker_author_with_date),
                    author,
                    time.toString()
                )

            val ssb = SpannableStringBuilder(text)

            // Find where the author and the date are in the text
            val cityStart = text.indexOf(author, 0, false)
            val timeStart = text.indexOf(time.toString(), 0, false)

            ssb.setSpan(
                ForegroundColorSpan(color), cityStart, cityStart + author.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                ForegroundColorSpan(color), timeStart, timeStart + time.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            text1.text = ssb
            text1.visibility = View.VISIBLE
        }

        return view
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIdConstants.menu_approve -> {
                // Checked keys are positions held as Longs. Each one is looked up and sent for
                // approval, and the callback's value goes to showStackTrace.
                for (key in getCheckedItems2()) {
                    val marker = getItem(key.toInt())!! as Marker

                    AdminTools.setMarkerAuthor(
                        marker
                    ) {
                        showStackTrace(it)
                    }
                }
                // Action mode closes after all approval calls have been issued.
                mode.finish()
            }
            ViewIdConstants.menu_select_all -> {
                // Action mode stays open after selecting all, so the user can pick another action.
                for (i in 0 until count) {
                    setItemChecked(i.toLong(), true)
                }
            }
        }

        // Both handled actions still fall through to the base class.
        return super.onActionItemClicked(mode, item)
    }
}
