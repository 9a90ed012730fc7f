/*
 * Turns Base64 cipher text back into UTF-8 text, returning null on any failure instead of
 * throwing.
 */
package com.ralterix.android.utils.aes

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Response side of the app's AES protocol, the mirror of ParamEncryptInterceptor: AES/CBC/PKCS5Padding
 * with key = IV = the request key left-padded with '0' to 16 characters, text in Base64.
 */
object AESUtil {
    /** The plain text of [content], or null when it is not such a cipher text (e.g. plain JSON). */
    @JvmStatic
    fun decrypt(content: String, key: String): String? = try {
        // A 3-character key becomes 13 '0's followed by the key. A key longer than 16 characters
        // is kept whole, and init then throws, which gives null.
        val finalKey = key.padStart(16, '0').toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(finalKey, "AES"), IvParameterSpec(finalKey))
        // trim drops surrounding whitespace and newlines before Base64 decoding.
        String(cipher.doFinal(Base64.decode(content.trim(), Base64.DEFAULT)), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }
}
