/*
 * Keeps two-way mappings between symbolic names and real schema names. These are loaded from the
 * properties of the eServiceSchemaVariableMapping.tcl program and, for states, from policy
 * properties. Plain entries are keyed "kind name" for the symbolic lookup and by symbolic name for
 * the real lookup; states use "policySymbolic state" and "policySymbolic_stateSymbolic". The XML
 * constructor parses a schema document and loads a second instance to see what already exists. It
 * creates missing definitions through MQL inside a transaction and records each element's children
 * for hasAttribute. When the maps are not loaded, name lookups return their input.
 */
package com.calnera.mxff;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import java.io.StringReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

public class ffNames
{
    /**
     * Maps "kind name", or "policySymbolic state" for states, to the symbolic name; it is null
     * only in the no-argument constructor.
     */
    Map symbolicMap = null;
    /**
     * Maps a symbolic name, or "policySymbolic_stateSymbolic" for states, to the real name.
     */
    Map realMap = null;
    /**
     * Maps an element's symbolic name to the HashSet of its children's symbolic names. It is
     * filled only by the XML constructor and stays null otherwise, so hasAttribute then accepts
     * everything.
     */
    Map attrMap = null;
    /**
     * When true, appendArgs leaves out the external attribute when the kind passed to it is store.
     */
    private boolean _loopBack = false;
    /**
     * Set only when pushContext actually pushed, so popContext pops once for each push and never
     * without one.
     */
    private boolean _pushed = false;

    /**
     * Leaves all maps null, which makes every name lookup return its argument unchanged.
     */
    public ffNames()
    {
        symbolicMap = null;
        realMap = null;
        attrMap = null;
    }

    /**
     * Loads the existing mapping under a pushed context unless the user has both system and
     * business rights. The pop in finally runs even when a query fails.
     */
    public ffNames(Context context) throws Exception
    {
        // define environment
        String result;

        initSymbolicNames();
        attrMap = null;
        pushContext(context);
        try
        {

            // check environment
            result = mxFF.mql(context, "list program  eServiceSchemaVariableMapping.tcl");
            // An empty listing means the program does not exist; it is added so the property query
            // below has something to read.
            if (result.length() <= 0)
            {
                result = mxFF.mql(context, "add program eServiceSchemaVariableMapping.tcl");
            }

            // define objects
            result = mxFF.mql(context, "print program eServiceSchemaVariableMapping.tcl select property[] dump |");
            // Each property token has the form "symbolic to kind name"; tokens without " to " are
            // skipped.
            StringTokenizer properties = new StringTokenizer(result, "|");
            String to = " to ";
            String symbolic, full, type, name;
            while (properties.hasMoreTokens())
            {
                int sep;
                String token = properties.nextToken();
                int toIndex = token.indexOf(to);
                if (toIndex >= 0)
                {
                    symbolic = token.substring(0, toIndex);
                    full = token.substring(toIndex + to.length());
                    sep = full.indexOf(" ");
                    // The kind ends at the first blank, so "attribute Net Weight" splits into kind
                    // "attribute" and name "Net Weight"; the name itself may contain blanks.
                    type = full.substring(0, sep);
                    name = full.substring(sep + 1);
                    // Kinds starting with "att" are stored as "attribute" so that lookups need
                    // only one spelling.
                    if (type.startsWith("att"))
                    {
                        type = "attribute";
                    }
                    addSymbolicName(type, name, symbolic);
                }
            }

            // define states
            result = mxFF.mql(context, "list policy * select name property[] dump |");
            // One line per policy: its name first, then properties such as "state_Released value
            // Released".
            StringTokenizer policies = new StringTokenizer(result, "\n");
            String value = " value ";
            int valueIndex;
            while (policies.hasMoreTokens())
            {
                StringTokenizer states = new StringTokenizer(policies.nextToken(), "|");
                String policy = null;
                while (states.hasMoreTokens())
                {
                    String token = states.nextToken();
                    valueIndex = token.indexOf(value);
                    // The token without " value " is the policy name, replaced by its symbolic
                    // name (or kept as is when unmapped). States are then keyed the way
                    // addStateSymbolicName and getStateSymbolicName expect, which relies on the
                    // object mappings loaded above.
                    if (valueIndex < 0)
                    {
                        policy = getSymbolicName("policy", token);
                    }
                    else
                    {
                        symbolic = token.substring(0, valueIndex);
                        name = token.substring(valueIndex + value.length());
                        addStateSymbolicName(policy, name, symbolic);
                    }
                }
            }
        }
        catch(Exception e)
        {
            throw e;
        }
        finally
        {
           popContext(context);
        }
    }

    /**
     * True only when both the system and the business flags print as "true", ignoring case.
     */
    private boolean isSuperUser(Context context) throws Exception
    {
        String result = mxFF.mql(context, new StringBuffer().append("print person '").append(context.getUser()).append("' select system business dump |").toString());
        StringTokenizer st = new StringTokenizer(result, "|");
        return ("true".compareToIgnoreCase(st.nextToken()) == 0) && ("true".compareToIgnoreCase(st.nextToken()) == 0);
    }

    private void pushContext(Context context) throws Exception
    {
        if (!isSuperUser(context))
        {
            mxFF.pushContext(context);
            _pushed = true;
        }
    }

    private void popContext(Context context) throws Exception
    {
        if (_pushed)
        {
            mxFF.popContext(context);
            _pushed = false;
        }
    }

    /**
     * Treats a transaction as active unless the output of print transaction contains "inactive"; a
     * failing command raises MatrixException.
     */
    private boolean inTransaction(Context ctx)
        throws MatrixException
    {
        MQLCommand mql = new MQLCommand();
        boolean res = mql.executeCommand(ctx,"print transaction");
        if (!res)
        {
            throw new MatrixException("print transaction failed - " + mql.getError());
        }
        String results = mql.getResult();
        return results.indexOf("inactive") < 0;
    }

    /**
     * Handles create of external information from XML
     */
    public ffNames(Context context, boolean updateSchema, String schema, boolean loopBack) throws Exception
    {
        // Builds this object's maps from the schema XML: each child of the root is one definition,
        // its element name is the kind, and its own children are the attributes, states or types
        // it uses.
        _loopBack = loopBack;
        boolean inTran = false;
        initSymbolicNames();
        // A non-null attrMap switches hasAttribute from accepting everything to checking the
        // recorded children.
        attrMap = Collections.synchronizedMap(new HashMap());

        SAXBuilder sax = new SAXBuilder();
        // do not resolve external entities
        sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // Parsing happens before any transaction starts, so malformed XML fails before anything
        // reaches the database.
        Document doc = sax.build(new StringReader(schema));

        // Starts a transaction only when none is active, passing updateSchema to context.start;
        // inTran ensures only a transaction started here is committed or aborted here.
        if (!inTransaction(context))
        {
            context.start(updateSchema);
            inTran = true;
        }
       
        try {
            // Loads the current mapping; it is used to find what already exists and to register
            // new names, while this object's maps collect the XML's entries.
            ffNames mx = new ffNames(context);

            pushContext(context);

            // creating definitions
            Iterator level = doc.getRootElement().getChildren().iterator();
            while (level.hasNext())
            {
                Element e = (Element)level.next();
                String type = e.getName();
                String name = e.getAttributeValue("name");
                String symbolic = e.getAttributeValue("symbolic");
                if (symbolic == null)
                {
                    // Without a symbolic attribute the name is derived; for example, type "Part
                    // Family" gives "type_PartFamily".
                    symbolic = makeSymbolic(type, name);
                }
                // see if it exists already
                String realName = mx.getRealName(symbolic, true);
                StringBuffer createCmd = null;
                // getRealName in create mode returns null for an unknown symbolic name, so null
                // here means the definition must be created.
                if (realName == null)
                {
                    createCmd = new StringBuffer();
                    createCmd.append("add ");
                    createCmd.append(type);
                    createCmd.append(" '");
                    createCmd.append(name);
                    createCmd.append("'");
                    // Types and relationships get "sparse true" right after the name in the create
                    // command.
                    if (("type".equals(type)) || ("relationship".equals(type)))
                    {
                        createCmd.append(" sparse true");                        
                    }
                    appendArgs(createCmd, e, type);
                }
                else
                {
                    // An existing definition is referred to by its real name from here on,
                    // including in the child query below.
                    name = realName;
                }
                HashSet children = new HashSet();
                String childType = null;
                Iterator level2 = e.getChildren().iterator();
                while (level2.hasNext())
                {
                    // Reuses e for the child element, so the appendArgs call below reads the
                    // child's XML attributes.
                    e = (Element)level2.next();
                    String type2 = e.getName();
                    String name2 = e.getAttributeValue("name");
                    String symbolic2 = e.getAttributeValue("symbolic");
                    String special = "";
                    if (symbolic2 == null)
                    {
                        symbolic2 = makeSymbolic(type2, name2);
                    }
                    // A missing attribute child is created on its own, but only when updateSchema
                    // is true; its name is registered in mx either way, so later elements see it
                    // as existing.
                    if ("attribute".equals(type2))
                    {
                        // see if this attribute already exists
                        realName = mx.getRealName(symbolic2, true);
                        if (realName == null)
                        {
                            StringBuffer cmd = new StringBuffer();
                            cmd.append("add attribute '");
                            cmd.append(name2);
                            cmd.append("'");
                            appendArgs(cmd, e, type);
                            if (updateSchema)
                            {
                                mxFF.mql(context, cmd.toString());
                                // define an attribute in the table
                                mxFF.mql(context, new StringBuffer().append("modify prog eServiceSchemaVariableMapping.tcl add property ")
                                     .append(symbolic2).append(" to attribute '").append(name2).append("'").toString());
                            }
                            mx.addSymbolicName("attribute", name2, symbolic2);
                        }
                        else
                        {
                            name2 = realName;
                        }
                    }
                    else if (("totype".equals(type2)) || ("fromtype".equals(type2)))
                    {
                        // From and to types become "from type 'X'" or "to type 'X'" clauses, but
                        // only in a create command; from then on the kind is treated as plain
                        // type.
                        if (createCmd != null)
                        {
                            if (type2.startsWith("to"))
                            {
                                special = "to ";
                            }
                            else
                            {
                                special =  "from ";
                            }
                        }
                        type2 = "type";
                    }
                    // Every child adds a clause to the create command, for example " attribute
                    // 'Weight'"; a state also gets a property whose value is its own name.
                    if (createCmd != null)
                    {
                        createCmd.append(" ");
                        createCmd.append(special);
                        createCmd.append(type2);
                        createCmd.append(" '");
                        createCmd.append(name2);
                        createCmd.append("'");
                        if ("state".equals(type2))
                        {
                            createCmd.append(" property '");
                            createCmd.append(symbolic2);
                            createCmd.append("' value '");
                            createCmd.append(name2);
                            createCmd.append("'");
                        }
                    }
                    // Type links are not collected, so children holds the other child kinds;
                    // childType ends up as the kind of the last such child, and only that kind is
                    // queried below.
                    if (!("type".equals(type2)))
                    {
                        // collect all children
                        children.add(symbolic2);
                        childType = type2;
                    }
                    // States are keyed under the parent's symbolic name, the same policy key the
                    // Context constructor uses.
                    if ("state".equals(type2))
                    {
                        addStateSymbolicName(symbolic, name2, symbolic2);
                        continue;
                    }
                    addSymbolicName(type2, name2, symbolic2);
                }
                if (createCmd != null)
                {
                    // Without updateSchema nothing is written to the database, but the names are
                    // still registered in mx and in this object.
                    if (updateSchema)
                    {
                        if (("type".equals(type)) || ("relationship".equals(type)))
                        {
                            createCmd.append(" sparse false");                        
                        }
                        mxFF.mql(context, createCmd.toString());
                        // add symbolic name variable as a property
                        mxFF.mql(context, new StringBuffer().append("modify prog eServiceSchemaVariableMapping.tcl add property '")
                             .append(symbolic).append("' to ").append(type).append(" '").append(name).append("'").toString());
                    }
                    mx.addSymbolicName(type, name, symbolic);
                }
                else if (childType != null)
                {
                    // For an existing definition, reads its current children of childType and
                    // converts them to symbolic names so they can be compared with the XML.
                    String result = mxFF.mql(context, new StringBuffer().append("print ").append(type).append(" '").append(name)
                                             .append("' select ").append(childType).append(" dump |").toString());
                    StringTokenizer tokens = new StringTokenizer(result, "|");
                    HashSet existing = new HashSet();
                    while (tokens.hasMoreTokens())
                    {
                        String name2 = tokens.nextToken();
                        // States are looked up with the real policy name; an unmapped state yields
                        // the composed key, which matches no declared child.
                        if ("state".equals(childType))
                        {
                            String symbolic2 =  mx.getStateSymbolicName(name, name2);
                            existing.add(symbolic2);
                            continue;
                        }
                        String symbolic2 =  mx.getSymbolicName(childType, name2);
                        existing.add(symbolic2);
                    }
                    Iterator itr = children.iterator();
                    while (itr.hasNext())
                    {
                        Object child = itr.next();
                        // Any declared child that is absent on the existing definition aborts the
                        // whole run with a "missing X in Y" message.
                        if (!existing.contains(child))
                        {
                            throw new Exception(new StringBuffer().append("missing ").append(child).append(" in ").append(symbolic).toString());
                        }
                    }
                }
                // Every top-level element is registered here, whether it was created or found, and
                // its collected children are recorded for hasAttribute.
                addSymbolicName(type, name, symbolic);
                attrMap.put(symbolic, children);
            }

            if (inTran)
            {
                context.commit();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Only a transaction started here is aborted; an outer transaction is left to its
            // caller.
            if (inTran)
            {
                context.abort();
            }
            throw(e);
        }
        finally
        {
            // Runs after commit or abort, so the context pushed above is popped on every path.
            popContext(context);
        }

    }
    /**
     * Joins kind and name with an underscore and deletes every blank; the i-- re-checks the
     * shifted character, so runs of blanks are removed too.
     */
    private String makeSymbolic(String type, String name)
    {
        StringBuffer buf = new StringBuffer();
        buf.append(type);
        buf.append("_");
        buf.append(name);
        // remove blanks
        for (int i = 0; i < buf.length(); ++i)
        {
            if (buf.charAt(i) == ' ')
            {
                buf.deleteCharAt(i--);
            }
        }
        return buf.toString();
    }
    /**
     * Copies every XML attribute except name and symbolic as " key 'value'", for example " type
     * 'string'", in the order the element lists them.
     */
    private void appendArgs(StringBuffer cmd, Element e, String type)
    {
        Iterator itr = e.getAttributes().iterator();
        while (itr.hasNext())
        {
            Attribute attr = (Attribute)itr.next();
            String name = attr.getName();
            String value = attr.getValue();
            if ((!"name".equals(name)) && (!"symbolic".equals(name)))
            {
                // In loop-back mode the external attribute is dropped when the kind passed in is
                // store; every other attribute is kept.
                if (!_loopBack || !"store".equals(type) || !"external".equals(name))
                {
                cmd.append(" ");
                cmd.append(name);
                cmd.append(" '");
                cmd.append(value);
                cmd.append("'");
                }
            }
        }
    }

    /**
     * Starts fresh synchronized maps and seeds four $$ attribute names that map to themselves in
     * both directions.
     */
    private void initSymbolicNames()
    {
        symbolicMap = Collections.synchronizedMap(new HashMap());
        realMap = Collections.synchronizedMap(new HashMap());
        addSymbolicName("attribute", "$$IMAGE", "$$IMAGE");
        addSymbolicName("attribute", "$$DESCRIPTION", "$$DESCRIPTION");
        addSymbolicName("attribute", "$$NEXT", "$$NEXT");
        addSymbolicName("attribute", "$$PREV", "$$PREV");
    } 

    public boolean useSymbolicNames()
    {
        // True after either loading constructor and false after the no-argument one.
        return (realMap != null) && (symbolicMap != null);
    }

    public boolean hasAttribute(String type, String attribute)
    {
        // Without recorded children, which is the case for both non-XML constructors, every
        // attribute is accepted.
        if (attrMap == null)
        {
            return true;
        }
        // The type argument is the symbolic key used in attrMap, for example "type_Part"; an
        // unknown key gives false.
        HashSet attrs = (HashSet)attrMap.get(type);
        return (attrs != null) && attrs.contains(attribute);
    }

    public void addSymbolicName(String type, String name, String symbolic)
    {
        // For ("attribute", "Weight", "attribute_Weight") this stores "attribute Weight" →
        // "attribute_Weight" and "attribute_Weight" → "Weight"; a repeated key overwrites the
        // earlier entry.
        symbolicMap.put(new StringBuffer().append(type).append(" ").append(name).toString(), symbolic);
        realMap.put(symbolic, name);
    }

    public void addStateSymbolicName(String policy, String name, String symbolic)
    {
        symbolicMap.put(new StringBuffer().append(policy).append(" ").append(name).toString(), symbolic);
        // The real key joins the policy and state symbolic names with an underscore, so same-named
        // states of different policies stay apart.
        realMap.put(new StringBuffer().append(policy).append("_").append(symbolic).toString(), name);
    }

    public String getSymbolicName(String type, String name) throws Exception
    {
        if (symbolicMap == null)
        {
            return name;
        }
        String value = null;

        // these are used just for users
        if ("user".equals(type))
        {
            // A user may be a person, group or role, tried in that order; if none is mapped the
            // result is null rather than the name.
            value = (String)symbolicMap.get(new StringBuffer().append("person ").append(name).toString());
            if (value == null)
            {
                value = (String)symbolicMap.get(new StringBuffer().append("group ").append(name).toString());
                if (value == null)
                {
                    value = (String)symbolicMap.get(new StringBuffer().append("role ").append(name).toString());
                }
            }
        }

        else
        {
            // normalize parameters
            if (("fromtype".equals(type)) || ("totype".equals(type)))
            {
                type = "type";
            }
            else if ((type != null) && (type.startsWith("fromrel") || type.startsWith("torel")))
            {
                type = "relationship";
            }
            if ((value = (String)symbolicMap.get(new StringBuffer().append(type).append(" ").append(name).toString())) == null)
            {
                // Unmapped names pass through unchanged, so callers can use the result as a name
                // either way.
                return name;
            }
        }
        return value;
    }

    public String getStateSymbolicName(String policy, String name) throws Exception
    {
        if (symbolicMap == null)
        {
            return name;
        }
        // Example: policy "Document" with symbolic "policy_Document" and state "Released" gives
        // the key "policy_Document Released"; if that key is unmapped, the key itself is returned.
        String stateName = new StringBuffer().append(getSymbolicName("policy", policy)).append(" ").append(name).toString();
        String value = (String)symbolicMap.get(stateName);
        if (value == null)
        {
            value = stateName;
        }
        return value;
    }
    
    public String getRealName(String name)
    {
        return getRealName(name, false);
    }
    public String getRealName(String name, boolean createMode)
    {
        if (realMap == null)
        {
            return name;
        }
        // In normal mode unknown names pass through; in create mode they give null, which the XML
        // constructor uses to test whether a definition exists.
        if (!createMode && !realMap.containsKey(name))
        {
            return name;
        }
        return (String)realMap.get(name);
    }

    public String getStateRealName(String policy, String name) throws Exception
    {
        if (realMap == null)
        {
            return name;
        }
        // Expects the policy's and the state's symbolic names; an unknown pair gives null.
        return (String)realMap.get(new StringBuffer().append(policy).append("_").append(name).toString());
    }

}
