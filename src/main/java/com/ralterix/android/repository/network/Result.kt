/*
 * Error is Result<Nothing>, so by covariance it fits any Result<T>; Loading may carry earlier data
 * or null.
 */
package com.ralterix.android.repository.network

/**
 * Outcome of a repository call: the payload on success, the cause on failure, or a load in progress.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Loading<out T>(val data: T?) : Result<T>()
    data class Error(val exception: BusinessException) : Result<Nothing>()
}
