/*
 * Keeps cache values in a ConcurrentHashMap held in process memory, so nothing survives the
 * process. Each put stores a non-null value or removes the key when the value is null, and always
 * returns true. Reads cast the stored value to the requested type and fall back to the default (0
 * for float and long) when the key is missing or holds another type.
 */
package com.ralterix.android.ad.cache

import androidx.annotation.RestrictTo
import java.util.concurrent.ConcurrentHashMap

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class MemoryCache : Cache<String> {

    @JvmField
    val store = ConcurrentHashMap<String, Any?>()

    override fun putString(key: String, value: String?): Boolean {
        value?.also { store[key] = it } ?: remove(key)
        return true
    }

    override fun putFloat(key: String, value: Float?): Boolean {
        value?.also { store[key] = it } ?: remove(key)
        return true
    }

    override fun putInt(key: String, value: Int?): Boolean {
        value?.also { store[key] = it } ?: remove(key)
        return true
    }

    override fun putBoolean(key: String, value: Boolean?): Boolean {
        value?.also { store[key] = it } ?: remove(key)
        return true
    }

    override fun putLong(key: String, value: Long?): Boolean {
        value?.also { store[key] = it } ?: remove(key)
        return true
    }

    /**
     * Example: if the key holds Int 5, the as? String cast fails and defaultValue is returned, not
     * "5".
     */
    override fun getStringOrDefault(key: String, defaultValue: String) =
        store.getOrDefault(key, defaultValue) as? String ?: defaultValue

    override fun getNullableString(key: String): String? = store[key] as? String

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        store.getOrDefault(key, defaultValue) as? Boolean ?: defaultValue

    override fun getFloat(key: String): Float = store.getOrDefault(key, 0f) as? Float ?: 0f

    /**
     * Unlike the other getters, this one takes the default before the key.
     */
    override fun getInt(defaultValue: Int, key: String): Int =
        store.getOrDefault(key, defaultValue) as? Int ?: defaultValue

    override fun getLong(key: String): Long = store.getOrDefault(key, 0L) as? Long ?: 0L

    fun remove(key: String) {
        store.remove(key)
    }
}
