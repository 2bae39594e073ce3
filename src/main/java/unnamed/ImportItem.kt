package unnamed

import com.velmelio.booming.data.model.Song

/** A playlist the import dialog offers: its name and its songs, in order. */
class ImportItem(@JvmField val name: String, @JvmField val songs: ArrayList<Song>)
