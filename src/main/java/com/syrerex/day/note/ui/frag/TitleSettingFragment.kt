/*
 * Builds the folder settings tab from the binding's root: a name input with an add button, and a
 * list whose rows carry move-up and delete icons. Each action is passed to the view model, and the
 * list is redrawn from whatever titleRepo.titleList emits. A static flag, set elsewhere during a
 * full data wipe, makes the first empty emission call refreshTitles so the default folders are put
 * back.
 */
package com.syrerex.day.note.ui.frag

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.IdUtils
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrerex.day.note.R
import com.syrerex.day.note.app.base.BaseFragment
import com.syrerex.day.note.bean.NoteTitleResponse
import com.syrerex.day.note.databinding.FragmentTitleSettingBinding
import com.syrerex.day.note.viewmodel.state.NoteTitleSettingModel
import unnamed.setupList

/**
 * The last tab: add a folder, move one up, delete one with or without its notes. "全部" stays.
 */
class TitleSettingFragment : BaseFragment<NoteTitleSettingModel, FragmentTitleSettingBinding>() {
    private val adapter = TitleAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        val root = binding.root
        // The binding exposes only its root, so the input, the add button and the list are found
        // by ID.
        val nameEt = root.findViewById<EditText>(R.id.title_setting_name_et)
        root.findViewById<View>(R.id.title_setting_add_btn).setOnClickListener {
            val name = nameEt.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.show("请输入文件夹名称")
                return@setOnClickListener
            }
            mViewModel.addTitle(IdUtils.createTitle(name, "#5269e2", 0))
            nameEt.setText("")
        }
        root.findViewById<RecyclerView>(R.id.title_setting_rv).setupList(LinearLayoutManager(context), adapter)
        adapter.addChildClickViewIds(R.id.item_title_up_iv, R.id.item_title_delete_iv)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.item_title_up_iv) {
                // The up icon is hidden on the first row, so position - 1 is at least 0 for any
                // row that shows it.
                mViewModel.moveTitle(position, position - 1)
            } else {
                showDeleteDialog(adapter.data[position])
            }
        }
    }

    override fun observeData() {
        mViewModel.titleRepo.titleList.observe(viewLifecycleOwner) {
            // The local data was wiped (logout): the default folders come back.
            if (it.isEmpty() && deleteFlag) {
                // The flag is cleared before refreshing, so the refill, or any later empty list,
                // does not trigger another refresh.
                deleteFlag = false
                mViewModel.refreshTitles()
            }
            adapter.setList(it)
        }
    }

    private fun showDeleteDialog(title: NoteTitleResponse) {
        // The positive choice passes true, which deletes the folder's notes with it. The negative
        // choice passes false, which keeps the notes.
        AlertDialog.Builder(requireContext())
            .setTitle("删除文件夹")
            .setMessage("删除「${title.name}」，其中的笔记一起删除吗？保留的笔记移到第一个文件夹。")
            .setPositiveButton("删除笔记") { _, _ -> mViewModel.deleteTitle(title, true) }
            .setNegativeButton("保留笔记") { _, _ -> mViewModel.deleteTitle(title, false) }
            .setNeutralButton("取消", null)
            .show()
    }

    private class TitleAdapter : BaseQuickAdapter<NoteTitleResponse, BaseViewHolder>(R.layout.item_title_setting) {
        override fun convert(holder: BaseViewHolder, item: NoteTitleResponse) {
            holder.setText(R.id.item_title_name, item.name)
            // getItemPosition finds the row by its item, so only the first row hides its up icon.
            holder.setGone(R.id.item_title_up_iv, getItemPosition(item) == 0)
            // The delete icon is hidden for the folder named 全部, so that folder cannot be deleted
            // from this list.
            holder.setGone(R.id.item_title_delete_iv, item.name == "全部")
        }
    }

    companion object {
        /**
         * The flag lives in the companion object, so it outlives each fragment instance and is
         * shared by all of them.
         */
        private var deleteFlag = false

        /**
         * Set while all local data is being wiped, so the emptied folder list is refilled with the defaults.
         */
        @JvmStatic
        fun setDeleteFlag(flag: Boolean) {
            deleteFlag = flag
        }
    }
}
