/*
 * Tracks the most recently created or resumed activity through lifecycle callbacks on the
 * application, holding it weakly, and uses it to start screens. init must run before
 * currentActivity can return anything. When no live activity is known, startActivity falls back to
 * the application context with a new-task flag. The object also launches the gallery picker and
 * the store page and reads the installed version code.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.syrerex.day.note.mgr.GlobalMgr
import java.lang.ref.WeakReference

/**
 * Knows the activity in front and starts screens from it.
 */
object ActivityNavigator {
    /**
     * Weak so a stored activity can still be garbage-collected; get() then yields null.
     */
    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun init() {
        GlobalMgr.app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                current = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                current = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed activity is the one held, so destroying a
                // background activity keeps the front one.
                if (current?.get() === activity) current = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    @JvmStatic
    fun currentActivity(): Activity? = current?.get()

    /**
     * Example: an activity that has called finish() but is not yet destroyed counts as not alive.
     */
    @JvmStatic
    fun isAlive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun startActivity(cls: Class<out Activity>) {
        val from = currentActivity()
        if (from != null && isAlive(from)) {
            from.startActivity(Intent(from, cls))
        } else {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK;
            // without it Android throws.
            GlobalMgr.app.startActivity(Intent(GlobalMgr.app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    @JvmStatic
    fun pickImage(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Opens this app's page in the app store; says so when no store is installed.
     */
    @JvmStatic
    fun openAppStore(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        // The flag lets a non-activity context start the store page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show("未找到应用市场")
        }
    }

    @JvmStatic
    fun getVersionCode(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
}
