/*
 * Builds, once at class load, a list of five MethodRegistry objects, each filled by a
 * RegistryInitializer with its own id from 17 to 21. They are exposed as defaults in that order.
 */
package unnamed;

import java.util.List;

public abstract class DefaultItems {
    public static final List defaults;

    static {
        RegistryInitializer initializer = new RegistryInitializer((byte)17);
        MethodRegistry[] registries = new MethodRegistry[5];
        // Each registry is stored in the array before it is initialized, so position i holds the
        // registry set up with id 17 + i.
        initializer.invoke(registries[0] = new MethodRegistry());
        new RegistryInitializer((byte)18).invoke(registries[1] = new MethodRegistry());
        new RegistryInitializer((byte)19).invoke(registries[2] = new MethodRegistry());
        new RegistryInitializer((byte)20).invoke(registries[3] = new MethodRegistry());
        new RegistryInitializer((byte)21).invoke(registries[4] = new MethodRegistry());
        defaults = ListFactory.listOf(registries);
    }
}
