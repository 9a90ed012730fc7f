/*
 * Defines string-keyed reads and writes of booleans, floats, ints, longs and strings, where each
 * put returns a Boolean result.
 */
package com.ralterix.android.ad.cache

public interface Cache<in K> {
    public fun getBoolean(key: String, defaultValue: Boolean): Boolean

    public fun getFloat(key: String): Float

    /**
     * The default comes before the key here, which is the reverse of the order in getBoolean and
     * getStringOrDefault.
     */
    public fun getInt(defaultValue: Int, key: String): Int

    public fun getLong(key: String): Long

    public fun getNullableString(key: String): String?

    public fun getStringOrDefault(key: String, default: String): String

    public fun putBoolean(key: String, value: Boolean?): Boolean

    public fun putFloat(key: String, value: Float?): Boolean

    public fun putInt(key: String, value: Int?): Boolean

    public fun putLong(key: String, value: Long?): Boolean

    public fun putString(key: String, value: String?): Boolean
}
