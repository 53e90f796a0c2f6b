package app.data.note

import androidx.lifecycle.LiveData
import app.util.IdUtils
import com.syrerex.day.note.bean.NoteTitleResponse
import com.syrerex.day.note.db.DbManager

/**
 * Folders, in their sort order.
 */
class NoteTitleRepo {
    private val dao get() = DbManager.getInstance().getTitleDao()

    val titleList: LiveData<List<NoteTitleResponse>> = dao.observeAll()

    /**
     * With no folder at all (first run, or after the local data was wiped) the default folders are put in;
     * "全部" lists every note.
     */
    fun refresh() {
        if (dao.getAll().isEmpty()) {
            val titles = listOf("全部", "工作", "生活", "学习").mapIndexed { i, name -> IdUtils.createTitle(name, "#5269e2", i.toLong()) }
            dao.insertAll(titles.toTypedArray())
        }
    }

    fun titleData(): List<NoteTitleResponse> = dao.getAll()

    /**
     * A new folder goes last.
     */
    fun addTitle(title: NoteTitleResponse) {
        title.sort = (dao.getAll().maxOfOrNull { it.sort } ?: -1) + 1
        dao.insertAll(arrayOf(title))
    }

    fun deleteTitle(title: NoteTitleResponse) {
        dao.deleteAll(arrayOf(title))
    }

    /**
     * Moves the folder at fromIndex to toIndex and renumbers every folder's sort by its new place.
     */
    fun moveTitle(fromIndex: Int, toIndex: Int) {
        val titles = dao.getAll().toMutableList()
        titles.add(toIndex, titles.removeAt(fromIndex))
        titles.forEachIndexed { i, title -> title.sort = i.toLong() }
        dao.updateAll(titles.toTypedArray())
    }

    fun clearAll() {
        dao.clearAll()
    }

    /**
     * Notes can't outlive every folder.
     */
    fun clearNotes() {
        DbManager.getInstance().getNoteDao().clearAll()
    }
}
