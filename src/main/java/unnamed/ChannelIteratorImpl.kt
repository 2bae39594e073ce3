/*
 * Iterates a BufferedChannel by claiming receive cells. hasNext takes a number from the channel's
 * receive counter, maps it to a segment and a cell, and stores what the cell yields in state. When
 * no element is ready, it suspends through a reusable continuation, with this iterator registered
 * as the cell's waiter, and onCancelled passes cancellation hooks on to that continuation. next
 * hands out the stored element and resets state, so calls must alternate between hasNext and next.
 * Closing is recorded as CHANNEL_CLOSED: hasNext then returns false or throws the close cause, and
 * next throws.
 */
package unnamed

import kotlinx.coroutines.channels.BufferedChannel
import kotlin.coroutines.Continuation

class ChannelIteratorImpl(@JvmField val channel: BufferedChannel<Any?>) : Waiter {
    /**
     * The state variable that is read and updated by [hasNext] and [next] operations.
     * It can hold the following values:
     * * [ChannelSymbols.NO_RECEIVE_RESULT] -- constructed, or [next] has taken the last element,
     * * [ChannelSymbols.CHANNEL_CLOSED] -- `hasNext` has found the channel closed,
     * * any other value -- the element received by `hasNext`, waiting for [next] to grab it.
     */
    @JvmField
    var state: Any? = ChannelSymbols.NO_RECEIVE_RESULT

    // The continuation of a suspended `hasNext()` call, if any
    @JvmField
    var cont: ReusableContinuation<Boolean>? = null

    /**
     * Returns true at once when state already holds an element, so repeated calls without next
     * take no further elements. Otherwise it receives afresh and returns either a Boolean or the
     * result reported by the reusable continuation.
     */
    fun hasNext(continuation: Continuation<Boolean>): Any? {
        val result = state
        var hasElement = true
        // CHANNEL_CLOSED also re-enters the loop, which checks closure again and so returns false
        // or throws again.
        if (result === ChannelSymbols.NO_RECEIVE_RESULT || result === ChannelSymbols.CHANNEL_CLOSED) {
            // The search starts at the segment read through BufferedChannel.A, and the local
            // segment moves forward as cells fail.
            var segment = BufferedChannel.A.get(channel) as ChannelSegment
            while (true) {
                if (channel.isClosedForReceive) {
                    state = ChannelSymbols.CHANNEL_CLOSED
                    val cause = channel.closeCause
                    if (cause != null) {
                        throw cause
                    }
                    hasElement = false
                    break
                }
                // Each pass claims a fresh cell number. For example, with a segment size of 32,
                // counter 70 gives segment id 2 and index 6.
                val counter = BufferedChannel.w.getAndIncrement(channel)
                val segmentSize = ChannelSymbols.SEGMENT_SIZE
                val id = counter / segmentSize
                val index = (counter % segmentSize).toInt()
                val current = if (segment.id != id) {
                    // A null result keeps the old segment and retries with a new counter.
                    channel.findSegmentReceive(id, segment) ?: continue
                } else {
                    segment
                }
                // The first attempt passes a null waiter. The branches below treat FAILED as a
                // skipped cell and SUSPEND_NO_WAITER as no element yet. Any other value except
                // SUSPEND is taken as the element.
                val cellResult = channel.updateCellReceive(current, index, counter, null)
                var onCancellation: BoundCallback? = null
                if (cellResult !== ChannelSymbols.SUSPEND) {
                    if (cellResult === ChannelSymbols.FAILED) {
                        // cleanPrev runs only when sendersCounter has already moved past this
                        // counter.
                        if (counter < channel.sendersCounter) {
                            current.cleanPrev()
                        }
                        segment = current
                        continue
                    }
                    if (cellResult === ChannelSymbols.SUSPEND_NO_WAITER) {
                        // No element is ready yet: retry with this iterator registered as the waiter
                        val reusable: ReusableContinuation<Boolean> =
                            ContinuationUtils.getOrCreateReusable(CommonUtils.intercepted(continuation))
                        try {
                            run suspend@{
                                // cont must be set before the cell can see this iterator as its
                                // waiter, because onCancelled and the closing branch read it.
                                this.cont = reusable
                                val suspendedResult = channel.updateCellReceive(current, index, counter, this)
                                val onUndeliveredElement = channel.onUndeliveredElement
                                if (suspendedResult === ChannelSymbols.SUSPEND) {
                                    // The caller stays suspended in this cell, and onCancelled
                                    // attaches the cell's cancellation handling through cont.
                                    onCancelled(current, index)
                                    return@suspend
                                }
                                if (suspendedResult === ChannelSymbols.FAILED) {
                                    if (counter < channel.sendersCounter) {
                                        current.cleanPrev()
                                    }
                                    // After a failed cell, the retry starts from the channel's
                                    // current receive segment with new counters, now always
                                    // passing this iterator as the waiter.
                                    var retrySegment = BufferedChannel.A.get(channel) as ChannelSegment
                                    while (true) {
                                        if (channel.isClosedForReceive) {
                                            // waiting is the same reusable continuation. It is
                                            // resumed here directly, which is why both closing
                                            // branches skip the reusable.resume at the end.
                                            val waiting = this.cont!!
                                            this.cont = null
                                            state = ChannelSymbols.CHANNEL_CLOSED
                                            val cause = channel.closeCause
                                            if (cause == null) {
                                                waiting.resumeWith(Result.success(false))
                                                return@suspend
                                            }
                                            waiting.resumeWith(Result.failure(cause))
                                            return@suspend
                                        }
                                        val retryCounter = BufferedChannel.w.getAndIncrement(channel)
                                        val retrySegmentSize = ChannelSymbols.SEGMENT_SIZE
                                        val retryId = retryCounter / retrySegmentSize
                                        val retryIndex = (retryCounter % retrySegmentSize).toInt()
                                        if (retrySegment.id != retryId) {
                                            retrySegment = channel.findSegmentReceive(retryId, retrySegment) ?: continue
                                        }
                                        val retryResult = channel.updateCellReceive(retrySegment, retryIndex, retryCounter, this)
                                        if (retryResult === ChannelSymbols.SUSPEND) {
                                            onCancelled(retrySegment, retryIndex)
                                            return@suspend
                                        }
                                        if (retryResult === ChannelSymbols.FAILED) {
                                            if (retryCounter < channel.sendersCounter) {
                                                retrySegment.cleanPrev()
                                            }
                                            continue
                                        }
                                        if (retryResult === ChannelSymbols.SUSPEND_NO_WAITER) {
                                            // A waiter was passed, so this outcome is treated as
                                            // impossible.
                                            throw IllegalStateException("unexpected")
                                        }
                                        retrySegment.cleanPrev()
                                        state = retryResult
                                        this.cont = null
                                        if (onUndeliveredElement != null) {
                                            // BoundCallback ties the received element to the
                                            // channel's onUndeliveredElement handler and is handed
                                            // to resume.
                                            onCancellation = BoundCallback(onUndeliveredElement, retryResult, 3)
                                        }
                                        break
                                    }
                                } else {
                                    current.cleanPrev()
                                    state = suspendedResult
                                    this.cont = null
                                    if (onUndeliveredElement != null) {
                                        onCancellation = BoundCallback(onUndeliveredElement, suspendedResult, 3)
                                    }
                                }
                                // Resumes the caller with true after an element has been stored in
                                // state.
                                reusable.resume(true, onCancellation)
                            }
                        } catch (e: Throwable) {
                            // The claimed reusable continuation is released before the error
                            // propagates.
                            reusable.releaseClaimed()
                            throw e
                        }
                        // The reusable continuation's result becomes this call's return value.
                        return reusable.getResult()
                    }
                    current.cleanPrev()
                    state = cellResult
                    break
                }
                // Reached only when the null-waiter call returned SUSPEND.
                Errors.fail("unreachable")
                return null
            }
        }
        return hasElement
    }

    /**
     * Forwards the cancellation hook for the given cell to the suspended hasNext continuation, and
     * does nothing when none is stored.
     */
    override fun onCancelled(
        segment: ReferencedSegment,
        index: Int
    ) {
        cont?.onCancelled(segment, index)
    }

    /**
     * Must follow a hasNext call that returned true or found the channel closed; with no stored
     * result it fails.
     */
    fun next(): Any? {
        val result = state
        if (result !== ChannelSymbols.NO_RECEIVE_RESULT) {
            state = ChannelSymbols.NO_RECEIVE_RESULT // set state back for the next call to hasNext
            if (result === ChannelSymbols.CHANNEL_CLOSED) {
                // state has already been reset, so a later hasNext checks the channel again.
                throw channel.receiveException
            }
            return result
        }
        Errors.fail("`hasNext()` has not been invoked")
        return null
    }
}
