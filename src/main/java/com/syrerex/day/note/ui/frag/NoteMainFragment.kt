/*
 * Shows the user's note folders as swipeable pages with a tab indicator above them, and runs a
 * selection mode for deleting notes. The view model's title list drives the screen. Each non-empty
 * emission either patches the current titles in place or rebuilds titleList, fragments and
 * fragmentById together and re-wires the pager. titleList always carries one extra entry after the
 * emitted titles, and the floating add-note button is hidden on that last page. lastSelectPosition
 * tracks the visible page, and selection, select-all and delete all act on that page.
 */
package com.syrerex.day.note.ui.frag

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.config.AppCodes
import app.loading.LoadingManager
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.PasswordVerifyDialog
import app.util.IdUtils
import app.util.LogUtils
import app.util.ToastUtils
import app.util.ShareUtils
import com.kingja.loadsir.core.LoadService
import com.syrerex.day.note.R
import com.syrerex.day.note.app.base.BaseFragment
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.bean.NoteTitleResponse
import com.syrerex.day.note.databinding.FragmentNoteMainBinding
import com.syrerex.day.note.mgr.GlobalMgr
import com.syrerex.day.note.ui.act.MainActivity
import com.syrerex.day.note.ui.act.NoteEditActivity
import com.syrerex.day.note.ui.view.ScaleTransitionPagerTitleView
import com.syrerex.day.note.ui.view.loadCallBack.EmptyCallback
import com.syrerex.day.note.viewmodel.state.NoteMainModel
import kotlinx.android.synthetic.main.fragment_note_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.bindIndicator
import unnamed.loadSir
import unnamed.setTopRootColor
import unnamed.setupViewPager

/**
 * description ：首页记事本
 */
class NoteMainFragment : BaseFragment<NoteMainModel, FragmentNoteMainBinding>() {

    /**
     * Set up in initView over the pager; it switches between the empty layout and the pager, and
     * its retry runs refreshNotes again.
     */
    private lateinit var loadStateMgr: LoadService<Any>

    /**
     * Holds the emitted titles plus one appended entry; its indices line up with fragments and the
     * pager pages.
     */
    private val titleList = ArrayList<NoteTitleResponse>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Maps each noteTitleId to its page, so resetData can reorder fragments without creating new
     * ones.
     */
    private val fragmentById = HashMap<String, Fragment>()

    /**
     * Select-all state; it is reset whenever the function bar is hidden.
     */
    private var isSelectAll = false
    /**
     * Index of the page that selection, select-all and delete use; set by onPageSelected, the full
     * rebuild and the close-page event.
     */
    private var lastSelectPosition: Int = 0
    /**
     * Kept so initPager can unregister the previous callback before it registers a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    companion object {
        /**
         * Shared by every instance; initView resets it, and onPageSelected reads it to leave edit
         * mode on a swipe.
         */
        var isFunctionShown = false
    }

    override fun observeData() {
        GlobalMgr.appEvent.apply {
            observeEvent(this@NoteMainFragment, Observer {
                if (it == AppCodes.codeClosePage) {
                    // Sends the next rebuild to the first page, because the rebuild leaves
                    // position 0 unchanged.
                    lastSelectPosition = 0
                } else if (it == AppCodes.codeMainBackPressed) {
                    changeMainFunItem(false)
                }
            })
        }
        // An empty list shows the empty layout, a list that matches the current titles only
        // patches them, and any other list rebuilds all three collections and the pager.
        mViewModel.noteRepo.titleList.observe(viewLifecycleOwner, Observer { data ->
            //对标题列表进行观察
            if (data.isEmpty()) {
                //说明没有数据，显示空布局
                mViewModel.noteRepo.clearNotes()
                // titleList and the pages are left as they were, so the next emission is still
                // compared with the old titles.
                loadStateMgr.showCallback(EmptyCallback::class.java)
                return@Observer
            }
            LogUtils.d("-------------------->>> 首页title改变 data.size = " + data.size + ",mDataList.size = " + (titleList.size - 1))
            data.forEach {
                LogUtils.d("-------------------->>> title数据 noteTitleResponse = $it")
            }
            // 比较 titles 是否是相似类型，如果是相同类型只刷新
            if (isSameTitles(data, titleList)) {
                // Example: titleList holds 3 titles plus the extra entry, and data has 3 titles
                // whose first id is among them, so only titles and the adapter are refreshed.
                resetData(data)
                return@Observer
            }
            //说明在删除了某一个标签
            val isDeleteItem = data.size < titleList.size - 1

            // isDeleteItem has to be read before this clear, since it compares against the old
            // size minus the extra entry.
            titleList.clear()
            fragments.clear()
            fragmentById.clear()

            titleList.addAll(data)

            //将添加的按钮添加进来
            titleList.add(IdUtils.newId())

            // 新增 或者 删除 标签的时候 数据刷新要定位到最后一个item处
            if (lastSelectPosition != 0) {
                // Moves only when the user was off the first page. Example: 4 titles before and 3
                // now gives titleList 4 entries and position 2, the last title page; 5 now gives
                // position 5, the appended last entry.
                lastSelectPosition = if (isDeleteItem) {
                    //删除标签页所在位置
                    titleList.size - 2
                } else {
                    //新增标签页所在位置
                    titleList.size - 1
                }
            }

            titleList.forEach {
                // Type 0 gets a note list page; any other type gets a TitleSettingFragment.
                val fragment = if (it.type == 0) {
                    NoteDetailFragment.getInstance(it)
                } else {
                    TitleSettingFragment()
                }
                fragments.add(fragment)
                // The map is keyed by id, so two entries with the same noteTitleId keep only the
                // later fragment in the map, while both stay in fragments.
                fragmentById[it.noteTitleId] = fragment
                LogUtils.d("-------------------->>> title数据 noteType = $it,frag = $fragment")
            }

            // Rebinds the adapter and indicator to the refilled lists and swaps in a fresh page
            // callback.
            initPager()
            view_pager.apply {
                // Keeps every page alive offscreen, not only the neighbours of the current one.
                offscreenPageLimit = fragments.size
                setCurrentItem(lastSelectPosition, false)
            }
            loadStateMgr.showSuccess()
        })
        // Tints the top bar with each emitted theme colour.
        GlobalMgr.themeColor.observeEvent(this, Observer {
            setTopRootColor(it, note_main_top_root)
        })

        /**
         * 监听功能栏的显示与隐藏
         */
        GlobalMgr.appEvent.observeEvent(this, Observer {
            // Edit-mode events show or hide the bottom function bar.
            when (it) {
                AppCodes.codeEditMode -> {
                    changeMainFunItem(true)
                }
                AppCodes.codeExitEditMode -> {
                    changeMainFunItem(false)
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        isFunctionShown = false
        loadStateMgr = view_pager.loadSir {
            mViewModel.refreshNotes()
        }
        // Binds the pager to the still-empty lists, so the adapter and indicator exist before the
        // first titles arrive.
        initPager()
        mViewModel.refreshNotes()
        bindClickListeners()
    }

    /**
     * 改变底部的显示和选中，删除按钮的显示隐藏
     */
    fun changeMainFunItem(isShowFunction: Boolean) {
        LogUtils.d("----------------->>> changeMainFunItem = $isShowFunction")
        // Stored in the shared flag so that a page swipe knows to close the bar.
        isFunctionShown = isShowFunction
        if (isShowFunction) {
            app_main_item_bottom.visibility = View.VISIBLE
            app_main_item_function.visibility = View.VISIBLE
            note_main_title_info.visibility = View.GONE
        } else {
            // Hiding the bar also drops the select-all state, so the next edit mode starts
            // unselected.
            isSelectAll = false
            app_main_item_bottom.visibility = View.GONE
            app_main_item_function.visibility = View.GONE
            note_main_title_info.visibility = View.VISIBLE
            // Only a NoteDetailFragment on the current page has its selection cleared; other page
            // types, and no page before the folders have loaded, are skipped.
            val fragment = fragments.getOrNull(lastSelectPosition)
            if (fragment is NoteDetailFragment) {
                fragment.clearSelectedItems()
            }
        }
        // The icon follows isSelectAll, which is always false after hiding.
        refreshSelectIcon()
    }

    /**
     * 删除选中的条目
     */
    private fun deleteSelectedNotes() {
        // The selection comes only from the page at lastSelectPosition.
        val selectItem = getSelectedNotes()
        if (selectItem.isEmpty()) {
            ToastUtils.show("您还没有选择要删除的条目哦")
            return
        }
        // 判断有没有加锁的条目在里面，如果是加锁的条目那么就要验证密码
        if (selectItem.any { it.unlock == 1 }) {
            // Any selected note with unlock == 1 needs the password check; onVerified deletes the
            // same list captured here.
            PasswordVerifyDialog.show(
                requireActivity(),
                "删除备忘录",
                "当前选中的条目包含加锁的备忘录,请输入密码来校验您的身份",
                true,
                object : PasswordVerifyDialog.VerifyCallback {
                    override fun onVerified() {
                        deleteNotes(selectItem)
                    }
                }
            )
        } else {
            // With no locked notes a plain confirm is shown; cancel does nothing.
            ConfirmDialog.show(
                requireActivity(),
                "温馨提示",
                "确定要删除选中的记事本吗",
                "取消",
                "确定",
                object : ConfirmDialog.ConfirmCallback {
                    @SuppressLint("WrongConstant")
                    override fun onConfirm() {
                        deleteNotes(selectItem)
                    }

                    override fun onCancel() {}
                })
        }

    }

    /**
     * 获取当前选择的条目
     */
    private fun getSelectedNotes(): ArrayList<NoteDetailResponse> {
        val fragment = fragments[lastSelectPosition]
        // A settings page has no selection, so it yields an empty list and the caller shows the
        // nothing-selected toast.
        return if (fragment is NoteDetailFragment) {
            fragment.getSelectedItems()
        } else {
            ArrayList()
        }
    }

    /**
     * 删除笔记
     */
    private fun deleteNotes(selectItem: ArrayList<NoteDetailResponse>) {
        LoadingManager.getInstance().show(requireActivity(), false, "正在删除...")
        mViewModel.deleteNotes(selectItem)
        // The loading dialog stays for a fixed 2000 ms; UI calls switch back to Main because the
        // coroutine runs on Default. A view destroyed meanwhile (a turned screen) is left alone.
        mViewModel.viewModelScope.launch(Dispatchers.Default) {
            delay(2000)
            withContext(Dispatchers.Main) {
                LoadingManager.getInstance().dismiss()
                ToastUtils.show("删除成功")
                if (view != null) changeMainFunItem(false)
            }
        }
    }

    /**
     * Called once from initView and again on every full rebuild of the titles.
     */
    private fun initPager() {
        //绑定view
        view_pager.setupViewPager(
            this,
            titleList,
            fragmentById,
            fragments
        )
        magic_indicator.bindIndicator(view_pager, magic_indicator_view, titleList)
        // Each rebuild replaces the pager's callback instead of adding another.
        pageChangeCallback?.let { view_pager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            /**
             * 当page被选中的时候调用
             */
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This runs while lastSelectPosition still points at the old page, so the bar
                // closes and the page being left has its selection cleared.
                if (isFunctionShown) {
                    changeMainFunItem(false)
                }

                // Read before lastSelectPosition is updated, so this is the page being left.
                val lastFragment = fragments[lastSelectPosition]
                val curFragment = fragments[position]
                if (lastFragment is BaseFragment<*, *>) {
                    lastFragment.onInvisible()
                }
                if (curFragment is BaseFragment<*, *>) {
                    curFragment.onVisible()
                }

                lastSelectPosition = position
                // The last index is the appended entry, and the add-note button is hidden there.
                if (position == titleList.size - 1) {
                    note_main_floatbtn.visibility = View.GONE
                } else {
                    note_main_floatbtn.visibility = View.VISIBLE
                }
            }
        }
        view_pager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    private fun bindClickListeners() {
        // Assumes the host activity is MainActivity for the drawer toggle.
        main_nav_open_iv.setOnClickListener { (activity as MainActivity).toggleDrawer() }
        // Opens the editor for the current page's title id.
        note_main_floatbtn.setOnClickListener {
            NoteEditActivity.startWithNoteId(
                this.requireActivity(),
                true,
                titleList[view_pager.currentItem].noteTitleId
            )
        }
        main_nav_share_app.setOnClickListener {
            ShareUtils.shareLink()
        }
        app_main_item_back_iv.setOnClickListener {
            changeMainFunItem(false)
        }
        app_main_item_delete_iv.setOnClickListener {
            deleteSelectedNotes()
        }
        // The icon and the label both toggle select-all.
        app_main_item_select_iv.setOnClickListener {
            toggleSelectAll()
        }
        app_main_item_select_tv.setOnClickListener {
            toggleSelectAll()
        }
    }

    /**
     * Returns true when the new list has one fewer entry than the current titles and its first id
     * is already present; no other ids and no order are compared. Example: current [A,B,C,extra]
     * and data [A,C,D] count as the same, so they are only patched.
     */
    private fun isSameTitles(
        data: List<NoteTitleResponse>,
        currentTitles: ArrayList<NoteTitleResponse>
    ): Boolean {
        val isSameSize = data.size == currentTitles.size - 1
        // Callers pass only non-empty data, because the empty case returns earlier.
        val firstTitle = data[0]
        var isFirstTitleMissing = true
        currentTitles.forEach {
            if (it.noteTitleId == firstTitle.noteTitleId) {
                isFirstTitleMissing = false
            }
        }
        return isSameSize && !isFirstTitleMissing
    }

    private fun refreshSelectIcon() {
        app_main_item_select_iv.setImageResource(if (isSelectAll) R.mipmap.app_main_item_selected else R.mipmap.app_main_item_unselect)
    }

    /**
     * Replaces each title that differs at the same index and refreshes only those tab views, then
     * rebuilds fragments in title order from fragmentById.
     */
    private fun resetData(data: List<NoteTitleResponse>) {
        for (i in data.indices) {
            if (titleList[i] != data[i]) {
                titleList[i] = data[i]
                val navigator = magic_indicator.navigator as CommonNavigator
                val titleView = navigator.getPagerTitleView(i) as ScaleTransitionPagerTitleView
                titleView.refreshTitle(i)
            }
        }
        fragments.clear()
        // A title with no stored fragment gets no page, so it drops out of fragments.
        titleList.forEach {
            val frag = fragmentById[it.noteTitleId]
            if (frag != null) {
                fragments.add(frag)
            }
        }
        LogUtils.d("-------------------------->>> 重新刷新frag resetData")
        view_pager.adapter?.notifyDataSetChanged()
    }

    /**
     * 全选或者全不选
     */
    private fun toggleSelectAll() {
        // Flips the flag even on a settings page, where only the icon changes.
        isSelectAll = !isSelectAll
        val fragment = fragments[lastSelectPosition]
        if (fragment is NoteDetailFragment) {
            fragment.setAllSelected(isSelectAll)
        }
        // Uses the same icon choice as refreshSelectIcon.
        app_main_item_select_iv.setImageResource(if (isSelectAll) R.mipmap.app_main_item_selected else R.mipmap.app_main_item_unselect)
    }

    /**
     * Only defers to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
