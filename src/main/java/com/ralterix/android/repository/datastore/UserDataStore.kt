/*
 * Declares the signed-in user's stored state. Logins go in through saveLoginResponse with the
 * guest flag and assets through saveUserAssetInfo, while readers follow the token, user and count
 * flows or read the current values directly.
 */
package com.ralterix.android.repository.datastore

import com.ralterix.android.repository.network.api.model.AssetInfoResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user (guest or not) kept on the device: login, token and asset info.
 */
interface UserDataStore {
    fun userInfoFlow(): Flow<UserInfoResponse?>
    suspend fun clearAll()
    suspend fun saveLoginResponse(response: LoginResponse, isGuest: Boolean)
    fun vipCount(): Flow<Int>
    fun isGuest(): Boolean?
    suspend fun saveUserAssetInfo(response: AssetInfoResponse)
    fun tokenFlow(): Flow<String?>
    fun getUserInfo(): UserInfoResponse
}
