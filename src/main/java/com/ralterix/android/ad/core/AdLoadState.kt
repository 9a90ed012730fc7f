package com.ralterix.android.ad.core

import androidx.annotation.RestrictTo

/**
 * Result of AdLoader.load: a loaded ad, or an error code with an optional message.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal sealed interface AdLoadState {
    data class Success(val ad: Ad) : AdLoadState
    data class Error(val code: Int, val message: String?) : AdLoadState
}
