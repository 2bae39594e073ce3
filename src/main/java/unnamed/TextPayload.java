package unnamed;

/**
 * Payload subtype that carries one string, set in the constructor.
 */
public final class TextPayload extends Payload {
    public final String text;

    public TextPayload(final String text) {
        this.text = text;
    }
}
