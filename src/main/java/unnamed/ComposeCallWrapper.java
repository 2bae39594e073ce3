/*
 * Captures every argument of one render call and replays it with a composer when invoked as a
 * two-argument function. The constructor turns two int parameters into booleans, where any
 * non-zero value means true. invoke turns them back into 1 or 0 and passes the changed mask, with
 * bit 0 forced on, and the default mask through f42.n0 before calling ArrayDefaults.render.
 */
package unnamed;

import java.util.Map;

public final class ComposeCallWrapper implements g32 {
    public final dx3 modifier;
    public final FlingConfig flingBehavior;
    public final d32 content;
    public final boolean enabled;
    public final Map overscrollState;
    public final ScrollConfig scrollState;
    public final boolean reverse;
    public final boolean vertical;
    public final int flags;
    public final boolean reverseLayout;
    public final SnapConfig snapState;
    public final d32 onEvent;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeCallWrapper(dx3 modifier, FlingConfig flingConfig, d32 function1, boolean enabled, Map map, ScrollConfig scrollConfig, int flags, boolean vertical, int i, int i2, SnapConfig snapConfig, d32 function12, int flagChanges, int defaultFlags) {
        this.modifier = modifier;
        this.flingBehavior = flingConfig;
        this.content = function1;
        this.enabled = enabled;
        this.overscrollState = map;
        this.scrollState = scrollConfig;
        // The constructor's flags parameter only decides this boolean; the int field named flags
        // holds the separate parameter i.
        this.reverse = flags != 0;
        this.vertical = vertical;
        this.flags = i;
        this.reverseLayout = i2 != 0;
        this.snapState = snapConfig;
        this.onEvent = function12;
        this.changedFlags = flagChanges;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        io0 composer = (io0) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 on the changed mask before conversion means, for example, that a stored 0
        // is passed in as 1.
        int n0 = f42.n0(this.changedFlags | 1);
        int n02 = f42.n0(this.defaultFlags);
        dx3 modifier = this.modifier;
        FlingConfig flingBehavior = this.flingBehavior;
        d32 content = this.content;
        boolean enabled = this.enabled;
        Map overscrollState = this.overscrollState;
        ScrollConfig scrollState = this.scrollState;
        boolean reverse = this.reverse;
        boolean vertical = this.vertical;
        int flags = this.flags;
        boolean reverseLayout = this.reverseLayout;
        SnapConfig snapState = this.snapState;
        d32 onEvent = this.onEvent;
        ArrayDefaults.render(modifier, flingBehavior, content, enabled, overscrollState, scrollState, reverse ? 1 : 0, vertical, flags, reverseLayout ? 1 : 0, snapState, onEvent, composer, n0, n02);
        return xh6.a;
    }
}
