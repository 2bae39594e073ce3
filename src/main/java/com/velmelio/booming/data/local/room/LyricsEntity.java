/*
 * Room maps each instance to one row. lyrics and provider may be null, and the constructor's
 * argument order matches LyricsDaoImpl's positional reads.
 */
package com.velmelio.booming.data.local.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Lyrics saved for one song id, with the provider they came from.
 */
@Entity
public final class LyricsEntity {
    @PrimaryKey
    public final long id;
    public final String lyrics;
    public final String provider;
    /**
     * The column name is_instrumental must match the text in the DAO's SQL.
     */
    @ColumnInfo(name = "is_instrumental")
    public final boolean isInstrumental;

    public LyricsEntity(long id, String lyrics, String provider, boolean isInstrumental) {
        this.id = id;
        this.lyrics = lyrics;
        this.provider = provider;
        this.isInstrumental = isInstrumental;
    }
}
