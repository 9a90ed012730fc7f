package com.ralterix.android.repository.repo.repair

import com.ralterix.android.repository.network.Result
import com.ralterix.android.repository.network.api.model.AlbumResponse
import com.ralterix.android.repository.network.api.model.RepairResponse
import kotlinx.coroutines.flow.Flow

interface RepairRepository {
    suspend fun getAlbumList():  Result<AlbumResponse>
    suspend fun deletePic(picId: String):  Result<Any>
    suspend fun repairPic(path: String): Result<RepairResponse>
    /**
     * Loading first, then Success(path) once the file at path is complete, or Error.
     */
    fun downloadFile(url: String, path: String): Flow<Result<String>>
}
