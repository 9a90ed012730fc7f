/*
 * Declares photo endpoints: a multipart upload for repair, album listing, deletion by id, and a
 * raw file download. Each POST path begins with a slash, so it resolves against the host root of
 * the base URL.
 */
package com.ralterix.android.repository.network.api.service

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.AlbumResponse
import com.ralterix.android.repository.network.api.model.RepairResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RepairService {
    @Multipart
    @POST("/picture/clearer")
    suspend fun repairPic(@Part file: MultipartBody.Part, @Part("appClient") appClient: RequestBody): ApiResponse<RepairResponse?>

    @FormUrlEncoded
    @POST("/picture/piclist")
    suspend fun getAlbumList(@FieldMap params: HashMap<String, String>): ApiResponse<AlbumResponse?>

    @FormUrlEncoded
    @POST("/picture/delPic")
    suspend fun deletePic(@Field("pic_id") pic_id: String): ApiResponse<Any?>
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}
