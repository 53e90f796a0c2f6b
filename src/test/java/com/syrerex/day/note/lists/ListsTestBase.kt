/*
 * Gives the list tests a main screen to drive, plus helpers that read it. openMain builds
 * MainActivity and waits for the tab strip to show text. mainFragment finds the NoteMainFragment
 * under the host fragment, while showPage, rows and row reach the pager's page fragments and their
 * RecyclerViews. texts collects the visible, non-blank text of a view tree, and tabNames applies
 * it to the tab strip. openMain must run before any helper that reads main.
 */
package com.syrerex.day.note.lists

import com.syrerex.day.note.waitUntil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.LocalPrefs
import com.syrerex.day.note.R
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.db.DbManager
import com.syrerex.day.note.mgr.GlobalMgr
import com.syrerex.day.note.ui.act.MainActivity
import com.syrerex.day.note.ui.frag.NoteMainFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Before
import org.robolectric.Robolectric

/**
 * Opens the app's main screen after the privacy agreement, on a fresh database.
 */
abstract class ListsTestBase {
    /**
     * Set only by openMain; reading it earlier throws.
     */
    lateinit var main: MainActivity

    val notes get() = DbManager.getInstance().getNoteDao()
    val titles get() = DbManager.getInstance().getTitleDao()

    @Before
    fun agree() {
        LocalPrefs.agreePrivacy()
        GlobalMgr.init()
    }

    fun openMain(): NoteMainFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { tabNames().isNotEmpty() }
        return mainFragment()
    }

    /**
     * The NoteMainFragment is the primary navigation fragment of the host fragment's child
     * manager.
     */
    fun mainFragment() = main.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as NoteMainFragment

    fun tabNames(): List<String> {
        val strip = main.findViewById<MagicIndicator>(R.id.magic_indicator)
        return texts(strip)
    }

    fun pager(): ViewPager2 = main.findViewById(R.id.view_pager)

    fun showPage(index: Int): View {
        pager().setCurrentItem(index, false)
        waitUntil { mainFragment().childFragmentManager.fragments.any { it.isResumed } }
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which is how
        // the page at an index is found.
        return mainFragment().childFragmentManager.findFragmentByTag("f" + pager().adapter!!.getItemId(index))!!.requireView()
    }

    /** The list of the page: waits until it has laid out the given number of rows. */
    fun rows(page: View, id: Int, count: Int): RecyclerView {
        val list = page.findViewById<RecyclerView>(id)
        // Needs both the item count and a bound holder for the last wanted row, because row()
        // dereferences the holder.
        waitUntil { list.adapter!!.itemCount >= count && list.findViewHolderForAdapterPosition(count - 1) != null }
        return list
    }

    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    fun texts(view: View): List<String> = when {
        // A hidden view adds nothing, and neither does anything under it.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are dropped, so empty labels are not counted as tabs.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * time sets both the creation and update times of the note.
     */
    fun note(folderId: String, content: String, sort: Long = -1, unlock: Int = 0, time: Long = 1) =
        NoteDetailResponse(noteId = folderId, content = content, sort = sort, unlock = unlock, createTime = time, updateTime = time)
}
