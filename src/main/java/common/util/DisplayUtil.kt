/*
 * Reads the screen width in pixels and converts dp to pixels, both from the context's display
 * metrics.
 */
package common.util

import android.content.Context

object DisplayUtil {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
