/*
 * Forwards nullability, arguments and classifier to a wrapped type reference. Equality also
 * requires the classifiers to be classes and compares the Java classes behind them.
 */
package unnamed;

import java.util.List;

public final class KTypeWrapper implements KTypeRef {
    public final KTypeRef delegate;

    public KTypeWrapper(KTypeRef delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isMarkedNullable() {
        return delegate.isMarkedNullable();
    }

    @Override
    public List getArguments() {
        return delegate.getArguments();
    }

    @Override
    public ClassifierRef getClassifier() {
        return delegate.getClassifier();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;

        // Compare with another wrapper
        KTypeWrapper other = (obj instanceof KTypeWrapper) ? (KTypeWrapper) obj : null;
        // A non-wrapper argument leaves other null, so the delegate is compared against null.
        if (!AppUtils.objectsEqual(delegate, other != null ? other.delegate : null))
            return false;

        ClassifierRef classifier = delegate.getClassifier();
        // Only class classifiers can lead to true; any other classifier kind falls through to
        // false.
        if (classifier instanceof ClassRef) {
            // Check if the other object classifier is equal to the wrapped one.
            KTypeRef type = (obj instanceof KTypeRef) ? (KTypeRef) obj : null;
            ClassifierRef otherClassifier = type != null ? type.getClassifier() : null;
            if (otherClassifier != null && (otherClassifier instanceof ClassRef)) {
                Class<?> classType = ReflectionUtils.getJavaClass((ClassRef) classifier);
                Class<?> otherClassType = ReflectionUtils.getJavaClass((ClassRef) otherClassifier);
                return classType.equals(otherClassType);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the delegate alone, so wrappers around the same delegate hash alike.
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return "KTypeWrapper: " + delegate;
    }
}
