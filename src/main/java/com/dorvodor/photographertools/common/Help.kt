/*
 * Supplies the help screen's home page link, an extra custom layout and the full help text.
 * getContentText assembles the text from resources in a fixed order. It starts with the summary, a
 * numbered list of tools and a numbered list of ephemeris pages, followed by the feature sections
 * and support. Next comes either a translator credit for a recognised language or a translation
 * notice, and the credits close it.
 */
package com.dorvodor.photographertools.common

import android.os.Bundle
import android.view.ViewGroup
import app.ephemeris.EphemerisType
import app.util.StringFormatter
import java.util.Locale

class Help : HelpActivity() {

    override fun getHomePageUrl(): String {
        return getString(R.string.url_home_page)
    }

    /**
     * Matches by prefix on the language code, so "fr" returns true and "en" returns false; any
     * code that begins with one of these pairs counts.
     */
    fun isTranslatedLanguage(language: String): Boolean {
        return language.startsWith("ca")
            || language.startsWith("da")
            || language.startsWith("de")
            || language.startsWith("es")
            || language.startsWith("fr")
            || language.startsWith("it")
            || language.startsWith("ko")
            || language.startsWith("nl")
            || language.startsWith("pl")
            || language.startsWith("ru")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val custom = findViewById<ViewGroup>(R.id.custom)
        // Passing the container as root attaches the inflated custom_help layout inside it.
        this.getLayoutInflater().inflate(R.layout.custom_help, custom)
    }

    override fun getContentText(): CharSequence {
        val builder = StringBuilder()
        builder.append(getString(R.string.help_content_summary))
        builder.append("\n\n")
        builder.append(getString(R.string.help_content_tools))
        builder.append("\n")

        val toolLables = resources.getStringArray(R.array.tools)
        val toolHelps = resources.getStringArray(R.array.tool_helps)

        // The loop runs over the help entries, so the tools array needs at least as many labels as
        // tool_helps, or indexing toolLables throws; extra labels are ignored. Each line reads "1.
        // label", then the separator resource, then the help.
        for (i in toolHelps.indices) {
            builder.append(i + 1)
            builder.append(". ").append(toolLables[i])
            builder.append(getString(R.string.separator_colon))
            builder.append(toolHelps[i])
            builder.append("\n")
        }

        builder.append("\n")
        builder.append(getString(R.string.help_content_ephemeris))
        builder.append("\n")

        // Both lists follow the declaration order of EphemerisType.entries, so names and helps
        // stay paired, and numbering starts again at 1.
        val pageNames = EphemerisType.entries.map { resources.getString(it.pagesRes) }.toTypedArray()
        val pageHelps = EphemerisType.entries.map { resources.getString(it.helpRes) }.toTypedArray()

        for (i in pageNames.indices) {
            builder.append(i + 1)
            builder.append(". " + pageNames[i])
            builder.append(getString(R.string.separator_colon))
            builder.append(pageHelps[i])
            builder.append("\n")
        }

        builder.append("\n")

        builder.append(getString(R.string.help_content_viewfinder))
        builder.append("\n\n")
        builder.append(getString(R.string.help_content_usage))
        builder.append("\n\n")

        builder.append(getString(R.string.help_content_map))
        builder.append("\n\n")
        builder.append(getString(R.string.help_content_plan))
        builder.append("\n\n")
        builder.append(getString(R.string.help_content_marker))
        builder.append("\n\n")
        builder.append(getString(R.string.help_content_share))
        builder.append("\n\n")
        builder.append(getString(R.string.help_content_tutorial))
        builder.append("\n\n")

        builder.append(getString(R.string.help_content_support))
        builder.append("\n\n")
        // The bare language code, without country, decides which closing note is shown.
        val lang = Locale.getDefault().language
        if (isTranslatedLanguage(lang)) {
            // The credit's placeholder is filled with the default locale's display name.
            builder.append(StringFormatter.format(getString(R.string.help_content_translator_credit), Locale.getDefault().displayName))
            builder.append("\n\n")
        }
        else {
            builder.append(getString(R.string.message_translation_error))
            builder.append("\n\n")
        }

        // The credits end the text with no trailing newline.
        builder.append(getString(R.string.credits_translation)).append("\n\n").append(getString(R.string.credits))

        return builder.toString()
    }
}
