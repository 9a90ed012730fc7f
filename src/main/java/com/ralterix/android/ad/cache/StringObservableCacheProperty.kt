/*
 * Keeps a String property in the cache under the property's name and runs a callback only when a
 * write really changes it. Each write first reads the current value, which is either the stored
 * string or the default. For example, with default "a" and nothing stored, writing "a" does no
 * put, no log and no callback.
 */
package com.ralterix.android.ad.cache

import androidx.annotation.RestrictTo
import com.ralterix.android.ad.utils.AdLog
import kotlin.reflect.KProperty

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class StringObservableCacheProperty(
    private val defaultValue: String,
    private val onValueChanged: (String) -> Unit,
    private val cacheProvider: () -> Cache<*>
) : ObservableCacheProperty<String>() {

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        val beforeChanged = getValue(thisRef, property)
        if (beforeChanged != value) {
            // cacheProvider is called again on every read and write instead of being held, so each
            // access uses whatever cache it returns at that moment.
            cacheProvider().putString(property.name, value)
            AdLog.i("CJAdSdk", "StringObservableCacheProperty [${property.name}] after change : $beforeChanged ==> $value")
            onValueChanged(value)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): String =
        cacheProvider().getStringOrDefault(property.name, defaultValue)
}
