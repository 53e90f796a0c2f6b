// Stand-in for the MVVM base library's application class (the library is not served here).
package me.bse.jkmvvm.base

import android.app.Application

open class BaseApp : Application()
