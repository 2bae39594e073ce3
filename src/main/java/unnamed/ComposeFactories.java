/*
 * Builds four shared wrapper instances at class load: two ConfigWrapper bodies around
 * IndexedLambda values and two ListenerHolder trailers around ByteConfig values. Each wrapper gets
 * kind 12 when FeatureFlags.enabled is true and kind 14 otherwise.
 */
package unnamed;

public abstract class ComposeFactories {
    public static final ConfigWrapper bodyFactoryA;
    public static final ConfigWrapper bodyFactoryB;
    public static final ListenerHolder trailingFactoryA;
    public static final ListenerHolder trailingFactoryB;

    static {
        IndexedLambda bodyArg1 = new IndexedLambda((byte) 24);
        // The flag is read only here, during class initialization, so later changes to it do not
        // alter these final fields.
        if (FeatureFlags.enabled) {
            ConfigWrapper wrapper = new ConfigWrapper(bodyArg1, (byte) 12);
            bodyFactoryA = wrapper;
        } else {
            ConfigWrapper wrapper = new ConfigWrapper(bodyArg1, (byte) 14);
            bodyFactoryA = wrapper;
        }
        IndexedLambda bodyArg2 = new IndexedLambda((byte) 25);
        if (FeatureFlags.enabled) {
            ConfigWrapper wrapper = new ConfigWrapper(bodyArg2, (byte) 12);
            bodyFactoryB = wrapper;
        } else {
            ConfigWrapper wrapper = new ConfigWrapper(bodyArg2, (byte) 14);
            bodyFactoryB = wrapper;
        }
        // The trailing pair follows the same flag rule as the body pair and differs only in the
        // wrapped argument type and its byte.
        ByteConfig trailingArg1 = new ByteConfig((byte) 9);
        if (FeatureFlags.enabled) {
            ListenerHolder wrapper = new ListenerHolder(trailingArg1, (byte) 12);
            trailingFactoryA = wrapper;
        } else {
            ListenerHolder wrapper = new ListenerHolder(trailingArg1, (byte) 14);
            trailingFactoryA = wrapper;
        }
        ByteConfig trailingArg2 = new ByteConfig((byte) 10);
        if (FeatureFlags.enabled) {
            ListenerHolder wrapper = new ListenerHolder(trailingArg2, (byte) 12);
            trailingFactoryB = wrapper;
        } else {
            ListenerHolder wrapper = new ListenerHolder(trailingArg2, (byte) 14);
            trailingFactoryB = wrapper;
        }
    }
}
