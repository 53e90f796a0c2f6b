// Stand-in for the payment SDK's entry point (the real SDK is not available here): keeps the
// config and callbacks the app hands it until clear().
package payment

import android.app.Application
import payment.callback.EventLogger
import payment.callback.PrivacyChecker
import payment.config.PaymentConfig

object AccountManager {
    var app: Application? = null
        private set
    var config: PaymentConfig? = null
        private set
    var privacyChecker: PrivacyChecker? = null
        private set
    var eventLogger: EventLogger? = null
        private set

    @JvmStatic
    fun init(app: Application, config: PaymentConfig, privacyChecker: PrivacyChecker, eventLogger: EventLogger) {
        this.app = app
        this.config = config
        this.privacyChecker = privacyChecker
        this.eventLogger = eventLogger
    }

    @JvmStatic
    fun clear() {
        app = null
        config = null
        privacyChecker = null
        eventLogger = null
    }
}
