/*
 * Declares suspending user-account calls: the VIP list, asset info, giveNew, and the
 * order-creation and payment pair. Callers must run them from a coroutine and unwrap each Result.
 */
package com.ralterix.android.repository.repo.user

import com.ralterix.android.repository.network.Result
import com.ralterix.android.repository.network.api.model.AssetInfoResponse
import com.ralterix.android.repository.network.api.model.PayResponse
import com.ralterix.android.repository.network.api.model.VipPayResponse
import com.ralterix.android.repository.network.api.model.VipResponse

/**
 * Every call suspends and returns a Result of the endpoint's payload.
 */
interface UserInfoRepository {
    suspend fun getVipList(): Result<VipResponse>

    suspend fun getAssetInfo(): Result<AssetInfoResponse>

    suspend fun giveNew(): Result<Any?>

    /**
     * Returns a VipPayResponse, while payment takes the same id and type strings but returns a
     * PayResponse.
     */
    suspend fun orderCreate(
        id: String,
        type: String,
    ): Result<VipPayResponse>

    suspend fun payment(
        id: String,
        type: String,
    ): Result<PayResponse>
}
