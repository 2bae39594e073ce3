/*
 * Reads a lyrics file into its timed lines by handing the content to the parser for the file's
 * format. One case goes to LrcParser.parse, and the other builds a TtmlParser, which has read the
 * whole document once its constructor returns, and takes its lines.
 */
package com.velmelio.booming.data.local.lyrics;

import com.velmelio.booming.data.local.lyrics.ttml.TtmlParser;
import com.velmelio.booming.data.model.lyrics.LyricsFile;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;

import unnamed.LyricsSwitchMaps;

/**
 * Reads a lyrics file into timed lines with the parser of its format.
 */
public final class LyricsParser {
    private LyricsParser() {
    }

    public static List<TimedLine> parse(LyricsFile file) throws IOException, XmlPullParserException {
        // The case is looked up through a table indexed by the format's ordinal, so a null format
        // throws before any parsing, and a format the table maps to neither case reaches default
        // and throws.
        switch (LyricsSwitchMaps.$SwitchMap$com$velmelio$booming$data$model$lyrics$LyricsFile$Format[file.format.ordinal()]) {
            case 1:
                return LrcParser.parse(file.content);
            case 2:
                return new TtmlParser(file.content).lines;
            default:
                throw new IllegalArgumentException("Unknown lyrics format " + file.format);
        }
    }
}
