/*
 * Settings screen offering the privacy and user agreement pages, feedback, an update check,
 * logout, account removal and a debug-only test entry. initView wires the clicks through
 * setupClickListeners and showTestEntry, and initData subscribes LogoutObserver to
 * GlobalMgr.appEvent. Logout and account removal run only when AccountManager returns user info
 * and the user picks the first dialog button. Each path then shows a LoadingManager loading and
 * calls into mViewModel. LogoutObserver dismisses that shared LoadingManager loading and shows a
 * toast when appEvent delivers AppCodes.codeClearData.
 */
package com.syrerex.day.note.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.config.AppCodes
import app.ui.dialog.ConfirmDialog
import app.util.ActivityNavigator
import app.util.LogUtils
import app.util.update.UpdateCallback
import com.syrerex.day.note.util.aaupdate.UpdateUtils
import com.syrerex.day.note.R
import com.syrerex.day.note.app.base.BaseActivity
import com.syrerex.day.note.databinding.ActivitySettingBinding
import com.syrerex.day.note.mgr.GlobalMgr
import com.syrerex.day.note.viewmodel.state.SettingViewModel
import app.util.ToastUtils
import app.loading.LoadingManager
import account.AccountManager
import account.callback.LogoutCallback
import unnamed.initTitleBar

/**
 * 设置页面
 */
class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {

    companion object {
        /**
         * Starts from GlobalMgr.app, the application context rather than an Activity. Android
         * requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity context,
         * which is why the flag is set.
         */
        fun launch() {
            GlobalMgr.apply {
                val intent = Intent(app, SettingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(intent)
            }
        }
    }


    override fun initData() {
        super.initData()
        // Registers the handler that closes the loading shown by performLogout once the clear-data
        // code arrives.
        GlobalMgr.appEvent.observeEvent(this, LogoutObserver)
    }


    override fun initView(savedInstanceState: Bundle?) {
        val settingToolbar = findViewById<Toolbar>(R.id.setting_toolbar)
        // The title bar's back action finishes this screen.
        settingToolbar.initTitleBar("设置") { finish() }
        setupClickListeners()
        // Runs after the listeners are set, so the debug entry is added on top of the normal
        // wiring.
        showTestEntry()
    }

    /**
     * Stateless object holding no reference to this Activity. It reacts only to
     * AppCodes.codeClearData and ignores null and every other code.
     */
    private object LogoutObserver : Observer<Int> {
        override fun onChanged(code: Int?) {
            if (code != null && code == AppCodes.codeClearData) {
                LoadingManager.getInstance().dismiss()
                ToastUtils.show("退出成功")
            }
        }
    }

    private fun setupClickListeners() {
        // Passes applicationContext; WebViewActivity.start sets FLAG_ACTIVITY_NEW_TASK itself,
        // which that context needs.
        findViewById<LinearLayout>(R.id.setting_app_privacy).setOnClickListener {
            WebViewActivity.start(
                applicationContext,
                "https://privacy.example/web/privacy/user_privacy/app_privacy.html",
                "隐私协议"
            )
        }

        findViewById<LinearLayout>(R.id.setting_user_privacy).setOnClickListener {
            WebViewActivity.start(
                applicationContext,
                "https://privacy.example/web/privacy/user_privacy/user_privacy.html",
                "用户协议"
            )
        }

        // A singleton listener with no state; it only opens the feedback screen.
        findViewById<LinearLayout>(R.id.setting_feed_back).setOnClickListener(FeedBackClickListener)

        // 版本检查
        findViewById<LinearLayout>(R.id.setting_check_update).setOnClickListener {
            // Both onFailed and onSuccess dismiss the loading, so whichever callback arrives
            // closes it.
            showLoading("正在检查最新版本...")
            // The result is reported only through this callback, so the loading shown above stays
            // until onFailed or onSuccess runs.
            UpdateUtils.checkUpdate(object : UpdateCallback {
                override fun onFailed(code: Int, message: String?) {
                    dismissLoading()
                    ToastUtils.show(message.toString())
                }

                override fun onSuccess() {
                    dismissLoading()
                }
            }, false)
        }

        // 退出登录
        findViewById<TextView>(R.id.activity_setting_exit_login).setOnClickListener {
            // Checked before any dialog, so a logged-out user gets only a toast and never sees the
            // data warning.
            if (AccountManager.getUserInfo() == null) {
                ToastUtils.show("当前未登录")
                return@setOnClickListener
            }
            val title = "温馨提示"
            val content = "退出登录将会清除本地所有记事本数据,是否已经进行数据备份？"
            val cancelText = "已备份数据"
            // The first label says the data is already backed up and leads to logout; the second
            // leads to the backup screen.
            val confirmText = "去备份数据"
            // The first (cancel) button logs out and the second (confirm) button opens the backup
            // screen, so the button labels must keep the same order as these callbacks. Not
            // cancelable: back does not close it, one of the two must be chosen.
            ConfirmDialog.builder.show(
                this,
                title,
                content,
                cancelText,
                confirmText,
                R.drawable.shape_dialog_common_tips_left_bg,
                R.drawable.shape_dialog_common_tips_left_bg,
                Color.parseColor("#ff5a49cf"),
                Color.parseColor("#ff5a49cf"),
                false,
                object : ConfirmDialog.ConfirmCallback {
                    @SuppressLint("WrongConstant")
                    override fun onConfirm() {
                        // This path leaves the user logged in and deletes nothing.
                        ActivityNavigator.startActivity(BackUpActivity::class.java)
                    }

                    override fun onCancel() {
                        // Logout is requested here; local data is deleted only after
                        // AccountManager reports success.
                        performLogout()
                    }
                })
        }

        // 注销账号
        findViewById<LinearLayout>(R.id.setting_unregister_account).setOnClickListener {
            // The same login guard as logout: with no user info, only a toast is shown.
            if (AccountManager.getUserInfo() == null) {
                ToastUtils.show("当前未登录")
                return@setOnClickListener
            }
            val title = "温馨提示"
            val content = "注销账号将会清除本地以及云端所有数据,确认继续？"
            val cancelText = "确认注销"
            // The first label confirms account removal; the second lets the user reconsider.
            val confirmText = "我再想想"
            // Here the destructive action is the first button, in white. The second button and
            // back run nothing.
            ConfirmDialog.builder.show(
                this,
                title,
                content,
                cancelText,
                confirmText,
                R.drawable.shape_dialog_common_tips_left_bg,
                R.drawable.shape_dialog_common_tips_left_bg,
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#ff5a49cf"),
                true,
                object : ConfirmDialog.ConfirmCallback {
                    @SuppressLint("WrongConstant")
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                        // The only path in this screen that reaches performUnregister.
                        performUnregister()
                    }
                })
        }
    }

    /**
     * Loading is shown only after logout succeeds, then all local data is deleted. A failure is
     * shown as a toast, with no loading to dismiss.
     */
    private fun performLogout() {
        AccountManager.logout(object : LogoutCallback {
            override fun onSuccess() {
                LoadingManager.getInstance().show(
                    this@SettingActivity,
                    false,
                    "正在退出"
                )
                // Runs after the loading is shown, so the loading stays visible while mViewModel
                // clears the data; the value 2 is passed as is.
                mViewModel.deleteAllData(2)
            }

            override fun onFailure(errorMsg: String?) {
                // errorMsg is handed to the toast unchanged and may be null.
                ToastUtils.show(errorMsg)
            }
        })
    }

    private fun performUnregister() {
        // Loading is shown before the request starts. Nothing in this class dismisses it after
        // logout().
        LoadingManager.getInstance().show(
            this@SettingActivity,
            false,
            "正在注销..."
        )
        mViewModel.logout()
    }


    private object FeedBackClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ActivityNavigator.startActivity(FeedBackActivity::class.java)
        }
    }

    private fun showTestEntry() {
        // In non-debug builds the test view keeps its layout visibility and gets no listener.
        if (LogUtils.DebugUtils.isDebug()) {
            findViewById<TextView>(R.id.activity_app_test).visibility = View.VISIBLE
            findViewById<TextView>(R.id.activity_app_test).setOnClickListener(AppTestClickListener)
        }
    }

    private object AppTestClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ActivityNavigator.startActivity(AppTestActivity::class.java)
        }
    }
}
