/*
 * Builds a BoolDelegateProvider over a given cache provider with false as its default, and exposes
 * one shared instance.
 */
package com.ralterix.android.ad.cache

internal class BoolCacheFactory : (() -> Cache<*>) -> BoolDelegateProvider {
    override fun invoke(cacheProvider: () -> Cache<*>): BoolDelegateProvider {
        return BoolDelegateProvider(cacheProvider, false)
    }

    companion object {
        val instance: BoolCacheFactory = BoolCacheFactory()
    }
}
