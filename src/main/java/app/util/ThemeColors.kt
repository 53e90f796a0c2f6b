package app.util

import android.graphics.Color

/**
 * The app's theme colours, by theme type.
 */
object ThemeColors {
    private val colors = intArrayOf(Color.parseColor("#3F8CFF"), Color.parseColor("#FF8A3D"), Color.parseColor("#2BB673"))

    fun getThemeColor(themeType: Int): Int = colors[if (themeType in colors.indices) themeType else 0]
}
