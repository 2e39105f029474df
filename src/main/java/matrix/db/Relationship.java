/*
 * Represents one relationship between two business objects: its from, to and origin ends, its type
 * name, and the cues used to draw it in a graph (colours, tip, line style, filter flag, expand
 * level). Package-private constructors fill these fields from server structures returned by
 * expands and selects, and the public copy constructor duplicates another instance. Each server
 * operation first calls getRelationship, which allocates the server-side bosRelationship on first
 * use and stores it with setObject. Because close clears that stored object, the next call
 * allocates a new one. Operations that change data add the returned client tasks to the Context,
 * call postClientTasksUpdate on failure, and rethrow any exception as a MatrixException carrying
 * its text.
 */
package matrix.db;

import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosExpandRelationSt;
import com.calnera.jdl.bosRelationship;
import com.calnera.jdl.bosRelationshipAttrWithUnitsSt;
import com.calnera.jdl.bosRelationshipAttrbSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSelectRelationSt;
import com.calnera.jdl.bosStringSt;

import java.awt.Color;

import matrix.util.LineStyle;
import matrix.util.MatrixException;
import matrix.util.StringList;
import matrix.util.StringResource;

@SuppressWarnings("serial")
public class Relationship extends ErrorObject{

  /**
   * Set from the server's filterOut flag by the constructors that read cues and by open; otherwise
   * only setFilter changes it.
   */
  private boolean _filtered = false;
  private Color _foreground;
  private Color _highlight;
  private String _tip;
  /**
   * Stays Solid when a constructor skips the cue block, for example when the server type name is
   * empty.
   */
  private LineStyle _lineStyle = LineStyle.Solid;
  /**
   * -1 means the instance did not come from a select or expand; only those two constructors assign
   * it, and isExpand tests it against -1.
   */
  private short _level = -1;
  /**
   * Built lazily from _typeName by getRelationshipType and getDescription, then cached; the
   * server-reading constructors and open reset it to null so it is rebuilt from the new type name.
   */
  private RelationshipType _relationshipType;
  /**
   * Holds the result of RelationshipType.lookUpTypeName for the server's type name, or the raw
   * name given to setRelationshipType.
   */
  private String _typeName;
  /** Uni-directional association */
  private BusinessObject _to;
  /** Uni-directional association */
  private BusinessObject _from;
  /** Uni-directional association */
  private BusinessObject _origin;

  /** Default constructor */
  public Relationship() {
  }
  
  /** Construct a Relationship with name. */
  public Relationship (String id) {
    // Both type fields stay null, so a later getRelationshipType builds a RelationshipType from a
    // null name unless setRelationshipType or open runs first.
    super (id);
    _relationshipType = null;
    _typeName = null;
  }

  /** Copy constructor. */
  public Relationship(Relationship relationship) {
    super(relationship.getName());
 
    // Calling getRelationshipType on the source builds and caches its type if it had none, and the
    // copy then holds that same RelationshipType instance rather than a new one.
    _relationshipType = relationship.getRelationshipType();
    _typeName = RelationshipType.lookUpTypeName(_relationshipType.getName());
    
    // Each non-null end is duplicated with the BusinessObject copy constructor, so the copy's
    // origin is a separate object from its from and to ends even where the source aliased them;
    // null ends stay null.
    if (relationship._to != null)
      _to = new BusinessObject(relationship._to);
    
    if (relationship._from != null)
      _from = new BusinessObject(relationship._from);
    
    if (relationship._origin != null)
      _origin = new BusinessObject(relationship._origin);
    
    // Rendering cues are copied by reference; _level is not copied, so the copy reports -1 and
    // isExpand returns false.
    _filtered = relationship._filtered;
    _foreground = relationship._foreground;
    _highlight = relationship._highlight;
    _tip = relationship._tip;
    _lineStyle = relationship._lineStyle;
  }

  // Construct from a part.
  Relationship(BusinessObject object, boolean from,
    bosRelationshipSt relationship) {
    // object is the business object the relationship was reached from, and the from flag says
    // whether object sits on the from-end.
    super (relationship.id);
    
    String typeName = relationship.relTypeName;
    _relationshipType = null;
    _typeName = RelationshipType.lookUpTypeName(typeName);
    // The origin is recorded even when the type name is empty and the ends are never set.
    _origin = object;

    // A name indicates that this relationship is valid.
    if (typeName.length() != 0) {
      // Create the 'to' and 'from' business objects.
      if (from) {
        // With from true, object becomes the from-end and the target the to-end; with false the
        // roles swap. Either way one end is the same instance as _origin.
        _from = object;
        _to = new BusinessObject(relationship.target);
      }
      else {
        _from = new BusinessObject(relationship.target);
        _to = object;
      }

      _filtered = relationship.filterOut;
      _tip = relationship.tip;
      // buildColor turns a missing or empty array into null, so a colour getter can return null.
      _foreground = buildColor(relationship.cue.foreground);
      _highlight = buildColor(relationship.cue.hforeground);
      
      // Line-style codes map as 0 Solid, 1 Bold, 2 Dashed, 3 Dotted; any other code falls back to
      // Solid. For example, lstyle 3 gives Dotted and lstyle 7 gives Solid. open,
      // setLineStyle(int) and the expand constructor repeat this mapping, so a change here belongs
      // in all four places.
      switch (relationship.cue.lstyle) {
        case 0:
          _lineStyle = LineStyle.Solid;
          break;
        case 3:
          _lineStyle = LineStyle.Dotted;
          break;
        case 1:
          _lineStyle = LineStyle.Bold;
          break;
        case 2:
          _lineStyle = LineStyle.Dashed;
          break;
        default:
          _lineStyle = LineStyle.Solid;
          break;
      }
    }
  }

  // Construct from a part.
  Relationship(String relId, String targetId, bosSelectRelationSt relationship)
    throws MatrixException {
    // relId becomes this instance's id and targetId names the object at the far end from the
    // origin.
    super (relId);
    
    String typeName = relationship.relTypeName;
    _relationshipType = null;
    _typeName = RelationshipType.lookUpTypeName(typeName);
    _origin = new BusinessObject(relationship.originId);
    // This constructor reads no cues, so the filter flag, colours, tip and line style keep their
    // field defaults.
    _level = relationship.level;
    
    // A name indicates that this relationship is valid.
    if (typeName.length() != 0) {
      // Create the 'to' and 'from' business objects.
      if (relationship.isTo) {
        // isTo true puts the origin on the to-end and the target on the from-end. This is the
        // opposite sense to the from flag of the other constructors, where true puts the origin on
        // the from-end.
        _from = new BusinessObject(targetId);
        _to = _origin;
      }
      else {
        _from = _origin;
        _to = new BusinessObject(targetId);
      }
    }
  }
  
  /** get the type name*/
  public String getTypeName() {
    // Can be null for instances built with the default or id constructor until open or
    // setRelationshipType assigns it.
    return _typeName; 
  }
  
  /** Reference to the business object on the to-end. */
  public BusinessObject getTo() {
    return _to;
  }

  /** Reference to the business object on the to-end. */
  void setTo(BusinessObject obj) {
    _to = obj;
  }

  /** Reference to the business object on the from-end. */
  public BusinessObject getFrom() {
    return _from;
  }

  /** Reference to the business object on the from-end. */
  void setFrom(BusinessObject obj) {
    _from = obj;
  }

  /** Starting object in expand relationship. */
  public BusinessObject getOrigin() {
    // When set by the constructors or open, the origin is the same instance as either the from-end
    // or the to-end; the copy constructor is the exception.
    return _origin;
  }

  /** Get a current copy of the relationship attributes. */
  public AttributeList getAttributes(Context context)
    throws MatrixException {
    // Hidden attributes are excluded.
    return getAttributes(context, false);
  }

  /** Get a current copy of the relationship attributes. Includes
      hidden attributes if specified. */
  public AttributeList getAttributes(Context context, boolean getHidden)
    throws MatrixException {
    // The server's open on bosRelationship returns the attribute structure; this class's own open
    // is not involved.
    bosRelationshipAttrbSt attrs;
    try {
      attrs = getRelationship(context).open (
        context.getSession(), 
        getName(), 
        getHidden
      );
    }
    catch (Exception ex) {
      // Every failure, including one from allocating the server object, surfaces as a
      // MatrixException holding the original exception's toString.
      throw new MatrixException(ex.toString());
    }
    return new AttributeList(attrs.attributes);
  }

  /** Get a list of attributes with their units. */
  public AttributeWithUnitsList getAttributesWithUnits(Context context)
      throws MatrixException {
    // Delegates with hidden attributes excluded and an empty system name.
    return getAttributesWithUnits(context, false, "");
  }

  /** Get a list of attributes with their units. */
  public AttributeWithUnitsList getAttributesWithUnits(Context context, 
				                                               boolean getHidden)
      throws MatrixException {
    try {
      // A MatrixException from the three-argument overload is caught and wrapped again, so its
      // message becomes the toString of the inner exception.
      return getAttributesWithUnits(context, getHidden,""); 
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /** Get a list of attributes with their units. */
  public AttributeWithUnitsList getAttributesWithUnits(Context context, 
                                                       boolean getHidden,
                                                       String systemName)
      throws MatrixException {

    try {
      bosRelationshipAttrWithUnitsSt ret = getRelationship(context).
                                           getAttributesWithUnits (
                                             context.getSession(),
                                             getName(),  
                                             getHidden, 
                                             systemName
                                           );

      // The result list holds whatever attributes the server returned for this relationship name.
      return new AttributeWithUnitsList(ret.attributes);
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /** Get a list of attributes with their units. */
  public AttributeWithUnitsList getAttributesWithUnits(Context context, 
                                                       StringList 
								                                               attributeList)
      throws MatrixException {
    // Delegates with hidden attributes excluded and an empty system name.
    return getAttributesWithUnits(context, attributeList, false, "");
  }

  /** Get a list of attributes with their units. */
  public AttributeWithUnitsList getAttributesWithUnits(Context context, 
                                                       StringList 
                                                       attributeList, 
                                                       boolean getHidden)
      throws MatrixException {
    // Delegates with an empty system name.
    return getAttributesWithUnits(context, attributeList, getHidden, "");
  }

  /** Get a list of attributes with their units. */
  public AttributeWithUnitsList getAttributesWithUnits(Context context, 
						                                           StringList 
								                                   attributeList, 
                                                       boolean getHidden,
                                                       String systemName)
    throws MatrixException {

    try {
      // Only the attributes named in attributeList are requested; the names are converted with
      // WideString.stringToWide before the call.
      bosRelationshipAttrWithUnitsSt ret = getRelationship(context).
                                           getAttributesWithUnitsFromList ( 
                                             context.getSession(), 
                                             getName(), 
                                             WideString.
                                               stringToWide(attributeList), 
								                                     getHidden, 
                                             systemName
								                                   );
      
      return new AttributeWithUnitsList(ret.attributes);
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
  
  /** Set the relationship attributes according to the given
      list. */
  public void setAttributes(Context context, AttributeList attributeList)
      throws MatrixException {
    try {
      // Fill in the request with attribute descriptions.
      bosAttributeSt[] list = new bosAttributeSt[attributeList.size()];
      AttributeItr itr = new AttributeItr (attributeList);
      for (int i = 0, timeValue = 0; itr.next(); i++) {
        Attribute attribute = itr.obj();
        bosStringSt[] choices = new bosStringSt[0];
        list[i] = new bosAttributeSt(
			  		  attribute.getName(),
					  attribute.isMultiLine(),
					  attribute.getValue(),
					  attribute.isHidden(),
					  attribute.hasChoices(),
					  choices,
					  0,
					  timeValue);
      }
      // Create update request.
      bosRelationshipAttrbSt attrs = new bosRelationshipAttrbSt();
      // The request carries only the attribute array; no other field of the structure is set here.
      attrs.attributes = list;
      bosClientTaskSt[] result = getRelationship(context).  
                                   update (context.getSession(),
                                           getName(),
                                           attrs);
      // Client tasks returned by the server are queued on the context for later processing.
      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex) {
      // postClientTasksUpdate runs before rethrowing, so tasks already queued on the context are
      // handled even when the update fails.
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Freezes the relationship on the server and queues the returned client tasks; a failure
   * triggers postClientTasksUpdate before rethrowing.
   */
  public void freeze(Context context) throws MatrixException {
    try {
      bosClientTaskSt[] result = 
        getRelationship(context).freeze (context.getSession(), getName());
      context.addClientTasks(new ClientTaskList(result)); 
    }
    catch (Exception ex) {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * A read-only query: it queues no client tasks and does not call postClientTasksUpdate on
   * failure.
   */
  public boolean isFrozen(Context context) throws MatrixException {
    try {
      return getRelationship(context) . isFrozen (context.getSession(), 
                                                  getName());
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Reverses freeze on the server, following the same task and failure handling as freeze.
   */
  public void thaw(Context context) throws MatrixException {
    try {
      bosClientTaskSt[] result = 
        getRelationship(context). thaw (context.getSession(), getName());
      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex) {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }
  
  /**
   * The comment string is sent to the server along with the relationship name; tasks and failures
   * are handled as in freeze.
   */
  public void reserve(Context context, String comment) throws MatrixException {
    try {
      bosClientTaskSt[] result = 
        getRelationship(context). reserve (context.getSession(), 
                                           getName(),
                                           comment);
      context.addClientTasks(new ClientTaskList(result));      
    }
    catch (Exception ex) {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }
  
  /**
   * Releases a reservation on the server; tasks and failures are handled as in reserve.
   */
  public void unreserve(Context context) throws MatrixException {
    try {
      bosClientTaskSt[] result = 
        getRelationship(context).unreserve (context.getSession(), getName());
      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex) {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }
  
  /** Descriptive string. */
  public String getDescription(Context context)
      throws MatrixException {
    // Builds the cached type if needed, then opens it, reads the description and closes it. If
    // getDescription throws, close is skipped and the exception propagates.
    if (_relationshipType == null)
      _relationshipType = createRelationshipType();
    	
    _relationshipType.open(context);
    String description = _relationshipType.getDescription(context);
    _relationshipType.close(context);
    return description;
  }

  private RelationshipType createRelationshipType() {
    // Uses the current _typeName, which may be null.
    return new RelationshipType(_typeName); 
  }
  
  /** The current type. */
  public RelationshipType getRelationshipType() {
    // The type is created once and then reused; only setRelationshipType or a reset in open
    // replaces it.
    if (_relationshipType == null)
      _relationshipType = createRelationshipType();
    
    return _relationshipType;
  }

  /** Set the current type. */
  public void setRelationshipType(RelationshipType type) {
                                 // type must not be null because its name is read at once. Unlike
                                 // the constructors, the name is stored as given, without
                                 // RelationshipType.lookUpTypeName.
                                 _relationshipType = type;
                                 _typeName = type.getName();
  }

  /** Get the history for the relationship. */
  public StringList getHistory(Context context) 
    throws MatrixException {
    try {
      // The server's history is converted with WideString.wideToString into a StringList.
      return WideString.wideToString
                           (getRelationship(context).history(context.getSession(),
							     getName()));
    }
  
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /** Open relationship. */
  public void open(Context context) throws MatrixException {
      try {
        // Loading happens only when no type name is known yet, such as after the id constructor.
        // An instance built from server data, or already opened, is left as it is.
        if(_typeName == null) {
          bosRelationshipSt relationship = new bosRelationshipSt();
          bosBusinessObjectSt busobj = new bosBusinessObjectSt();

          // The root business object becomes both the origin and the from-end, and the info's
          // target becomes the to-end. After open, getFrom() and getOrigin() are therefore always
          // the same instance.
          busobj = getRelationship(context).getRelationshipRoot (
            context.getSession(),
            getName(),
            context.getDefaultVisuals().getActiveVisuals() 
          );

          // Cues are requested with the context's active default visuals, so the colours and line
          // style reflect those settings.
          relationship = getRelationship(context). getRelationshipInfo (
            context.getSession(),
            getName(),
            context.getDefaultVisuals().getActiveVisuals() 
          );

          // Unlike the constructors, open does not check for an empty type name; the ends and cues
          // are set in all cases.
          String typeName = relationship.relTypeName;

          _relationshipType = null;
          _typeName = RelationshipType.lookUpTypeName(typeName);
          _origin = new BusinessObject(busobj);
          _from = _origin;
          _to = new BusinessObject(relationship.target);

          _filtered = relationship.filterOut;
          _tip = relationship.tip;
          _foreground = buildColor(relationship.cue.foreground);
          _highlight = buildColor(relationship.cue.hforeground);

          switch (relationship.cue.lstyle) {
            case 0:
              _lineStyle = LineStyle.Solid;
              break;
            case 3:
              _lineStyle = LineStyle.Dotted;
              break;
            case 1:
              _lineStyle = LineStyle.Bold;
              break;
            case 2:
              _lineStyle = LineStyle.Dashed;
              break;
            default:
              _lineStyle = LineStyle.Solid;
              break;
          }
        }
      }
      catch (Exception ex) {
        throw new MatrixException(ex.toString());
      }
  }
  
  /** Close relationship. */
  public void close(Context context) 
      throws MatrixException {
    // Only the stored server object is cleared. Ends, type and cues stay as they were, and the
    // next server call allocates a new object through getRelationship.
    setObject(null);
  }
  
  /** Update relationship. */
  public void update(Context context) throws MatrixException {
  }
  
  /**
   * Locks the relationship on the server for update and queues the returned tasks; a failure
   * triggers postClientTasksUpdate before rethrowing.
   */
  public void lockForUpdate(Context context) throws MatrixException {
    try {
      bosClientTaskSt[] result = 
        getRelationship(context). lockForUpdate (context.getSession(), 
						 getName());
      context.addClientTasks(new ClientTaskList(result));      
    }
    catch (Exception ex) {
      context.postClientTasksUpdate();      
      throw new MatrixException(ex.toString());
    } 
  }  
  
  /**
   * Only the interface's name is sent to the server; tasks and failures are handled as in the
   * other updating calls.
   */
  public void addBusinessInterface(Context context, 
				   BusinessInterface busInterface) 
    throws MatrixException {
    try {
      bosClientTaskSt[] result = 
        getRelationship(context)
	. addInterface (context.getSession(), 
                        getName(), 
			busInterface.getName());
      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex) {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }
  /**
   * Mirrors addBusinessInterface, removing the named interface instead.
   */
  public void removeBusinessInterface(Context context, 
				      BusinessInterface busInterface) 
    throws MatrixException {
    try {
      bosClientTaskSt[] result = 
        getRelationship(context)
	. removeInterface (context.getSession(), 
                           getName(), 
			   busInterface.getName());
      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex) {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }  

  /** Remove relationship. */
  public void remove(Context context) 
      throws MatrixException {
    // Deletes the relationship on the server; this object keeps its fields and its stored server
    // object afterwards.
    try {
      bosClientTaskSt[] result = 
        getRelationship(context).Remove (context.getSession(), getName());
      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex) {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }
  
  /** Filtered from the graph. */
  void setFilter(boolean filtered) {
    _filtered = filtered;
  }

  /** Filtered from the graph. */
  public boolean isFiltered() {
    return _filtered;
  }

  /** Foreground color used for rendering in the graph. */
  void setForeground(short[] rgb) {
    // The short array goes through buildColor, so null or empty input clears the foreground to
    // null.
    _foreground = buildColor(rgb);
  }

  /** Foreground color used for rendering in the graph. */
  public Color getForeground() {
    return _foreground;
  }

  /** Highlight color used for rendering in graph. */
  void setHighlight(short[] rgb) {
    _highlight = buildColor(rgb);
  }

  /** Highlight color used for rendering in graph. */
  public Color getHighlight() {
    return _highlight;
  }

  /** Descriptive tooltip used in the graph. */
  void setTip(String tip) {
    _tip = tip;
  }

  /** Descriptive tooltip used in the graph. */
  public String getTip() {
    return _tip;
  }

  /** Line style used for rendering in graph. */
  void setLineStyle(LineStyle lineStyle) {
    _lineStyle = lineStyle;
  }

  /** Line style used for rendering in graph. */
  void setLineStyle(int lineStyle) {
    // Uses the same code mapping as the constructors: 0 Solid, 1 Bold, 2 Dashed, 3 Dotted,
    // anything else Solid.
    switch (lineStyle) {
      case 0:
        _lineStyle = LineStyle.Solid;
        break;
      case 3:
        _lineStyle = LineStyle.Dotted;
        break;
      case 1:
        _lineStyle = LineStyle.Bold;
        break;
      case 2:
        _lineStyle = LineStyle.Dashed;
        break;
      default:
        _lineStyle = LineStyle.Solid;
        break;
    }
  }

  /** Line style used for rendering in graph. */
  public LineStyle getLineStyle() {
    return _lineStyle;
  }

  // Build a color.
  private Color buildColor(short[] rgb) {
    // A non-empty array must hold at least three entries, read as red, green and blue. Color
    // rejects values outside 0 to 255, so {255, 0, 0} gives pure red while {300, 0, 0} throws
    // IllegalArgumentException.
    Color color = null;
    if (rgb != null && rgb.length != 0)
      color = new Color (rgb[0], rgb[1], rgb[2]);

    return color;
  }

  // Retrieve the server relationship object, allocating it on first use.
  private bosRelationship getRelationship(Context context) throws Exception {
    // getObject holds the cached server object; this cast assumes only a bosRelationship is ever
    // stored there.
    bosRelationship obj = (bosRelationship)getObject();
    if (obj == null) {
      // Allocation happens only when nothing is stored, that is on first use or after close.
      obj = context.getInterface().allocRelationship(context.getSession());
      setObject(obj);
    }

    return obj;
  }
  
  /** Icon is not implemented; always returns null. */
  public byte[] getIcon() {
    return null;
  }
  
  /** Expand level; -1 when not created by an expand. */
  public short getLevel() {
    return _level;
  }
  
  /** True when this relationship was created by an expand. */
  public boolean isExpand() {
    // For example, level 0 counts as an expand result, while the default -1 does not.
    return (_level > -1);
  }
  
  // Construct from a part.
  Relationship(bosExpandRelationSt relationship, boolean from) {
    // With from true the origin is the from-end and the target the to-end; with false they swap.
    super (relationship.id);
    
    String typeName = relationship.relTypeName;
    _relationshipType = null;
    _typeName = RelationshipType.lookUpTypeName(typeName);
    // The origin comes from the structure itself rather than from a caller-supplied object, as it
    // does in the bosRelationshipSt constructor.
    _origin = new BusinessObject(relationship.origin);
    _level = relationship.level;
    
    // A name indicates that this relationship is valid.
    if (typeName.length() != 0) {
      // Create the 'to' and 'from' business objects.
      if (from) {
        _from = _origin;
        _to = new BusinessObject(relationship.target);
      }
      else {
        _from = new BusinessObject(relationship.target);
        _to = _origin;
      }

      // Cues are read only for a non-empty type name; otherwise they keep their field defaults.
      _filtered = relationship.filterOut;
      _tip = relationship.tip;
      _foreground = buildColor(relationship.cue.foreground);
      _highlight = buildColor(relationship.cue.hforeground);
      
      switch (relationship.cue.lstyle) {
        case 0:
          _lineStyle = LineStyle.Solid;
          break;
        case 3:
          _lineStyle = LineStyle.Dotted;
          break;
        case 1:
          _lineStyle = LineStyle.Bold;
          break;
        case 2:
          _lineStyle = LineStyle.Dashed;
          break;
        default:
          _lineStyle = LineStyle.Solid;
          break;
      }
    }
  }
  
  public AttributeList getAttributeValues(Context context, 
                                          StringList attributeNames)
    throws MatrixException {
    // Delegates with hidden attributes excluded.
    return getAttributeValues (context, attributeNames, false);
  }
  
  public AttributeList getAttributeValues(Context context, 
                                          StringList attributeNames,
                                          boolean getHidden)
    throws MatrixException {
    try {
      // The requested names are converted with WideString.stringToWide, and the server's result is
      // wrapped in an AttributeList.
      return new AttributeList
        (getRelationship(context).getAttributeValues
      (context.getSession(),getName(), 
       WideString.stringToWide(attributeNames), 
       getHidden));
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  public Attribute getAttributeValues (Context context,
                                      String attributeName)
    throws MatrixException {
    try {
      // The single name is wrapped in a one-entry list and hidden attributes are excluded. Only
      // the first returned attribute is used.
      StringList attrList = new StringList();
      attrList.addElement(attributeName);
    
      AttributeList attributeList = getAttributeValues(context, attrList);
      Attribute att = null;
      if(attributeList.size() > 0)
	att = attributeList.elementAt(0);
      else
         throw new MatrixException(StringResource.
         format("Attribute is hidden or does not exist: <attributename>", 
           "attributename",
           attributeName));		  
  	
      return att;
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
  
  public AttributeList getAttributeValues(Context context)
    throws MatrixException {
    try {
      // Passes an empty name list rather than any named attributes, with hidden attributes
      // excluded.
      StringList attrList = new StringList();
      return getAttributeValues(context, attrList, false);
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  public AttributeList getAttributeValues(Context context, 
                                          boolean getHidden)
    throws MatrixException {
    try {
      // Same as the one-argument form except that the caller chooses whether to include hidden
      // attributes.
      StringList attrList = new StringList();
      return getAttributeValues(context, attrList, getHidden);
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
  
  public void setAttributeValues(Context context, 
                                 AttributeList attributes)
    throws MatrixException {
    try{
      int timeValue = 0, i = 0;
      // Uses the lighter bosAttrLiteSt structure, which has no choices fields; each entry gets
      // timeValue 0, and i advances once per attribute in iterator order.
      bosAttrLiteSt[] attr = new bosAttrLiteSt[attributes.size()];
      AttributeItr itr = new AttributeItr (attributes);
      while(itr.next()) {
        Attribute attribute = itr.obj();
    	attr[i++] = new bosAttrLiteSt(
                      attribute.getName(),
	              attribute.isMultiLine(),
	              attribute.getValue(),
	              attribute.isHidden(),
	              0,
	              timeValue);
      }
      bosClientTaskSt[] result = 
        getRelationship(context).setAttributeValues(context.getSession(), 
                      getName(), attr);
      // Tasks are queued only after the server accepts all values in a single call.
      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex) {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }	
  /**
   * A static call through the context's interface that needs no Relationship instance; oidList
   * names the relationships, and selectStmts are converted to wide strings.
   */
  public static RelationshipWithSelectList getSelectRelationshipData(
      Context context, 
      String[] oidList, 
      StringList selectStmts) 
      throws MatrixException {
    try {
      bosSelectObjectsDataSt selected = 
        context.getInterface().
                getSelectRelationshipData(context.getSession(),
			                                  oidList, 
			                                  WideString.stringToWide
                                          (selectStmts));

      return new RelationshipWithSelectList(selected.objects);
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * The patterns, where expression, select statements, result limit and ordering are passed to the
   * server in a single call, and the selected objects come back wrapped in a
   * RelationshipWithSelectList.
   */
  public static RelationshipWithSelectList query(Context context,
                                                 String relPattern,
                                                 String vaultPattern,
                                                 String relExpr,
                                                 short limit,
                                                 StringList selectStmts,
                                                 StringList orderbys) 
  throws MatrixException { 
    try {
      bosSelectObjectsDataSt selected = 
        context.getInterface().
                queryRelationshipData(context.getSession(),
				                              relPattern, 
    				                          vaultPattern, 
				                              relExpr, 
				                              WideString.stringToWide 
                                      (selectStmts),
				                              limit, 
				                              WideString.stringToWide 
                                      (orderbys));

      return new RelationshipWithSelectList(selected.objects);
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString()); 
    }
  }

  /**
   * Locks every relationship in oidList in one server call and queues the returned tasks, calling
   * postClientTasksUpdate on failure as the instance method does.
   */
  public static void lockForUpdate(Context context, String[] oidList)
    throws MatrixException {
    try {
      bosClientTaskSt[] result = 
        context.getInterface().
                lockRelationshipForUpdate(context.getSession(), oidList);
      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex) {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }
}
