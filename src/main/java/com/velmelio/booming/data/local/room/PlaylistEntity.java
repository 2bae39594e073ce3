/*
 * Room row for one playlist: a generated key, a name that is not declared unique, and an optional
 * cover URI and description. PlaylistDaoImpl binds these fields in this order on insert and
 * update, and reads them back by column name.
 */
package com.velmelio.booming.data.local.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One user playlist. An id of 0 lets the database pick a new one on insert.
 */
@Entity
public final class PlaylistEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "playlist_id")
    public final long id;
    @ColumnInfo(name = "playlist_name")
    public final String name;
    @ColumnInfo(name = "custom_cover_uri")
    public final String customCoverUri;
    public final String description;

    public PlaylistEntity(long id, String name, String customCoverUri, String description) {
        this.id = id;
        this.name = name;
        this.customCoverUri = customCoverUri;
        this.description = description;
    }
}
