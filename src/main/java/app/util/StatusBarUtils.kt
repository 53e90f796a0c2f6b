/*
 * Sets an opaque status bar colour, darkened by scaling each colour channel down.
 */
package app.util

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager

object StatusBarUtils {
    /**
     * Colours the status bar; alpha (0..255) darkens the colour, 0 keeps it as it is.
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, alpha: Int) {
        // This is the fraction of each channel kept. Alpha 0 keeps 1, and alpha 255 keeps 0, which
        // is black. Alpha 51 keeps 0.8, so red 200 becomes 160.
        val keep = 1 - alpha / 255f
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.argb(255, (Color.red(color) * keep).toInt(),
            (Color.green(color) * keep).toInt(), (Color.blue(color) * keep).toInt())
    }
}
