/*
 * Result of an ad load: either the loaded ad, typed by its Ad subtype, or an error code with an
 * optional message.
 */
package com.ralterix.android.ad.core

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
sealed interface AdLoadState {
    data class Success<out T : Ad>(val ad: T) : AdLoadState
    data class Error(val code: Int, val message: String?) : AdLoadState
}
