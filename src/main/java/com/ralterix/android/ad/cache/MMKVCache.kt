/*
 * Implements Cache by passing each key and value straight through to a wrapped MMKV instance.
 * Every write is logged under the CJAdSdk.MMKV tag with its key and value before the store call
 * runs.
 */
package com.ralterix.android.ad.cache

import com.ralterix.android.ad.utils.AdLog
import com.tencent.mmkv.MMKV

public class MMKVCache internal constructor(public val mmkv: MMKV) : Cache<String> {
	override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
		return mmkv.b(key, defaultValue)
	}

	override fun getFloat(key: String): Float {
		return mmkv.c(key)
	}

	override fun getInt(defaultValue: Int, key: String): Int {
		return mmkv.d(defaultValue, key)
	}

	override fun getLong(key: String): Long {
		return mmkv.e(key)
	}

	override fun getNullableString(key: String): String? {
		return mmkv.f(key)
	}

	override fun getStringOrDefault(key: String, default: String): String {
		// If the MMKV call returns null, this falls back to default, so the result is never null.
		return mmkv.g(key, default) ?: default
	}

	override fun putBoolean(key: String, value: Boolean?): Boolean {
		AdLog.d("CJAdSdk.MMKV", "set value $value to key $key")
		// A null value removes the key instead of storing it
		return if (value == null) {
			mmkv.r(key)
			// The return value of the removal call is ignored, and true is reported.
			true
		} else {
			mmkv.m(key, value)
		}
	}

	override fun putFloat(key: String, value: Float?): Boolean {
		AdLog.d("CJAdSdk.MMKV", "set value $value to key $key")
		// value must be non-null, because a null throws NullPointerException at the !! before
		// anything is written, unlike putBoolean.
		return mmkv.k(key, value!!)
	}

	override fun putInt(key: String, value: Int?): Boolean {
		AdLog.d("CJAdSdk.MMKV", "set value $value to key $key")
		return mmkv.i(value!!, key)
	}

	override fun putLong(key: String, value: Long?): Boolean {
		AdLog.d("CJAdSdk.MMKV", "set value $value to key $key")
		return mmkv.j(value!!, key)
	}

	override fun putString(key: String, value: String?): Boolean {
		AdLog.d("CJAdSdk.MMKV", "set value $value to key $key")
		return mmkv.l(key, value)
	}
}
