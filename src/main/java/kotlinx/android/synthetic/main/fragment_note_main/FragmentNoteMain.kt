// Replaces the kotlin-android-extensions accessors for fragment_note_main (the plug-in is not in this build).
package kotlinx.android.synthetic.main.fragment_note_main

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.syrerex.day.note.R
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Every accessor here searches the fragment's view tree again on each read. requireView throws
 * IllegalStateException before onCreateView has returned a view and after onDestroyView, so these
 * are only usable from onViewCreated until the view is destroyed.
 */
val Fragment.view_pager: ViewPager2 get() = requireView().findViewById(R.id.view_pager)
val Fragment.magic_indicator: MagicIndicator get() = requireView().findViewById(R.id.magic_indicator)
val Fragment.magic_indicator_view: View get() = requireView().findViewById(R.id.magic_indicator_view)
val Fragment.note_main_top_root: View get() = requireView().findViewById(R.id.note_main_top_root)
val Fragment.note_main_title_info: View get() = requireView().findViewById(R.id.note_main_title_info)
val Fragment.note_main_floatbtn: View get() = requireView().findViewById(R.id.note_main_floatbtn)
val Fragment.main_nav_open_iv: View get() = requireView().findViewById(R.id.main_nav_open_iv)
val Fragment.main_nav_share_app: View get() = requireView().findViewById(R.id.main_nav_share_app)
val Fragment.app_main_item_bottom: View get() = requireView().findViewById(R.id.app_main_item_bottom)
val Fragment.app_main_item_function: View get() = requireView().findViewById(R.id.app_main_item_function)
val Fragment.app_main_item_back_iv: View get() = requireView().findViewById(R.id.app_main_item_back_iv)
val Fragment.app_main_item_delete_iv: View get() = requireView().findViewById(R.id.app_main_item_delete_iv)
/**
 * This is the only accessor typed as ImageView. The found view is cast to it, so a different view
 * type under this id fails at the read with ClassCastException.
 */
val Fragment.app_main_item_select_iv: ImageView get() = requireView().findViewById(R.id.app_main_item_select_iv)
val Fragment.app_main_item_select_tv: View get() = requireView().findViewById(R.id.app_main_item_select_tv)
