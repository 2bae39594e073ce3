/*
 * Immutable pair of a lyrics text and its Format, with value equality: two files are equal when
 * both format and content match. The constructor calls getClass() on both arguments, so a null
 * format or content throws NullPointerException before any field is set. equals, hashCode and
 * toString are written by hand over just these two fields.
 */
package com.velmelio.booming.data.model.lyrics;

import java.util.Objects;

import unnamed.LyricsSerializerHolder;

/**
 * A synced lyrics text together with the format it is written in.
 */
public final class LyricsFile {
    public static final LyricsSerializerHolder Companion = new LyricsSerializerHolder();

    public final Format format;
    public final String content;

    public LyricsFile(Format format, String content) {
        format.getClass();
        content.getClass();
        this.format = format;
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LyricsFile)) return false;
        LyricsFile that = (LyricsFile) other;
        // Enum constants are single instances, so == compares the formats, while content needs
        // equals.
        return format == that.format && content.equals(that.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(format, content);
    }

    @Override
    public String toString() {
        return "LyricsFile(format=" + format + ", content=" + content + ")";
    }

    /**
     * Line-synced LRC or word-synced TTML.
     */
    public enum Format {
        LRC,
        TTML
    }
}
