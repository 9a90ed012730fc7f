/*
 * Declares the login endpoints as Retrofit suspend calls, each a form-encoded POST whose reply is
 * wrapped in ApiResponse. A phone login takes two calls: sendVerifyCode for a mobile, then
 * phoneRegister with that mobile and the code it received.
 */
package com.ralterix.android.repository.network.api.service

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginService {
    @FormUrlEncoded
    @POST("/login/sendMobileCode")
    suspend fun sendVerifyCode(@Field("mobile") mobile: String): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("/login/doMobileLogin")
    suspend fun phoneRegister(@Field("mobile") mobile: String, @Field("code") code: String): ApiResponse<LoginResponse?>

    @FormUrlEncoded
    @POST("/login/doWechatLogin")
    suspend fun wechatRegister(@Field("code") code: String): ApiResponse<LoginResponse?>

    /**
     * Retrofit rejects a null key or value in a FieldMap, so callers must drop null entries
     * despite the String? value type.
     */
    @FormUrlEncoded
    @POST("/login/doRegisterTourist")
    suspend fun guestRegister(
        @FieldMap params: Map<String, String?>
    ): ApiResponse<LoginResponse?>

    @FormUrlEncoded
    @POST("/login/doLoginOut")
    suspend fun logout(
        @FieldMap params: Map<String, String?>
    ): ApiResponse<Any?>
}
