/*
 * Represents one business type on the server and reads its hierarchy, policies, attributes,
 * methods, forms, relationship types and icons through a bosBusinessType handle from the context's
 * interface. The static list methods allocate a fresh handle on each call and turn every returned
 * record into a BusinessType carrying its name, vault and hasChildren/hasMethods flags. Instance
 * queries go through getBusinessType, which allocates one handle lazily and keeps it until close.
 * open fetches the full attribute record that getIcon and update rely on, and sets the hidden flag
 * that later queries pass along. Server calls are wrapped so that any exception surfaces as a
 * MatrixException carrying the original's toString() text.
 */
package matrix.db;

import com.calnera.jdl.bosBusinessType;
import com.calnera.jdl.bosBusinessTypeAttrbSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipTypeSt;
import com.calnera.jdl.bosStringSt;

import java.util.Enumeration;
import java.util.Hashtable;

import matrix.util.ImageCache;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
* This class contains all the methods associated with a type.
*/
public class BusinessType extends ErrorObject {
    private static final long serialVersionUID = 1L;

    /**
     * Cached flag that stays true until a listing, open or hasChildren(Context) sets it from the
     * server; hasChildren() returns it without a round trip.
     */
    private boolean _hasChildren = true;
    /**
     * Vault whose name scopes the instance queries; getImageName also uses its server number, and
     * loadIcons uses it to group types by server.
     */
    private Vault _vault;
    /**
     * Passed as the hidden argument to most instance queries; it is false until open(context,
     * hidden) sets it.
     */
    private boolean _hidden;
    private boolean _hasMethods = false;  /*tells if the type has any methods*/
    /**
     * Full attribute record loaded by open. getIcon and update read it, so they need open first,
     * and close sets it back to null.
     */
    private bosBusinessTypeAttrbSt _attribs = null;

    public BusinessType(String name, Vault vault) {
        super(name);
        _vault = vault;
    }

    public Vault getVault() {
        return _vault;
    }

    public static BusinessTypeList getBusinessTypes(Context context) throws MatrixException {
    	return getBusinessTypes(context, true);
    }

    public static BusinessTypeList getBusinessTypes(Context context, boolean hidden) throws MatrixException {
    	return getBusinessTypes(context, context.getVault().getName(), false);
    }

    /**
     * Defaults hidden to false.
     */
    public static BusinessTypeList getBusinessTypes(Context context, String vaultName) throws MatrixException {
    	return getBusinessTypes(context, vaultName, false);
    }

    /**
     * No instance exists yet, so a new handle is allocated for this call; an empty server result
     * gives an empty list.
     */
    public static BusinessTypeList getBusinessTypes(Context context, String vaultName, boolean hidden) throws MatrixException {
        try {
			bosBusinessType type = context.getInterface().allocBusinessType(context.getSession());
	        bosBusinessTypeSt[] list = type.list(context.getSession(), vaultName, hidden);
	        // Sized to the server result so the list does not grow while it is filled.
	        BusinessTypeList typeList = new BusinessTypeList(list.length);
	        for (int i = 0; i < list.length; i++) {
	            BusinessType newType = new BusinessType(list[i].name, context.getVault());
	            // Copies the flags from the listing so hasChildren() and hasMethods() can answer
	            // without another server call.
	            newType._hasChildren = list[i].hasChildren;
	            newType._hasMethods = list[i].hasMethods;
	            typeList.addElement(newType);
	        }
	        return typeList;
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    /**
     * Each returned type is bound to the given vault, so its later instance queries and image name
     * use that vault.
     */
    public static BusinessTypeList getBusinessTypes(Context context, Vault vault, boolean hidden) throws MatrixException {
        try {
			bosBusinessType type = context.getInterface().allocBusinessType(context.getSession());
	        bosBusinessTypeSt[] list = type.list(context.getSession(), vault.getName(), hidden);
	        BusinessTypeList typeList = new BusinessTypeList(list.length);
	        for (int i = 0; i < list.length; i++) {
	            BusinessType newType = new BusinessType(list[i].name, vault);
	            newType._hasChildren = list[i].hasChildren;
	            newType._hasMethods = list[i].hasMethods;
	            typeList.addElement(newType);
	        }
	        return typeList;
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    /**
     * Defaults hidden to false.
     */
    public static BusinessTypeList getTopLevelBusinessTypes(Context context) throws MatrixException {
        return getTopLevelBusinessTypes(context, false);
    }

    public static BusinessTypeList getTopLevelBusinessTypes(Context context, boolean hidden) throws MatrixException {
        return getTopLevelBusinessTypes(context, context.getVault().getName(), false);
    }

    /**
     * Defaults hidden to false.
     */
    public static BusinessTypeList getTopLevelBusinessTypes(Context context, String vaultName) throws MatrixException {
        return getTopLevelBusinessTypes(context, vaultName, false);
    }

    /**
     * Calls listTopLevel instead of list; the result is built the same way as in getBusinessTypes.
     */
    public static BusinessTypeList getTopLevelBusinessTypes(Context context, String vaultName, boolean hidden) throws MatrixException {
        try {
			bosBusinessType type = context.getInterface().allocBusinessType(context.getSession());
	        bosBusinessTypeSt[] list = type.listTopLevel(context.getSession(), vaultName, hidden);
	        BusinessTypeList typeList = new BusinessTypeList(list.length);
	        for (int i = 0; i < list.length; i++) {
	            BusinessType newType = new BusinessType(list[i].name, context.getVault());
	            newType._hasChildren = list[i].hasChildren;
	            newType._hasMethods = list[i].hasMethods;
	            typeList.addElement(newType);
	        }
	        return typeList;
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    public static BusinessTypeList getTopLevelBusinessTypes(Context context, Vault vault, boolean hidden) throws MatrixException {
        try {
			bosBusinessType type = context.getInterface().allocBusinessType(context.getSession());
	        bosBusinessTypeSt[] list = type.listTopLevel(context.getSession(), vault.getName(), hidden);
	        BusinessTypeList typeList = new BusinessTypeList(list.length);
	        for (int i = 0; i < list.length; i++) {
	            BusinessType newType = new BusinessType(list[i].name, vault);
	            newType._hasChildren = list[i].hasChildren;
	            newType._hasMethods = list[i].hasMethods;
	            typeList.addElement(newType);
	        }
	        return typeList;
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    /**
     * Returns the first name from getParents, or an empty string when the server returns none; for
     * example, parents ["Part", "Item"] give "Part".
     */
    public String getParent(Context context) throws MatrixException {
        StringList types = getParents(context);
        if (types.size() > 0)
            return types.elementAt(0);
        return "";
    }

    public StringList getParents(Context context) throws MatrixException {
        try {
			// Uses the cached handle with this type's name, vault and stored hidden flag; each
			// returned record's str becomes one list entry.
			bosStringSt[] list = getBusinessType(context).getParents(context.getSession(), getName(), _vault.getName(), _hidden);
	        StringList types = new StringList(list.length);
	        for (int i = 0; i < list.length; i++) {
	            types.addElement(new String(list[i].str));
	        }
	        return types;
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    /**
     * Queries children in the context's current vault rather than in this type's own vault.
     */
    public BusinessTypeList getChildren(Context context) throws MatrixException {
        return getChildren(context, context.getVault().getName());
    }

    public BusinessTypeList getChildren(Context context, String vaultName) throws MatrixException {
        try {
			bosBusinessTypeSt[] list = getBusinessType(context).getChildren(context.getSession(), getName(), vaultName, _hidden);
	        BusinessTypeList typeList = new BusinessTypeList(list.length);
	        for (int i = 0; i < list.length; i++) {
	            // Each child takes this type's vault and gets its own hasChildren/hasMethods flags
	            // from its record.
	            BusinessType newType = new BusinessType(list[i].name, _vault);
	            newType._hasChildren = list[i].hasChildren;
	            newType._hasMethods = list[i].hasMethods;
	            typeList.addElement(newType);
	        }
	        return typeList;
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    /**
     * Asks the server and overwrites the cached flag, so later hasChildren() calls see the fresh
     * answer.
     */
    public boolean hasChildren(Context context) throws MatrixException {
        try {
			_hasChildren = getBusinessType(context).hasChildren(context.getSession(), getName(), _vault.getName());
	        return _hasChildren;
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    public boolean hasChildren() {
      return _hasChildren;
    }

    public boolean hasMethods() {
      return _hasMethods;
    }

    /**
     * Each returned name is wrapped in a Policy, in the order the server returns them.
     */
    public PolicyList getPolicies(Context context) throws MatrixException {
        try {
			bosStringSt[] policies = getBusinessType(context).getPolicies(context.getSession(), getName(), _vault.getName(), _hidden);
	        PolicyList list = new PolicyList(policies.length);
	        for (int i = 0; i < policies.length; i++) {
	            list.addElement(new Policy(policies[i].str));
	        }
	        return list;
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    /**
     * Each returned name is wrapped in an AttributeType, in the order the server returns them.
     */
    public AttributeTypeList getAttributeTypes(Context context) throws MatrixException {
        try {
			bosStringSt[] attributes = getBusinessType(context).getAttributes(context.getSession(), getName(), _vault.getName(), _hidden);
	        AttributeTypeList list = new AttributeTypeList(attributes.length);
	        for (int i = 0; i < attributes.length; i++) {
	            list.addElement(new AttributeType(attributes[i].str));
	        }
	        return list;
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    /**
     * Overload that uses the caller's hidden argument instead of the stored flag.
     */
    public PolicyList getPoliciesForPerson(Context context, boolean hidden) throws MatrixException {
        try {
			bosStringSt[] policies = getBusinessType(context).getPoliciesForPerson(context.getSession(), getName(), _vault.getName(), hidden);
	        PolicyList list = new PolicyList(policies.length);
	        for (int i = 0; i < policies.length; i++) {
	            list.addElement(new Policy(policies[i].str));
	        }
	        return list;
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    public PolicyList getPoliciesForPerson(Context context) throws MatrixException {
        try {
			bosStringSt[] policies = getBusinessType(context).getPoliciesForPerson(context.getSession(), getName(), _vault.getName(), _hidden);
	        PolicyList list = new PolicyList(policies.length);
	        for (int i = 0; i < policies.length; i++) {
	            list.addElement(new Policy(policies[i].str));
	        }
	        return list;
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    /**
     * Defaults allMethods to true.
     */
    public ProgramList getMethods(Context context) throws MatrixException {
        return getMethods(context, true);
    }

    /**
     * allMethods goes to the server unchanged, and each returned program record becomes a Program.
     */
    public ProgramList getMethods(Context context, boolean allMethods) throws MatrixException {
        try {
			bosProgramSt[] methods = getBusinessType(context).getMethods(context.getSession(), getName(), _vault.getName(), _hidden, allMethods);
	        ProgramList list = new ProgramList(methods.length);
	        for (int i = 0; i < methods.length; i++) {
	            list.addElement(new Program(methods[i]));
	        }
	        return list;
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

	/**
	 * Requests only non-web forms (nonWeb true, web false) using the stored hidden flag.
	 */
	public FormList getForms(Context context) throws MatrixException {
		try {
			return getFormList(context,_hidden, true, false);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

	/**
	 * Passes the caller's hidden, nonWeb and web filters straight to the server and wraps the
	 * returned records in a FormList.
	 */
	public FormList getFormList(Context context, boolean hidden, boolean nonWeb, boolean web) throws MatrixException {
		try {
			return new FormList (getBusinessType(context).getForms(context.getSession(), getName(),
                                                                   _vault.getName(), hidden, nonWeb, web));
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
	}

    /**
     * Answers from the server on every call; nothing is cached.
     */
    public boolean isAbstract(Context context) throws MatrixException {
        try {
			return getBusinessType(context).isAbstract(context.getSession(), getName(), _vault.getName());
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

	/**
	*
	* @param context the context used for reading type information.
	* @param to if true, the returned list must include relationship types to this type
	* @param from if true, the returned list must include relationship types from this type
	* @param expand if true, the sub-types of the relationship types in the relationship type list will also be returned
	* @return RelationshipTypeList - the list of relationships allowed to or from this type
	*/
	public RelationshipTypeList getRelationshipTypes(Context context,
			boolean to, boolean from, boolean expand) throws MatrixException {
		// The to, from and expand filters go to the server unchanged, together with this type's
		// vault name and stored hidden flag.
		try {
			bosRelationshipTypeSt[] list = getBusinessType(context).getRelationshipTypes(context.getSession(),
				getName(), to, from, expand,
				_vault.getName(), _hidden);
			return new RelationshipTypeList(list);
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
	}

	/**
	* Gets the find like information for a business type.
	*
	* @param context the context used for reading type information.
	* @return A <code> FindLikeInfo object </code>
	* @exception  MatrixException if the operation fails.
	**/
	public FindLikeInfo getFindLikeInfo(Context context) throws MatrixException {
		// getVault() returns the same _vault that the other instance queries use.
		try {
			return new FindLikeInfo(getBusinessType(context).getFindLikeInfo(context.getSession(),
				getName(), getVault().getName(), _hidden));
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
	}

    /**
    * Opens the existing type for read operations.
    * @param context The context used for reading type information.
    * @exception MatrixException if the operation fails
    */
    public void open(Context context) throws MatrixException {
        // Same as open(context, false), so the stored hidden flag is reset to false.
        open(context, false);
    }

    /**
    * Opens the existing type for read operations
    * @param context The context used for reading type information.
    * @param hidden if true, the hidden types will be included
    * @exception MatrixException if the operation fails
    */
    public void open(Context context, boolean hidden) throws MatrixException {
        try {
			// The record is fetched first, so if the server call throws, _hidden and the cached
			// flags keep their earlier values.
			_attribs = getBusinessType(context).open(context.getSession(), getName(), _vault.getName());
	        _hidden = hidden;
	        // Refreshes the cached flags from the opened record so they match the server at open
	        // time.
	        _hasChildren = _attribs.hasChildren;
	        _hasMethods = _attribs.hasMethods;
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    /**
    * Closes the business type.
    * @param context The context used for type operations.
     * @exception MatrixException if the operation fails
    */
    public void close(Context context) throws MatrixException {
        // Drops the cached handle so the next query allocates a new one through getBusinessType;
        // no server call is made here.
        setObject(null);
        _attribs = null;
    }

    /**
     * Package-private; removes this type by name from its vault on the server.
     */
    void remove(Context context) throws MatrixException {
        try {
			getBusinessType(context).Remove(context.getSession(), getName(), _vault.getName());
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    /**
     * Sends the _attribs record that open loaded, so open must run first.
     */
    void update(Context context) throws MatrixException {
        try {
			getBusinessType(context).update(context.getSession(), getName(), _attribs);
		} catch (Exception ex) {
			throw new MatrixException(ex.toString());
		}
    }

    /**
     * Allocates the server handle on first use and stores it through setObject, so later instance
     * queries reuse that handle until close clears it.
     */
    private bosBusinessType getBusinessType(Context context) throws Exception {
        bosBusinessType obj = (bosBusinessType)getObject();
        if (obj == null) {
            obj = context.getInterface().allocBusinessType(context.getSession());
            setObject(obj);
        }
        return obj;
    }

	/**
	 * Builds the ImageCache key: "type.<name>.<server>" when a vault is set, so type Part on
	 * server 2 gives "type.Part.2"; without a vault it is just "type.Part".
	 */
	public String getImageName() {
		if (_vault != null) {
			return new StringBuffer().append("type.").append(getName()).append(".").append(_vault.getServer()).toString();
		}
		return new StringBuffer().append("type.").append(getName()).toString();
	}

    /**
     *  Returns a list of the distinct types of the objects in the objectList.
     *  @param context the context used for obtaining vault information.
     *  @param objectList the list of objects whose types should be collected.
     *  @return  the list of types.
     */
    public static BusinessTypeList getTypes(Context context, BusinessObjectList objectList) {
    	// Collects one BusinessType per distinct pair of type name and server; the Hashtable holds
    	// the keys already seen.
    	BusinessTypeList types = new BusinessTypeList();
    	Hashtable typeNames = new Hashtable();
    	BusinessObjectItr itr = new BusinessObjectItr(objectList);
		Vault vault;
		while (itr.next()) {
			// Objects whose vault is not found among the context's vaults are skipped entirely.
			vault = context.getVaults().find(itr.obj().getVault());
			if (vault != null) {
				// The key is typeName.server, so the same type in two vaults on one server counts
				// once: Part in two vaults on server 1 gives one entry, and Part on server 2 gives
				// a second.
				String name = new StringBuffer().append(itr.obj().getTypeName()).append(".").append(vault.getServer()).toString();
				// Hashtable.put returns the previous value, which is null only for the first
				// occurrence of a key, so the first object's vault is the one kept.
				if (typeNames.put(name, name) == null) {
					types.addElement(new BusinessType(itr.obj().getTypeName(), vault));
				}
			}
		}
		return types;
    }

	/**
	 * Reads the icon from the record loaded by open; before open or after close, _attribs is null
	 * and this call throws NullPointerException.
	 */
	public byte[] getIcon() {
        return _attribs.icon;
    }

	  /**
	    * Loads the icons for a typeList into the ImageCache object.
	    * @param context the context used for obtaining vault information.
	    * @param typeList  the list of types for which we should load icons.
	    */
	public static void loadIcons(Context context, BusinessTypeList typeList, Object defaultImage) throws MatrixException {
		// First pass groups the types that have no cached image by server number, so each server
		// gets a single batch request.
		BusinessTypeItr itr = new BusinessTypeItr(typeList);
		Hashtable hashTable = new Hashtable();
		while (itr.next()) {
			if (!ImageCache.imageExist(itr.obj())) {
				// Integer keys compare by value in the Hashtable, so types on the same server land
				// in the same list.
				Integer server = new Integer(itr.obj().getVault().getServer());
				BusinessTypeList byServerList;
				if (hashTable.containsKey(server)) {
					byServerList = (BusinessTypeList)hashTable.get(server);
				} else {
					byServerList = new BusinessTypeList();
					hashTable.put(server, byServerList);
				}
				byServerList.addElement(itr.obj());
			}
		}
		// Nothing is fetched when every type already has a cached image.
		if (hashTable == null || hashTable.size() == 0) {
			return;
		}
		Enumeration en = hashTable.elements();
		while (en.hasMoreElements()) {
			BusinessTypeList types = (BusinessTypeList)en.nextElement();
			itr = new BusinessTypeItr(types);
			// Ends up as the vault of the last type in the group; its name scopes the batch
			// getIcons call for the whole group.
			Vault iconVault = null;
			// Sized to the group so each type name fills exactly one slot.
			bosStringSt[] nameList = new bosStringSt[types.size()];
			int index = 0;
			while (itr.next()) {
				nameList[index++] = new bosStringSt(itr.obj().getName());
				iconVault = itr.obj().getVault();
			}
			// Get new businessType object from context
			try {
				// A fresh handle is allocated per server group, separate from any handle cached on
				// the types.
				bosBusinessType typeRef = context.getInterface().allocBusinessType(context.getSession());
				// Get icons
				bosIconSt[] iconList = typeRef.getIcons(context.getSession(), nameList, iconVault.getName());
				for (int i = 0; i < iconList.length; i++) {
					// Matches each returned icon back to its type by name within this server
					// group.
					BusinessType type = types.find(iconList[i].name);
					byte[] list = iconList[i].icon;
					// Missing or empty icon bytes, and bytes that putImage rejects with a
					// MatrixException, both store defaultImage, so every returned type gets a
					// cache entry.
					if (list != null && list.length > 0) {
						try {
							ImageCache.putImage(list, type.getImageName());
						} catch (MatrixException e) {
							ImageCache.putImage(type.getImageName(), defaultImage);
						}
					} else {
						ImageCache.putImage(type.getImageName(), defaultImage);
					}
				}
			} catch (Exception ex) {
				// Any other failure stops the remaining groups and is rethrown as a
				// MatrixException.
				throw new MatrixException(ex.toString());
			}
		}
    }
}
