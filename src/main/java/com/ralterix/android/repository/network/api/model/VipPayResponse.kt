package com.ralterix.android.repository.network.api.model

/**
 * Answer of /order/create: the order number that /order/payment takes.
 */
data class VipPayResponse(
    val order_no: String
)
