/*
 * Shows the password-setting form with the new and again fields revealed; ok goes straight to
 * saveNewPassword, which checks both fields and stores the password.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import com.syrerex.day.note.R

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

    override fun onSure() = saveNewPassword("请输入密码", "密码设置成功")
}
