package com.ralterix.android.repository.repo.user

/**
 * Every call suspends and returns Any, so callers must cast the result.
 */
interface UserInfoRepository {
    suspend fun getUserInfo(): Any

    suspend fun getUserBalance(): Any

    suspend fun logout(): Any

    suspend fun orderCreate(
        username: String,
        orderToken: String,
    ): Any

    suspend fun payment(
        orderSn: String,
        paymentCode: String,
    ): Any
}
