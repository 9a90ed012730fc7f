/*
 * Backs a non-null String property with a cache keyed by the property name. Reads go through
 * getStringOrDefault with an empty string as the default, so the result is never null.
 */
package com.ralterix.android.ad.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringCacheProperty(val cacheProvider: () -> Cache<*>) :
    ReadWriteProperty<Any?, String> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        cacheProvider().putString(property.name, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        return cacheProvider().getStringOrDefault(property.name, "")
    }
}
