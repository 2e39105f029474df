package matrix.util;

/**
 * The <code>SelectList</code> class is used to construct a list of select statements for classes.
 * Includes shortcuts to frequently used commands.
 */
public final class SelectList extends StringList {


    /**
     * Constructs an empty SelectList
     *
     * @param aInitialCapacity the initial capacity of the list (not used)
     * @param aCapacityIncrement the amount by which the capacity is
     *    increased when the list overflows (not used)
     */
    public SelectList(int aInitialCapacity, int aCapacityIncrement) {
    }


    /**
     * Constructs an empty SelectList
     *
     * @param aInitialCapacity the initial capacity of the list (not used)
     */
    public SelectList(int aInitialCapacity) {
    }


    /**
     * Constructs an empty SelectList
     */
    public SelectList() {
    }


    // *******************************************************************
    //  The following section is grouped into different select types and
    //  contains two methods for each select command.  One returns a
    //  string containing that select command, and the second adds
    //  that select command to the list.
    // *******************************************************************

    /**
     * Constructs an attribute select statement and adds it to the list.
     * The select returned is in the form <code>attribute[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the name of the attribute.
     */
    public void addAttribute(String aArg) {
        // The select is stored exactly as built, so adding the same attribute twice leaves two
        // identical entries; nothing here removes duplicates.
        add(getAttributeSelect(aArg));
    }

    /**
     * Constructs an attribute select statement and returns it.
     * The string is in the form <code>attribute[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the name of the attribute.
     */
    public String getAttributeSelect(String aArg) {
        // aArg goes into the brackets unescaped, so a name that itself holds ']' gives a select
        // that no longer has the documented shape.
        return buildString("attribute[", aArg, "]");
    }


    /**
     * Constructs an format select statement and adds it to the list.
     * The select returned is in the form <code>format[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the name of the format.
     */
    public void addFormat(String aArg) {
        // Each add* method builds with its matching get*Select, so the text added to the list is
        // always the same as what the getter returns.
        add(getFormatSelect(aArg));
    }

    /**
     * Constructs an format select statement and returns it.
     * The select returned is in the form <code>format[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the name of the format.
     */
    public String getFormatSelect(String aArg) {
        return buildString("format[", aArg, "]");
    }


    /**
     * Constructs an state select statement and adds it to the list.
     * The string is of the form <code>state[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the name of the state.
     */
    public void addState(String aArg) {
        add(getStateSelect(aArg));
    }

    /**
     * Constructs an state select statement and returns it.
     * The string is of the form <code>state[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the name of the state.
     */
    public String getStateSelect(String aArg) {
        // For example, getStateSelect("Review") returns "state[Review]".
        return buildString("state[", aArg, "]");
    }


    /**
     * Constructs an revisions select statement and adds it to the list.
     * The string is of the form <code>revisions[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the revisions select to use.
     */
    public void addRevisions(String aArg) {
        add(getRevisionsSelect(aArg));
    }

    /**
     * Constructs an revisions select statement and returns it.
     * The string is of the form <code>revisions[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the revisions select to use.
     */
    public String getRevisionsSelect(String aArg) {
        // The argument is itself a select expression here, not a plain name, and it is placed
        // inside the brackets unchanged.
        return buildString("revisions[", aArg, "]");
    }


    /**
     * Constructs an history select statement and adds it to the list.
     * The string is of the form <code>history[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the history select to use.
     */
    public void addHistory(String aArg) {
        add(getHistorySelect(aArg));
    }

    /**
     * Constructs an history select statement and returns it.
     * The string is of the form <code>history[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the history select to use.
     */
    public String getHistorySelect(String aArg) {
        return buildString("history[", aArg, "]");
    }


    /**
     * Constructs an signature select statement and adds it to the list.
     * The string is of the form <code>signature[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the signature select to use.
     */
    public void addSignature(String aArg) {
        add(getSignatureSelect(aArg));
    }

    /**
     * Constructs an signature select statement and returns it.
     * The string is of the form <code>signature[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the signature select to use.
     */
    public String getSignatureSelect(String aArg) {
        return buildString("signature[", aArg, "]");
    }


    /**
     * Constructs an relationship select statement and adds it to the list.
     * The string is of the form <code>relationship[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the name of the relationship to use.
     */
    public void addRelationship(String aArg) {
        add(getRelationshipSelect(aArg));
    }

    /**
     * Constructs an relationship select statement and returns it.
     * The string is of the form <code>relationship[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the name of the relationship to use.
     */
    public String getRelationshipSelect(String aArg) {
        return buildString("relationship[", aArg, "]");
    }


    /**
     * Constructs an to select statement and adds it to the list.
     * The string is of the form <code>to[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the relationship to use.
     */
    public void addTo(String aArg) {
        add(getToSelect(aArg));
    }

    /**
     * Constructs an to select statement and returns it.
     * The string is of the form <code>to[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the relationship name.
     */
    public String getToSelect(String aArg) {
        // For example, getToSelect("Part") returns "to[Part]".
        return buildString("to[", aArg, "]");
    }


    /**
     * Constructs an from select statement and adds it to the list.
     * The string is of the form <code>from[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the relationship to use.
     */
    public void addFrom(String aArg) {
        add(getFromSelect(aArg));
    }

    /**
     * Constructs an from select statement and returns it.
     * The string is of the form <code>from[</code><b>aArg</b><code>]</code>.
     *
     * @param aArg the relationship name.
     */
    public String getFromSelect(String aArg) {
        return buildString("from[", aArg, "]");
    }


    /**
     * Returns the 'complex select' based on the attribute names specified.
     * The format of the select is <b>aArg1.aArg2</b>.
     *
     * @param aArg1 the first part of the select.
     * @param aArg2 the second part of the select.
     */
    public String getComplexSelect(String aArg1, String aArg2) {
        // No brackets are added, so aArg1 may be a full select such as "from[Part]", giving
        // "from[Part].name".
        return buildString(aArg1, ".", aArg2);
    }


    /**
     * Adds the 'complex select' based on the attribute names specified.
     * The format of the select is <b>aArg1.aArg2</b>.
     *
     * @param aArg1 the first part of the select
     * @param aArg2 the second part of the select
     */
    public void setComplexSelect(String aArg1, String aArg2) {
        // This method adds to the list even though it is named like a setter; it never replaces an
        // entry already in the list.
        add(getComplexSelect(aArg1, aArg2));
    }


    // The following utility methods are commonly used Types.  The following
    // will add them to the SelectList.

    /**
     * Adds the owner select statement.
     */
    public void addOwner() {
        add("owner");
    }

    /**
     * Adds the description select statement.
     */
    public void addDescription() {
        add("description");
    }

    /**
     * Adds the name select statement.
     */
    public void addName() {
        add("name");
    }

    /**
     * Adds the type select statement.
     */
    public void addType() {
        add("type");
    }

    /**
     * Adds the revision select statement.
     */
    public void addRevision() {
        add("revision");
    }

    /**
     * Adds the id select statement.
     */
    public void addId() {
        add("id");
    }

    /**
     * Adds the current state select statement.
     */
    public void addCurrentState() {
        // The current state is selected under the key "current".
        add("current");
    }

    /**
     * Adds the creation date select statement.
     */
    public void addCreationDate() {
        // The creation date is selected under the key "originated", not "created".
        add("originated");
    }

     /**
     * Adds the modification date select statement.
     */
    public void addModificationDate() {
        // The modification date is selected under the key "modified".
        add("modified");
    }


    /**
     * Adds the policy select statement.
     */
    public void addPolicy() {
        add("policy");
    }

    /**
     * Adds the vault select statement.
     */
    public void addVault() {
        // The vault select is written with the key "lattice", not "vault".
        add("lattice");
    }


    /**
     * Builds a string consisting of aStr1 + aStr2 + aStr3
     *
     * @param aStr1 the first part of the string
     * @param aStr2 the second part of the string
     * @param aStr3 the third part of the string
     * @return the full string.
     */
    protected String buildString(String aStr1, String aStr2, String aStr3) {

        // The buffer is sized to the exact total length, so it never grows. A null part throws
        // NullPointerException here, before anything is appended.
        StringBuffer sb = new StringBuffer(aStr1.length() + aStr2.length() + aStr3.length());
        sb.append(aStr1);
        sb.append(aStr2);
        sb.append(aStr3);
        return sb.toString();
    }

}
