package com.syrerex.day.note.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.syrerex.day.note.app.base.request
import com.syrerex.day.note.bean.BackUpNodeDetailInfo
import com.syrerex.day.note.datas.repository.request.apiService
import common.account.core.base.AccountManager
import app.loading.LoadingManager
import common.app.core.base.state.page.PageState
import app.util.LogUtils
import app.util.ActivityNavigator
import me.bse.jkmvvm.base.viewmodel.BaseViewModel

class BackUpViewModel :BaseViewModel(){

    /**
     * Each call to getNodeInfo posts exactly one PageState, always with isRefresh set.
     */
    val nodeInfoLiveData = MutableLiveData<PageState<BackUpNodeDetailInfo>>()
    fun getNodeInfo() {
        // Loading starts before the login check, so every exit below must dismiss it.
        LoadingManager.getInstance().show(ActivityNavigator.currentActivity())
        val userInfo = AccountManager.getUserInfo()
        // A logged-out user gets an empty successful page, not an error.
        if (userInfo == null) {
            LogUtils.d("----------------------->>>用户未登录")
            LoadingManager.getInstance().dismiss()
            nodeInfoLiveData.value = PageState(
                isSuccess = true,
                isRefresh = true,
                isEmpty = true,
                hasMore = false,
                isFirstEmpty = true,
                data = arrayListOf()
            )
            return
        }
        request({
            // This cannot throw, because the null case already returned.
            apiService().getNodeRecord(userInfo!!.userId)
        }, {
            LoadingManager.getInstance().dismiss()
            LogUtils.e("-->>>getNodeInfo 成功，data = $it")
            nodeInfoLiveData.value =
                PageState(
                    isSuccess = true,
                    isRefresh = true,
                    isEmpty = it.fixRecordList.isEmpty(),
                    hasMore = false,
                    isFirstEmpty = it.fixRecordList.isEmpty(),
                    data = it.fixRecordList
                )
        }, {
            LoadingManager.getInstance().dismiss()
            LogUtils.e("-->>>getNodeInfo 失败 error ，data = $it")
            val code = it.errorLog
            // An errorLog that contains "404" means there are no records, so it shows an empty
            // page, not an error.
            if (code != null && code.contains("404")) {
                nodeInfoLiveData.value =
                    PageState(
                        isSuccess = true,
                        isRefresh = true,
                        isEmpty = true,
                        hasMore = false,
                        isFirstEmpty = true,
                        data = arrayListOf()
                    )
            } else {
                // Other failures carry errorMsg for the page, with empty data.
                nodeInfoLiveData.value =
                    PageState(
                        isSuccess = false,
                        errorMsg = it.errorMsg,
                        isRefresh = true,
                        data = arrayListOf()
                    )
            }
        })
    }
}
