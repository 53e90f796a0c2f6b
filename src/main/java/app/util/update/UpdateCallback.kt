package app.util.update

/**
 * Result of UpdateUtils.checkUpdate: onSuccess when the server answered, onFailed when it could not be asked.
 */
interface UpdateCallback {
    fun onFailed(errCode: Int, errorMsg: String?)
    fun onSuccess()
}
