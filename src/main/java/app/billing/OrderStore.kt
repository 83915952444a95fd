/*
 * Stores and checks purchase records for the app's SKUs in the preference store that
 * getPreferences builds, under keys made from the UpdateChecker device id, a prefix and the SKU.
 * Writers (saveOrder, saveVerified) append ":verified" to each value, and readers
 * (getVerifiedOrder, getStoredExpiration) accept only values carrying it, returning the text
 * before it. isValidOrderNumber screens order numbers the user types and shows a dialog explaining
 * each rejection. checkTimestamp tracks the last server time and sets the marker that isSuspicious
 * reads. applySkuFlags and markEphemerisPurchased hand SubscriptionManager's random keys to
 * MainActivity.
 */
package app.billing

import android.content.Context
import android.os.Build
import app.common.Dialogs
import app.common.UpdateChecker
import app.locale.LanguageDetector
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PreferenceStore
import com.dorvodor.photographertools.common.StringResourceIds
import java.math.BigInteger

object OrderStore {
    private val seedSmall = BigInteger("19", 10)
    private val seedLarge = BigInteger("305508269643653255827856366547026610628423058227532461973", 10)

    @JvmStatic
    fun markEphemerisPurchased(sku: String) {
        // Only the exact SKU "ephemeris" matches; the value passed is drawn at random once, when
        // SubscriptionManager's companion loads.
        if (sku == "ephemeris") {
            MainActivity.setDirectionMode(SubscriptionManager.tertiaryKey)
        }
    }

    @JvmStatic
    fun applySkuFlags(sku: String) {
        // startsWith lets variants such as "model_annual" count as "model"; SKUs matching neither
        // prefix set nothing.
        if (sku.startsWith("model")) {
            MainActivity.setGpsMode(SubscriptionManager.secondaryKey)
        } else if (sku.startsWith("explorer")) {
            MainActivity.setMagneticMode(SubscriptionManager.primaryKey)
        }
    }

    /**
     * Removes the order record; the expiration record is removed only for subscription SKUs, the
     * only ones saveOrder writes it for. A null upgrade does nothing.
     */
    @JvmStatic
    fun saveUpgradeRecord(ctx: Context, upgrade: SkuInfo?) {
        if (upgrade == null) return
        val prefs = getPreferences(ctx)
        prefs.remove(buildUpgradeKey(ctx, upgrade))
        if (upgrade.subscribed) {
            prefs.remove(buildExpirationKey(ctx, upgrade.sku))
        }
    }

    @JvmStatic
    fun getStoredExpiration(ctx: Context, sku: String?): Long {
        val prefs = getPreferences(ctx)
        var stored = prefs.get(buildExpirationKey(ctx, sku))
        if (stored == null) {
            // A plain "model" lookup falls back to the "model_annual" record, as getStoredOrder
            // does; -1 means nothing stored.
            if (sku == "model") {
                stored = prefs.get(buildExpirationKey(ctx, "model_annual"))
            }
            if (stored == null) return -1
        }
        // The number is the text before ":verified", so "123:verified" gives 123, while a value
        // without the suffix or with a non-numeric prefix gives -1.
        val idx = stored.indexOf(verifiedSuffix)
        if (idx != -1) {
            val value = stored.substring(0, idx)
            try {
                return value.toLong()
            } catch (ignored: NumberFormatException) {
            }
        }
        return -1
    }

    /**
     * The SKU must be known to SkuInfo before the store is read; sku!! throws on null.
     */
    private fun lookupOrder(ctx: Context, sku: String?): String? {
        if (SkuInfo.findSku(ctx, sku!!) != null) {
            return getStoredOrder(ctx, sku)
        }
        return null
    }

    /**
     * "GPA.1234:verified" yields "GPA.1234"; a stored value without the suffix yields null.
     */
    @JvmStatic
    fun getVerifiedOrder(ctx: Context, sku: String?): String? {
        val result = lookupOrder(ctx, sku) ?: return null
        return if (result.contains(verifiedSuffix)) {
            result.substring(0, result.indexOf(verifiedSuffix))
        } else null
    }

    /**
     * Same key layout that getStoredOrder builds inline, so the two must change together.
     */
    private fun buildUpgradeKey(ctx: Context, upgrade: SkuInfo): String {
        return UpdateChecker.getOrCreateId(ctx).toString() + ":" + orderPrefix + upgrade.sku
    }

    @JvmStatic
    fun readPreference(ctx: Context, key: String): String? {
        val prefs = getPreferences(ctx)
        return prefs.get(key)
    }

    /**
     * Each call builds a new PreferenceStore over "my-preferences", so the methods here share
     * state only through that store.
     */
    @JvmStatic
    fun getPreferences(ctx: Context): PreferenceStore = PreferenceStore(ctx, "my-preferences", "PREFERENCES_PASSWORD_PLACEHOLDER", true)

    @JvmStatic
    fun isActiveSubscription(status: SubscriptionStatus, sku: String): Boolean {
        // Mode flags are applied only for ACTIVE, unlike isSubscriptionValid, which also accepts
        // ACTIVE_PENDING_EXPIRATION.
        val active = status == SubscriptionStatus.ACTIVE
        if (active) applySkuFlags(sku)
        return active
    }

    @JvmStatic
    fun isSubscriptionValid(status: SubscriptionStatus, sku: String): Boolean {
        return if (status == SubscriptionStatus.ACTIVE || status == SubscriptionStatus.ACTIVE_PENDING_EXPIRATION) {
            applySkuFlags(sku)
            true
        } else false
    }

    /**
     * A rolling window of 86400000 ms (24 hours) from the stamp saveTodayStamp wrote, not a
     * calendar day; a missing or unparseable stamp gives false.
     */
    @JvmStatic
    fun isPurchasedToday(ctx: Context, sku: String): Boolean {
        val value = readPreference(ctx, todayPrefix + sku) ?: return false
        try {
            val ts = value.toLong()
            return System.currentTimeMillis() - ts <= 86400000L
        } catch (ignored: NumberFormatException) {
        }
        return false
    }

    @JvmStatic
    fun writePreference(ctx: Context, key: String, value: String?) {
        val prefs = getPreferences(ctx)
        prefs.put(key, value)
    }

    @JvmStatic
    fun saveTodayStamp(ctx: Context, sku: String) {
        writePreference(ctx, todayPrefix + sku, System.currentTimeMillis().toString() + "")
    }

    fun normalizeOrderNumber(orderNumber: String?): String? {
        var order = orderNumber
        // Null or blank input comes back unchanged, without trimming.
        if (order == null || order.trim().length == 0) return order
        // Em dashes and fullwidth hyphens become ASCII hyphens before the layout check.
        order = order.replace('—', '-').replace('－', '-').trim()
        // "1234-5678-9012-34567" is 20 characters with hyphens at 4, 9 and 14, so it becomes
        // "GPA.1234-5678-9012-34567", a length of 24 that isValidOrderNumber accepts.
        if (order.length == 20 && order[4] == '-' && order[9] == '-' && order[14] == '-') {
            order = "GPA.$order"
        }
        // Any CJK character rejects the whole number with null.
        if (LanguageDetector.containsCjk(order)) return null
        return order
    }

    fun getDeviceModel(): String = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL

    fun buildExpirationKey(ctx: Context, sku: String?): String = UpdateChecker.getOrCreateId(ctx).toString() + ":" + expirationPrefix + sku

    fun getStoredOrder(ctx: Context, sku: String): String? {
        val prefs = getPreferences(ctx)
        val result = prefs.get(UpdateChecker.getOrCreateId(ctx).toString() + ":" + orderPrefix + sku)
        // Same "model" to "model_annual" fallback as getStoredExpiration.
        if (result == null && sku == "model") {
            return prefs.get(UpdateChecker.getOrCreateId(ctx).toString() + ":" + orderPrefix + "model_annual")
        }
        return result
    }

    /**
     * True only while the marker checkTimestamp writes is still stored.
     */
    fun isSuspicious(ctx: Context): Boolean {
        val prefs = getPreferences(ctx)
        return signatureFormat == prefs.get(suspiciousKey)
    }

    /**
     * Writes the order only; saveOrder also writes the expiration.
     */
    fun saveVerified(ctx: Context, upgrade: SkuInfo, orderNumber: String?) {
        getPreferences(ctx).put(buildUpgradeKey(ctx, upgrade), orderNumber + verifiedSuffix)
    }

    fun saveOrder(ctx: Context, upgrade: SkuInfo, orderNumber: String?, expiration: Long) {
        val prefs = getPreferences(ctx)
        prefs.put(buildUpgradeKey(ctx, upgrade), orderNumber + verifiedSuffix)
        // Expirations are stored only for subscription SKUs with a positive time, so
        // getStoredExpiration returns -1 for the rest.
        if (upgrade.subscribed && expiration > 0) {
            prefs.put(buildExpirationKey(ctx, upgrade.sku), expiration.toString() + verifiedSuffix)
        }
    }

    /**
     * Checks run in order and the first match decides: emails are accepted; "GPA." numbers of
     * length 20, 24, 27, 28 or 29 are accepted; any length of 37 is accepted; other lengths of 28
     * or more are rejected.
     */
    fun isValidOrderNumber(ctx: Context, orderNumber: String?): Boolean {
        if (orderNumber == null || orderNumber.trim().length == 0) {
            Dialogs.showTitledMessage(
                ctx, StringResourceIds.title_add_order,
                ctx.getString(StringResourceIds.message_order_number), StringResourceIds.action_close)
            return false
        }
        val trimmed = orderNumber.trim()
        if (StringUtils.isValidEmail(trimmed)) return true
        if (trimmed.startsWith("GPA.")) {
            if (trimmed.length == 24 || trimmed.length == 27 || trimmed.length == 28 || trimmed.length == 29 || trimmed.length == 20) return true
        }
        if (trimmed.length == 37) return true
        if (trimmed.length >= 28) {
            Dialogs.showTitledMessage(
                ctx, StringResourceIds.title_add_order,
                ctx.getString(StringResourceIds.message_order_number_wrong),
                StringResourceIds.action_close)
            return false
        }
        // Length of at least 10 makes substring(0, 6) safe. Digits count as passing, so
        // "1234567890123" (13 digits) is rejected here with the app store message; only all-digit
        // numbers of 15 to 20 characters reach the acceptance below.
        if (trimmed.length >= 10 && trimmed.length < 15) {
            val prefix = trimmed.substring(0, 6)
            var allAlphaNum = true
            for (element in prefix) {
                if (!Character.isDigit(element) && !Character.isUpperCase(element)) {
                    allAlphaNum = false
                    break
                }
            }
            if (allAlphaNum) {
                val msg = ctx.getString(StringResourceIds.message_order_number_app_store)
                Dialogs.showTitledMessage(
                    ctx, StringResourceIds.title_add_order,
                    StringFormatter.format(msg, ctx.getString(StringResourceIds.title_my_purchases)),
                    StringResourceIds.action_close)
                return false
            }
        }
        if (trimmed.length >= 11 && trimmed.length <= 20) {
            var digitsOnly = true
            for (i in 0 until trimmed.length) {
                val c = trimmed[i]
                // Only digits and hyphens may appear, e.g. "123456789012345" or
                // "12345-67890-12345".
                if (!Character.isDigit(c) && c != '-') {
                    digitsOnly = false
                    break
                }
            }
            if (digitsOnly) return true
        }
        Dialogs.showTitledMessage(
            ctx, StringResourceIds.title_add_order,
            ctx.getString(StringResourceIds.message_order_number_correct_format),
            StringResourceIds.action_close)
        return false
    }

    /**
     * With skipCheck false the server time is trusted, stored, and the marker cleared. Otherwise,
     * a time earlier than the stored one or at least 432000000 ms (five days) later sets the
     * marker and returns the stored time. With stored 1000 and serverTime 500 the result is 1000.
     * With nothing stored, stored is 0, so any serverTime of five days or more sets the marker and
     * is returned as is.
     */
    fun checkTimestamp(ctx: Context, serverTime: Long, skipCheck: Boolean): Long {
        val prefs = getPreferences(ctx)
        if (!skipCheck) {
            prefs.put(timestampKey, serverTime.toString() + "")
            prefs.remove(suspiciousKey)
            return serverTime
        }
        var stored: Long = 0
        val tsStr = prefs.get(timestampKey)
        if (tsStr != null) {
            try {
                stored = tsStr.toLong()
            } catch (ignored: NumberFormatException) {
            }
        }
        return if (serverTime < stored || serverTime - stored >= 432000000L) {
            prefs.put(suspiciousKey, signatureFormat)
            if (stored != 0L) stored else serverTime
        } else {
            prefs.put(timestampKey, serverTime.toString() + "")
            prefs.remove(suspiciousKey)
            serverTime
        }
    }

    private val orderPrefix = "order:"
    private val todayPrefix = "today:"
    private val expirationPrefix = "expiration:"
    private val verifiedSuffix = ":verified"
    private val timestampKey = "timestamp"
    private val suspiciousKey = "suspicious"
    private val signatureFormat = "&cxjjc%ds"
    private val verifiedPrefix = "verified:"
}
