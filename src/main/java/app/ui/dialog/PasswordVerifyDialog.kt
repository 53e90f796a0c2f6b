package app.ui.dialog

import android.app.Activity
import android.text.TextUtils
import app.util.TimedStatePrefs
import app.util.ToastUtils
import com.syrerex.day.note.R

/**
 * Asks for the password before a locked note is opened or deleted. Once it has been entered right,
 * it is not asked again until TimedStatePrefs.resetState().
 */
class PasswordVerifyDialog(activity: Activity, title: String, desc: String, private val callback: VerifyCallback) :
    PasswordInputDialog(activity, title, desc, R.id.dialog_pwd_old_et to "请输入密码") {

    interface VerifyCallback {
        fun onVerified()
    }

    companion object {
        fun show(activity: Activity, callback: VerifyCallback): PasswordVerifyDialog? =
            show(activity, "验证密码", "该备忘录已加锁,请输入密码", true, callback)

        /**
         * Returns null when the password was already verified: the callback has then run at once.
         */
        fun show(activity: Activity, title: String, desc: String, cancelable: Boolean, callback: VerifyCallback): PasswordVerifyDialog? {
            if (TimedStatePrefs.isVerified()) {
                callback.onVerified()
                return null
            }
            val dialog = PasswordVerifyDialog(activity, title, desc, callback)
            dialog.setCancelable(cancelable)
            dialog.show()
            return dialog
        }
    }

    override fun onSure() {
        val password = input(R.id.dialog_pwd_old_et)
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码")
            return
        }
        if (password != TimedStatePrefs.password) {
            ToastUtils.show("密码错误")
            return
        }
        TimedStatePrefs.markVerified()
        dismiss()
        callback.onVerified()
    }
}
