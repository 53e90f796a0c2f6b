/*
 * Screen for writing a new note or editing an existing one, built on a rich-text editor plus a
 * formatting tool bar. `initView` loads the launching intent into the view model and then wires up
 * the toolbar, the click handlers, the keyboard listener with its text watcher, and the tool
 * container. Note data reaches the screen along two paths. For existing notes, the
 * `noteDetailData` observer replaces `response` and calls `bindNoteDetail`. For new notes,
 * `onResume` and the colour dialog call `bindNoteDetail(response)` directly. Editor HTML, the
 * `needsSave` flag and `optionsMenu` are shared by the watchers, menu handlers and dialogs, and
 * `onDestroy` hands the final HTML to `autoSave`.
 */
package com.syrerex.day.note.ui.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.syrerex.day.note.R
import com.syrerex.day.note.app.base.BaseActivity
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.bean.NoteTitleResponse
import com.syrerex.day.note.pad.databinding.FragmentNoteEditBinding
import com.syrerex.day.note.mgr.GlobalMgr
import com.syrerex.day.note.ui.view.aawmview.WMEditText
import com.syrerex.day.note.ui.view.aawmview.WMToolContainer
import com.syrerex.day.note.viewmodel.state.NoteEditModel

import app.ui.dialog.ColorSelectDialog
import app.ui.dialog.SetPasswordDialog
import com.syrerex.day.note.ui.dialog.MoveDialog
import com.syrerex.day.note.ui.dialog.RemindDialog
import com.syrerex.day.note.ui.dialog.TitleDialog

import com.syrerex.day.note.util.AndroidUtils
import app.util.KeyboardHeightHelper
import app.util.LogUtils
import app.util.NoteThemes
import app.util.ThemeColors
import app.util.TimedStatePrefs
import app.util.ToastUtils

import com.syrerex.day.note.util.aaaeditutil.toolitem.ColorTool
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMTool
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMToolAlign
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMToolFormat
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMToolInsert
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMToolList
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMToolManagerBack
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMToolRedo
import com.syrerex.day.note.util.aaaeditutil.toolitem.WMToolUndo

/**
 * <pre>
 *     desc  : 笔记编辑或者新建界面
 * </pre>
 */
class NoteEditActivity : BaseActivity<NoteEditModel, FragmentNoteEditBinding>(), View.OnClickListener {


    /**
     * The menu most recently handed over by `onCreateOptionsMenu` or `onCreateContextMenu`. It is
     * null until one of them runs, and while it is null `updateMenuItems` does nothing.
     */
    private var optionsMenu: Menu? = null

    /**
     * Handler on the main looper that forwards each delivered message to `onHandlerTick`, so the
     * tick always runs on the UI thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            this@NoteEditActivity.onHandlerTick()
        }
    }


    /**
     * 监听文本框变化
     */
    private fun addTextWatcher() {
        //监听文本框变化在内存中保存原文
        findViewById<WMEditText>(R.id.note_edit_content_et).addContentWatcher(object : TextWatcher {
            // Runs after every edit, so `onAutoSave` is reached once per change to the editor.
            override fun afterTextChanged(s: Editable?) {
                LogUtils.d("----------afterTextChanged-------------------")
                onAutoSave()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                onBeforeTextChanged()
            }

            // Every change marks the note dirty and mirrors the editor into `response.content`.
            // The remind button checks that field to decide whether there is any content.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //记录已修改状态
                mViewModel.needsSave = true
                //记录用户的编辑内容
                s?.let {
                    // Reads the HTML from the view rather than using `s`, so the stored content
                    // keeps its formatting markup instead of plain text.
                    mViewModel.response.content = findViewById<WMEditText>(R.id.note_edit_content_et).html
                }
            }
        })
    }

    /**
     * A `sort` of -1 means the note is not pinned, so the item offers "固定到顶部". Any other value,
     * such as 0 or 3, offers "取消固定". An `unlock` of 0 shows the unlocked icon and any other value
     * shows the lock. `findItem` can return null, hence the safe calls.
     */
    fun updateMenuItems() {
        optionsMenu?.let {
            val itemFixTop = it.findItem(R.id.action_note_edit_fix_top)
            val itemUnlock = it.findItem(R.id.action_note_unlock_group)
            if (mViewModel.response.sort == -1L) {
                itemFixTop?.title = "固定到顶部"
            } else {
                itemFixTop?.title = "取消固定"
            }
            if (mViewModel.response.unlock == 0) {
                itemUnlock?.setIcon(R.mipmap.note_edit_state_unlock)
            } else {
                itemUnlock?.setIcon(R.mipmap.note_edit_state_lock)
            }
        }
    }

    /**
     * 软键盘状态监听
     */
    private fun initSoftKeyboardListener() {
        // While the keyboard is up, the function bar and theme icon are hidden and the input tool
        // bar is shown. Hiding the keyboard reverses this.
        KeyboardHeightHelper.attach(this, object : KeyboardHeightHelper.KeyboardListener {
            override fun onKeyboardShown(height: Int) {
                findViewById<ConstraintLayout>(R.id.note_edit_fun_root_view)?.visibility = View.GONE
                findViewById<ImageView>(R.id.note_edit_theme_icon_iv)?.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.note_edit_input_tool_view)?.visibility = View.VISIBLE
            }

            override fun onKeyboardHidden(height: Int) {
                findViewById<ConstraintLayout>(R.id.note_edit_fun_root_view)?.visibility = View.VISIBLE
                // The function bar returns at once, but the theme icon returns 200 ms later.
                findViewById<ImageView>(R.id.note_edit_theme_icon_iv)?.postDelayed({
                    findViewById<ImageView>(R.id.note_edit_theme_icon_iv)?.visibility = View.VISIBLE
                }, 200)
                findViewById<ConstraintLayout>(R.id.note_edit_input_tool_view)?.visibility = View.GONE
            }
        })
        // The text watcher is attached here, so it is added once per initView call.
        addTextWatcher()
    }


    private fun onAutoSave() {
    }


    /**
     * Example of the time text: with createTime 1000 and updateTime 1000 (or less), only the
     * creation date is shown. With updateTime 2000, "更新于" plus the formatted 2000 is shown.
     */
    private fun bindNoteDetail(noteDetailData: NoteDetailResponse) {
        var updateTime: String
        if (noteDetailData.updateTime <= noteDetailData.createTime) {
            updateTime = AndroidUtils.formatNoteDate(noteDetailData.createTime)
        } else {
            updateTime = "更新于${AndroidUtils.formatNoteDate(noteDetailData.updateTime)}"
        }
        findViewById<TextView>(R.id.note_edit_current_time_tv).text = updateTime
        applyTheme(noteDetailData.contentColor, noteDetailData.themeId)
        updateMenuItems()
        findViewById<WMEditText>(R.id.note_edit_content_et).apply {
            // Empty or null content leaves the editor as it is rather than parsing an empty HTML
            // string.
            if (!TextUtils.isEmpty(noteDetailData.content)) {
                fromHtml(noteDetailData.content)
            }
            // The cursor index is the trimmed text length. For example, "ab " gives 2, which
            // places the cursor after "b".
            setSelection(text.toString().trim().length)
        }.requestFocus()
        // The title comes from `noteDetailData.value` rather than the parameter, so
        // `noteDetailData` must hold a value here or the `!!` throws.
        findViewById<Toolbar>(R.id.toolbar).title = if (TextUtils.isEmpty(mViewModel.noteDetailData.value!!.title)) "无标题" else mViewModel.noteDetailData.value!!.title
    }


    private fun applyTheme(contentColor: String, themeId: Int) {
        // The dark theme gets the white progress drawable, white tool colour and white time text.
        // Every other theme uses the note's contentColor and #4A61C7.
        if (themeId == NoteThemes.DARK_THEME_ID) {
            findViewById<ProgressBar>(R.id.note_edit_auto_save_pb).progressDrawable = resources.getDrawable(R.drawable.shape_auto_save_pb_bg_white)
            // `createColorTool` returns a new `ColorTool` on every call, so this colour is set on
            // a fresh instance, separate from the one added to the tool container.
            createColorTool().setColor("#FFFFFFFF")
            findViewById<TextView>(R.id.note_edit_current_time_tv).setTextColor(Color.parseColor("#FFFFFFFF"))
        } else {
            findViewById<ProgressBar>(R.id.note_edit_auto_save_pb).progressDrawable = resources.getDrawable(R.drawable.shape_auto_save_pb_bg_black)
            createColorTool().setColor(contentColor)
            findViewById<TextView>(R.id.note_edit_current_time_tv).setTextColor(Color.parseColor("#4A61C7"))
        }
        //初始化背景视图
        val themeBg = NoteThemes.getThemeBackground(themeId)
        // `Color.parseColor` throws `IllegalArgumentException` if `bgColors` is not a valid colour
        // string.
        findViewById<RelativeLayout>(R.id.note_edit_root_view).setBackgroundColor(Color.parseColor(themeBg.bgColors))
        //设置内容背景
        findViewById<WMEditText>(R.id.note_edit_content_et).apply {
            setThemeColors(themeBg.bgColors, themeBg.lineColor)
        }
        // The decorative icon is hidden when there is no theme (-1) or the theme has no image
        // (`imgId` -1). Otherwise it shows the theme's image.
        if (themeId == -1 || themeBg.imgId == -1) {
            findViewById<ImageView>(R.id.note_edit_theme_icon_iv).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.note_edit_theme_icon_iv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.note_edit_theme_icon_iv).setImageResource(themeBg.imgId)
        }
    }


    /**
     * 初始化toolbar
     */
    private fun initToolbar() {
        // `TextUtils.isEmpty` is true for both null and "", so either case shows "无标题". This
        // method also runs again after a move so the toolbar is refreshed.
        val title = mViewModel.response.title
        val shownTitle = if (TextUtils.isEmpty(title)) "无标题" else title
        findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(Color.parseColor("#B9B9B9"))
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(ThemeColors.getThemeColor(GlobalMgr.getThemeType()))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.ic_commmon_back)
        findViewById<Toolbar>(R.id.toolbar).title = shownTitle
        setSupportActionBar(findViewById(R.id.toolbar))
        // The back arrow closes the screen through the same path as the other exits.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finishActivity()
        }
    }


    /**
     * Each non-null emission becomes `response`, so afterwards `response` and
     * `noteDetailData.value` are the same object. The edits in the title dialog and the unlock
     * toggle rely on this.
     */
    override fun initObserver() {
        super.initObserver()
        mViewModel.run {
            noteDetailData.observe(this@NoteEditActivity, Observer {
                it?.let {
                    response = it
                    bindNoteDetail(it)
                }
            })
        }
    }

    /**
     * `initFromIntent` must run first because `initToolbar` reads `response` and
     * `setupToolContainer` reads `noteDetailData`.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.initFromIntent(intent)
        initToolbar()
        bindClickListeners()
        initSoftKeyboardListener()
        setupToolContainer()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.note_edit_fun_tv_color -> showTextColorDialog()
            // The theme screen receives the current note object and the new-note flag in a
            // `Bundle`. It is started from the application context, which the
            // `FLAG_ACTIVITY_NEW_TASK` launchers below are able to handle.
            R.id.note_edit_fun_theme -> {
                val bundle = Bundle()
                bundle.putSerializable("noteDetailData", mViewModel.response)
                bundle.putBoolean("isNewEdit", mViewModel.isNewEdit)
                NavCenterActivity.Launcher.start(application, bundle)
            }
            R.id.note_edit_fun_move -> {
                MoveDialog.show(this, object : MoveDialog.MoveListener {
                    override fun onSelected(titleData: NoteTitleResponse) {
                        // The move is given the editor's current HTML along with the chosen
                        // folder, and the toolbar is then rebuilt from `response`.
                        mViewModel.moveToTitle(findViewById<WMEditText>(R.id.note_edit_content_et).html, titleData)
                        initToolbar()
                        ToastUtils.show("移动成功")
                    }
                }, mViewModel.getFolderName())
            }
            // Passes the current HTML with `false`, then closes 200 ms later through a post on the
            // move button.
            R.id.note_edit_fun_save -> {
                mViewModel.saveContent(findViewById<WMEditText>(R.id.note_edit_content_et).html, false)
                findViewById<ImageView>(R.id.note_edit_fun_move).postDelayed({
                    finishActivity()
                }, 200)
            }
            // Blocks the reminder while `response.content` is null or empty. That field is filled
            // by the text watcher or by `bindNoteDetail`'s source data.
            R.id.note_edit_fun_remind -> {
                if (TextUtils.isEmpty(mViewModel.response.content)) {
                    ToastUtils.show("你还没有输入内容哦~")
                    return
                }
                RemindDialog.show(this, mViewModel.response)
            }
            // Tapping the toolbar itself, rather than its navigation icon, opens the title editor.
            R.id.toolbar -> showTitleDialog()
        }
    }

    /**
     * Stores the context menu as `optionsMenu` and refreshes its pin title and lock icon in the
     * same way as the options menu.
     */
    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        super.onPrepareOptionsMenu(menu)
        optionsMenu = menu
        updateMenuItems()
    }

    /**
     * The menu is inflated before it is stored, so `updateMenuItems` can find the pin and lock
     * items on first display.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_note_edit, menu)
        optionsMenu = menu
        updateMenuItems()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The editor's HTML is read before `super.onDestroy()`, while the view still exists, and is
     * handed to `autoSave`.
     */
    override fun onDestroy() {
        mViewModel.autoSave(findViewById<WMEditText>(R.id.note_edit_content_et).html)
        setSupportActionBar(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // `toggleTop` returns the new pinned state: `true` shows "取消固定" and `false` shows
            // "固定到顶部".
            R.id.action_note_edit_fix_top -> {
                item.title = if (mViewModel.toggleTop(findViewById<WMEditText>(R.id.note_edit_content_et).html)) "取消固定" else "固定到顶部"
            }
            R.id.action_note_edit_already_deal -> {
                mViewModel.reserved()
            }
            // Only a note that already exists is deleted. A new note is simply closed.
            R.id.action_note_edit_delete -> {
                if (!mViewModel.isNewEdit) {
                    mViewModel.deleteNote()
                }
                finishActivity()
            }
            // With no password stored, the dialog asks for one first. The toggle runs on dismiss
            // only if a password now exists, so cancelling the dialog leaves the state unchanged.
            R.id.action_note_unlock_group -> {
                if (TextUtils.isEmpty(TimedStatePrefs.password)) {
                    SetPasswordDialog.show(this).setOnDismissListener { dialog ->
                        if (!TextUtils.isEmpty(TimedStatePrefs.password)) {
                            mViewModel.toggleUnlock(findViewById<WMEditText>(R.id.note_edit_content_et).html)
                        }
                    }
                } else {
                    mViewModel.needsSave = true
                    // A new note only flips unlock on the in-memory object and refreshes the icon.
                    // Existing notes go through the view model.
                    if (mViewModel.isNewEdit) {
                        val noteDetailResponse = mViewModel.noteDetailData.value!!
                        noteDetailResponse.unlock = if (noteDetailResponse.unlock == 0) 1 else 0
                        updateMenuItems()
                    } else {
                        mViewModel.toggleUnlock(findViewById<WMEditText>(R.id.note_edit_content_et).html)
                    }
                }
            }
        }
        // Every item, handled or not, falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    /**
     * A new note has no observer-driven refresh, so it is rebound on every resume, for example
     * after returning from the theme screen.
     */
    override fun onResume() {
        super.onResume()
        if (mViewModel.isNewEdit) {
            bindNoteDetail(mViewModel.response)
        }
    }

    /**
     * One listener is shared by every tool in the container. Any toggle marks the note dirty, and
     * a deactivation calls `restore` on the manager tool.
     */
    private fun setupToolContainer() {
        val wmToolManager: WMTool = WMToolManagerBack()
        val toolListener = object : WMTool.ToolListener {
            override fun onToggle(active: Boolean) {
                mViewModel.needsSave = true
                if (!active) {
                    (wmToolManager as WMToolManagerBack).restore()
                }
            }
        }

        val colorTool = createColorTool()
        // The colour tool starts with the note's content colour only when both the loaded note and
        // its `contentColor` are non-null.
        val oldDetailData = mViewModel.noteDetailData?.value
        oldDetailData?.let {
            it.contentColor?.let { contentColor ->
                colorTool.setColor(contentColor)
            }
        }

        val fontFormatTool = WMToolFormat()
        val insertTool = WMToolInsert()
        val alignTool = WMToolAlign()
        val listTool = WMToolList()
        val undoTool = WMToolUndo()
        val redoTool = WMToolRedo()

        val toolBar = findViewById<WMToolContainer>(R.id.note_edit_input_tool_wm_container)
        toolBar.run {
            addTool(wmToolManager)
            addTool(alignTool)
            addTool(colorTool)
            addTool(fontFormatTool)
            addTool(insertTool)
            addTool(listTool)
            addTool(undoTool)
            addTool(redoTool)
            // Installs the shared listener on each tool held by the container after all eight have
            // been added.
            for (tool in tools) {
                tool.setListener(toolListener)
            }
        }
        // Links the editor to the tool container once every tool has been added to it.
        findViewById<WMEditText>(R.id.note_edit_content_et).setupWithToolContainer(findViewById<WMToolContainer>(R.id.note_edit_input_tool_wm_container))
    }


    /**
     * 触发内容发生变化前
     */
    private fun onBeforeTextChanged() {
    }

    /**
     * 展示文字颜色设置的dialog
     */
    private fun showTextColorDialog() {
        // The dialog opens preselected with the current content colour. On selection, the view
        // model receives the editor's HTML together with the new colour.
        ColorSelectDialog.Companion().showColorDialog(this, mViewModel.response.contentColor, object : ColorSelectDialog.ColorSelectListener {
            override fun onColorSelected(color: String) {
                mViewModel.updateContentAndColor(findViewById<WMEditText>(R.id.note_edit_content_et).html, color)
                LogUtils.d("============================= setTextColor  = ${color}")
                // Only a new note is rebound here. An existing note is refreshed when
                // `noteDetailData` emits.
                if (mViewModel.isNewEdit) {
                    bindNoteDetail(mViewModel.response)
                }
            }
        })
    }


    /**
     * 展示标题编辑界面
     */
    private fun showTitleDialog() {
        // The dialog is prefilled with the current title from `response`.
        TitleDialog.show(this, mViewModel.response.title, object : TitleDialog.TitleListener {
            override fun onConfirm(title: String) {
                mViewModel.needsSave = true
                // The title is written into the shared note object. Only an existing note is also
                // passed to `updateTitle`, while a new note keeps the title in memory.
                mViewModel.noteDetailData.value!!.title = title
                if (!mViewModel.isNewEdit) {
                    mViewModel.updateTitle(title)
                }
                if (TextUtils.isEmpty(title)) {
                    findViewById<Toolbar>(R.id.toolbar).title = "无标题"
                } else {
                    findViewById<Toolbar>(R.id.toolbar).title = title
                }
                LogUtils.d("-======================>>> 设置标题 = ${title}")
            }

            override fun onCancel() {
            }

        })
    }


    private fun onHandlerTick() {
    }

    /**
     * Every close path in this screen ends here.
     */
    private fun finishActivity() {
        finish()
    }


    /**
     * 创建文字颜色工具
     */
    private fun createColorTool(): ColorTool {
        return ColorTool()
    }

    /**
     * Both launchers set `FLAG_ACTIVITY_NEW_TASK` because `ctx` may be a non-activity context,
     * such as the application.
     */
    companion object Launcher {
        fun start(ctx: Context, noteDetailData: NoteDetailResponse, titleData: NoteTitleResponse) {
            LogUtils.d("打开编辑页面 noteDetailData = $noteDetailData,titleData = $titleData")
            val intent = Intent(ctx, NoteEditActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Puts the note and folder objects into the intent as extras under the keys
            // "noteDetailData" and "titleData".
            intent.putExtra("noteDetailData", noteDetailData)
            intent.putExtra("titleData", titleData)
            ctx.startActivity(intent)
        }

        /**
         * Opens a note by id, with the write flag carried in the "noteWriteData" extra.
         */
        fun startWithNoteId(ctx: Context, isWrite: Boolean, noteId: String) {
            val intent = Intent(ctx, NoteEditActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("noteWriteData", isWrite)
            intent.putExtra("noteId", noteId)
            ctx.startActivity(intent)
        }
    }

    /**
     * All five function buttons and the toolbar route their clicks to `onClick`, which branches on
     * the view id.
     */
    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.note_edit_fun_tv_color).setOnClickListener(this)
        findViewById<ImageView>(R.id.note_edit_fun_theme).setOnClickListener(this)
        findViewById<ImageView>(R.id.note_edit_fun_move).setOnClickListener(this)
        findViewById<ImageView>(R.id.note_edit_fun_save).setOnClickListener(this)
        findViewById<ImageView>(R.id.note_edit_fun_remind).setOnClickListener(this)
        findViewById<Toolbar>(R.id.toolbar).setOnClickListener(this)
    }

}
