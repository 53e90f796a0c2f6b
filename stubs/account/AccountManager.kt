// Stand-in for the sign-in service's account manager (the real service is not available here):
// keeps the signed-in user, tells listeners by key about login and logout.
package account

import account.callback.LogoutCallback
import account.listener.AccountListener
import java.util.UUID

object AccountManager {
    private var user: UserInfo? = null
    /** The id the last sign-in used, so the same person signing in again gets the same account. */
    private var lastUserId: String? = null
    private val listeners = LinkedHashMap<String, AccountListener>()

    @JvmStatic
    fun getUserInfo(): UserInfo? = user

    @JvmStatic
    fun addListener(key: String, listener: AccountListener) {
        listeners[key] = listener
    }

    @JvmStatic
    fun removeListener(key: String) {
        listeners.remove(key)
    }

    /** Ends the sign-in flow: the user (a new account on the first sign-in) becomes current. */
    @JvmStatic
    @JvmOverloads
    fun login(userId: String = lastUserId ?: UUID.randomUUID().toString()) {
        lastUserId = userId
        user = UserInfo(userId)
        listeners.values.toList().forEach { it.onLogin() }
    }

    @JvmStatic
    fun logout(callback: LogoutCallback) {
        if (user == null) {
            callback.onFailure("未登录")
            return
        }
        user = null
        listeners.values.toList().forEach { it.onLogout() }
        callback.onSuccess()
    }
}
