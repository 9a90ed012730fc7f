/*
 * Holds one payment response as an immutable value.
 */
package com.ralterix.android.repository.network.api.model

/**
 * All fields default to null; backticks let the keyword package serve as a property name.
 */
data class PayResponse(
    val appid: String? = null,
    val noncestr: String? = null,
    val `package`: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val sign: String? = null,
    val timestamp: Long? = null,
    val payData: PayData? = null,
    val payId : Int? = null
)
