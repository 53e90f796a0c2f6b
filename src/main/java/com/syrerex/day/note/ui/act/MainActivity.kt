/*
 * Runs the main screen: a drawer menu of app actions and a header that shows either the logged-in
 * user's id and round avatar or a not-logged-in area. initView wires the menu and header, fills
 * the header once and adds an account listener. initObserver then follows theme-color and
 * app-event streams from GlobalMgr. Changing the avatar goes from a header tap through a storage
 * permission check, the image picker result and an upload, then reloads the header on
 * GlobalMgr.handler. A static weak reference exposes the live instance and is cleared in
 * onDestroy.
 */
package com.syrerex.day.note.ui.act

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.navigation.NavigationView
import com.syrerex.day.note.R
import com.syrerex.day.note.app.base.BaseActivity
import com.syrerex.day.note.databinding.ActivityMainBinding
import com.syrerex.day.note.datas.repository.request.serverUrl
import com.syrerex.day.note.mgr.GlobalMgr
import com.syrerex.day.note.ui.frag.NoteMainFragment
import com.syrerex.day.note.util.OkHttpException
import com.syrerex.day.note.viewmodel.request.RequestNoteViewModel
import app.util.ToastUtils
import base.util.UserStatus
import app.loading.LoadingManager
import account.AccountManager
import account.listener.AccountListener
import app.config.AppCodes
import app.ui.dialog.ChangePasswordDialog
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.ScoreDialog
import app.ui.dialog.SetPasswordDialog
import app.util.ActivityNavigator
import app.util.AppChannel
import app.util.LocalPrefs
import app.util.LogUtils
import app.util.RequestCallback
import app.util.ShareUtils
import app.util.StatusBarUtils
import app.util.TimedStatePrefs
import app.util.UriUtils
import app.util.net.UserApi
import app.util.update.UpdateCallback
import com.syrerex.day.note.util.aaupdate.UpdateUtils
import java.lang.ref.WeakReference

/**
 * Registers itself as the drawer menu listener in initView, so every drawer item tap arrives in
 * onNavigationItemSelected.
 */
class MainActivity : BaseActivity<RequestNoteViewModel, ActivityMainBinding>(),
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Request codes match results to the calls that started them: permissionRequestCode in
     * onRequestPermissionsResult, imagePickRequestCode in onActivityResult.
     */
    private val permissionRequestCode = 1
    private val imagePickRequestCode = 1001
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet, so
     * the first press always shows the hint.
     */
    private var lastBackPressTime: Long =0
    companion object {
        /**
         * Lets other code reach the current instance without keeping it alive; set at the end of
         * initView and cleared in onDestroy.
         */
        var activityRef: WeakReference<Activity>? = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<NavigationView>(R.id.main_navigationView).setNavigationItemSelectedListener(this)
        // A null tint lets the menu icons draw in their own colors.
        findViewById<NavigationView>(R.id.main_navigationView).itemIconTintList = null
        // Applies the current theme color at once. Later changes arrive through the observer in
        // initObserver.
        val color = GlobalMgr.themeColor.value
        if (color != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
            StatusBarUtils.setStatusBarColor(this, color, 0)
        }
        // The privacy-revocation item is visible only when the channel equals one fixed name, and
        // every other channel hides it; the safe call skips this when the menu lacks the item.
        findViewById<NavigationView>(R.id.main_navigationView).menu.findItem(R.id.nav_cancel_privacy)?.let {
            if(AppChannel.getChannel() == "xiaomi") {
                it.isVisible = true
            }else{
                it.isVisible = false
            }
        } 
        // Header clicks are wired before recordLaunchAndInit first fills the header, and the
        // account listener is added afterwards so later login changes refill it.
        setupNavigationHeader()
        refreshPasswordMenuItem()
        recordLaunchAndInit()
        registerUserListener()
        activityRef = WeakReference(this)
    }

    override fun initObserver() {
        // Each new color repaints the action bar and status bar, the same way initView paints the
        // starting color.
        GlobalMgr.themeColor.observeEvent(this) { color ->
            supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
            StatusBarUtils.setStatusBarColor(this@MainActivity, color, 0)
        }

        // Other code posts these codes to show the rating dialog when due, refresh the password
        // menu title or close this screen; any other code is ignored here, including
        // codeMainBackPressed, which this activity posts itself.
        GlobalMgr.appEvent.observeEvent(this) { code ->
            when (code) {
                AppCodes.codeShowScore -> ScoreDialog.showIfNeeded(this)
                AppCodes.codePasswordChanged -> refreshPasswordMenuItem()
                AppCodes.codeExitApp -> finish()
                else -> Unit
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The password may have been set or cleared while another screen was in front, so the menu
        // title is computed again.
        refreshPasswordMenuItem()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful image picker result is handled; cancels and other request codes fall
        // through.
        if (resultCode == Activity.RESULT_OK && requestCode == imagePickRequestCode) {
            // A null Intent or a Uri that gives no path leaves realPath null or empty, which shows
            // a retry toast and stops before any upload.
            val realPath = data?.let { UriUtils.getRealPathFromUri(applicationContext, it.data) }
            if (TextUtils.isEmpty(realPath)) {
                ToastUtils.show("未获取到图片资源，请重新选择")
                return
            }
            realPath?.let { uploadUserIcon(it) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is handled by the first match in order: open drawer, a destination other than the
        // note list, a shown function panel, then the double-press exit.
        val drawerLayout = findViewById<DrawerLayout>(R.id.main_drawerLayout)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        }

        val navController = Navigation.findNavController(this, R.id.host_fragment)
        val currentDestination = navController.currentDestination
        // A null destination falls through to the later checks instead of navigating up.
        if (currentDestination != null && currentDestination.id != R.id.noteMainFragment) {
            navController.navigateUp()
            return
        }
        // While the main fragment's function panel is shown, back is passed to it through an app
        // event and the screen stays.
        if (NoteMainFragment.isFunctionShown) {
            GlobalMgr.appEvent.value = AppCodes.codeMainBackPressed
            return
        }
        // A second press within two seconds exits
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showLong("再按一次退出程序")
            lastBackPressTime =System.currentTimeMillis()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        activityRef?.clear()
        activityRef =null
        // Uses the same key that registerUserListener added the listener under, so the two calls
        // form a pair.
        AccountManager.removeListener(AppCodes.loginStateMainActKey)
        super.onDestroy()
    }


    /**
     * Returns true for every item, including ids not matched below, so the tap counts as handled;
     * the drawer is not closed here.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_setting -> {
                SettingActivity.launch()
            }

            R.id.nav_back_up -> {
                ActivityNavigator.startActivity(BackUpActivity::class.java)
            }

            // Both agreement pages open in the in-app web view with the application context; the
            // last argument is the page title.
            R.id.nav_app_privacy -> {
                WebViewActivity.start(
                    applicationContext,
                    "https://notes-cdn.example/web/privacy/user_privacy/app_privacy.html",
                    "隐私协议"
                )
            }

            R.id.nav_user_privacy -> {
                WebViewActivity.start(
                    applicationContext,
                    "https://notes-cdn.example/web/privacy/user_privacy/user_privacy.html",
                    "用户协议"
                )
            }

            R.id.nav_feed_back -> {
                ActivityNavigator.startActivity(FeedBackActivity::class.java)
            }

            R.id.nav_commit_score -> {
                // The store page opens for vip, subscribed, trial or guest users; any other status
                // only gets a thank-you toast.
                if (UserStatus.isVip() || UserStatus.isSubscribed() || UserStatus.isTrial() || UserStatus.isGuest()) {
                    ActivityNavigator.openAppStore(this)
                } else {
                    ToastUtils.show("谢谢,感谢您的支持")
                }
            }

            R.id.nav_share_app -> {
                ShareUtils.shareLink()
            }

            R.id.nav_check_update -> {
                // The loading view shown here is hidden by both onFailed and onSuccess.
                showLoading("正在检查最新版本...")
                // Passes false here, while the launch check in recordLaunchAndInit passes true
                // with empty callbacks.
                UpdateUtils.checkUpdate(
                    object : UpdateCallback {
                        override fun onFailed(errCode: Int, errMsg: String?) {
                            dismissLoading()
                            ToastUtils.showLong(errMsg.toString())
                        }

                        override fun onSuccess() {
                            dismissLoading()
                        }
                    }, false
                )
            }

            R.id.nav_manage_pwd -> {
                // An empty stored password means none is set, so the set dialog opens; otherwise
                // the change dialog opens. Either dialog refreshes the menu title when it is
                // dismissed.
                if (TextUtils.isEmpty(TimedStatePrefs.password)) {
                    SetPasswordDialog.show(this).setOnDismissListener { refreshPasswordMenuItem() }
                } else {
                    ChangePasswordDialog.show(this).setOnDismissListener { refreshPasswordMenuItem() }
                }
            }

            R.id.nav_cancel_privacy -> {
                showRevokePrivacyDialog()
            }
        }
        return true
    }

    private fun recordLaunchAndInit() {
        // Runs once per initView: a check for updates whose results are ignored, an increment of
        // the stored entry count (read as 0 when absent, so the first entry stores 1), the first
        // header fill, then a reset of TimedStatePrefs.
        UpdateUtils.checkUpdate(object : UpdateCallback {
            override fun onFailed(errCode: Int, errMsg: String?) {}

            override fun onSuccess() {}
        }, true)
        LocalPrefs.putInt("enter_main_count", LocalPrefs.getInt("enter_main_count", 0) + 1)
        refreshLoginHeader()
        TimedStatePrefs.resetState()
    }

    private fun registerUserListener() {
        // Login and logout both rebuild the header; the key lets onDestroy remove this listener.
        AccountManager.addListener(AppCodes.loginStateMainActKey, object : AccountListener {
            override fun onLogin() {
                refreshLoginHeader()
            }

            override fun onLogout() {
                refreshLoginHeader()
            }

        })
    }

    private fun setupNavigationHeader() {
        findViewById<TextView>(R.id.main_nav_go_qq_qun).setOnClickListener {
            ShareUtils.joinQqGroup(this)
        }
        // Header views come from the drawer's first header; the safe calls skip the click setup
        // for any view missing from it.
        val headerView  = findViewById<NavigationView>(R.id.main_navigationView).getHeaderView(0)
        LogUtils.d("-------------------->>>headerView  " + headerView)
        // A tap on the not-logged-in area goes to the shared NotLoginClickListener; a tap on the
        // avatar starts the avatar change.
        headerView.findViewById<View>(R.id.nav_not_login_root)?.setOnClickListener(NotLoginClickListener)
        headerView.findViewById<ImageView>(R.id.nav_login_user_icon)?.setOnClickListener {
            pickImageOrRequestPermission()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshLoginHeader() {
        // Hides both header areas first, then shows exactly one: the not-logged-in area when
        // getUserInfo returns null, otherwise the user id and avatar.
        val navigationView = findViewById<NavigationView>(R.id.main_navigationView) ?: return
        val headerView = navigationView.getHeaderView(0)
        val loginRoot = headerView.findViewById<View>(R.id.nav_login_root)
        val notLoginRoot = headerView.findViewById<View>(R.id.nav_not_login_root)
        loginRoot.visibility = View.GONE
        notLoginRoot.visibility = View.GONE

        val user = AccountManager.getUserInfo()
        if (user == null) {
            notLoginRoot.visibility = View.VISIBLE
            return
        }

        loginRoot.visibility = View.VISIBLE
        headerView.findViewById<TextView>(R.id.user_account).text = "用户id: ${user.userId}"
        val iconView = headerView.findViewById<ImageView>(R.id.nav_login_user_icon)
        val options = RequestOptions()
            .transform(CircleCrop())
            .error(R.mipmap.app_user_login_default_icon)
        // The current time sent as timeStamp gives every load a new URL, so Glide fetches a
        // freshly uploaded avatar instead of a cached one; on error the default icon shows, and
        // CircleCrop makes the image round.
        Glide.with(this@MainActivity)
            .load("${serverUrl()}user/head/${user.userId}.png?timeStamp=${System.currentTimeMillis()}")
            .apply(options)
            .into(iconView)
    }

    private fun refreshHeaderIfActive() {
        // Upload callbacks can arrive after the activity has finished; the header is only changed
        // while the activity is still alive.
        if (!isFinishing && !isDestroyed) {
            refreshLoginHeader()
        }
    }

    private fun pickImageOrRequestPermission() {
        // Without storage permission, the permission is requested and picking waits for
        // onRequestPermissionsResult; with it, the picker opens at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), permissionRequestCode)
            return
        }
        ActivityNavigator.pickImage(this@MainActivity, imagePickRequestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the permission again instead of reading grantResults; if it is still denied
        // nothing happens, and the user has to tap the avatar again.
        if (requestCode == permissionRequestCode && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ActivityNavigator.pickImage(this@MainActivity, imagePickRequestCode)
        }
    }

    private fun uploadUserIcon(realPath: String) {
        // Both callbacks hide this loading view and post their UI work to GlobalMgr.handler.
        LoadingManager.getInstance().show(this, false, "正在上传...")
        UserApi.commitUserIcon(object : RequestCallback<Boolean> {
            override fun onFailure(e: OkHttpException?) {
                GlobalMgr.handler.post {
                    LoadingManager.getInstance().dismiss()
                    // A failure without an exception object hides the loading view but shows no
                    // toast.
                    e?.let { ToastUtils.show("上传失败:" + it.errorMsg) }
                }
            }

            override fun onSuccess(resp: Boolean?) {
                GlobalMgr.handler.post {
                    LogUtils.d("-------------------->>>>commitUserIcon onSuccess")
                    LoadingManager.getInstance().dismiss()
                    refreshHeaderIfActive()
                }
            }
        }, realPath)
    }

    private fun refreshPasswordMenuItem() {
        val navigationView = findViewById<NavigationView>(R.id.main_navigationView)
        // The title shows the set-password text when no password is stored and the change-password
        // text otherwise.
        navigationView?.menu?.findItem(R.id.nav_manage_pwd)?.title = getString(if (TextUtils.isEmpty(TimedStatePrefs.password)) R.string.nav_set_pwd else R.string.nav_change_pwd)
    }

    private fun showRevokePrivacyDialog() {
        ConfirmDialog.show(this, "温馨提示", "确认取消授权后,将退出app.再次进入app后，需重新授权", object : ConfirmDialog.ConfirmCallback {
            override fun onCancel() {}

            // Clears the agreed flag in memory and in stored prefs, then closes this screen;
            // cancel does nothing.
            override fun onConfirm() {
                GlobalMgr.setPrivacyAgreed(false)
                LocalPrefs.resetPrivacyAgree()
                finish()
            }
        })
    }

    /**
     * Public so code outside this class can open or close the drawer; it always switches the
     * drawer to the opposite state.
     */
    fun toggleDrawer() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.main_drawerLayout)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START) else drawerLayout.openDrawer(GravityCompat.START)
    }
}
