/*
 * Loads the signed-in user's backup records and posts them on nodeInfoLiveData as a ListLoadState.
 * getNodeInfo first shows the loading indicator on the current activity, and every path dismisses
 * it before posting. The result is always one complete page, so hasMore is never true.
 */
package com.syrerex.day.note.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.syrerex.day.note.app.base.request
import com.syrerex.day.note.bean.BackUpNodeDetailInfo
import com.syrerex.day.note.datas.repository.request.apiService
import account.AccountManager
import app.loading.LoadingManager
import app.data.state.ListLoadState
import app.util.LogUtils
import app.util.ActivityNavigator
import me.bse.jkmvvm.base.viewmodel.BaseViewModel

class BackUpViewModel :BaseViewModel(){

    /**
     * Each call to getNodeInfo posts exactly one ListLoadState, always with isRefresh set.
     */
    val nodeInfoLiveData = MutableLiveData<ListLoadState<BackUpNodeDetailInfo>>()
    fun getNodeInfo() {
        LoadingManager.getInstance().show(ActivityNavigator.currentActivity())
        val userInfo = AccountManager.getUserInfo()
        // Without a user no request is made; an empty, successful page is posted instead.
        if (userInfo == null) {
            LogUtils.d("----------------------->>>用户未登录")
            LoadingManager.getInstance().dismiss()
            nodeInfoLiveData.value = ListLoadState(
                isSuccess = true,
                isRefresh = true,
                isEmpty = true,
                hasMore = false,
                isFirstEmpty = true,
                listData = arrayListOf()
            )
            return
        }
        request({
            // The !! cannot fail here because the null case returned above.
            apiService().getNodeRecord(userInfo!!.userId)
        }, {
            LoadingManager.getInstance().dismiss()
            LogUtils.e("-->>>getNodeInfo 成功，data = $it")
            nodeInfoLiveData.value =
                ListLoadState(
                    isSuccess = true,
                    isRefresh = true,
                    isEmpty = it.fixRecordList.isEmpty(),
                    hasMore = false,
                    isFirstEmpty = it.fixRecordList.isEmpty(),
                    listData = it.fixRecordList
                )
        }, {
            LoadingManager.getInstance().dismiss()
            LogUtils.e("-->>>getNodeInfo 失败 error ，data = $it")
            val errorLog = it.errorLog
            // An error log containing 404 counts as having no backups: an empty success page, not
            // an error.
            if (errorLog != null && errorLog.contains("404")) {
                nodeInfoLiveData.value =
                    ListLoadState(
                        isSuccess = true,
                        isRefresh = true,
                        isEmpty = true,
                        hasMore = false,
                        isFirstEmpty = true,
                        listData = arrayListOf()
                    )
            } else {
                // Any other failure posts isSuccess false with the server's message and an empty
                // list.
                nodeInfoLiveData.value =
                    ListLoadState(
                        isSuccess = false,
                        errorMsg = it.errorMsg,
                        isRefresh = true,
                        listData = arrayListOf()
                    )
            }
        })
    }
}
