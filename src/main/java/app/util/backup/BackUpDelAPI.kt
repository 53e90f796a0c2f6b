package app.util.backup

import app.util.LogUtils
import com.syrerex.day.note.datas.repository.request.apiService

object BackUpDelAPI {
    /**
     * Deletes every backup the user has on the server; false when the server did not do it.
     */
    suspend fun deleteBackUp(userId: String): Boolean = try {
        apiService().deleteBackUp(userId).code == 0
    } catch (e: Exception) {
        LogUtils.e("deleteBackUp failed: $e")
        false
    }
}
