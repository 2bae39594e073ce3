/*
 * Immutable measure result for a layout node, storing the size, alignment lines, rulers and a
 * placement block. placeChildren reads the container's placement scope at call time and runs the
 * stored block with it. The block places nothing until that call.
 */
package unnamed;

import java.util.Map;

public final class MeasureResultImpl implements MeasureResult {
    public final Map alignmentLines;
    public final ComposeFunction1 rulers;
    public final ComposeFunction1 placementBlock;
    public final ContainerScope container;
    public final int height;
    public final int width;

    public MeasureResultImpl(int i, int i2, Map map, ComposeFunction1 rulers, ComposeFunction1 placementBlock, ContainerScope container) {

        this.width = i;
        this.height = i2;
        this.alignmentLines = map;
        this.rulers = rulers;
        this.placementBlock = placementBlock;
        this.container = container;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final void placeChildren() {
        // The scope is read from the container on each call rather than stored at construction.
        NodePlacementScope scope = this.container.placementScope;
        this.placementBlock.invoke(scope);
    }

    @Override
    public final ComposeFunction1 getRulers() {
        return this.rulers;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
