package unnamed;

public final class SerializerHolder {
    /**
     * Every call returns the same shared instance rather than building a new one.
     */
    public final Converter serializer() {
        return LastFmSessionInfoSerializer.INSTANCE;
    }
}
