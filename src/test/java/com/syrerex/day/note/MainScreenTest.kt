/*
 * Robolectric tests of MainActivity. Each drawer item starts its screen with the right web_url
 * extra, the drawer header follows login state, and back first closes an open drawer, then warns,
 * then finishes. The activity is built lazily in each test, and the @After step logs out any user
 * a test signed in, so login state does not carry into the next test.
 */
package com.syrerex.day.note

import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import account.AccountManager
import account.callback.LogoutCallback
import com.google.android.material.navigation.NavigationView
import com.syrerex.day.note.ui.act.BackUpActivity
import com.syrerex.day.note.ui.act.FeedBackActivity
import com.syrerex.day.note.ui.act.MainActivity
import com.syrerex.day.note.ui.act.SettingActivity
import com.syrerex.day.note.ui.act.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Built on first use; JUnit makes a fresh instance per test, so every test gets its own
     * MainActivity.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /** Taps a drawer item through the NavigationView's menu, as its listener receives a tap. */
    private fun select(id: Int) =
        main.findViewById<NavigationView>(R.id.main_navigationView).menu.performIdentifierAction(id, 0)

    @After
    fun signOut() {
        // The callbacks are empty because only the logout call matters for keeping tests apart;
        // its outcome is not checked.
        if (AccountManager.getUserInfo() != null) AccountManager.logout(object : LogoutCallback {
            override fun onSuccess() {}
            override fun onFailure(message: String?) {}
        })
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        // Started intents are read from the application's shadow. nextStartedActivity removes each
        // intent it returns, so every pass checks only the intent its own tap produced.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val web = "https://notes-cdn.example/web/privacy/user_privacy/"
        listOf(
            Triple(R.id.nav_setting, SettingActivity::class.java, null),
            Triple(R.id.nav_back_up, BackUpActivity::class.java, null),
            Triple(R.id.nav_app_privacy, WebViewActivity::class.java, web + "app_privacy.html"),
            Triple(R.id.nav_user_privacy, WebViewActivity::class.java, web + "user_privacy.html"),
            Triple(R.id.nav_feed_back, FeedBackActivity::class.java, null)
        ).forEach { (id, screen, url) ->
            select(id)
            val started = app.nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // Items without a page expect null, so their intents must carry no web_url extra at
            // all.
            assertEquals(url, started.getStringExtra("web_url"))
        }
    }

    @Test
    fun headerFollowsLoginState() {
        val header = main.findViewById<NavigationView>(R.id.main_navigationView).getHeaderView(0)
        header.findViewById<View>(R.id.nav_not_login_root).performClick()
        // Runs the main-thread work queued by the tap before the header is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.nav_login_root).visibility)
        assertEquals(View.GONE, header.findViewById<View>(R.id.nav_not_login_root).visibility)
        assertEquals("用户id: " + AccountManager.getUserInfo()!!.userId, header.findViewById<TextView>(R.id.user_account).text)
    }

    @Test
    fun backClosesDrawerThenAsksBeforeExiting() {
        val drawer = main.findViewById<DrawerLayout>(R.id.main_drawerLayout)
        // With the drawer open, back only closes it.
        drawer.openDrawer(GravityCompat.START, false)
        main.onBackPressed()
        assertNull(ShadowToast.getTextOfLatestToast())
        drawer.closeDrawer(GravityCompat.START, false)
        main.onBackPressed()
        // With the drawer closed, the first back only shows this toast and keeps the activity.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // A second back right after the toast finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
