/*
 * Declares a view model with no members of its own beyond BaseViewModel.
 */
package com.syrerex.day.note.viewmodel.request

import me.bse.jkmvvm.base.viewmodel.BaseViewModel

class RequestNoteViewModel :BaseViewModel()
