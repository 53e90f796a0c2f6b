// Stand-in for the payment SDK's price table (see payment.AccountManager); the order is the one
// PaymentStartup passes.
package payment.config

class VipPrice(
    val p1: Float, val p2: Float, val p3: Float, val p4: Float,
    val p5: Float, val p6: Float, val p7: Float
)
