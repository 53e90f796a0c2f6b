/*
 * Shows the notes under one title in a swipe list and handles the selection mode it shares with
 * NoteMainFragment. initView reads the title from the arguments, sets up the view model, the empty
 * page, the list and the click handlers. loadData then asks the view model for that title's notes,
 * and observeData pushes each list the view model emits into the adapter through showListData. The
 * shared flag NoteMainFragment.isFunctionShown and the codeEditMode event on GlobalMgr.appEvent
 * decide whether a tap selects an item or opens the editor. Views are found through a per-fragment
 * cache that is emptied when the view is destroyed.
 */
package com.syrerex.day.note.ui.frag

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.Transport
import com.syrerex.day.note.R
import com.syrerex.day.note.app.base.BaseFragment
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.bean.NoteTitleResponse
import com.syrerex.day.note.databinding.FragmentNoteDetailBinding
import com.syrerex.day.note.mgr.GlobalMgr
import com.syrerex.day.note.ui.act.NoteEditActivity
import com.syrerex.day.note.ui.adapter.NoteDetailAdapter
import com.syrerex.day.note.ui.recyclerview.SpaceItemDecoration
import com.syrerex.day.note.ui.view.loadCallBack.EmptyCallback
import com.syrerex.day.note.viewmodel.state.NoteDetailModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.blankj.utilcode.util.SizeUtils
import app.config.AppCodes
import app.data.state.ListLoadState
import app.ui.dialog.PasswordVerifyDialog
import app.util.LogUtils
import app.util.NoteThemes
import app.util.ShareUtils
import unnamed.*

class NoteDetailFragment : BaseFragment<NoteDetailModel, FragmentNoteDetailBinding>() {
    // The adapter starts with no data, and the listeners, the observers and the selection methods
    // all use this one instance.
    private val noteDetailAdapter by lazy { NoteDetailAdapter(ArrayList()) }
    // Set in initView; the list observer in observeData uses it, so initView must run before any
    // data arrives.
    private lateinit var loadStateMgr: LoadService<Any>
    private lateinit var titleData: NoteTitleResponse
    // Maps view ids to found views; the map is created on the first lookup and emptied in
    // onDestroyView, so views from an old view tree are not reused.
    private var viewCache: HashMap<Int, View>? = null

    override fun observeData() {
        // 监听编辑状态变化
        GlobalMgr.appEvent.observeEvent(this, Observer { code ->
            if (code == AppCodes.codeEditMode) {
                // Redraws every row so each picks up the new edit state; all other event codes are
                // ignored here.
                noteDetailAdapter.notifyDataSetChanged()
            }
        })

        mViewModel.pageData.dataList.observe(viewLifecycleOwner) { data ->
            LogUtils.e("---------------->>>  数据发生改变 ${data.size},pageNumber = ${mViewModel.pageData.pageNumber}")
            // The empty state is used only when the first page is empty: pageNumber 0 with 0 items
            // gives true, while pageNumber 2 with 0 items gives false.
            val isEmptyList = mViewModel.pageData.pageNumber == 0 && data.isEmpty()
            // Every emission is passed as a successful refresh with hasMore false.
            val loadState = ListLoadState(isSuccess = true, isRefresh = true, isEmpty = isEmptyList, hasMore = false, isFirstEmpty = (mViewModel.pageData.pageNumber == 0 && data.isEmpty()), listData = data)
            showListData(loadState, noteDetailAdapter, loadStateMgr, findViewCached(R.id.recyclerView)!! as SwipeRecyclerView)
            // Any selection is reset after each new list reaches the adapter.
            noteDetailAdapter.resetSelectState()
        }
    }

    override fun loadData() {
        // This relies on titleData having been set by initView.
        mViewModel.getNoteDetails(titleData.noteTitleId,true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The fragment must be created through getInstance, which stores the title under "title";
        // the next line reads titleData without a check.
        arguments?.let { bundle ->
            titleData = bundle.getSerializable("title") as NoteTitleResponse
        }
        // The second argument is true only when the title's name equals "全部".
        mViewModel.initDetailRepository(titleData.noteTitleId,titleData.name == "全部")

        // A tap on the load-state page opens NoteEditActivity with this title's id.
        loadStateMgr = (findViewCached(R.id.recyclerView)!! as SwipeRecyclerView).loadSir {
            LogUtils.d("---------------->>>> 点击 空页面 titleId = ${getTitleData()}")
            NoteEditActivity.startWithNoteId(requireActivity(), true, getTitleData().noteTitleId)
        }

        // 设置空状态样式
        loadStateMgr.setCallBack(EmptyCallback::class.java, Transport { _, view ->
            val desc = NoteThemes.getEmptyDesc(getTitleData().name)
            // The empty page shows the icon, heading and text that NoteThemes.getEmptyDesc returns
            // for this title's name.
            if (view != null) {
                view.findViewById<ImageView>(R.id.loading_emptyimg).setImageResource(desc.descIcon)
                view.findViewById<TextView>(R.id.loading_title).text = desc.title
                view.findViewById<TextView>(R.id.error_text).text = desc.desc
            }
        })
        val mRecyclerView : SwipeRecyclerView= findViewCached(R.id.recyclerView)!! as SwipeRecyclerView
        mRecyclerView.setupList(LinearLayoutManager(context), noteDetailAdapter)
        mRecyclerView.addItemDecoration(SpaceItemDecoration(0, SizeUtils.dp2px(8f)))

        // 加载更多监听
        setupLoadMore(mRecyclerView, SwipeRecyclerView.LoadMoreListener {
        })

        val adapter = noteDetailAdapter
        // On the first long press, while the shared flag is off, the old selection is cleared, the
        // flag is set and codeEditMode is sent, which also makes observeData redraw the rows.
        // Later long presses only toggle the pressed item.
        adapter.setOnItemLongClickListener { _, _, position ->
            LogUtils.d("------------------长安条目 ----position=$position")
            LogUtils.d("------------------长安条目 ----noteItemEditState=${NoteMainFragment.isFunctionShown}")
            if (!NoteMainFragment.isFunctionShown){
                adapter.resetSelectState()
            }
            NoteMainFragment.isFunctionShown = true
            // 通知fragment切换编辑模式
            GlobalMgr.appEvent.setValue(AppCodes.codeEditMode)
            // 选中当前项
            adapter.toggleSelect(position)
            // Returning true marks the long press as handled.
            true
        }

        adapter.setOnItemClickListener { _, _, position ->

            if (NoteMainFragment.isFunctionShown) {
                adapter.toggleSelect(position)
            } else {
                val noteData = noteDetailAdapter.data.get(position)
                // An item whose content is exactly this fixed text goes to ShareUtils instead of
                // the editor.
                if ("添加QQ群可以获得更多使用功能，而且还可以帮你免费定制你想要的功能哦，点我进群~" == noteData.content){
                    ShareUtils.joinQqGroup(activity)
                    return@setOnItemClickListener
                }
                // Notes with unlock 1 open only after the password dialog calls onVerified; the
                // item is read again by position at that point.
                if (noteData.unlock == 1) {
                    PasswordVerifyDialog.show(requireActivity(),object : PasswordVerifyDialog.VerifyCallback {
                        override fun onVerified() {
                            NoteEditActivity.start(
                                requireActivity(),
                                noteDetailAdapter.data.get(position),
                                getTitleData()
                            )
                        }
                    })
                }else{
                    NoteEditActivity.start(
                        requireActivity(),
                        noteDetailAdapter.data.get(position),
                        getTitleData()
                    )
                }
            }
        }
    }

    /**
     * 设置全选/取消全选
     */
    fun setAllSelected(isSelectAll: Boolean) {
        noteDetailAdapter.selectAll(isSelectAll)
    }

    fun clearSelectedItems() {
        noteDetailAdapter.clearSelected()
    }
    fun getSelectedItems(): ArrayList<NoteDetailResponse> {
        // Returns the adapter's list of the items that are selected now.
        return noteDetailAdapter.getSelectedList()
    }

    // 带缓存的findViewById
    fun findViewCached(id: Int): View? {
        // A missed lookup is not cached, so a later call with the same id searches again.
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        // Nothing is searched while the fragment has no root view; the method then returns null.
        if (view == null && getView() != null) {
            view = getView()!!.findViewById(id)
            if (view != null) {
                viewCache!![id] = view
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 清除视图缓存
        clearViewCache()
    }
    override fun clearViewCache() {
        viewCache?.clear()
    }

    fun getTitleData(): NoteTitleResponse = titleData

    companion object {
        /**
         * Stores the title under the "title" key that initView reads.
         */
        fun getInstance(title: NoteTitleResponse) = NoteDetailFragment().apply { arguments = Bundle().apply { putSerializable("title", title) } }
    }
}
