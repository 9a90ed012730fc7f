/*
 * Backs an Int property with a cache keyed by the property name.
 */
package com.ralterix.android.ad.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntCacheProperty(val cacheProvider: () -> Cache<*>, val defaultValue: Int) :
    ReadWriteProperty<Any?, Int> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        cacheProvider().putInt(property.name, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        // getInt takes the default first and the key second, which is the reverse of getBoolean.
        return cacheProvider().getInt(defaultValue, property.name)
    }
}
