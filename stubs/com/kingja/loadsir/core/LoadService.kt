// Stand-in for LoadSir (com.kingja.loadsir, not served here): puts the target view in a frame and
// shows either the target (success) or one of the Callback pages over it; a tap on a page asks for
// a reload unless the Callback consumes it.
package com.kingja.loadsir.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

class LoadService<T>(private val target: View, private val onReload: () -> Unit) {
    private val frame = FrameLayout(target.context)
    private val pages = HashMap<Class<out Callback>, View>()

    init {
        val parent = target.parent as ViewGroup
        val index = parent.indexOfChild(target)
        val params = target.layoutParams
        parent.removeView(target)
        frame.addView(target, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        parent.addView(frame, index, params)
    }

    fun showCallback(callback: Class<out Callback>) {
        val page = pageOf(callback)
        pages.values.forEach { it.visibility = if (it === page) View.VISIBLE else View.GONE }
        target.visibility = View.INVISIBLE
    }

    fun showSuccess() {
        pages.values.forEach { it.visibility = View.GONE }
        target.visibility = View.VISIBLE
    }

    fun setCallBack(callback: Class<out Callback>, transport: Transport): LoadService<T> {
        transport.order(target.context, pageOf(callback))
        return this
    }

    private fun pageOf(cls: Class<out Callback>): View = pages.getOrPut(cls) {
        val callback = cls.newInstance()
        val page = LayoutInflater.from(target.context).inflate(callback.onCreateView(), frame, false)
        page.setOnClickListener { if (!callback.onReloadEvent(it.context, it)) onReload() }
        page.visibility = View.GONE
        frame.addView(page)
        page
    }
}
