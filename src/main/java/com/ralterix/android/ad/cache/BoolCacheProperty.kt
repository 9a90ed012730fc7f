/*
 * Backs a Boolean property with a cache, using the property's name as the key.
 */
package com.ralterix.android.ad.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BoolCacheProperty(val cacheProvider: () -> Cache<*>, val defaultValue: Boolean) :
    ReadWriteProperty<Any?, Boolean> {
    /**
     * cacheProvider is called again on every read and write, so the cache is looked up on each
     * access rather than held by this object.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        cacheProvider().putBoolean(property.name, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return cacheProvider().getBoolean(property.name, defaultValue)
    }
}
