/*
 * Sends relationship-type administration requests to the server as XML. Each method writes the
 * class element, a method element holding its arguments and a stack trace field into a
 * MatrixXMLSerializable built on the caller's session, resets it, and decodes the reply from the
 * same object. Results are read from a returnVal element through a struct constructor, a bosArrays
 * helper or decodeBoolean, while update, Remove and rename read an empty reply. The inherited ms
 * field serves only the stack-trace accessors; the remote methods use the session passed in, and
 * no remote reference is encoded.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipType;
import com.calnera.jdl.bosRelationshipTypeAttrbSt;
import com.calnera.jdl.bosRelationshipTypeSt;
import com.calnera.jdl.bosStringSt;

/**
* Interface to the bosRelationshipType  service in server.
*/
public class bosRelationshipTypeImpl extends bosErrorObjectImpl implements bosRelationshipType
{

  /**
   * Leaves ms unset; it is adopted only through setStackTrace(session, st), and the remote methods
   * below never read the field.
   */
  public bosRelationshipTypeImpl() throws Exception{}
  public void setStackTrace( String st ) throws Exception
  {
    if(ms!=null) ms.setStackTrace(st);
  }
  public void setStackTrace( MatrixSession session, String st ) throws Exception
  {
    // An existing ms is kept; the given session is taken only when none is held yet.
    if(ms==null) ms=session;
    if(ms!=null) ms.setStackTrace(st);
  }
  public String getStackTrace() throws Exception
  {
    if(ms==null) return "";
    return ms.getStackTrace();
  }
  public boolean getOriginTrace() throws Exception
  {
    if(ms==null) return false;
    return ms.getOriginTrace();
  }
  public String getXMLStackTrace() throws Exception
  {
    return "";
  }
  public void setXMLStackTrace( String st ) throws Exception
  {
  }
  public boolean getXML() throws Exception
  {
    return false;
  }
  public void setXML( boolean flag ) throws Exception
  {
  }

  /**
    * Open a relationship type and get its definition.
    * @param session the MatrixSession to be used
    * @param name the relationship type's name.
    * @param showHidden commands what to do with hidden relationship types or attributes.
    * @return the Definition of the relationship type.
    */
  public bosRelationshipTypeAttrbSt open( MatrixSession session,
                                          String name, boolean showHidden) throws Exception
  {
    final String method="open";
    bosRelationshipTypeAttrbSt returnVal;
    MatrixXMLSerializable m=new MatrixXMLSerializable(session);
    int level=0;
    // level rises on each encodeStart and falls before each encodeEnd, so the class element is at
    // 0, the method at 1, and name, showHidden and stackTrace at 2. After both ends level is 0
    // again, and returnVal is decoded at 1.
    m.encodeStart(cls,null, level++);
    m.encodeStart(method,null,level++);

    m.encodeString("name",level,name);
    m.encodeBoolean("showHidden",level,showHidden);

    // session must not be null, as getOriginTrace is called on it; without origin tracing an empty
    // string is sent in place of the call stack, unlike the NOTHING marker used by the query
    // iterator.
    m.encodeString("stackTrace",level,session.getOriginTrace()?StackTrace.get():"");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    // The whole definition is built by the bosRelationshipTypeAttrbSt constructor from the
    // returnVal element.
    returnVal=new bosRelationshipTypeAttrbSt(m,"returnVal",level);
    m.decodeEnd(cls,--level);
    m=null;

    return returnVal;
  }

  /**
    * Change the definition of a relationship type or its baseType.
    * @param session the MatrixSession to be used
    * @param name the relationship type's name.
    * @param att the new Definition of the relationship type
    */
  public void update( MatrixSession session, String name,
                      bosRelationshipTypeAttrbSt att ) throws Exception
  {
    final String method="update";
    MatrixXMLSerializable m=new MatrixXMLSerializable(session);
    int level=0;
    m.encodeStart(cls,null, level++);
    m.encodeStart(method,null,level++);

    m.encodeString("name",level,name);
    // att must not be null, since its encode method writes it under the key att beside the name.
    att.encode(m,"att",level);

    m.encodeString("stackTrace",level,session.getOriginTrace()?StackTrace.get():"");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    // The reply is opened and closed with nothing read between, so the method returns no data.
    m.decodeStart(cls,level++);
    m.decodeEnd(cls,--level);
    m=null;

  }

  /**
    * Delete the relationship type.
    */
  public void Remove( MatrixSession session, String name) throws Exception
  {
    // The request element is spelled remove in lower case even though the Java method is Remove.
    final String method="remove";
    MatrixXMLSerializable m=new MatrixXMLSerializable(session);
    int level=0;
    m.encodeStart(cls,null, level++);
    m.encodeStart(method,null,level++);

    m.encodeString("name",level,name);

    m.encodeString("stackTrace",level,session.getOriginTrace()?StackTrace.get():"");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    m.decodeEnd(cls,--level);
    m=null;

  }

  /** Change the relationship type's name */
  public void rename( MatrixSession session,
                      String name, String newName ) throws Exception
  {
    final String method="rename";
    MatrixXMLSerializable m=new MatrixXMLSerializable(session);
    int level=0;
    m.encodeStart(cls,null, level++);
    m.encodeStart(method,null,level++);

    m.encodeString("name",level,name);
    // The new name travels under the key newname, next to the current name under name.
    m.encodeString("newname",level,newName);

    m.encodeString("stackTrace",level,session.getOriginTrace()?StackTrace.get():"");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    m.decodeEnd(cls,--level);
    m=null;

  }

  /**
    * List the relationship types defined in the model.
    * @param session the MatrixSession to be used
    * @param showHidden commands what to do with hidden relationship types.
    * @return the list of relationship type names.
    */
  public bosRelationshipTypeSt[] list(MatrixSession session,boolean showHidden) throws Exception
  {
    final String method="list";
    bosRelationshipTypeSt[]  returnVal;
    MatrixXMLSerializable m=new MatrixXMLSerializable(session);
    int level=0;
    m.encodeStart(cls,null, level++);
    m.encodeStart(method,null,level++);

    m.encodeBoolean("showHidden",level,showHidden);

    m.encodeString("stackTrace",level,session.getOriginTrace()?StackTrace.get():"");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    // The reply is decoded into bosRelationshipTypeSt entries through bosArrays, the same decoder
    // used by listFiltered and getChildren.
    returnVal=bosArrays.bosRelationshipTypeStArray(m,"returnVal",level);
    m.decodeEnd(cls,--level);
    m=null;

    return returnVal;
  }

  /**
    * get filtered list relationship types defined in the model
    * @param session the MatrixSession to be used
    * @param showHidden if true, return hidden types
    * @param activeFilters a array of filter name
    * @return A list of relationship type names
  */
  public bosRelationshipTypeSt[] listFiltered(MatrixSession session,
                                               boolean showHidden,
                                               bosActiveVisualsSt activeFilters) throws Exception
  {
    bosRelationshipTypeSt[]  returnVal;

    final String method="listFiltered";
    MatrixXMLSerializable m=new MatrixXMLSerializable(session);
    int level=0;
    m.encodeStart(cls,null, level++);
    m.encodeStart(method,null,level++);

    m.encodeBoolean("showHidden",level,showHidden);
    // activeFilters must not be null, since its own encode method is called; it follows showHidden
    // inside the listFiltered element.
    activeFilters.encode(m,"activeFilters",level);

    m.encodeString("stackTrace",level,session.getOriginTrace()?StackTrace.get():"");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    returnVal=bosArrays.bosRelationshipTypeStArray(m,"returnVal",level);
    m.decodeEnd(cls,--level);
    m=null;

    return returnVal;
  }

  /**
    * Returns the icons for the specified types.
    * @param session the MatrixSession to be used
    * @param types the name and metaType of the type for which icons are needed.
    */
  public bosIconSt[] getIcons( MatrixSession session, bosStringSt[] types ) throws Exception
  {
    final String method="getIcons";
    bosIconSt[] returnVal;
    MatrixXMLSerializable m=new MatrixXMLSerializable(session);
    int level=0;
    m.encodeStart(cls,null, level++);
    m.encodeStart(method,null,level++);

    bosArrays.bosStringStArray(m,"types",level,types);

    m.encodeString("stackTrace",level,session.getOriginTrace()?StackTrace.get():"");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    // The icons come back as a returnVal array built by bosArrays.bosIconStArray.
    returnVal=bosArrays.bosIconStArray(m,"returnVal",level);
    m.decodeEnd(cls,--level);
    m=null;

    return returnVal;
  }

  /**
   * Outer element name for every request in this class, shared by the methods that hold their
   * method name in a variable and those that pass it as a literal.
   */
  private final String cls="bosRelationshipType";

	/**
	 * The ms parameter hides the inherited ms field, so this method and those below use the
	 * caller's session for both the serializer and the origin-trace check, and that session must
	 * not be null.
	 */
	public
	bosRelationshipTypeSt[] getChildren(
		MatrixSession ms,
		String name,
		boolean showHidden
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("getChildren", null, level++);
		seq.encodeString("name", level, name);
		seq.encodeBoolean("showHidden", level, showHidden);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("getChildren", --level);
		seq.encodeEnd(cls, --level);

		// reset() ends the request; the decode calls that follow read the reply from the same seq
		// object.
		seq.reset();

		seq.decodeStart(cls, level++);

		// Children come back as bosRelationshipTypeSt structures, while getParents below returns
		// plain String names.
		bosRelationshipTypeSt[]	_return_val = null;
		_return_val = bosArrays.bosRelationshipTypeStArray(seq, "returnVal", level);

		seq.decodeEnd(cls, --level);

		return _return_val;
	}

	/**
	 * Same exchange as getChildren, but the returnVal array is decoded as strings by
	 * bosArrays.bosStringArray.
	 */
	public
	String[] getParents(
		MatrixSession ms,
		String name,
		boolean showHidden
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("getParents", null, level++);
		seq.encodeString("name", level, name);
		seq.encodeBoolean("showHidden", level, showHidden);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("getParents", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);

		String[]	_return_val = null;
		_return_val = bosArrays.bosStringArray(seq, "returnVal", level);

		seq.decodeEnd(cls, --level);

		return _return_val;
	}

	/**
	 * Sends only the name and stack trace; the reply's returnVal is read as a single boolean.
	 */
	public
	boolean hasChildren(
		MatrixSession ms,
		String name
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("hasChildren", null, level++);
		seq.encodeString("name", level, name);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("hasChildren", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		// decodeStart opens the reply at level 0, so returnVal is read at level 1.
		seq.decodeStart(cls, level++);
		boolean	_return_val =
		seq.decodeBoolean(
			"returnVal",
			level
		);
		seq.decodeEnd(cls, --level);

		return _return_val;
	}

	/**
	 * Built exactly like hasChildren, differing only in the method element name isAbstract.
	 */
	public
	boolean isAbstract(
		MatrixSession ms,
		String name
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("isAbstract", null, level++);
		seq.encodeString("name", level, name);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("isAbstract", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);
		boolean	_return_val =
		seq.decodeBoolean(
			"returnVal",
			level
		);
		seq.decodeEnd(cls, --level);

		return _return_val;
	}

	public
	bosProgramSt[] getMethods(
		MatrixSession ms,
		String name,
		boolean showHidden,
		boolean alsoInherited
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("getMethods", null, level++);
		seq.encodeString("name", level, name);
		seq.encodeBoolean("showHidden", level, showHidden);
		// alsoInherited travels as its own flag after name and showHidden, so this request carries
		// three arguments before the stack trace.
		seq.encodeBoolean("alsoInherited", level, alsoInherited);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("getMethods", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);

		bosProgramSt[]	_return_val = null;
		_return_val = bosArrays.bosProgramStArray(seq, "returnVal", level);

		seq.decodeEnd(cls, --level);

		return _return_val;
	}

	public
	String[] getAttributes(
		MatrixSession ms,
		String name,
		boolean showHidden
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("getAttributes", null, level++);
		seq.encodeString("name", level, name);
		seq.encodeBoolean("showHidden", level, showHidden);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("getAttributes", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);

		String[]	_return_val = null;
		// Attributes are returned as a String array rather than as structures.
		_return_val = bosArrays.bosStringArray(seq, "returnVal", level);

		seq.decodeEnd(cls, --level);

		return _return_val;
	}

	public
	bosFormSt[] getForms(
		MatrixSession ms,
		String name,
		boolean showHidden,
		boolean nonWeb,
		boolean web
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("getForms", null, level++);
		seq.encodeString("name", level, name);
		seq.encodeBoolean("showHidden", level, showHidden);
		// nonWeb and web are sent as two independent flags, so any of the four true/false
		// combinations can be sent.
		seq.encodeBoolean("nonWeb", level, nonWeb);
		seq.encodeBoolean("web", level, web);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("getForms", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);

		bosFormSt[]	_return_val = null;
		_return_val = bosArrays.bosFormStArray(seq, "returnVal", level);

		seq.decodeEnd(cls, --level);

		return _return_val;
	}
}
