/*
 * Shared fixture for the network tests. Each test gets a fresh NoteServer on a free port, the
 * app's server URL passed through the SERVER_URL_KEY system property, and an empty local database;
 * teardown undoes all of it. The helpers build folders and notes for DbManager.replaceAll and read
 * back sorted note contents and folder names, so assertions don't depend on row order.
 */
package com.syrerex.day.note.network

import account.AccountManager
import account.callback.LogoutCallback
import android.app.Dialog
import app.config.AppCodes
import app.loading.LoadingManager
import android.view.View
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.bean.NoteTitleResponse
import com.syrerex.day.note.datas.repository.request.SERVER_URL_KEY
import com.syrerex.day.note.db.DbManager
import org.junit.After
import org.junit.Before
import server.NoteServer

/**
 * Starts the server stand-in on 127.0.0.1 and points the app at it; signs out after each test.
 */
abstract class ServerTestBase {
    lateinit var server: NoteServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; url() then reports the port actually bound.
        server = NoteServer.start(0)
        System.setProperty(SERVER_URL_KEY, server.url())
        // Clears folders and notes so data from an earlier test cannot reach this one.
        DbManager.getInstance().replaceAll(listOf(), listOf())
    }

    @After
    fun stopServer() {
        server.stop()
        // Clearing the property also drops any override a test set, such as the unreachable
        // address some tests use.
        System.clearProperty(SERVER_URL_KEY)
        LoadingManager.getInstance().dismiss()
        // Screens left open by a test must not hear the next test's sign-in.
        AccountManager.removeListener(AppCodes.loginStateBackUpKey)
        AccountManager.removeListener(AppCodes.loginStateMainActKey)
        // Signs out only when a user is signed in; both callbacks ignore the result.
        if (AccountManager.getUserInfo() != null) AccountManager.logout(object : LogoutCallback {
            override fun onSuccess() {}
            override fun onFailure(message: String?) {}
        })
    }

    fun click(dialog: Dialog, id: Int) = dialog.findViewById<View>(id).performClick()

    fun folder(id: String, name: String) = NoteTitleResponse(noteTitleId = id, name = name, sort = 1)

    /**
     * The folder id goes into noteId and the content also serves as the title, so localNotes()
     * reads back exactly the given string.
     */
    fun note(folderId: String, content: String) =
        NoteDetailResponse(noteId = folderId, title = content, content = content, createTime = 1, updateTime = 1)

    fun localNotes() = DbManager.getInstance().getNoteDao().getAll().map { it.content }.sorted()

    fun localFolders() = DbManager.getInstance().getTitleDao().getAll().map { it.name }.sorted()
}
