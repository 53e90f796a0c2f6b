// Stand-in for the MVVM base library's ViewModel base class (the library is not served here).
package me.bse.jkmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
