/*
 * Gives the screen height in pixels from the display metrics, and passes dp-to-pixel conversion on
 * to DisplayUtil.
 */
package app.util

import android.content.Context
import common.util.DisplayUtil

object ScreenUtils {
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = DisplayUtil.dp2px(context, dp)
}
