// Stand-in for the payment SDK's callback asking whether the privacy policy is agreed.
package payment.callback

interface PrivacyChecker {
    fun isAgreed(): Boolean
}
