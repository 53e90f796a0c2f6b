package app.util

import com.syrerex.day.note.mgr.GlobalMgr

/**
 * The distribution channel: the manifest's meta-data APP_CHANNEL, "nature" when it has none.
 */
object AppChannel {
    @JvmStatic
    fun getChannel(): String = GlobalMgr.app.applicationInfo.metaData?.getString("APP_CHANNEL") ?: "nature"
}
