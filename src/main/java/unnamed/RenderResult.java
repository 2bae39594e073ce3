/*
 * Measure result that returns the size, extras map and interaction handler given to its
 * constructor.
 */
package unnamed;

import java.util.Map;

public final class RenderResult implements MeasureResult {
    public final int width;
    public final int height;
    public final Map extras;
    public final ComposeFunction1 interactionHandler;

    public RenderResult(int width, int height, Map extras, ComposeFunction1 interactionHandler) {
        this.width = width;
        this.height = height;
        this.extras = extras;
        this.interactionHandler = interactionHandler;
    }

    @Override
    public final Map getExtras() {
        return extras;
    }

    /**
     * Holds nothing to release, so disposing has no effect and may be called any number of times.
     */
    @Override
    public final void dispose() {}

    @Override
    public final ComposeFunction1 getInteractionHandler() {
        return interactionHandler;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }
}
