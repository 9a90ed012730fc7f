/*
 * Creates a new BoolObservableCacheProperty for each property delegated to it, forwarding the
 * default, the change callback and the cache provider. Because thisRef and property are unused,
 * every delegate it returns is set up the same way.
 */
package com.ralterix.android.ad.cache

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

internal class BoolObservableDelegateProvider(
    private val defaultValue: Boolean,
    private val onValueChanged: (Boolean) -> Unit,
    private val cacheProvider: () -> Cache<*>
) : PropertyDelegateProvider<Any?, BoolObservableCacheProperty> {

    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): BoolObservableCacheProperty = BoolObservableCacheProperty(
        defaultValue,
        onValueChanged,
        cacheProvider
    )
}
