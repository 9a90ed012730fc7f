/*
 * Backs a String? property with a cache keyed by the property name. Writing null passes the null
 * on to putString, and reads come from getNullableString, which may return null.
 */
package com.ralterix.android.ad.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableStringCacheProperty(val cacheProvider: () -> Cache<*>) :
    ReadWriteProperty<Any?, String?> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        cacheProvider().putString(property.name, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return cacheProvider().getNullableString(property.name)
    }
}
