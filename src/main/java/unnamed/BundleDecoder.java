/*
 * Turns a stored value back into an object, with the switchingField byte fixed at construction
 * choosing the decoding path. The version value is passed on to nested MediaItem decoding. Mode 0
 * casts its input to Integer and returns the stored version. Mode 1 rebuilds a MediaItemTimeline.
 * Any other value rebuilds a MediaInfoEntry together with its ChunkGroupIndex. Most keys are read
 * with explicit defaults, and absent nested bundles or lists become empty arrays, shared EMPTY
 * instances or nulls, so a partly filled Bundle still decodes.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class BundleDecoder implements Mapper {
    /**
     * Selects the branch in apply: 0, 1, or anything else. Because it is final, one instance
     * decodes only one kind of value.
     */
    public final byte switchingField;
    /**
     * Handed to every MediaItem.b call, both for the timeline's own item and for each chunk
     * group's items, and returned unchanged in mode 0.
     */
    public final int version;

    public BundleDecoder(int i, byte b) {
        this.switchingField = b;
        this.version = i;
    }

    @Override
    public final Object apply(Object obj) {
        MediaInfoEntry mediaInfoEntry;
        ChunkGroupIndex chunkIndex;
        byte b = this.switchingField;
        int i = this.version;
        switch (b) {
            case 0:
                Integer num = (Integer) obj;
                return i;
            case 1:
                MediaItemTimeline mediaItemTimeline = new MediaItemTimeline();
                Bundle bundle = (Bundle) obj;
                int i2 = i;
                // Each field is read with an explicit default, so a Bundle lacking a key yields
                // that default. The media item falls back to MediaItem.g, live settings to null,
                // the PTS offset and period indices to 0, and the placeholder and dynamic flags to
                // false. The arguments are positional, so their order must match
                // MediaItemTimeline.set.
                mediaItemTimeline.set(bundle.getString(MediaItemTimeline.FIELD_UID, MediaItemTimeline.UID_PLACEHOLDER), bundle.getBundle(MediaItemTimeline.FIELD_MEDIA_ITEM) != null ? MediaItem.b(i2, bundle.getBundle(MediaItemTimeline.FIELD_MEDIA_ITEM)) : MediaItem.g, bundle.getLong(MediaItemTimeline.FIELD_DEFAULT_POSITION_US, -9223372036854775807L), bundle.getLong(MediaItemTimeline.FIELD_DURATION_US, -9223372036854775807L), bundle.getLong(MediaItemTimeline.FIELD_WINDOW_START_TIME_MS, -9223372036854775807L), bundle.getBoolean(MediaItemTimeline.FIELD_IS_PLACEHOLDER, false), bundle.getBoolean(MediaItemTimeline.FIELD_IS_DYNAMIC, false), bundle.getBundle(MediaItemTimeline.FIELD_LIVE_SETTINGS) != null ? LiveSettings.fromBundle(bundle.getBundle(MediaItemTimeline.FIELD_LIVE_SETTINGS)) : null, bundle.getLong(MediaItemTimeline.FIELD_PTS_OFFSET_US, 0L), bundle.getLong(MediaItemTimeline.FIELD_LIVE_OFFSET_MS, -9223372036854775807L), bundle.getInt(MediaItemTimeline.FIELD_FIRST_PERIOD_INDEX, 0), bundle.getInt(MediaItemTimeline.FIELD_LAST_PERIOD_INDEX, 0), bundle.getLong(MediaItemTimeline.FIELD_POSITION_IN_FIRST_PERIOD_US, 0L));
                // isLive is not among set's arguments, so it is assigned separately after that
                // call.
                mediaItemTimeline.isLive = bundle.getBoolean(MediaItemTimeline.FIELD_IS_LIVE, false);
                return mediaItemTimeline;
            default:
                Bundle bundle2 = (Bundle) obj;
                // A missing chunk index bundle leads to the shared ChunkGroupIndex.EMPTY instead
                // of a newly built index.
                Bundle bundle3 = bundle2.getBundle(MediaInfoEntry.FIELD_CHUNK_INDEX);
                if (bundle3 != null) {
                    ArrayList parcelableArrayList = bundle3.getParcelableArrayList(ChunkGroupIndex.FIELD_CHUNKS);
                    ChunkGroup[] groupArr;
                    // An index bundle without a chunk list gives an empty group array rather than
                    // null, so the ChunkGroupIndex built below still receives an array.
                    if (parcelableArrayList == null) {
                        groupArr = new ChunkGroup[0];
                    } else {
                        groupArr = new ChunkGroup[parcelableArrayList.size()];
                        for (int i3 = 0; i3 < parcelableArrayList.size(); i3++) {
                            Bundle bundle4 = (Bundle) parcelableArrayList.get(i3);
                            // These reads have no explicit default, so a missing key yields
                            // Bundle's own 0 or false. Missing arrays and lists yield null and are
                            // replaced with empty ones below.
                            long j = bundle4.getLong(ChunkGroup.FIELD_OFFSET);
                            int i4 = bundle4.getInt(ChunkGroup.FIELD_SIZE);
                            int i5 = bundle4.getInt(ChunkGroup.FIELD_FLAGS);
                            ArrayList parcelableArrayList2 = bundle4.getParcelableArrayList(ChunkGroup.FIELD_URIS);
                            ArrayList parcelableArrayList3 = bundle4.getParcelableArrayList(ChunkGroup.FIELD_ITEMS);
                            int[] intArray = bundle4.getIntArray(ChunkGroup.FIELD_INT_ARRAY);
                            long[] longArray = bundle4.getLongArray(ChunkGroup.FIELD_LONG_ARRAY);
                            long j2 = bundle4.getLong(ChunkGroup.FIELD_TIME_US);
                            boolean z = bundle4.getBoolean(ChunkGroup.FIELD_FLAG);
                            ArrayList stringArrayList = bundle4.getStringArrayList(ChunkGroup.FIELD_STRINGS);
                            List parcelableArrayList4 = bundle4.getParcelableArrayList(ChunkGroup.FIELD_CUES);
                            boolean z2 = bundle4.getBoolean(ChunkGroup.FIELD_FLAG2);
                            int[] iArr = intArray == null ? new int[0] : intArray;
                            MediaItem[] mediaItemArr = new MediaItem[0];
                            // Items come from full MediaItem bundles when that list exists. The
                            // URI list is used only when there is no item list, so a bundle
                            // carrying both decodes only the items. A null entry in either list
                            // stays null at the same position. With neither list, the group gets
                            // zero items.
                            if (parcelableArrayList3 != null) {
                                mediaItemArr = new MediaItem[parcelableArrayList3.size()];
                                for (int i6 = 0; i6 < parcelableArrayList3.size(); i6++) {
                                    Bundle bundle5 = (Bundle) parcelableArrayList3.get(i6);
                                    mediaItemArr[i6] = bundle5 == null ? null : MediaItem.b(i, bundle5);
                                }
                            } else if (parcelableArrayList2 != null) {
                                mediaItemArr = new MediaItem[parcelableArrayList2.size()];
                                for (int i7 = 0; i7 < parcelableArrayList2.size(); i7++) {
                                    Uri uri = (Uri) parcelableArrayList2.get(i7);
                                    MediaItem mediaItem;
                                    if (uri == null) {
                                        mediaItem = null;
                                    } else {
                                        // Each URI becomes a MediaItem built from freshly created
                                        // default builders, carrying the URI in its local settings
                                        // and an empty id string.
                                        MediaItem emptyItem = MediaItem.g;
                                        ClipSettingsBuilder clipBuilder = new ClipSettingsBuilder();
                                        DrmSettingsBuilder drmBuilder = new DrmSettingsBuilder();
                                        List list = Collections.EMPTY_LIST;
                                        ImmutableList subtitles = ImmutableList.of();
                                        LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
                                        RequestInfo requestInfo = RequestInfo.EMPTY;
                                        // A license URI is only allowed together with a DRM scheme
                                        Conditions.checkState((Uri) drmBuilder.licenseUri == null || (UUID) drmBuilder.scheme != null);
                                        // DRM settings are built only when the builder's scheme is
                                        // non-null; otherwise LocalSettings receives null.
                                        DrmSettings drmSettings = (UUID) drmBuilder.scheme != null ? new DrmSettings(drmBuilder) : null;
                                        LocalSettings localSettings = new LocalSettings(uri, null, drmSettings, null, list, null, subtitles, -9223372036854775807L);
                                        ClipSettings clipSettings = new ClipSettings(clipBuilder);
                                        LiveSettings liveSettings = new LiveSettings(liveBuilder);
                                        MediaDetails details = MediaDetails.EMPTY;
                                        mediaItem = new MediaItem("", clipSettings, localSettings, liveSettings, details, requestInfo);
                                    }
                                    mediaItemArr[i7] = mediaItem;
                                }
                            }
                            // Absent long and string arrays also become empty arrays. When the
                            // string list is non-empty, toArray fills a new array of the right
                            // size, and the zero-length array serves only for its type.
                            long[] jArr = longArray == null ? new long[0] : longArray;
                            String[] strArr = new String[0];
                            if (stringArrayList != null) {
                                strArr = (String[]) stringArrayList.toArray(strArr);
                            }
                            ChunkCue[] cueArr = new ChunkCue[0];
                            // Cues are decoded field by field from their own bundles, and a null
                            // cue bundle leaves a null slot.
                            if (parcelableArrayList4 != null) {
                                cueArr = new ChunkCue[parcelableArrayList4.size()];
                                for (int i8 = 0; i8 < parcelableArrayList4.size(); i8++) {
                                    Bundle bundle6 = (Bundle) parcelableArrayList4.get(i8);
                                    cueArr[i8] = bundle6 == null ? null : new ChunkCue(bundle6.getString(ChunkCue.FIELD_TEXT), bundle6.getLong(ChunkCue.FIELD_START_US), bundle6.getLong(ChunkCue.FIELD_END_US));
                                }
                            }
                            // Each group is stored at the same index as its source bundle, so the
                            // order of chunk groups is kept.
                            groupArr[i3] = new ChunkGroup(j, i4, i5, iArr, mediaItemArr, jArr, j2, z, strArr, cueArr, z2);
                        }
                    }
                    // Start and count default to 0 when their keys are missing, and the end uses
                    // the same large negative default as the timeline's time fields.
                    chunkIndex = new ChunkGroupIndex(groupArr, bundle3.getLong(ChunkGroupIndex.FIELD_START_US, 0L), bundle3.getLong(ChunkGroupIndex.FIELD_END_US, -9223372036854775807L), bundle3.getInt(ChunkGroupIndex.FIELD_COUNT, 0));
                } else {
                    chunkIndex = ChunkGroupIndex.EMPTY;
                }
                mediaInfoEntry = new MediaInfoEntry();
                // Title and subtitle have no default and may be null. The index and position in
                // window default to 0 and the key-frame flag to false. The chunk index built above
                // is passed in here, so it must be complete before set is called.
                mediaInfoEntry.set(bundle2.getString(MediaInfoEntry.FIELD_TITLE), bundle2.getString(MediaInfoEntry.FIELD_SUBTITLE), bundle2.getInt(MediaInfoEntry.FIELD_INDEX, 0), bundle2.getLong(MediaInfoEntry.FIELD_DURATION_US, -9223372036854775807L), bundle2.getLong(MediaInfoEntry.FIELD_POSITION_IN_WINDOW_US, 0L), chunkIndex, bundle2.getBoolean(MediaInfoEntry.FIELD_IS_KEY_FRAME, false));
                return mediaInfoEntry;
        }
    }
}
