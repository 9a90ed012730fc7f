/*
 * Builds an IntDelegateProvider over a given cache provider with zero as its default, and exposes
 * one shared instance.
 */
package com.ralterix.android.ad.cache

internal class IntCacheFactory : (() -> Cache<*>) -> IntDelegateProvider {
    override fun invoke(cacheProvider: () -> Cache<*>): IntDelegateProvider {
        return IntDelegateProvider(cacheProvider, 0)
    }

    companion object {
        val instance: IntCacheFactory = IntCacheFactory()
    }
}
