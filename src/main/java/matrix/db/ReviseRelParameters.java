package matrix.db;

import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosReviseRelInfoSt;

import java.io.Serializable;

/** This class is used to define parameters used to "Revise" a relationship. */
public final class ReviseRelParameters implements Serializable
{
    private String _owner;
    private String _organization;
    private String _project;
    private String _vault;
    private boolean _isComposer;
    private AttributeList _attributeList;

    /** Default constructor.  All values are null */
    public ReviseRelParameters() {}

    /**
     * Constructor
     * @param owner  the revised object START owner
     * @param organization  the revised object START organization
     * @param project  the revised object START project
     */
    public ReviseRelParameters(String owner, String organization, String project)
    {
        _owner = owner;
        _organization = organization;
        _project = project;
        // The vault is set to an empty string here, while the default and attribute-list
        // constructors leave it null.
        _vault = "";
        _isComposer = false;
    }

	/**
	* Constructor 
	* @param attributeList  A attribute list set by user
	*/
	public ReviseRelParameters(AttributeList attributeList)
	{
	  _attributeList = attributeList;
	}

	/**
     * Constructor
     * @param owner  the revised object START owner
     * @param organization  the revised object START organization
     * @param project  the revised object START project
     * @param attributeList  A attribute list set by user
     */
    public ReviseRelParameters(String owner, String organization, String project, AttributeList attributeList)
    {
        _owner = owner;
        _organization = organization;
        _project = project;
        _attributeList = attributeList;
        _isComposer = false;
        _vault = "";
    }

    /**
     * Constructor
     * @param owner  the revised object START owner
     * @param organization  the revised object START organization
     * @param project  the revised object START project
     * @param attributeList  A attribute list set by user
     * @param isComposer  a flag that if true maintains the optional composer connection (default is false)
     * @param vault  the revised object's vault
     */
    public ReviseRelParameters(String owner, String organization, String project, AttributeList attributeList,
                               boolean isComposer, String vault)
    {
        _owner = owner;
        _organization = organization;
        _project = project;
        _attributeList = attributeList;
        _isComposer = isComposer;
        _vault = vault;
    }

    /**
     * Sets a flag to maintain an optional composer connection.
     * @param isComposer - the flag to maintain the optional connection (default is false)
     */
    public void setIsComposer(boolean isComposer)
    {
        _isComposer = isComposer;
    }

    /**
     * Returns the optional composer connection flag.
     * @return the boolean flag to maintain a compposer connection
     */
    public boolean getIsComposer()
    {
        return _isComposer;
    }

    /**
     * Sets the optional vault for the relationship.
     * @param vault - what the vault should be changed to
     */
    public void setVault(String vault)
    {
        _vault = vault;
    }

    /**
     * Returns the vault for the changed relationship.
     * @return the optional vault.
     */
    public String getVault()
    {
        return _vault;
    }

    /**
     * Sets the organization.
     * @param organization  the REVISED revised organization
     */
    public void setOrganization(String organization)
    {
        _organization = organization;
    }

    /**
     * Returns an organization.
     * @return an organization.
     */
    public String getOrganization()
    {
        return _organization;
    }

    /**
     * Sets the project.
     * @param project  the REVISED revised project
     */
    public void setProject(String project)
    {
        _project = project;
    }

    /**
     * Returns the project.
     * @return a project.
     */
    public String getProject()
    {
        return _project;
    }

    /**
     * Sets an attributeList.
     * @param attributeList  the REVISED revised AttributeList
     */
    public void setAttributeList(AttributeList attributeList)
    {
        _attributeList = attributeList;
    }

    /**
     * Returns an AttributeList.
     * @return an AttributeList.
     */
    public AttributeList getAttributeList()
    {
        return _attributeList;
    }

    /** @exclude */
    public bosReviseRelInfoSt getBosReviseRelInfoSt()
    {
        // Null owner, organization, project or vault fields are passed through unchanged; the
        // organization and project go as the alternate owners, with no physical id to keep and
        // neither paths copied nor reservation kept.
        return new bosReviseRelInfoSt(_owner,_organization,_project,"",false,false,_isComposer,_vault);
    }

    /** @exclude */
    public bosAttrLiteSt[] getBosAttrLiteStList()
    {

      if (_attributeList == null)
      {
        // A null attribute list yields an empty array, never null.
        return new bosAttrLiteSt[0];
      }

      // order is never incremented, so every attribute is sent with order 0.
      int i = 0, order = 0;
      String[] values;
      Attribute attribute;

      // The array is sized from size(), so the iterator must yield exactly that many attributes or
      // slots stay null or overflow.
      bosAttrLiteSt[] localAttributeStArray = new bosAttrLiteSt[_attributeList.size()];

      AttributeItr attrItr = new AttributeItr(_attributeList);
      while (attrItr.next())
      {
        attribute = attrItr.obj();
        values = attribute.getValueList().toStringArray();
        localAttributeStArray[i++] = new bosAttrLiteSt(attribute.getName(),
                                                       attribute.isMultiLine(),
                                                       attribute.hasResetOnClone(),
                                                       attribute.hasResetOnRevision(),
                                                       attribute.getMaxLength(),
                                                       attribute.getValue(),
                                                       values,
                                                       attribute.isHidden(),
                                                       0,
                                                       attribute.getMinKind(),
                                                       attribute.getMaxKind(),
                                                       order,
                                                       attribute.isSingleVal(),
                                                       attribute.isMultiVal(),
                                                       attribute.isRangeVal());

      }

      return localAttributeStArray;
    }

} // End ReviseRelParameters class
