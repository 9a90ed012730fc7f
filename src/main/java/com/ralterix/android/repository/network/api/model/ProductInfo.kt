/*
 * Pairs pay_remain with pay_remain_unit; neither has a default, so both must be given.
 */
package com.ralterix.android.repository.network.api.model

data class ProductInfo(
    val pay_remain : Int,
    val pay_remain_unit: String,
)
