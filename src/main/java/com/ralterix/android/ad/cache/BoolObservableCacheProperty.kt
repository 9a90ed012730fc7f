/*
 * Backs a Boolean property with a cache keyed by the property name, and writes and calls
 * onValueChanged only when the new value differs from the stored one.
 */
package com.ralterix.android.ad.cache

import androidx.annotation.RestrictTo
import com.ralterix.android.ad.utils.AdLog
import kotlin.reflect.KProperty

@RestrictTo(RestrictTo.Scope.LIBRARY) internal class BoolObservableCacheProperty(
    val defaultValue: Boolean,
    val onValueChanged: (Boolean) -> Unit,
    val cacheProvider: () -> Cache<*>
) : ObservableCacheProperty<Boolean>() {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // This read uses the same default as getValue, so setting an unset key to its default,
        // such as false with default false, skips both the write and the callback.
        val oldValue = cacheProvider().getBoolean(property.name, defaultValue)
        if (oldValue == value) return
        cacheProvider().putBoolean(property.name, value)
        AdLog.d(
            "CJAdSdk",
            "BoolObservableCacheProperty [${property.name}] after change : $oldValue ==> $value"
        )
        onValueChanged(value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return cacheProvider().getBoolean(property.name, defaultValue)
    }
}
