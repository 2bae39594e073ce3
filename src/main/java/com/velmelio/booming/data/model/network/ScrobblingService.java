/*
 * Enumerates the two scrobbling services, Lastfm and ListenBrainz, and exposes a list of entries
 * built once from values().
 */
package com.velmelio.booming.data.model.network;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ScrobblingService {
    Lastfm,
    ListenBrainz;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
