package com.syrerex.day.note.mgr

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for events: an observer hears only the values set after it started observing, so a
 * screen created later is not handed an old event again.
 */
class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
        val startVersion = version
        observe(owner) {
            if (version > startVersion) {
                observer.onChanged(it)
            }
        }
    }
}
