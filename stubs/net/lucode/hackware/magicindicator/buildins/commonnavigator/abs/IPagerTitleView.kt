// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): a tab title
// view (a View) told when its page is selected or left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)
}
