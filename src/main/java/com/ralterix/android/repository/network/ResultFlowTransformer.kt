/*
 * Wraps repository calls so callers get a Result instead of an exception. invoke forwards to
 * transform with onSuccess retyped.
 */
package com.ralterix.android.repository.network

import com.ralterix.android.repository.network.api.ApiResponse
import kotlinx.coroutines.CancellationException

/**
 * Runs one API call and turns its [ApiResponse] into a [Result]: a successful code (0 or 200)
 * runs onSuccess with the response and gives Success(transform(data)); any other code, or a
 * thrown exception (network, parsing, a null payload where one is required), gives Error.
 */
class ResultFlowTransformer {

    suspend fun <T, R> transform(
        block: suspend () -> ApiResponse<T?>,
        onSuccess: suspend (ApiResponse<T>) -> Unit = {},
        transform: (T) -> R
    ): Result<R> = try {
        // Runs inside the try, so network and parsing failures from block land in the Exception
        // branch.
        val response = block()
        if (response.isSuccessful()) {
            // Endpoints without a payload answer data null; typed payloads fail in onSuccess/transform.
            @Suppress("UNCHECKED_CAST")
            val typed = response as ApiResponse<T>
            onSuccess(typed)
            Result.Success(transform(typed.data))
        } else {
            Result.Error(BusinessException(response.code, response.msg))
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of becoming an Error.
        throw e
    } catch (e: Exception) {
        // Local failures use code -1, and the message falls back to toString when the exception
        // has none.
        Result.Error(BusinessException(-1, e.message ?: e.toString()))
    }

    /** The same call, with onSuccess receiving the whole response typed as [A] (e.g. ApiResponse<LoginResponse>). */
    suspend operator fun <A, T> invoke(
        block: suspend () -> ApiResponse<T?>,
        onSuccess: suspend (A) -> Unit = {},
        transform: (T) -> T
    ): Result<T> = transform(block, {
        // The cast is unchecked, so a wrong A fails only where onSuccess uses the value. That is
        // still inside transform's try, so the result is Error(-1).
        @Suppress("UNCHECKED_CAST")
        onSuccess(it as A)
    }, transform)
}
