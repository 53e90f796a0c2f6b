package com.syrerex.day.note.app.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.bse.jkmvvm.base.viewmodel.BaseViewModel
import retrofit2.HttpException

/**
 * The server's reply: code 0 is success, data is the payload.
 */
open class ApiResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

/**
 * A failed request: errCode is the server's or HTTP code (-1 when the server was not reached),
 * errorMsg a text for the user, errorLog the technical cause.
 */
class AppException(val errCode: Int, val errorMsg: String, val errorLog: String?) : Exception(errorMsg) {
    override fun toString() = "AppException(errCode=$errCode, errorMsg=$errorMsg, errorLog=$errorLog)"
}

private fun Throwable.toAppException(): AppException = when (this) {
    is AppException -> this
    is HttpException -> AppException(code(), "服务器异常，请稍后再试", toString())
    else -> AppException(-1, "网络连接失败，请稍后再试", toString())
}

/**
 * Runs the call and hands its data to success on the main thread, or an AppException to error when
 * the call fails or the server answers with a code other than 0.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
) {
    requestNoCheck(block, {
        val data = it.data
        if (it.code == 0 && data != null) success(data)
        else error(AppException(it.code, it.msg ?: "服务器异常，请稍后再试", "code=${it.code}"))
    }, error)
}

/**
 * Runs the call and hands its whole result to success on the main thread, or an AppException to
 * error when the call fails.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
) {
    viewModelScope.launch {
        val result = runCatching { block() }
        result.onSuccess(success).onFailure { error(it.toAppException()) }
    }
}
