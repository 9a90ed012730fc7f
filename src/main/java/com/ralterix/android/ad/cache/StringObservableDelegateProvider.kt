/*
 * Creates a new StringObservableCacheProperty for each property delegated to it, forwarding the
 * default, the change callback and the cache provider. Because thisRef and property are unused,
 * every delegate it returns is set up the same way.
 */
package com.ralterix.android.ad.cache

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

internal class StringObservableDelegateProvider(
    private val defaultValue: String,
    private val onValueChanged: (String) -> Unit,
    private val cacheProvider: () -> Cache<*>
) : PropertyDelegateProvider<Any?, StringObservableCacheProperty> {

    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): StringObservableCacheProperty = StringObservableCacheProperty(
        defaultValue,
        onValueChanged,
        cacheProvider
    )
}
