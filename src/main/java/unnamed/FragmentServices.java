/*
 * At class load, looks up cached class names for two component classes and discards them, then
 * builds a type qualifier for androidx.fragment.app.o.
 */
package unnamed;

public abstract class FragmentServices {
    public static final TypeQualifier registry;

    static {
        ClassNameCache.getCachedClassName(ReflectionUtils.createKotlinClass(HostComponent.class));
        ClassNameCache.getCachedClassName(ReflectionUtils.createKotlinClass(ServiceComponent.class));
        registry = new TypeQualifier(ReflectionUtils.createKotlinClass(androidx.fragment.app.o.class));
    }
}
