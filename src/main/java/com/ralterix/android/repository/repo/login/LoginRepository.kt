package com.ralterix.android.repository.repo.login

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse

/**
 * The payload types are nullable, so callers must handle a response that carries no data.
 */
interface LoginRepository {
    suspend fun sendVerifyCode(mobile: String): ApiResponse<Any?>
    suspend fun phoneRegister(mobile: String, code: String): ApiResponse<LoginResponse?>
    suspend fun wechatRegister(code: String): ApiResponse<LoginResponse?>
    /**
     * These calls take no arguments. Any request fields come from the implementation, not the
     * caller.
     */
    suspend fun guestRegister(): ApiResponse<LoginResponse?>
    suspend fun logout(): ApiResponse<Any?>
    suspend fun getUserInfo(): ApiResponse<UserInfoResponse?>
}
