package com.syrerex.day.note.viewmodel.state

import androidx.lifecycle.LiveData
import com.syrerex.day.note.bean.NoteDetailResponse
import common.app.core.base.repository.detail.NoteSelectionState
import me.bse.jkmvvm.base.viewmodel.BaseViewModel

class NoteDetailModel :BaseViewModel(){
    /**
     * initDetailRepository must run before getNoteDetails, or reading this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailRepository: NoteSelectionState
    //获取笔记详情数据
    fun getNoteDetails( titleId: String, firstLoad:Boolean):LiveData<List<NoteDetailResponse>>{
        return detailRepository.loadNoteDetails(titleId,firstLoad)
    }
    /**
     * 初始化当前数据展示
     */
    fun  initDetailRepository(noteTitleId: String,isAll:Boolean){
        detailRepository = NoteSelectionState(noteTitleId,isAll)
    }
}
