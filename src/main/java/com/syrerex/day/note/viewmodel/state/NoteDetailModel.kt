/*
 * Mirrors the notes for a titleId into pageData.dataList. initDetailRepository must run before
 * getNoteDetails, which asks NoteSelectionState for the notes and wires them into pageData.
 */
package com.syrerex.day.note.viewmodel.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.syrerex.day.note.bean.NoteDetailResponse
import app.data.note.NoteSelectionState
import me.bse.jkmvvm.base.viewmodel.BaseViewModel

class NoteDetailModel :BaseViewModel(){
    /**
     * Set only by initDetailRepository; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailRepository: NoteSelectionState

    /**
     * The rows shown: every change of the folder's notes, as one page (page 0; the list is not paged).
     */
    val pageData = PageData()

    class PageData {
        val dataList = MediatorLiveData<ArrayList<NoteDetailResponse>>()
        var pageNumber = 0
        var source: LiveData<List<NoteDetailResponse>>? = null
    }

    //获取笔记详情数据
    fun getNoteDetails( titleId: String, firstLoad:Boolean):LiveData<List<NoteDetailResponse>>{
        val notes = detailRepository.loadNoteDetails(titleId,firstLoad)
        // Detaches the previous query so dataList follows only the latest titleId; each call
        // replaces the source rather than adding one.
        pageData.source?.let { pageData.dataList.removeSource(it) }
        pageData.source = notes
        // Each emission is copied into a new ArrayList, the type dataList holds.
        pageData.dataList.addSource(notes) { pageData.dataList.value = ArrayList(it) }
        return notes
    }
    /**
     * 初始化当前数据展示
     */
    fun  initDetailRepository(noteTitleId: String,isAll:Boolean){
        detailRepository = NoteSelectionState(noteTitleId,isAll)
    }
}
