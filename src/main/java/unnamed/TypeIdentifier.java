package unnamed;

public final class TypeIdentifier implements TypeCoded {
    public final String value;

    /**
     * The value is stored as given; null is not rejected.
     */
    public TypeIdentifier(String value) {
        this.value = value;
    }

    // Fixed type code, independent of the value
    @Override
    public final int getTypeId() {
        return 1852994675;
    }
}
