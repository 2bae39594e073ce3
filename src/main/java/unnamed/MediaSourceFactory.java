/*
 * Builds an ItemMediaSource for each media entry, sharing one data source provider, parser
 * adapter, settings object and format across all of them. Entries without a DRM config get
 * SessionManager.NONE. Entries with one reuse a cached session manager, made by
 * StateHolder2.create, for as long as consecutive configs are equal.
 */
package unnamed;

public final class MediaSourceFactory implements MediaSourceProvider {

    public final DataSourceProvider dataSourceFactory;
    public final DelegatingAdapter parser;
    public final StateHolder2 keyedCache;
    public final PlaybackSettings settings;

    /**
     * Not set by the constructor, so it stays null until assigned; it is passed unchanged to each
     * new source.
     */
    public androidx.media3.common.b format;

    public MediaSourceFactory(DataSourceProvider dataSourceFactory, ParserFactory parserFactory) {
        DelegatingAdapter delegatingAdapter = new DelegatingAdapter(parserFactory, (byte) 10);
        StateHolder2 cache = new StateHolder2((byte) 18);
        PlaybackSettings settings = new PlaybackSettings((byte) 10);

        this.dataSourceFactory = dataSourceFactory;
        this.parser = delegatingAdapter;
        this.keyedCache = cache;
        this.settings = settings;
    }

    @Override
    public ItemMediaSource createSource(MediaEntry mediaItem) {
        DataSourceProvider dataSourceFactory = this.dataSourceFactory;
        DelegatingAdapter parser = this.parser;
        StateHolder2 keyedCache = this.keyedCache;
        SessionManager drmSourceManager;
        DrmConfig drmConfig = mediaItem.playbackInfo.drmConfig;
        if (drmConfig == null) {
            drmSourceManager = SessionManager.NONE;
        } else {
            // The session manager is rebuilt only when the DRM configuration changes.
            synchronized (keyedCache.lock) {
                // The cache holds one entry, so configs A, B, A in turn build three managers.
                if (!drmConfig.equals((DrmConfig) keyedCache.current)) {
                    keyedCache.current = drmConfig;
                    keyedCache.cachedValue = StateHolder2.create(drmConfig);
                }
                drmSourceManager = (CachedSessionManager) keyedCache.cachedValue;
            }
        }
        return new ItemMediaSource(mediaItem, dataSourceFactory, parser,
                drmSourceManager, this.settings, this.format);
    }
}
