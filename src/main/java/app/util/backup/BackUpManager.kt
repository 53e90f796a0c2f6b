package app.util.backup

import account.AccountManager
import com.google.gson.Gson
import com.syrerex.day.note.bean.BackUpNodeDetailInfo
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.bean.NoteTitleResponse
import com.syrerex.day.note.datas.repository.request.apiService
import com.syrerex.day.note.db.DbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * What one backup file holds: every folder and note.
 */
class BackUpData(val titles: List<NoteTitleResponse> = listOf(), val notes: List<NoteDetailResponse> = listOf())

/**
 * Sends the local folders and notes of the signed-in user to the server, and puts a backup back.
 */
object BackUpManager {

    /**
     * Uploads every folder and note, then hands the user's refreshed backup list and success.
     */
    fun backUp(callback: BackUpCallback) = runForUser(callback) { userId ->
        val list = withContext(Dispatchers.IO) {
            val data = BackUpData(DbManager.getInstance().getTitleDao().getAll(), DbManager.getInstance().getNoteDao().getAll())
            val saved = apiService().backUp(userId, Gson().toJson(data).toRequestBody("application/json".toMediaType()))
            if (saved.code != 0) throw IllegalStateException(saved.msg)
            apiService().getNodeRecord(userId).data?.fixRecordList ?: arrayListOf()
        }
        callback.onRefreshNodeInfo(list)
    }

    /**
     * Replaces the local folders and notes with those of the given backup.
     */
    fun restore(info: BackUpNodeDetailInfo, callback: BackUpCallback) = runForUser(callback) { userId ->
        withContext(Dispatchers.IO) {
            val json = apiService().getBackUpFile(userId, info.backUpId).string()
            val data = Gson().fromJson(json, BackUpData::class.java)
            DbManager.getInstance().replaceAll(data.titles, data.notes)
        }
    }

    /**
     * Runs the work for the signed-in user on the main thread, then reports success, or the failure.
     */
    private fun runForUser(callback: BackUpCallback, work: suspend (userId: String) -> Unit) {
        val userId = AccountManager.getUserInfo()?.userId ?: return callback.onFail("请先登录")
        MainScope().launch {
            try {
                work(userId)
                callback.onSuccess()
            } catch (e: Exception) {
                callback.onFail(e.message ?: e.toString())
            }
        }
    }
}
