/*
 * Abstract read-write delegate type shared by the observable cache properties; it adds no members
 * of its own.
 */
package com.ralterix.android.ad.cache

import androidx.annotation.RestrictTo
import kotlin.properties.ReadWriteProperty

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal abstract class ObservableCacheProperty<V> : ReadWriteProperty<Any?, V>
