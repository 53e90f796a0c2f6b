/*
 * Shows toasts through the application context, so callers need no activity. Text toasts come in
 * short and long, and showLayout shows an inflated layout in place of text.
 */
package app.util

import android.view.LayoutInflater
import android.widget.Toast
import com.syrerex.day.note.mgr.GlobalMgr

object ToastUtils {
    @JvmStatic
    fun show(message: CharSequence?) {
        Toast.makeText(GlobalMgr.app, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showLong(message: CharSequence?) {
        Toast.makeText(GlobalMgr.app, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the given layout as the toast's view.
     */
    @JvmStatic
    fun showLayout(layoutId: Int) {
        val toast = Toast(GlobalMgr.app)
        // Setting a custom toast view is deprecated in the platform, hence the suppression.
        @Suppress("DEPRECATION")
        toast.view = LayoutInflater.from(GlobalMgr.app).inflate(layoutId, null)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
