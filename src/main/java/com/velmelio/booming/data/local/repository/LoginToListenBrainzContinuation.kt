@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.velmelio.booming.data.local.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * @param repository The [NetworkRepositoryImpl] instance.
 */
internal class LoginToListenBrainzContinuation(
    val repository: NetworkRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    /**
     * username is held here so that it is still there when loginToListenBrainz resumes
     */
    var username: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells the suspend function that it is being resumed
        label = label or Integer.MIN_VALUE
        // Re-enters loginToListenBrainz with this object as its continuation, not with its null
        // argument
        return repository.loginToListenBrainz(null, this)
    }
}
