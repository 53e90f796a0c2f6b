// Stand-in for the payment SDK's config and its builder (see payment.AccountManager).
package payment.config

import payment.callback.AgreementListener

class PaymentConfig private constructor(b: Builder) {
    val payServerUrl = b.payServerUrl
    val appId = b.appId
    val debug = b.debug
    val storageUrl = b.storageUrl
    val storageBucket = b.storageBucket
    val vipConfigUrl = b.vipConfigUrl
    val channel = b.channel
    val wxAppId = b.wxAppId
    val vipPrice = b.vipPrice
    val agreementListener = b.agreementListener

    class Builder {
        internal var payServerUrl = ""
        internal var appId = ""
        internal var debug = false
        internal var storageUrl = ""
        internal var storageBucket = ""
        internal var vipConfigUrl = ""
        internal var channel = ""
        internal var wxAppId = ""
        internal var vipPrice: VipPrice? = null
        internal var agreementListener: AgreementListener? = null

        fun setPayServerUrl(v: String) = apply { payServerUrl = v }
        fun setAppId(v: String) = apply { appId = v }
        fun setDebug(v: Boolean) = apply { debug = v }
        fun setStorageUrl(v: String) = apply { storageUrl = v }
        fun setStorageBucket(v: String) = apply { storageBucket = v }
        fun setVipConfigUrl(v: String) = apply { vipConfigUrl = v }
        fun setChannel(v: String) = apply { channel = v }
        fun setWxAppId(v: String) = apply { wxAppId = v }
        fun setVipPrice(v: VipPrice) = apply { vipPrice = v }
        fun setAgreementListener(v: AgreementListener) = apply { agreementListener = v }
        fun build() = PaymentConfig(this)
    }
}
