/*
 * Loads an ad for the given Activity and suspends until it returns a success or error state.
 */
package com.ralterix.android.ad.core

import android.app.Activity
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdLoader {
    suspend fun load(activity: Activity): AdLoadState
}
