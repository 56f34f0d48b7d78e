/*
 * Wraps SharedPreferences so that getString decrypts and Editor.putString encrypts, both through
 * secretKey. secretKey reads the stored key, or creates and saves it on first use. The key is not
 * cached in memory, so every read and write fetches it from the preferences again.
 */
package com.zd.lzqrsdk.util

import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keeps string values AES-256-GCM encrypted in the wrapped SharedPreferences; names stay plain.
 * Each value is stored as Base64 of a fresh 12-byte IV followed by the cipher text and its 16-byte
 * tag. The 256-bit key is made once with SecureRandom and kept, Base64, in the same file under
 * KEY_NAME, so a copy of the file alone carries its key: the encryption keeps values out of plain
 * text, it is no protection against whoever can read the app's private files.
 * A null SharedPreferences (no Context given to LzQrManager.init) reads every value as the default
 * and writes nothing.
 */
class AES256SharedPreferences(private val prefs: SharedPreferences?) {

    fun getString(key: String, defValue: String): String? {
        // A missing entry, or a null prefs, returns defValue before any key is touched.
        val stored = prefs?.getString(key, null) ?: return defValue
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first IV_LENGTH bytes are the IV and the rest is cipher text plus tag, the layout
        // encrypt writes. A value written some other way, or under another key, makes doFinal
        // throw rather than return the default.
        cipher.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, bytes, 0, IV_LENGTH))
        // A 5-byte value is stored as 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters; the
        // 21 bytes after the IV decrypt back to the 5.
        return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
    }

    fun edit(): Editor {
        // When prefs is null the Editor holds a null editor, and its apply does nothing.
        return Editor(prefs?.edit())
    }

    inner class Editor(private val editor: SharedPreferences.Editor?) {

        fun putString(key: String, value: String): Editor {
            editor?.putString(key, encrypt(value))
            return this
        }

        fun apply() {
            editor?.apply()
        }
    }

    private fun encrypt(value: String): String {
        val iv = ByteArray(IV_LENGTH)
        // Each write gets a fresh random IV, since GCM must not reuse an IV under one key. Two
        // writes of the same text therefore store different values.
        SecureRandom().nextBytes(iv)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // doFinal appends the 128-bit tag to the cipher text.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, iv))
        // iv + doFinal joins the two byte arrays, IV first, which is the layout getString splits
        // apart.
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    private fun secretKey(): SecretKey {
        // Read again on every call. The key entry sits among the values under KEY_NAME and is the
        // only entry stored unencrypted.
        val stored = prefs!!.getString(KEY_NAME, null)
        if (stored != null) {
            return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
        }
        val generator = KeyGenerator.getInstance("AES")
        generator.init(256)
        val key = generator.generateKey()
        // Saved through its own editor, apart from the value that led to it. Every stored value
        // depends on this entry staying unchanged.
        prefs.edit().putString(KEY_NAME, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).apply()
        return key
    }

    companion object {
        private const val KEY_NAME = "aes256_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_LENGTH = 12
        private const val TAG_BITS = 128
    }
}
