/*
 * Immutable triple grouping a ModelData, a LayoutData and an int index.
 */
package unnamed;

public final class ModelTriple {
    public final ModelData model;
    public final LayoutData layout;
    public final int index;

    public ModelTriple(ModelData model, LayoutData layout, int index) {
        this.model = model;
        this.layout = layout;
        this.index = index;
    }
}
