package unnamed

/**
 * What creating the playlist [name] came to: pending while the database is asked, then [created],
 * or not because a playlist of that name exists.
 */
data class PlaylistResult(val name: String, val created: Boolean, val isPending: Boolean)
