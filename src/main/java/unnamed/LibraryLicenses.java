/*
 * Serializable value that holds a list of libraries and a set of licenses, with equality and
 * hashing based on both fields. The two-argument constructor is for direct use and rejects null
 * collections. The three-argument one is used when deserializing and fails unless both field bits
 * in seen are set.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.LazyThreadSafetyMode;

/**
 * Holds library and license information.
 */
@SerializableType
public final class LibraryLicenses {
    public static final LibraryLicensesCompanion Companion = new LibraryLicensesCompanion();
    /**
     * Two lazily created serializers built with PUBLICATION mode, so concurrent first calls may
     * each run the factory but all of them see one published result.
     */
    public static final PreferenceStore[] serializers = new PreferenceStore[]{kotlin.a.b(LazyThreadSafetyMode.PUBLICATION, new ProvidedValueFactory((byte) 4)), kotlin.a.b(LazyThreadSafetyMode.PUBLICATION, new ProvidedValueFactory((byte) 5))};

    public final List libraries;
    public final Set licenses;

    public LibraryLicenses(List libraries, Set licenses) {
        libraries.getClass();
        licenses.getClass();
        this.libraries = libraries;
        this.licenses = licenses;
    }

    public LibraryLicenses(int seen, List libraries, Set licenses) {
        // Bits 1 and 2 mark libraries and licenses as present; seen 1 fails, while seen 3 or 7
        // passes because 7 & 3 is 3.
        if (3 != (seen & 3)) {
            PainterResources.throwMissingFieldException(seen, 3, LibraryLicensesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.libraries = libraries;
        this.licenses = licenses;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryLicenses)) {
            return false;
        }

        LibraryLicenses libs = (LibraryLicenses) other;
        return AppUtils.areEqual(this.libraries, libs.libraries) && AppUtils.areEqual(this.licenses, libs.licenses);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier with libraries first, and covers the same two fields that
        // equals compares.
        return this.licenses.hashCode() + ((this.libraries.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Libs(libraries=" + this.libraries + ", licenses=" + this.licenses + ")";
    }
}
