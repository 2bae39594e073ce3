/*
 * The shared instance is built with the arguments 0, 0 and 3. Rendering ignores every input except
 * the measurable, which it commits.
 */
package unnamed;

public final class DefaultRenderer extends RendererBase {

    public static final DefaultRenderer INSTANCE = new DefaultRenderer(0, 0, 3);

    public DefaultRenderer(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void render(RenderContext intrinsicRenderer, RenderScope intrinsicMeasureScope, RenderTarget intrinsicMeasurable, RenderConstraints constraints, RenderState layoutWidth) {
        intrinsicMeasurable.commit();
    }
}
