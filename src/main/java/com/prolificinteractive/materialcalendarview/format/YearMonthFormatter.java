/*
 * Turns a Calendar into a month-and-year label whose pattern depends on the JVM default locale.
 * formatYearMonth fills a static table of SimpleDateFormat patterns keyed by locale strings the
 * first time it needs it, then tries three keys in turn: the full locale string, language plus
 * country, and the language alone. If all three miss, it takes the platform's short date pattern
 * for the given Context with the day field cut out, and caches that in a second static field. The
 * chosen pattern is applied with the default locale and the calendar's own time zone. Both static
 * fields start null, are filled on first need, and are then kept for the life of the class.
 */
package com.prolificinteractive.materialcalendarview.format;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only static members: callers use formatYearMonth directly, and the two private helpers
 * supply its pattern table and its fallback pattern.
 */
public class YearMonthFormatter {

    /**
     * Fallback format built from the platform short date pattern with the day removed. It stays
     * null until getShortYearMonthFormat first runs, which happens only when no table entry
     * matches the locale. Once set, the same instance is returned on every later call.
     */
    private static SimpleDateFormat YEAR_MONTH_INSTANCE;
    /**
     * Maps a locale string to a SimpleDateFormat pattern; null until initYearMonthMediumFormats
     * runs, which formatYearMonth calls before each lookup. Keys follow Locale.toString() output:
     * a bare language is "de", language with country is "de_AT", and a script-tagged locale
     * appears as "az_AZ_#Cyrl", or "az__#Cyrl" when it has no country.
     */
    private static Map<String, String> YEAR_MONTH_MEDIUM_FORMATS;

    /**
     * Returns the month and year of cal as text, or the empty string when cal is null. The locale
     * comes from Locale.getDefault(), not from the Context; the Context is only read when the
     * table has no pattern for that locale. A new SimpleDateFormat is built on each call, so no
     * formatter state carries over from one call to the next.
     */
    public static String formatYearMonth(Context context, Calendar cal) {
        // Stays empty for a null calendar, so the caller gets "" back instead of an exception in
        // that case.
        String formatted = "";
        if (cal != null) {
            // Has to run before the get calls below, because on the very first call the table
            // field is still null.
            initYearMonthMediumFormats();
            // Read once into a local, so that all three key lookups and the formatter built below
            // work from the same Locale object.
            Locale locale = Locale.getDefault();
            // First try is the exact Locale.toString() form, which keeps script and variant. For
            // example, az_AZ_#Cyrl hits its own entry and gets "MMM, y", while plain az_AZ gets
            // "MMM y". A locale with the POSIX variant also matches the en_US_POSIX key only at
            // this step.
            String pattern = YEAR_MONTH_MEDIUM_FORMATS.get(locale.toString());
            if (pattern == null) {
                // Second try drops script and variant and keeps only language and country. For
                // example, a default of zh_CN_#Hans misses the first lookup, builds "zh_CN" here
                // and gets that entry. With no country the key ends in an underscore, such as
                // "fr_"; no key in the table has that form, so control falls through to the
                // language-only lookup.
                pattern = YEAR_MONTH_MEDIUM_FORMATS.get(locale.getLanguage() + "_" + locale.getCountry());
                if (pattern == null) {
                    // Third try uses the bare language, which covers countries the table does not
                    // list. For example, de_NL misses both earlier keys, and then "de" yields
                    // "MM.y": a two-digit month, a dot, then the year.
                    pattern = YEAR_MONTH_MEDIUM_FORMATS.get(locale.getLanguage());
                    if (pattern == null) {
                        // Last resort when none of the three keys is in the table: reuse the
                        // pattern of the cached platform format whose day field was stripped. Only
                        // this path reads the Context.
                        pattern = getShortYearMonthFormat(context).toPattern();
                    }
                }
            }
            // Pattern letters follow SimpleDateFormat. M, MM, MMM and MMMM give a plain month
            // number, a two-digit month, the short month name and the full month name; y gives the
            // year; text in single quotes prints literally. Passing the same locale makes the
            // month names come out in that locale's language.
            DateFormat ymf = new SimpleDateFormat(pattern, locale);
            // Month and year are computed in the calendar's own zone, not the JVM default. Without
            // this, an instant close to a month boundary could show as the neighbouring month
            // whenever the two zones differ.
            ymf.setTimeZone(cal.getTimeZone());
            // getTime() yields the instant, and the formatter renders it using the zone set on the
            // line above.
            formatted = ymf.format(cal.getTime());
        }
        return formatted;
    }

    /**
     * Returns the platform short date format with its day field removed. It is built on first use,
     * and the same instance is returned on every later call. formatYearMonth only reads this
     * format's pattern and builds its own formatter from it, so this object never formats a date
     * itself.
     */
    private static SimpleDateFormat getShortYearMonthFormat(Context context) {
        // The pattern is derived once, from the Context passed on that first call; Contexts passed
        // on later calls are not consulted.
        if (YEAR_MONTH_INSTANCE == null) {
            // android.text.format.DateFormat.getDateFormat returns the short numeric date format
            // for the Context. The cast relies on that object being a SimpleDateFormat, which is
            // what makes toPattern and applyPattern available.
            SimpleDateFormat format = (SimpleDateFormat) android.text.format.DateFormat.getDateFormat(context);
            String pattern = format.toPattern();
            // Removes each stretch made of a run of d letters together with the separators and
            // single-quoted letter words on either side of it; an unquoted letter or a lone quote
            // ends the stretch. "dd.MM.yyyy" loses "dd." and becomes "MM.yyyy". "yyyy-MM-dd" loses
            // "-dd" and becomes "yyyy-MM". "MM/dd/yyyy" loses "/dd/" and becomes "MMyyyy", with
            // month and year now adjacent.
            pattern = pattern.replaceAll("([^\\p{Alpha}']|('[\\p{Alpha}]+'))*d+([^\\p{Alpha}']|('[\\p{Alpha}]+'))*", "");
            // Applies the trimmed pattern back onto the same format object, so the stored instance
            // reports it through toPattern.
            format.applyPattern(pattern);
            // Assigned only after the pattern has been rewritten, so once this field is set it
            // holds the trimmed pattern rather than the original one.
            YEAR_MONTH_INSTANCE = format;
        }
        return YEAR_MONTH_INSTANCE;
    }

    /**
     * Fills the locale table the first time it is called and does nothing on later calls.
     * formatYearMonth calls it on each non-null request, so after the first run the cost is a
     * single null test.
     */
    private static void initYearMonthMediumFormats() {
        // The null test is the only guard. Once the map exists, nothing in this class rebuilds it
        // or adds to it.
        if (YEAR_MONTH_MEDIUM_FORMATS == null) {
            // Lookup is exact string equality on these keys, so case, underscores and the #script
            // form must match Locale.toString() output character for character.
            YEAR_MONTH_MEDIUM_FORMATS = new HashMap<>();
            // Entries are grouped by language: a bare language key first, then that language's
            // country keys. A country entry with the same pattern as its language gives the same
            // result the language fallback would, but it is found at an earlier lookup step.
            YEAR_MONTH_MEDIUM_FORMATS.put("af", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("af_NA", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("af_ZA", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("agq", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("agq_CM", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ak", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ak_GH", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("am", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("am_ET", "MMM y");
            // Every country in this group shares "y/MM": year first, a slash, then a two-digit
            // month. The 001 key matches a locale whose country field is the numeric region code
            // rather than a two-letter country.
            YEAR_MONTH_MEDIUM_FORMATS.put("ar", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_001", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_AE", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_BH", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_DJ", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_DZ", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_EG", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_EH", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_ER", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_IL", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_IQ", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_JO", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_KM", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_KW", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_LB", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_LY", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_MA", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_MR", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_OM", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_PS", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_QA", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_SA", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_SD", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_SO", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_SS", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_SY", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_TD", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_TN", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ar_YE", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("as", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("as_IN", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("asa", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("asa_TZ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("az", "MMM y");
            // Keys that carry a script tag can only match in the first, exact lookup. Here the
            // script-tagged locale gets "MMM, y" with a comma, while az_AZ on the next line gets
            // "MMM y".
            YEAR_MONTH_MEDIUM_FORMATS.put("az_AZ_#Cyrl", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("az_AZ", "MMM y");
            // When there is no country, Locale.toString() puts two underscores before the script
            // tag, which is why this key has an empty country slot.
            YEAR_MONTH_MEDIUM_FORMATS.put("az__#Cyrl", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("bas", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("bas_CM", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("be", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("be_BY", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("bem", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("bem_ZM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("bez", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("bez_TZ", "MMM y");
            // The single-quoted part is literal text printed after the year. The dot after the
            // closing quote is literal too, since only ASCII letters count as pattern letters.
            YEAR_MONTH_MEDIUM_FORMATS.put("bg", "MM.y '\u0433'.");
            YEAR_MONTH_MEDIUM_FORMATS.put("bg_BG", "MM.y '\u0433'.");
            YEAR_MONTH_MEDIUM_FORMATS.put("bm", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("bm_ML", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("bn", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("bn_BD", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("bn_IN", "MMM, y");
            // Non-ASCII letters are not pattern letters, so the text around y and MMM prints as is
            // without needing quotes.
            YEAR_MONTH_MEDIUM_FORMATS.put("bo", "y \u0f63\u0f7c\u0f60\u0f72\u0f0bMMM\u0f5a\u0f7a\u0f66");
            YEAR_MONTH_MEDIUM_FORMATS.put("bo_CN", "y \u0f63\u0f7c\u0f60\u0f72\u0f0bMMM\u0f5a\u0f7a\u0f66");
            YEAR_MONTH_MEDIUM_FORMATS.put("bo_IN", "y \u0f63\u0f7c\u0f60\u0f72\u0f0bMMM\u0f5a\u0f7a\u0f66");
            YEAR_MONTH_MEDIUM_FORMATS.put("br", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("br_FR", "y MMM");
            // "MMMy" prints the short month name immediately followed by the year, with no
            // separator.
            YEAR_MONTH_MEDIUM_FORMATS.put("brx", "MMMy");
            YEAR_MONTH_MEDIUM_FORMATS.put("brx_IN", "MMMy");
            YEAR_MONTH_MEDIUM_FORMATS.put("bs", "MMM. y.");
            // A script-specific entry can differ from its country entry: this one uses a two-digit
            // numeric month, while bs_BA below uses the short month name.
            YEAR_MONTH_MEDIUM_FORMATS.put("bs_BA_#Cyrl", "MM.y.");
            YEAR_MONTH_MEDIUM_FORMATS.put("bs_BA", "MMM. y.");
            YEAR_MONTH_MEDIUM_FORMATS.put("bs__#Cyrl", "MM.y.");
            YEAR_MONTH_MEDIUM_FORMATS.put("ca", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ca_AD", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ca_ES", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ca_FR", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ca_IT", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("cgg", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("cgg_UG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("chr", "MMMy");
            YEAR_MONTH_MEDIUM_FORMATS.put("chr_US", "MMMy");
            // A single M prints the month number without padding, followed by a dot, a space and
            // the year.
            YEAR_MONTH_MEDIUM_FORMATS.put("cs", "M. y");
            YEAR_MONTH_MEDIUM_FORMATS.put("cs_CZ", "M. y");
            YEAR_MONTH_MEDIUM_FORMATS.put("cy", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("cy_GB", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("da", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("da_DK", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("da_GL", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("dav", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("dav_KE", "MMM y");
            // Every German entry in this group is "MM.y", so a German locale with an unlisted
            // country gets the same result from the bare "de" key.
            YEAR_MONTH_MEDIUM_FORMATS.put("de", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("de_AT", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("de_BE", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("de_CH", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("de_DE", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("de_LI", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("de_LU", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("dje", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("dje_NE", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("dsb", "M.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("dsb_DE", "M.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("dua", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("dua_CM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("dyo", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("dyo_SN", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("dz", "\u0f66\u0fa4\u0fb1\u0f72\u0f0b\u0f63\u0f7c\u0f0by \u0f5f\u0fb3\u0f0bMMM \u0f5a\u0f7a\u0f66");
            YEAR_MONTH_MEDIUM_FORMATS.put("dz_BT", "\u0f66\u0fa4\u0fb1\u0f72\u0f0b\u0f63\u0f7c\u0f0by \u0f5f\u0fb3\u0f0bMMM \u0f5a\u0f7a\u0f66");
            YEAR_MONTH_MEDIUM_FORMATS.put("ebu", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ebu_KE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ee", "MMMy");
            YEAR_MONTH_MEDIUM_FORMATS.put("ee_GH", "MMMy");
            YEAR_MONTH_MEDIUM_FORMATS.put("ee_TG", "MMMy");
            YEAR_MONTH_MEDIUM_FORMATS.put("el", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("el_CY", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("el_GR", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en", "MMM y");
            // 001 and 150 are numeric region codes; like the letter codes, they only match when
            // Locale.toString() reports exactly that country field.
            YEAR_MONTH_MEDIUM_FORMATS.put("en_001", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_150", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_AG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_AI", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_AS", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_AU", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_BB", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_BE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_BM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_BS", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_BW", "MMM y");
            // Countries within one language group can differ: en_BZ joins the month and year with
            // a hyphen, so here the exact country key changes the output.
            YEAR_MONTH_MEDIUM_FORMATS.put("en_BZ", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_CA", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_CC", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_CK", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_CM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_CX", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_DG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_DM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_ER", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_FJ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_FK", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_FM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_GB", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_GD", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_GG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_GH", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_GI", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_GM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_GU", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_GY", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_HK", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_IE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_IM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_IN", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_IO", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_JE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_JM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_KE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_KI", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_KN", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_KY", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_LC", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_LR", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_LS", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_MG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_MH", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_MO", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_MP", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_MS", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_MT", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_MU", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_MW", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_MY", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_NA", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_NF", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_NG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_NR", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_NU", "MMM y");
            // en_NZ uses a two-digit numeric month and a slash instead of a month name.
            YEAR_MONTH_MEDIUM_FORMATS.put("en_NZ", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_PG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_PH", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_PK", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_PN", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_PR", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_PW", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_RW", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_SB", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_SC", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_SD", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_SG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_SH", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_SL", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_SS", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_SX", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_SZ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_TC", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_TK", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_TO", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_TT", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_TV", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_TZ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_UG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_UM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_US", "MMM y");
            // This key includes a variant. It is matched by the exact lookup; without it, the
            // language_country step would reach en_US, which holds the same pattern.
            YEAR_MONTH_MEDIUM_FORMATS.put("en_US_POSIX", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_VC", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_VG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_VI", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_VU", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_WS", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_ZA", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_ZM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("en_ZW", "MMM y");
            // Year first, then a hyphen and the short month name.
            YEAR_MONTH_MEDIUM_FORMATS.put("eo", "y-MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("es", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_419", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_AR", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_BO", "MMM y");
            // Spanish countries are split: most use "MMM y", some use a numeric month with a
            // hyphen or slash, and es_PA and es_PR below use "MMy" with no separator.
            YEAR_MONTH_MEDIUM_FORMATS.put("es_CL", "MM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_CO", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_CR", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_CU", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_DO", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_EA", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_EC", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_ES", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_GQ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_GT", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_HN", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_IC", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_MX", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_NI", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_PA", "MMy");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_PE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_PH", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_PR", "MMy");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_PY", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_SV", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_US", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_UY", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("es_VE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("et", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("et_EE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("eu", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("eu_ES", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ewo", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ewo_CM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fa", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fa_AF", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fa_IR", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ff", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ff_CM", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ff_GN", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ff_MR", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ff_SN", "MMM, y");
            // Unpadded month number, a dot, then the year.
            YEAR_MONTH_MEDIUM_FORMATS.put("fi", "M.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fi_FI", "M.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fil", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fil_PH", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fo", "MM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fo_FO", "MM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_BE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_BF", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_BI", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_BJ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_BL", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_CA", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_CD", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_CF", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_CG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_CH", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_CI", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_CM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_DJ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_DZ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_FR", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_GA", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_GF", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_GN", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_GP", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_GQ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_HT", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_KM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_LU", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_MA", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_MC", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_MF", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_MG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_ML", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_MQ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_MR", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_MU", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_NC", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_NE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_PF", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_PM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_RE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_RW", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_SC", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_SN", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_SY", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_TD", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_TG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_TN", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_VU", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_WF", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fr_YT", "MMM y");
            // Two-digit month and year separated by a slash.
            YEAR_MONTH_MEDIUM_FORMATS.put("fur", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fur_IT", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fy", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("fy_NL", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ga", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ga_IE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("gd", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("gd_GB", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("gl", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("gl_ES", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("gsw", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("gsw_CH", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("gsw_FR", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("gsw_LI", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("gu", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("gu_IN", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("guz", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("guz_KE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("gv", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("gv_IM", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ha", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ha_GH", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ha_NE", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ha_NG", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("haw", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("haw_US", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("hi", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("hi_IN", "MM/y");
            // A dot follows the year as a literal character.
            YEAR_MONTH_MEDIUM_FORMATS.put("hr", "MMM y.");
            YEAR_MONTH_MEDIUM_FORMATS.put("hr_BA", "MMM y.");
            YEAR_MONTH_MEDIUM_FORMATS.put("hr_HR", "MMM y.");
            YEAR_MONTH_MEDIUM_FORMATS.put("hsb", "M.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("hsb_DE", "M.y");
            // Year first, followed by a dot, a space and the short month name.
            YEAR_MONTH_MEDIUM_FORMATS.put("hu", "y. MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("hu_HU", "y. MMM");
            // The non-ASCII character after y is printed literally, followed by a literal dot.
            YEAR_MONTH_MEDIUM_FORMATS.put("hy", "MMM, y\u0569.");
            YEAR_MONTH_MEDIUM_FORMATS.put("hy_AM", "MMM, y\u0569.");
            YEAR_MONTH_MEDIUM_FORMATS.put("ig", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ig_NG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ii", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ii_CN", "y MMM");
            // Keys use the language codes as Locale reports them. For some languages Java reports
            // the older codes in, iw and ji, so these keys are written in that form.
            YEAR_MONTH_MEDIUM_FORMATS.put("in", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("in_ID", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("is", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("is_IS", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("it", "MMM y");
            // it_CH uses a hyphen, while the bare it key and the other Italian countries use a
            // space.
            YEAR_MONTH_MEDIUM_FORMATS.put("it_CH", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("it_IT", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("it_SM", "MMM y");
            // The character before MMM is not an ASCII letter, so it prints literally as a prefix
            // attached to the month name.
            YEAR_MONTH_MEDIUM_FORMATS.put("iw", "\u05d1MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("iw_IL", "\u05d1MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ja", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ja_JP", "y/MM");
            YEAR_MONTH_MEDIUM_FORMATS.put("jgo", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("jgo_CM", "y MMM");
            // Year and unpadded month number, each followed by a literal character.
            YEAR_MONTH_MEDIUM_FORMATS.put("ji", "y\u5e74M\u6708");
            YEAR_MONTH_MEDIUM_FORMATS.put("ji_001", "y\u5e74M\u6708");
            YEAR_MONTH_MEDIUM_FORMATS.put("jmc", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("jmc_TZ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ka", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ka_GE", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kab", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kab_DZ", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kam", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kam_KE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kde", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kde_TZ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kea", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kea_CV", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("khq", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("khq_ML", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ki", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ki_KE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kk", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kk_KZ_#Cyrl", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kk__#Cyrl", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kkj", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kkj_CM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kl", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("kl_GL", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("kln", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kln_KE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("km", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("km_KH", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kn", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kn_IN", "MMM y");
            // Year, a dot and a space, then the unpadded month number.
            YEAR_MONTH_MEDIUM_FORMATS.put("ko", "y. M");
            YEAR_MONTH_MEDIUM_FORMATS.put("ko_KP", "y. M");
            YEAR_MONTH_MEDIUM_FORMATS.put("ko_KR", "y. M");
            YEAR_MONTH_MEDIUM_FORMATS.put("kok", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("kok_IN", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ks", "MMMy");
            YEAR_MONTH_MEDIUM_FORMATS.put("ks_IN", "MMMy");
            YEAR_MONTH_MEDIUM_FORMATS.put("ksb", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ksb_TZ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ksf", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ksf_CM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ksh", "MMM. y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ksh_DE", "MMM. y");
            YEAR_MONTH_MEDIUM_FORMATS.put("kw", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("kw_GB", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ky", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ky_KG_#Cyrl", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ky__#Cyrl", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("lag", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("lag_TZ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("lb", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("lb_LU", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("lg", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("lg_UG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("lkt", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("lkt_US", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ln", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ln_AO", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ln_CD", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ln_CF", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ln_CG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("lo", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("lo_LA", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("lt", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("lt_LT", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("lu", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("lu_CD", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("luo", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("luo_KE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("luy", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("luy_KE", "MMM y");
            // Year followed directly by the short month name, with no separator.
            YEAR_MONTH_MEDIUM_FORMATS.put("lv", "yMMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("lv_LV", "yMMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("mas", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mas_KE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mas_TZ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mer", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mer_KE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mfe", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mfe_MU", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mg", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mg_MG", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mgh", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mgh_MZ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mgo", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("mgo_CM", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("mk", "M.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mk_MK", "M.y");
            // Year first, then a comma and the short month name.
            YEAR_MONTH_MEDIUM_FORMATS.put("ml", "y, MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ml_IN", "y, MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("mn", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("mn_MN", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("mr", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mr_IN", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ms", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ms_BN", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ms_MY", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ms_SG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mt", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mt_MT", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mua", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("mua_CM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("my", "y\u1001\u102f\u1014\u103e\u1005\u103a MMM\u101c\u101b\u1000\u103a");
            YEAR_MONTH_MEDIUM_FORMATS.put("my_MM", "y\u1001\u102f\u1014\u103e\u1005\u103a MMM\u101c\u101b\u1000\u103a");
            // This entry differs from my_MM only in its literal text, and the exact key picks it
            // out.
            YEAR_MONTH_MEDIUM_FORMATS.put("my_ZG", "y\u1001\u102f\u108f\u103d\u1005\u1039 MMM\u101c\u101b\u1000\u1039");
            YEAR_MONTH_MEDIUM_FORMATS.put("naq", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("naq_NA", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nb", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nb_NO", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nb_SJ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nd", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nd_ZW", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ne", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ne_IN", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ne_NP", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("nl", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nl_AW", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nl_BE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nl_BQ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nl_CW", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nl_NL", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nl_SR", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nl_SX", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nmg", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nmg_CM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nn", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nn_NO", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nnh", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nnh_CM", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nus", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nus_SD", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nyn", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("nyn_UG", "MMM y");
            // Every om entry joins the short month name and the year with a hyphen.
            YEAR_MONTH_MEDIUM_FORMATS.put("om", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("om_ET", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("om_KE", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("or", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("or_IN", "MMM y");
            // Quoted literal text follows the year.
            YEAR_MONTH_MEDIUM_FORMATS.put("os", "MMM y '\u0430\u0437'");
            YEAR_MONTH_MEDIUM_FORMATS.put("os_GE", "MMM y '\u0430\u0437'");
            YEAR_MONTH_MEDIUM_FORMATS.put("os_RU", "MMM y '\u0430\u0437'");
            YEAR_MONTH_MEDIUM_FORMATS.put("pa", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("pa_IN", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("pa_PK", "MMM y");
            // Two-digit month, a dot, then the year.
            YEAR_MONTH_MEDIUM_FORMATS.put("pl", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("pl_PL", "MM.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ps", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ps_AF", "MMM y");
            // The quoted 'e' is a literal word between month and year. pt and pt_BR share this
            // pattern, while the other Portuguese countries listed use the numeric "MM/y".
            YEAR_MONTH_MEDIUM_FORMATS.put("pt", "MMM 'e' y");
            // A Portuguese locale with an unlisted country falls back to the bare pt entry above,
            // not to this numeric form.
            YEAR_MONTH_MEDIUM_FORMATS.put("pt_AO", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("pt_BR", "MMM 'e' y");
            YEAR_MONTH_MEDIUM_FORMATS.put("pt_CV", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("pt_GW", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("pt_MO", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("pt_MZ", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("pt_PT", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("pt_ST", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("pt_TL", "MM/y");
            YEAR_MONTH_MEDIUM_FORMATS.put("qu", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("qu_BO", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("qu_EC", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("qu_PE", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("rm", "MM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("rm_CH", "MM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("rn", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("rn_BI", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ro", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ro_MD", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ro_RO", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("rof", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("rof_TZ", "MMM y");
            // Quoted literal after the year; the dot after the closing quote is also printed
            // literally.
            YEAR_MONTH_MEDIUM_FORMATS.put("ru", "MMM y '\u0433'.");
            YEAR_MONTH_MEDIUM_FORMATS.put("ru_BY", "MMM y '\u0433'.");
            YEAR_MONTH_MEDIUM_FORMATS.put("ru_KG", "MMM y '\u0433'.");
            YEAR_MONTH_MEDIUM_FORMATS.put("ru_KZ", "MMM y '\u0433'.");
            YEAR_MONTH_MEDIUM_FORMATS.put("ru_MD", "MMM y '\u0433'.");
            YEAR_MONTH_MEDIUM_FORMATS.put("ru_RU", "MMM y '\u0433'.");
            YEAR_MONTH_MEDIUM_FORMATS.put("ru_UA", "MMM y '\u0433'.");
            YEAR_MONTH_MEDIUM_FORMATS.put("rw", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("rw_RW", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("rwk", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("rwk_TZ", "MMM y");
            // Year, a comma, then the short month name.
            YEAR_MONTH_MEDIUM_FORMATS.put("sah", "y, MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("sah_RU", "y, MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("saq", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("saq_KE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sbp", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sbp_TZ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("se", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("se_FI", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("se_NO", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("se_SE", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("seh", "MMM 'e' y");
            YEAR_MONTH_MEDIUM_FORMATS.put("seh_MZ", "MMM 'e' y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ses", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ses_ML", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sg", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sg_CF", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("shi", "MMM, y");
            // Script-tagged key holding the same pattern as the bare shi and shi_MA keys.
            YEAR_MONTH_MEDIUM_FORMATS.put("shi_MA_#Latn", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("shi_MA", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("si", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("si_LK", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("sk", "M.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sk_SK", "M.y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sl", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sl_SI", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("smn", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("smn_FI", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("sn", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sn_ZW", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("so", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("so_DJ", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("so_ET", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("so_KE", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("so_SO", "MMM-y");
            // Uses MMMM, the full month name, unlike the short name in most other entries.
            YEAR_MONTH_MEDIUM_FORMATS.put("sq", "MMMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sq_AL", "MMMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sq_MK", "MMMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sq_XK", "MMMM y");
            // Two-digit month, a dot, the year and a trailing literal dot.
            YEAR_MONTH_MEDIUM_FORMATS.put("sr", "MM.y.");
            YEAR_MONTH_MEDIUM_FORMATS.put("sr_BA", "MM.y.");
            YEAR_MONTH_MEDIUM_FORMATS.put("sr_ME", "MM.y.");
            YEAR_MONTH_MEDIUM_FORMATS.put("sr_RS", "MM.y.");
            YEAR_MONTH_MEDIUM_FORMATS.put("sr_XK", "MM.y.");
            YEAR_MONTH_MEDIUM_FORMATS.put("sv", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sv_AX", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sv_FI", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sv_SE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sw", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sw_CD", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sw_KE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sw_TZ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("sw_UG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ta", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ta_IN", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ta_LK", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ta_MY", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ta_SG", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("te", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("te_IN", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("teo", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("teo_KE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("teo_UG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("th", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("th_TH", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ti", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ti_ER", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ti_ET", "MMM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("to", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("to_TO", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("tr", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("tr_CY", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("tr_TR", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("twq", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("twq_NE", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("tzm", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("tzm_MA", "MMM y");
            // Year followed directly by the short month name.
            YEAR_MONTH_MEDIUM_FORMATS.put("ug", "yMMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("ug_CN", "yMMM");
            // Quoted literal after the year, then a literal dot.
            YEAR_MONTH_MEDIUM_FORMATS.put("uk", "MMM y '\u0440'.");
            YEAR_MONTH_MEDIUM_FORMATS.put("uk_UA", "MMM y '\u0440'.");
            // The separator after MMM is an unquoted non-ASCII character and prints as is,
            // followed by a space and the year.
            YEAR_MONTH_MEDIUM_FORMATS.put("ur", "MMM\u060c y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ur_IN", "MMM\u060c y");
            YEAR_MONTH_MEDIUM_FORMATS.put("ur_PK", "MMM\u060c y");
            YEAR_MONTH_MEDIUM_FORMATS.put("uz", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("uz_AF", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("uz_UZ", "y MMM");
            YEAR_MONTH_MEDIUM_FORMATS.put("vai", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("vai_LR", "MMM y");
            // Two-digit month and year joined by a hyphen.
            YEAR_MONTH_MEDIUM_FORMATS.put("vi", "MM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("vi_VN", "MM-y");
            YEAR_MONTH_MEDIUM_FORMATS.put("vun", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("vun_TZ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("wae", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("wae_CH", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("xog", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("xog_UG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("yav", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("yav_CM", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("yo", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("yo_BJ", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("yo_NG", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("zgh", "MMM, y");
            YEAR_MONTH_MEDIUM_FORMATS.put("zgh_MA", "MMM, y");
            // Year and unpadded month number, each followed by a literal character; all six
            // Chinese keys share this pattern.
            YEAR_MONTH_MEDIUM_FORMATS.put("zh", "y\u5e74M\u6708");
            YEAR_MONTH_MEDIUM_FORMATS.put("zh_CN", "y\u5e74M\u6708");
            YEAR_MONTH_MEDIUM_FORMATS.put("zh_HK", "y\u5e74M\u6708");
            YEAR_MONTH_MEDIUM_FORMATS.put("zh_MO", "y\u5e74M\u6708");
            YEAR_MONTH_MEDIUM_FORMATS.put("zh_SG", "y\u5e74M\u6708");
            YEAR_MONTH_MEDIUM_FORMATS.put("zh_TW", "y\u5e74M\u6708");
            // Final entries. A locale that misses all three lookups against this table ends up in
            // the platform fallback in formatYearMonth.
            YEAR_MONTH_MEDIUM_FORMATS.put("zu", "MMM y");
            YEAR_MONTH_MEDIUM_FORMATS.put("zu_ZA", "MMM y");
        }
    }

}
