/*
 * Screen with two buttons that seed the local database with sample data: one inserts twenty note
 * titles, the other fifty notes, each tied to a randomly chosen stored title. Both listeners are
 * stateless singleton objects that write through the DAOs of the DbManager singleton. The titles
 * button must have been pressed at least once for the notes button to insert anything.
 */
package com.syrerex.day.note.ui.act

import android.os.Bundle
import android.view.View
import app.util.IdUtils
import com.syrerex.day.note.app.base.BaseActivity
import com.syrerex.day.note.bean.NoteDetailResponse
import com.syrerex.day.note.bean.NoteTitleResponse
import com.syrerex.day.note.databinding.ActivityTestBinding
import com.syrerex.day.note.db.DbManager
import java.util.Random
import kotlinx.android.synthetic.main.activity_test.*
import me.bse.jkmvvm.base.viewmodel.BaseViewModel

class AppTestActivity : BaseActivity<BaseViewModel, ActivityTestBinding>(){

    override fun initView(savedInstanceState: Bundle?) {
        insert_detail_data.setOnClickListener(InsertDetailListener)

        insert_detail_title.setOnClickListener(InsertTitleListener)
    }

    object InsertDetailListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val noteBeanList = ArrayList<NoteDetailResponse>()
            // With no title there is nothing to link notes to (Random.nextInt throws on a bound of zero).
            val noteTitles = DbManager.getInstance().getTitleDao().getAll()
            if (noteTitles.isEmpty()) return
            for (i in 0 until 50){
                val note = NoteDetailResponse()
                // Picks a stored title at random: with 20 titles, nextInt(20) gives 0 to 19, so
                // each note's noteId matches some existing title's noteTitleId.
                note.noteId = noteTitles[Random().nextInt(noteTitles.size)].noteTitleId
                note.title = "title"+i
                note.content = "content---->asdasdasdasconasdasdqtentasdasd"+i
                // Both timestamps are set at creation, so a new note starts with equal create and
                // update times give or take a millisecond.
                note.createTime = System.currentTimeMillis()
                note.updateTime = System.currentTimeMillis()
                noteBeanList.add(note)
            }
            var noteDao = DbManager.getInstance().getNoteDao()
            // The spread operator passes all 50 notes as varargs in a single insertNotes call.
            noteDao.insertNotes(*noteBeanList.toTypedArray())

        }
    }

    object InsertTitleListener : View.OnClickListener {
        override fun onClick(v: View?) {
            var noteTitleBeanList = ArrayList<NoteTitleResponse>()
            // Adds 20 titles, named "title0" to "title19", all with the same color and sort key.
            for (i in 0 until 20){
                noteTitleBeanList.add(IdUtils.createTitle("title"+i, "#5269e2",10001))
            }
            var folderDao = DbManager.getInstance().getTitleDao()
            // All 20 titles go to the DAO as one array in a single insertAll call.
            folderDao.insertAll(noteTitleBeanList.toTypedArray())
        }
    }

}
