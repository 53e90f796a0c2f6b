package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import app.config.AppCodes
import app.util.TimedStatePrefs
import app.util.ToastUtils
import com.syrerex.day.note.R
import com.syrerex.day.note.mgr.GlobalMgr

/**
 * Sets the first password: entered twice, both must match.
 */
class SetPasswordDialog(activity: Activity) : PasswordInputDialog(
    activity, "设置密码", "密码用于打开加锁的备忘录",
    R.id.dialog_pwd_new_et to "请输入密码", R.id.dialog_pwd_again_et to "请再次输入密码"
) {
    companion object {
        fun show(activity: Activity): Dialog = SetPasswordDialog(activity).apply { show() }
    }

    override fun onSure() {
        val password = input(R.id.dialog_pwd_new_et)
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码")
            return
        }
        if (password != input(R.id.dialog_pwd_again_et)) {
            ToastUtils.show("两次输入的密码不一致")
            return
        }
        TimedStatePrefs.password = password
        ToastUtils.show("密码设置成功")
        GlobalMgr.appEvent.value = AppCodes.codeThree
        dismiss()
    }
}
