package matrix.db;

import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosObjectIdentifiersSt;

import java.io.Serializable;

/**
  * This class is used to pass the parameters for a mx dco business object adopt process.<br>
  * It also contains methods to retrieve it's values.To use it call a constructor and <br>
  * use the set/get method on the fields of the newly created object.<br>
  * @see BusinessObject
*/
public final class ComposeeParameters implements Serializable
{
  private String          _owner        ;
  private String          _organization ;
  private String          _project      ;
  private String          _description  ;
  private String          _statename    ;
  private String          _updatestamp  ;
  AttributeList           _attList      ;
  BusinessInterfaceList   _itfList      ;
  bosObjectIdentifiersSt  _ids          ;

  public ComposeeParameters()
  {
    // An empty owner, organization and project go down the chain with empty physical and logical
    // ids and new, empty attribute and interface lists, so nothing starts as null.
    this("", "", "") ;    
  }

  public ComposeeParameters(
                           String owner,
                           String organization,
                           String project) 
  {
    this(owner, organization, project, new AttributeList(), new BusinessInterfaceList()) ;
  }

  public ComposeeParameters(
                           String owner,
                           String organization,
                           String project,
                           String physicalId, 
                           String logicalId) 
  {
    this(owner, organization, project, physicalId, logicalId, new AttributeList(), new BusinessInterfaceList()) ;
  }

  public ComposeeParameters(
                           String owner,
                           String organization,
                           String project,
                           String physicalId, 
                           String logicalId,
                           String majorId,
                           String versionId) 
  {
    this(owner, organization, project, physicalId, logicalId, majorId, versionId, new AttributeList(), new BusinessInterfaceList()) ;
  }

  public ComposeeParameters(
                           String owner,
                           String organization,
                           String project,
                           AttributeList attList,
                           BusinessInterfaceList itfList)
  {
    this(owner, organization, project, "", "", attList, itfList) ;
  }

  public ComposeeParameters(
                           String owner,
                           String organization,
                           String project,
                           String physicalId,
                           String logicalId,
                           AttributeList attList,
                           BusinessInterfaceList itfList) 
  {
    _owner        = owner        ;
    _organization = organization ;
    _project      = project      ;
    _attList      = attList      ;
    _itfList      = itfList      ;
    _statename    = ""           ;

    // The identifier structure is always created, because every id getter and setter reads or
    // writes _ids without a null check.
    _ids           = new bosObjectIdentifiersSt() ;
    _ids.physicalId = physicalId               ;
    _ids.logicalId = logicalId                 ;
    _ids.majorOrder = 0                        ;
    _ids.minorOrder = 0                        ;
    _ids.majorMinorOrder = false               ;
    // Marking majors and minors unique means the object is not a revision; setIsRevision flips
    // this flag.
    _ids.uniqueMajMinorIds = true              ;
    _ids.keepRevision = false                  ;
    // Without a major id and version id this flag stays false; the constructors that take those
    // ids set it to true.
    _ids.majorIdVersionId = false              ;
  }

  public ComposeeParameters(
                           String owner,
                           String organization,
                           String project,
                           String physicalId,
                           String logicalId,
                           String majorId,
                           String versionId,
                           AttributeList attList,
                           BusinessInterfaceList itfList)
  {
    _owner        = owner        ;
    _organization = organization ;
    _project      = project      ;
    _attList      = attList      ;
    _itfList      = itfList      ;
    // The state starts empty, while the update stamp and description stay null unless the
    // twelve-argument constructor or a setter fills them.
    _statename    = ""           ;

    _ids           = new bosObjectIdentifiersSt() ;
    _ids.physicalId = physicalId               ;
    _ids.logicalId = logicalId                 ;
    _ids.majorOrder = 0                        ;
    _ids.minorOrder = 0                        ;
    _ids.majorMinorOrder = false               ;
    _ids.uniqueMajMinorIds = true              ;
    _ids.keepRevision = false                  ;

    _ids.majorId = majorId                     ;
    _ids.versionId = versionId                 ;
    // Taking a major id and version id turns majorIdVersionId on; the majorId and versionId
    // setters change the values but leave this flag alone.
    _ids.majorIdVersionId = true               ;
  }

  public ComposeeParameters(
                           String owner,
                           String organization,
                           String project,
                           String physicalId,
                           String logicalId,
                           String majorId,
                           String versionId,
                           String updateStamp,
                           String stateName, 
                           String description, 
                           AttributeList attList,
                           BusinessInterfaceList itfList)
  {
    _owner        = owner        ;
    _organization = organization ;
    _project      = project      ;
    _statename    = stateName    ;
    _updatestamp  = updateStamp  ;
    _description  = description  ;
    _attList      = attList      ;
    _itfList      = itfList      ;

    _ids           = new bosObjectIdentifiersSt() ;
    _ids.physicalId = physicalId               ;
    _ids.logicalId = logicalId                 ;
    _ids.majorOrder = 0                        ;
    _ids.minorOrder = 0                        ;
    // Major and minor orders start at 0 with majorMinorOrder off, and setMajorOrder or
    // setMinorOrder do not switch it on.
    _ids.majorMinorOrder = false               ;
    _ids.uniqueMajMinorIds = true              ;
    _ids.keepRevision = false                  ;

    _ids.majorId = majorId                     ;
    _ids.versionId = versionId                 ;
    _ids.majorIdVersionId = true               ;
  }

  /**
   * Sets the owner name.
   *
   * @param the name of the business object owner.
  */
  public void setOwner(String owner)
  { _owner = owner ; }

  /**
   * Returns the business object owner name.
   *
   * @return {@link java.lang.String} the business object owner name.
  */
  public String getOwner()
  { return _owner ; }

  /**
   * Sets the organization that owns the business object.
   *
   * @param the name of the organization that owns the business object.
  */
  public void setOrganization(String organization)
  { _organization = organization ; }

  /**
   * Returns the name of the organization that owns the business object.
   *
   * @return {@link java.lang.String} the name of the organization that owns the business object.
  */
  public String getOrganization()
  { return _organization ; }

  /**
   * Sets the name of the project that owns the business object.
   *
   * @param the name of the project that owns the business object.
   */
  public void setProject(String project)
  { _project = project ; }

  /**
   * Returns the name of the project that owns the business object.
   *
   * @return {@link java.lang.String} the name of the project that owns the business object.
   */
  public String getProject()
  { return _project ; }

  /**
   * Sets the business object physical id.
   *
   * @param the business object physical id.
   */
  public void setPhysicalId(String v_physicalId)
  { _ids.physicalId = v_physicalId ; }

  /**
   * Returns the business object physical id.
   *
   * @return {@link java.lang.String} the business object physical id.
   */
  public String getPhysicalId()
  { return _ids.physicalId ; }

  /**
   * Sets the business object logical id.
   *
   * @param the business object logical id.
  */
  public void setLogicalId(String v_logicalId)
  { _ids.logicalId = v_logicalId ; }

  /**
   * Returns the business object logical id.
   *
   * @return {@link java.lang.String} the business object logical id.
  */
  public String getLogicalId()
  { return _ids.logicalId ; }

  /**
   * Sets the business object version id.
   *
   * @param the business object version id.
  */
  public void setVersionId(String v_versionId)
  { _ids.versionId = v_versionId ; }

  /**
   * Returns the version id name.
   *
   * @return {@link java.lang.String} the business object version id.
   */
  public String getVersionId()
  { return _ids.versionId ; }

  /**
   * Sets the business object major id.
   *
   * @param the business object major id.
  */
  public void setMajorId(String majorId)
  { _ids.majorId = majorId ; }

  /**
   * Returns the business object major id.
   *
   * @return {@link java.lang.String} the business object major id.
   */
  public String getMajorId()
  { return _ids.majorId ; }

  /**
   * Sets the business object update stamp.
   *
   * @param the business object update stamp.
  */
  public void setUpdateStamp(String updateStamp)
  { _updatestamp = updateStamp ; }

  /**
   * Returns the business object update stamp.
   *
   * @return {@link java.lang.String} the business object update stamp.
  */
  public String getUpdateStamp()
  { return _updatestamp ; }

  /**
   * Sets the business object description.
   *
   * @param the business object description.
   */
  public void setDescription(String v_description)
  { _description = v_description ; }

  /**
   * Returns the business object description.
   *
   * @return {@link java.lang.String} the business object description.
   */
  public String getDescription()
  { return _description ; }

  /**
   * Sets the business object current state.
   *
   * @param the business object current state.
   */
  public void setStateName(String statename)
  { _statename = statename ; }

  /**
   * Returns the business object current state.
   *
   * @return {@link java.lang.String} the business object current state.
   */
  public String getStateName()
  { return _statename ; }

  /**
   * Sets the business object major order.
   *
   * @param the business object major order.
   */
  public void setMajorOrder(int v_majorOrder)
  { _ids.majorOrder = v_majorOrder ; }

  /**
   * Returns the business object major order.
   *
   * @return the business object major order.
   */
  public int getMajorOrder()
  { return _ids.majorOrder ; }

  /**
   * Sets the business object minor order.
   *
   * @param the business object minor order.
  */
  public void setMinorOrder(int v_minorOrder)
  { _ids.minorOrder = v_minorOrder ; }

  /**
   * Returns the business object minor order.
   *
   * @return the business object minor order.
   */
  public int getMinorOrder()
  { return _ids.minorOrder ; }

  /**
   * Sets whether the business object is a revision.
   *
   * @param true if the business object is a revision.
   */
  public void setIsRevision(boolean isRevision)
  { _ids.uniqueMajMinorIds = !isRevision ; }

  /**
   * Returns whether the business object is a revision.
   *
   * @return true if the business object is a revision.
   */
  public boolean getIsRevision()
  { return (!_ids.uniqueMajMinorIds) ; }

  /**
   * Sets the business object's adopted attributes.
   *
   * @param the business object's adopted attributes.
  */
  public void setAttributeList(AttributeList attList)
  {_attList = attList; }

  /**
   * Returns the business object's adopted attributes.
   *
   * @return {@link matrix.db.AttributeList} the business object attributes.
  */
  public AttributeList getAttributeList()
  { return _attList; }


  /**
   * Sets the business object's adopted business interfaces' names.
   *
   * @param The business object's adopted business interfaces list.
  */
  public void setBusinessInterfaceList(BusinessInterfaceList itfList)
  { _itfList = itfList; }

  /**
   * Returns the business object's adopted business interfaces names list.
   *
   * @return {@link matrix.db.BusinessInterfaceList} the business object business
   * interfaces name.
  */
  public BusinessInterfaceList getBusinessInterfaceList()
  { return _itfList; }

  public bosAttrLiteSt[] getBosAttrLiteStList()
  {
    if(_attList == null)
    {
      return new bosAttrLiteSt[0] ;
    }

    int i = 0 ;
    int j = 0 ;
    // Sized from size() and filled by a separate counter, so the list must not change during the
    // loop.
    bosAttrLiteSt[] bosattrliteSts = new bosAttrLiteSt[_attList.size()] ;

    AttributeItr attributeItr = new AttributeItr(_attList) ;

    while(attributeItr.next())
    {
      Attribute attribute = attributeItr.obj() ;
      String[]  tmp = attribute.getValueList().toStringArray() ;

      // i is never incremented, so every element receives the same value 0 in that position; j
      // alone tracks the array slot.
      bosattrliteSts[j++] = new bosAttrLiteSt(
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
                                   i,
                                   attribute.isSingleVal(),
                                   attribute.isMultiVal(),
                                   attribute.isRangeVal()) ;
    }   
    return bosattrliteSts ;
  }

  /**
   * Returns only the interface names in list order; a null list gives an empty array, but a null
   * element would throw.
   */
  public String[] getInterfaces()
  {
    if(_itfList == null)
    {
      return new String[0] ;
    }
    String[] names = new String[ _itfList.size() ] ;
    
    for (int i = 0; i < _itfList.size() ; i++)
    {
      BusinessInterface businessInterface = (_itfList.elementAt(i)) ;
      names[i] = businessInterface.getName() ;
    }

    return names ;
  }

  /**
   * Returns the live structure, so any later setter call also changes what a caller already holds.
   */
  public bosObjectIdentifiersSt getBosObjectIdentifiersSt()
  { return _ids ; }
}
