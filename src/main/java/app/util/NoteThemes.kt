package app.util

import com.syrerex.day.note.R
import com.syrerex.day.note.bean.NoteSelectColorBean
import com.syrerex.day.note.bean.NoteThemeBgBean

/**
 * Note backgrounds, text colours and the notes list's empty-page texts.
 */
class NoteThemes {
    /** What a folder's empty notes list shows. */
    data class EmptyDesc(val descIcon: Int, val title: String, val desc: String)

    companion object {
        /** Theme id with a dark page: the editor writes in white on it. */
        const val DARK_THEME_ID = 10020

        private val themes = listOf(
            NoteThemeBgBean(-1, "默认", "#FFFFFF", "#EEEEEE"),
            NoteThemeBgBean(10011, "米黄", "#FFF8E1", "#F0E0B0"),
            NoteThemeBgBean(10012, "浅绿", "#E8F5E9", "#C8E6C9"),
            NoteThemeBgBean(10013, "天蓝", "#E3F2FD", "#BBDEFB"),
            NoteThemeBgBean(10014, "粉红", "#FCE4EC", "#F8BBD0"),
            NoteThemeBgBean(10015, "淡紫", "#F3E5F5", "#E1BEE7"),
            NoteThemeBgBean(DARK_THEME_ID, "夜色", "#2B2B2B", "#444444")
        )

        private val colors = listOf(
            "#333333", "#000000", "#5BA7EE", "#DE5DDC", "#A2D63F", "#E8BE15",
            "#5269E2", "#3BDBAC", "#F16576", "#E77D43", "#A052E2", "#888888"
        )

        @JvmStatic
        fun getThemeBackgroundList(): List<NoteThemeBgBean> = themes

        /** The theme with this id; an unknown id gets the default page. */
        @JvmStatic
        fun getThemeBackground(themeId: Int): NoteThemeBgBean = themes.firstOrNull { it.themeId == themeId } ?: themes[0]

        @JvmStatic
        fun getColorList(): List<NoteSelectColorBean> = colors.map { NoteSelectColorBean(it) }

        @JvmStatic
        fun getEmptyDesc(folderName: String): EmptyDesc =
            if (folderName == "全部") EmptyDesc(R.mipmap.note_empty_desc_icon, "还没有笔记", "点击右下角的按钮，写下第一条笔记吧")
            else EmptyDesc(R.mipmap.note_empty_desc_icon, "「$folderName」里还没有笔记", "点击这里或右下角的按钮，在「$folderName」里新建一条笔记")
    }
}
