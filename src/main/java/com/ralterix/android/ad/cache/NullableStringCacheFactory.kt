package com.ralterix.android.ad.cache

/**
 * Same provider type as StringCacheFactory; only the second argument differs.
 */
private class NullableStringCacheFactory : (() -> Cache<*>) -> CacheDelegateProvider {
	override fun invoke(cacheProvider: () -> Cache<*>): CacheDelegateProvider {
        return CacheDelegateProvider(cacheProvider, 2)
    }
}
