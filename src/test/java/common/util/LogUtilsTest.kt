/*
 * Checks, through Robolectric's ShadowLog, that LogUtils.logLongMessage logs a 7000-character
 * message as 3000-character pieces: the first two under the tag plus their index, and the
 * 1000-character rest under the bare tag.
 */
package common.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogUtilsTest {
    @Test
    fun longMessageIsLoggedIn3000CharPiecesWithIndexedTags() {
        // Clearing first lets the count of three below see only this call's entries.
        ShadowLog.clear()
        val message = "a".repeat(3000) + "b".repeat(3000) + "c".repeat(1000)
        LogUtils.logLongMessage("T", message)
        val logs = ShadowLog.getLogsForTag("T0") + ShadowLog.getLogsForTag("T1") + ShadowLog.getLogsForTag("T")
        assertEquals(listOf("a".repeat(3000), "b".repeat(3000), "c".repeat(1000)), logs.map { it.msg })
        assertEquals(3, ShadowLog.getLogs().size)
    }
}
