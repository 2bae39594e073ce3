/*
 * Keeps the state of a suspended FullWidget.provideGlance call. invokeSuspend stores the incoming
 * Result, marks label and calls provideGlance again with this continuation so it continues from
 * the recorded step.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.velmelio.booming.core.appwidgets

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FullWidgetProvideGlanceContinuation(
    val widget: FullWidget,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells the suspend function that it is being resumed
        label = label or Integer.MIN_VALUE
        return widget.provideGlance(null, this)
    }
}
