/*
 * Provides text and locale checks. Script tests scan strings for Han characters or for characters
 * from CJK and punctuation blocks. Locale tests read the default Locale on every call, so they
 * follow runtime locale changes. localeVariants builds lookup keys ordered from least to most
 * specific.
 */
package app.locale

import java.util.Locale

object LanguageDetector {
    /**
     * Steps by code point, not by Char, so a supplementary character stored as a surrogate pair is
     * classified as one character.
     */
    fun containsHan(str: String): Boolean {
        var i = 0
        while (i < str.length) {
            val codepoint = str.codePointAt(i)
            i += Character.charCount(codepoint)
            val script = Character.UnicodeScript.of(codepoint)
            if (script == Character.UnicodeScript.HAN) {
                return true
            }
        }
        return false
    }

    fun isChinaCountry(): Boolean {
        // Checks the region of the default locale, not its language, so a Chinese-language locale
        // with another region returns false.
        return "CN" == Locale.getDefault().country
    }

    fun isChineseLanguage(): Boolean {
        return "zh" == Locale.getDefault().language
    }

    /**
     * Returns true on the first match, and punctuation counts. For example, "Hello—world" returns
     * true because the em dash is in General Punctuation.
     */
    fun containsCjk(text: String): Boolean {
        for (pos in 0 until text.length) {
            val c = text[pos]
            // Punctuation
            if (isPunctuationChar(c)) {
                return true
            }
            // Han
            if (isCjkChar(c)) {
                return true
            }
        }
        return false
    }

    /**
     * Classifies by Unicode block for a single UTF-16 Char.
     */
    fun isCjkChar(c: Char): Boolean {
        val unicodeBlock = Character.UnicodeBlock.of(c)
        return (unicodeBlock === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || unicodeBlock === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || unicodeBlock === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || unicodeBlock === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C
                || unicodeBlock === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D
                || unicodeBlock === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || unicodeBlock === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT)
    }

    /**
     * Covers general punctuation as well as CJK-specific forms, so ordinary Latin dashes and
     * quotes match too.
     */
    fun isPunctuationChar(c: Char): Boolean {
        val unicodeBlock = Character.UnicodeBlock.of(c)
        return (unicodeBlock === Character.UnicodeBlock.GENERAL_PUNCTUATION
                || unicodeBlock === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || unicodeBlock === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || unicodeBlock === Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS || unicodeBlock === Character.UnicodeBlock.VERTICAL_FORMS)
    }

    fun isRussianLanguage(): Boolean {
        return "ru" == Locale.getDefault().language
    }

    fun localeVariants(locale: Locale): List<String> {
        // Always three entries, starting with an empty one. For Locale("pt", "BR") the list is "",
        // "pt", "pt-BR".
        return listOf("", locale.language, locale.language + "-" + locale.country)
    }
}
