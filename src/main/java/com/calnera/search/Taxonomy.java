/*
 * A Taxonomy node carries a name, an optional id, a link to its root node and an array of
 * TaxonomyDimension entries, each wrapping a child Taxonomy with a count, so nodes form a tree
 * that toString prints from this node downward.
 */
package com.calnera.search;

public class Taxonomy
{
    private String _name = null;
    private String _id = null;
    private Taxonomy _root = null;
     private TaxonomyDimension[] _dimensions = null;
     
     protected Taxonomy(String name, Taxonomy root)
    { 
       _name = name;
       _root = root;

    }

    protected Taxonomy(String name, String id, Taxonomy root)
    {
        _name = name;
        _id = id;
        _root = root;
    }

    protected Taxonomy(String name, String id, Taxonomy root, TaxonomyDimension[] dimensions)
    {
        _name = name;
        _id = id;
        _root = root;
        _dimensions = dimensions;
    }

    public String getName()
    {
        return _name;
    }

    public String getId()
    {
        return _id;
    }
    
    public Taxonomy getRoot()
    {
        return _root;
    }

    protected void setDimensions(TaxonomyDimension[] childTaxonomies)
    {
        _dimensions = childTaxonomies;
    }

    public TaxonomyDimension[] getDimensions()
    {
        // Copies the array only, not the TaxonomyDimension objects in it; a null array comes back
        // as null, never as an empty array.
        return (_dimensions == null) ? _dimensions : _dimensions.clone();
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer(1024);
        sb.append("taxonomy name <<").append(_name).append(">> id <<").append(_id).append(">>");
        // Only the root's name is printed, so the upward link is not followed recursively.
        if (_root != null)
            sb.append("root <<").append(_root.getName()).append(">>");
        sb.append("\n");
        if (_dimensions != null)
        {
           for (int i = 0; i < _dimensions.length; i++)
              sb.append("parent <<" +_name +">> child "+_dimensions[i].toString() + "\n");
        
        }       
        return sb.toString();
    }
}
