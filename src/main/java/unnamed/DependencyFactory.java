/*
 * One Action class whose factoryId decides what invoke builds or returns: list serializers, a
 * module, HTTP-client holders, shared singletons, backup and lyrics serializers, or a provider
 * list. Every call reruns the chosen case, so cases that use new give a fresh object each time,
 * while the others hand back shared instances or constants. Ids 20 and 22 give null. Any id not
 * listed, negative ones included, takes the default branch.
 */
package unnamed;

import com.velmelio.booming.core.appwidgets.config.SongSource;
import com.velmelio.booming.data.local.backup.PlayInfoBackup;
import com.velmelio.booming.data.local.backup.PreferenceBackup;
import com.velmelio.booming.data.local.backup.PreferenceContent;
import com.velmelio.booming.data.model.lyrics.EditedLyricsCompanion;
import com.velmelio.booming.data.model.lyrics.RawLyrics;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

public final class DependencyFactory implements Action {
    /**
     * Set once in the constructor; it is the only state an instance has.
     */
    public final byte factoryId;

    public DependencyFactory(byte b) {
        this.factoryId = b;
    }

    @Override
    public final Object invoke() {
        switch (this.factoryId) {
            case 0:
                return new CollectionTypeAdapter(ListItemSerializer.INSTANCE, (byte) 0);
            case 1:
                return new CollectionTypeAdapter(SerializerObject.INSTANCE, (byte) 0);
            case 2:
                return new CollectionTypeAdapter(ListEntrySerializer.INSTANCE, (byte) 0);
            case 3:
                return new CollectionTypeAdapter(ListRecordSerializer.INSTANCE, (byte) 0);
            case 4:
                return new CollectionTypeAdapter(ListElementSerializer.INSTANCE, (byte) 0);
            case 5:
                return new CollectionTypeAdapter(ListItemSerializer.INSTANCE, (byte) 0);
            case 6:
                return new StateContainer();
            case 7:
                ModuleBuilder moduleBuilder = new ModuleBuilder((byte) 1);
                DispatchingFunction dispatchingFunction = new DispatchingFunction((byte) 0);
                // The dispatching function is registered before build, so the built module already
                // contains it.
                moduleBuilder.register(Reflection.classOf(DelegatingTask.class), dispatchingFunction);
                return moduleBuilder.build();
            case 8:
                return DefaultHolder.VALUE;
            case 9:
                return DefaultConfig.INSTANCE;
            case 10:
                return EmptyResult.INSTANCE;
            case 11:
                return DefaultConfig.INSTANCE;
            case 12:
                return EmptyResult.INSTANCE;
            case 13:
                return new HttpClientHolder(new HttpClientBuilder());
            case 14:
                HttpClientHolder clientHolder = new HttpClientHolder(new HttpClientBuilder());
                // Builds the same kind of fresh holder as case 13, but returns it inside a
                // wrapper.
                return new coil3.network.okhttp.internal.a(clientHolder);
            case 15:
                return androidx.compose.runtime.m.g(Boolean.FALSE);
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return new ObjectHolder();
            case 19:
                return SharedInstances.create();
            case 20:
                return null;
            case 21:
                SchedulerBase defaultScheduler = DispatcherRegistry.DEFAULT;
                return IoScheduler.INSTANCE;
            case 22:
                return null;
            case 23:
                return PlayInfoBackup.createSerializer();
            case 24:
                SongSource[] songSources = SongSource.values();
                songSources.getClass();
                // Pairs an enum serializer over every SongSource constant, given the enum's
                // qualified name, with a serializer for a collection of longs.
                return new PairedSerializer(new EnumSerializer("com.velmelio.booming.core.appwidgets.config.SongSource", songSources), new CollectionTypeAdapter(LongSerializer.INSTANCE, (byte) 0), (byte) 1);
            case 25:
                return Boolean.FALSE;
            case 26:
                return PreferenceBackup.createSerializer();
            case 27:
                return PreferenceContent.createSerializer();
            case 28:
                EditedLyricsCompanion editedCompanion = RawLyrics.Edited.Companion;
                ClassSerializer classSerializer = new ClassSerializer(Reflection.classOf(RawLyrics.class));
                // The annotation list is set to empty before the serializer is handed out.
                classSerializer.annotations = Arrays.asList(new Annotation[0]);
                return classSerializer;
            default:
                // Sorts the providers first, so the pairs built below keep the sorted order.
                List list = kotlin.collections.a.W0((List) ServiceRegistry.providers.getValue(), new SortComparator((byte) 27));
                ArrayList arrayList = new ArrayList();
                for (Object item : list) {
                    FactoryEntry entry = (FactoryEntry) item;
                    entry.getClass();
                    Pair pair = null;
                    FactoryHandle factory = entry.factory();
                    // An entry becomes a pair only when both its factory and its type are
                    // non-null; other entries are dropped, so the list may be shorter than the
                    // provider list or empty.
                    if (factory != null) {
                        TypeRef type = entry.type();
                        if (type != null) {
                            pair = new Pair(factory, type);
                        }
                    }
                    if (pair != null) {
                        arrayList.add(pair);
                    }
                }
                return arrayList;
        }
    }
}
