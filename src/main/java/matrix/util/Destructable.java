package matrix.util;

/**
 * Marks an object that may be held in a <code>DestructList</code>.
 *
 * @see DestructList
 */
public interface Destructable
{
}
