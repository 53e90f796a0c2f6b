/*
 * Draws each colour option as an oval filled with its colour and shows the tick on the one
 * matching the colour passed in.
 */
package com.syrerex.day.note.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrerex.day.note.R
import com.syrerex.day.note.bean.NoteSelectColorBean

/**
 * Colour dots of the text colour dialog; the current colour carries a tick.
 */
class NoteSelectColorAdapter(private val currentColor: String?, colors: List<NoteSelectColorBean>) :
    BaseQuickAdapter<NoteSelectColorBean, BaseViewHolder>(R.layout.item_note_select_color, colors.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: NoteSelectColorBean) {
        val dot = GradientDrawable()
        dot.shape = GradientDrawable.OVAL
        // parseColor throws IllegalArgumentException for a string it cannot read, such as one
        // without the leading #.
        dot.setColor(Color.parseColor(item.colors))
        holder.getView<View>(R.id.item_select_color_dot).background = dot
        // The comparison ignores case, so #FF0000 gets the tick when the current colour is
        // #ff0000. A null current colour ticks nothing.
        holder.setVisible(R.id.item_select_color_check, item.colors.equals(currentColor, ignoreCase = true))
    }
}
