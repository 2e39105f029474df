package matrix.db;

import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosObjectIdentifiersSt;

import java.io.Serializable;

/**
  * This class is used to pass the parameters for a mx create business object adopt process.<br>
  * It also contains methods to retrieve it's values.To use it call a constructor and <br>
  * use the set/get method on the fields of the newly created object.<br>
  * @see BusinessObject
*/
public final class CreateParameters implements Serializable
{
  private String          _owner        ;
  private String          _organization ;
  private String          _project      ;
  private String          _statename    ;
  private String          _description  ;
  private String          _updatestamp  ;
  private String          _policy       = "" ;
  AttributeList           _attList      ;
  BusinessInterfaceList   _itfList      ;
  bosObjectIdentifiersSt  _ids          ;

  public CreateParameters()
  {
    // All strings start empty, both orders start at 0, and the lists start empty, so a default
    // instance already carries the full identifier layout.
    this("", "", "", "", "", "", "", "", "", "", 0, 0,
         new AttributeList(), new BusinessInterfaceList()) ;
  }

  public CreateParameters(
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
                           int majorOrder,
                           int minorOrder,
                           AttributeList attList,
                           BusinessInterfaceList itfList)
  {
    _owner        = owner        ;
    _organization = organization ;
    _project      = project      ;
    _updatestamp  = updateStamp  ;
    _attList      = attList      ;
    _itfList      = itfList      ;
    _statename    = stateName    ;
    _description  = description  ;

    _ids           = new bosObjectIdentifiersSt() ;
    _ids.physicalId = physicalId               ;
    _ids.logicalId = logicalId                 ;
    _ids.versionId = versionId                 ;
    _ids.majorOrder = majorOrder               ;
    _ids.minorOrder = minorOrder               ;
    // Unlike the other parameter classes, creation turns on both majorMinorOrder and
    // majorIdVersionId, so the given orders and the major and version ids are all in effect.
    _ids.majorMinorOrder = true                ;
    _ids.uniqueMajMinorIds = true              ;
    // Revision keeping stays off and ids stay unique, and no setter here changes them.
    _ids.keepRevision = false                  ;
    _ids.majorId = majorId                     ;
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
   * Sets the business object policy.
   *
   * @param the name of the business object policy.
  */
  public void setPolicy(String policy)
  { _policy = policy ; }

  /**
   * Returns the business object policy name.
   *
   * @return {@link java.lang.String} the business object policy name.
  */
  public String getPolicy()
  { return _policy ; }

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
   * Sets the business object version id.
   *
   * @param the business object version id.
  */
  public void setVersionId(String v_versionId)
  { _ids.versionId = v_versionId ; }

  /**
   * Returns the business object version id.
   *
   * @return {@link java.lang.String} the business object version id.
  */
  public String getVersionId()
  { return _ids.versionId ; }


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
   * Sets the business object current state.
   *
   * @param the business object current state.
  */
  public void setStateName(String stateName)
  { _statename = stateName ; }

  /**
   * Returns the business object current state.
   *
   * @return {@link java.lang.String} the business object current state.
  */
  public String getStateName()
  { return _statename ; }


  /**
   * Sets the business object's adopted attributes.
   *
   * @param the business object's adopted attributes.
   */
  public void setAttributeList(AttributeList attList)
  { _attList = attList ; }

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
   * @param the business object's adopted business interfaces list.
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

    // i is always 0, so every attribute gets 0 in that position; j fills the array in iterator
    // order up to size().
    int i = 0 ;
    int j = 0 ;
    bosAttrLiteSt[] bosattrliteSts = new bosAttrLiteSt[_attList.size()] ;

    AttributeItr attributeItr = new AttributeItr(_attList) ;

    while(attributeItr.next())
    {
      Attribute attribute = attributeItr.obj() ;
      String[]  tmp = attribute.getValueList().toStringArray() ;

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
   * The names come out in list order; a null list gives a zero-length array rather than null.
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
   * The identifiers are shared, not copied: id setters called afterwards change the returned
   * structure.
   */
  public bosObjectIdentifiersSt getBosObjectIdentifiersSt()
  { return _ids ; }
}
