/*
 * Extends PlayerListener and adds no methods of its own.
 */
package unnamed;

public interface ExtendedPlayerListener extends PlayerListener
{
}
