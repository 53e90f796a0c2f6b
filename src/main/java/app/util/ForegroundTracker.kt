package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells its listeners when the app comes to the foreground (its first activity starts) and goes
 * to the background (its last started activity stops).
 */
class ForegroundTracker private constructor(private val app: Application) : Application.ActivityLifecycleCallbacks {

    interface ForegroundListener {
        fun onForeground(activity: Activity?)

        fun onBackground()
    }

    companion object {
        private var instance: ForegroundTracker? = null

        /** One tracker per application object. */
        @JvmStatic
        fun getInstance(app: Application): ForegroundTracker =
            instance?.takeIf { it.app === app } ?: ForegroundTracker(app).also { instance = it }
    }

    private val listeners = ArrayList<ForegroundListener>()

    /** Activities started and not yet stopped since this tracker was registered. */
    private val started = HashSet<Activity>()

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    fun addListener(listener: ForegroundListener) {
        listeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        if (started.add(activity) && started.size == 1) {
            listeners.toList().forEach { it.onForeground(activity) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (started.remove(activity) && started.isEmpty()) {
            listeners.toList().forEach { it.onBackground() }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
