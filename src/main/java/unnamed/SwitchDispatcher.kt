/*
 * Packs many small one-argument functions into one Function1, where kind, fixed at construction,
 * picks the branch that invoke runs on its argument. Most branches cast the argument to the type
 * they expect and return a derived value or Unit, so an argument of the wrong type fails with a
 * ClassCastException. Several branches only check the type, and kind 8 returns its argument
 * unchanged.
 */
package unnamed

import com.velmelio.booming.data.model.Genre
import com.velmelio.booming.data.model.Song
import io.ktor.client.plugins.c

import java.io.File

import kotlin.jvm.internal.Ref

/**
 * Several small functions merged into one class; [kind] selects the one that [invoke] runs.
 */
class SwitchDispatcher(@JvmField val kind: Byte) : Function1<Any?, Any?> {

    /**
     * Builds the kind-22 function.
     */
    constructor(ref: Ref.ObjectRef<*>) : this(22)

    override fun invoke(o: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val key = o as KeyItem
                return "[" + key + "]"
            }
            1 -> {
                val folder = o as FolderItem
                // Counts only the folder entries that are Song instances.
                return folder.items.count { it is Song }
            }
            2 -> {
                val folder = o as FolderItem
                return folder.fileDateAdded
            }
            3 -> {
                val folder = o as FolderItem
                return folder.fileDateModified
            }
            4 -> {
                val song = o as Song
                // Keeps the last three digits of a positive track number, so 2005 becomes 5; zero
                // or a negative number gives -1.
                return if (song.trackNumber > 0) song.trackNumber % 1000 else -1
            }
            5 -> {
                val song = o as Song
                return song.mimeType
            }
            6 -> {
                val song = o as Song
                return song.fileFormat
            }
            7 -> {
                PropertyUtils.set(o as PropertyReceiver, 0)
                return Unit
            }
            8 -> {
                return o
            }
            9 -> {
                // Branches 9 to 12 only check the argument's type and return Unit.
                o as DrawScope
                return Unit
            }
            10 -> {
                o as DrawScope
                return Unit
            }
            11 -> {
                o as ColorIndicatorScope
                return Unit
            }
            12 -> {
                o as ColorIndicatorScope
                return Unit
            }
            13 -> {
                val file = o as File
                return file.name
            }
            14 -> {
                o as CreationContext
                return Container.Item()
            }
            15 -> {
                val genre = o as Genre
                return genre.name
            }
            16 -> {
                // The registry lock is held for the whole pass, with the size read once, so
                // observers are called in list order on a list that cannot change under the lock.
                synchronized(ObserverRegistry.lock) {
                    val observers = ObserverRegistry.observers
                    val size = observers.size
                    for (i in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        (observers[i] as (Any?) -> Any?).invoke(o)
                    }
                }
                return Unit
            }
            17 -> {
                o as EventScope
                return Unit
            }
            18 -> {
                EventScope.updateWithDefaults(o as EventScope, 0L, 0L, 0L, 0.0f, 126)
                return Unit
            }
            19 -> {
                val connection = o as DatabaseConnection
                // Deletes every row of HistoryEntity, and the finally block closes the statement
                // even if step throws.
                val statement = connection.prepare("DELETE FROM HistoryEntity")

                try {
                    statement.step()
                } finally {
                    statement.close()
                }

                return Unit
            }
            20 -> {
                o as SizeScope
                val packed = CommonUtils.pack(2)
                return PackedValue(packed)
            }
            21 -> {
                o as TransitionScope
                val enter = Transitions.fadeIn(AnimationSpecs.tween(300, 6, null), 0.0f, 2)
                // The enter tween is given 300 and the exit tween 200, so the fade-in and fade-out
                // get different durations.
                val exit = Transitions.fadeOut(AnimationSpecs.tween(200, 6, null), 0.0f, 2)
                return ContentTransform(enter, exit)
            }
            22 -> {
                o as Candidate
                // Accepts every Candidate.
                return true
            }
            23 -> {
                val client = o as io.ktor.client.a
                c.a(client)
                return Unit
            }
            24 -> {
                o as ConfigScope
                return Unit
            }
            25 -> {
                return Unit
            }
            26 -> {
                val data = o as DataItem
                // Kinds 26 and 27 produce the same formatted text.
                return DataItems.format(data)
            }
            27 -> {
                val data = o as DataItem
                return DataItems.format(data)
            }
            28 -> {
                val pair = o as Pair<*, *>
                // Builds a parameter of the form key=value with both parts encoded. A null value
                // leaves only the encoded key; a value of 2 gives the encoded key, then '=', then
                // the encoding of "2".
                var key = UrlEncoding.encodeParameter(pair.first as String, true)
                val value = pair.second
                if (value != null) {
                    val encodedValue = UrlEncoding.encodeParameter(value.toString(), true)
                    key = StringBuilder(key).append('=').append(encodedValue).toString()
                }

                return key
            }
            else -> {
                // Any kind outside 0 to 28 runs the same action as kind 7.
                PropertyUtils.set(o as PropertyReceiver, 0)
                return Unit
            }
        }
    }
}
