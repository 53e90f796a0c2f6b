// Stand-in for the sign-in service's login state listener (see account.AccountManager).
package account.listener

interface AccountListener {
    fun onLogin()
    fun onLogout()
}
