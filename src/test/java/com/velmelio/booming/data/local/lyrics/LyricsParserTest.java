/*
 * Parses a small LRC text and checks the timed lines it yields: times shifted by the offset tag, a
 * line with two time tags, a blank line and the end times.
 */
package com.velmelio.booming.data.local.lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velmelio.booming.data.model.lyrics.LyricsFile;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LyricsParserTest {

    @Test
    public void readsLrcIntoTimedLinesInTimeOrder() throws Exception {
        // The ar tag yields no line and Again's two tags yield two lines, so there are four.
        // Offset +100 moves every time 100 ms earlier: 00:01.50 gives 1400, 00:10.5 gives 10500 -
        // 100 = 10400, and Middle's 00:05.00 gives the 4900 that ends the first line.
        List<TimedLine> lines = LyricsParser.parse(new LyricsFile(LyricsFile.Format.LRC,
                "[ar:Someone]\n[offset:+100]\n[00:01.50][00:10.5]Again\n[00:05.00]Middle\n[00:07.00]\n"));

        assertEquals(4, lines.size());
        assertEquals(1400, lines.get(0).startMs);
        assertEquals("Again", lines.get(0).content.content);
        // Each line ends where the next begins.
        assertEquals(4900, lines.get(0).endMs);
        assertEquals("Middle", lines.get(1).content.content);
        assertTrue(lines.get(2).content.isContentBlank);
        assertEquals(10400, lines.get(3).startMs);
        assertEquals("Again", lines.get(3).content.content);
    }
}
