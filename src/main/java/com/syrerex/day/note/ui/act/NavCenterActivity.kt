/*
 * Shows NoteThemeFragment in a container. start puts the given Bundle under the "data" extra and
 * launches this screen in a new task. initView passes that Bundle to a new fragment as its
 * arguments, on first creation only.
 */
package com.syrerex.day.note.ui.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syrerex.day.note.R
import com.syrerex.day.note.app.base.BaseActivity
import com.syrerex.day.note.databinding.ActivityNavCenterBinding
import com.syrerex.day.note.ui.frag.NoteThemeFragment
import com.syrerex.day.note.viewmodel.request.RequestNoteViewModel

class NavCenterActivity : BaseActivity<RequestNoteViewModel, ActivityNavCenterBinding>() {



    override fun initView(savedInstanceState: Bundle?) {
        // A recreated screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) loadThemeFragment()
    }


    private fun loadThemeFragment() {
        intent?.apply {
            // Without a data extra no fragment is added and the container stays empty; the cast
            // relies on start always putting a Bundle.
            this.extras?.get("data")?.let {
                val fragment = NoteThemeFragment()
                fragment.arguments = it as Bundle
                val ft = supportFragmentManager.beginTransaction().add(R.id.nav_center_container, fragment)
                ft.commit()
            }
        }
    }
   companion object Launcher{
        fun start(ctx: Context, bundle: Bundle) {
            val intent = Intent(ctx, NavCenterActivity::class.java)
            intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("data", bundle)
            ctx.startActivity(intent)
        }
    }

}
