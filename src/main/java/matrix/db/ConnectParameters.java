package matrix.db;

import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosObjectIdentifiersSt;

import java.io.Serializable;

/**
  * This class is used to pass the parameters for a mx connect business object adopt process.<br>
  * It also contains methods to retrieve it's values.To use it call a constructor and <br>
  * use the set/get method on the fields of the newly created object.<br>
  * @see BusinessObject
*/
public final class ConnectParameters implements Serializable
{
  private String          _owner        ;
  private String          _organization ;
  private String          _project      ;
  private String          _updatestamp  ;
  AttributeList           _attList      ;
  BusinessInterfaceList   _itfList      ;
  bosObjectIdentifiersSt  _ids          ;

  /**
   * Every string starts empty and both lists start empty, so the getters never return null until a
   * setter stores one.
   */
  public ConnectParameters()
  {
    this("", "", "", "", "", "", "",
         new AttributeList(), new BusinessInterfaceList()) ;
  }

  public ConnectParameters(
                           String owner,
                           String organization,
                           String project,
                           String physicalId,
                           String logicalId,
                           String majorId,
                           String updateStamp,
                           AttributeList attList,
                           BusinessInterfaceList itfList)
  {
    _owner        = owner        ;
    _organization = organization ;
    _project      = project      ;
    _updatestamp  = updateStamp  ;
    _attList      = attList      ;
    _itfList      = itfList      ;

    _ids           = new bosObjectIdentifiersSt() ;
    _ids.physicalId = physicalId               ;
    _ids.logicalId = logicalId                 ;
    _ids.majorOrder = 0                        ;
    _ids.minorOrder = 0                        ;
    _ids.majorMinorOrder = false               ;
    _ids.uniqueMajMinorIds = true              ;
    // Uniqueness on, revision keeping off, and orders at 0 are fixed here; ConnectParameters has
    // no setter that changes them.
    _ids.keepRevision = false                  ;

    _ids.majorId = majorId                     ;
    // This class never uses version ids: the constructor stores only the major id, and the flag
    // stays false.
    _ids.majorIdVersionId = false              ;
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

    // i stays 0 for every attribute and j indexes the array, so the list must not change size
    // while this loop runs.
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
   * A null list yields an empty array; each element is cast to BusinessInterface and only its name
   * is kept.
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
      BusinessInterface businesInterface = (_itfList.elementAt(i)) ;
      names[i] = businesInterface.getName() ;
    }

    return names ;
  }

  /**
   * Returns _ids itself, not a copy.
   */
  public bosObjectIdentifiersSt getBosObjectIdentifiersSt()
  { return _ids ; }
}
