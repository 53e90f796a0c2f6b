/*
 * Fills each theme tile with the theme's background colour and labels it with the theme's name.
 */
package com.syrerex.day.note.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrerex.day.note.R
import com.syrerex.day.note.bean.NoteThemeBgBean
import app.util.NoteThemes

/**
 * Background themes of the theme page: each shows its page colour and name.
 */
class NoteThemeAdapter(themes: List<NoteThemeBgBean>) :
    BaseQuickAdapter<NoteThemeBgBean, BaseViewHolder>(R.layout.item_note_theme, themes.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: NoteThemeBgBean) {
        holder.getView<android.view.View>(R.id.item_note_theme_bg).setBackgroundColor(Color.parseColor(item.bgColors))
        holder.setText(R.id.item_note_theme_name, item.name)
        // The dark theme's name is drawn white so it can be read on its dark tile; every other
        // theme uses the dark grey #333333.
        holder.setTextColor(R.id.item_note_theme_name, if (item.themeId == NoteThemes.DARK_THEME_ID) Color.WHITE else Color.parseColor("#333333"))
    }
}
