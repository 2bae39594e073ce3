package unnamed;

public final class SerializerProvider3 {
    /**
     * Returns the shared instance. Nothing is constructed per call.
     */
    public final TextNewlineStyle serializer() {
        return GitHubTreeNodeSerializer.instance;
    }
}
