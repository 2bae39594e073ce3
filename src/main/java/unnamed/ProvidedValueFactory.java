/*
 * Zero-argument factory that returns a value chosen by kind: collection serializer adapters, model
 * serializers, compose state holders, default theme values or a random UUID. Kinds 7, 11 and 12
 * return null. Kinds 10 and 14 throw IllegalStateException, naming a CompositionLocal that was not
 * provided.
 */
package unnamed;

import com.velmelio.booming.core.model.player.MetadataField;
import com.velmelio.booming.data.model.lyrics.LyricsFile;
import com.velmelio.booming.data.model.lyrics.LyricsSource;
import com.velmelio.booming.data.remote.listenbrainz.model.ListenBrainzSubmission;
import com.velmelio.booming.data.remote.lyrics.model.LyricallyLyricsContent;
import com.velmelio.booming.data.remote.lyrics.model.LyricallyLyricsResponse;

import java.util.UUID;

public final class ProvidedValueFactory implements Action {
    public final byte kind;

    public ProvidedValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind above 28 falls through to the adapter for the MusicBrainz default serializer.
        return switch (this.kind) {
            // Kinds 0 and 5 build identical adapters. Each call creates a new adapter object, so
            // two invocations never share one.
            case 0 -> new CollectionTypeAdapter(ListSerializer.INSTANCE, (byte) 2);
            case 1 -> new CollectionTypeAdapter(SetSerializer.INSTANCE, (byte) 2);
            case 2 -> new CollectionTypeAdapter(StringSerializer.INSTANCE, (byte) 2);
            // Kinds 3, 18 and 20 all go through the same factory; kind 20 passes
            // LyricsSource.Embedded instead of null.
            case 3 -> androidx.compose.runtime.m.g(null);
            case 4 -> new CollectionTypeAdapter(ObjectSerializer.INSTANCE, (byte) 0);
            case 5 -> new CollectionTypeAdapter(ListSerializer.INSTANCE, (byte) 2);
            case 6 -> ListenBrainzSubmission.createPayloadSerializer();
            case 7 -> null;
            case 8 -> DefaultValues.INSTANCE;
            case 9 -> coil3.compose.b.a;
            // Reading this kind fails immediately instead of yielding a placeholder value.
            case 10 -> throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 11 -> null;
            case 12 -> null;
            case 13 -> {
                ThemeKey themeKey = ThemeKeyHolder.INSTANCE;
                yield TaggedStrategy.defaultKey;
            }
            case 14 -> throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 15 -> LyricallyLyricsContent.textSerializer();
            case 16 -> LyricallyLyricsContent.backgroundTextSerializer();
            case 17 -> LyricallyLyricsResponse.serializer();
            case 18 -> androidx.compose.runtime.m.g(null);
            case 19 -> new LyricsStateMap();
            case 20 -> androidx.compose.runtime.m.g(LyricsSource.Embedded);
            case 21 -> {
                LyricsSerializerHolder companion = LyricsFile.Companion;
                LyricsFile.Format[] values = LyricsFile.Format.values();
                // The serializer uses the fully qualified enum name and every constant returned by
                // values().
                yield new EnumSerializer("com.velmelio.booming.data.model.lyrics.LyricsFile.Format", values);
            }
            // Each call builds new default colors and shapes, reuses the DefaultTypography
            // singleton, and starts from a ThemeResolver created mostly from zero arguments.
            case 22 -> new ThemeValues(ThemeResolver.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535), new DefaultColors(), new DefaultShapes(), DefaultTypography.INSTANCE);
            case 23 -> MetadataField.serializer();
            case 24 -> MetadataField.Content.serializer();
            // Every invocation returns a new random UUID.
            case 25 -> UUID.randomUUID();
            case 26 -> new CollectionTypeAdapter(MusicBrainzArtistSerializer.INSTANCE, (byte) 0);
            case 27 -> new CollectionTypeAdapter(MusicBrainzRecordingSerializer.INSTANCE, (byte) 0);
            case 28 -> new CollectionTypeAdapter(MusicBrainzReleaseSerializer.INSTANCE, (byte) 0);
            default -> new CollectionTypeAdapter(MusicBrainzDefaultSerializer.INSTANCE, (byte) 0);
        };
    }
}
