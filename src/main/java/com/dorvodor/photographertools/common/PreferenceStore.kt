/*
 * Wraps a private SharedPreferences file so that each value is stored as Base64 of a random
 * 16-byte IV followed by the AES/CBC ciphertext of its UTF-8 text, and, when encryptKeys is set,
 * each name as Base64 of its SHA-256 hash. Reads and writes must use the same password and
 * encryptKeys, since both the key and the stored name are derived the same way on each side.
 * getValue and putString are plain aliases of get and put, and remove uses the same name mapping.
 */
package com.dorvodor.photographertools.common

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * SharedPreferences whose values are kept encrypted (AES with a key made from the password), and
 * with encryptKeys also their names (hashed), so that the file does not show what it holds. Used
 * by OrderStore for verified orders, expiry dates and the clock stamps.
 */
class PreferenceStore(context: Context, name: String, password: String, private val encryptKeys: Boolean) {
    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * The key is the 32-byte SHA-256 of the password joined with the package name, so the same
     * password gives a different key in another app.
     */
    private val key = SecretKeySpec(sha256(password + context.packageName), "AES")

    /** The value stored under key, or null when there is none or it can't be read. */
    fun get(key: String): String? {
        val stored = preferences.getString(storedKey(key), null) ?: return null
        return try {
            val bytes = Base64.decode(stored, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, this.key, IvParameterSpec(bytes, 0, IV_SIZE))
            String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    fun getValue(key: String): String? = get(key)

    /** Stores value under key; a null value removes the key. */
    fun put(key: String, value: String?) {
        if (value == null) {
            remove(key)
            return
        }
        // A fresh IV on every write makes the stored text differ even when the same value is
        // stored twice; get reads the IV back from the first 16 bytes.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, this.key, IvParameterSpec(iv))
        val encrypted = iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        // apply writes in the background: get sees the value at once, but the file is written
        // later.
        preferences.edit().putString(storedKey(key), Base64.encodeToString(encrypted, Base64.NO_WRAP)).apply()
    }

    fun putString(key: String, value: String?) = put(key, value)

    fun remove(key: String) {
        preferences.edit().remove(storedKey(key)).apply()
    }

    private fun storedKey(key: String): String =
        if (encryptKeys) Base64.encodeToString(sha256(key), Base64.NO_WRAP) else key

    private fun sha256(text: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val IV_SIZE = 16
    }
}
