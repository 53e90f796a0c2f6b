/*
 * Checks the hand-off from the privacy flow to the payment SDK's AccountManager. After the user
 * ticks and confirms the privacy dialog on the splash screen, the SDK holds a config with the
 * app's channel, seven fixed VIP prices, a privacy checker that follows LocalPrefs, and an
 * agreement listener that opens agreement pages in WebViewActivity. clearPayment runs at both ends
 * because AccountManager's config persists across tests in the same JVM.
 */
package com.syrerex.day.note.settings

import android.os.Bundle
import android.view.View
import app.startup.PaymentStartup
import app.util.LocalPrefs
import com.syrerex.day.note.R
import com.syrerex.day.note.ui.act.SplashActivity
import com.syrerex.day.note.ui.act.WebViewActivity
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
import org.robolectric.shadows.ShadowDialog
import payment.AccountManager

@RunWith(RobolectricTestRunner::class)
class PaymentStartupTest {
    @Test
    fun agreeingToPrivacyHandsThePaymentSdkItsConfigAndClearingTakesItBack() {
        // The stand-in is a JVM-wide object: start from an empty one.
        PaymentStartup.Companion().clearPayment()
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.metaData = Bundle().apply { putString("APP_CHANNEL", "xiaomi") }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val privacy = ShadowDialog.getLatestDialog()
        privacy.findViewById<View>(R.id.voice_dialog_privacy_remind_user_iv).performClick()
        privacy.findViewById<View>(R.id.voice_dialog_voice_privacy_remind_sure_tv).performClick()
        // Drops the activities started by the agreement, so the loop below reads only those the
        // listener opens.
        shadowOf(app).clearNextStartedActivities()

        val config = AccountManager.config!!
        assertEquals("xiaomi", config.channel)
        val price = config.vipPrice!!
        assertEquals(listOf(69.9f, 199.9f, 19.9f, 99.9f, 8.8f, 39.9f, 19.9f),
            listOf(price.p1, price.p2, price.p3, price.p4, price.p5, price.p6, price.p7))
        // The checker reads the live agreement, so resetting the agreement turns its answer false.
        assertTrue(AccountManager.privacyChecker!!.isAgreed())
        LocalPrefs.resetPrivacyAgree()
        assertFalse(AccountManager.privacyChecker!!.isAgreed())

        // Types 1 and 2 map to the app and user privacy pages; type 3 below starts nothing.
        for ((type, page) in listOf(1 to "app_privacy.html", 2 to "user_privacy.html")) {
            config.agreementListener!!.openAgreement(type)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals("https://storage.example/web/privacy/user_privacy/$page", intent.getStringExtra("web_url"))
        }
        config.agreementListener!!.openAgreement(3)
        assertNull(shadowOf(app).nextStartedActivity)

        PaymentStartup.Companion().clearPayment()
        assertNull(AccountManager.config)
    }
}
