/*
 * Maps a LayerNode to a MappedLayer through its one method.
 */
package unnamed;

public interface Mapper2 {
    MappedLayer map(LayerNode layerNode);
}
