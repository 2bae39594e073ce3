/*
 * Records the progress of a suspended NetworkRepositoryImpl.deezerTrack call. result keeps the
 * value it was resumed with and label the step reached. invokeSuspend re-enters deezerTrack with
 * null arguments and this continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.velmelio.booming.data.local.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DeezerTrackContinuation(
    val repository: NetworkRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells the suspend function that it is being resumed
        label = label or Integer.MIN_VALUE
        return repository.deezerTrack(null, null, this)
    }
}
