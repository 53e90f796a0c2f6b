package app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * Tells when the soft keyboard opens or closes, from how much of the window the visible frame loses.
 */
object KeyboardHeightHelper {
    interface KeyboardListener {
        fun onKeyboardShown(height: Int)
        fun onKeyboardHidden(height: Int)
    }

    fun attach(activity: Activity, listener: KeyboardListener) {
        val root = activity.window.decorView.findViewById<View>(android.R.id.content)
        var shown = false
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            val screen = root.rootView.height
            val height = screen - frame.bottom
            // More than a quarter of the window gone: that is the keyboard, not a navigation bar.
            val nowShown = height > screen / 4
            if (nowShown != shown) {
                shown = nowShown
                if (shown) listener.onKeyboardShown(height) else listener.onKeyboardHidden(height)
            }
        }
    }
}
