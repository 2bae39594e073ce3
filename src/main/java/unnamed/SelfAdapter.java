/*
 * An adapter whose bind ignores both arguments and returns itself, keeping the host activity in
 * source.
 */
package unnamed;

public final class SelfAdapter implements ModelAdapter {
    public final HostActivity source;

    public SelfAdapter(HostActivity activity) {
        this.source = activity;
    }

    @Override
    public final Object bind(ShapeDensity shapeDownsampler, Object obj2) {
        return this;
    }
}
