// Stand-in for LoadSir (com.kingja.loadsir, not served here): fills in a state page's views.
package com.kingja.loadsir.core

import android.content.Context
import android.view.View

fun interface Transport {
    fun order(context: Context?, view: View?)
}
