/*
 * Decides whether to fetch the remote update config, then takes the entry for this build's channel
 * and offers an update when its version code is newer. checkUpdate gates the request on two
 * LocalPrefs values. Only a successful response reaches dispatchUpdateJson, as JSON re-serialized
 * from the data. A non-forced update rewrites both values, which restarts the gate.
 */
package com.syrerex.day.note.util.aaupdate

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.syrerex.day.note.app.base.requestNoCheck
import com.syrerex.day.note.bean.UpdateInfoBean
import com.syrerex.day.note.datas.repository.request.apiService
import com.syrerex.day.note.mgr.GlobalMgr
import app.ui.dialog.UpdateDialog
import app.util.ActivityNavigator
import app.util.AppChannel
import app.util.LocalPrefs
import app.util.LogUtils
import app.util.ToastUtils
import app.util.update.UpdateCallback
import me.bse.jkmvvm.base.viewmodel.BaseViewModel
import org.json.JSONObject

object UpdateUtils : BaseViewModel() {

    @JvmStatic
    @JvmOverloads
    fun checkUpdate(listener: UpdateCallback?, background: Boolean = false) {
        //判断是否需要检查更新
//        1、从动首页>=3次
//        2、距离上次检查超过24小时
//        3、或非后台检查、或尚未记录检查时间
        val enterMainCount = LocalPrefs.getInt("enter_main_count", 0)
        val currentTimeMillis = System.currentTimeMillis()
        // With no stored success time the default is now, so diff comes out 0 and the request goes
        // ahead.
        val updateSuccessTime = LocalPrefs.getLong(
            "update_check_success_time",
            currentTimeMillis
        )
        // Whole seconds, so any gap under 1000 ms also gives 0; abs makes a future stored time
        // count like a past one.
        var diff = Math.abs(updateSuccessTime - currentTimeMillis) / 1000
        LogUtils.e("UpdateUtils-->>>checkUpdate background = $background ,enterMainCount = $enterMainCount,diff = $diff 秒")
        // A foreground check always requests. A background check needs both 3+ entries and over
        // 86400 s, unless diff is 0. For example, count 5 and 30 hours (108000 s) passes, while
        // count 2 does not.
        if ((enterMainCount >= 3 && diff > 24 * 60 * 60 || !background || diff == 0L)) {
            //发起请求
            LogUtils.e("UpdateUtils-->>>checkUpdate 发起请求")
            requestNoCheck({
                apiService().getUpdateConfig()
            }, {
                LogUtils.e("UpdateUtils-->>>checkUpdate 成功，data = $it")
                val updateJson = GsonUtils.toJson(it.data)
                dispatchUpdateJson(updateJson, background, listener)
            }, {
                LogUtils.e("UpdateUtils-->>>checkUpdate 失败，error = $it")
                listener?.onFailed(it.errCode, it.errorMsg)
            })
        } else {
            // This branch calls neither listener method.
            LogUtils.e("UpdateUtils-->>>checkUpdate 请求过于频繁")
        }
    }

    fun dispatchUpdateJson(
        updateJson: String,
        background: Boolean,
        listener: UpdateCallback?
    ) {
        // onSuccess fires before parsing, even when no dialog follows or parsing throws.
        listener?.onSuccess()
        try {
            val json = JSONObject(updateJson)
            val currentChannelName = AppChannel.getChannel()
            LogUtils.e("UpdateUtils-->>> checkUpdate 下载配置成功，currentChannelName = ${currentChannelName},updateJson = ${updateJson}")
            // A missing or empty channel entry falls back to the "nature" key.
            var configInfo = json.optString(currentChannelName)
            if (TextUtils.isEmpty(configInfo)) {
                configInfo = json.optString("nature")
                if (configInfo == null && !background) {
                    ToastUtils.show("当前已经是最新版本哦!")
                    return
                }
            }
            // Gson gives null for empty input, so a config absent under both keys is reported as
            // up to date.
            val config = GsonUtils.fromJson(configInfo, UpdateInfoBean::class.java)
            if (config == null) {
                if (!background) {
                    ToastUtils.show("当前已经是最新版本哦!")
                }
                return
            }
            val curr = ActivityNavigator.getVersionCode(GlobalMgr.app)
            LogUtils.e("checkUpdate config version = ${config.versionCode},curr = $curr")
            // Example: remote 12 against installed 11 shows the dialog, and 11 or lower counts as
            // current.
            if (config.versionCode > curr) {
                //非强制更新时，记录本次检查时间并重置进入首页次数
                if (!config.isForce) {
                    LocalPrefs.putLong(
                        "update_check_success_time",
                        System.currentTimeMillis()
                    )
                    LocalPrefs.putInt("enter_main_count", 0)
                }
                // For a forced update the gate values stay unchanged.
                UpdateDialog.showUpdateTips(ActivityNavigator.currentActivity(), config)
            } else {
                if (!background)
                    ToastUtils.show("当前已经是最新版本哦!")
            }
        } catch (e: Exception) {
            // Any parse error is only printed.
            e.printStackTrace()
        }
    }

}
