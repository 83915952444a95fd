/*
 * Builds localized labels and count phrases. buildForms and getPossessiveLabel return a map from a
 * grammatical case key to text, with the empty key holding the base text. getLabel falls back to
 * the plain string for ids without extra forms. pluralCategory and pluralCategoryInt sort a count
 * into Zero, Single, Plural or Plural_234, using Russian rules when LanguageDetector reports
 * Russian and a simple rule otherwise. The format and append methods turn that category into one
 * of several caller-supplied string resources.
 */
package com.dorvodor.photographertools.common

import android.content.Context
import android.content.res.Resources
import app.locale.LanguageDetector
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import java.text.MessageFormat

object PluralText {
    /**
     * Returns null for any id outside the listed ones, and getLabel treats that null as meaning no
     * extra forms.
     */
    private fun buildForms(context: Context, stringId: Int): Map<String, String>? {
        val forms = HashMap<String, String>()
        // The empty key holds the base text, so every returned map carries the plain label
        // alongside the case forms.
        forms[""] = context.getString(stringId)

        when (stringId) {
            StringResourceIds.text_sun -> {
                forms["possession"] = context.getString(StringResourceIds.text_sun__possession)
                forms["genitive"] = context.getString(StringResourceIds.text_sun__genitive)
                forms["accusative"] = context.getString(StringResourceIds.text_sun__accusative)
                return forms
            }
            StringResourceIds.text_moon -> {
                forms["possession"] = context.getString(StringResourceIds.text_moon__possession)
                forms["genitive"] = context.getString(StringResourceIds.text_moon__genitive)
                forms["accusative"] = context.getString(StringResourceIds.text_moon__accusative)
                return forms
            }
            StringResourceIds.text_sunrise -> {
                // With no dedicated possessive resource, the form is built by inserting the base
                // text into the shared text__possession pattern; the camera, scene, rise and set
                // entries all do the same.
                forms["possession"] = MessageFormat.format(
                    context.getString(StringResourceIds.text__possession),
                    context.getString(stringId)
                )
                forms["genitive"] = context.getString(StringResourceIds.text_sunrise__genitive)
                forms["accusative"] = context.getString(StringResourceIds.text_sunrise__accusative)
                return forms
            }
            StringResourceIds.text_sunset -> {
                forms["possession"] = MessageFormat.format(
                    context.getString(StringResourceIds.text__possession),
                    context.getString(stringId)
                )
                forms["genitive"] = context.getString(StringResourceIds.text_sunset__genitive)
                forms["accusative"] = context.getString(StringResourceIds.text_sunset__accusative)
                return forms
            }
            StringResourceIds.text_moonrise -> {
                forms["possession"] = MessageFormat.format(
                    context.getString(StringResourceIds.text__possession),
                    context.getString(stringId)
                )
                forms["genitive"] = context.getString(StringResourceIds.text_moonrise__genitive)
                forms["accusative"] = context.getString(StringResourceIds.text_moonrise__accusative)
                return forms
            }
            StringResourceIds.text_moonset -> {
                forms["possession"] = MessageFormat.format(
                    context.getString(StringResourceIds.text__possession),
                    context.getString(stringId)
                )
                forms["genitive"] = context.getString(StringResourceIds.text_moonset__genitive)
                forms["accusative"] = context.getString(StringResourceIds.text_moonset__accusative)
                return forms
            }
            StringResourceIds.text_milkyway_center -> {
                forms["possession"] = context.getString(StringResourceIds.text_milkyway_center__possession)
                forms["genitive"] = context.getString(StringResourceIds.text_milkyway_center__genitive)
                forms["accusative"] = context.getString(StringResourceIds.text_milkyway_center__accusative)
                return forms
            }
            StringResourceIds.text_camera -> {
                forms["possession"] = MessageFormat.format(
                    context.getString(StringResourceIds.text__possession),
                    context.getString(stringId)
                )
                forms["genitive"] = context.getString(StringResourceIds.text_camera__genitive)
                forms["accusative"] = context.getString(StringResourceIds.text_camera__accusative)
                return forms
            }
            StringResourceIds.text_scene -> {
                forms["possession"] = MessageFormat.format(
                    context.getString(StringResourceIds.text__possession),
                    context.getString(stringId)
                )
                forms["genitive"] = context.getString(StringResourceIds.text_scene__genitive)
                forms["accusative"] = context.getString(StringResourceIds.text_scene__accusative)
                return forms
            }
        }
        return null
    }

    /**
     * Plural_234 is only produced under the Russian rules; other languages get Zero, Single or
     * Plural.
     */
    enum class PluralCategory {
        Zero,
        Single,
        Plural,
        Plural_234
    }

    /**
     * Plural category for a count; some languages use a separate form for counts ending in 2, 3 or 4.
     */
    fun pluralCategory(value: Double): PluralCategory {
        // The sign is dropped, so -3 and 3 fall in the same category.
        val v = if (value < 0.0) -value else value
        return if (LanguageDetector.isRussianLanguage()) {
            when {
                v == 0.0 -> PluralCategory.Zero
                // The 5..20 range is checked first, so 11 to 14 are Plural even though their last
                // digit is 1 to 4. The range is inclusive, so 20.5 falls outside it.
                v in 5.0..20.0 -> PluralCategory.Plural
                else -> {
                    // Only the integer part counts: 21 gives last digit 1 and Single, 4.5 gives 4
                    // and Plural_234, and 0.5 gives 0 and Plural.
                    val n = v.toInt()
                    when (n % 10) {
                        1 -> PluralCategory.Single
                        2, 3, 4 -> PluralCategory.Plural_234
                        else -> PluralCategory.Plural
                    }
                }
            }
        } else {
            when {
                v == 0.0 -> PluralCategory.Zero
                // Only exactly 1.0 is Single, so 1.5 and 2 are both Plural.
                v == 1.0 -> PluralCategory.Single
                else -> PluralCategory.Plural
            }
        }
    }

    /**
     * Integer counterpart of pluralCategory with the same rules; for example, 22 gives Plural_234,
     * 12 gives Plural and 101 gives Single.
     */
    fun pluralCategoryInt(value: Int): PluralCategory {
        val v = if (value < 0) -value else value
        return if (LanguageDetector.isRussianLanguage()) {
            when {
                v == 0 -> PluralCategory.Zero
                v in 5..20 -> PluralCategory.Plural
                else -> {
                    when (v % 10) {
                        1 -> PluralCategory.Single
                        2, 3, 4 -> PluralCategory.Plural_234
                        else -> PluralCategory.Plural
                    }
                }
            }
        } else {
            when (v) {
                0 -> PluralCategory.Zero
                1 -> PluralCategory.Single
                else -> PluralCategory.Plural
            }
        }
    }

    /**
     * An id of -1 marks a missing form. A category whose id is -1 falls back to pluralId, and if
     * pluralId is also -1 the result is an empty string. The chosen template is filled with the
     * decimal text of the value and passed with that text to highlightSuffix. Example in a
     * non-Russian locale: value 0 with zeroId -1 uses pluralId.
     */
    fun formatCount(context: Context, value: Double, zeroId: Int, singleId: Int, pluralId: Int, plural234Id: Int): CharSequence {
        val number = StringUtils.formatDecimal(value)
        val category = pluralCategory(value)
        return when {
            category == PluralCategory.Zero && zeroId != -1 ->
                StringUtils.highlightSuffix(StringFormatter.format(context.getString(zeroId), number), number)
            category == PluralCategory.Single && singleId != -1 ->
                StringUtils.highlightSuffix(StringFormatter.format(context.getString(singleId), number), number)
            category == PluralCategory.Plural_234 && plural234Id != -1 ->
                StringUtils.highlightSuffix(StringFormatter.format(context.getString(plural234Id), number), number)
            pluralId != -1 ->
                StringUtils.highlightSuffix(StringFormatter.format(context.getString(pluralId), number), number)
            else -> ""
        }
    }

    /**
     * Same selection as formatCount, but the number is formatted as a plain integer and
     * categorized with the integer rules.
     */
    fun formatIntCount(context: Context, value: Int, zeroId: Int, singleId: Int, pluralId: Int, plural234Id: Int): CharSequence {
        val number = StringUtils.formatIntegerPlain(value.toDouble())
        val category = pluralCategoryInt(value)
        return when {
            category == PluralCategory.Zero && zeroId != -1 ->
                StringUtils.highlightSuffix(StringFormatter.format(context.getString(zeroId), number), number)
            category == PluralCategory.Single && singleId != -1 ->
                StringUtils.highlightSuffix(StringFormatter.format(context.getString(singleId), number), number)
            category == PluralCategory.Plural_234 && plural234Id != -1 ->
                StringUtils.highlightSuffix(StringFormatter.format(context.getString(plural234Id), number), number)
            pluralId != -1 ->
                StringUtils.highlightSuffix(StringFormatter.format(context.getString(pluralId), number), number)
            else -> ""
        }
    }

    /**
     * Appends the number directly followed by the matching suffix resource, with no separator, and
     * a zero count appends nothing at all. The id for the chosen category is always read with
     * getString, so no -1 placeholder is handled here.
     */
    fun appendPlural(result: StringBuilder, res: Resources, value: Int, singleId: Int, pluralId: Int, plural234Id: Int) {
        when (pluralCategory(value.toDouble())) {
            PluralCategory.Zero -> Unit
            PluralCategory.Single -> {
                result.append(value)
                result.append(res.getString(singleId))
            }
            PluralCategory.Plural_234 -> {
                result.append(value)
                result.append(res.getString(plural234Id))
            }
            PluralCategory.Plural -> {
                result.append(value)
                result.append(res.getString(pluralId))
            }
        }
    }

    fun getLabel(context: Context, stringId: Int): Any {
        // Returns Any: a form map for the ids buildForms knows and the plain String otherwise, so
        // callers must check the type.
        return buildForms(context, stringId) ?: context.getString(stringId)
    }

    /**
     * Produces the same map shape as buildForms but with only the base and possessive entries, for
     * free text rather than a resource id.
     */
    fun getPossessiveLabel(context: Context, baseText: String): Any {
        val forms = HashMap<String, String>()
        forms[""] = baseText
        forms["possession"] = MessageFormat.format(context.getString(StringResourceIds.text__possession), baseText)
        return forms
    }
}
