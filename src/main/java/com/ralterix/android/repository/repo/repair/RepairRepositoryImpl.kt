/*
 * Repository for photo repair: it uploads a local image for repair, lists and deletes album
 * entries, and downloads a file to disk. The service and the result transformer come from Koin.
 * Each suspend method passes its service call to ResultFlowTransformer.transform with an identity
 * mapper. The download is a cold flow that emits Loading, then Success with the path or an Error.
 */
package com.ralterix.android.repository.repo.repair

import com.ralterix.android.repository.network.BusinessException
import com.ralterix.android.repository.network.Result
import com.ralterix.android.repository.network.ResultFlowTransformer
import com.ralterix.android.repository.network.api.model.AlbumResponse
import com.ralterix.android.repository.network.api.model.RepairResponse
import com.ralterix.android.repository.network.api.service.RepairService
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RepairRepositoryImpl: RepairRepository, KoinComponent {
    private val repairService by inject<RepairService>()
    private val resultTransformer by inject<ResultFlowTransformer>()
    /**
     * Read from the Koin properties; repairPic needs it set, or the !! throws before any request
     * is made.
     */
    private val appClient: String? = getKoin().getProperty("appClient")

    override suspend fun repairPic(path: String): Result<RepairResponse> {
        val file = File(path)
        val requestFile = file.asRequestBody("multipart/form-data".toMediaType())

        // The part goes under the form field "file" and keeps the file's own name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return resultTransformer.transform({
            repairService.repairPic(body, appClient!!.toRequestBody())
        }) { it }
    }

    override fun downloadFile(url: String, path: String) =
        flow<Result<String>> {
            val response = repairService.downloadFile(url)
            val inputStream = response.byteStream()
            val file = File(path)
            // A bare file name has a null parent, so no directory is created for it.
            if (file.parentFile?.exists() == false) {
                file.parentFile?.mkdirs()
            }
            val outputStream = FileOutputStream(file)
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytes:Int
            val bufferedInputStream = BufferedInputStream(inputStream, DEFAULT_BUFFER_SIZE)
            try {
                // read returns the number of bytes filled, or -1 at end of stream; only that count
                // is written, since the last chunk may not fill the buffer.
                while (bufferedInputStream.read(buffer).also { bytes = it } != -1) {
                    outputStream.write(buffer, 0, bytes)
                }
            } finally {
                // The streams are closed even when the copy throws; that exception then reaches
                // catch, which emits Error code -100.
                bufferedInputStream.close()
                outputStream.close()
                inputStream.close()
            }
            // Success is emitted only after the whole body has been written.
            emit(Result.Success(path))
        }
            .onStart { emit (Result.Loading(null)) }
            .catch { emit(Result.Error(BusinessException(-100, it.message))) }
            .flowOn(Dispatchers.IO)

    override suspend fun getAlbumList(): Result<AlbumResponse> {
        return resultTransformer.transform({
            repairService.getAlbumList(hashMapOf())
        }) { it }
    }

    override suspend fun deletePic(picId: String): Result<Any> {
        return resultTransformer.transform({
            repairService.deletePic(picId)
        }) { it }
    }
}
