package app.util

import com.syrerex.day.note.util.OkHttpException

/**
 * Result of a callback-style request; either method may be called on a background thread.
 */
interface RequestCallback<T> {
    fun onFailure(e: OkHttpException?)
    fun onSuccess(resp: T?)
}
