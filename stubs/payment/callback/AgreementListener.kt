// Stand-in for the payment SDK's callback that opens an agreement page (1 privacy, 2 user agreement).
package payment.callback

interface AgreementListener {
    fun openAgreement(type: Int)
}
