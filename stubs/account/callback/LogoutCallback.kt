// Stand-in for the sign-in service's logout callback (see account.AccountManager).
package account.callback

interface LogoutCallback {
    fun onSuccess()
    fun onFailure(message: String?)
}
