/*
 * Binds one ephemeris event into a card row of a FastAdapter list, and turns time spans into
 * localized plural text. On each bind, bindEventView fills the name, date, time and description
 * from SolarLunarEventFormatter. It tints the text and indicators by how near the event is to now,
 * and paints a gradient picked from the event's altitude. It then fills the notes line with a
 * countdown or a tide reading, chosen by the activity's current page. The checkbox mirrors the
 * selection held by the activity's eventsView and writes changes back to it, so binding a non-null
 * event needs an activity whose eventsView is set.
 */
package app.calendar.scroll

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.items.AbstractItem

import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.SolarLunarEventFormatter
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants

import app.util.StringFormatter

import app.common.DateTimeFormats

import app.camera.DateUtils

import app.calendar.TimeUtils

import app.ephemeris.EphemerisEventBase
import app.ephemeris.SkyColors
import app.ephemeris.SolarState

import app.overlay.ShootState

import kotlin.jvm.Transient
import kotlin.math.abs

class EventItem : AbstractItem<EventItem.EventViewHolder>() {
    /**
     * The event shown by this row; while it is null, binding does nothing beyond the base class.
     */
    var event: EphemerisEventBase? = null

    /**
     * Marked transient, so the JVM field is skipped by Java serialization.
     */
    @Transient
    var activity: MainActivity? = null

    /**
     * Icons are kept on the item rather than the holder, and a bind assigns them only when
     * getEventIcons supplies a non-null entry at that index.
     */
    private var topIcon: Drawable? = null
    private var bottomIcon: Drawable? = null

    override fun bindView(
        holder: EventViewHolder,
        payloads: List<Any>,
    ) {
        // Routes FastAdapter's bind into bindEventView, which also calls the base bindView.
        bindEventView(holder, payloads)
    }

    /**
     * Reads event.timeMillis, activity and activity.eventsView with !!, so each must be non-null
     * once event is set.
     */
    open fun bindEventView(
        vh: EventViewHolder,
        payloads: List<Any>,
    ) {
        run {
            super.bindView(vh, payloads)
            val context = VelnoTraApp.appContext

            if (event != null) {
                vh.name.text = SolarLunarEventFormatter.getEventName(context, event!!)

                vh.date.text = SolarLunarEventFormatter.formatEventTime(context, event!!)
                vh.time.text = SolarLunarEventFormatter.formatEventTimeOrRange(context, event!!)

                vh.description.text = SolarLunarEventFormatter.formatEventText(context, event!!)

                // Entry 0 becomes the top icon and entry 1 the bottom icon; a null array or a
                // shorter array sets nothing.
                val icons = SolarLunarEventFormatter.getEventIcons(context, event!!)
                if (icons != null) {
                    if (icons.size >= 1 && icons[0] != null) {
                        topIcon = icons[0]
                    }
                    if (icons.size >= 2 && icons[1] != null) {
                        bottomIcon = icons[1]
                    }
                }

                // Distance from now in hours, clamped to 1 below; for example, an event 30 minutes
                // away gives 1,800,000 / 3,600,000 = 0.5, and one 3 hours away is clamped to 1.0.
                var t = abs(event!!.timeMillis!! - TimeUtils.currentTimeMillis()) / 3600000.0 // in hours

                if (t > 1) {
                    t = 1.0
                }

                val activeColor = R.color.active_value
                // Both colours use the same factor t, so every event an hour or more away, past or
                // future, gets the same fixed blend.
                val color =
                    SkyColors.blendColors(
                        ContextCompat.getColor(context, activeColor),
                        ContextCompat.getColor(context, R.color.value),
                        t,
                    )
                // The same factor blends the active colour toward transparent for the two
                // indicator bars.
                val titleColor =
                    SkyColors.blendColors(
                        ContextCompat.getColor(context, activeColor),
                        ContextCompat.getColor(context, android.R.color.transparent),
                        t,
                    )

                vh.time.setTextColor(color)
                vh.name.setTextColor(color)
                vh.indicator1.setBackgroundColor(titleColor)
                vh.indicator2.setBackgroundColor(titleColor)

                // Clearing first drops the recycled holder's previous drawable before the new
                // gradient is set.
                vh.image.setImageDrawable(null)

                val auroraColor = app.ephemeris.SkyColors.auroraColor(event!!.altitude)

                // A top-left to bottom-right gradient from the altitude colour to that colour
                // hue-shifted by 1.
                vh.image.setImageDrawable(
                    GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(auroraColor, app.ephemeris.SkyColors.shiftHue(auroraColor, 1)),
                    ),
                )

                // Each icon button is hidden with GONE when there is no icon, so it takes no space
                // in the card.
                if (bottomIcon != null) {
                    vh.riseSetButton.setImageDrawable(bottomIcon)
                    vh.riseSetButton.visibility = View.VISIBLE
                } else {
                    vh.riseSetButton.visibility = View.GONE
                }

                if (topIcon != null) {
                    vh.iconButton.setImageDrawable(topIcon)
                    vh.iconButton.visibility = View.VISIBLE
                } else {
                    vh.iconButton.visibility = View.GONE
                }

                // page 0 shows a countdown, page 1 the tide level
                when (activity!!.currentPage) {
                    0 -> {
                        bindCountdown(
                            context,
                            vh,
                            new = TimeUtils.isRunning(), // the time follows the clock: the countdown counts from now
                        )
                    }

                    1 -> {
                        bindTideText(context, vh)
                    }

                    else -> {
                        // clear notes
                        vh.notes.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        // Pages other than 0 and 1 leave the notes line empty.
                        vh.notes.text = ""
                    }
                }

                // The old listener is removed and the state set before the new listener is
                // attached, so binding fires neither the previous item's listener nor this one.
                vh.checkBox.setOnCheckedChangeListener(null)
                // Selection state lives in eventsView, not in the item, so a recycled holder shows
                // the right state for whichever event it now holds.
                val checked =
                    activity!!
                        .eventsView!!
                        .isSelected(event!!)
                vh.checkBox.isChecked = checked
                // A toggle updates the selection in eventsView, then asks it to scroll to this
                // event, passing the new checked state.
                vh
                    .checkBox
                    .setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            activity!!
                                .eventsView!!
                                .selectEvent(event!!)
                        } else {
                            activity!!
                                .eventsView!!
                                .deselectEvent(event!!)
                        }
                        activity!!
                            .eventsView!!
                            .scrollToEvent(event!!, isChecked)
                    }
            }
        }
    }

    /**
     * Layout inflated for each card; EventViewHolder expects its root to be a FrameLayout.
     */
    override val layoutRes: Int
        get() = R.layout.event_card

    override fun getViewHolder(v: View): EventViewHolder {
        return EventViewHolder(v)
    }

    /**
     * FastAdapter view-type id that keeps holders of this item apart from other item types.
     */
    override val type: Int
        get() = ViewIdConstants.event_item_id

    /**
     * Returns this so it can be chained with withEvent while building the item.
     */
    fun withActivity(activity: MainActivity?): EventItem {
        this.activity = activity
        return this
    }

    fun withEvent(event: EphemerisEventBase?): EventItem {
        this.event = event
        return this
    }

    /**
     * Looks each child view up once, when the holder is created, so rebinding does no findViewById
     * calls.
     */
    class EventViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        val image: ImageView = itemView.findViewById(ViewIdConstants.item_image)
        val name: TextView = itemView.findViewById(ViewIdConstants.item_name)
        val description: TextView = itemView.findViewById(ViewIdConstants.item_description)
        val notes: TextView = itemView.findViewById(ViewIdConstants.item_notes)
        val time: TextView = itemView.findViewById(ViewIdConstants.item_time)
        val date: TextView = itemView.findViewById(ViewIdConstants.item_date)
        val checkBox: CheckBox = itemView.findViewById(ViewIdConstants.item_button_check)
        val iconButton: ImageButton = itemView.findViewById(ViewIdConstants.item_icon)
        val riseSetButton: ImageButton = itemView.findViewById(ViewIdConstants.item_icon_riseset)
        val indicator1: View = itemView.findViewById(ViewIdConstants.item_indicator1)
        val indicator2: View = itemView.findViewById(ViewIdConstants.item_indicator2)
        private val root: FrameLayout

        init {
            // The cast throws ClassCastException if the card layout's root is not a FrameLayout.
            root = itemView as FrameLayout
        }
    }

    companion object DurationFormatter {
        /**
         * Picks the largest unit whose count is above zero: days with hours, then hours with
         * minutes, then whole minutes rounded by seconds. It returns null when the day, hour and
         * minute counts are all zero or less.
         */
        fun formatDuration(
            context: Context,
            milliseconds: Long,
        ): String? {
            val days = DateTimeFormats.millisToDays(milliseconds)
            val hours = DateTimeFormats.millisToHours(milliseconds)

            if (days > 0) {
                return formatDaysHours(context, days, hours)
            }

            val minutes = DateTimeFormats.millisToMinutes(milliseconds)
            if (hours > 0) {
                return formatHoursMinutes(context, hours, minutes)
            }

            if (minutes > 0) {
                val seconds = DateTimeFormats.millisToSeconds(milliseconds)
                return formatMinutesRounded(context, minutes, seconds)
            }

            return null
        }

        /**
         * Same order as formatDuration, but the last case prints minutes and seconds, so it never
         * returns null, even for a zero duration.
         */
        fun formatDurationPrecise(
            context: Context,
            milliseconds: Long,
        ): String {
            val days = DateTimeFormats.millisToDays(milliseconds)
            val hours = DateTimeFormats.millisToHours(milliseconds)

            if (days > 0) {
                return formatDaysHours(context, days, hours)
            }

            val minutes = DateTimeFormats.millisToMinutes(milliseconds)
            if (hours > 0) {
                return formatHoursMinutes(context, hours, minutes)
            }

            val seconds = DateTimeFormats.millisToSeconds(milliseconds)
            return formatMinutesSeconds(context, minutes, seconds)
        }

        private fun formatDaysHours(
            context: Context,
            days: Int,
            hours: Int,
        ): String {
            val resources = context.resources
            val sb = StringBuilder()

            // Singular, plural and 2-3-4 form ids are all passed so PluralText can pick the
            // wording that fits the count.
            PluralText.appendPlural(
                sb,
                resources!!,
                days,
                StringResourceIds.text_unit_day,
                StringResourceIds.text_unit_days,
                StringResourceIds.text_unit_days_2_3_4,
            )

            PluralText.appendPlural(
                sb,
                resources,
                hours,
                StringResourceIds.text_unit_hour,
                StringResourceIds.text_unit_hours,
                StringResourceIds.text_unit_hours_2_3_4,
            )

            // trim drops any whitespace left at either end by the appended parts.
            return sb.toString().trim()
        }

        private fun formatHoursMinutes(
            context: Context,
            hours: Int,
            minutes: Int,
        ): String {
            val resources = context.resources
            val sb = StringBuilder()

            PluralText.appendPlural(
                sb,
                resources!!,
                hours,
                StringResourceIds.text_unit_hour,
                StringResourceIds.text_unit_hours,
                StringResourceIds.text_unit_hours_2_3_4,
            )

            PluralText.appendPlural(
                sb,
                resources,
                minutes,
                StringResourceIds.text_unit_minute,
                StringResourceIds.text_unit_minutes,
                StringResourceIds.text_unit_minutes_2_3_4,
            )

            return sb.toString().trim()
        }

        private fun formatMinutesRounded(
            context: Context,
            minutes: Int,
            seconds: Int,
        ): String {
            val resources = context.resources
            val sb = StringBuilder()

            // Rounds up only when seconds are above 30; for example, minutes 4 with seconds 45
            // prints 5, and with seconds 30 prints 4.
            val roundedMinutes = if (seconds > 30) {
                minutes + 1
            } else {
                minutes
            }

            PluralText.appendPlural(
                sb,
                resources!!,
                roundedMinutes,
                StringResourceIds.text_unit_minute,
                StringResourceIds.text_unit_minutes,
                StringResourceIds.text_unit_minutes_2_3_4,
            )

            return sb.toString().trim()
        }

        private fun formatMinutesSeconds(
            context: Context,
            minutes: Int,
            seconds: Int,
        ): String {
            val resources = context.resources
            val sb = StringBuilder()

            PluralText.appendPlural(
                sb,
                resources!!,
                minutes,
                StringResourceIds.text_unit_minute,
                StringResourceIds.text_unit_minutes,
                StringResourceIds.text_unit_minutes_2_3_4,
            )

            PluralText.appendPlural(
                sb,
                resources,
                seconds,
                StringResourceIds.text_unit_second,
                StringResourceIds.text_unit_second,
                StringResourceIds.text_unit_seconds_2_3_4,
            )

            return sb.toString().trim()
        }
    }

    /**
     * Writes the tide height at the event time, plus an up or down trend arrow, into the notes
     * line.
     */
    private fun bindTideText(
        context: Context,
        holder: EventViewHolder,
    ) {
        // Resets text, icon and alpha first, so an early return leaves no tide value from a
        // recycled holder.
        holder.notes.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        holder.notes.text = ""
        holder.notes.alpha = 1f

        val state = SolarState
        // Without a searcher or a target for the current mode, the notes line stays empty.
        if (state.searcher == null) {
            return
        }
        val target = ShootState.targetForMode ?: return
        // The event time is turned into a calendar in TimeUtils' time zone before the site lookup.
        val eventCal = DateUtils.toCalendar(event!!.timeMillis!!, TimeUtils.timeZoneID)!!
        val site = state.getSiteInfo(target, eventCal)
        if (site != null) {
            val s =
                if (java.lang.Double.isNaN(site.offset)) {
                    context.getString(StringResourceIds.text_unknown_value)
                } else {
                    // The offset is scaled by 1000 before formatAltitude formats it with the
                    // activity's unit names.
                    StringUtils.formatAltitude(MainActivity.unitNames, site.offset * 1000)
                }
            holder.notes.text = s
            // Icon based on trend
            val icon =
                ContextCompat.getDrawable(
                    context,
                    if (site.rising) {
                        R.drawable.label_tide_current_up
                    } else {
                        R.drawable.label_tide_current_down
                    },
                )!!
            // setCompoundDrawables uses the bounds set here, so the arrow is drawn at half its
            // intrinsic size.
            icon.setBounds(0, 0, icon.intrinsicWidth / 2, icon.intrinsicHeight / 2)
            holder.notes.setCompoundDrawables(null, null, icon, null)
        }
    }

    /**
     * Shows how far the event is from now, in the notes line.
     */
    private fun bindCountdown(
        context: Context,
        holder: EventViewHolder,
        new: Boolean,
    ) {
        holder.notes.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        holder.notes.text = ""
        holder.notes.alpha = 1f
        // delta is positive for a future event and negative for a past one.
        val delta =
            event!!.timeMillis!! -
                (if (new) {
                    TimeUtils.currentCalendar()
                } else {
                    TimeUtils.currentCalendar()
                }).timeInMillis
        val duration = formatDuration(context, abs(delta))

        if (new) {
            // Within one minute either way (under 60,000 ms) a fixed label is shown instead of a
            // duration.
            if (abs(delta) < 60000) {
                holder.notes.text = context.getString(StringResourceIds.text_event_right_now)
            } else {
                // For example, an event 90 minutes ahead gives delta 5,400,000, so concat_after is
                // filled with formatDuration's text for that span.
                holder.notes.text =
                    StringFormatter.format(
                        context.getString(
                            if (delta > 0) {
                                StringResourceIds.concat_after
                            } else {
                                StringResourceIds.concat_before
                            },
                        ),
                        duration,
                    )
            }
        } else {
            // Here the near-now label is symbol_current rather than the right-now text; farther
            // events get the same after/before text as above.
            if (abs(delta) < 60000) {
                holder.notes.text = context.getString(StringResourceIds.symbol_current)
            } else {
                holder.notes.text =
                    StringFormatter.format(
                        context.getString(
                            if (delta > 0) {
                                StringResourceIds.concat_after
                            } else {
                                StringResourceIds.concat_before
                            },
                        ),
                        duration,
                    )
            }
        }
    }
}
