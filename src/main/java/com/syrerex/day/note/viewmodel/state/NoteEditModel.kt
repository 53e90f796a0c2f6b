/*
 * Holds the state of one note while it is edited. initFromIntent picks the note from the launching
 * Intent, and initDetailData wraps it in noteDetailData, which every later save, toggle and move
 * reads and mutates. isNewEdit decides whether a save inserts or updates, and whether the other
 * edits write through to the note DAO at once or only change the note in memory. The insert,
 * update and delete helpers each clear needsSave. initFromIntent must run before anything else,
 * because response and noteDetailData are lateinit.
 */
package com.syrerex.day.note.viewmodel.state

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.syrerex.day.note.R
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.bean.NoteTitleResponse
import com.syrerex.day.note.db.DbManager
import com.syrerex.day.note.mgr.GlobalMgr
import app.config.AppCodes
import app.ui.dialog.ScoreDialog
import app.util.IdUtils
import app.util.LocalPrefs
import app.util.LogUtils
import app.util.ToastUtils
import com.google.gson.Gson
import java.io.Serializable
import me.bse.jkmvvm.base.viewmodel.BaseViewModel

class NoteEditModel : BaseViewModel() {

    var isNewEdit = true
    lateinit var response: NoteDetailResponse
    lateinit var noteDetailData: LiveData<NoteDetailResponse>

    /**
     * 标识脏数据--需要保存
     */
    var needsSave = false
    /**
     * A serialized "noteDetailData" extra means an existing note is being edited. A true
     * "noteWriteData" extra builds a fresh note that replaces any serialized one but leaves
     * isNewEdit as it was.
     */
    fun initFromIntent(intent: Intent?) {
        if (intent != null) {
            var intentObj: Serializable? = null
            if (intent.extras != null) {
                // 接受传递过来的序列化数据
                intentObj = intent.getSerializableExtra("noteDetailData")
                if (intentObj != null) {
                    response = intentObj as NoteDetailResponse
                    isNewEdit = false
                }
            }
            val isFromWriteBar = intent.getBooleanExtra("noteWriteData", false)
            if (isFromWriteBar) {
                val noteDetail = NoteDetailResponse()
                val time = System.currentTimeMillis()
                // noteId holds the folder id, as getFolderName and moveToTitle use it; a null or
                // empty extra gets a generated id.
                var noteId = intent.getStringExtra("noteId")
                if (TextUtils.isEmpty(noteId)) {
                    noteId = IdUtils.createId()
                }
                noteDetail.noteId = noteId
                // Both times get one timestamp, so a fresh note starts out unmodified.
                noteDetail.createTime = time
                noteDetail.updateTime = time
                response = noteDetail
            }
            LogUtils.d("打开编辑页面， isNewEdit = $isNewEdit")
            LogUtils.d("打开编辑页面， response = $response")
        }

        initDetailData()
    }

    /**
     * 有待保存的修改时自动保存内容
     */
    fun autoSave(content: String) {
        // Nothing in this class sets needsSave to true, so autoSave only saves after a caller has
        // marked the note dirty.
        if (!needsSave) {
            return
        }
        LogUtils.d("-----------" + ">>> 保存数据")
        saveContent(content, true)
    }

    /**
     * 保存内容
     */
    fun saveContent(content: String, autoSave: Boolean) {
        val noteDetailData = noteDetailData.value
        noteDetailData?.let {
            // This writes into the LiveData's own note, so the in-memory content changes even when
            // a save of empty text is rejected below. With content "" and autoSave false, the user
            // sees the toast and nothing is stored.
            noteDetailData.content = content
            // 判断当前的内容是否为空
            if (noteDetailData.content.isEmpty()) {
                if (!autoSave) {
                    // 如果是自动保存，空文本也不进行提示
                    ToastUtils.show("你还没输入内容哦")
                }
                return
            }
            LogUtils.d("----------------------" + "保存数据成功 " + "isNewEdit = $isNewEdit,data = ${this.noteDetailData.value}")
            // 如果内容不为空需要判断是新插入还是更新内容
            if (isNewEdit) {
                // Besides the insert, the first-save path refreshes the score stamp before asking
                // ScoreDialog, and may post codeShowScore to GlobalMgr.appEvent.
                this.insertNotes(noteDetailData)

                // 刷新是否已经展示评论的显示状态
                LocalPrefs.refreshPersonalScoreStamp()
                //只在第一次保存的时候显示评分
                if (ScoreDialog.canShowScoreDialog()) {
                    GlobalMgr.appEvent.value = AppCodes.codeShowScore
                }
            } else {
                this.updateNote(noteDetailData)
            }
            LogUtils.d("----------------------" + "保存数据成功")
        }
    }

    /**
     * 删除当前的数据
     */
    fun deleteNote() {
        // A new note has no stored row, so only existing notes are deleted; the LiveData must hold
        // a value here.
        if (!isNewEdit) {
            this.deleteNotes(noteDetailData.value!!)
        }
    }

    /**
     * 获取当前笔记所在的标题文件夹
     */
    fun getFolderName(): String {
        LogUtils.d("------------------------------->>> response.noteId = $response" + ".noteId")
        val noteId = response.noteId
        // The folder is looked up by response.noteId, not by the LiveData's note, and its name is
        // returned.
        val titleResponse = DbManager.getInstance().getTitleDao().findByNoteTitleId(noteId)
        return titleResponse.name
    }

    /*初始化详细数据*/
    fun initDetailData() {
        // Existing notes are observed from the DB by response.id. A new note is wrapped in an
        // anonymous LiveData whose initial value is response itself, so edits through
        // noteDetailData.value also change response.
        noteDetailData =
            if (!isNewEdit) DbManager.getInstance().getNoteDao().getNoteLiveData(response.id)
            else object : LiveData<NoteDetailResponse>(response) {}
        LogUtils.d("------------------->>> response = $response")
        LogUtils.d("------------------->>> noteDetailData = ${noteDetailData.value}")
    }

    fun insertNotes(vararg notes: NoteDetailResponse) {
        needsSave = false
        DbManager.getInstance().getNoteDao().insertNotes(*notes)
    }

    /*更新指定的笔记内容*/
    fun updateNote(noteDetail: NoteDetailResponse) {
        needsSave = false
        // 获取当前笔记的数据，判断是否是发生了修改
        val oldNote = DbManager.getInstance().getNoteDao().getNoteById(noteDetail.id)
        // 判断当前内容是否发生了改变
        if (!isNewEdit && !TextUtils.equals(noteDetail.content, oldNote.content)) {
            noteDetail.updateTime = System.currentTimeMillis()
        }
        LogUtils.d("------------------" + "更新detail信息= " + noteDetail)
        DbManager.getInstance().getNoteDao().updateNoteDetail(noteDetail)
    }

    fun deleteNotes(vararg noteDetailData: NoteDetailResponse) {
        needsSave = false
        DbManager.getInstance().getNoteDao().deleteNotes(*noteDetailData)
    }

    /**
     * 修改颜色和内容
     */
    fun updateContentAndColor(content: String, colors: String) {
        // These fields change in memory for new notes too; they are only stored on a later insert.
        noteDetailData.value!!.contentColor = colors
        noteDetailData.value!!.content = content
        // The title comes from response, which the editor points at the LiveData's own note, so a
        // rename made through updateTitle is kept.
        noteDetailData.value!!.title = response.title
        if (!isNewEdit) {
            updateNote(noteDetailData.value!!)
        }
    }

    /**
     * 替换当前笔记的标题
     */
    fun updateTitle(title: String) {
        val noteDetailData = this.noteDetailData.value!!
        noteDetailData.title = title
        this.updateNote(noteDetailData)
    }

    /**
     * @return 最后的toggle结果，true为置顶，false为取消置顶
     */
    fun toggleTop(content: String): Boolean {
        var isPinned = false
        val noteDetail = noteDetailData.value!!
        // A sort of -1 means unpinned. Pinning stores the current millis, so a later pin sorts
        // above an earlier one; any other value goes back to -1 and the method returns false.
        if (noteDetail.sort == -1L) {
            noteDetail.sort = System.currentTimeMillis()
            isPinned = true
        } else {
            noteDetail.sort = -1
        }
        noteDetail.content = content
        if (!isNewEdit) {
            updateNote(noteDetailData.value!!)
        }
        return isPinned
    }

    /**
     * @return 切换后的结果，true 表示 unlock 被设为 1
     */
    fun toggleUnlock(content: String): Boolean {
        var isLocked = false
        val noteDetail = noteDetailData.value!!
        // unlock 0 becomes 1, shows the tip layout and returns true; any other value is reset to 0
        // and returns false.
        if (noteDetail.unlock == 0) {
            noteDetail.unlock = 1
            isLocked = true
        } else {
            noteDetail.unlock = 0
        }
        noteDetail.content = content
        if (isLocked) {
            // 显示 view_unlock_success_tips 提示
            ToastUtils.showLayout(R.layout.view_unlock_success_tips)
        }
        if (!isNewEdit) {
            updateNote(noteDetailData.value!!)
        }
        return isLocked
    }

    fun moveToTitle(content: String, titleResponse: NoteTitleResponse) {
        // Filing the note under another folder means replacing its noteId with the target's
        // noteTitleId.
        noteDetailData.value!!.noteId = titleResponse.noteTitleId
        noteDetailData.value!!.content = content
        if (!isNewEdit) {
            updateNote(noteDetailData.value!!)
        }

        LogUtils.d("---------->>>> 移动到 $titleResponse")
        LogUtils.d("---------->>>> 移动到 ${Gson().toJson(noteDetailData.value)}")
    }

    fun reserved() {
    }
}
