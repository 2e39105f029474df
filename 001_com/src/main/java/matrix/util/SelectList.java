package matrix.util;

/**
 * When constructing a select, a SelectList is populated and then
 * passed to {@link matrix.db.BusinessObject#open}.
 *
 * <p>Pre-fabricated selectables are included.  For other selectables a
 * the generic {@link matrix.util.StringList#addElement addElement} method
 * can be called, supplying the String from the command's select clause.
 *
 * <p>In the predefined methods are provided for convenience and
 * take their names from the Select Clause definitions in the 
 * <i>ENOVIA Programmer's Guide</i> and </i>Matrix Programmer's Guide</i>.
 * As such, the working of each detailed here is boiled down to the
 * generic syntax.
 *
 * <p>For more information on building selectables with relationship data,
 * see {@link matrix.db.BusinessObject#open open},
 * {@link matrix.db.BusinessObject#expand expand} as well as this class.
 *
 */
public class SelectList extends StringList {

    /**
     * Constructs SelectList to a given capacity, with an 
     * additional capacity increment.
     * @param initialCapacity Capacity of List when opened
     * @param capacityIncrement Number of entries to add to capacity
     * @see List
     */
    public SelectList(int initialCapacity, int capacityIncrement) {
        // Capacity and increment are handed unchanged to the StringList constructor; no range
        // check is made here.
        super(initialCapacity, capacityIncrement);
    }

    /**
     * Constructs SelectList to a given capacity.
     * @param initialCapacity Capacity of List when opened
     * @see List
     */
    public SelectList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Constructs default sized SelectList. 
     * @see List
     */
    public SelectList() {
    }

   /**
     * Add an Expose Select for the Attribute.
     * @param attribute_name Name of Attribute
     * @see matrix.db.Context
     */
    public void addAttribute(String attribute_name) {
        // The select string is built and appended in one step; for example "Weight" becomes
        // "attribute[Weight]".
        addElement(getAttributeSelect(attribute_name));
    }

    /**
     * Get an Expose Select for the Attribute. Simply leaves
     * off the add and passes the element over for convenience.
     * @param attribute_name Name of Attribute
     * @return add String to SelectList using addElement()
     * @see #addAttribute
     */
    public String getAttributeSelect(String attribute_name) {
        // The name is inserted between the brackets as given, with no escaping or trimming. A null
        // name makes buildString throw NullPointerException.
        return buildString("attribute[", attribute_name, "]");
    }

    /**
     * Appends "format[name]", for example "format[generic]".
     */
    public void addFormat(String format_name) {
        addElement(getFormatSelect(format_name));
    }

    /**
     * Builds "format[" + name + "]" without adding it to the list.
     */
    public String getFormatSelect(String format_name) {
        return buildString("format[", format_name, "]");
    }

    /**
     * Add an Expose Select for the State name.
     * @param state_name Name of State
     * @see matrix.db.Context
     */
    public void addState(String state_name) {
        // Appends "state[name]"; duplicates are not filtered, so adding the same state twice gives
        // two entries.
        addElement(getStateSelect(state_name));
    }

    /**
     * Get an Expose Select for the State name passed. Auto returns the element.
     * @param state_name - Name of a State
     * @return add String to SelectList using addElement()
     * @see #addState
     */
    public String getStateSelect(String state_name) { 
        return buildString("state[", state_name, "]");
    }

    /**
     * Add an Expose Select for getting any Revisions object revisions.
     * @param revision_name Name of Revision
     * @see matrix.db.Context
     */
    public void addRevisions(String revision_name) {
        // Appends "revisions[name]" to the list.
        addElement(getRevisionsSelect(revision_name));
    }

    /**
     * Get an Expose Select for getting the revisions named. Auto returns the element.
     * @param attribute_name - Name of a Revision
     * @return add String to SelectList using addElement()
     * @see #addRevisions
     */
    public String getRevisionsSelect(String attribute_name) {
        // Builds "revisions[" + name + "]"; the parameter name is misleading, and the value is a
        // revision name.
        return buildString("revisions[", attribute_name, "]");
    }
    /**
     * Appends "history[pattern]"; the argument is passed through verbatim.
     */
    public void addHistory(String history) {
        addElement(getHistorySelect(history));
    }

    /**
     * The pattern text is not validated, so any brackets inside it end up in the select as given.
     */
    public String getHistorySelect(String patternString) {
        return buildString("history[", patternString, "]");
    }

    /**
     * Appends "signature[name]" to the list.
     */
    public void addSignature(String signature_name) {
        addElement(getSignatureSelect(signature_name));
    }

    /**
     * Builds "signature[" + signature + "]" without adding it.
     */
    public String getSignatureSelect(String signature) {
        return buildString("signature[", signature, "]");
    }

    /**
     * Add an Expose Select for the Relationship.
     * @param related_BOType_name Type of Related BO
     * @see matrix.db.Context
     */
    public void addRelationship(String related_BOType_name) {
        // Appends "relationship[name]" to the list.
        addElement(getRelationshipSelect(related_BOType_name));
    }

    /**
     * Get an Expose Select for the Related BOType_name passed. Auto returns the element.
     * @param related_BOType_name Name of Related BO
     * @return add String to SelectList using addElement()
     * @see #addRelationship
     */
    public String getRelationshipSelect(String related_BOType_name) {
        // For example "EBOM" becomes "relationship[EBOM]".
        return buildString("relationship[", related_BOType_name, "]");
    }

    /**
     * Add an Expose Select referencing the Object's typed Relationship down-stream.
     * @param related_BOType_name Name of Related BO
     * @see matrix.db.Context
     */
    public void addTo(String related_BOType_name) {
        // Appends "to[name]" to the list.
        addElement(getToSelect(related_BOType_name));
    }

    /**
     * Builds "to[" + name + "]"; for example "EBOM" becomes "to[EBOM]".
     */
    public String getToSelect(String related_BOType_name) {
        return buildString("to[", related_BOType_name, "]");
    }

    /**
     * Add an Expose Select referencing the Object's typed Relationship up-stream.
     * @param related_BOType_name Name of Related BO
     * @see matrix.db.Context
     */
    public void addFrom(String related_BOType_name) {
        // Appends "from[name]" to the list.
        addElement(getFromSelect(related_BOType_name));
    }

    /**
     * Builds "from[" + name + "]" without adding it.
     */
    public String getFromSelect(String related_BOType_name) {
        return buildString("from[", related_BOType_name, "]");
    }

    /**
     * Get a 'complex' Select. A Relationship attribute (required) similar 
     * to a join in database data is Exposed through a similar mechanism 
     * as Attributes, Formats and States. An 'End Point' is referenced 
     * which takes more detail than a simple Select for an Attribute 
     * or File.
     * @param relationship Name of relationship
     * @param related_BO_expression name or number of End Point
     * @return add String to SelectList using addElement()
     * @see #setComplexSelect
     */
    public String getComplexSelect(String relationship, String related_BO_expression) {
        // Joins the parts with a dot and no brackets. For example
        // getComplexSelect(getToSelect("EBOM"), "from.name") gives "to[EBOM].from.name".
        return buildString(relationship, ".", related_BO_expression);
    }

    /**
     * Set an Expose Select referencing the a 'complex' 
     * Select. A Relationship attribute (required) similar to a join in database data is Exposed through a similar mechanism as Attributes, Files and States. An 'End Point' is referenced which takes more detail than a simple Select for an Attribute or File. 
     * @param relationship - Name of relationship
     * @param related_BO_expression - name or number of End Point
     * @see #getComplexSelect
     */
    public void setComplexSelect(String relationship, String related_BO_expression) {
        // Despite the "set" name this appends to the list; earlier entries are kept.
        addElement(getComplexSelect(relationship, related_BO_expression));
    }

    /* ----------------------------------------------------------------
       The following is all boiler-plate related to the prefabricated
       select methods.
       ---------------------------------------------------------------- */

    /* Add a Owner select to the SelectList. */
    public void addOwner() {
        addElement("owner");
    }

    /* Add a Description select to the SelectList. */
    public void addDescription() {
        addElement("description");
    }

    /* Add a Name select to the SelectList. */
    public void addName() {
        addElement("name");
    }

    /* Add a Type select to the SelectList. */
    public void addType() {
        addElement("type");
    }

    /* Add a Revision select to the SelectList. */
    public void addRevision() {
        addElement("revision");
    }

    /* Add a Id select to the SelectList. */
    public void addId() {
        addElement("id");
    }

    /* Add a Current State select to the SelectList. */
    public void addCurrentState() {
        addElement("current");
    }

    /* Add a Creation Date select to the SelectList. */
    public void addCreationDate() {
        addElement("originated");
    }

    /* Add a Modification Date select to the SelectList. */
    public void addModificationDate() {
        addElement("modified");
    }

    /* Add a Policy  select to the SelectList. */
    public void addPolicy() {
        addElement("policy");
    }

    /* Add a Vault select to the SelectList. */
    public void addVault() {
        // The vault select keyword is "lattice", not "vault".
        addElement("lattice");
    }

    /* general purpose method for generating string */
    protected String buildString(String prefix, String exp, String sufix){
	// The buffer is sized exactly to the result length. Any null argument throws
	// NullPointerException here, before anything is appended.
	StringBuffer s = new StringBuffer(prefix.length() + exp.length() + sufix.length());
	s.append(prefix); s.append(exp); s.append(sufix);
	return s.toString();
    }
}
