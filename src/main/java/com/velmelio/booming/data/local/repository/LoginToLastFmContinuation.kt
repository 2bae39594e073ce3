/*
 * Records the progress of a suspended NetworkRepositoryImpl.loginToLastFm call. result and label
 * track the resumed value and the step reached, while userResponse and username stay on this
 * object between resumes. invokeSuspend re-enters loginToLastFm with null arguments and this
 * continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.velmelio.booming.data.local.repository

import com.velmelio.booming.data.remote.lastfm.model.LastFmUserResponse
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoginToLastFmContinuation(
    val repository: NetworkRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    var userResponse: LastFmUserResponse? = null

    var username: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells the suspend function that it is being resumed
        label = label or Integer.MIN_VALUE
        return repository.loginToLastFm(null, null, this)
    }
}
