/*
 * Describes a named accessibility property key that carries a merge policy and an importance flag.
 * Each constructor chains to the two-argument one, and the constructors that take the flag set it
 * afterwards.
 */
package unnamed;

public final class AccessibilityKey {
    public boolean isImportantForAccessibility;
    public final String name;
    public final ComposeLambda mergePolicy;

    public AccessibilityKey(String str) {
        this(str, new ByteConfig((byte) 7));
    }

    public AccessibilityKey(String name, ComposeLambda mergePolicy) {
        this.name = name;
        this.mergePolicy = mergePolicy;
    }

    public final String toString() {
        return FormatUtils.join("AccessibilityKey: ", name);
    }

    /**
     * The int argument is not read. This overload only marks the key as important.
     */
    public AccessibilityKey(String str, int i) {
        this(str);
        this.isImportantForAccessibility = true;
    }

    public AccessibilityKey(String str, boolean isImportantForAccessibility, ComposeLambda mergePolicy) {
        this(str, mergePolicy);
        this.isImportantForAccessibility = isImportantForAccessibility;
    }
}
