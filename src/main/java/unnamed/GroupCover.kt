package unnamed

/** A genre's (type 1) or release year's (type 2) cover key, as MediaMapper builds it. */
data class GroupCover(val id: Long, val type: Int, val songCount: Int)
