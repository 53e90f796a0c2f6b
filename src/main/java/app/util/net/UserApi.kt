/*
 * Uploads the signed-in user's avatar image and reports the result through a RequestCallback.
 * Without a signed-in user the callback fails at once on the caller's thread. Otherwise the file
 * is read and sent on an IO coroutine.
 */
package app.util.net

import account.AccountManager
import app.util.RequestCallback
import com.syrerex.day.note.datas.repository.request.apiService
import com.syrerex.day.note.util.OkHttpException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

object UserApi {
    /**
     * Uploads the image at path as the signed-in user's avatar; the callback runs on a background thread.
     */
    @JvmStatic
    fun commitUserIcon(callback: RequestCallback<Boolean>, path: String) {
        // Code -1 here and in the catch marks a failure raised locally, not a code sent by the
        // server.
        val userId = AccountManager.getUserInfo()?.userId ?: return callback.onFailure(OkHttpException(-1, "请先登录"))
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The whole file is read into memory before sending. A missing or unreadable file
                // throws and ends up in the catch.
                val resp = apiService().commitUserIcon(userId, File(path).readBytes().toRequestBody("image/*".toMediaType()))
                if (resp.code == 0) callback.onSuccess(resp.data) else callback.onFailure(OkHttpException(resp.code, resp.msg))
            } catch (e: Exception) {
                callback.onFailure(OkHttpException(-1, e.message ?: e.toString()))
            }
        }
    }
}
