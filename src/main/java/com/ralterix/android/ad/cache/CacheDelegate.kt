/*
 * Exposes typed cache-delegate factories as top-level read-only properties. Each getter returns
 * the `instance` of its factory object rather than building a new factory. A caller applies the
 * factory to a function returning the Cache, plus a default and a change callback for the
 * observable variants. It gets back the provider type named in the property's signature.
 */
package com.ralterix.android.ad.cache

/**
 * Each accessor returns a shared factory; calling it with a cache supplier gives a delegate
 * provider.
 */
internal val boolCache: (() -> Cache<*>) -> BoolDelegateProvider
    get() = BoolCacheFactory.instance

/**
 * Same as boolCache, but the caller passes the default first.
 */
internal val boolCacheWithDefault: (Boolean, () -> Cache<*>) -> BoolDelegateProvider
    get() = BoolCacheWithDefaultFactory.instance

internal val intCache: (() -> Cache<*>) -> IntDelegateProvider
    get() = IntCacheFactory.instance

/**
 * Unlike the bool and int variants, long and string return the generic CacheDelegateProvider typed
 * by their value.
 */
internal val longCache: (() -> Cache<*>) -> CacheDelegateProvider<Long>
    get() = LongCacheFactory.instance

/**
 * Arguments are default, change callback, then cache supplier.
 */
internal val observableBoolCache: (Boolean, (Boolean) -> Unit, () -> Cache<*>) -> BoolObservableDelegateProvider
    get() = ObservableBoolCacheFactory.instance

internal val observableStringCache: (String, (String) -> Unit, () -> Cache<*>) -> StringObservableDelegateProvider
    get() = ObservableStringCacheFactory.instance

internal val stringCache: (() -> Cache<*>) -> CacheDelegateProvider<String>
    get() = StringCacheFactory.instance
