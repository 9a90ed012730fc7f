@file:JvmName("CacheDelegateKt")

package com.ralterix.android.ad.cache

/**
 * Each accessor returns a shared factory; calling it with a cache supplier gives a delegate
 * provider.
 */
val boolCache: (() -> Cache<*>) -> BoolDelegateProvider
    get() = BoolCacheFactory.instance

/**
 * Same as boolCache, but the caller passes the default first.
 */
val boolCacheWithDefault: (Boolean, () -> Cache<*>) -> BoolDelegateProvider
    get() = BoolCacheWithDefaultFactory.instance

val intCache: (() -> Cache<*>) -> IntDelegateProvider
    get() = IntCacheFactory.instance

val longCache: (() -> Cache<*>) -> CacheDelegateProvider
    get() = LongCacheFactory.instance

/**
 * Arguments are default, change callback, then cache supplier.
 */
val observableBoolCache: (Boolean, (Boolean) -> Unit, () -> Cache<*>) -> BoolObservableDelegateProvider
    get() = ObservableBoolCacheFactory.instance

val observableStringCache: (String, (String) -> Unit, () -> Cache<*>) -> StringObservableDelegateProvider
    get() = ObservableStringCacheFactory.instance

val stringCache: (() -> Cache<*>) -> CacheDelegateProvider
    get() = StringCacheFactory.instance
