/*
 * Wraps one reference that every peekContent call returns unchanged.
 */
package com.velmelio.booming.core.model.task

/**
 * A value handed to observers of a LiveData; peeking leaves it for later observers too.
 */
class Event<out T>(private val content: T) {

    fun peekContent(): T = content
}
