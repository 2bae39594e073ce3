/*
 * Loads classes by name for fragment creation and caches them per class loader, so repeat lookups
 * skip reflection.
 */
package unnamed;

import androidx.fragment.app.Fragment$InstantiationException;

public final class FragmentFactoryHelper {
    // Per class loader cache of class names to loaded classes.
    public static final ClientMap classCache = new ClientMap(0);
    public final androidx.fragment.app.a0 host;

    public FragmentFactoryHelper(androidx.fragment.app.a0 host) {
        this.host = host;
    }

    /**
     * Keeps a two-level cache, first by class loader and then by name. A miss loads the class with
     * initialize set to false, so static initialisers do not run at this point.
     */
    public static Class loadFragmentClass(ClassLoader classLoader, String str) throws ClassNotFoundException {
        ClientMap reflectedCache = classCache;
        ClientMap classToClassCache = (ClientMap) reflectedCache.get(classLoader);
        if (classToClassCache == null) {
            classToClassCache = new ClientMap(0);
            reflectedCache.put(classLoader, classToClassCache);
        }
        Class loadedClass = (Class) classToClassCache.get(str);
        if (loadedClass == null) {
            loadedClass = Class.forName(str, false, classLoader);
            classToClassCache.put(str, loadedClass);
        }
        return loadedClass;
    }

    /**
     * Turns a bad cast or an unknown name into Fragment$InstantiationException, with a message
     * that names the class.
     */
    public static Class loadFragmentClassOrThrow(ClassLoader classLoader, String str) {
        try {
            return loadFragmentClass(classLoader, str);
        } catch (ClassCastException e2) {
            throw new Fragment$InstantiationException(FormatUtils.concat("Unable to instantiate fragment ", str, ": make sure class is a valid subclass of Fragment"), e2);
        } catch (ClassNotFoundException e3) {
            throw new Fragment$InstantiationException(FormatUtils.concat("Unable to instantiate fragment ", str, ": make sure class name exists"), e3);
        }
    }

    /**
     * Delegates to the fragment instantiate method, passing the class loader reached through the
     * host.
     */
    public final androidx.fragment.app.o instantiate(String str) {
        return androidx.fragment.app.o.instantiate(this.host.w.t, str, null);
    }
}
