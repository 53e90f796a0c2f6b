package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.config.AppCodes
import app.util.TimedStatePrefs
import app.util.ToastUtils
import com.syrerex.day.note.R
import com.syrerex.day.note.mgr.GlobalMgr

/**
 * The password dialogs' common form: a title, a text, the password fields the dialog names
 * (old, new, again), cancel and ok. Ok hands the trimmed inputs to onSure.
 */
abstract class PasswordInputDialog(activity: Activity, title: String, desc: String, vararg hints: Pair<Int, String>) :
    Dialog(activity, R.style.remind_dialog_style) {

    private val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_password, null)

    init {
        view.findViewById<TextView>(R.id.dialog_pwd_title).text = title
        view.findViewById<TextView>(R.id.dialog_pwd_desc).text = desc
        for ((id, hint) in hints) {
            val field = view.findViewById<EditText>(id)
            field.visibility = View.VISIBLE
            field.hint = hint
        }
        view.findViewById<View>(R.id.dialog_pwd_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.dialog_pwd_sure).setOnClickListener { onSure() }
        setContentView(view)
    }

    fun input(id: Int): String = view.findViewById<EditText>(id).text.toString().trim()

    abstract fun onSure()

    /**
     * Stores the new password when it is given and typed the same twice, tells the app, and closes.
     */
    fun saveNewPassword(emptyMessage: String, doneMessage: String) {
        val password = input(R.id.dialog_pwd_new_et)
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(emptyMessage)
            return
        }
        if (password != input(R.id.dialog_pwd_again_et)) {
            ToastUtils.show("两次输入的密码不一致")
            return
        }
        TimedStatePrefs.password = password
        ToastUtils.show(doneMessage)
        GlobalMgr.appEvent.value = AppCodes.codePasswordChanged
        dismiss()
    }
}
