/*
 * A shared click handler that starts PaymentStartup on any tap.
 */
package com.syrerex.day.note.ui.act

import android.view.View
import app.startup.PaymentStartup

object NotLoginClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        PaymentStartup.start()
    }


}
