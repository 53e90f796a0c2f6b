// Stand-in for LoadSir (com.kingja.loadsir, not served here): a state page (empty, error, loading)
// that a LoadService shows in place of its target view.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.View

abstract class Callback {
    /** Layout of the page. */
    abstract fun onCreateView(): Int

    /** True when a tap on the page is consumed here instead of asking the owner to load again. */
    open fun onReloadEvent(context: Context?, view: View?): Boolean = false
}
