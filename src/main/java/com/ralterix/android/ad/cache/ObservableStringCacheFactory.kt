/*
 * Builds a StringObservableDelegateProvider from a default string, a change callback and a cache
 * provider, passing them on in the same order, and exposes one shared instance.
 */
package com.ralterix.android.ad.cache

internal class ObservableStringCacheFactory : (String, (String) -> Unit, () -> Cache<*>) -> StringObservableDelegateProvider {
    override fun invoke(defaultValue: String, onValueChanged: (String) -> Unit, cacheProvider: () -> Cache<*>): StringObservableDelegateProvider {
        return StringObservableDelegateProvider(defaultValue, onValueChanged, cacheProvider)
    }

    companion object {
        val instance: ObservableStringCacheFactory = ObservableStringCacheFactory()
    }
}
