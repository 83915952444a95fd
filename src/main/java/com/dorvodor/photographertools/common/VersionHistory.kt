/*
 * Shows a help screen listing release notes, newest release first. Each note is loaded from a
 * string resource, unescaped and trimmed. A trailing separator is removed from the note and then
 * appended once. The separator is chosen from the language code, which comes from the "language"
 * preference or the default locale. The screen uses a toolbar with an up arrow that acts as back.
 */
package com.dorvodor.photographertools.common

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import java.util.Locale

class VersionHistory : HelpActivity(R.layout.help, StringResourceIds.menu_version_history) {

    /**
     * The note is trimmed and a trailing trimmed lb is removed before replaceText runs. If the
     * removed text or the replaced text is empty the result is "". Otherwise the untrimmed lb is
     * appended once, so the separator is not doubled.
     */
    private fun buildVersionNote(note: Int, lb: String) : String {
        val fullNote = unescapeSource(getString(note)).trim()

        val noteWithoutBreaks =
            if (fullNote.endsWith(lb.trim())) fullNote.substring(0, fullNote.length - lb.trim().length)
            else fullNote

        val escapedNote = replaceText(noteWithoutBreaks, lb)

        return if (noteWithoutBreaks.isEmpty() || escapedNote.isEmpty()) "" else (escapedNote + lb)
    }

    override fun getContentText(): CharSequence {
        // The language code is used here only to choose the separator lb.
        val lastLanguage = getLanguageCode()

        val matchesLanguage = lastLanguage.contains("") || lastLanguage.contains("")
        val lb = if (matchesLanguage) "" else ""

        // Theme index 3 counts only while MainActivity is ready. In that case the Android-only
        // 10.6.0 note and its leading newline are left out.
        val isDarkTheme = MainActivity.isActivityReady() && MainActivity.getInstance().themeIndex == 3


        // Each release is a version heading followed by its first note, and releases are separated
        // by a blank line. Extra notes for the same release follow after a single newline. The
        // 10.5.4 note uses "!" as its separator instead of lb.
        return "10.8.5\n${buildVersionNote(StringResourceIds.version_android_10_8_5, lb)}" +
                "\n\n10.8.4\n${buildVersionNote(StringResourceIds.version_android_10_8_4, lb)}" +
                "\n${buildVersionNote(StringResourceIds.version_android_10_8_4_ios_10_7_12, lb)}" +
                "\n\n10.8.3\n${buildVersionNote(StringResourceIds.version_android_10_8_3, lb)}" +
                "\n${buildVersionNote(StringResourceIds.version_android_10_8_3_ios_10_7_11, lb)}" +
                "\n\n10.8.2\n${buildVersionNote(StringResourceIds.version_android_10_8_2, lb)}" +
                "\n\n10.8.1\n${buildVersionNote(StringResourceIds.version_android_10_8_1, lb)}" +
                "\n\n10.8.0\n${buildVersionNote(StringResourceIds.version_android_10_8_0, lb)}" +
                "\n${buildVersionNote(StringResourceIds.version_android_10_8_0_ios_10_7_8, lb)}" +
                "\n\n10.7.7\n${buildVersionNote(StringResourceIds.version_android_10_7_7, lb)}" +
                "\n${buildVersionNote(StringResourceIds.version_android_10_7_6, lb)}" +
                "\n\n10.7.6\n${buildVersionNote(StringResourceIds.version_android_10_7_6_ios_10_7_7, lb)}" +
                "\n\n10.7.5\n${buildVersionNote(StringResourceIds.version_android_10_7_5, lb)}" +
                "\n\n10.7.4\n${buildVersionNote(StringResourceIds.version_android_10_7_4_ios_10_7_6, lb)}" +
                "\n${buildVersionNote(StringResourceIds.version_android_10_7_4, lb)}" +
                "\n\n10.7.3\n${buildVersionNote(StringResourceIds.version_android_10_7_3_ios_10_7_3, lb)}" +
                "\n${buildVersionNote(StringResourceIds.version_android_10_7_3, lb)}" +
                "\n\n10.7.2\n${buildVersionNote(StringResourceIds.version_android_10_7_2_ios_10_7_2, lb)}" +
                "\n${buildVersionNote(StringResourceIds.version_android_10_7_2, lb)}" +
                "\n\n10.7.1\n${buildVersionNote(StringResourceIds.version_android_10_7_1_ios_10_7_1, lb)}" +
                "\n\n10.7.0\n${buildVersionNote(StringResourceIds.version_android_10_7_0_ios_10_7_0, lb)}" +
                "\n\n10.6.4\n${buildVersionNote(StringResourceIds.version_android_10_6_4, lb)}" +
                "\n\n10.6.3\n${buildVersionNote(StringResourceIds.version_android_10_6_3, lb)}" +
                "\n${buildVersionNote(StringResourceIds.version_android_10_6_3_ios_10_6_4, lb)}" +
                "\n\n10.6.2\n${buildVersionNote(StringResourceIds.version_android_10_6_2_ios_10_6_3, lb)}" +
                "\n${buildVersionNote(StringResourceIds.version_android_10_6_2, lb)}" +
                "\n\n10.6.1\n${buildVersionNote(StringResourceIds.version_android_10_6_1_ios_10_6_2, lb)}" +
                "\n${buildVersionNote(StringResourceIds.version_android_10_6_1, lb)}" +
                "\n\n10.6.0\n${buildVersionNote(StringResourceIds.version_android_10_6_0_ios_10_6_0, lb)}" +
                "${if (isDarkTheme) "" else "\n"}${if (isDarkTheme) "" else buildVersionNote(StringResourceIds.version_android_10_6_0, lb)}" +
                "\n\n10.5.6\n${buildVersionNote(StringResourceIds.version_android_10_5_6_ios_10_5_6, lb)}" +
                "\n\n10.5.5\n${buildVersionNote(StringResourceIds.version_android_10_5_5, lb)}" +
                "\n${buildVersionNote(StringResourceIds.version_android_10_5_5_ios_10_5_5, lb)}" +
                "\n\n10.5.4\n${buildVersionNote(StringResourceIds.version_android_10_5_4_ios_10_5_3, "!")}" +
                "\n\n10.5.3\n${buildVersionNote(StringResourceIds.version_android_10_5_3_ios_10_5_2, lb)}" +
                "\n\n10.5.2\n${buildVersionNote(StringResourceIds.version_android_10_5_2, lb)}" +
                "\n${buildVersionNote(StringResourceIds.version_android_10_5_2_ios_10_5_0, lb)}" +
                "\n\n10.5.1\n${buildVersionNote(StringResourceIds.version_android_10_5_1, lb)}" +
                "\n${buildVersionNote(StringResourceIds.version_android_10_5_1_mapbox, lb)}" +
                "\n\n10.5.0\n${buildVersionNote(StringResourceIds.version_android_10_5_0_ios_10_5_0, lb)}" +
                "\n\n"
    }

    override fun getHomePageUrl(): String = getString(StringResourceIds.url_home_page)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appToolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar becomes the action bar before the up arrow is enabled. Tapping the arrow
        // arrives as android.R.id.home in onOptionsItemSelected.
        setSupportActionBar(appToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items return false and are left to the default menu handling.
        if (item!!.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    /**
     * Uses the "language" preference when it is not blank, otherwise Locale.getDefault().
     * Underscores become hyphens and everything from "-#" onward is dropped, e.g. "sr_RS_#Latn"
     * becomes "sr-RS-#Latn" and then "sr-RS".
     */
    fun getLanguageCode(): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)

        val defaultLanguage = preferences.getString("language", "")

        val lastLanguage = if (!defaultLanguage!!.trim().isEmpty()) defaultLanguage else Locale.getDefault().toString()

        var code = lastLanguage.replace("_", "-")

        val listBegin = code.indexOf("-#")
        if (listBegin != -1) {
            code = code.substring(0, listBegin)
        }

        return code
    }

    companion object StringHelper {
        /**
         * Turns \" into a double quote, \' into an apostrophe and a backslash before a newline
         * into a plain newline. Null gives "".
         */
        private fun unescapeSource(str: String?): String {
            return if (str != null) {
                val step1 = str.replace("\\\"", "\"")
                val step2 = step1.replace("\\'", "'")
                step2.replace("\\\n", "\n")
            } else {
                ""
            }
        }

        /**
         * Null text gives "". Otherwise the replacement is applied to every occurrence of lb.
         */
        private fun replaceText(text: String?, lb: String): String {
            return if (text == null) {
                ""
            } else {
                "" + text.replace(lb, lb + "") }
        }
    }
}
