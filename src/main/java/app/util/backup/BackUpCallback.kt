package app.util.backup

import com.syrerex.day.note.bean.BackUpNodeDetailInfo

/**
 * Results of BackUpManager, delivered on the main thread.
 */
interface BackUpCallback {
    fun onRefreshNodeInfo(list: ArrayList<BackUpNodeDetailInfo>)
    fun onSuccess()
    fun onFail(msg: String)
}
