/*
 * Lets the user pick a note background from a two-column grid. initView reads the note and an
 * isNewEdit flag from the arguments into the view model and shows the list from
 * NoteThemes.getThemeBackgroundList. A tap hands the chosen NoteThemeBgBean to the view model's
 * selectTheme and leaves the screen. Leaving uses the navigation controller and falls back to
 * finishing the activity; views are found through a cache that is emptied with the view.
 */
package com.syrerex.day.note.ui.frag

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrerex.day.note.R
import com.syrerex.day.note.app.base.BaseFragment
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.bean.NoteThemeBgBean
import com.syrerex.day.note.databinding.FragmentNoteThemeBinding
import com.syrerex.day.note.ui.adapter.NoteThemeAdapter
import com.syrerex.day.note.viewmodel.state.NoteThemeModel
import app.util.LogUtils
import app.util.NoteThemes
import androidx.navigation.fragment.NavHostFragment
import unnamed.*

class NoteThemeFragment : BaseFragment<NoteThemeModel, FragmentNoteThemeBinding>() {
    private var viewCache: HashMap<Int, View>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun initView(savedInstanceState: Bundle?) {
        (findViewCached(R.id.toolbar)!! as Toolbar).initTitleBar("笔记背景") { goBack() }

        // With no arguments the screen leaves at once, and the grid is never built.
        arguments ?: run {
            goBack()
            return
        }
        arguments?.apply {
            (getSerializable("noteDetailData") as NoteDetailResponse?)?.apply {
                mViewModel.noteDetail = this
                LogUtils.d("-------->>> NoteThemeFragment noteDetailData = ${this}")
            }

            // getBoolean gives false when the key is absent.
            mViewModel.isNewEdit = getBoolean("isNewEdit")
        }
        // 主题背景列表适配器
        val adapter = NoteThemeAdapter(NoteThemes.getThemeBackgroundList())
        adapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            mViewModel.selectTheme(baseQuickAdapter.data[i] as NoteThemeBgBean)
            // The screen leaves right after selectTheme, so the choice must already be held in the
            // view model.
            goBack()
        }

        (findViewCached(R.id.frag_note_theme_rlv)!! as RecyclerView).apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(
                context, 2
            )
            this.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 清除视图缓存
        clearViewCache()
    }

    // 带缓存的findViewById
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        // Misses are not cached, and nothing is searched while the root view is null.
        if (view == null && getView() != null) {
            view = getView()!!.findViewById(id)
            if (view != null) {
                viewCache!![id] = view
            }
        }

        return view
    }

    /**
     * 返回上一页
     */
    private fun goBack() {
        try {
            // findNavController throws when this fragment is not hosted in a navigation graph; the
            // catch then finishes the host activity instead.
            NavHostFragment.findNavController(this).navigateUp()
        } catch (e: Exception) {
            activity?.finish()
        }
    }
}
