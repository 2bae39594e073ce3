/*
 * Room maps each instance to one row; path is the primary key, so one path carries a single type.
 */
package com.velmelio.booming.data.local.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A folder path that the library scan includes or excludes, told apart by type.
 */
@Entity
public final class InclExclEntity {
    @PrimaryKey
    public final String path;
    public final int type;

    public InclExclEntity(String path, int type) {
        this.path = path;
        this.type = type;
    }
}
