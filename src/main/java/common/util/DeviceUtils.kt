/*
 * Reads device and app facts through the Android Context. These are the app's version name,
 * whether an active network is available, and the current locale as a lowercase language-country
 * string.
 */
package common.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import java.util.Locale

object DeviceUtils {
    @JvmStatic
    fun getVersionName(context: Context): String? {
        val pm: PackageManager = context.packageManager
        val info: PackageInfo
        try {
            info = pm.getPackageInfo(context.packageName, 0)
            return info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // An unknown package yields an empty string, while a found package may still return a
            // null versionName.
            return ""
        }
    }

    @JvmStatic
    fun isNetworkAvailable(ctx: Context): Boolean {
        var result = false
        try {
            val connectivityManager =
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A null active network counts as unavailable, and any exception above also leaves the
            // result false.
            result = activeNetworkInfo?.isAvailable == true
        } catch (e: Exception) {
        }
        return result
    }

    @JvmStatic
    fun getLocaleString(context: Context): String {
        // From API 24 on, the first entry of the configured locale list is used; older versions
        // read the single legacy locale field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
        // For example, language "EN" and country "US" give "en-us"; an empty country still leaves
        // a trailing dash.
        return locale.language.lowercase(Locale.getDefault()) + "-" + locale.country.lowercase(Locale.getDefault())
    }
}
