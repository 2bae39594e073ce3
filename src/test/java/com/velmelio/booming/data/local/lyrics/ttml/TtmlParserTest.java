/*
 * Feeds TtmlParser one TTML document that has word timing, a background-vocal span, a translation
 * and a transliteration, then checks the single line and the two accompaniments it yields. The
 * times come in four spellings, and all of them convert to milliseconds.
 */
package com.velmelio.booming.data.local.lyrics.ttml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velmelio.booming.data.local.lyrics.TimedLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccompanimentText;
import unnamed.Syllable;
import unnamed.TextContent;
import unnamed.TtmlSpan;

@RunWith(RobolectricTestRunner.class)
public class TtmlParserTest {

    /**
     * The line's key L1, in itunes:key, is what the head's text elements point at with for; times
     * read 1.0 = 1000, 1.6s = 1600, 2500ms = 2500 and 00:03.500 = 3500.
     */
    private static final String DOCUMENT = "<tt xmlns=\"http://www.w3.org/ns/ttml\" xmlns:ttm=\"http://www.w3.org/ns/ttml#metadata\">"
            + "<head><metadata><ttm:agent type=\"person\" xml:id=\"v1\"/>"
            + "<iTunesMetadata><translations><translation type=\"subtitle\" xml:lang=\"en\">"
            + "<text for=\"L1\">Hello world<span ttm:role=\"x-bg\">(yeah)</span></text>"
            + "</translation></translations><transliterations><transliteration xml:lang=\"es-Latn\"><text for=\"L1\">"
            + "<span begin=\"1.0\" end=\"1.6\">o-la</span> <span begin=\"1.6\" end=\"2.5\">mun-do</span></text>"
            + "</transliteration></transliterations></iTunesMetadata></metadata></head>"
            + "<body><div><p begin=\"1.0\" end=\"00:03.500\" ttm:agent=\"v1\" itunes:key=\"L1\">"
            + "<span begin=\"1.0\" end=\"1.6\">Hola</span> <span begin=\"1.6s\" end=\"2500ms\">mundo</span>"
            + "<span ttm:role=\"x-bg\"><span begin=\"2.6\" end=\"3.5\">(sí)</span></span>"
            + "</p></div></body></tt>";

    @Test
    public void readsWordTimingAndBackgroundVocals() throws Exception {
        TtmlParser parser = new TtmlParser(DOCUMENT);

        assertEquals(1, parser.lines.size());
        TimedLine line = parser.lines.get(0);
        assertEquals(1000, line.startMs);
        assertEquals(3500, line.endMs);
        // Agent v1 is declared in the head with type person, and the line names it through
        // ttm:agent.
        assertEquals(TtmlAgent$Type.Person, line.agent.type);
        TextContent content = line.content;
        // The main text joins the main spans with the space between them and leaves out the
        // background span, which goes to backgroundContent.
        assertEquals("Hola mundo", content.content);
        assertEquals("(sí)", content.backgroundContent);
        assertTrue(content.hasBackground);
        // The space after Hola's span is kept at the end of its syllable; the last argument is
        // true only for the syllable inside the x-bg span.
        assertEquals(new Syllable("Hola ", 1000, 1600, false), content.mainSyllables.get(0));
        assertEquals(new Syllable("mundo", 1600, 2500, false), content.mainSyllables.get(1));
        assertEquals(new Syllable("(sí)", 2600, 3500, true), content.backgroundSyllables.get(0));

        // The translation for the line's key, its background vocals apart.
        AccompanimentText translation = (AccompanimentText) parser.accompaniments.get(0).accompanimentTexts.iterator().next();
        assertEquals(line.key, translation.id);
        assertEquals("Hello world", translation.text);
        assertEquals("(yeah)", translation.backgroundText);
        assertFalse(translation.open);
        // Transliterated words keep their timing and the space between them.
        AccompanimentText transliteration = (AccompanimentText) parser.accompaniments.get(1).accompanimentTexts.iterator().next();
        assertEquals("o-la ", ((TtmlSpan) transliteration.spans.get(0)).text);
        // The second span's end of 2.5 seconds becomes 2500.
        assertEquals(2500, ((TtmlSpan) transliteration.spans.get(1)).endMs);
    }
}
