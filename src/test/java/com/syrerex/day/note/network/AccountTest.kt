/*
 * Tests account actions against the server object the tests inherit from ServerTestBase. Picking
 * an avatar uploads the chosen image bytes. Logging out from settings wipes local notes, the
 * synced folder and the note password, and switches the navigation header to its signed-out view.
 * Unregistering deletes the user's server backups as well as the local data. Each test signs in a
 * different user id, so the server's per-user checks do not mix.
 */
package com.syrerex.day.note.network

import com.syrerex.day.note.waitUntil
import account.AccountManager
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.TimedStatePrefs
import app.util.backup.BackUpCallback
import app.util.backup.BackUpManager
import com.google.android.material.navigation.NavigationView
import com.syrerex.day.note.R
import com.syrerex.day.note.bean.BackUpNodeDetailInfo
import com.syrerex.day.note.db.DbManager
import com.syrerex.day.note.ui.act.MainActivity
import com.syrerex.day.note.ui.act.SettingActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountTest : ServerTestBase() {

    /**
     * The drawer's first header view holds both the signed-in and the signed-out layouts, told
     * apart by visibility.
     */
    private fun header(main: Activity) = main.findViewById<NavigationView>(R.id.main_navigationView).getHeaderView(0)

    private fun signInWithData(userId: String) {
        AccountManager.login(userId)
        // The data is replaced with one folder "f1" holding one note, so logout and unregister
        // have something to wipe.
        DbManager.getInstance().replaceAll(listOf(folder("f1", "云备份夹")), listOf(note("f1", "a")))
    }

    @Test
    fun avatarUploadsToTheServer() {
        AccountManager.login("u3")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // The storage permission is granted before the tap, so the tap can lead straight to the
        // image picker.
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertEquals(View.VISIBLE, header(main).findViewById<View>(R.id.nav_login_root).visibility)
        header(main).findViewById<View>(R.id.nav_login_user_icon).performClick()
        // The picker is started for a result, which the test answers itself below.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        val image = File.createTempFile("icon", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The result carries a file Uri to a three-byte temp file. The upload finishes later, so
        // the test waits until the server holds an icon for "u3".
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitUntil { server.icon("u3") != null }
        assertArrayEquals(byteArrayOf(1, 2, 3), server.icon("u3"))
        // The controller is taken through pause, stop and destroy so the activity does not outlive
        // the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun logoutWipesLocalDataAndHeaderShowsSignedOut() {
        signInWithData("u4")
        // A note password is set so that logout can be seen clearing it.
        TimedStatePrefs.password = "1234"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup()
        setting.get().findViewById<View>(R.id.activity_setting_exit_login).performClick()
        // Back does not close it; the left button ("已备份数据") logs out.
        ShadowDialog.getLatestDialog().onBackPressed()
        // The dialog is still showing after back, so back alone does not dismiss it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        click(ShadowDialog.getLatestDialog(), R.id.dialog_confirm_cancel)
        waitUntil { ShadowToast.getTextOfLatestToast() == "退出成功" }

        assertNull(AccountManager.getUserInfo())
        assertTrue(localNotes().isEmpty())
        assertTrue("云备份夹" !in localFolders())
        assertTrue(TimedStatePrefs.password.isNullOrEmpty())
        // The header swaps layouts: the signed-out one becomes visible and the signed-in one is
        // hidden.
        assertEquals(View.VISIBLE, header(main.get()).findViewById<View>(R.id.nav_not_login_root).visibility)
        assertEquals(View.GONE, header(main.get()).findViewById<View>(R.id.nav_login_root).visibility)
        setting.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    @Test
    fun unregisterAlsoDeletesServerBackups() {
        signInWithData("u5")
        var backedUp = false
        // A real backup is made first, so there is a server copy for unregister to delete. The
        // callback only records success.
        BackUpManager.backUp(object : BackUpCallback {
            override fun onRefreshNodeInfo(list: ArrayList<BackUpNodeDetailInfo>) {}
            override fun onSuccess() { backedUp = true }
            override fun onFail(msg: String) {}
        })
        waitUntil { backedUp }
        // Exactly one backup is stored for "u5" before unregistering.
        assertEquals(1, server.backUpCount("u5"))

        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup()
        setting.get().findViewById<View>(R.id.setting_unregister_account).performClick()
        // The left button ("确认注销") unregisters.
        click(ShadowDialog.getLatestDialog(), R.id.dialog_confirm_cancel)
        // Unregistering finishes asynchronously, so the server count, the local notes and the
        // synced folder are all awaited together.
        waitUntil { server.backUpCount("u5") == 0 && localNotes().isEmpty() && "云备份夹" !in localFolders() }
        assertNull(AccountManager.getUserInfo())
        setting.pause().stop().destroy()
    }
}
