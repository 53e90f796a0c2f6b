/*
 * Backup screen that lists cloud backup entries and lets a logged-in user create a new backup or
 * restore one. The view model's nodeInfoLiveData drives the list: getNodeInfo fills it when the
 * screen opens and on each login, and a finished backup pushes a fresh list straight into it
 * through onRefreshNodeInfo. Backup and restore both need AccountManager to hold user info;
 * without it they toast and start PaymentStartup instead. A loading dialog is shown before each
 * BackUpManager call and dismissed by that call's onSuccess or onFail, and the login listener
 * added under a fixed key is removed by the same key in onDestroy.
 */
package com.syrerex.day.note.ui.act

import account.AccountManager
import account.listener.AccountListener
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.AppCodes
import app.loading.LoadingManager
import app.startup.PaymentStartup
import app.data.state.ListLoadState
import app.ui.dialog.ConfirmDialog
import app.util.LogUtils
import app.util.ToastUtils
import app.util.backup.BackUpCallback
import app.util.backup.BackUpManager
import com.syrerex.day.note.R
import com.syrerex.day.note.app.base.BaseActivity
import com.syrerex.day.note.bean.BackUpNodeDetailInfo
import com.syrerex.day.note.databinding.ActivityBackUpBinding
import com.syrerex.day.note.mgr.GlobalMgr
import com.syrerex.day.note.ui.adapter.BackUpDetailAdapter
import com.syrerex.day.note.ui.recyclerview.SpaceItemDecoration
import com.syrerex.day.note.viewmodel.state.BackUpViewModel
import kotlinx.android.synthetic.main.activity_back_up.*
import unnamed.setupList
import unnamed.initTitleBar
import unnamed.showListData

class BackUpActivity : BaseActivity<BackUpViewModel, ActivityBackUpBinding>() {

    /**
     * Starts empty; showListData fills it each time nodeInfoLiveData emits.
     */
    private val adapter = BackUpDetailAdapter(ArrayList())

    /**
     * On each emission showListData hands the entries to the adapter, then the empty view appears
     * only for a refresh that came back empty; any other emission hides it.
     */
    override fun initObserver() {
        super.initObserver()
        mViewModel.nodeInfoLiveData.observe(this, androidx.lifecycle.Observer {
            val thread = Thread.currentThread()
            LogUtils.d("----------------------->>>backUpDetailInfo  load list data thread =${thread.name}")
            showListData(it, adapter, null, back_up_recyclerView)
            if(it.isRefresh && it.isEmpty){
                // The empty-state texts and image are set each time, just before the view is made
                // visible.
                bindEmptyViewText()
                back_up_empty_view?.visibility = View.VISIBLE
            }else{
                back_up_empty_view?.visibility = View.GONE
            }
        })
    }
    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.back_up_toolbar)
        toolbar.initTitleBar("数据备份"){
            finish()
        }
        // Requests the backup entries; they arrive through the nodeInfoLiveData observer rather
        // than as a return value.
        mViewModel.getNodeInfo()
        initRecyclerView()
        initClickListeners()
        // Registered under loginStateBackUpKey, the same key onDestroy uses to remove it.
        registerLoginListener()
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so AccountManager stops calling into this screen's view
        // model after it is gone.
        AccountManager.removeListener(AppCodes.loginStateBackUpKey)
        super.onDestroy()
    }

    private fun initClickListeners() {
        act_back_up_btn.setOnClickListener {
            backUp()
        }

        // Tapping the empty view also starts a backup, matching the prompt bindEmptyViewText puts
        // on it.
        back_up_empty_view.setOnClickListener {
            backUp()
        }
        adapter.setOnRestoreClickListener(object : BackUpDetailAdapter.OnRestoreClickListener {
            override fun onRestoreClick(detailInfo: BackUpNodeDetailInfo) {
                showRestoreDialog(detailInfo)
            }
        })
    }

    private fun registerLoginListener() {
        AccountManager.addListener(AppCodes.loginStateBackUpKey, object : AccountListener {
            override fun onLogout() {

            }

            // Reloads the entries on each login.
            override fun onLogin() {
                mViewModel.getNodeInfo()
            }
        })

    }

    private fun initRecyclerView() {
        back_up_recyclerView.setupList(LinearLayoutManager(GlobalMgr.app), adapter)
        back_up_recyclerView.addItemDecoration(SpaceItemDecoration(0,0))
    }

    /**
     * Views are looked up under back_up_root_view as nullable, so any that the layout lacks are
     * simply skipped.
     */
    private fun bindEmptyViewText() {
        val rootView: RelativeLayout? = findViewById(R.id.back_up_root_view)
        var emptyImage : ImageView?= rootView?.findViewById(R.id.loading_emptyimg)
        var title  : TextView?= rootView?.findViewById(R.id.loading_title)
        var errorText : TextView?= rootView?.findViewById(R.id.error_text)
        emptyImage?.setImageResource(R.mipmap.app_back_up_empty_icon)
        title?.text = "立即备份"
        errorText?.text = "重要数据不可丢失,赶快上传云端"
    }

    private fun showRestoreDialog(detailInfo: BackUpNodeDetailInfo) {

        // Restore runs only from onConfirm; cancelling, by button or back, does nothing.
        ConfirmDialog.show(this,
            "数据恢复",
            "数据恢复将覆盖当前的应用数据,是否继续",
            "取消",
            "确定",
            R.drawable.shape_dialog_common_tips_left_bg,
            R.drawable.shape_dialog_common_tips_left_bg,
            Color.parseColor("#ff5a49cf"),
            Color.parseColor("#ff5a49cf"),
            true,
            object : ConfirmDialog.ConfirmCallback {
                @SuppressLint("WrongConstant")
                override fun onConfirm() {
                    restoreNode(detailInfo)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Without user info it returns before the loading dialog is shown, so there is nothing to
     * dismiss on that path.
     */
    private fun backUp() {
        if (AccountManager.getUserInfo() == null) {
            ToastUtils.show("请先登录")
            PaymentStartup.start()
            return
        }
        LoadingManager.getInstance().show(this,false,"正在备份")
        BackUpManager.backUp(object : BackUpCallback{
            override fun onRefreshNodeInfo(list: java.util.ArrayList<BackUpNodeDetailInfo>) {
                LogUtils.d("------------------->>> onRefreshNodeInfo list = ${list}")
                // Wraps the result as a refresh with no more pages; an empty list sets isEmpty and
                // isFirstEmpty to true, which makes the observer show the empty view.
                var listResult = ListLoadState(true, isRefresh = true, isEmpty = list.isEmpty(), hasMore = false, isFirstEmpty = list.isEmpty(), listData = list)
                // Setting the value here reaches the same observer that getNodeInfo feeds, so the
                // list redraws without another fetch.
                mViewModel.nodeInfoLiveData.value = listResult
            }

            override fun onSuccess() {
                LoadingManager.getInstance().dismiss()
                ToastUtils.show("备份成功")
            }

            override fun onFail(msg: String) {
                LoadingManager.getInstance().dismiss()
                ToastUtils.show("备份失败:$msg")
            }
        })
    }

    private fun restoreNode(detailInfo: BackUpNodeDetailInfo) {
        if (AccountManager.getUserInfo() == null) {
            ToastUtils.show("请先登录")
            PaymentStartup.start()
            return
        }
        LoadingManager.getInstance().show(this,false,"正在备份")
        // The restore callback keeps no reference to this activity; it only dismisses the loading
        // dialog and toasts.
        BackUpManager.restore(detailInfo,RestoreCallback())
    }

   /**
    * Nested rather than inner, so it cannot reach the activity or its view model;
    * onRefreshNodeInfo does nothing, so the list is not refreshed after a restore.
    */
   class RestoreCallback : BackUpCallback{
       override fun onRefreshNodeInfo(list: java.util.ArrayList<BackUpNodeDetailInfo>) {
           //无实现
       }

       override fun onSuccess() {
           LoadingManager.getInstance().dismiss()
           ToastUtils.show("恢复数据成功")
       }

       override fun onFail(msg: String) {
           LoadingManager.getInstance().dismiss()
           ToastUtils.show("恢复数据失败:$msg")
       }

   }
}
