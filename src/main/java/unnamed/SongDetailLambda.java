/*
 * One Compose list-building lambda class serves two screens, chosen by variant. Variant 0 fills a
 * LazyColumn with one item per entry of a library list. Any other variant fills the song detail
 * LazyColumn from a song and a StateFlow of its info state. The constructor stores its arguments
 * in untyped fields whose meaning depends on the variant, and invoke casts them back before use. A
 * caller must therefore pass arguments in the order that the chosen variant expects.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.screen.info.SongDetailFragment;
import com.mikepenz.aboutlibraries.ui.compose.variant.LibraryDetailMode;

import java.util.List;

public final class SongDetailLambda implements ComposeFunction1 {
    /**
     * 0 selects the library list branch; every other value selects the song detail branch.
     */
    public final byte variant;
    /**
     * For variant 0 this is a List; otherwise it is the Song being shown.
     */
    public final Object itemsOrSong;
    /**
     * For variant 0 this is a LibraryDetailMode; otherwise it is the StateFlowImpl holding
     * SongInfoUiState.
     */
    public final Object modeOrState;
    public final ContentCallback firstCallback;
    public final ContentCallback secondCallback;
    /**
     * For variant 0 this field and the next two hold a third action, a fourth action and a String
     * text handed to each item. Otherwise they hold a SongDetailFragment, a SongEditor and a
     * SongTagsHolder.
     */
    public final Object callbackOrFragment;
    public final Object callbackOrEditor;
    public final Object textOrTagsHolder;
    /**
     * For variant 0 this is a ComposableLambdaImpl item content; otherwise it is a Context.
     */
    public final Object contentOrContext;

    public SongDetailLambda(Object itemsOrSong, Object modeOrState, ContentCallback firstCallback, ContentCallback secondCallback,
            Object callbackOrFragment, Object callbackOrEditor, Object textOrTagsHolder, Object contentOrContext, byte variant) {
        this.variant = variant;
        this.itemsOrSong = itemsOrSong;
        this.modeOrState = modeOrState;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.callbackOrFragment = callbackOrFragment;
        this.callbackOrEditor = callbackOrEditor;
        this.textOrTagsHolder = textOrTagsHolder;
        this.contentOrContext = contentOrContext;
    }

    @Override
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object contentOrContext = this.contentOrContext;
        Object textOrTagsHolder = this.textOrTagsHolder;
        Object callbackOrEditor = this.callbackOrEditor;
        Object callbackOrFragment = this.callbackOrFragment;
        ContentCallback secondCallback = this.secondCallback;
        ContentCallback firstCallback = this.firstCallback;
        Object modeOrState = this.modeOrState;
        Object itemsOrSong = this.itemsOrSong;
        switch (variant) {
            case 0:
                List list = (List) itemsOrSong;
                LibraryDetailMode mode = (LibraryDetailMode) modeOrState;
                ComposeFunction1 firstAction = (ComposeFunction1) firstCallback;
                ComposeFunction1 secondAction = (ComposeFunction1) secondCallback;
                ComposeFunction1 thirdAction = (ComposeFunction1) callbackOrFragment;
                ComposeFunction1 fourthAction = (ComposeFunction1) callbackOrEditor;
                String text = (String) textOrTagsHolder;
                ComposableLambdaImpl content = (ComposableLambdaImpl) contentOrContext;
                LazyListScope LazyColumn = (LazyListScope) obj;
                LazyColumn.getClass();
                ItemKeyLambda keyLambda = new ItemKeyLambda((byte) 26);
                // The item count is read once here, while the key, content type and item lambdas
                // all index into the same list reference.
                int size = list.size();
                IndexedKeyLambda indexedKey = new IndexedKeyLambda(keyLambda, list, (byte) 12);
                ContentTypeLambda contentType = new ContentTypeLambda((byte) 11, list);
                LibraryDetailItemLambda itemContent = new LibraryDetailItemLambda(list, mode, firstAction, secondAction, thirdAction, fourthAction, text, content, list);
                // Registers size items; each index gets its key from indexedKey, its type from
                // contentType and its content from itemContent.
                LazyColumn.items(size, indexedKey, contentType, new ComposableLambdaImpl(2039820996, true, itemContent));
                return unit;
            default:
                Song audio = (Song) itemsOrSong;
                StateFlowImpl songInfo = (StateFlowImpl) modeOrState;
                ComposeFunction0 onAdd = (ComposeFunction0) firstCallback;
                ComposeFunction0 onRemove = (ComposeFunction0) secondCallback;
                SongDetailFragment songDetailFragment = (SongDetailFragment) callbackOrFragment;
                SongEditor songEditor = (SongEditor) callbackOrEditor;
                SongTagsHolder songTagsHolder = (SongTagsHolder) textOrTagsHolder;
                Context context = (Context) contentOrContext;
                LazyListScope LazyColumn2 = (LazyListScope) obj;
                LazyColumn2.getClass();
                SongInfoContent$1$1$1 block = new SongInfoContent$1$1$1(audio, songInfo, (byte) 15);
                // The first two items are added on every call, whatever the loading state.
                LazyListScope.addItem$default(LazyColumn2, new ComposableLambdaImpl(-1479340111, true, block), 3);
                SongInfoContent$1$1$3$1 block2 = new SongInfoContent$1$1$3$1(onAdd, onRemove, songInfo, (byte) 15);
                LazyListScope.addItem$default(LazyColumn2, new ComposableLambdaImpl(630184666, true, block2), 3);
                // Each condition below reads songInfo.getValue() again instead of working from a
                // single snapshot.
                boolean loading = ((SongInfoUiState) songInfo.getValue()).isLoading;
                // Further items follow unless the state is still loading with its initial info.
                // For example, isLoading true with info equal to SongInfoData.INITIAL leaves only
                // the two items above.
                if (!loading || !AppUtils.objectsEqual(((SongInfoUiState) songInfo.getValue()).info, SongInfoData.INITIAL)) {
                    // A successful state adds up to three more items, the first of which is
                    // skipped when hideExtras is set. A finished but unsuccessful state adds a
                    // single placeholder.
                    if (((SongInfoUiState) songInfo.getValue()).isSuccess) {
                        if (!((SongInfoUiState) songInfo.getValue()).info.hideExtras) {
                            SongInfoContent$1$1$4$1 block3 = new SongInfoContent$1$1$4$1(songDetailFragment, songInfo, (byte) 1);
                            LazyListScope.addItem$default(LazyColumn2, new ComposableLambdaImpl(-1872859264, true, block3), 3);
                        }
                        SongInfoContent$1$1$4$3 block4 = new SongInfoContent$1$1$4$3(songDetailFragment, songEditor, songTagsHolder, context, audio, songInfo);
                        LazyListScope.addItem$default(LazyColumn2, new ComposableLambdaImpl(1693449339, true, block4), 3);
                        SongInfoContent$1$1$4$1 block5 = new SongInfoContent$1$1$4$1(songDetailFragment, songInfo, (byte) 0);
                        LazyListScope.addItem$default(LazyColumn2, new ComposableLambdaImpl(-69691100, true, block5), 3);
                    } else {
                        LazyListScope.addItem$default(LazyColumn2, EmptyComposable.placeholder, 3);
                    }
                }
                return unit;
        }
    }
}
