package com.ralterix.android.repository.network

/**
 * A failed call: the server's code and msg, or a local code (negative) with the cause's message.
 */
class BusinessException(val code: Int, override val message: String?) : Exception(message)
