/*
 * Turns LRC text into TimedLine objects timed in milliseconds. parse collects one start per time
 * tag, together with the index of its text, and remembers the offset tag. It then sorts the
 * starts, takes each line's end from the next start and applies the offset to both only at the
 * end. toMillis turns a tag's captured groups into milliseconds.
 */
package com.velmelio.booming.data.local.lyrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.TextContent;

/**
 * Reads line-synced lyrics in the LRC format: "[mm:ss.xx]text", several time tags may share one text,
 * and "[offset:+/-ms]" shifts every line. Other tags ([ar:], [ti:], ...) and untimed lines are skipped.
 */
public final class LrcParser {
    /**
     * Minutes may have any number of digits and seconds one or two, with no limit of 59; the
     * fraction has up to three digits after a dot or colon, so [00:75] reads as 75 000 ms.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private static final Pattern OFFSET_TAG = Pattern.compile("^\\s*\\[offset:\\s*([+-]?\\d+)\\s*]", Pattern.CASE_INSENSITIVE);

    private LrcParser() {
    }

    /**
     * The timed lines in time order. A line ends where the next begins; the last never ends.
     */
    public static List<TimedLine> parse(String lrc) {
        List<long[]> starts = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        // Applied only after every line has been read, so the last offset tag wins and it also
        // shifts the lines above it.
        long offsetMs = 0;
        for (String line : lrc.split("\\r?\\n|\\r")) {
            Matcher offset = OFFSET_TAG.matcher(line);
            if (offset.find()) {
                offsetMs = Long.parseLong(offset.group(1).replace("+", ""));
                continue;
            }
            Matcher tag = TIME_TAG.matcher(line);
            // A line that begins with whitespace has no tag at index 0, so its tags are ignored
            // and the line is skipped.
            int textStart = 0;
            List<Long> lineStarts = new ArrayList<>();
            // Time tags count only at the start of the line, one after another.
            while (tag.find(textStart) && tag.start() == textStart) {
                lineStarts.add(toMillis(tag.group(1), tag.group(2), tag.group(3)));
                textStart = tag.end();
            }
            // A tag with no text still yields a line, an empty one that ends the line before it.
            String text = line.substring(textStart).trim();
            for (Long start : lineStarts) {
                starts.add(new long[]{start, texts.size()});
                texts.add(text);
            }
        }
        // Repeated lines were listed once with several tags, so order by time; equal times keep file order.
        Collections.sort(starts, (first, second) -> first[0] != second[0] ? Long.compare(first[0], second[0]) : Long.compare(first[1], second[1]));
        List<TimedLine> lines = new ArrayList<>(starts.size());
        // With "[00:10][00:50]Chorus" then "[00:20]Verse", the sorted starts are 10 000, 20 000
        // and 50 000: Chorus runs 10 000 to 20 000, Verse runs 20 000 to 50 000, and the second
        // Chorus never ends.
        for (int i = 0; i < starts.size(); i++) {
            // A positive offset makes the lyrics come sooner.
            long start = Math.max(0, starts.get(i)[0] - offsetMs);
            long end = i + 1 < starts.size() ? Math.max(0, starts.get(i + 1)[0] - offsetMs) : Long.MAX_VALUE;
            String text = texts.get((int) starts.get(i)[1]);
            lines.add(new TimedLine(start, end, new TextContent(text, null, text, Collections.emptyList()), null, null));
        }
        return lines;
    }

    private static long toMillis(String minutes, String seconds, String fraction) {
        // For example, [01:02.3] gives (60 + 2) × 1000 + 300 = 62 300 ms.
        long millis = 0;
        if (fraction != null) {
            // ".5" is half a second, ".05" and ".050" are fifty milliseconds.
            millis = Long.parseLong(fraction);
            for (int digits = fraction.length(); digits < 3; digits++) {
                millis *= 10;
            }
        }
        return (Long.parseLong(minutes) * 60 + Long.parseLong(seconds)) * 1000 + millis;
    }
}
