/*
 * Turns the music library into a browsable tree of media items for a media3 session, and turns
 * playback and voice-search requests back into songs. Browse ids are colon-joined paths: a
 * category such as ALBUMS, then an item id (or an artist name under ALBUM_ARTISTS), then a song
 * id. getChildren and getPlayableMediaItems build these ids, and tryToResolveComplexMediaItems
 * splits them apart again. getPlayableSongs is the shared lookup from a category and optional item
 * id to songs, used for browsing, id lists and resolving. Songs and collections come from the
 * injected repository; the class keeps no state of its own.
 */
package com.velmelio.booming.playback.library

import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import com.velmelio.booming.R
import com.velmelio.booming.core.model.CategoryInfo.Category
import com.velmelio.booming.data.local.room.PlaylistWithSongs
import com.velmelio.booming.data.model.Genre
import com.velmelio.booming.data.model.Song
import com.velmelio.booming.data.model.search.SearchQuery
import unnamed.Album
import unnamed.AppPreferences
import unnamed.Artist
import unnamed.ItemDescriptions
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import unnamed.MusicRepository
import androidx.media3.common.MediaItem.RequestMetadata
import unnamed.artworkUri
import unnamed.buildMediaItem
import unnamed.getPluralStringOrDefault
import unnamed.toMediaItem
import unnamed.toSongs

/**
 * The repository is the single source of songs, albums, artists, genres, playlists and search
 * results for every method here.
 */
class LibraryProvider(private val repository: MusicRepository) {

    /**
     * Builds the top level of the browse tree, following the category order and visibility stored
     * in AppPreferences.
     */
    suspend fun getRootChildren(context: Context): List<MediaItem> {
        val resources = context.resources
        val mediaItems = mutableListOf<MediaItem>()
        // Hidden categories are skipped, so the root can hold anything from only the top tracks
        // entry up to one entry per mapped category plus top tracks.
        for (category in AppPreferences.categories()) {
            if (category.visible) {
                // The first argument of buildMediaItem is the media type code
                val mediaItem: MediaItem = when (category.category) {
                    Category.Songs -> buildMediaItem(
                        20,
                        "SONGS",
                        resources.getString(category.category.titleRes)
                    )

                    Category.Albums -> buildMediaItem(
                        21,
                        "ALBUMS",
                        resources.getString(category.category.titleRes)
                    )

                    // The Artists category has two browse ids under one title; the preference
                    // decides which one the root exposes, and so which getChildren branch is used:
                    // ALBUM_ARTISTS uses names as ids, ARTISTS uses numeric ids.
                    Category.Artists -> if (AppPreferences.albumArtistsOnly()) {
                        buildMediaItem(
                            22,
                            "ALBUM_ARTISTS",
                            resources.getString(category.category.titleRes)
                        )
                    } else {
                        buildMediaItem(
                            22,
                            "ARTISTS",
                            resources.getString(category.category.titleRes)
                        )
                    }

                    Category.Genres -> buildMediaItem(
                        23,
                        "GENRES",
                        resources.getString(category.category.titleRes)
                    )

                    Category.Playlists -> buildMediaItem(
                        24,
                        "PLAYLISTS",
                        resources.getString(category.category.titleRes)
                    )

                    else -> MediaItem.EMPTY
                }
                // Categories with no browse branch map to EMPTY and are dropped here rather than
                // shown as blank entries.
                if (mediaItem != MediaItem.EMPTY) {
                    mediaItems.add(mediaItem)
                }
            }
        }
        // Top tracks is appended last whether or not any category is visible, and its subtitle is
        // built from the current top tracks list.
        val topTracksTitle = resources.getString(R.string.top_tracks_label)
        val topTracks = repository.topTracks()
        mediaItems.add(
            buildMediaItem(
                20,
                "TOP_TRACKS",
                topTracksTitle,
                ItemDescriptions.describeSongs(context, topTracks)
            )
        )
        return mediaItems
    }

    /**
     * Returns the children of a browse node. A parentId with a colon is a collection such as
     * "ALBUMS:5" and yields its songs; a plain category id yields one browsable entry per
     * collection; ROOT yields the root list; any other plain id is treated as a song list such as
     * FAVORITES.
     */
    suspend fun getChildren(context: Context, parentId: String): List<MediaItem> {
        if (parentId.split(":").size > 1) {
            val splitId = parentId.split(":")
            if (splitId.size < 2) {
                return listOf(MediaItem.EMPTY)
            }
            // Only the first two segments are used, so "ALBUMS:5" becomes parent ALBUMS and child
            // 5.
            val parentMediaId = splitId[0]
            val childMediaId = splitId[1]
            return getPlayableMediaItems(parentMediaId, childMediaId)
        }
        val mediaItems = mutableListOf<MediaItem>()
        when (parentId) {
            "ALBUMS" -> {
                val albums = repository.albums()
                albums.forEach { album ->
                    mediaItems.add(
                        buildMediaItem(
                            10,
                            "$parentId:${album.id}",
                            album.name,
                            ItemDescriptions.describeAlbum(album),
                            artworkUri("album", album.id.toString(), null)
                        )
                    )
                }
            }
            "ALBUM_ARTISTS" -> {
                val artists = repository.albumArtists()
                artists.forEach { artist ->
                    mediaItems.add(
                        buildMediaItem(
                            11,
                            "$parentId:${artist.name}",
                            artist.name,
                            ItemDescriptions.describeArtist(artist, context),
                            artworkUri("album_artist", artist.name, null)
                        )
                    )
                }
            }
            "ARTISTS" -> {
                val artists = repository.artists()
                artists.forEach { artist ->
                    mediaItems.add(
                        buildMediaItem(
                            11,
                            "$parentId:${artist.id}",
                            artist.name,
                            ItemDescriptions.describeArtist(artist, context),
                            artworkUri("artist", artist.id.toString(), null)
                        )
                    )
                }
            }
            "GENRES" -> {
                val genres = repository.genres()
                genres.forEach { genre ->
                    mediaItems.add(
                        buildMediaItem(
                            12,
                            "$parentId:${genre.id}",
                            genre.name,
                            context.getPluralStringOrDefault(R.plurals.x_songs, genre.songCount),
                            artworkUri("genre", genre.id.toString(), null)
                        )
                    )
                }
            }
            "PLAYLISTS" -> {
                // The boolean argument is passed straight to the repository; each result pairs a
                // playlist with its songs, so the subtitle count is the size of that list.
                val playlists = repository.playlists(true)
                playlists.forEach { playlist ->
                    mediaItems.add(
                        buildMediaItem(
                            13,
                            "$parentId:${playlist.playlist.id}",
                            playlist.playlist.name,
                            context.getPluralStringOrDefault(R.plurals.x_songs, playlist.songs.size),
                            artworkUri("playlist", playlist.playlist.id.toString(), null)
                        )
                    )
                }
            }
            "ROOT" -> {
                return getRootChildren(context)
            }
            else -> {
                // Unknown ids fall through to the childless song lists, which return an empty list
                // for anything they do not recognise.
                return getPlayableMediaItems(parentId, null)
            }
        }
        return mediaItems
    }

    /**
     * Only a bare numeric song id resolves here. A path id such as "SONGS:42" fails toLongOrNull
     * and returns EMPTY, as does an id whose song lookup returns Song.emptySong.
     */
    suspend fun getItem(mediaId: String): MediaItem {
        val songId = mediaId.toLongOrNull() ?: return MediaItem.EMPTY
        val song = repository.song(songId)
        if (song != Song.emptySong) {
            return song.toMediaItem()
        }
        return MediaItem.EMPTY
    }

    /**
     * Maps the songs of a node to playable items whose ids append the song id to the parent path.
     * For example, parent ALBUMS with child 5 gives "ALBUMS:5:42", and parent FAVORITES with no
     * child gives "FAVORITES:42". Placeholder empty songs are dropped.
     */
    suspend fun getPlayableMediaItems(parentMediaId: String, childMediaId: String?): List<MediaItem> {
        return getPlayableSongs(parentMediaId, childMediaId).mapNotNull { song ->
            (if (song != Song.emptySong) song else null)?.let {
                val parentId = if (childMediaId.isNullOrEmpty()) {
                    parentMediaId
                } else {
                    "$parentMediaId:$childMediaId"
                }
                it.toMediaItem("$parentId:${it.id}")
            }
        }
    }

    /**
     * HISTORY and TOP_TRACKS ask the repository for ids with sizeHint as the limit. Other ids load
     * the full song list and keep the first sizeHint ids; a path id such as "ALBUMS:5" matches
     * nothing there and gives an empty list.
     */
    suspend fun getPlayableSongIds(parentMediaId: String, sizeHint: Int): List<Long> {
        return if (parentMediaId == "HISTORY") {
            repository.historyIds(sizeHint)
        } else if (parentMediaId == "TOP_TRACKS") {
            repository.topTrackIds(sizeHint)
        } else {
            getPlayableSongs(parentMediaId, null).asSequence().take(sizeHint).map { it.id }.toList()
        }
    }

    /**
     * Central lookup from a node to its songs. With no child id, only the five fixed list ids
     * return songs. With a numeric child id, the parent selects the collection type. With a
     * non-numeric child id, only ALBUM_ARTISTS is accepted, as a name lookup.
     */
    suspend fun getPlayableSongs(parentMediaId: String, childMediaId: String?): List<Song> {
        if (childMediaId == null) {
            return when (parentMediaId) {
                "SONGS" -> repository.songs()
                "FAVORITES" -> repository.favorites()
                "HISTORY" -> repository.history()
                "LAST_ADDED" -> repository.recentSongs()
                "TOP_TRACKS" -> repository.topTracks()
                else -> emptyList()
            }
        }
        val itemId = childMediaId.toLongOrNull()
        if (itemId == null) {
            if (parentMediaId == "ALBUM_ARTISTS") {
                return repository.albumArtistByName(childMediaId).songs
            }
            return emptyList()
        }
        return when (parentMediaId) {
            "ALBUMS" -> repository.album(itemId).songs
            "ARTISTS" -> repository.artistById(itemId).songs
            "PLAYLISTS" -> repository.playlistWithSongs(itemId).songs.toSongs()
            "GENRES" -> repository.genreSongs(itemId)
            else -> emptyList()
        }
    }

    /**
     * Pages through song search results. Page positionId starts at positionId times the page size,
     * so positionId 2 with maxResults 50 skips 100 songs and returns the next 50. Requests above
     * 200 are capped at 200.
     */
    suspend fun getSearchResult(query: String, positionId: Int, maxResults: Int): List<MediaItem> {
        val searchResult = repository.searchSongs(query)
        val fixedMaxResults = if (maxResults > 200) 200 else maxResults
        return if (searchResult.isEmpty()) {
            emptyList()
        } else {
            searchResult.asSequence()
                .drop(positionId * fixedMaxResults)
                .take(fixedMaxResults)
                .map { song -> song.toMediaItem() }
                .toList()
        }
    }

    /**
     * Interprets a media3 search request using the standard MediaStore focus extras. Each focused
     * search prefers the specific name in the extras, falls back to the raw query, uses the songs
     * of the first match of the right type, and otherwise falls back to a plain song search. A
     * request with no query returns no songs.
     */
    suspend fun searchWithRequestMetadata(requestMetadata: RequestMetadata): List<Song> {
        val query = requestMetadata.searchQuery ?: return emptyList()
        // With no extras, every getString below returns null, so the focus matches nothing and the
        // request ends in the title search of the last branch.
        val extras = requestMetadata.extras ?: Bundle.EMPTY

        val focus = extras.getString(MediaStore.EXTRA_MEDIA_FOCUS)
        return when (focus) {
            MediaStore.Audio.Artists.ENTRY_CONTENT_TYPE -> {
                val artistName = extras.getString(MediaStore.EXTRA_MEDIA_ARTIST) ?: query
                val results = repository.search(SearchQuery(SearchQuery.FilterMode.Artists, artistName))
                results.filterIsInstance<Artist>().firstOrNull()?.songs
                    ?: repository.searchSongs(query)
            }
            MediaStore.Audio.Albums.ENTRY_CONTENT_TYPE -> {
                val albumName = extras.getString(MediaStore.EXTRA_MEDIA_ALBUM) ?: query
                val results = repository.search(SearchQuery(SearchQuery.FilterMode.Albums, albumName))
                results.filterIsInstance<Album>().firstOrNull()?.songs
                    ?: repository.searchSongs(query)
            }
            MediaStore.Audio.Media.ENTRY_CONTENT_TYPE -> {
                val title = extras.getString(MediaStore.EXTRA_MEDIA_TITLE)
                val artist = extras.getString(MediaStore.EXTRA_MEDIA_ARTIST)

                // Matching by artist needs both a title and an artist; if either is missing, only
                // the raw query is used as a title.
                if (title.isNullOrEmpty() || artist.isNullOrEmpty()) {
                    // Not enough information, search only for the song title
                    repository.songsByTitle(query)
                } else {
                    // Attempt to find the song using both the name and the artist
                    val exactMatches = repository.songsByTitle(title).filter {
                        // Artist matching is a case-insensitive substring test against the song
                        // artist or, when present, the album artist, so "beat" would also match
                        // "The Beatles".
                        it.artistName.contains(artist, ignoreCase = true) ||
                                (it.albumArtistName != null && it.albumArtistName.contains(artist, ignoreCase = true))
                    }
                    if (exactMatches.isNotEmpty()) {
                        exactMatches
                    } else {
                        // When the title finds nothing by that artist, the title and artist are
                        // joined into one title search as a looser second attempt.
                        repository.songsByTitle("$title $artist")
                    }
                }
            }
            MediaStore.Audio.Playlists.ENTRY_CONTENT_TYPE -> {
                val playlistName = extras.getString(MediaStore.EXTRA_MEDIA_PLAYLIST) ?: query
                val results = repository.search(SearchQuery(SearchQuery.FilterMode.Playlists, playlistName))
                results.filterIsInstance<PlaylistWithSongs>().firstOrNull()?.songs?.toSongs()
                    ?: repository.searchSongs(query)
            }
            MediaStore.Audio.Genres.ENTRY_CONTENT_TYPE -> {
                val genreName = extras.getString(MediaStore.EXTRA_MEDIA_GENRE) ?: query
                val results = repository.search(SearchQuery(SearchQuery.FilterMode.Genres, genreName))
                val genre = results.filterIsInstance<Genre>().firstOrNull()
                genre?.let { repository.genreSongs(it.id) }
                    ?: repository.searchSongs(query)
            }
            else -> {
                // Fallback: no known focus, search by title using the query
                repository.songsByTitle(query)
            }
        }
    }

    /**
     * Prepares requested items for playback. Items that already carry a local configuration are
     * kept as they are. The rest go to the repository: the first part of its result is a list of
     * songs, and each item in the second part is expanded through its childless song list. The
     * result lists the ready items first, then the resolved songs, then the expanded lists. Any
     * exception is logged and gives an empty list.
     */
    suspend fun resolveMediaItems(mediaItems: List<MediaItem>): List<MediaItem> {
        return try {
            val resolvedGroupedItems = mutableListOf<MediaItem>()
            for (item in mediaItems) {
                if (item.localConfiguration != null) {
                    resolvedGroupedItems.add(item)
                }
            }

            if (resolvedGroupedItems.size == mediaItems.size) {
                return resolvedGroupedItems
            }

            // Removal compares items by equality, so every copy of an already playable item is
            // left out of the repository call.
            val remainingItems = mediaItems.minus(resolvedGroupedItems.toSet())
            val resolve = repository.resolve(remainingItems, false)

            resolvedGroupedItems.addAll(resolve.first.toMediaItems())
            if (resolve.second.isEmpty()) {
                return resolvedGroupedItems
            }
            resolve.second.forEach { item ->
                val songs = getPlayableSongs(item.mediaId, null)
                if (songs.isNotEmpty()) {
                    resolvedGroupedItems.addAll(songs.toMediaItems())
                }
            }

            resolvedGroupedItems
        } catch (e: Exception) {
            Log.e("LibraryProvider", "Could not resolve media items", e)
            emptyList()
        }
    }

    /**
     * Handles a request made of a single item, either a search or a path id pointing at one song
     * inside a collection, and returns the whole collection with that song as the start index. It
     * returns null when there is not exactly one item (single throws and the exception is caught),
     * when an id segment cannot be parsed, when the prefix is unknown, or when the song is not in
     * the collection.
     */
    suspend fun tryToResolveComplexMediaItems(
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ): MediaItemsWithStartPosition? {
        try {
            val mediaItem = mediaItems.single()
            val mediaId = mediaItem.mediaId
            val requestMetadata = mediaItem.requestMetadata
            // An empty mediaId marks a search request. A blank query plays the whole library,
            // while a null query goes to searchWithRequestMetadata, which returns nothing, so the
            // method returns null. Only this branch uses the caller's startIndex and
            // startPositionMs.
            if (mediaId.isEmpty()) {
                val query = requestMetadata.searchQuery
                val songs = if (query?.trim()?.isEmpty() == true) {
                    repository.songs()
                } else {
                    searchWithRequestMetadata(requestMetadata)
                }
                if (songs.isNotEmpty()) {
                    return MediaItemsWithStartPosition(songs.toMediaItems(), startIndex, startPositionMs)
                }
                return null
            }
            // Segment positions follow the ids built by getPlayableMediaItems: two-part lists such
            // as "SONGS:42" carry the song id second, and collections such as "ALBUMS:5:42" carry
            // the collection id second and the song id third.
            val mediaIdParts = mediaId.split(":")
            when (mediaIdParts.firstOrNull()) {
                "TOP_TRACKS" -> {
                    val childMediaId = mediaIdParts.getOrNull(1)?.toLongOrNull() ?: return null
                    return mediaItemsStartingAt(childMediaId, repository.topTracks())
                }
                "ARTISTS" -> {
                    val childMediaId = mediaIdParts.getOrNull(2)?.toLongOrNull() ?: return null
                    val artistId = mediaIdParts.getOrNull(1)?.toLongOrNull() ?: return null
                    return mediaItemsStartingAt(childMediaId, repository.artistById(artistId).songs)
                }
                "SONGS" -> {
                    val childMediaId = mediaIdParts.getOrNull(1)?.toLongOrNull() ?: return null
                    return mediaItemsStartingAt(childMediaId, repository.songs())
                }
                "PLAYLISTS" -> {
                    val childMediaId = mediaIdParts.getOrNull(2)?.toLongOrNull() ?: return null
                    val playlistId = mediaIdParts.getOrNull(1)?.toLongOrNull() ?: return null
                    return mediaItemsStartingAt(
                        childMediaId,
                        repository.playlistWithSongs(playlistId).songs.toSongs()
                    )
                }
                "FAVORITES" -> {
                    val childMediaId = mediaIdParts.getOrNull(1)?.toLongOrNull() ?: return null
                    return mediaItemsStartingAt(childMediaId, repository.favorites())
                }
                "HISTORY" -> {
                    val childMediaId = mediaIdParts.getOrNull(1)?.toLongOrNull() ?: return null
                    return mediaItemsStartingAt(childMediaId, repository.history())
                }
                "ALBUMS" -> {
                    val albumId = mediaIdParts.getOrNull(1)?.toLongOrNull() ?: return null
                    val childMediaId = mediaIdParts.getOrNull(2)?.toLongOrNull() ?: return null
                    return mediaItemsStartingAt(childMediaId, repository.album(albumId).songs)
                }
                "ALBUM_ARTISTS" -> {
                    val childMediaId = mediaIdParts.getOrNull(2)?.toLongOrNull() ?: return null
                    // Album artists are identified by name here, matching the ids built in
                    // getChildren, so this segment is not converted to a number.
                    val artistName = mediaIdParts.getOrNull(1) ?: return null
                    return mediaItemsStartingAt(childMediaId, repository.albumArtistByName(artistName).songs)
                }
                "GENRES" -> {
                    val childMediaId = mediaIdParts.getOrNull(2)?.toLongOrNull() ?: return null
                    val genreId = mediaIdParts.getOrNull(1)?.toLongOrNull() ?: return null
                    return mediaItemsStartingAt(childMediaId, repository.genreSongs(genreId))
                }
            }
            return null
        } catch (e: Exception) {
            Log.e("LibraryProvider", "Could not resolve media items", e)
            return null
        }
    }

    companion object {
        /**
         * Uses the song's default media id, unlike mediaItemsStartingAt, which sets the id
         * explicitly.
         */
        fun List<Song>.toMediaItems(): List<MediaItem> = this.map { song -> song.toMediaItem() }

        /**
         * Converts the whole list to items with bare song ids and points the start index at the
         * song whose id matches. If that id appears more than once, the last match wins. If it
         * never appears, the result is null, so callers can tell that the requested song was not
         * found.
         */
        fun mediaItemsStartingAt(childMediaId: Long, songs: List<Song>): MediaItemsWithStartPosition? {
            var startIndex = -1
            val mediaItems = mutableListOf<MediaItem>()
            for ((index, song) in songs.withIndex()) {
                if (song.id == childMediaId) {
                    startIndex = index
                }
                mediaItems.add(song.toMediaItem(song.id.toString()))
            }
            if (startIndex == -1) {
                return null
            }
            // Start position is left unset
            return MediaItemsWithStartPosition(mediaItems, startIndex, -9223372036854775807L)
        }
    }
}
