/*
 * Converts each emitted value to bytes in the given charset and writes them to the output channel,
 * putting the separator bytes before every value except the first and flushing after each write.
 * The mutable index is the only state kept between calls.
 */
package unnamed

import io.ktor.utils.io.c
import java.nio.charset.Charset

class IndexedSerializingCollector(
    val scope: ByteOutputChannel,
    val channel: SeparatorSource,
    val serializer: io.ktor.serialization.kotlinx.json.a,
    val typeInfo: ElementSerializer,
    val charset: Charset,
) : ValueCollector {

    var index: Int = 0

    override suspend fun emit(value: Any?) {
        // Post-increment, so the first call sees 0 and writes no separator; once the counter
        // passes Int.MAX_VALUE it wraps negative and the check below throws.
        val currentIndex = index++
        if (currentIndex < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        // Every element after the first is preceded by the separator bytes
        if (currentIndex > 0) scope.c(channel.separator)

        val data = PainterResources.encodeToBytes(serializer.a.b(typeInfo, value), charset)
        scope.c(data)
        scope.flush()
    }
}
