package com.calnera.search.index.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

/**
 * TypeLineage class builds the type lineage.
 */
public final class TypeLineage {

    /**
     * The type lineage
     */
    private static Map lineage;

    /**
     * Build the type heiarchy.
     * 
     * @param context The matrix context
     * @return A Map of type hierarchy.
     * @throws MatrixException If an error occurs
     */
    private static Map buildTypeHierarchy(Context context) throws MatrixException {
        HashMap typeMap = new HashMap();
        HashMap classMap = new HashMap();

        MQLCommand mql = new MQLCommand();
        mql.executeCommand(context, "list type select name derived dump |");

        if (mql.getError().length() != 0) {
            throw new MatrixException(mql.getError());
        }

        BufferedReader in = new BufferedReader(new StringReader(mql.getResult()));

        String line = null;
        String parent = null;
        String child = null;

        try {
            while ((line = in.readLine()) != null) {
                // parse the line "name|derived" on the field delimiter |
                StringTokenizer st = new StringTokenizer(line, "|");
                int tok = st.countTokens();
                child = st.nextToken().trim();
                if (tok > 1) {
                    parent = st.nextToken().trim();
                } else {
                    parent = null;
                }
                classMap.put(child, parent);
            }
        } catch (IOException ioe) {
            throw new MatrixException(ioe.getMessage());
        }

        String derived = null;
        Object term = null;
        for (Iterator it = classMap.keySet().iterator(); it.hasNext();) {
            term = null;
            derived = (String) it.next();
            term = derived;
            String oneTerm = null;
            parent = (String) classMap.get(derived);
            while (parent != null) {
                oneTerm = parent;
                term = oneTerm + "\u0007" + term;
                parent = (String) classMap.get(parent);
            }
            typeMap.put(derived, term);
        }

        return Collections.unmodifiableMap(typeMap);
    }

    /**
     * Get a type hierarchy
     * 
     * @param context The matrix context
     * @param typeName The type name
     * @return The type hierarchy
     * @throws MatrixException If an error occurs
     */
    public static String getLineage(Context context, String typeName) throws MatrixException {
        synchronized (TypeLineage.class) {
            if (lineage == null) {
                lineage = buildTypeHierarchy(context);
            }
        }
        Object obj = lineage.get(typeName);
        return obj == null ? null : obj.toString();
    }
}
