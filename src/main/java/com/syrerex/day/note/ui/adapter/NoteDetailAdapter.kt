/*
 * Renders a folder's notes and tracks a multi-selection. convert shows the title, a text preview,
 * the update date and the pin, lock and select icons; the select icons appear only while
 * NoteMainFragment.isFunctionShown is true. toggleSelect, selectAll and resetSelectState change
 * the set of selected ids and redraw the list. getSelectedList reads back the matching notes in
 * list order.
 */
package com.syrerex.day.note.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrerex.day.note.R
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.ui.frag.NoteMainFragment
import com.syrerex.day.note.util.AndroidUtils

/**
 * Rows of a folder's notes (already in their order: pinned first). In selection mode each row shows
 * whether it is selected; the selection is kept by note id.
 */
class NoteDetailAdapter(data: MutableList<NoteDetailResponse>) :
    BaseQuickAdapter<NoteDetailResponse, BaseViewHolder>(R.layout.item_note_detail, data) {
    /**
     * Holding ids rather than positions keeps the selection correct when rows move or the list is
     * replaced, as long as ids are unique.
     */
    private val selectedIds = HashSet<Int>()

    override fun convert(holder: BaseViewHolder, item: NoteDetailResponse) {
        holder.setText(R.id.item_note_title, item.title ?: "")
        holder.setGone(R.id.item_note_title, item.title.isNullOrEmpty())
        // A locked note keeps its text hidden in the list.
        holder.setText(R.id.item_note_content, if (item.unlock == 1) "已加锁" else Html.fromHtml(item.content).toString().trim())
        holder.setText(R.id.item_note_time, AndroidUtils.formatNoteDate(item.updateTime))
        // A sort value of -1 marks an unpinned note, so the pin icon shows for any other value.
        holder.setGone(R.id.item_note_top_iv, item.sort == -1L)
        holder.setGone(R.id.item_note_lock_iv, item.unlock != 1)
        holder.setGone(R.id.item_note_select_iv, !NoteMainFragment.isFunctionShown)
        holder.setImageResource(
            R.id.item_note_select_iv,
            if (item.id in selectedIds) R.mipmap.app_main_item_selected else R.mipmap.app_main_item_unselect
        )
    }

    fun resetSelectState() {
        selectedIds.clear()
        notifyDataSetChanged()
    }

    fun toggleSelect(position: Int) {
        val id = data[position].id
        // remove returns false when the id was not selected, so this one call either deselects the
        // note or selects it.
        if (!selectedIds.remove(id)) {
            selectedIds.add(id)
        }
        notifyItemChanged(position)
    }

    fun selectAll(isSelectAll: Boolean) {
        selectedIds.clear()
        if (isSelectAll) {
            data.forEach { selectedIds.add(it.id) }
        }
        notifyDataSetChanged()
    }

    fun clearSelected() {
        resetSelectState()
    }

    fun getSelectedList(): ArrayList<NoteDetailResponse> = ArrayList(data.filter { it.id in selectedIds })
}
