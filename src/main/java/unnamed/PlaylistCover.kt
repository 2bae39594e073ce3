package unnamed

import com.velmelio.booming.data.local.room.PlaylistEntity
import com.velmelio.booming.data.local.room.SongEntity

/** A playlist's cover key, as MediaMapper builds it. */
data class PlaylistCover(val playlist: PlaylistEntity, val songs: List<SongEntity>)
