package app.calendar.adapter

import app.calendar.scroll.EventItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/** The events view's rows, one EventItem per sky event, that the infinite calendar list loads day by day. */
typealias DayAdapter = ItemAdapter<EventItem>
