/*
 * Builds the general settings screen and wires each preference to its handler. The language list
 * is built at runtime from AppHelper.LOCALES with native names and a smaller second line in the
 * current locale. Entries past index 15 carry an asterisk, and LanguageChangeListener shows a
 * notice when one of them is picked. The first-day-of-week list is filled with three weekday
 * labels. Click handlers in the companion object reset hints or preferences and start backup or
 * restore. Outside ephemeris mode, five general preferences are removed from the screen.
 */
package com.dorvodor.photographertools.common

import android.app.Activity
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.ListPreference
import android.preference.Preference
import android.preference.PreferenceFragment
import android.preference.PreferenceGroup
import android.text.TextUtils
import com.solriza.photo.StringUtils
import app.common.AppHelper
import app.common.DateTimeFormats
import app.common.Dialogs
import app.common.FileUtils
import app.common.PreferenceSummaries
import app.common.ToastHelper
import app.velnotra.data.PlanRepository
import app.util.StringFormatter
import java.util.Calendar
import java.util.Locale

class SettingsFragment : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = activity
        addPreferencesFromResource(SettingsIds.settings_general)

        (findPreference("unit") as CheckBoxPreference).setOnPreferenceChangeListener { preference: Preference, o: Any? -> onUnitChanged(preference, o) }

        val languagePref = findPreference("language")
        if (languagePref is ListPreference) {

            val languages = AppHelper.LOCALES
            AppHelper.LOCALES[15].toString().endsWith("TW")

            // These parallel arrays keep labels and stored values at the same index as LOCALES,
            // which LanguageChangeListener relies on to map a chosen value back to its position.
            val languageNames = arrayOfNulls<CharSequence>(languages.size)
            val languageValues = arrayOfNulls<CharSequence>(languages.size)

            for (i in languages.indices) {
                val l = AppHelper.LOCALES[i]
                // A null locale becomes the automatic option.
                if (l == null) {
                    languageNames[i] = resources.getString(StringResourceIds.text_auto)
                    languageValues[i] = ""
                } else {
                    // Both Chinese variants get fixed native labels, with the localized language
                    // name below at 60% size.
                    if (l == Locale.SIMPLIFIED_CHINESE) {
                        languageNames[i] = "简体中文"
                        val locLang = resources.getString(StringResourceIds.language_simplified_chinese)
                        languageNames[i] = TextUtils.concat("简体中文", "\n", StringUtils.relativeSize(locLang, 0.6f))
                    } else if (l == Locale.TRADITIONAL_CHINESE) {
                        languageNames[i] = "繁體中文"
                        val locLang = resources.getString(StringResourceIds.language_traditional_chinese)
                        languageNames[i] = TextUtils.concat("繁體中文", "\n", StringUtils.relativeSize(locLang, 0.6f))
                    } else {
                        val locName = l.getDisplayName(l)
                        languageNames[i] = locName
                        // The asterisk marks the same indices above 15 that trigger the notice in
                        // LanguageChangeListener.
                        val suffix = if (i > 15) " *" else ""
                        languageNames[i] = TextUtils.concat(locName, suffix, "\n", StringUtils.relativeSize(l.getDisplayName(), 0.6f))
                    }
                    // The stored value is Locale.toString(), for example "de_DE" for German in
                    // Germany.
                    languageValues[i] = l.toString()
                }
            }

            languagePref.entries = languageNames
            languagePref.entryValues = languageValues

            AirplaneSettingsHelper.setupListPreference(this, "language")
            AirplaneSettingsHelper.setupListPreference(this, "dateFormat")
            AirplaneSettingsHelper.setupListPreference(this, "timeFormat")

            // The listener gets the value array so it can find the index of the new selection.
            languagePref.onPreferenceChangeListener = LanguageChangeListener(languageValues, context)
        }

        val dayPref = findPreference("firstDayOfWeek")
        if (dayPref is ListPreference) {
            // On a lenient Calendar, DAY_OF_WEEK 1 is Sunday and 2 is Monday, while 0 rolls back
            // to the preceding Saturday, so the labels match stored values "0", "1" and "2".
            val labels = arrayOfNulls<CharSequence>(3)
            val cal = Calendar.getInstance()
            cal.set(Calendar.DAY_OF_WEEK, 0)
            val cal2 = Calendar.getInstance()
            cal2.set(Calendar.DAY_OF_WEEK, 1)
            val cal3 = Calendar.getInstance()
            cal3.set(Calendar.DAY_OF_WEEK, 2)

            labels[0] = DateTimeFormats.formatWeekdayName(cal).toString()
            labels[1] = DateTimeFormats.formatWeekdayName(cal2).toString()
            labels[2] = DateTimeFormats.formatWeekdayName(cal3).toString()
            dayPref.entries = labels
            dayPref.entryValues = arrayOf("0", "1", "2")

            AirplaneSettingsHelper.setupListPreference(this, "firstDayOfWeek")
        }

        val coachResetPref = findPreference("coachReset")
        if (coachResetPref != null) {
            coachResetPref.setSummary(context.getString(StringResourceIds.pref_coach_reset_summary))
            // The summary changes to the done text after a click, so the user can see the hints
            // were cleared.
            coachResetPref.setOnPreferenceClickListener { preference: Preference -> onCoachResetClicked(context, coachResetPref, preference) }
        }

        val resetPref = findPreference("reset")
        if (resetPref != null) {
            resetPref.setSummary(context.getString(StringResourceIds.pref_reset_summary))
            // Clearing preferences is followed by restarting the app, so the rebuilt screen reads
            // the defaults.
            resetPref.setOnPreferenceClickListener { preference: Preference -> onResetClicked(resetPref, context, preference) }
        }

        findPreference("backup")?.setOnPreferenceClickListener { preference: Preference -> onBackupClicked(context, preference) }
        findPreference("restore")?.setOnPreferenceClickListener { preference: Preference -> onRestoreClicked(context, preference) }

        if (!MainActivity.isEphemerisMode) {
            // The cast throws if the category key is absent, and each removal needs its preference
            // to be present in that group.
            val category = findPreference("categoryGeneral") as PreferenceGroup
            category.removePreference(findPreference("showTimezone"))
            category.removePreference(findPreference("dateFormat"))
            category.removePreference(findPreference("timeFormat"))
            category.removePreference(findPreference("showNextPreviousButtons"))
            category.removePreference(findPreference("showTabs"))
        }
    }


    companion object {
        /**
         * Applies the new checkbox value at once; returning true lets the preference store it.
         */
        private fun onUnitChanged(preference: Preference, o: Any?): Boolean {
            StringUtils.setMetric(o as Boolean)
            return true
        }

        private fun onCoachResetClicked(context: Activity, coachResetPref: Preference, preference: Preference): Boolean {
            MainActivity.clearCoachHints(context)
            coachResetPref.setSummary(context.getString(StringResourceIds.pref_coach_reset_summary_done))
            return true
        }

        private fun onResetClicked(resetPref: Preference, context: Activity, preference: Preference): Boolean {
            MainActivity.instance.clearPreferences()
            resetPref.setSummary(context.getString(StringResourceIds.pref_coach_reset_summary_done))
            MainActivity.instance.restartApp()
            return true
        }

        /**
         * A dialog with the quoted, resolved path appears only when createBackup returns a path;
         * otherwise the click shows nothing.
         */
        private fun onBackupClicked(context: Activity, preference: Preference): Boolean {
            val filepath = PlanRepository.createBackup(context)

            if (filepath != null) {
                Dialogs.showTitledMessage(context, StringResourceIds.text_backup,
                        StringFormatter.format(context.getString(StringResourceIds.message_backup), StringFormatter.format(context.getString(StringResourceIds.text_quotes), FileUtils.resolveStoragePath(context, filepath)), context.getString(StringResourceIds.message_backup_followup)),
                        StringResourceIds.button_ok)
            }

            return true
        }

        private fun onRestoreClicked(context: Activity, preference: Preference): Boolean {
            PlanRepository.showRestoreDialog(context)
            return true
        }
    }

    /**
     * Shows a notice when an asterisked language is chosen, then refreshes the list summary.
     */
    class LanguageChangeListener(private val sequences:Array<CharSequence?>,
                                 private val activity: Activity?) : Preference.OnPreferenceChangeListener {
        /**
         * Returns the first matching index, or 0 when the value is not found, which never triggers
         * the notice.
         */
        private fun indexOfValue(values: Array<CharSequence?>, o:Any?): Int {
            for ((i,v) in values.withIndex())
            {
                if (v == o) return i
            }
            return 0
        }
        override fun onPreferenceChange(preference: Preference, newValue:Any): Boolean {
            val index = indexOfValue(sequences, newValue)
            // Indices above 15 are the entries given an asterisk in onCreate.
            if (index > 15) {
                ToastHelper.showMessage(activity!!, activity.getString(StringResourceIds.message_language))
            }

            // Returning true after updating the summary lets the new value be saved.
            PreferenceSummaries.updateListSummary(preference as ListPreference, newValue)

            return true
        }
    }
}
