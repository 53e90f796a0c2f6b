/*
 * Runs the whole start-up as one Robolectric test. The server's URL goes into the system property
 * SERVER_URL_KEY before the splash is built. Then each activity that the current one starts is
 * built in turn from its intent until none follows, and the last one is described and drawn.
 */
package com.syrerex.day.note

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.dialog.PrivacyDialog
import com.syrerex.day.note.datas.repository.request.SERVER_URL_KEY
import com.syrerex.day.note.ui.act.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.NoteServer
import java.io.File

/**
 * The start command (README): starts the stand-in server on 127.0.0.1, boots the app under
 * Robolectric, launches SplashActivity, agrees to the privacy dialog as a user would on a first
 * run, follows to the screen that results, prints it and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = NoteServer.start(0)
        System.setProperty(SERVER_URL_KEY, server.url())
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        // This is skipped when the latest dialog is not a showing PrivacyDialog, so a run with
        // agreement already stored goes straight on to following the started activities.
        if (dialog is PrivacyDialog && dialog.isShowing) {
            println("PrivacyDialog: " + texts(dialog.window!!.decorView).joinToString(" | "))
            // The box is ticked before agreeing; LaunchTest shows that agreeing with it unticked
            // opens a second confirm dialog instead.
            dialog.findViewById<View>(R.id.voice_dialog_privacy_remind_user_iv).performClick()
            dialog.findViewById<View>(R.id.voice_dialog_voice_privacy_remind_sure_tv).performClick()
        }
        var next = shadowOf(activity).nextStartedActivity
        while (next != null) {
            val controller = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
            activity = controller.get()
            next = shadowOf(activity).nextStartedActivity
        }
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("Showing: " + activity.javaClass.name)
        println("Texts: " + texts(root).joinToString(" | "))
        // The size is clamped to at least 1 because createBitmap throws on a zero width or height,
        // so a 0×0 decor view still yields a 1×1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; the target folder must already exist, or
        // opening the stream throws FileNotFoundException.
        val file = File("target/app-start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: " + file.absolutePath)
        server.stop()
    }

    /**
     * Walks depth-first in child order. A view that is not VISIBLE drops its whole subtree, and
     * blank texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
