/*
 * Wraps a Ktor ReadChannel as a network response body: both read methods hand the channel,
 * destination and continuation to library helpers, and close passes the channel to closeQuietly.
 * Equality, hash code and string form depend only on the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class KtorNetworkResponseBody(
    val channel: ReadChannel
) : NetworkBody {
    override fun readFrom(sink: ByteSink, continuation: ContinuationImpl): Any? {
        return coil3.network.ktor3.internal.b.c(channel, sink, continuation)
    }

    override fun readFromChannel(
        dispatcher: OutputTarget,
        context: OutputLocation,
        continuation: ContinuationHandle
    ): Any? {
        // The continuation is cast to ContinuationImpl, so callers must pass one or the cast
        // throws.
        return coil3.network.ktor3.internal.b.d(channel, dispatcher, context, continuation as ContinuationImpl)
    }

    override fun close() {
        Closeables.closeQuietly(channel)
    }

    override fun equals(other: Any?): Boolean {
        return other is KtorNetworkResponseBody && channel == other.channel
    }

    override fun hashCode(): Int {
        return channel.hashCode()
    }

    override fun toString(): String {
        return "KtorNetworkResponseBody(channel=$channel)"
    }
}
