/*
 * Builds a CacheDelegateProvider for Float values over a given cache provider, tagged KIND_FLOAT.
 */
package com.ralterix.android.ad.cache

private class FloatCacheFactory : (() -> Cache<*>) -> CacheDelegateProvider<Float> {
	override fun invoke(cacheProvider: () -> Cache<*>): CacheDelegateProvider<Float> {
		return CacheDelegateProvider(cacheProvider, CacheDelegateProvider.KIND_FLOAT)
	}
}
