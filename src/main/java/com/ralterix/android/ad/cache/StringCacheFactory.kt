/*
 * Builds a CacheDelegateProvider for String values over a given cache provider, with the literal 3
 * as its second argument, and exposes one shared instance.
 */
package com.ralterix.android.ad.cache

internal class StringCacheFactory : (() -> Cache<*>) -> CacheDelegateProvider<String> {
	override fun invoke(cacheProvider: () -> Cache<*>): CacheDelegateProvider<String> {
		return CacheDelegateProvider(cacheProvider, 3)
	}

	companion object {
		val instance: StringCacheFactory = StringCacheFactory()
	}
}
