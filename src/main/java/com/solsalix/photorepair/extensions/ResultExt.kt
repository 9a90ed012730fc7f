package com.solsalix.photorepair.extensions

import com.ralterix.android.repository.network.Result

/**
 * 如果为 [Result.Success]，则以其值调用 [onSuccess]
 * 否则调用 [onError]
 *
 * @param onSuccess 成功回调，参数为 [Result.Success] 的值
 * @param onError 失败回调
 */
inline fun <T> Result<T>.optionResult(
    onSuccess: (result: T) -> Unit,
    onError: () -> Unit = {}
) {
    // Only Success hands over its value, which may be null. Error and any other subtype both go to
    // onError.
    when (this) {
        is Result.Success -> onSuccess(data)
        is Result.Error -> onError()
        else -> onError()
    }
}
