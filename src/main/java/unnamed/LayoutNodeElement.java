/*
 * Modifier element for a sliding pane. create copies all eleven fields into a new SlidingPaneNode.
 * update compares a newer element with the existing node, copies the values that differ, pushes
 * the merged values into the node's pane layout, and invalidates the attached node as needed.
 * equals and hashCode cover the same fields, so an equal element can stand in for an existing one.
 */
package unnamed;

import java.util.List;

public final class LayoutNodeElement extends ModifierNodeElement {
    public final LayoutSpec spec;
    public final PaneState state;
    public final PaneOptions options;
    public final UnaryFunction onPaneChanged;
    public final int mode;
    public final boolean sliding;
    public final int overlap;
    public final int orientation;
    public final List items;
    public final UnaryFunction onSlideStart;
    public final UnaryFunction onSlideEnd;

    public LayoutNodeElement(LayoutSpec spec, PaneState state, PaneOptions options, UnaryFunction onPaneChanged, int mode, boolean sliding, int overlap, int orientation, List items, UnaryFunction onSlideStart, UnaryFunction onSlideEnd) {
        this.spec = spec;
        this.state = state;
        this.options = options;
        this.onPaneChanged = onPaneChanged;
        this.mode = mode;
        this.sliding = sliding;
        this.overlap = overlap;
        this.orientation = orientation;
        this.items = items;
        this.onSlideStart = onSlideStart;
        this.onSlideEnd = onSlideEnd;
    }

    @Override
    public final ModifierNode create() {
        SlidingPaneNode node = new SlidingPaneNode();
        node.spec = this.spec;
        node.state = this.state;
        node.options = this.options;
        node.onPaneChanged = this.onPaneChanged;
        node.mode = this.mode;
        node.sliding = this.sliding;
        node.overlap = this.overlap;
        node.orientation = this.orientation;
        node.items = this.items;
        node.onSlideStart = this.onSlideStart;
        node.onSlideEnd = this.onSlideEnd;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        SlidingPaneNode node = (SlidingPaneNode) modifierNode;
        boolean layoutChanged;
        // paneChanged starts from hasSameLayout. Below it is forced to true by any change in
        // items, orientation, overlap, sliding, options or mode.
        boolean paneChanged = !node.state.hasSameLayout(this.state);
        // This is true only for a different state instance whose extra attributes differ. Reusing
        // the same instance never counts, even if its contents changed.
        boolean coordinatesChanged = this.state != node.state && !this.state.extra.hasSameAttributes(node.state.extra);
        // The node's spec is replaced only when the tag or the name differs, so other spec
        // differences keep the old spec object.
        boolean tagChanged = !AppUtils.objectsEqual(node.spec.tag, this.spec.tag);
        boolean nameChanged = !AppUtils.objectsEqual(node.spec.name, this.spec.name);
        boolean specChanged = tagChanged || nameChanged;
        if (specChanged) {
            node.spec = this.spec;
        }
        // Only a tag change drops cachedState; a change in the name alone keeps it.
        if (tagChanged) {
            node.cachedState = null;
        }
        // state is always reassigned, so the node holds the newest instance even when no
        // comparison found a difference.
        node.state = this.state;
        if (!AppUtils.objectsEqual(node.items, this.items)) {
            node.items = this.items;
            paneChanged = true;
        }
        if (node.orientation != this.orientation) {
            node.orientation = this.orientation;
            paneChanged = true;
        }
        if (node.overlap != this.overlap) {
            node.overlap = this.overlap;
            paneChanged = true;
        }
        if (node.sliding != this.sliding) {
            node.sliding = this.sliding;
            paneChanged = true;
        }
        if (!AppUtils.objectsEqual(node.options, this.options)) {
            node.options = this.options;
            paneChanged = true;
        }
        if (node.mode != this.mode) {
            node.mode = this.mode;
            paneChanged = true;
        }
        // The three callbacks are compared by reference. A new lambda instance with the same
        // behaviour still sets layoutChanged.
        if (node.onPaneChanged != this.onPaneChanged) {
            node.onPaneChanged = this.onPaneChanged;
            layoutChanged = true;
        } else {
            layoutChanged = false;
        }
        if (node.onSlideStart != this.onSlideStart) {
            node.onSlideStart = this.onSlideStart;
            layoutChanged = true;
        }
        if (node.onSlideEnd != this.onSlideEnd) {
            node.onSlideEnd = this.onSlideEnd;
            layoutChanged = true;
        }
        // The layout receives the node's fields after all copying, so it sees the merged values.
        // This step runs whether or not the node is attached.
        if (specChanged || paneChanged || layoutChanged) {
            node.getPaneLayout().update(node.spec, node.state, node.options, node.mode, node.sliding, node.overlap, node.orientation, node.items);
        }
        // A detached node only keeps the new values, and no invalidation runs.
        if (node.attached) {
            // ModifierUtils.invalidate runs on a spec change, or when coordinates changed while
            // pendingPane is set.
            if (specChanged || (coordinatesChanged && node.pendingPane != null)) {
                ModifierUtils.invalidate(node);
            }
            if (specChanged || paneChanged || layoutChanged) {
                ViewAlphaHelper.refresh(node);
                LayoutInvalidator.invalidate(node);
            }
            // This can invalidate layout a second time in the same update when a coordinates
            // change comes together with a spec or pane change.
            if (coordinatesChanged) {
                LayoutInvalidator.invalidate(node);
            }
        }
    }

    /**
     * Data fields are compared with objectsEqual and the three callbacks by reference, matching
     * the checks in update.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutNodeElement)) {
            return false;
        }
        LayoutNodeElement layoutNodeElement = (LayoutNodeElement) other;
        return AppUtils.objectsEqual(this.spec, layoutNodeElement.spec) && AppUtils.objectsEqual(this.state, layoutNodeElement.state) && AppUtils.objectsEqual(this.items, layoutNodeElement.items) && AppUtils.objectsEqual(this.options, layoutNodeElement.options) && this.onPaneChanged == layoutNodeElement.onPaneChanged && this.onSlideEnd == layoutNodeElement.onSlideEnd && this.mode == layoutNodeElement.mode && this.sliding == layoutNodeElement.sliding && this.overlap == layoutNodeElement.overlap && this.orientation == layoutNodeElement.orientation && this.onSlideStart == layoutNodeElement.onSlideStart;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in a fixed order. spec and options are dereferenced
        // directly, so they must not be null. items and the callbacks may be null, and then they
        // add 0.
        int specHash = this.spec.hashCode() * 31;
        int stateHash = HashUtils.mixObject(this.state, specHash, 31);
        int optionsHash = (this.options.hashCode() + stateHash) * 31;
        UnaryFunction onPaneChanged = this.onPaneChanged;
        int callbackHash = (optionsHash + (onPaneChanged != null ? onPaneChanged.hashCode() : 0)) * 31;
        int flagsHash = ((MathUtils.mixBoolean(HashUtils.mixInt(this.mode, callbackHash, 31), 31, this.sliding) + this.overlap) * 31 + this.orientation) * 31;
        List list = this.items;
        int itemsHash = (flagsHash + (list != null ? list.hashCode() : 0)) * 31;
        UnaryFunction onSlideStart = this.onSlideStart;
        // 29791 is 31 cubed
        int startHash = (itemsHash + (onSlideStart != null ? onSlideStart.hashCode() : 0)) * 29791;
        UnaryFunction onSlideEnd = this.onSlideEnd;
        return startHash + (onSlideEnd != null ? onSlideEnd.hashCode() : 0);
    }
}
