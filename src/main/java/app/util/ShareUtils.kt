package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.syrerex.day.note.R
import com.syrerex.day.note.mgr.GlobalMgr

/**
 * Sharing the app and joining the QQ group: both hand an intent to another app.
 */
object ShareUtils {
    /** The app's download page. */
    const val APP_LINK = "https://notes-cdn.example/app/download.html"

    /** The key QQ gives the group (its "join group" page). */
    const val QQ_GROUP_KEY = "notepad_qq_group_key"

    /**
     * Shares the app's download link through the system share sheet.
     */
    @JvmStatic
    fun shareLink() {
        val context: Context = ActivityNavigator.currentActivity() ?: GlobalMgr.app
        val send = Intent(Intent.ACTION_SEND)
        send.type = "text/plain"
        send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + " " + APP_LINK)
        start(context, Intent.createChooser(send, context.getString(R.string.nav_share_app)), "没有可分享的应用")
    }

    /**
     * Opens QQ on the group's join page.
     */
    @JvmStatic
    fun joinQqGroup(context: Context?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
            "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$QQ_GROUP_KEY"))
        start(context ?: GlobalMgr.app, intent, "未安装手机QQ或版本不支持")
    }

    private fun start(context: Context, intent: Intent, notFound: String) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show(notFound)
        }
    }
}
