// Replaces the kotlin-android-extensions accessors for activity_back_up (the plug-in is not in this build).
package kotlinx.android.synthetic.main.activity_back_up

import android.app.Activity
import android.view.View
import com.syrerex.day.note.R
import com.yanzhenjie.recyclerview.SwipeRecyclerView

val Activity.back_up_recyclerView: SwipeRecyclerView get() = findViewById(R.id.back_up_recyclerView)
val Activity.back_up_empty_view: View get() = findViewById(R.id.back_up_empty_view)
val Activity.act_back_up_btn: View get() = findViewById(R.id.act_back_up_btn)
