/*
 * Mutable builder for TrackSelectionParams. Fields start at defaults or are copied from existing
 * parameters, and they can be changed directly or through the setters. build passes the builder
 * itself to the parameters' constructor, which reads the fields. Lists are ImmutableLists, while
 * the override map and the disabled-type set are mutable collections.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public class TrackSelectionParametersBuilder {
    /**
     * The minimum limits have no initializer in the main constructor, so they start at 0.
     */
    public int _minVideoWidth;
    public int _minVideoHeight;
    public int _minVideoFrameRate;
    public int _minVideoBitrate;
    /**
     * The maximum limits start at Integer.MAX_VALUE in the main constructor.
     */
    public int _maxVideoWidth;
    public int _maxVideoHeight;
    public int _maxVideoFrameRate;
    public int _maxVideoBitrate;
    public int _viewportWidth;
    public int _viewportHeight;
    public boolean _viewportOrientationMayChange;
    public boolean _forceLowestBitrate;
    /**
     * These list fields are ImmutableLists, so they are replaced whole rather than edited.
     */
    public ImmutableList _preferredAudioLanguages;
    public ImmutableList _preferredTextLanguages;
    public ImmutableList _preferredVideoMimeTypes;
    public int _maxAudioChannelCount;
    public ImmutableList _preferredAudioRoleFlags;
    public ImmutableList _preferredTextRoleFlags;
    public int _maxAudioBitrate;
    public int _maxVideoSize;
    public int _maxAudioSampleRate;
    public ImmutableList _disabledTrackTypes;
    public PreferredSettings _trackSelectionOverrides;
    public boolean _allowVideoMixedMimeTypeAdaptiveness;
    public ImmutableList _preferredAudioMimeTypes;
    public int _exceedRendererCapabilities;
    public boolean _allowMultipleAdaptiveSelection;
    public ImmutableList _preferredAudioLanguagesOverride;
    public int _selectionOverrideCount;
    public boolean _tunnelingEnabled;
    public boolean _allowAudioNonSeamless;
    public boolean _allowVideoNonSeamless;
    public boolean _selectUndeterminedTextLanguage;
    /**
     * Keyed by the override's group, so at most one override per group is kept.
     */
    public HashMap _overrides;
    public HashSet _disabledTypes;

    public TrackSelectionParametersBuilder() {
        _maxVideoWidth = Integer.MAX_VALUE;
        _maxVideoHeight = Integer.MAX_VALUE;
        _maxVideoFrameRate = Integer.MAX_VALUE;
        _maxVideoBitrate = Integer.MAX_VALUE;
        _viewportWidth = Integer.MAX_VALUE;
        _viewportHeight = Integer.MAX_VALUE;
        _viewportOrientationMayChange = true;
        _forceLowestBitrate = true;
        _preferredAudioLanguages = ImmutableList.s();
        _preferredTextLanguages = ImmutableList.s();
        _preferredVideoMimeTypes = ImmutableList.s();
        _maxAudioChannelCount = 0;
        _preferredAudioRoleFlags = ImmutableList.s();
        _preferredTextRoleFlags = ImmutableList.s();
        _maxAudioBitrate = 0;
        _maxVideoSize = Integer.MAX_VALUE;
        _maxAudioSampleRate = Integer.MAX_VALUE;
        _disabledTrackTypes = ImmutableList.s();
        _trackSelectionOverrides = PreferredSettings.DEFAULT;
        _allowVideoMixedMimeTypeAdaptiveness = false;
        _preferredAudioMimeTypes = ImmutableList.s();
        _exceedRendererCapabilities = 0;
        _allowMultipleAdaptiveSelection = true;
        _preferredAudioLanguagesOverride = ImmutableList.s();
        _selectionOverrideCount = 0;
        _tunnelingEnabled = false;
        _allowAudioNonSeamless = false;
        _allowVideoNonSeamless = false;
        _selectUndeterminedTextLanguage = false;
        _overrides = new HashMap<>();
        _disabledTypes = new HashSet<>();
    }

    /**
     * Normalizes each code through MediaUtil in input order; a null element throws
     * NullPointerException before anything is added for it.
     */
    public static ImmutableList fromStrings(String[] strArr) {
        ListBuilder builder = ImmutableList.n();
        for (String str : strArr) {
            Objects.requireNonNull(str);
            builder.add(MediaUtil.normalizeLanguageCode(str));
        }
        return builder.build();
    }

    /**
     * A second override for the same group replaces the first; unlike the chaining setters, this
     * method returns nothing.
     */
    public void addOverride(TrackOverride override) {
        this._overrides.put(override.group, override);
    }

    /**
     * Each call creates new parameters from the builder's current fields.
     */
    public TrackSelectionParams build() {
        return new TrackSelectionParams(this);
    }

    /**
     * Removes all overrides and returns this for chaining.
     */
    public TrackSelectionParametersBuilder clearOverrides() {
        this._overrides.clear();
        return this;
    }

    /**
     * Copies every field from the given parameters. List and settings references are shared, while
     * the set and the map are copied into new collections, so later builder edits do not touch the
     * source's collections.
     */
    public final void copyFrom(TrackSelectionParams params) {
        _maxVideoWidth = params.maxVideoWidth;
        _maxVideoHeight = params.maxVideoHeight;
        _maxVideoFrameRate = params.maxVideoFrameRate;
        _maxVideoBitrate = params.maxVideoBitrate;
        _minVideoWidth = params.minVideoWidth;
        _minVideoHeight = params.minVideoHeight;
        _minVideoFrameRate = params.minVideoFrameRate;
        _minVideoBitrate = params.minVideoBitrate;
        _viewportWidth = params.viewportWidth;
        _viewportHeight = params.viewportHeight;
        _viewportOrientationMayChange = params.viewportOrientationMayChange;
        _forceLowestBitrate = params.forceLowestBitrate;
        _preferredTextLanguages = params.preferredTextLanguages;
        _preferredAudioLanguages = params.preferredAudioLanguages;
        _preferredVideoMimeTypes = params.preferredVideoMimeTypes;
        _maxAudioChannelCount = params.maxAudioChannelCount;
        _preferredAudioRoleFlags = params.preferredAudioRoleFlags;
        _maxAudioBitrate = params.maxAudioBitrate;
        _preferredTextRoleFlags = params.preferredTextRoleFlags;
        _maxVideoSize = params.maxVideoSize;
        _maxAudioSampleRate = params.maxAudioSampleRate;
        _disabledTrackTypes = params.disabledTrackTypes;
        _trackSelectionOverrides = params.trackSelectionOverrides;
        _allowVideoMixedMimeTypeAdaptiveness = params.allowVideoMixedMimeTypeAdaptiveness;
        _preferredAudioMimeTypes = params.preferredAudioMimeTypes;
        _exceedRendererCapabilities = params.exceedRendererCapabilities;
        _allowMultipleAdaptiveSelection = params.allowMultipleAdaptiveSelection;
        _preferredAudioLanguagesOverride = params.preferredAudioLanguagesOverride;
        _selectionOverrideCount = params.selectionOverrideCount;
        _tunnelingEnabled = params.tunnelingEnabled;
        _allowAudioNonSeamless = params.allowAudioNonSeamless;
        _allowVideoNonSeamless = params.allowVideoNonSeamless;
        _selectUndeterminedTextLanguage = params.selectUndeterminedTextLanguage;
        _disabledTypes = new HashSet<>(params.disabledTypes);
        _overrides = new HashMap<>(params.overrides);
    }

    /**
     * Replaces the settings object stored in _trackSelectionOverrides and returns this for
     * chaining.
     */
    public TrackSelectionParametersBuilder setPreferredSettings(PreferredSettings settings) {
        this._trackSelectionOverrides = settings;
        return this;
    }

    /** Leaves every field at its Java default value. */
    public TrackSelectionParametersBuilder(int marker) {
    }
}
