/*
 * Displays the privacy statement in a toolbar screen whose layout and title can be swapped through
 * the constructor. The text comes from the overridable privacyText property. buildPrivacyText
 * assembles the statement from string resources, and MainActivity.isSettingsLoaded() decides how
 * much third-party and company text it adds. onCreate applies the stored locale before it inflates
 * and fills the view.
 */
package com.dorvodor.photographertools.common

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.util.StringFormatter
import app.common.AppHelper

open class Privacy(private val layoutRes: Int = R.layout.privacy, private val titleRes: Int = R.string.menu_privacy): AppCompatActivity() {

    companion object {
        /**
         * The result is the date, a blank line, the joined common sections, a third-party block
         * that begins with two newlines, and then the company text. When settings are loaded, the
         * block holds a heading and four entries. Otherwise it holds only the heading and the
         * first entry, and the company text is empty.
         */
        fun buildPrivacyText(context: Context): String {
            val date = context.getString(R.string.help_privacy_date)
            val common = StringFormatter.join(
                    context.getString(R.string.help_privacy),
                    context.getString(R.string.help_privacy_location),
                    context.getString(R.string.help_privacy_photos_files),
                    context.getString(R.string.help_privacy_camera),
                    context.getString(R.string.help_privacy_storage),
                    context.getString(R.string.help_privacy_registration))

            val programsLoaded = MainActivity.isSettingsLoaded()

            val thirdPartyInfo = if (programsLoaded) String.format("\n\n%s\n%s\n%s\n%s\n%s",
                    context.getString(R.string.help_privacy_third_parties),
                    context.getString(R.string.help_privacy_crashlytics),
                    context.getString(R.string.help_privacy_alipay),
                    context.getString(R.string.help_privacy_tencent_map),
                    context.getString(R.string.help_privacy_baidu_map)) else
                String.format("\n\n%s\n%s",
                        context.getString(R.string.help_privacy_third_parties),
                        context.getString(R.string.help_privacy_crashlytics))

            val company = if (MainActivity.isSettingsLoaded()) context.getString(R.string.help_privacy_company) else ""

            return date + "\n\n" + common + thirdPartyInfo + company
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val preference = PreferenceManager.getDefaultSharedPreferences(this)
        AppHelper.applyStoredLocale(this, preference, "language")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val preference = PreferenceManager.getDefaultSharedPreferences(this)

        AppHelper.applyStoredLocale(this, preference, "language")

        setContentView(layoutRes)
        setTitle(titleRes)
        // The nullable cast lets a layout without a content view skip the text instead of failing.
        val textView = findViewById(R.id.content) as TextView?
        textView?.text = privacyText
        val toolbar: Toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // Unlike the other screens, items other than home return false without passing to super.
        return false
    }

    /**
     * Subclasses override this to show different text in the same screen.
     */
    open val privacyText: String get() = buildPrivacyText(this)
}
