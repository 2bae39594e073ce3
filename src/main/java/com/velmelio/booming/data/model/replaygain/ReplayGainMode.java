/*
 * Lists three ReplayGain modes, keeps an entries list built once from values(), and reports
 * whether a mode applies gain.
 */
package com.velmelio.booming.data.model.replaygain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ReplayGainMode {
    Album,
    Track,
    Off;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * True for Album and Track, and false only for Off.
     */
    public final boolean isOn() {
        return this == Album || this == Track;
    }
}
