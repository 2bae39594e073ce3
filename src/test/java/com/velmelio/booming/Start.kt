/*
 * Starts the program through ProgramStart, waits until one of its texts contains "Shuffle", then
 * prints every text that wait returned; the finally block stops the program even when the wait
 * throws.
 */
package com.velmelio.booming

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (`mvn -B -q test -Dtest=Start`): starts the program under
 * Robolectric and prints what its first screen shows, one text a line.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val program = ProgramStart()
        try {
            val texts = program.awaitTexts { "Shuffle" in it }
            println("First screen:")
            texts.forEach { println("  $it") }
        } finally {
            program.stop()
        }
    }
}
