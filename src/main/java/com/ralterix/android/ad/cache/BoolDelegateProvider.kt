/*
 * Creates a new BoolCacheProperty for each property delegated to it, passing on the cache provider
 * function and default value; the property itself is ignored.
 */
package com.ralterix.android.ad.cache

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

internal class BoolDelegateProvider(
    private val cacheProvider: () -> Cache<*>,
    private val defaultValue: Boolean
) : PropertyDelegateProvider<Any?, BoolCacheProperty> {

    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): BoolCacheProperty = BoolCacheProperty(cacheProvider, defaultValue)
}
