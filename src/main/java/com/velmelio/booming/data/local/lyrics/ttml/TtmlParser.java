/*
 * Turns a TTML document into timed lines, a map of declared agents and a list of translations and
 * transliterations, all filled while the constructor runs. A pull loop sends each start tag, end
 * tag and text event to a handler, and the handlers share the state of the line or accompaniment
 * being read. The start tag of a p opens a line, and spans push entries onto a stack. Text is
 * appended to the line buffers and to the innermost span, and the end tag of the p turns the
 * buffers into a TimedLine and resets them. Text outside lines goes to the pending text of the
 * open accompaniment instead, and that text is committed when its text element closes.
 */
package com.velmelio.booming.data.local.lyrics.ttml;

import android.util.Xml;

import com.velmelio.booming.data.local.lyrics.TimedLine;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccompanimentType;
import unnamed.Syllable;
import unnamed.TextContent;
import unnamed.TextNormalizer;
import unnamed.TtmlAccompaniment;
import unnamed.TtmlAgent;
import unnamed.TtmlSpan;

/**
 * Reads TTML lyrics: each body p is a line (begin/end, ttm:agent, itunes:key); timed spans inside it
 * are word timing, and spans with ttm:role="x-bg" hold background vocals. The head's agents and its
 * translations and transliterations (text for="key") are read too.
 */
public final class TtmlParser {
    /**
     * A span with this role is never a timed span itself, so its own text is not made into a
     * syllable; only timed spans nested inside it are, and they are flagged as background.
     */
    private static final String BACKGROUND_ROLE = "x-bg";

    /**
     * Filled in document order; read these after the constructor returns.
     */
    public final List<TimedLine> lines = new ArrayList<>();
    /**
     * A p picks up its agent at its start tag, so only agents declared earlier in the document are
     * found; a repeated id replaces the earlier agent but keeps its place in the order.
     */
    public final Map<String, TtmlAgent> agents = new LinkedHashMap<>();
    public final List<TtmlAccompaniment> accompaniments = new ArrayList<>();

    // The line being read: its timing, agent, key and text so far.
    private boolean inLine;
    private long lineStart;
    private long lineEnd;
    private TtmlAgent lineAgent;
    private String lineKey;
    /**
     * Every text chunk inside a line goes to rawText, and also to backgroundText when any open
     * span is a background span, or to mainText otherwise; endLine clears all three.
     */
    private final StringBuilder mainText = new StringBuilder();
    private final StringBuilder backgroundText = new StringBuilder();
    private final StringBuilder rawText = new StringBuilder();
    /**
     * Gets one entry when a timed span that has text closes; endLine copies the list into the line
     * and then clears it.
     */
    private final List<Syllable> syllables = new ArrayList<>();
    // One entry per open span inside a line or an accompaniment text: timed, background or plain.
    private final Deque<OpenSpan> openSpans = new ArrayDeque<>();
    /**
     * Non-null only from a translation or transliteration start tag to its end tag; text and spans
     * outside a line are routed here while it is set.
     */
    private TtmlAccompaniment accompaniment;

    public TtmlParser(String document) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        // Documents use prefixes (ttm:, itunes:) they don't always declare, so names are read as written.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(new StringReader(document));
        // Any other event, such as a comment, is skipped; malformed XML makes next() throw, and
        // the exception leaves the constructor with the lists only partly filled.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                startTag(parser);
            } else if (event == XmlPullParser.END_TAG) {
                endTag(localName(parser.getName()));
            } else if (event == XmlPullParser.TEXT) {
                text(parser.getText());
            }
        }
    }

    private void startTag(XmlPullParser parser) {
        String name = localName(parser.getName());
        switch (name) {
            case "agent":
                String id = attribute(parser, "id");
                // Agent tags met inside a line are ignored, so the agent map can't change while a
                // line is being read.
                if (id != null && !inLine) {
                    agents.put(id, new TtmlAgent(id, attribute(parser, "type")));
                }
                break;
            case "translation":
                // Starting one while another is still open drops the open one, because only the
                // end tag adds an accompaniment to the list.
                accompaniment = new TtmlAccompaniment(AccompanimentType.Translation);
                break;
            case "transliteration":
                accompaniment = new TtmlAccompaniment(AccompanimentType.Transliteration);
                break;
            case "text":
                String key = attribute(parser, "for");
                // A text element with no for key, or outside any accompaniment, starts no pending
                // text, so its spans and text are dropped.
                if (accompaniment != null && key != null) {
                    accompaniment.beginPendingText(key);
                }
                break;
            case "p":
                inLine = true;
                // A missing begin or end becomes 0. The agent lookup gives null for an id that was
                // never declared.
                lineStart = parseTime(attribute(parser, "begin"));
                lineEnd = parseTime(attribute(parser, "end"));
                String agentId = attribute(parser, "agent");
                lineAgent = agentId == null ? null : agents.get(agentId);
                lineKey = attribute(parser, "key");
                break;
            case "span":
                startSpan(parser);
                break;
            default:
                break;
        }
    }

    private void startSpan(XmlPullParser parser) {
        // Background spans keep their parsed times but never count as timed (see OpenSpan.timed),
        // so their own text reaches only the background buffer.
        boolean background = BACKGROUND_ROLE.equals(attribute(parser, "role"));
        String begin = attribute(parser, "begin");
        // A missing begin is stored as -1 so that the span is untimed, while a missing end parses
        // to 0. Example: begin "1.2s" and end "1.5s" give 1200 and 1500.
        OpenSpan span = new OpenSpan(background, begin == null ? -1 : parseTime(begin), parseTime(attribute(parser, "end")));
        openSpans.push(span);
        // Outside a line, a background span sets the pending text's flag, and a timed span opens a
        // new TtmlSpan slot, but only while a text element is pending.
        if (!inLine && accompaniment != null) {
            if (background) {
                accompaniment.setPendingFlag(true);
            } else if (span.timed() && accompaniment.hasPending()) {
                // The slot list is created the first time a timed span appears in the pending
                // text.
                if (accompaniment.pending.spans == null) {
                    accompaniment.pending.spans = new ArrayList();
                }
                // A span stays open after its end tag so that a following space can join it; the next span closes it.
                TtmlSpan previous = lastAccompanimentSpan();
                if (previous != null) {
                    previous.finished = true;
                }
                accompaniment.pending.spans.add(new TtmlSpan(span.startMs, span.endMs));
            }
        }
    }

    private void endTag(String name) {
        switch (name) {
            case "span":
                // The stack is pushed and polled at its head, so this pops the innermost span; a
                // stray end tag on an empty stack gives null and is skipped.
                OpenSpan span = openSpans.poll();
                if (span == null) {
                    break;
                }
                // Empty timed spans give no syllable. The background flag is read after the pop,
                // so it comes from the enclosing spans only; a timed span inside an x-bg span
                // becomes a background syllable.
                if (inLine && span.timed() && span.text.length() > 0) {
                    syllables.add(new Syllable(span.text.toString(), span.startMs, span.endMs, inBackground()));
                }
                // The flag is set by a background span's start tag and cleared by its end tag.
                if (!inLine && accompaniment != null && span.background) {
                    accompaniment.setPendingFlag(false);
                }
                break;
            case "p":
                // endLine ignores a p end tag when no line is open.
                endLine();
                break;
            case "text":
                if (accompaniment != null) {
                    accompaniment.commitPending();
                }
                break;
            case "translation":
            case "transliteration":
                if (accompaniment != null) {
                    // An accompaniment is listed only when its end tag arrives; one left open at
                    // the end of the document is not in accompaniments.
                    accompaniment.closed = true;
                    accompaniments.add(accompaniment);
                    accompaniment = null;
                }
                break;
            default:
                break;
        }
    }

    private void text(String text) {
        if (inLine) {
            rawText.append(text);
            (inBackground() ? backgroundText : mainText).append(text);
            // Only the innermost open span gets the text, so an outer timed span does not collect
            // the text of the spans nested in it.
            OpenSpan span = openSpans.peek();
            if (span != null && span.timed()) {
                span.text.append(text);
            } else if (!syllables.isEmpty() && text.length() > 0 && Character.isWhitespace(text.charAt(text.length() - 1))) {
                // Space between two timed spans ends a word: keep it on the syllable before.
                int last = syllables.size() - 1;
                Syllable syllable = syllables.get(last);
                // At most one space is added, however much whitespace follows, and the whitespace
                // can be a line break between tags. Example: <span>Hel</span><span>lo</span>
                // <span>world</span> gives the syllables "Hel", "lo " and "world".
                if (!syllable.text.endsWith(" ")) {
                    syllables.set(last, new Syllable(syllable.text + " ", syllable.startMs, syllable.endMs, syllable.isBackground));
                }
            }
        } else if (accompaniment != null && accompaniment.hasPending()) {
            // Layout whitespace between the tags of a text belongs to no slot; after a span's text it is a word gap.
            TtmlSpan last = lastAccompanimentSpan();
            // Reads as (last slot still open) or (chunk has visible text). A blank chunk before
            // the first span is dropped, while blank text after a span, before the next span
            // finishes it, is kept as a word gap.
            if (last != null && !last.finished || text.trim().length() > 0) {
                accompaniment.appendPendingText(text);
            }
        }
    }

    private void endLine() {
        if (!inLine) {
            return;
        }
        // A background that is empty after normalizing is stored as null, so lines without
        // background vocals have no background text.
        String background = TextNormalizer.normalize(backgroundText.toString());
        TextContent content = new TextContent(TextNormalizer.normalize(mainText.toString()),
                background.isEmpty() ? null : background, TextNormalizer.normalize(rawText.toString()), new ArrayList<>(syllables));
        lines.add(new TimedLine(lineStart, lineEnd, content, lineAgent, lineKey));
        inLine = false;
        mainText.setLength(0);
        backgroundText.setLength(0);
        rawText.setLength(0);
        syllables.clear();
        // Spans still open at the end of the line are dropped, so the next line starts with an
        // empty stack.
        openSpans.clear();
    }

    private TtmlSpan lastAccompanimentSpan() {
        // Null when there is no pending text or it has no timed span yet.
        List spans = accompaniment.pending == null ? null : accompaniment.pending.spans;
        return spans == null || spans.isEmpty() ? null : (TtmlSpan) spans.get(spans.size() - 1);
    }

    private boolean inBackground() {
        // Checks the whole stack, not just its top, so text nested at any depth under a background
        // span counts as background.
        for (OpenSpan span : openSpans) {
            if (span.background) {
                return true;
            }
        }
        return false;
    }

    private static String localName(String name) {
        // Everything up to the first colon is removed; indexOf gives -1 for a name without a
        // colon, so that name is returned whole. Example: "ttm:agent" becomes "agent".
        return name.substring(name.indexOf(':') + 1);
    }

    /**
     * The value of an attribute whatever its prefix (begin, ttm:agent, xml:id, itunes:key).
     */
    private static String attribute(XmlPullParser parser, String localName) {
        // When two attributes share a local name under different prefixes, the first in the tag is
        // taken.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (localName.equals(localName(parser.getAttributeName(i)))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * A TTML time in milliseconds: a clock value ("1:02.5", "00:01:02.500") or an offset with a unit
     * ("62.5s", "62500ms", "1m"). A missing time is 0.
     */
    static long parseTime(String time) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        String value = time.trim();
        // ms is checked before the one-letter units because "62500ms" also ends in s. Example:
        // "62500ms" gives 62500.
        if (value.endsWith("ms")) {
            return Math.round(Double.parseDouble(value.substring(0, value.length() - 2)));
        }
        char unit = value.charAt(value.length() - 1);
        if (unit == 'h' || unit == 'm' || unit == 's') {
            double amount = Double.parseDouble(value.substring(0, value.length() - 1));
            // Example: "1m" gives 60000 and "62.5s" gives 62500; a text that is not a number
            // throws NumberFormatException, which leaves the constructor.
            return Math.round(amount * (unit == 'h' ? 3_600_000 : unit == 'm' ? 60_000 : 1000));
        }
        double seconds = 0;
        // Clock parts are read left to right in base 60. Example: "00:01:02.500" gives 0, then
        // 0*60+1 = 1, then 1*60+2.5 = 62.5 s, which is 62500 ms; "1:02.5" gives the same.
        for (String part : value.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return Math.round(seconds * 1000);
    }

    /**
     * One entry of the span stack, with its role, its times and the text read directly inside it.
     */
    private static final class OpenSpan {
        final boolean background;
        final long startMs;
        final long endMs;
        final StringBuilder text = new StringBuilder();

        OpenSpan(boolean background, long startMs, long endMs) {
            this.background = background;
            this.startMs = startMs;
            this.endMs = endMs;
        }

        boolean timed() {
            // A begin of -1 marks a missing begin; background spans are never timed, even when
            // they carry a begin.
            return startMs >= 0 && !background;
        }
    }
}
