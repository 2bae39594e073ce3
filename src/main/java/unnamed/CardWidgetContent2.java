/*
 * Composes the body of a card widget from a PlaybackWidgetState: album art, then the song info
 * drawn by the CardWidget, then playback buttons when config.showControls is set. The button row
 * adds a scallop-shaped button and spacing before the stadium-shaped playback button only if the
 * width packed in sizeBits reaches CardWidget.MIN_BUTTONS_WIDTH. Each branch opens and closes its
 * own replace group, so the composer sees a stable group structure across recompositions.
 */
package unnamed;

import com.velmelio.booming.core.appwidgets.component.WidgetShape;
import com.velmelio.booming.core.appwidgets.widget.CardWidget;

public final class CardWidgetContent2 implements ComposeFunction3 {
    public final PlaybackWidgetState state;
    public final WidgetPalette modifier;
    public final float maxSize;
    public final CardWidget widget;
    public final SongWidgetConfig config;
    public final long sizeBits;

    public CardWidgetContent2(PlaybackWidgetState state, WidgetPalette modifier, float maxSize, CardWidget widget,
            SongWidgetConfig config, long sizeBits) {
        this.state = state;
        this.modifier = modifier;
        this.maxSize = maxSize;
        this.widget = widget;
        this.config = config;
        this.sizeBits = sizeBits;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ProviderFactory scope = (ProviderFactory) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        float artworkSize = CardWidget.ARTWORK_SIZE;
        scope.getClass();
        PlaybackWidgetState state = this.state;
        Long artworkKey = state.artworkKey;
        float maxArtworkSize = CardWidget.ARTWORK_SIZE;
        float maxSize = this.maxSize;
        // Clamping keeps the art within the space given; e.g. if ARTWORK_SIZE were 48 and maxSize
        // 40, the art would be sized 40.
        Modifier2 artworkModifier = WidgetUi.size(Math.min(maxArtworkSize, maxSize));
        WidgetPalette modifier = this.modifier;
        WidgetImage.albumArt(artworkKey, modifier, artworkModifier, null, null, composer, 0, 24);
        // Only the bits under mask 0xe of changed are forwarded, so songInfo receives just the
        // change flags of the leading parameter.
        widget.songInfo(scope, state, modifier, composer, changed & 0xe);
        if (config.showControls) {
            ComposerImpl impl = (ComposerImpl) composer;
            impl.startReplaceGroup(-445893986);
            // Both buttons share this clamped size, which is never larger than maxSize.
            float buttonSize = Math.min(CardWidget.BUTTON_SIZE, maxSize);
            // The extra button is only drawn when the widget is wide enough
            if (DpValue.compareValues(DpSizeValue.getWidth(sizeBits), CardWidget.MIN_BUTTONS_WIDTH) >= 0) {
                impl.startReplaceGroup(-445706436);
                WidgetUi.shapeButton(WidgetUi.size(buttonSize), modifier, WidgetShape.Scallop, impl, 384);
                androidx.glance.layout.a.d(WidgetUi.width(CardWidget.BUTTON_SPACING), impl, 0);
                impl.endReplaceGroup(false);
            } else {
                // The empty group in the narrow case keeps the group layout parallel to the wide
                // case.
                impl.startReplaceGroup(-445550754);
                impl.endReplaceGroup(false);
            }
            WidgetUi.playbackButton(WidgetUi.size(buttonSize), state, modifier, WidgetShape.Stadium, impl, 3072);
            impl.endReplaceGroup(false);
        } else {
            ComposerImpl impl = (ComposerImpl) composer;
            impl.startReplaceGroup(-445432706);
            impl.endReplaceGroup(false);
        }
        return Unit.INSTANCE;
    }
}
