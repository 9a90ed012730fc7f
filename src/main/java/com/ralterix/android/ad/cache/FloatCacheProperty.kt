/*
 * Backs a Float property with a cache keyed by the property name, and the cache provider is called
 * again on every read and write.
 */
package com.ralterix.android.ad.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FloatCacheProperty(val cacheProvider: () -> Cache<*>) : ReadWriteProperty<Any?, Float> {
	override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
		cacheProvider().putFloat(property.name, value)
	}

	override fun getValue(thisRef: Any?, property: KProperty<*>): Float {
		return cacheProvider().getFloat(property.name)
	}
}
