/*
 * Creates an MMKVCache that wraps the MMKV instance returned by MMKV.h(), and CacheFactory uses
 * the shared instance as its lazy initializer.
 */
package com.ralterix.android.ad.cache

import com.tencent.mmkv.MMKV

internal class LocalCacheInitializer : () -> MMKVCache {
    override fun invoke(): MMKVCache {
        return MMKVCache(MMKV.h())
    }

    companion object {
        val instance: LocalCacheInitializer = LocalCacheInitializer()
    }
}
