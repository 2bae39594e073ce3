/*
 * Holds two shared keys: a scope key for the call context and a registry key for client
 * configuration, whose type info describes Schema with a star-projected argument.
 */
package unnamed;

public abstract class ClientCallContext {

    public static final ScopeKey callContextKey = new ScopeKey("call-context");

    public static final RegistryKey clientConfigKey;

    static {
        KotlinClass kotlinClass = ReflectionUtils.createKotlinClass(Schema.class);
        KotlinType kotlinType = null;
        try {
            // If building the star-projected type throws, the key is still created, with a null
            // Kotlin type.
            kotlinType = ReflectionUtils.typeOfOneArg(Schema.class, TypeProjection.STAR);
        } catch (Throwable ignored) {
        }
        TypeInfo typeInfo = new TypeInfo(kotlinClass, false, kotlinType);
        clientConfigKey = new RegistryKey("client-config", typeInfo);
    }
}
