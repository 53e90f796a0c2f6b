package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import app.util.TimedStatePrefs
import app.util.ToastUtils
import com.syrerex.day.note.R

/**
 * Changes the password: the old one must be right, the new one entered twice alike.
 */
class ChangePasswordDialog(activity: Activity) : PasswordInputDialog(
    activity, "修改密码", "请先输入原密码",
    R.id.dialog_pwd_old_et to "请输入原密码", R.id.dialog_pwd_new_et to "请输入新密码",
    R.id.dialog_pwd_again_et to "请再次输入新密码"
) {
    companion object {
        fun show(activity: Activity): Dialog = ChangePasswordDialog(activity).apply { show() }
    }

    override fun onSure() {
        if (input(R.id.dialog_pwd_old_et) != TimedStatePrefs.password) {
            ToastUtils.show("原密码错误")
            return
        }
        saveNewPassword("请输入新密码", "密码修改成功")
    }
}
