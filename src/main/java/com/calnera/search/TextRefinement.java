package com.calnera.search;

/**
 * Refinement object used to search the full text of the indexed objects.
 */
public class TextRefinement extends SearchRefinement 
{
    /**
     * Constructor to setup the text to search for.
     * 
     * @param text The text to search for.
     */
    public TextRefinement(String text) 
    {
        // The text goes to the superclass unchanged, and nothing here trims or checks it.
        super(text);
    }

    /**
     * This method is for debugging purposes to facilitate getting a text
     * representation of the object.
     * 
     * @return A text representation of the object.
     */
    public String toString() 
    {
        // For hello this gives TextRefinement <<"hello">>.
        return "TextRefinement <<\"" + getValue() + "\">>";
    }
}
