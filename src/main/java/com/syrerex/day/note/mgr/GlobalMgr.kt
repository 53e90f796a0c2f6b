package com.syrerex.day.note.mgr

import android.os.Handler
import android.os.Looper
import app.startup.AppStartup
import app.startup.PaymentStartup
import app.util.LocalPrefs
import app.util.PrivacyPolicy
import app.util.ThemeColors
import me.bse.jkmvvm.base.BaseApp

/**
 * App-wide state: the application, the main handler, the privacy agreement, the theme colour and
 * the one event LiveData that screens post AppCodes to.
 */
class GlobalMgr {
    companion object {
        lateinit var app: BaseApp

        val handler = Handler(Looper.getMainLooper())

        /**
         * Every app event (AppCodes) goes through this one LiveData.
         */
        val appEvent = EventLiveData<Int>()

        val themeColor = EventLiveData<Int>()

        private var privacyAgreed = false

        fun attach(application: BaseApp) {
            app = application
        }

        fun init() {
            privacyAgreed = PrivacyPolicy.isAgreed()
            themeColor.value = ThemeColors.getThemeColor(getThemeType())
            if (privacyAgreed) {
                agreePrivacy()
                initAfterPrivacy()
            }
        }

        fun isPrivacyAgreed(): Boolean = privacyAgreed

        fun setPrivacyAgreed(agreed: Boolean) {
            privacyAgreed = agreed
        }

        fun agreePrivacy() {
            privacyAgreed = true
            LocalPrefs.agreePrivacy()
        }

        /**
         * What may only start once the user has agreed to the privacy policy.
         */
        fun initAfterPrivacy() {
            PaymentStartup.Companion().initPayment()
            AppStartup.Companion().registerActivityCallback()
        }

        fun getThemeType(): Int = LocalPrefs.getInt("theme_type", 0)
    }
}
