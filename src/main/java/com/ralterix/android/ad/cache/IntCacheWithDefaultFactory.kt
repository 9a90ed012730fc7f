/*
 * Builds an IntDelegateProvider over a given cache provider with a default chosen by the caller
 * instead of zero.
 */
package com.ralterix.android.ad.cache

private class IntCacheWithDefaultFactory : (Int, () -> Cache<*>) -> IntDelegateProvider {
    override fun invoke(defaultValue: Int, cacheProvider: () -> Cache<*>): IntDelegateProvider {
        return IntDelegateProvider(cacheProvider, defaultValue)
    }
}
