package com.syrerex.day.note.ui.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syrerex.day.note.R
import com.syrerex.day.note.bean.NoteTitleResponse
import com.syrerex.day.note.databinding.ViewMainIndicTabViewBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A folder tab: its name, grown and marked while its page is selected. Reads its name from the
 * shared title list, so refreshTitle picks up a changed folder at that place.
 */
class ScaleTransitionPagerTitleView(context: Context, private val titles: List<NoteTitleResponse>) :
    FrameLayout(context), IPagerTitleView {
    private val root = ViewMainIndicTabViewBinding.inflate(LayoutInflater.from(context), this, true).root
    private val titleTv: TextView = root.findViewById(R.id.magic_indicator_tv)
    private val indicatorIv: ImageView = root.findViewById(R.id.magic_indicator_iv)

    fun refreshTitle(index: Int) {
        titleTv.text = titles[index].name
    }

    override fun onSelected(index: Int, totalCount: Int) {
        titleTv.scaleX = 1.2f
        titleTv.scaleY = 1.2f
        titleTv.setTextColor(Color.WHITE)
        indicatorIv.visibility = View.VISIBLE
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        titleTv.scaleX = 1f
        titleTv.scaleY = 1f
        titleTv.setTextColor(Color.parseColor("#B3FFFFFF"))
        indicatorIv.visibility = View.INVISIBLE
    }
}
