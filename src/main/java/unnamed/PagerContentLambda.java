/*
 * Captures every argument of one pager.b.a call plus two flag words, and replays that call when
 * invoked with a composer. Each invoke passes the same stored values, so the scope handed in is
 * the only input that varies.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class PagerContentLambda implements ComposeLambda {
    public final UiModifier modifier;
    public final androidx.compose.foundation.pager.e pagerState;
    public final ChipPadding contentPadding;
    public final Orientation orientation;
    public final androidx.compose.foundation.gestures.snapping.a flingBehavior;
    public final boolean userScrollEnabled;
    public final androidx.compose.foundation.c overscrollEffect;
    public final int pageCount;
    public final float pageSpacing;
    public final PageSizeSpec pageSize;
    public final NestedScrollLink nestedScroll;
    public final HorizontalAlign horizontalAlignment;
    public final PageVerticalAlign verticalAlignment;
    public final SnapSpec snapPosition;
    public final PagerOptions options;
    public final androidx.compose.runtime.internal.a content;
    /**
     * Caller's first flags word; invoke forces bit 0 on before passing it through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Second flags word, passed through updateChangedFlags without the extra bit.
     */
    public final int changed1;

    public PagerContentLambda(UiModifier modifier, androidx.compose.foundation.pager.e eVar, ChipPadding chipPadding, Orientation orientation, androidx.compose.foundation.gestures.snapping.a aVar, boolean z, androidx.compose.foundation.c cVar, int i, float f, PageSizeSpec pageSizeSpec, NestedScrollLink nestedScrollLink, HorizontalAlign horizontalAlign, PageVerticalAlign pageVerticalAlign, SnapSpec snapSpec, PagerOptions pagerOptions, androidx.compose.runtime.internal.a aVar2, int i2, int i3) {
        this.modifier = modifier;
        this.pagerState = eVar;
        this.contentPadding = chipPadding;
        this.orientation = orientation;
        this.flingBehavior = aVar;
        this.userScrollEnabled = z;
        this.overscrollEffect = cVar;
        this.pageCount = i;
        this.pageSpacing = f;
        this.pageSize = pageSizeSpec;
        this.nestedScroll = nestedScrollLink;
        this.horizontalAlignment = horizontalAlign;
        this.verticalAlignment = pageVerticalAlign;
        this.snapPosition = snapSpec;
        this.options = pagerOptions;
        this.content = aVar2;
        this.changed = i2;
        this.changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope scope = (ComposeScope) obj;
        // changed | 1 sets bit 0 whatever was captured, e.g. 0 becomes 1 and 6 becomes 7, before
        // the conversion.
        int n0 = ComposeHelpers.updateChangedFlags(this.changed | 1);
        int n02 = ComposeHelpers.updateChangedFlags(this.changed1);
        // Arguments go in the constructor's order; reordering them here would hand values to the
        // wrong parameters.
        androidx.compose.foundation.pager.b.a(modifier, pagerState, contentPadding, orientation, flingBehavior, userScrollEnabled, overscrollEffect, pageCount, pageSpacing, pageSize, nestedScroll, horizontalAlignment, verticalAlignment, snapPosition, options, content, scope, n0, n02);
        return UnitResult.INSTANCE;
    }
}
