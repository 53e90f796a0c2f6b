/*
 * Checks that DeviceUtils.getLocaleString turns a zh-rCN locale, set through Robolectric
 * qualifiers, into lowercase language-dash-country form; the test runs under a plain Application
 * rather than the app's own.
 */
package common.util

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceUtilsTest {
    @Test
    @Config(qualifiers = "zh-rCN")
    fun localeIsLanguageDashCountryInLowerCase() {
        assertEquals("zh-cn", DeviceUtils.getLocaleString(RuntimeEnvironment.getApplication()))
    }
}
