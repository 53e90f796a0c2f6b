/*
 * Shows one row per backup record. It formats each record's creation time in the device locale and
 * routes the row's button to a single listener set by the screen.
 */
package com.syrerex.day.note.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrerex.day.note.R
import com.syrerex.day.note.bean.BackUpNodeDetailInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The user's cloud backups: when each was made, and a button that asks to restore it.
 */
class BackUpDetailAdapter(list: ArrayList<BackUpNodeDetailInfo>) :
    BaseQuickAdapter<BackUpNodeDetailInfo, BaseViewHolder>(R.layout.item_back_up_detail, list) {

    interface OnRestoreClickListener {
        fun onRestoreClick(detailInfo: BackUpNodeDetailInfo)
    }

    private var restoreListener: OnRestoreClickListener? = null

    fun setOnRestoreClickListener(listener: OnRestoreClickListener) {
        restoreListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: BackUpNodeDetailInfo) {
        // createTime is taken as epoch milliseconds, and a new formatter is created for each row.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(item.createTime))
        holder.setText(R.id.item_back_up_time_tv, "备份时间: $time")
        // The listener is read at click time, so one set after binding still receives clicks. With
        // no listener set, the click does nothing.
        holder.getView<android.view.View>(R.id.item_back_up_btn).setOnClickListener { restoreListener?.onRestoreClick(item) }
    }
}
