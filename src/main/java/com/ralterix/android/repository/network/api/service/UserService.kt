/*
 * Declares account, feedback and order calls as Retrofit suspend functions, all form-encoded POSTs
 * returning ApiResponse wrappers. Calls taking a HashMap send each entry as a form field, so the
 * map alone decides the request body. The order calls instead pass productId or orderNo, each with
 * payType, as fixed fields.
 */
package com.ralterix.android.repository.network.api.service

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.AssetInfoResponse
import com.ralterix.android.repository.network.api.model.PayResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import com.ralterix.android.repository.network.api.model.VipPayResponse
import com.ralterix.android.repository.network.api.model.VipResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserService {

    /**
     * When mobile is null, Retrofit leaves the field out of the form entirely rather than sending
     * it empty, and the default relies on this.
     */
    @FormUrlEncoded
    @POST("/feedback/create")
    suspend fun feedback(@Field("intro") info: String, @Field("mobile") mobile: String? = null): ApiResponse<Any?>

    /**
     * The HashMap's non-null String values meet Retrofit's rule that FieldMap values must not be
     * null.
     */
    @FormUrlEncoded
    @POST("/customer/asset")
    suspend fun getAssetInfo(@FieldMap params: HashMap<String, String>): ApiResponse<AssetInfoResponse?>

    @FormUrlEncoded
    @POST("/customer/info")
    suspend fun getUserInfo(@FieldMap params: HashMap<String, String>): ApiResponse<UserInfoResponse?>

    @FormUrlEncoded
    @POST("/customer/giveNew")
    suspend fun giveNew(@FieldMap params: HashMap<String, String>): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("/order/vipList")
    suspend fun getVipList(@FieldMap params: HashMap<String, String>): ApiResponse<VipResponse?>

    @FormUrlEncoded
    @POST("/order/create")
    suspend fun orderCreate(@Field("productId") productId: String, @Field("payType") payType: String): ApiResponse<VipPayResponse?>

    @FormUrlEncoded
    @POST("/order/payment")
    suspend fun payment(@Field("orderNo") orderNo: String, @Field("payType") payType: String): ApiResponse<PayResponse?>

}
