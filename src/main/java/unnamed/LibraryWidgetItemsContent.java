/*
 * A widget content lambda that draws itemCount songs one after another. A spacer of
 * LibraryWidget.spacerSize height goes before each song except the first. Each song is drawn
 * through the widget's renderSong with a start index derived from the stored counts. It always
 * returns Unit.
 */
package unnamed;

import com.velmelio.booming.core.appwidgets.widget.LibraryWidget;

import java.util.List;

public final class LibraryWidgetItemsContent implements ComposeFunction3 {
    public final int itemCount, rowSize, columnCount, spacing;
    public final LibraryWidget widget;
    public final List songs;
    public final WidgetState state;
    public final WidgetStyle source;
    public final float itemSpacing;
    public LibraryWidgetItemsContent(int itemCount, int rowSize, int columnCount, int spacing, LibraryWidget widget, List songs, WidgetState state, WidgetStyle source, float itemSpacing) {
        this.itemCount = itemCount;
        this.rowSize = rowSize;
        this.columnCount = columnCount;
        this.spacing = spacing;
        this.widget = widget;
        this.songs = songs;
        this.state = state;
        this.source = source;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // The receiver must be a ProviderFactory. The provider.getClass() call below throws on
        // null, as the Integer check does for changed.
        ProviderFactory provider = (ProviderFactory)receiver;
        ComposeScope composeScope = (ComposeScope)composer;
        ((Integer)changed).getClass();
        int v = 0;
        float widget_COLOR_NORMAL = LibraryWidget.spacerSize;
        provider.getClass();
        for(v=0; v < this.itemCount; v++) {
            // Each branch opens a group with its own key, so the spacer and no-spacer shapes are
            // tracked apart. The endGroup that follows closes whichever group was opened.
            if(v > 0) {
                ((Composer)composeScope).startGroup(357555200);
                androidx.glance.layout.a.d(WidgetRenderer.heightModifier(LibraryWidget.spacerSize), ((Composer)composeScope), 0);
            }
            else {
                ((Composer)composeScope).startGroup(-1800658973);
            }
            ((Composer)composeScope).endGroup(false);
            // For example, v 1, spacing 2, itemCount 3, rowSize 4 and columnCount 1 give 1 + 6 + 4
            // = 11.
            int startIndex = v + this.spacing * this.itemCount + this.rowSize * this.columnCount;
            this.widget.renderSong(this.songs, this.state.songSource, this.source, startIndex, this.itemSpacing, composeScope, 0);
        }
        return Unit.INSTANCE;
    }
}
