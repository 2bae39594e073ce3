/*
 * Creates the registry key named "ResponseAdapterAttributeKey" once, at class load. It is typed
 * with ResponseAdapter's class and, when reflection can supply it, the full type as well.
 */
package unnamed;

public abstract class ResponseAdapterAttributeKeys {
    public static final RegistryKey ATTRIBUTE_KEY;

    static {
        ViewLayout kotlinClass = ReflectionUtils.createKotlinClass(ResponseAdapter.class);
        TypeBound type = null;
        try {
            // If resolving the full type throws, type stays null and the TypeReference carries
            // only the class.
            type = ReflectionUtils.typeOfNoArgs(ResponseAdapter.class);
        } catch (Throwable e) {
        }

        TypeReference typeInfo = new TypeReference(kotlinClass, false, type);
        ATTRIBUTE_KEY = new RegistryKey("ResponseAdapterAttributeKey", typeInfo);
    }
}
