/*
 * Defines login and account operations returning Result values; the login calls promise a non-null
 * LoginResponse, while clearUserData returns nothing and reports no outcome.
 */
package com.ralterix.android.repository.repo.login

import com.ralterix.android.repository.network.Result
import com.ralterix.android.repository.network.api.model.LoginResponse

interface LoginRepository {
    suspend fun sendVerifyCode(mobile: String): Result<Any?>
    suspend fun phoneRegister(mobile: String, code: String): Result<LoginResponse>
    suspend fun weChatLogin(code: String): Result<LoginResponse>
    suspend fun guestLogin(): Result<LoginResponse>
    suspend fun logout(): Result<Any?>
    suspend fun unregister(): Result<Any?>
    suspend fun clearUserData()
}
