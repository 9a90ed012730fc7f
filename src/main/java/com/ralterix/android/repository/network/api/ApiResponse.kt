package com.ralterix.android.repository.network.api

/**
 * Generic response structure
 */
data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
){
    /**
     * Check if the response is successful
     */
    fun isSuccessful(): Boolean = code == 0 || code == 200
}
