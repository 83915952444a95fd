/*
 * Shows each found flight as a two-line list row. ArrayAdapter inflates the built-in
 * simple_list_item_2 layout, and getView then overwrites both lines with the flight's identity,
 * its route and its departure.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.calendar.CalendarController
import app.common.DateTimeFormats
import flight.Flight

/** The flights the flight search found: number and airline, then the airports and the departure time. */
class FlightAdapter(context: Context, flights: List<Flight>) :
    ArrayAdapter<Flight>(context, android.R.layout.simple_list_item_2, android.R.id.text1, flights) {

    /**
     * The base class inflates or recycles the row, so convertView reuse stays with ArrayAdapter
     * and only the two texts are replaced here.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val flight = getItem(position)!!
        // listOfNotNull drops a missing number or airline, so a flight with only an airline shows
        // that airline alone, with no separator.
        view.findViewById<TextView>(android.R.id.text1).text = listOfNotNull(flight.number, flight.airline).joinToString("  ")
        // The departure instant is formatted in the calendar's time zone, not the device's.
        view.findViewById<TextView>(android.R.id.text2).text = "${flight.from} → ${flight.to}  " +
            DateTimeFormats.formatDateAndTime(context, flight.utc, CalendarController.timeZone)
        return view
    }
}
