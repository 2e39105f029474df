/*
 * Walks the `Resource` entries of a `ResourceList` through the generic list iterator.
 */
package matrix.db;

import matrix.util.ListItr;

public final class ResourceItr
    extends ListItr<Resource>
{
    public ResourceItr(ResourceList resources)
    {
        super(resources);
    }
}
