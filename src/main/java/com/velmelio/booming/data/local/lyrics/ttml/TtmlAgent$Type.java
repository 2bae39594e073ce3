/*
 * Lists the agent kinds a TTML document can give, each paired with the exact string its type
 * attribute carries.
 */
package com.velmelio.booming.data.local.lyrics.ttml;

import java.util.Arrays;
import java.util.List;

/**
 * The kind of a TTML agent (ttm:agent type="..."): who sings a line.
 */
public enum TtmlAgent$Type {
    Person("person"),
    Character("character"),
    Group("group"),
    Organization("organization"),
    Other("other");

    private final String id;

    TtmlAgent$Type(String id) {
        this.id = id;
    }

    /**
     * The value of the type attribute in the document.
     */
    public final String getId() {
        return id;
    }

    /**
     * Builds a new fixed-size list from a fresh values() array on each call, so callers can read
     * or replace entries but not add or remove them.
     */
    public static List<TtmlAgent$Type> getEntries() {
        return Arrays.asList(values());
    }
}
