/*
 * Picks a float, long, nullable-string or string cache property by the kind code when a property
 * is delegated to it, then casts the result to ReadWriteProperty of T. The caller must choose T to
 * match the kind, because the cast is unchecked and a mismatch only shows up later, when the
 * property is read or written.
 */
package com.ralterix.android.ad.cache

import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class CacheDelegateProvider<T>(
    private val cacheProvider: () -> Cache<*>,
    private val kind: Int
) : PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> {

    // Any other kind yields a string delegate; T is the value type of the kind's delegate
    @Suppress("UNCHECKED_CAST")
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>) = when(kind) {
        KIND_FLOAT -> FloatCacheProperty(cacheProvider)
        KIND_LONG -> LongCacheProperty(cacheProvider)
        KIND_NULLABLE_STRING -> NullableStringCacheProperty(cacheProvider)
        else -> StringCacheProperty(cacheProvider)
    } as ReadWriteProperty<Any?, T>

    companion object {
        const val KIND_FLOAT: Int = 0
        const val KIND_LONG: Int = 1
        const val KIND_NULLABLE_STRING: Int = 2
    }
}
