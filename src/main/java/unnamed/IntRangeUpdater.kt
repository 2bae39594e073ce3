/*
 * Records the overall span of successive regex matches in two shared integer references and
 * returns an empty string for each match; startRef is written only while it still holds -1.
 */
package unnamed

import kotlin.jvm.internal.Ref.IntRef

class IntRangeUpdater(
    @JvmField val startRef: IntRef,
    @JvmField val endRef: IntRef,
    @JvmField val updateType: Byte
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (updateType.toInt()) {
            0 -> {
                val result = o as MatchResult
                if (startRef.element == -1) {
                    startRef.element = result.range.start
                }
                // The end is exclusive: matches at 2..4 and then 7..9 leave start 2 and end 10.
                endRef.element = result.range.last + 1
                return ""
            }
            else -> {
                val result = o as MatchResult
                if (startRef.element == -1) {
                    startRef.element = result.range.start
                }
                endRef.element = result.range.last + 1
                return ""
            }
        }
    }
}
