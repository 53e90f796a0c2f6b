// Stand-in for the payment SDK's analytics callback.
package payment.callback

interface EventLogger {
    fun logEvent(eventName: String, eventLabel: String)
}
