// Stand-in for the sign-in service's user info (see account.AccountManager).
package account

data class UserInfo(val userId: String)
