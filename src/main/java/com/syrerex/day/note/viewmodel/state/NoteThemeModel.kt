/*
 * Applies a chosen theme to noteDetail, which callers must assign before selectTheme runs. Only
 * themeId changes. An existing note (isNewEdit false, the default) is written to the DB at once; a
 * new note is only changed in memory.
 */
package com.syrerex.day.note.viewmodel.state

import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.bean.NoteThemeBgBean
import com.syrerex.day.note.db.DbManager
import app.util.LogUtils
import me.bse.jkmvvm.base.viewmodel.BaseViewModel

class NoteThemeModel : BaseViewModel() {

    /**
     * 当前的笔记详细数据
     */
    lateinit var noteDetail: NoteDetailResponse

    /**
     * 是否是插入
     */
    var isNewEdit = false

    /**
     * 选择笔记的主题
     */
    fun selectTheme(noteThemeBgBean: NoteThemeBgBean) {
        noteDetail.themeId = noteThemeBgBean.themeId
        LogUtils.d("-------->>> 选择主题 = $noteThemeBgBean, = $noteDetail"+",isNewEdit = $isNewEdit")
        // 非插入数据则实时更新
        if (!isNewEdit) {
            DbManager.getInstance().getNoteDao().updateNoteDetail(noteDetail)
        }
    }
}
