/*
 * Finds the JVM's sun.misc.Unsafe instance by scanning Unsafe's declared fields, packaged as a
 * privileged action for AccessController.doPrivileged. run makes each field accessible, reads it
 * statically, and returns the first value that is an Unsafe instance. The kind byte only decides
 * what happens when no field matches.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookup implements PrivilegedExceptionAction {
    public final byte kind;

    public UnsafeLookup(byte b) {
        kind = b;
    }

    // Kind 0 fails when no Unsafe instance is found; the other kinds return null.
    public Object run() throws IllegalAccessException {
        switch (kind) {
            case 0: {
                Field[] fields = Unsafe.class.getDeclaredFields();

                for (Field field : fields) {
                    // Without this, field.get on a private field throws IllegalAccessException,
                    // which run declares.
                    field.setAccessible(true);
                    // A null receiver reads a static field; for an instance field Field.get throws
                    // NullPointerException.
                    Object obj = field.get(null);
                    if (Unsafe.class.isInstance(obj)) {
                        return (Unsafe) Unsafe.class.cast(obj);
                    }
                }
                // NoSuchFieldError is an Error, so doPrivileged lets it through unwrapped instead
                // of as a PrivilegedActionException.
                throw new NoSuchFieldError("the Unsafe");
            }
            case 1: {
                Field[] fields = Unsafe.class.getDeclaredFields();

                for (Field field : fields) {
                    field.setAccessible(true);
                    Object obj = field.get(null);
                    if (Unsafe.class.isInstance(obj)) {
                        return (Unsafe) Unsafe.class.cast(obj);
                    }
                }

                return null;
            }
            default: {
                Field[] fields = Unsafe.class.getDeclaredFields();

                for (Field field : fields) {
                    field.setAccessible(true);
                    Object obj = field.get(null);
                    if (Unsafe.class.isInstance(obj)) {
                        return (Unsafe) Unsafe.class.cast(obj);
                    }
                }

                return null;
            }
        }
    }
}
