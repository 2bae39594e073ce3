/*
 * Records the progress of a suspended NetworkRepositoryImpl.scrobbleToLastfm call. result, label
 * and song stay on this object between resumes. invokeSuspend re-enters scrobbleToLastfm with
 * null, 0L and this continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.velmelio.booming.data.local.repository

import com.velmelio.booming.data.model.Song
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ScrobbleToLastfmContinuation(
    val repository: NetworkRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    var song: Song? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells the suspend function that it is being resumed
        label = label or Integer.MIN_VALUE
        return repository.scrobbleToLastfm(null, 0L, this)
    }
}
