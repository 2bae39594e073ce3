/*
 * Models sort menu entries as a closed hierarchy: each KeySortItem singleton carries exactly one
 * SortKey and DescendingItem carries none, so a when over SortItem has two cases. Only ten of
 * SortKey's twelve values have an entry here; AlbumCount and Size have none.
 */
package com.velmelio.booming.core.model.sort

/**
 * One entry of a sort menu: either a key to order by or the descending toggle.
 */
sealed class SortItem

/** The descending toggle, offered last in every preset. */
object DescendingItem : SortItem()

/** A menu entry that selects its key. */
sealed class KeySortItem(val key: SortKey) : SortItem() {
    object Name : KeySortItem(SortKey.Name)
    object Artist : KeySortItem(SortKey.Artist)
    object Album : KeySortItem(SortKey.Album)
    object Duration : KeySortItem(SortKey.Duration)
    object Year : KeySortItem(SortKey.Year)
    object DateAdded : KeySortItem(SortKey.DateAdded)
    object DateModified : KeySortItem(SortKey.DateModified)
    object FileName : KeySortItem(SortKey.FileName)
    object Track : KeySortItem(SortKey.Track)
    object SongCount : KeySortItem(SortKey.SongCount)
}
