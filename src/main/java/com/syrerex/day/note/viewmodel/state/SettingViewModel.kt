/*
 * Wipes this app's local note data and signs the account out. On sign-out success it then deletes
 * the server backup. deleteAllData runs its steps in order on the IO dispatcher. logout starts the
 * account sign-out and, without waiting for its callback, also starts the local wipe.
 */
package com.syrerex.day.note.viewmodel.state

import account.AccountManager
import account.callback.LogoutCallback
import androidx.lifecycle.viewModelScope
import app.config.AppCodes
import app.data.note.NoteTitleRepo
import app.loading.LoadingManager
import app.util.LogUtils
import app.util.backup.BackUpDelAPI
import app.util.TimedStatePrefs
import com.syrerex.day.note.db.DbManager
import com.syrerex.day.note.mgr.GlobalMgr
import com.syrerex.day.note.ui.frag.TitleSettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.bse.jkmvvm.base.viewmodel.BaseViewModel
import app.util.ToastUtils

class SettingViewModel : BaseViewModel() {
    /**
     * The `from` value only matters at the end: 2 also emits the clear-data event, and any other
     * value, such as the 1 that logout passes, skips it.
     */
    fun deleteAllData(from: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            TitleSettingFragment.setDeleteFlag(true)
            // Posted through the handler so the close-page event is set on that handler's thread,
            // not on the IO thread running this coroutine.
            GlobalMgr.handler.post {
                GlobalMgr.appEvent.value = AppCodes.codeClosePage
            }
            DbManager.getInstance().getNoteDao().clearAll()
            TimedStatePrefs.clearPassword()
            // Note titles are cleared only after this 3 second pause, which follows the note table
            // and password clears.
            delay(3000)
            NoteTitleRepo().clearAll()
            withContext(Dispatchers.Main) {
                if (from == 2) {
                    GlobalMgr.appEvent.value = AppCodes.codeClearData
                }
            }
        }
    }

    /**
     * Runs on IO, waits 6 seconds after the delete call, then dismisses the loading dialog and
     * shows the success toast on Main.
     */
    fun triggerDeleteBackUpServerInfo(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            LogUtils.d("-------------------开始删除 server back up")
            BackUpDelAPI.deleteBackUp(userId)
            delay(6000)
            withContext(Dispatchers.Main) {
                LoadingManager.getInstance().dismiss()
                ToastUtils.show("注销成功")
                LogUtils.d("-------------------删除成功 server back up")
            }
        }
    }

    fun logout() {
        // The user id is read before sign-out starts, so the success callback still has it; `!!`
        // throws if no user info is present.
        val userId = AccountManager.getUserInfo()!!.userId
        AccountManager.logout(object : LogoutCallback {
            override fun onFailure(message: String?) {
                ToastUtils.show("注销失败：$message")
            }

            override fun onSuccess() {
                triggerDeleteBackUpServerInfo(userId)
            }

        })
        // Not tied to the callback, so local data is wiped whether the sign-out succeeds or fails.
        deleteAllData(1)
    }
}
