package unnamed;

/**
 * Marks the class that builds artists out of albums.
 */
public interface ArtistGrouper {
}
