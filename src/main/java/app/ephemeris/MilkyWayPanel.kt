/*
 * Builds and refreshes a panel showing the Milky Way's visibility window from TransitCache. It
 * shows rise and set times with their duration, the current azimuth and altitude, and the azimuth
 * and altitude ranges. inflate2 must run first. It keeps the activity, inflates the layout and
 * binds click handlers whose lambdas read TransitCache only when tapped, so they use whatever the
 * cache holds at that moment. updateView copies the cache into the view, switching between the
 * data rows and a not-visible message. It does nothing until inflate2 has created the view.
 */
package app.ephemeris

import android.view.View
import android.widget.TextView
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import app.calendar.CalendarController
import app.camera.DateUtils

class MilkyWayPanel {
    /**
     * Kept so the label function can resolve text when a click handler fires.
     */
    private var activity: MainActivity? = null
    private var view: View? = null
    /**
     * Returns at once if inflate2 has not run. Each call rereads every field from TransitCache.
     */
    fun updateView() {
        val view = view ?: return

        // 获取核心天象缓存数据
        val cache = TransitCache
        // Both times must be non-null for the data branch. If either is null, the message branch
        // runs instead.
        val riseTime = cache.riseTime
        val setTime = cache.setTime

        val tvNotVisible = view.findViewById<TextView>(ViewIdConstants.milkyway_not_visible)
        val rowStartAz = view.findViewById<View>(ViewIdConstants.row1)
        val rowEndAz = view.findViewById<View>(ViewIdConstants.row2)
        val hintAz = view.findViewById<View>(ViewIdConstants.hint_height)

        val tvStartAz = view.findViewById<TextView>(ViewIdConstants.text_azimuth)
        val tvEndAz = view.findViewById<TextView>(ViewIdConstants.text_elevation)
        val tvStartTimeDay = view.findViewById<TextView>(ViewIdConstants.text_time_range_start_day)
        val tvEndTimeDay = view.findViewById<TextView>(ViewIdConstants.text_time_range_end_day)
        val hintStartAz = view.findViewById<View>(ViewIdConstants.text_azimuth_range_separator2)
        val hintEndAz = view.findViewById<View>(ViewIdConstants.text_elevation_range_separator2)

        val tvAzRangeStart = view.findViewById<TextView>(ViewIdConstants.text_azimuth_range_start)
        val tvAzRangeEnd = view.findViewById<TextView>(ViewIdConstants.text_azimuth_range_end)
        val tvAltRangeStart = view.findViewById<TextView>(ViewIdConstants.text_elevation_range_start)
        val tvAltRangeEnd = view.findViewById<TextView>(ViewIdConstants.text_elevation_range_end)

        if (riseTime != null && setTime != null) {
            tvNotVisible.visibility = View.GONE
            tvNotVisible.isSelected = false
            rowStartAz.visibility = View.VISIBLE
            rowEndAz.visibility = View.VISIBLE
            hintAz.visibility = View.VISIBLE

            // The current calendar time is the reference for the day hints, the five-minute
            // highlight and the check whether the centre is visible now.
            val centerTime = CalendarController.currentCalendar().timeInMillis

            // 更新升起/落下时间
            var timeStr = ShootingControls.formatTimeRange(centerTime, riseTime, tvStartTimeDay)
            // The start field is highlighted when the rise is within five minutes of centerTime.
            MapFragment.setTimeRange(
                view,
                ViewIdConstants.text_time_range_start,
                timeStr,
                DateUtils.isWithinFiveMinutes(riseTime, centerTime)
            )

            // The set time gets the same formatting and highlight rule, reusing timeStr.
            timeStr = ShootingControls.formatTimeRange(centerTime, setTime, tvEndTimeDay)
            MapFragment.setTimeRange(
                view,
                ViewIdConstants.text_time_range_end,
                timeStr,
                DateUtils.isWithinFiveMinutes(setTime, centerTime)
            )

            // The duration is setTime minus riseTime in milliseconds. A rise at 22:00 and a set at
            // 04:30 the next day give 23,400,000 ms.
            val duration = StringUtils.formatDuration(setTime - riseTime)
            view.findViewById<TextView>(ViewIdConstants.text_time_range_duration).text = duration

            // 更新中心点位
            tvStartAz.text = StringUtils.formatDegrees(cache.entry.azimuth)
            tvEndAz.text = StringUtils.formatSignedDegrees(cache.entry.altitude)

            // The centre azimuth and altitude show only while centerTime lies in the rise–set
            // window. Their rows stay visible either way.
            val isVisibleNow = DateUtils.isInRange(riseTime, setTime, centerTime)
            val visibility = if (isVisibleNow) View.VISIBLE else View.GONE
            tvStartAz.visibility = visibility
            hintStartAz.visibility = visibility
            tvEndAz.visibility = visibility
            hintEndAz.visibility = visibility

            // 更新包络范围参数
            tvAzRangeStart.text = StringUtils.formatDegrees(cache.firstAngle)
            // The range values are filled whenever both times exist, whether or not the centre is
            // visible now.
            tvAzRangeEnd.text = StringUtils.formatDegrees(cache.secondAngle)
            tvAltRangeStart.text = StringUtils.formatSignedDegrees(cache.minValue)
            tvAltRangeEnd.text = StringUtils.formatSignedDegrees(cache.maxValue)
        } else {
            // 处理常年可见 (永不落) 或不可见
            val isPerpetual = cache.noResult
            // When noResult is true, the never-set text is shown. When it is false or null, the
            // invisible text is shown.
            if (isPerpetual != null) {
                if (isPerpetual) {
                    tvNotVisible.text = view.context.getString(StringResourceIds.text_sun_never_set)
                } else {
                    tvNotVisible.text = view.context.getString(StringResourceIds.text_milky_way_invisible)
                }
            } else {
                tvNotVisible.text = view.context.getString(StringResourceIds.text_milky_way_invisible)
            }

            tvNotVisible.visibility = View.VISIBLE
            tvNotVisible.isSelected = true
            rowStartAz.visibility = View.GONE
            rowEndAz.visibility = View.GONE
            hintAz.visibility = View.GONE
        }
    }

    /**
     * This must run before updateView or getView. A null activity throws at the !!. The layout is
     * inflated without a parent.
     */
    fun inflate2(activity: MainActivity?) {
        this.activity = activity
        val inflater = activity!!.layoutInflater
        view = inflater.inflate(LayoutRes.ephemeris_milkyway, null)

        // This reads this.activity when a handler calls it, after the assignment above.
        fun getMilkyWayCenterLabel(): Any {
            return PluralText.getLabel(this.activity!!, StringResourceIds.text_milkyway_center)
        }

        // The handlers below bind to this local non-null copy of the inflated view.
        val view = view ?: return

        // --- 1. 中心点位交互 ---
        ShootingControls.bindAzimuthElevationLongClick(
            view,
            ViewIdConstants.milkyway_text,
            { TransitCache.entry.azimuth },
            { TransitCache.entry.altitude },
            ::getMilkyWayCenterLabel
        )

        // --- 2. 仰角范围交互 ---
        // 中心点
        ShootingControls.bindElevationClicks(
            view,
            ::getMilkyWayCenterLabel,
            ViewIdConstants.text_elevation,
            { TransitCache.entry.altitude },
            null
        )
        // Start
        ShootingControls.bindElevationClicks(
            view,
            ::getMilkyWayCenterLabel,
            ViewIdConstants.text_elevation_range_start,
            { TransitCache.minValue },
            null
        )
        // End
        ShootingControls.bindElevationClicks(
            view,
            ::getMilkyWayCenterLabel,
            ViewIdConstants.text_elevation_range_end,
            { TransitCache.maxValue },
            null
        )

        // --- 3. 方位角范围交互 ---
        // 中心点
        ShootingControls.bindAzimuthClicks(
            view,
            ::getMilkyWayCenterLabel,
            ViewIdConstants.text_azimuth,
            { TransitCache.entry.azimuth },
            null
        )
        // Start
        ShootingControls.bindAzimuthClicks(
            view,
            ::getMilkyWayCenterLabel,
            ViewIdConstants.text_azimuth_range_start,
            { TransitCache.firstAngle },
            null
        )
        // End
        ShootingControls.bindAzimuthClicks(
            view,
            ::getMilkyWayCenterLabel,
            ViewIdConstants.text_azimuth_range_end,
            { TransitCache.secondAngle },
            null
        )

        // --- 4. 时段交互 ---
        ShootingControls.bindTimeRangeClicks(
            view,
            ViewIdConstants.text_time_range_start,
            { TransitCache.riseTime },
            { TransitCache.setTime }, true
        )
        // Both time fields get the rise and set lambdas. The last argument is true for the start
        // field and false for the end field.
        ShootingControls.bindTimeRangeClicks(
            view,
            ViewIdConstants.text_time_range_end,
            { TransitCache.riseTime },
            { TransitCache.setTime }, false
        )
    }

    /**
     * Returns null until inflate2 has run.
     */
    fun getView(): View? {
        return view
    }
}
