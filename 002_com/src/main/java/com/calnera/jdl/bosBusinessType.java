/*
 * Declares the queries a caller can make about business types: opening one, listing types from a
 * parent or the top level, fetching icons, relationship types, children, parents, methods,
 * attributes, policies, forms and find-like information. Every operation takes a MatrixSession as
 * its first argument and may throw Exception, and it also inherits bosErrorObject. Results come
 * back as the record classes of this package, such as bosBusinessTypeSt arrays and
 * bosBusinessTypeAttrbSt, or as plain strings and booleans.
 */
package com.calnera.jdl;

public interface bosBusinessType extends
    bosErrorObject {

    /**
     * Returns a bosBusinessTypeAttrbSt for one type, carrying its description, icon bytes and the
     * hasChildren, hasMethods and isHidden flags.
     */
    public bosBusinessTypeAttrbSt open(MatrixSession t, String typeNumber,
                                       String levelNumber) throws Exception;

    /**
     * Each returned bosBusinessTypeSt holds only a name and three flags, lighter than the record
     * that open returns.
     */
    public bosBusinessTypeSt[] list(MatrixSession t, String parentType,
                                    boolean searchFromRoot) throws Exception;

    public bosBusinessTypeSt[] listTopLevel(MatrixSession t, String language,
                                            boolean searchFromRoot) throws Exception;

    /**
     * Takes an array of type numbers but a single level, so one call fetches icons for several
     * types at the same level.
     */
    public bosIconSt[] getIcons(MatrixSession t, String[] typeNumber,
                                String levelNumber) throws Exception;

    /**
     * Takes six flags in a row besides the strings, so callers must pass them in declared order;
     * swapped booleans still compile.
     */
    public bosRelationshipTypeSt[] getRelationshipTypes(MatrixSession t,
                                                        String direction, boolean fullInfo, boolean hideSystem,
                                                        boolean groupByName, String businessType, boolean showFrom) throws Exception;

    public bosBusinessTypeSt[] getChildren(MatrixSession t, String businessType,
                                           String level, boolean hideSystem) throws Exception;

    public String[] getParents(MatrixSession t, String businessType,
                               String level, boolean showFrom) throws Exception;

    public boolean hasChildren(MatrixSession t, String businessType,
                               String level) throws Exception;

    public boolean isAbstract(MatrixSession t, String businessType,
                              String level) throws Exception;

    public bosProgramSt[] getMethods(MatrixSession t, String businessType,
                                     String level, boolean hideSystem, boolean expandSubtypes) throws Exception;

    public String[] getAttributes(MatrixSession t, String businessType,
                                  String level, boolean showFrom) throws Exception;

    public String[] getPolicies(MatrixSession t, String businessType,
                                String level, boolean showFrom) throws Exception;

    public String[] getPoliciesForPerson(MatrixSession t, String businessType,
                                         String level, boolean showFrom) throws Exception;

    /**
     * Has three boolean flags, in a different order from those of getMethods, so callers must
     * match each signature on its own.
     */
    public bosFormSt[] getForms(MatrixSession t, String businessType,
                                String level, boolean hideSystem, boolean expandSubtypes,
                                boolean showFrom) throws Exception;

    public bosFindLikeSt getFindLikeInfo(MatrixSession t, String businessType,
                                         String level, boolean expandSubtypes) throws Exception;

}
