/*
 * Hands the application to GlobalMgr once a base context exists, then on creation initializes
 * GlobalMgr and after it ActivityNavigator.
 */
package com.syrerex.day.note.pad

import android.content.Context
import app.util.ActivityNavigator
import com.syrerex.day.note.mgr.GlobalMgr
import me.bse.jkmvvm.base.BaseApp

class MainApplication : BaseApp(){

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        GlobalMgr.attach(this)
    }
    override fun onCreate() {
        super.onCreate()
        GlobalMgr.init()
        ActivityNavigator.init()
    }

}
