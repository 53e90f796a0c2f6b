// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): a scrolling row
// of the title views its adapter makes; the selected one is told so and scrolled into view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Unlike the library's CommonNavigator, a FrameLayout that builds its title row only once attached
 * to a MagicIndicator, this stub is itself the scroll view and builds its titles as soon as the
 * adapter is set.
 */
class CommonNavigator(context: Context) : HorizontalScrollView(context) {
    private val titleContainer = LinearLayout(context)

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        isHorizontalScrollBarEnabled = false
        addView(titleContainer, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun notifyDataSetChanged() {
        titleContainer.removeAllViews()
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i) as View
            titleContainer.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun getPagerTitleView(index: Int): IPagerTitleView = titleContainer.getChildAt(index) as IPagerTitleView

    fun onPageSelected(position: Int) {
        val count = titleContainer.childCount
        for (i in 0 until count) {
            val title = getPagerTitleView(i)
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        titleContainer.getChildAt(position)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
    }
}
