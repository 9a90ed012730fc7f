/*
 * Builds a BoolDelegateProvider over a given cache provider with a default chosen by the caller
 * instead of the fixed false of BoolCacheFactory.
 */
package com.ralterix.android.ad.cache

internal class BoolCacheWithDefaultFactory : (Boolean, () -> Cache<*>) -> BoolDelegateProvider {
    override fun invoke(defaultValue: Boolean, cacheProvider: () -> Cache<*>): BoolDelegateProvider {
        return BoolDelegateProvider(cacheProvider, defaultValue)
    }

    companion object {
        val instance: BoolCacheWithDefaultFactory = BoolCacheWithDefaultFactory()
    }
}
