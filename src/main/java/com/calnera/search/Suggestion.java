package com.calnera.search;

/**
 * A spelling suggestion returned with a search that found no records.
 */
public class Suggestion 
{
    /** The suggested text. */
    private String _text = null;

    /**
     * Constructor to setup the suggested text.
     * 
     * @param text The suggested text.
     */
    public Suggestion(String text) 
    {
        // Stored as given; null is allowed, and toString then prints it as "null".
        _text = text;
    }

    /**
     * Returns the suggested text.
     * 
     * @return The suggested text.
     */
    public String getText() 
    {
        // Returns the exact text passed to the constructor, possibly null.
        return _text;
    }

    /**
     * This method is for debugging purposes to facilitate getting a text
     * representation of the object.
     * 
     * @return A text representation of the object.
     */
    public String toString() 
    {
        return "Suggestion <<" + _text + ">>";
    }
}
