/*
 * Collects the settings for a clone-relationship operation and converts them into the two
 * structures the operation takes: bosCloneRelInfoSt for owner, organization, project, vault, ids
 * and flags, and an array of bosAttrLiteSt for the attributes. Constructors and setters fill the
 * shared fields, and the two getBos methods read them only when called, so every setter call must
 * come before the conversion it should affect. Physical and logical ids are set only through their
 * setters, because no constructor takes them.
 */
package matrix.db;

import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosCloneRelInfoSt;

import java.io.Serializable;

public final class CloneRelParameters implements Serializable
{
  private String _owner        ;
  private String _organization ;
  private String _project      ;
  private String _vault        ;
  private String _physicalId   ;
  private String _logicalId    ;
  /**
   * All four flags start false. Only the six-argument constructor sets one of them, _isComposer,
   * at construction.
   */
  private boolean _keepLogicalId = false;
  private boolean _keepReserved = false;
  private boolean _copyPaths = false;
  private boolean _isComposer = false;
  private AttributeList _attributeList ;

  public CloneRelParameters()
  {
    super() ;
  }

  public CloneRelParameters(String owner, String organization, String project)
  {
    super() ;

    _owner        = owner        ;
    _organization = organization ;
    _project      = project      ;
  }

  /**
   * Owner, organization, project and vault stay null here, and they reach bosCloneRelInfoSt as
   * null unless their setters are called.
   */
  public CloneRelParameters(AttributeList attributeList)
  { _attributeList = attributeList ; }

  public CloneRelParameters(String owner, String organization, String project, AttributeList attributeList)
  {
    _owner        = owner          ;
    _organization = organization   ;
    _project      = project        ;
    _attributeList = attributeList ;
  }

  /**
   * This is the only constructor that fills _vault and _isComposer. Every other constructor leaves
   * vault null and isComposer false.
   */
  public CloneRelParameters(String owner, String organization, String project, AttributeList attributeList, boolean isComposer, String v_vault)
  {
    _owner         = owner          ;
    _organization  = organization   ;
    _project       = project        ;
    _attributeList = attributeList  ;
    _isComposer    = isComposer     ;
    _vault         = v_vault        ;
  }

  public void setOwner(String owner)
  { _owner = owner ; }

  public String getOwner()
  { return _owner ; }

  public void setIsComposer(boolean is_composer)
  { _isComposer = is_composer ; }

  public boolean getIsComposer()
  { return _isComposer ; }

  public void setVault(String vault)
  { _vault = vault ; }

  public String getVault()
  { return _vault ; }

  public void setOrganization(String organization)
  { _organization = organization ; }

  public String getOrganization()
  { return _organization ; }

  public void setProject(String project)
  { _project = project ; }

  public String getProject()
  { return _project ; }

  public void setKeepLogicalId(boolean is_keeplogicalid)
  { _keepLogicalId = is_keeplogicalid ; }

  public boolean getKeepLogicalId()
  { return _keepLogicalId ; }

  public void setKeepReserved(boolean is_keepreserved)
  { _keepReserved = is_keepreserved ; }

  public boolean getKeepReserved()
  { return _keepReserved ; }

  public void setPhysicalId(String v_physicalId)
  { _physicalId = v_physicalId ; }

  public String getPhysicalId()
  { return _physicalId ; }

  public void setLogicalId(String v_logicalId)
  { _logicalId = v_logicalId ; }

  public String getLogicalId()
  { return _logicalId ; }

  public void setCopyPaths(boolean is_copyPaths)
  { _copyPaths = is_copyPaths ; }

  public boolean getCopyPaths()
  { return _copyPaths ; }

  public void setAttributeList(AttributeList attributeList)
  {_attributeList = attributeList; };

  public AttributeList getAttributeList()
  { return _attributeList; };

  public bosCloneRelInfoSt getBosCloneRelInfoSt()
  {
    // The struct constructor takes its arguments by position, and several neighbours share a type.
    // Swapping _physicalId with _logicalId, or reordering the booleans, would still compile but
    // would send the wrong values. Each call builds a new struct from the fields as they are at
    // that moment.
    bosCloneRelInfoSt cloneRel = 
      new bosCloneRelInfoSt(_owner, _organization, _project, _physicalId, _logicalId, _copyPaths, _keepLogicalId, _keepReserved, _isComposer, _vault) ;
    
    return cloneRel;
  }

  public bosAttrLiteSt[] getBosAttrLiteStList()
  {
    // A missing list gives an empty array rather than null, so callers can iterate the result
    // without a null check.
    if (_attributeList == null)
    {
      return new bosAttrLiteSt[0] ;
    }

    // The array gets one slot per attribute from size(). The slots are filled in iterator order
    // through i, so the iterator must return exactly size() items.
    bosAttrLiteSt[] bosattrliteSts = new bosAttrLiteSt[_attributeList.size()] ;

    int i = 0 ;
    AttributeItr attributeItr = new AttributeItr(_attributeList) ;
    while (attributeItr.next())
    {
      Attribute attribute = attributeItr.obj() ;
      String[]  tmp       = attribute.getValueList().toStringArray() ;
      // The ninth and twelfth arguments are the literal 0 for every attribute. All other arguments
      // come straight from the current Attribute, and tmp supplies its value list as strings.
      bosattrliteSts[i++] = new bosAttrLiteSt(
                                   attribute.getName(),
                                   attribute.isMultiLine(),
                                   attribute.hasResetOnClone(),
                                   attribute.hasResetOnRevision(),
                                   attribute.getMaxLength(),
                                   attribute.getValue(),
                                   tmp,
                                   attribute.isHidden(),
                                   0,
                                   attribute.getMinKind(),
                                   attribute.getMaxKind(),
                                   0,
                                   attribute.isSingleVal(),
                                   attribute.isMultiVal(),
                                   attribute.isRangeVal()) ;
    }

    return bosattrliteSts ;
  }
}
