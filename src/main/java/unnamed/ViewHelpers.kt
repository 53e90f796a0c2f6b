package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.data.state.ListLoadState
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.syrerex.day.note.R
import com.syrerex.day.note.bean.NoteTitleResponse
import com.syrerex.day.note.ui.view.ScaleTransitionPagerTitleView
import com.syrerex.day.note.ui.view.loadCallBack.EmptyCallback
import com.syrerex.day.note.ui.view.loadCallBack.ErrorCallback
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/**
 * Title and back arrow of a page's tool bar.
 */
fun Toolbar.initTitleBar(title: String, onBack: () -> Unit) {
    this.title = title
    setNavigationIcon(R.drawable.abc_ic_ab_back_material)
    setNavigationOnClickListener { onBack() }
}

fun RecyclerView.setupList(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) {
    this.layoutManager = layoutManager
    this.adapter = adapter
}

/**
 * Shows one load of a list: a refresh replaces the rows, a later page adds to them; an empty first
 * page shows the empty page, a failed refresh the error page.
 */
fun <T> showListData(
    state: ListLoadState<T>,
    adapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>?,
    recyclerView: SwipeRecyclerView
) {
    if (!state.isSuccess) {
        ToastUtils.show(state.errorMsg)
        if (state.isRefresh) loadService?.showCallback(ErrorCallback::class.java)
        else recyclerView.loadMoreError(0, state.errorMsg)
        return
    }
    if (state.isRefresh) adapter.setList(state.listData) else adapter.addData(state.listData)
    if (state.isFirstEmpty) loadService?.showCallback(EmptyCallback::class.java) else loadService?.showSuccess()
    recyclerView.loadMoreFinish(state.isEmpty, state.hasMore)
}

/**
 * Puts this view under a LoadService; a tap on its empty or error page calls onRetry.
 */
fun View.loadSir(onRetry: () -> Unit): LoadService<Any> = LoadService(this, onRetry)

fun setupLoadMore(recyclerView: SwipeRecyclerView, listener: SwipeRecyclerView.LoadMoreListener) {
    recyclerView.useDefaultLoadMore()
    recyclerView.setLoadMoreListener(listener)
}

/**
 * One page per folder tab. Pages are known by their folder's id, so a reorder moves them instead of
 * making them again. The lists are read live: change them, then notifyDataSetChanged.
 */
fun ViewPager2.setupViewPager(
    host: Fragment,
    titles: List<NoteTitleResponse>,
    fragmentById: Map<String, Fragment>,
    fragments: List<Fragment>
) {
    adapter = object : FragmentStateAdapter(host) {
        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int) = fragments[position]

        override fun getItemId(position: Int) = titles[position].noteTitleId.hashCode().toLong()

        override fun containsItem(itemId: Long) = fragmentById.keys.any { it.hashCode().toLong() == itemId }
    }
}

/**
 * Folder tabs for the pager: a tap on a tab opens its page, the selected page's tab is marked, and
 * addView opens the last page (the folder settings).
 */
fun MagicIndicator.bindIndicator(pager: ViewPager2, addView: View, titles: List<NoteTitleResponse>) {
    val indicator = this
    navigator = CommonNavigator(context).apply {
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int) = ScaleTransitionPagerTitleView(context, titles).apply {
                refreshTitle(index)
                setOnClickListener { pager.currentItem = index }
            }
        }
    }
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
        }
    })
    addView.setOnClickListener { pager.currentItem = titles.size - 1 }
    onPageSelected(pager.currentItem)
}

fun setTopRootColor(color: Int, view: View) {
    view.setBackgroundColor(color)
}
