/*
 * Builds a CacheDelegateProvider for nullable String values over a given cache provider, tagged
 * KIND_NULLABLE_STRING.
 */
package com.ralterix.android.ad.cache

private class NullableStringCacheFactory : (() -> Cache<*>) -> CacheDelegateProvider<String?> {
	override fun invoke(cacheProvider: () -> Cache<*>): CacheDelegateProvider<String?> {
        return CacheDelegateProvider(cacheProvider, CacheDelegateProvider.KIND_NULLABLE_STRING)
    }
}
