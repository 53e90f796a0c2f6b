// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout activity_feed_back
// (the compiler plug-in is not available here).
package kotlinx.android.synthetic.main.activity_feed_back

import android.app.Activity
import android.widget.Button
import com.syrerex.day.note.R

val Activity.feed_back_btn_commit: Button
    get() = findViewById(R.id.feed_back_btn_commit)
