/*
 * Drives the cloud backup screen under Robolectric against the local note server that
 * ServerTestBase starts. It checks backing up, restoring, the signed-out path, and the empty and
 * failing list states. Each test opens BackUpActivity through open(), which blocks until the view
 * model has published its first list result. The test then acts through real views and checks
 * toasts, the server's per-user backup count and the local database. Order matters inside a test:
 * local data is replaced after the backup, so the restore can be seen to bring the backed-up notes
 * back.
 */
package com.syrerex.day.note.network

import com.syrerex.day.note.waitUntil
import account.AccountManager
import android.view.View
import app.ui.dialog.ConfirmDialog
import com.syrerex.day.note.R
import com.syrerex.day.note.datas.repository.request.SERVER_URL_KEY
import com.syrerex.day.note.db.DbManager
import com.syrerex.day.note.ui.act.BackUpActivity
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BackUpTest : ServerTestBase() {

    /**
     * Builds the activity through its full lifecycle, then waits for nodeInfoLiveData to hold a
     * value, so callers can read the list state and the empty view without racing the first server
     * request.
     */
    private fun open(): BackUpActivity {
        val activity = Robolectric.buildActivity(BackUpActivity::class.java).setup().get()
        waitUntil { activity.mViewModel.nodeInfoLiveData.value != null }
        return activity
    }

    /**
     * Forces a measure and layout pass at a fixed 1080 by 1920 size; without a layout the
     * RecyclerView binds no holders, and findViewHolderForAdapterPosition(0) returns null.
     */
    private fun list(activity: BackUpActivity) = activity.findViewById<SwipeRecyclerView>(R.id.back_up_recyclerView).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun backUpListsTheBackupAndRestorePutsTheNotesBack() {
        AccountManager.login("u1")
        // One folder holding two notes is the data the backup must capture and the restore must
        // later reproduce.
        DbManager.getInstance().replaceAll(listOf(folder("f1", "云备份夹")), listOf(note("f1", "a"), note("f1", "b")))
        val activity = open()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.back_up_empty_view).visibility)

        activity.findViewById<View>(R.id.act_back_up_btn).performClick()
        // Waits on the toast rather than the click, because the backup finishes asynchronously.
        waitUntil { ShadowToast.getTextOfLatestToast() == "备份成功" }
        assertEquals(1, server.backUpCount("u1"))
        assertEquals(1, activity.mViewModel.nodeInfoLiveData.value!!.listData.size)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.back_up_empty_view).visibility)

        // Overwrites local data so that the checks after the restore can pass only if the
        // backed-up folder and the notes "a" and "b" replace these rows.
        DbManager.getInstance().replaceAll(listOf(folder("f2", "生活")), listOf(note("f2", "changed")))
        // Row 0 is the single backup just made; its item button opens a confirm dialog before
        // anything is restored.
        list(activity).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_back_up_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        click(dialog, R.id.dialog_confirm_sure)
        waitUntil { ShadowToast.getTextOfLatestToast() == "恢复数据成功" }
        assertEquals(listOf("a", "b"), localNotes())
        assertEquals(listOf("云备份夹"), localFolders())
    }

    @Test
    fun signedOutUserIsSentToSignIn() {
        val activity = open()
        activity.findViewById<View>(R.id.act_back_up_btn).performClick()
        // The sign-in stand-in signs the user in at once; the backup must still not start.
        val userId = AccountManager.getUserInfo()!!.userId
        // Polls the server for up to 2000 ms; the expected outcome is that no backup appears, so
        // waitUntil times out and runCatching reports failure.
        assertFalse(runCatching { waitUntil(2_000) { server.backUpCount(userId) > 0 } }.isSuccess)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyPageWithoutBackupsAndErrorWhenServerFails() {
        AccountManager.login("u2")
        val activity = open()
        val state = activity.mViewModel.nodeInfoLiveData.value!!
        assertEquals(true, state.isSuccess && state.isEmpty)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.back_up_empty_view).visibility)

        // Points the app at a port where no server is expected to answer, so the second screen's
        // list request fails.
        System.setProperty(SERVER_URL_KEY, "http://127.0.0.1:1/")
        val unreachable = open()
        val failed = unreachable.mViewModel.nodeInfoLiveData.value!!
        assertFalse(failed.isSuccess)
        assertEquals("网络连接失败，请稍后再试", failed.errorMsg)
        assertEquals("网络连接失败，请稍后再试", ShadowToast.getTextOfLatestToast())
        // On failure the empty view stays hidden, unlike the successful empty list checked above.
        assertEquals(View.GONE, unreachable.findViewById<View>(R.id.back_up_empty_view).visibility)
    }
}
