/*
 * Creates a new MemoryCache on each call, and CacheFactory uses the shared instance as its lazy
 * initializer.
 */
package com.ralterix.android.ad.cache

internal class MemoryCacheInitializer : () -> MemoryCache {
    override fun invoke(): MemoryCache {
        return MemoryCache()
    }

    companion object {
        val instance: MemoryCacheInitializer = MemoryCacheInitializer()
    }
}
