// Replaces the kotlin-android-extensions accessors for activity_test (the plug-in is not in this build).
package kotlinx.android.synthetic.main.activity_test

import android.app.Activity
import android.view.View
import com.syrerex.day.note.R

val Activity.insert_detail_data: View get() = findViewById(R.id.insert_detail_data)
val Activity.insert_detail_title: View get() = findViewById(R.id.insert_detail_title)
