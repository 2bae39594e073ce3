/*
 * Creates a video graph factory by reflection from a class name, handing its GraphConfig to the
 * constructor that takes one GraphConfig.
 */
package unnamed;

public final class VideoGraphFactoryLoader {
    public final GraphConfig config = new GraphConfig();

    public final void initVideoGraph() {
        VideoGraphFactoryLoader videoGraphFactory;
        try {
            videoGraphFactory = (VideoGraphFactoryLoader) Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory").getConstructor(GraphConfig.class).newInstance(this.config);
        } catch (Exception e) {
            // Any failure in lookup, construction or the cast is rethrown as
            // IllegalStateException, keeping the cause.
            throw new IllegalStateException(e);
        }
        videoGraphFactory.initVideoGraph();
    }
}
