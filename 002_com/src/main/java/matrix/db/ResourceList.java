/*
 * A list of `Resource` entries; the package-level constructor adds one unopened `Resource` per
 * name.
 */
package matrix.db;

import matrix.util.List;

public final class ResourceList
    extends List<Resource>
{
    /**
     * Ignores both arguments; only the superclass no-argument constructor runs.
     */
    @Deprecated
    public ResourceList(int lock, int size)
    {
    }

    public ResourceList(int size)
    {
        super(size);
    }

    public ResourceList()
    {
        super();
    }

    ResourceList(String[] names)
    {
        for(int i = 0; i < names.length; i++) {
            add(new Resource(names[i]));
        }
    }
}
