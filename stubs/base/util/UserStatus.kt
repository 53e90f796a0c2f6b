// Stand-in for the billing SDK's user state: the user is unpaid (no VIP, subscription, trial or
// guest state) unless a test sets one.
package base.util

object UserStatus {
    var vip = false
    var subscribed = false
    var trial = false
    var guest = false

    @JvmStatic fun isVip() = vip
    @JvmStatic fun isSubscribed() = subscribed
    @JvmStatic fun isTrial() = trial
    @JvmStatic fun isGuest() = guest
}
