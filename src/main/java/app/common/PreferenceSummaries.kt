/*
 * Binds Android preferences to change listeners that keep each summary line in step with its
 * stored value, covering plain text, text accepted only when a validator passes, single list
 * entries, multi-select entries and masked text. Each bind function sets the summary from the
 * current value and installs a listener that refreshes it on every change. Every listener except
 * the validating one returns true, so the new value is saved. A null preference is ignored by each
 * bind function.
 */
package app.common

import android.preference.EditTextPreference
import android.preference.ListPreference
import android.preference.MultiSelectListPreference
import android.preference.Preference
import com.solriza.photo.StringUtils

object PreferenceSummaries
{
    @JvmStatic
    fun bindSummary(pref: EditTextPreference?, defaultSummary: String)
    {
        pref?.let {
            val current = it.text
            // Null, empty or whitespace-only text such as "  " shows defaultSummary instead.
            it.summary = if (current.isNullOrBlank()) defaultSummary else current
            it.setOnPreferenceChangeListener { preference: Preference, newValue: Any? ->
                summaryOnChange(defaultSummary, preference, newValue)
            }
        }
    }

    @JvmStatic
    fun bindTextWithCallback(pref: EditTextPreference?, func: (Any?) -> Boolean, defaultValue: Any)
    {
        pref?.apply {
            val currentValue = text
            // With no stored text the summary is left as it was; no default is applied at bind
            // time.
            if (!currentValue.isNullOrEmpty()) {
                summary = currentValue
            }
            setOnPreferenceChangeListener { preference: Preference, newValue: Any? ->
                onCallbackChanged(
                    func,
                    defaultValue,
                    preference,
                    newValue
                )
            }
        }
    }

    private fun summaryOnChange(defaultSummary: String, preference: Preference, newValue: Any?): Boolean
    {
        val text = newValue?.toString()
        preference.summary = if (text.isNullOrBlank()) defaultSummary else text
        return true
    }

    // A rejected value restores the default and keeps the preference from being updated
    private fun onCallbackChanged(
        func: (Any?) -> Boolean, defaultValue: Any,
        preference: Preference, newValue: Any?
    ): Boolean
    {
        val result = newValue?.toString()
        if (result.isNullOrBlank() || !func.invoke(newValue)) {
            // defaultValue must be a Double here; the cast throws ClassCastException for any other
            // type, such as an Int default.
            val def = StringUtils.formatAdaptive(defaultValue as Double).toString()
            (preference as EditTextPreference).run {
                // Setting text writes the default back into storage as well as into the summary.
                text = def
                summary = def
            }
            return false
        }
        else {
            // The accepted input is parsed and shown reformatted by StringUtils rather than as
            // typed.
            val value = StringUtils.parseDouble("" + newValue)
            (preference as EditTextPreference).summary = StringUtils.formatAdaptive(value).toString()
            return true
        }
    }

    @JvmStatic
    fun bindListPreference(preference: ListPreference?)
    {
        preference?.let {
            // The function reference fits the listener's (Preference, Any?) -> Boolean shape.
            it.setOnPreferenceChangeListener(::onListChanged)
            refreshListSummary(it)
        }
    }

    private fun onListChanged(preference: Preference, newValue: Any?): Boolean
    {
        if (preference is ListPreference) {
            updateListSummary(preference, newValue!!)
        }
        return true //allow preference to be updated in sharedPreferences
    }

    @JvmStatic
    fun bindMultiSelect(preference: MultiSelectListPreference?, defaultSummary: String)
    {
        preference?.let {
            it.setOnPreferenceChangeListener { preference: Preference, newValue: Any ->
                onMultiSelectChanged(defaultSummary, preference, newValue)
            }
            // it.values is the set stored now, so the summary is correct before any change.
            updateMultiSummary(it, it.values, defaultSummary)
        }
    }

    private fun onMultiSelectChanged(defaultSummary: String, preference: Preference, newValue: Any): Boolean
    {
        if (preference is MultiSelectListPreference) {
            updateMultiSummary(preference, newValue, defaultSummary)
        }
        return true //return true to allow preference to be updated in sharedPreferences
    }

    @JvmStatic
    fun bindMaskedSummary(preference: EditTextPreference?)
    {
        preference?.let {
            val text = it.text
            if (!text.isNullOrBlank()) {
                it.summary = maskText(text)
            }
            it.setOnPreferenceChangeListener(::onMaskedChanged)
        }
    }

    private fun onMaskedChanged(preference: Preference, newValue: Any?): Boolean
    {
        preference.summary = maskText("" + newValue)
        return true
    }

    // Examples: a 20-character text gives its first 4 characters, 8 stars and its last 5
    // characters; a 12-character text gives its first 4 characters plus 8 stars; 1 to 8 characters
    // give only the stars; an empty text gives an empty string.
    private fun maskText(text: String): String
    {
        var maskedText = "********"
        if (text.length > 16) {
            maskedText = text.substring(0, 4) + maskedText +
                    text.substring(text.length - 5, text.length)
        }
        else if (text.length > 8) {
            maskedText = text.substring(0, 4) + maskedText
        }
        else if (text.length <= 0) {
            maskedText = ""
        }
        return maskedText
    }

    // A ListPreference's summary is the pattern of String.format (ListPreference.getSummary), so
    // a "%" of an entry ("50%") is doubled to show as itself.
    private fun listSummary(entry: CharSequence?): String? = entry?.toString()?.replace("%", "%%")

    // If reading the entry throws ArrayIndexOutOfBoundsException, the first entry value is stored
    // and its entry is shown instead.
    private fun refreshListSummary(preference: ListPreference)
    {
        try {
            preference.summary = listSummary(preference.entry)
        }
        catch (e: ArrayIndexOutOfBoundsException) {
            preference.setValueIndex(0)
            preference.summary = listSummary(preference.entry)
        }
    }

    @JvmStatic
    fun updateListSummary(preference: ListPreference, value: Any)
    {
        // Matches by equality against entryValues while looping over the entries' indices; a value
        // with no match leaves the summary unchanged.
        val entryValues = preference.entryValues
        val entries = preference.entries
        if (entryValues != null) {
            for (i in entries.indices) {
                if (entryValues[i] == value) {
                    preference.summary = listSummary(entries[i])
                    break
                }
            }
        }
    }

    private fun updateMultiSummary(
        preference: MultiSelectListPreference,
        newValue: Any,
        defSummary: String
    )
    {
        val entryValues = preference.entryValues
        val entries = preference.entries
        // newValue must be a Set; the cast throws for any other type.
        val values = newValue as Set<*>
        if (entryValues != null && !values.isEmpty()) {
            val sb = StringBuilder()
            // Entries are added in list order, not in selection order. Example: with entries A, B,
            // C and B and C selected, this builds "B, C, " and then trims it to "B, C".
            for (i in entries.indices) {
                if (values.contains(entryValues[i])) {
                    sb.append(entries[i])
                    sb.append(", ")
                }
            }
            if (sb.isEmpty()) {
                // No stored value matches a current entry value, so defSummary is shown.
                preference.summary = defSummary
                return
            }
            //remove last two
            sb.deleteCharAt(sb.length - 1)
            sb.deleteCharAt(sb.length - 1)
            preference.summary = sb.toString()
        }
        else {
            // An empty selection or missing entryValues shows defSummary.
            preference.summary = defSummary
        }
    }
}
