package com.calnera.search;

/**
 * Implementation of an access refinement of a search response.
 */
public class AccessRefinement extends SearchRefinement {
    /******* member variables *******/
    private String[] _access = null;

    /**
     * Class Constructor.
     * 
     * @param access -
     *            String [] of access strings associated with this <i>SearchResult </i>.
     */
    public AccessRefinement(String[] access) {
        // The array is stored by reference, so later changes by the caller show through this
        // refinement.
        _access = access;
    }

    /**
     * Returns the accesses applicable for accessing this specific
     * <code>SearchResult</code> or <code>null</code> if there are no accesses
     * applicable.
     * 
     * @return String [] containing the string representation of the access.
     */
    public String[] getAccess() {
        // Callers get a copy, so editing the returned array leaves this refinement unchanged; null
        // stays null.
        return _access == null ? _access : _access.clone();
    }

    /**
     * Returns a <code>String</code> representation of this
     * <code>AccessRefinement</code>
     * 
     * @return String
     */
    public String toString() {
        StringBuffer sBuf;

        sBuf = new StringBuffer(512);
        sBuf.append("AccessRefinement <<");
        // A null or empty array prints as "AccessRefinement <<>>".
        if (_access != null && _access.length > 0) {
            for (int i = 0; i < _access.length; i++) {
                if (i > 0) sBuf.append(", ");
                sBuf.append(_access[i]);
            }
        }
        sBuf.append(">>");
        return sBuf.toString();
    }
}
