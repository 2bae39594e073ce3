/*
 * Navigation argument type for one Parcelable or Serializable class that reads and writes its
 * values in a Bundle by key. Construction rejects any other class, parsing a default value from a
 * string always throws, and two instances are equal when they wrap the same class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class ParcelableNavType extends NavArgumentType {
    public final Class type;

    public ParcelableNavType(Class cls) {
        super(true);
        // Checks the class, not a value; a class that implements neither interface is reported
        // through FragmentLog.fail, and the constructor then throws instead of completing.
        if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
            this.type = cls;
            return;
        }
        FragmentLog.fail(cls, " does not implement Parcelable or Serializable.");
        throw null;
    }

    @Override
    public final Object get(String str, Bundle bundle) {
        bundle.getClass();
        return bundle.get(str);
    }

    @Override
    public final String getName() {
        return this.type.getName();
    }

    @Override
    public final Object parseValue(String str) {
        str.getClass();
        throw new UnsupportedOperationException("Parcelables don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String str, Object obj) {
        str.getClass();
        // Throws ClassCastException for a value of the wrong class before anything is written to
        // the bundle.
        this.type.cast(obj);
        // Null is stored through putParcelable, and Parcelable is tested first, so a value that
        // implements both interfaces is stored as a Parcelable.
        if (obj == null || (obj instanceof Parcelable)) {
            bundle.putParcelable(str, (Parcelable) obj);
        } else if (obj instanceof Serializable) {
            bundle.putSerializable(str, (Serializable) obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals this one.
        if (obj == null || !ParcelableNavType.class.equals(obj.getClass())) {
            return false;
        }
        return this.type.equals(((ParcelableNavType) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }
}
