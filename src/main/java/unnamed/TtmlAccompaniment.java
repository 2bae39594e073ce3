/*
 * Keeps the accompaniment type it is given, passing it to the builder base and also storing it for
 * getType().
 */
package unnamed;

/**
 * The translations or transliterations of one TTML document, gathered by the parser.
 */
public final class TtmlAccompaniment extends TtmlAccompanimentBuilder {
    public final AccompanimentType type;

    public TtmlAccompaniment(AccompanimentType type) {
        super(type);
        this.type = type;
    }

    @Override
    public final AccompanimentType getType() {
        return type;
    }
}
