/*
 * Holds one parsed lyrics line with value equality: two lines are equal, and hash alike, when
 * their times, content, agent and key all match. This lets lists of lines from either parser be
 * compared as a whole.
 */
package com.velmelio.booming.data.local.lyrics;

import java.util.Objects;

import unnamed.TextContent;
import unnamed.TtmlAgent;

/**
 * One line of synced lyrics: when it is sung, its text (with word timing and background vocals where
 * the source has them), who sings it and, for TTML, the key its translations refer to.
 */
public final class TimedLine {
    /**
     * In milliseconds; the TTML parser stores 0 for a missing begin or end.
     */
    public final long startMs;
    public final long endMs;
    public final TextContent content;
    /**
     * Null when the p names no agent, or names one that was not declared before the line.
     */
    public final TtmlAgent agent;
    /**
     * Null when the source gives no key.
     */
    public final String key;

    public TimedLine(long startMs, long endMs, TextContent content, TtmlAgent agent, String key) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.content = content;
        this.agent = agent;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimedLine)) return false;
        TimedLine that = (TimedLine) other;
        // content is compared with equals directly, so it must not be null; agent and key may be
        // null on either side.
        return startMs == that.startMs && endMs == that.endMs && content.equals(that.content)
                && Objects.equals(agent, that.agent) && Objects.equals(key, that.key);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(startMs, endMs, content, agent, key);
    }

    @Override
    public final String toString() {
        return "TimedLine(startMs=" + startMs + ", endMs=" + endMs + ", content=" + content + ", agent=" + agent + ", key=" + key + ")";
    }
}
