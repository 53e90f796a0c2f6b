package app.util

object PrivacyPolicy {
    fun isAgreed(): Boolean = LocalPrefs.isPrivacyAgreed()

    /**
     * The splash count-down is only for a first entry: once the main screen has been entered it is
     * skipped.
     */
    @JvmStatic
    fun shouldSkipCountdown(): Boolean = LocalPrefs.getInt("enter_main_count", 0) > 0
}
