package com.ralterix.android.repository.repo.repair

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.AlbumResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface RepairRepository {
    suspend fun getAlbumList():  ApiResponse<AlbumResponse?>
    suspend fun deletePic(pic_id: String):  ApiResponse<Any?>
    /**
     * The caller owns the returned body and must close it to release the connection.
     */
    suspend fun downloadFile(url: String): ResponseBody
    fun downloadFileWithProgress(url: String, savePath: String): Flow<Float>
}
