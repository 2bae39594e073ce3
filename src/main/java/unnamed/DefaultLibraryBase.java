/*
 * A final, empty subclass that adds nothing to AbstractLibraryBase.
 */
package unnamed;

public final class DefaultLibraryBase extends AbstractLibraryBase
{
}
