/*
 * Pairs a Taxonomy with a count that starts at 0 and changes only through the protected setCount;
 * toString embeds the wrapped taxonomy's full text, recursing into its own dimensions.
 */
package com.calnera.search;

public class TaxonomyDimension
{
    private Taxonomy _taxonomy = null;
    private int _count = 0;

    public TaxonomyDimension(Taxonomy taxonomy)
    {
        _taxonomy = taxonomy;
    }

    public Taxonomy getTaxonomy()
    {
        return _taxonomy;
    }

    protected void setCount(int count)
    {
        _count = count;
    }

    public int getCount()
    {
        return _count;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer(1024);
        sb.append("taxonomy dimension count <<").append(_count).append(">> taxonomy <<").append(_taxonomy.toString()).append(">>\n");
        return sb.toString();
    }
}
