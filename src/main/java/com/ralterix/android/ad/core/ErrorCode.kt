package com.ralterix.android.ad.core

/**
 * 错误码
 */
class ErrorCode
