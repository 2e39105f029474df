/*
 * Declares a search indexer's operations: starting, stopping, status and clearing of the index or
 * its statistics, each returning a string, plus index for given business object ids.
 */
package com.calnera.search.index;

import matrix.db.Context;
import matrix.util.MatrixException;

public interface Indexer
{
    public static final String cTaxonomyDelimiter = "|";
    /**
     * Escaped form for String.split, where a bare | would split between every character.
     */
    public static final String cTaxonomyDelimiterRegexp = "\\|";

    public String startIndexing(Context context, String[] args) throws MatrixException;
    public String stopIndexing(Context context, String[] args) throws MatrixException;
    public String status(Context context, String[] args) throws MatrixException;
    public String clearIndex(Context context, String[] args) throws MatrixException;
    public String clearIndexStats(Context context, String[] args) throws MatrixException;

    public void index(Context context, String[] mqlAttrs, String[] busids, boolean updateOperations)
        throws MatrixException;
}
