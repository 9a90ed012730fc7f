/*
 * Creates a new IntCacheProperty for each property delegated to it, handing over the cache
 * provider function and default value; the property itself is ignored.
 */
package com.ralterix.android.ad.cache

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

internal class IntDelegateProvider(
    private val cacheProvider: () -> Cache<*>,
    private val defaultValue: Int
) : PropertyDelegateProvider<Any?, IntCacheProperty> {

    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): IntCacheProperty = IntCacheProperty(cacheProvider, defaultValue)

}
