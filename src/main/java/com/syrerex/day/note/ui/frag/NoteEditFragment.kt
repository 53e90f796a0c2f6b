/*
 * Binds NoteEditModel to the edit layout with an initView that does nothing; its only state of its
 * own is a view cache, which onDestroyView empties through clearViewCache.
 */
package com.syrerex.day.note.ui.frag

import android.os.Bundle
import android.view.View
import com.syrerex.day.note.app.base.BaseFragment
import com.syrerex.day.note.pad.databinding.FragmentNoteEditBinding
import com.syrerex.day.note.viewmodel.state.NoteEditModel

/**
 * 笔记编辑
 * */
class NoteEditFragment : BaseFragment<NoteEditModel, FragmentNoteEditBinding>() {

    private var viewCache: HashMap<Int, View>? = null

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 清除视图缓存
        clearViewCache()
    }
    override fun clearViewCache() {
        viewCache?.clear()
    }
}
