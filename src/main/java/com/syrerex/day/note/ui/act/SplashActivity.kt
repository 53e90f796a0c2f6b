/*
 * Launch gate that makes sure privacy consent exists before MainActivity opens. onCreate finishes
 * a duplicate that is not the task root, then either routes on at once or shows PrivacyDialog.
 * Confirming that dialog records consent and runs GlobalMgr.initAfterPrivacy before routing.
 * routeNext chooses between startCountdown and enterMain, and the navigated flag makes enterMain
 * open MainActivity at most once per instance.
 */
package com.syrerex.day.note.ui.act

import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.PrivacyDialog
import app.util.ActivityNavigator
import app.util.PrivacyPolicy
import com.syrerex.day.note.R
import com.syrerex.day.note.mgr.GlobalMgr

class SplashActivity : AppCompatActivity() {

    /**
     * Set by the first enterMain call; any later call, such as the timer's onFinish, returns
     * early.
     */
    private var navigated = false

    /**
     * Kept so onDestroy can cancel the timer.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // When the task already has a root activity, this splash finishes instead of starting the
        // flow again over it.
        if (!isTaskRoot) {
            finish()
            return
        }

        if (GlobalMgr.isPrivacyAgreed()) {
            routeNext()
        } else {
            PrivacyDialog.Companion().showPrivacyDialog(this, object : PrivacyDialog.PrivacyListener {

                override fun onConfirm() {
                    GlobalMgr.apply {
                        agreePrivacy()
                        // Consent is stored first, then initAfterPrivacy runs, and only then does
                        // routing happen.
                        initAfterPrivacy()
                    }
                    routeNext()
                }

                override fun onCancel() {
                    // Declining closes the splash without opening MainActivity.
                    finish()
                }
            })
        }
    }

    private fun routeNext() {
        if (!PrivacyPolicy.shouldSkipCountdown()) {
            startCountdown()
        } else {
            enterMain()
        }
    }

    private fun startCountdown() {
        // The timer runs 7000 ms in total and ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(7000, 1000) {

            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                enterMain()
            }
        }.start()
        enterMain()
    }

    private fun enterMain() {
        if (navigated) {
            return
        }
        navigated = true
        ActivityNavigator.startActivity(MainActivity::class.java)
        // Finishing removes the splash, so back from MainActivity does not return here.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending onFinish from running after destruction.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }
}
