/*
 * Builds a BoolObservableDelegateProvider from a default, a change callback and a cache provider,
 * passing them on in the same order, and exposes one shared instance.
 */
package com.ralterix.android.ad.cache

internal class ObservableBoolCacheFactory : (Boolean, (Boolean) -> Unit, () -> Cache<*>) -> BoolObservableDelegateProvider {
    override fun invoke(defaultValue: Boolean, onValueChanged: (Boolean) -> Unit, cacheProvider: () -> Cache<*>): BoolObservableDelegateProvider {
        return BoolObservableDelegateProvider(defaultValue, onValueChanged, cacheProvider)
    }

    companion object {
        val instance: ObservableBoolCacheFactory = ObservableBoolCacheFactory()
    }
}
