/*
 * Backs a Long property with a cache keyed by the property name, and no default is passed, so an
 * unset key reads as whatever getLong returns.
 */
package com.ralterix.android.ad.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongCacheProperty(val cacheProvider: () -> Cache<*>) : ReadWriteProperty<Any?, Long> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        cacheProvider().putLong(property.name, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return cacheProvider().getLong(property.name)
    }
}
