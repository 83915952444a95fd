/*
 * Lets the user look up flights by number or by airline, then pick one whose route is fetched as
 * KML and imported. Typing in the input starts an airline suggestion lookup on a background
 * coroutine, and choosing a suggestion puts its ICAO code in the field. The search button
 * classifies the text and runs a flight search on IO. It then parses the returned slash-separated
 * lines into Flight rows and records the query among the recent tags. Tapping a listed flight
 * fetches its route KML, passes it to the importer and closes with RESULT_OK on success.
 */
package com.dorvodor.photographertools.common.aerospace

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.ActionBar

import com.dorvodor.photographertools.common.R

import com.dorvodor.photographertools.common.BaseActivity
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.aerospace.flight.Airline

import adapter.FlightAdapter

import flight.Airlines
import flight.Flight
import flight.FlightNumbers
import flight.WeatherFields

import app.camera.DateUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.gujun.android.taggroup.TagGroup

import ui.ActivityHelper

import app.util.StringFormatter

class FlightSearchActivity : BaseActivity() {
    private lateinit var autoCompleteAirline: AutoCompleteTextView
    private lateinit var btnSearch: ImageButton
    private lateinit var tvMessage: TextView
    private lateinit var listViewFlights: ListView
    private lateinit var progressBar: ProgressBar
    private lateinit var tagsRecent: TagGroup
    /**
     * Set just before a chosen airline's ICAO code is inserted. The text watcher consumes it once,
     * so that single change does not start a new suggestion lookup.
     */
    private var suppressSearch = false

    fun setActionBarTitle(actionBar: ActionBar) {
        // A missing EXTRA_TITLE extra leaves the title null.
        actionBar.title = intent.getStringExtra("EXTRA_TITLE")
    }

    override fun onBackPressed() {
        // Leaving by back, or by the home arrow through onOptionsItemSelected, reports
        // RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.flight_search)
        setSupportActionBar(findViewById(R.id.toolbar))

        ActivityHelper().attachTo(this).start()


        supportActionBar?.let { actionBar ->
            setActionBarTitle(actionBar)
            intent.getStringExtra("EXTRA_SUB_TITLE")?.let {
                actionBar.subtitle = it
            }
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        autoCompleteAirline = findViewById(R.id.text_flight_number)
        btnSearch = findViewById(R.id.icon_search)
        tvMessage = findViewById(R.id.text_message)
        listViewFlights = findViewById(R.id.list_flights)
        progressBar = findViewById(R.id.progress)
        tagsRecent = findViewById(R.id.tags_recent)

        // 初始化最近搜尋
        if (FlightNumbers.recentSearches().isNotEmpty()) {
            // The tag group is shown only when recent searches exist; otherwise it is GONE and
            // takes no space.
            tagsRecent.setTags(FlightNumbers.recentSearches())
            tagsRecent.visibility = View.VISIBLE
        } else {
            tagsRecent.visibility = View.GONE
        }

        tagsRecent.setOnTagClickListener { tag ->
            // 當使用者點擊 Tag 時，自動把它填入上方的搜尋框
            autoCompleteAirline.text.clear()
            // Inserting the tag text fires the text watcher, so it also starts an airline
            // suggestion lookup for the tag.
            autoCompleteAirline.text.insert(0, tag)
        }

        // 長按 Tag 區域可以清除所有記錄
        tagsRecent.setOnLongClickListener {
            // Clears the shared recent list in place, then redraws the now empty group before
            // hiding it.
            FlightNumbers.recentSearches().clear()
            tagsRecent.setTags(FlightNumbers.recentSearches())
            tagsRecent.visibility = View.GONE
            true
        }

        setupAirlineInput()

        // 按下鍵盤上的 Enter 也要觸發搜尋
        autoCompleteAirline.setOnEditorActionListener { _, _, _ ->
            btnSearch.performClick()
            true
        }

        // 點擊搜尋按鈕
        btnSearch.setOnClickListener {
            // Uppercased so that classification, the search and the recent tag all receive the
            // same form of the code, whatever case was typed.
            var input = autoCompleteAirline.text.toString().uppercase()

            //先分類一次，確認到底是哪種格式
            val type = FlightNumbers.classify(input)

            // Class 1 is searched as typed, and classes 2 and 3 are first converted by
            // toSearchCode. Values below 1 are also searched as typed.
            when (type) {
                1 -> {
                    searchFlightNumber(input)
                }
                2, 3 -> {
                    val searchCode = FlightNumbers.toSearchCode(input)
                    searchFlightNumber(searchCode)
                }
                else -> {
                    // 大於 3 的分類不進行搜尋
                    if (type < 1) {
                        searchFlightNumber(input)
                    }
                }
            }
        }

        listViewFlights.setOnItemClickListener { _, _, position, _ ->
            val flight = listViewFlights.adapter.getItem(position) as Flight

            // 確保路由(route)存在才載入
            if (flight.route != null) {
                // Loading disables the input and the search button until the KML download returns.
                setLoading(true)

                // The fetch runs on IO; clearing the loading state and the import switch back to
                // Main.
                CoroutineScope(Dispatchers.IO).launch {
                    // 下載航線 KML
                    val service = WeatherFields()
                    val kmlContent = service.fetchKml(flight.route)

                    withContext(Dispatchers.Main) {
                        setLoading(false)

                        // 匯入 KML
                        val success = MainActivity.importer().importFile(
                            activity = this@FlightSearchActivity,
                            fileName = "${flight.number}.kml",
                            content = kmlContent
                        )

                        // On a failed import the activity stays open with the list intact.
                        if (success) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow finishes through onBackPressed, and super is still called afterwards.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A one- or two-letter query tries IATA or ICAO prefixes, and a three-letter query tries ICAO
     * prefixes. Any non-empty hit is returned at once. Otherwise, and for longer queries, name and
     * alias prefixes are used. For example, "AB" returns airlines whose IATA or ICAO code starts
     * with AB, and falls back to names or aliases starting with AB only if none match.
     */
    private fun findAirlines(f: String): List<Airline> {
        val airlines = Airlines.all()
        if (f.length in 1..2) {
            val findIata = airlines.filter { it.iata.startsWith(f, ignoreCase = true) || it.icao.startsWith(f, ignoreCase = true)}
            if (findIata.isNotEmpty()) {
                return findIata
            }
        }
        if (f.length == 3) {
            val findIcao = airlines.filter { it.icao.startsWith(f, ignoreCase = true) }
            if (findIcao.isNotEmpty()) {
                return findIcao
            }
        }

        return airlines.filter { it.name.startsWith(f, ignoreCase = true) || it.alias.startsWith(f, ignoreCase = true) }
    }

    /**
     * Moves the query to the front of the shared recent list and drops any earlier copy, so each
     * code appears once. At most eight entries are kept: with eight stored and a new code added,
     * the list grows to nine and index 8 onward is cleared, removing the oldest.
     */
    private fun addRecentTag(flightNumber: String) {
        val upper = flightNumber.uppercase()

        FlightNumbers.recentSearches().remove(upper)
        FlightNumbers.recentSearches().add(0, upper)

        if (FlightNumbers.recentSearches().size > 8) {
            FlightNumbers.recentSearches().subList(8, FlightNumbers.recentSearches().size).clear()
        }

        tagsRecent.setTags(FlightNumbers.recentSearches())
        tagsRecent.visibility = View.VISIBLE
    }

    private fun setupAirlineInput() {
        // Threshold 1 lets the dropdown open after a single typed character.
        autoCompleteAirline.setThreshold(1)
        autoCompleteAirline.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            if (position < autoCompleteAirline.adapter.count) {
                val item = (autoCompleteAirline.adapter.getItem(position)) as Airline
                // clear() fires the watcher with empty text, which returns early. The flag is set
                // only after that, so the insert that follows is the change that gets skipped.
                autoCompleteAirline.text.clear()
                suppressSearch = true
                autoCompleteAirline.text.insert(0, item.icao)
            }
        }

        autoCompleteAirline.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (suppressSearch) {
                    suppressSearch = false
                    return
                }
                // Empty text, as after clearing, never starts a lookup.
                if (s.isNullOrEmpty()) return

                searchAirlines(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // 搜尋航班號碼
    private fun searchFlightNumber(f: String) {
        // The header names the query while the request runs. It is then replaced by an error, a
        // no-result message or the count of found flights.
        setLoading(true)
        val headerTemplate = getString(R.string.message_search_flight_number)
        val header = StringFormatter.format(headerTemplate, f)
        showMessage(header)

        CoroutineScope(Dispatchers.IO).launch {
            val service = WeatherFields()
            // An error takes precedence over any returned lines.
            val (flightNumbers, error) = service.searchFlights(f)

            withContext(Dispatchers.Main) {
                setLoading(false)
                if (error != null) {
                    showMessage(error)
                    listViewFlights.adapter = null
                } else if (flightNumbers.isEmpty()) {
                    val messageTemplate = getString(R.string.message_no_flight_number)
                    showMessage(StringFormatter.format(messageTemplate, f))
                    listViewFlights.adapter = null
                } else {
                    val flights = parseFlights(flightNumbers)
                    val flightAdapter = FlightAdapter(this@FlightSearchActivity, flights)
                    listViewFlights.adapter = flightAdapter
                    // The count comes from the adapter, which holds only the lines parseFlights
                    // kept, so it can be lower than the number of raw lines.
                    showMessage(StringFormatter.format(getString(R.string.message_found_flights), flightAdapter.count))
                    // Only searches that return at least one raw line are recorded as recent tags.
                    addRecentTag(f)
                }
            }
        }
    }

    // 搜尋航空公司名稱建議
    private fun searchAirlines(f: String) {
        // Each text change launches its own lookup, and whichever one finishes last sets the
        // adapter.
        CoroutineScope(Dispatchers.IO).launch {
            val airlines = findAirlines(f)
            withContext(Dispatchers.Main) {
                val autoAdapter = ArrayAdapter(
                    this@FlightSearchActivity,
                    android.R.layout.simple_dropdown_item_1line,
                    airlines
                )
                autoCompleteAirline.setAdapter(autoAdapter)
                Log.i("FlightSearchActivity", "$f -> ${autoAdapter.count} ${airlines.joinToString(", ")}")
                autoAdapter.notifyDataSetChanged()
                // The dropdown is forced open only when there are suggestions.
                if (airlines.isNotEmpty()) {
                    autoCompleteAirline.showDropDown()
                }
            }
        }
    }

    private fun showMessage(message: String) {
        tvMessage.text = message
        tvMessage.visibility = View.VISIBLE
    }

    private fun setLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        btnSearch.isEnabled = !loading
        autoCompleteAirline.isEnabled = !loading
    }

    /**
     * Each line is split on "/" and needs at least nine fields. Index 3 is the flight number and 5
     * is the date read as yyyyMMdd. Index 6 is the time with Z removed, and 7 and 8 are the origin
     * and destination codes.
     */
    private fun parseFlights(flights: List<String>): List<Flight> {
        val result = mutableListOf<Flight>()
        flights.forEach { line ->
            // 分割字串
            val parts = line.split("/")

            // 合法的欄位至少會有 9 個（索引 0~8）
            if (parts.size >= 9) {
                try {
                    val number = parts[3]
                    val dateTimeStr = parts[5]
                    val timeStr = parts[6].replace("Z", "")
                    val fromCode = parts[7]
                    val toCode = parts[8]

                    // 解析 UTC 時間
                    val year = dateTimeStr.substring(0, 4).toInt()
                    val month = dateTimeStr.substring(4, 6).toInt()
                    val day = dateTimeStr.substring(6, 8).toInt()
                    // From a time field of 0930Z, removing Z gives 0930, so hour is 9 and minute
                    // is 30.
                    val hour = timeStr.substring(0, 2).toInt()
                    val minute = timeStr.substring(2, 4).toInt()

                    val utc = DateUtils.toMillis(
                        year, month, day,
                        hour, minute, 0.0,
                        0.0,
                        0
                    )

                    // Only flights whose time is earlier than now are kept.
                    if (utc < DateUtils.now()) {
                        // The first three characters of the number are looked up as an ICAO code,
                        // and an unknown code gives a null name. A number shorter than three
                        // characters throws, and that line is skipped by the catch.
                        val airlineIcao = number.substring(0, 3)
                        val airlineName = Airlines.find(airlineIcao)?.name

                        // The whole raw line is stored as route, which is later passed to fetchKml
                        // when the flight is tapped.
                        result.add(Flight(number, airlineName, fromCode, toCode, utc, route = line))
                    }

                } catch (e: Exception) {
                    // 如果某一行解析時發生格式意外，跳過該筆資料，不影響其他筆
                    e.printStackTrace()
                }
            }
        }

        // Latest time first.
        return result.sortedByDescending { it.utc }
    }
}
