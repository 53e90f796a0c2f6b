/*
 * Declares MainViewModel, an empty subclass of BaseViewModel with no members of its own.
 */
package com.syrerex.day.note.viewmodel.state

import me.bse.jkmvvm.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {

}
