/*
 * Builds every business-object operation as a small XML request on a MatrixXMLSerializable bound
 * to the caller's MatrixSession, then reads that operation's reply from the same serializer. Each
 * public method follows one path: create a fresh serializer, open an element named by cls, open a
 * nested element named after the operation, write the arguments and a stackTrace element, close
 * both elements, call reset, and decode a returnVal element inside a cls element. This class keeps
 * no state between calls apart from the constant cls, so it imposes no call order. Results come
 * back in one of three forms: a struct whose constructor reads the stream, an array built by a
 * bosArrays helper, or a String or boolean read straight from the serializer.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAccessDelegationSt;
import com.calnera.jdl.bosAccessMaskSt;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosBusObjAttributeSt;
import com.calnera.jdl.bosBusObjAttributeWithUnitsSt;
import com.calnera.jdl.bosBusObjBasicsSt;
import com.calnera.jdl.bosBusObjOwnerSt;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosComposeeEntrySt;
import com.calnera.jdl.bosCreateBusinessObjectSt;
import com.calnera.jdl.bosCreateComposeeSt;
import com.calnera.jdl.bosCreateConnectionSt;
import com.calnera.jdl.bosExpansionSt;
import com.calnera.jdl.bosFileSt;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosGlobalCloneInfoSt;
import com.calnera.jdl.bosHistorySt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosObjectCloneInfoSt;
import com.calnera.jdl.bosObjectReviseInfoSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipReturnSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jdl.bosSignatureSt;
import com.calnera.jdl.bosStateSt;
import com.calnera.jdl.bosVcFileBranchVersionInfoSt;
import com.calnera.jdl.bosVcFileSubBranchInfoSt;
import com.calnera.jdl.bosVcFileVersionInfoSt;
import com.calnera.jdl.bosVcModuleBranchInfoSt;
import com.calnera.jdl.bosVcModuleHrefInfoSt;
import com.calnera.jdl.bosVcModuleInfoSt;
import com.calnera.jdl.bosVcModuleVersionInfoSt;

/**
 * The string literals given to the encoders decide what each request contains, not the Java
 * parameter names. Renaming a parameter changes nothing on the wire, but editing a literal changes
 * the request format for that operation.
 */
public class bosBusinessObjectImpl extends bosErrorObjectImpl
	implements bosBusinessObject
{
	/**
	 * Has no body of its own, so construction does only what the implicit bosErrorObjectImpl
	 * constructor does. The throws clause lets callers compile against any exception that
	 * constructor may raise.
	 */
	public bosBusinessObjectImpl()
		throws Exception
	{
	
	}
	
	/**
	 * Name of the outer element written around every request and expected around every reply. Each
	 * method's decodeStart checks for it, so it must match what the reply actually uses.
	 */
	private final String cls="bosBusinessObject";
	/**
	 * Sends id and the visuals struct, then builds a bosBusinessObjectSt from the reply. This
	 * method is the template the others copy, so the comments inside it trace the shared steps
	 * once.
	 */
	public bosBusinessObjectSt open(MatrixSession session,String id,bosActiveVisualsSt visuals)
			throws Exception
	{
		// A new serializer for each call, tied to the given session. No serializer is shared
		// across methods, so concurrent calls on one instance don't share one.
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		// indent is the nesting depth passed to every encoder and decoder. It is 0 for the cls
		// element, 1 for the operation element and 2 for the operation's arguments.
		int indent=0;
		// Post-increment: the cls element starts at depth 0 and indent becomes 1. The next line
		// likewise writes the operation element at 1 and leaves indent at 2.
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("open",null,indent++);
		// Scalar arguments are written at depth 2, inside the operation element.
		msl.encodeString("id",indent,id);
		// The visuals struct writes itself as a child element named visuals. A null visuals throws
		// NullPointerException here, before any reply is read.
		visuals.encode(msl,"visuals",indent);
		// stackTrace is always written. It carries StackTrace.get() only when
		// session.getOriginTrace() is true and an empty string otherwise, so the request has the
		// same elements either way.
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        // Pre-decrement takes indent from 2 to 1 so the end tag matches the start written at depth
        // 1. The next line takes it from 1 to 0 for the cls end tag.
        msl.encodeEnd("open",--indent);
		msl.encodeEnd(cls,--indent);
		// reset is the turn from writing the request to reading the reply. Every decode call below
		// must come after it.
		msl.reset();
		// The reply must open with a cls element at depth 0, and indent rises to 1 for its
		// contents.
		msl.decodeStart(cls,indent++);
		// The struct's constructor reads its own fields from the returnVal element at depth 1.
		bosBusinessObjectSt retVal= new bosBusinessObjectSt(msl,"returnVal",indent);
		// Closes the reply at depth 0, leaving indent back at 0. Every method here keeps this
		// balance: two starts and two ends while writing, one start and one end while reading.
		msl.decodeEnd(cls,--indent);
		// Any exception from encoding, reset or decoding propagates unchanged through the throws
		// clause. The caller gets no partial result.
		return retVal;
	}
	
	/**
	 * Identifies the object by three strings (type, name and revision) instead of an id, then
	 * decodes the same bosBusinessObjectSt as open. Arguments are written in order, followed by
	 * the visuals struct and stackTrace.
	 */
	public bosBusinessObjectSt openTNR(MatrixSession session,String typeName,String instanceName,String revision,bosActiveVisualsSt visuals)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("openTNR",null,indent++);
		msl.encodeString("name",indent,typeName);
		msl.encodeString("type",indent,instanceName);
		msl.encodeString("rev",indent,revision);
		// As in open, visuals follows the identifying strings and comes before stackTrace. Moving
		// it would change the order of children under openTNR.
		visuals.encode(msl,"visuals",indent);
        msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("openTNR",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectSt retVal= new bosBusinessObjectSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Works like openTNR but adds a vault element between rev and visuals, so the lookup names the
	 * vault explicitly. The reply is decoded into a bosBusinessObjectSt at depth 1.
	 */
	public bosBusinessObjectSt openTNRV(MatrixSession session,String typeName,String instanceName,String revision,String vaultName,bosActiveVisualsSt visuals)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("openTNRV",null,indent++);
		msl.encodeString("name",indent,typeName);
		msl.encodeString("type",indent,instanceName);
		msl.encodeString("rev",indent,revision);
		// vault is the only element this request has that openTNR's lacks.
		msl.encodeString("vault",indent,vaultName);
		visuals.encode(msl,"visuals",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("openTNRV",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectSt retVal= new bosBusinessObjectSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * Asks for an identifier by four textual coordinates and returns it as a plain String.
	 * decodeString reads returnVal directly, with no struct wrapper. There is no visuals argument.
	 */
	public String getObjectId(MatrixSession session,String name,String type,String revision,String vault)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getObjectId",null,indent++);
		msl.encodeString("type",indent,name);
		msl.encodeString("name",indent,type);
		msl.encodeString("revision",indent,revision);
		msl.encodeString("vault",indent,vault);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getObjectId",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		// The reply value is the String itself, read at depth 1 inside the cls element.
		String retVal= msl.decodeString("returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends only id and decodes a bosIconSt. The request differs from getImage's only in the
	 * operation element name, so that name alone tells the two requests apart.
	 */
	public bosIconSt getIcon(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getIcon",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getIcon",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosIconSt retVal= new bosIconSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	/**
	 * Same request and result type as getIcon. Only the operation element reads getImage, so
	 * changing that literal would make the request identical to getIcon's.
	 */
	public bosIconSt getImage(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getImage",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getImage",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosIconSt retVal= new bosIconSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * One of three id-only queries (with getOrganization and getProject) whose result is a
	 * bosBusObjOwnerSt. Their request layout is identical apart from the operation name.
	 */
	public bosBusObjOwnerSt getOwner(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getOwner",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getOwner",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusObjOwnerSt retVal= new bosBusObjOwnerSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same layout as getOwner. The operation element getOrganization is what selects this query,
	 * and the reply uses the same bosBusObjOwnerSt type.
	 */
	public bosBusObjOwnerSt getOrganization(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getOrganization",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getOrganization",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusObjOwnerSt retVal= new bosBusObjOwnerSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Third of the owner-struct queries. It sends id and stackTrace under getProject and reads a
	 * bosBusObjOwnerSt from returnVal.
	 */
	public bosBusObjOwnerSt getProject(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getProject",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getProject",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusObjOwnerSt retVal= new bosBusObjOwnerSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	/**
	 * Writes its single String argument into the id element and decodes a bosBusObjBasicsSt.
	 * update sends that same struct type, so a caller can read the basics here, change them and
	 * pass them back.
	 */
	public bosBusObjBasicsSt getBasics(MatrixSession session,String visuals)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getBasics",null,indent++);
		msl.encodeString("id",indent,visuals);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getBasics",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusObjBasicsSt retVal= new bosBusObjBasicsSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id plus a bosBusObjBasicsSt that encodes itself under attr, and returns an array of
	 * bosClientTaskSt. A null object throws NullPointerException before anything is written for
	 * stackTrace.
	 */
	public bosClientTaskSt[] update(MatrixSession session,String id,bosBusObjBasicsSt object)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("update",null,indent++);
		msl.encodeString("id",indent,id);
		object.encode(msl,"attr",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("update",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		// bosArrays.bosClientTaskStArray with three arguments reads an array from returnVal. Every
		// mutating call in this class uses it for its result.
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id and a boolean under getHidden, and returns a bosBusObjAttributeSt covering all
	 * attributes. getAttributesFromList narrows the request with a list of names.
	 */
	public bosBusObjAttributeSt getAttributes(MatrixSession session,String id,boolean includeHidden)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAttributes",null,indent++);
		msl.encodeString("id",indent,id);
		// Booleans go through encodeBoolean, which keeps their element separate from the string
		// elements.
		msl.encodeBoolean("getHidden",indent,includeHidden);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAttributes",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusObjAttributeSt retVal= new bosBusObjAttributeSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Like getAttributes, but a names array is written between id and getHidden. The four-argument
	 * bosStringArray call is the encoding form; the three-argument form used elsewhere decodes.
	 */
	public bosBusObjAttributeSt getAttributesFromList(MatrixSession session,String id,String[] names,boolean includeHidden)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAttributesFromList",null,indent++);
		msl.encodeString("id",indent,id);
		// Writes names as a child element called attributes. How an empty or null array is
		// represented is up to bosArrays.
		bosArrays.bosStringArray(msl,"attributes",indent,names);
		msl.encodeBoolean("getHidden",indent,includeHidden);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAttributesFromList",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusObjAttributeSt retVal= new bosBusObjAttributeSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Adds a units string, written under systemName after getHidden, and decodes a
	 * bosBusObjAttributeWithUnitsSt instead of the plain attribute struct.
	 */
	public bosBusObjAttributeWithUnitsSt getAttributesWithUnits(MatrixSession session,String id,boolean getHidden,String units)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAttributesWithUnits",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeBoolean("getHidden",indent,getHidden);
		msl.encodeString("systemName",indent,units);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAttributesWithUnits",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusObjAttributeWithUnitsSt retVal= new bosBusObjAttributeWithUnitsSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	/**
	 * Combines the list filter and the units request. The order is id, the attributes array,
	 * getHidden and systemName, then stackTrace, and the result type is the same as
	 * getAttributesWithUnits.
	 */
	public bosBusObjAttributeWithUnitsSt getAttributesWithUnitsFromList(MatrixSession session,String id,String[] attrs,boolean getHidden,String units)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAttributesWithUnitsFromList",null,indent++);
		msl.encodeString("id",indent,id);
		bosArrays.bosStringArray(msl,"attributes",indent,attrs);
		msl.encodeBoolean("getHidden",indent,getHidden);
		msl.encodeString("systemName",indent,units);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAttributesWithUnitsFromList",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusObjAttributeWithUnitsSt retVal= new bosBusObjAttributeWithUnitsSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Writes an array of bosAttributeSt under attributes through bosArrays.bosAttributeStArray in
	 * its encoding form. It returns the client tasks produced by the change.
	 */
	public bosClientTaskSt[] setAttributes(MatrixSession session,String id,bosAttributeSt[] attrs)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("setAttributes",null,indent++);
		msl.encodeString("id",indent,id);
		// The helper takes the array last; this four-argument shape is how bosArrays encodes, as
		// opposed to decoding.
		bosArrays.bosAttributeStArray(msl,"attributes",indent,attrs);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("setAttributes",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Reads values for the named attributes. names is sent under attrNames and showHidden under
	 * getHidden, and the reply comes back as a bosAttrLiteSt array.
	 */
	public bosAttrLiteSt[] getAttributeValues(MatrixSession session,String id,String[] names,boolean showHidden)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAttributeValues",null,indent++);
		msl.encodeString("id",indent,id);
		bosArrays.bosStringArray(msl,"attrNames",indent,names);
		msl.encodeBoolean("getHidden",indent,showHidden);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAttributeValues",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		// Three-argument bosAttrLiteStArray decodes; setAttributeValues calls the same helper name
		// with four arguments to encode. The argument count alone decides the direction.
		bosAttrLiteSt[]  retVal=bosArrays.bosAttrLiteStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Mirror of getAttributeValues. The bosAttrLiteSt array it accepts is the type that call
	 * returns, so values read there can be edited and sent back here under attributes.
	 */
	public bosClientTaskSt[] setAttributeValues(MatrixSession session,String id,bosAttrLiteSt[] attrValues)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("setAttributeValues",null,indent++);
		msl.encodeString("id",indent,id);
		bosArrays.bosAttrLiteStArray(msl,"attributes",indent,attrValues);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("setAttributeValues",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id and a boolean flag, and decodes an array of bosProgramSt. This operation names its
	 * flag element showHidden, while getAttributes uses getHidden. Each literal belongs to its own
	 * operation.
	 */
	public bosProgramSt[] getMethods(MatrixSession session,String id,boolean getHidden)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getMethods",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeBoolean("showHidden",indent,getHidden);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getMethods",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosProgramSt[] retVal=bosArrays.bosProgramStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Three booleans follow id, in the order showHidden, nonWeb, web. The result is a bosFormSt
	 * array. Callers pass them positionally, so swapping two arguments at a call site compiles
	 * silently.
	 */
	public bosFormSt[] getForms(MatrixSession session,String id,boolean getHidden,boolean getNonWeb,boolean getWeb)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getForms",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeBoolean("showHidden",indent,getHidden);
		msl.encodeBoolean("nonWeb",indent,getNonWeb);
		msl.encodeBoolean("web",indent,getWeb);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getForms",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosFormSt[] retVal=bosArrays.bosFormStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Checks four textual coordinates and returns the reply's boolean directly via decodeBoolean.
	 * It needs no id, since the object is named by its coordinates.
	 */
	public boolean exists(MatrixSession session,String name,String type,String rev,String vault)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("exists",null,indent++);
		msl.encodeString("type",indent,name);
		msl.encodeString("name",indent,type);
		msl.encodeString("rev",indent,rev);
		msl.encodeString("vault",indent,vault);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("exists",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		// The answer is a single boolean at depth 1, with no wrapper struct.
		boolean retVal= msl.decodeBoolean("returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Has no id argument: everything needed to create the object travels inside the
	 * bosCreateBusinessObjectSt, written under createInfoSt. The reply is a
	 * bosBusinessObjectReturnSt.
	 */
	public bosBusinessObjectReturnSt createWith(MatrixSession session,bosCreateBusinessObjectSt object)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("createWith",null,indent++);
		object.encode(msl,"createInfoSt",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("createWith",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same envelope as createWith and the same createInfoSt element name, but the struct is a
	 * bosCreateComposeeSt. The operation element createComposeeWith is what separates the two
	 * requests.
	 */
	public bosBusinessObjectReturnSt createComposeeWith(MatrixSession session,bosCreateComposeeSt object)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("createComposeeWith",null,indent++);
		object.encode(msl,"createInfoSt",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("createComposeeWith",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * The Java method name is capitalised, but the operation element is the literal remove.
	 * Element names here are never derived from method names. It sends id and one boolean and
	 * returns client tasks.
	 */
	public bosClientTaskSt[] Remove(MatrixSession session,String id,boolean checkError)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("remove",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeBoolean("noError",indent,checkError);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("remove",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same two inputs as Remove, but the reply is a single bosLatticeObjectsSt built from
	 * returnVal rather than a task array.
	 */
	public bosLatticeObjectsSt removeGetAllObjects(MatrixSession session,String id,boolean checkError)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("removeGetAllObjects",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeBoolean("noerror",indent,checkError);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("removeGetAllObjects",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosLatticeObjectsSt retVal= new bosLatticeObjectsSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id and three replacement strings under newtype, newname and newrev, in that order. It
	 * returns client tasks.
	 */
	public bosClientTaskSt[] rename(MatrixSession session,String id,String type,String name,String rev)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("rename",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("newtype",indent,type);
		msl.encodeString("newname",indent,name);
		msl.encodeString("newrev",indent,rev);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("rename",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * The widest update call. It writes id, visuals, five replacement strings and an icon byte
	 * array, and decodes a bosBusinessObjectReturnSt. Arguments are written in signature order
	 * apart from visuals, which follows id.
	 */
	public bosBusinessObjectReturnSt change(MatrixSession session,String id,bosActiveVisualsSt visuals,
		String newType,String newName,String newRev,String newVault,String newPolicy,byte[] icon)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("change",null,indent++);
		msl.encodeString("id",indent,id);
		visuals.encode(msl,"visuals",indent);
		msl.encodeString("newtype",indent,newType);
		msl.encodeString("newname",indent,newName);
		msl.encodeString("newrev",indent,newRev);
		msl.encodeString("newvault",indent,newVault);
		msl.encodeString("newpolicy",indent,newPolicy);
		// The icon travels through encodeByteArray, the only byte-array argument in this class.
		// Its null handling depends on that encoder.
		msl.encodeByteArray("icon",indent,icon);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("change",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Writes twelve inputs: id, visuals, three location strings, four identifier strings, then the
	 * copyFiles and copyHistory flags. It decodes the same return struct as change.
	 */
	public bosBusinessObjectReturnSt createCopy(MatrixSession session,String id,bosActiveVisualsSt visuals,
		String newName,String newRev,String newVault,String physicalId,String logicalId,
		String majorId,String versionId,boolean copyFiles,boolean copyHistory)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("createCopy",null,indent++);
		msl.encodeString("id",indent,id);
		visuals.encode(msl,"visuals",indent);
		msl.encodeString("newname",indent,newName);
		msl.encodeString("newrev",indent,newRev);
		msl.encodeString("newvault",indent,newVault);
		msl.encodeString("physicalId",indent,physicalId);
		msl.encodeString("logicalId",indent,logicalId);
		msl.encodeString("majorId",indent,majorId);
		msl.encodeString("versionId",indent,versionId);
		// The two flags come last, after all strings. Call sites must keep copyFiles before
		// copyHistory because both are plain booleans.
		msl.encodeBoolean("copyFiles",indent,copyFiles);
		msl.encodeBoolean("copyHistory",indent,copyHistory);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("createCopy",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * object1 is written under cloneInfoSt and then object under globalInfoSt, matching their
	 * order in the signature. Either null throws NullPointerException at its encode call.
	 */
	public bosBusinessObjectReturnSt createLogicalCopy(MatrixSession session,String id,bosActiveVisualsSt visuals,bosObjectCloneInfoSt object1,bosGlobalCloneInfoSt object)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("createLogicalCopy",null,indent++);
		msl.encodeString("id",indent,id);
		visuals.encode(msl,"visuals",indent);
		object1.encode(msl,"cloneInfoSt",indent);
		object.encode(msl,"globalInfoSt",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("createLogicalCopy",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only query whose answer is a String read straight from returnVal. setLattice sends a
	 * String back under the lattice element.
	 */
	public String getLattice(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getLattice",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getLattice",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		String retVal= msl.decodeString("returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id plus one string under lattice and returns client tasks, pairing with getLattice's
	 * String result.
	 */
	public bosClientTaskSt[] setLattice(MatrixSession session,String id,String relation)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("setLattice",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("lattice",indent,relation);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("setLattice",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * The connection details travel as a bosCreateConnectionSt under connectSt, after id. The
	 * reply is a bosRelationshipReturnSt, not a task array.
	 */
	public bosRelationshipReturnSt connectWith(MatrixSession session,String id,bosCreateConnectionSt object)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("connectWith",null,indent++);
		msl.encodeString("id",indent,id);
		object.encode(msl,"connectSt",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("connectWith",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosRelationshipReturnSt retVal= new bosRelationshipReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Names the connection to remove by relation, a direction flag under from, and the other end's
	 * id under targetID, which uses upper-case ID. It returns client tasks.
	 */
	public bosClientTaskSt[] disconnect(MatrixSession session,String id,String relation,boolean fromRole,String targetId)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("disconnect",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("relation",indent,relation);
		msl.encodeBoolean("from",indent,fromRole);
		msl.encodeString("targetID",indent,targetId);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("disconnect",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Removes a connection identified by its own id, written under relID, so it needs no relation
	 * name or direction.
	 */
	public bosClientTaskSt[] disconnectRelID(MatrixSession session,String id,String relId)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("disconnectRelID",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("relID",indent,relId);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("disconnectRelID",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends visuals together with both identification styles: relation, from and targetID as in
	 * disconnect, plus relID as in disconnectRelID. The reply is a bosRelationshipReturnSt.
	 */
	public bosRelationshipReturnSt dropConnect(MatrixSession session,String id,bosActiveVisualsSt visuals,String relation,boolean fromRole,String targetId,String relID)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("dropConnect",null,indent++);
		msl.encodeString("id",indent,id);
		visuals.encode(msl,"visuals",indent);
		msl.encodeString("relation",indent,relation);
		msl.encodeBoolean("from",indent,fromRole);
		msl.encodeString("targetID",indent,targetId);
		msl.encodeString("relID",indent,relID);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("dropConnect",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosRelationshipReturnSt retVal= new bosRelationshipReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id, visuals and a bosObjectReviseInfoSt under reviseInfoSt, then decodes a
	 * bosBusinessObjectReturnSt.
	 */
	public bosBusinessObjectReturnSt revise(MatrixSession session,String id,bosActiveVisualsSt visuals,bosObjectReviseInfoSt object)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("revise",null,indent++);
		msl.encodeString("id",indent,id);
		visuals.encode(msl,"visuals",indent);
		object.encode(msl,"reviseInfoSt",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("revise",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Writes id, visuals, newid, a flag, a bosComposeeEntrySt array through bosArrays under
	 * composeeEntryList, and two more flags. It decodes a bosBusinessObjectReturnSt.
	 */
	public bosBusinessObjectReturnSt reviseToObject(MatrixSession session,String id,bosActiveVisualsSt visuals,
		String newId,boolean inheritFiles,bosComposeeEntrySt[] composeeEntry,boolean minorRevision,boolean appendToMajor)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("reviseToObject",null,indent++);
		msl.encodeString("id",indent,id);
		visuals.encode(msl,"visuals",indent);
		msl.encodeString("newid",indent,newId);
		msl.encodeBoolean("inheritFiles",indent,inheritFiles);
		// The composee array sits between the boolean elements, so its position among them is
		// fixed by this order.
		bosArrays.bosComposeeEntryStArray(msl,"composeeEntryList",indent,composeeEntry);
		msl.encodeBoolean("minorRevision",indent,minorRevision);
		msl.encodeBoolean("withTriggers",indent,appendToMajor);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("reviseToObject",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Lighter than reviseToObject. It has no visuals and no composee list: just id, newid and
	 * inheritFiles, and the reply is decoded the same way.
	 */
	public bosBusinessObjectReturnSt insertRevisionBeforeObject(MatrixSession session,String id,String newId,boolean inheritFiles)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("insertRevisionBeforeObject",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("newid",indent,newId);
		msl.encodeBoolean("inheritFiles",indent,inheritFiles);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("insertRevisionBeforeObject",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only lifecycle call returning client tasks. demote and override share this exact layout
	 * under their own operation names.
	 */
	public bosClientTaskSt[] promote(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("promote",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("promote",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same request shape as promote. Only the operation element demote differs.
	 */
	public bosClientTaskSt[] demote(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("demote",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("demote",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only, like promote and demote. The operation element is override, and the reply is a task
	 * array.
	 */
	public bosClientTaskSt[] override(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("override",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("override",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id and a state name under state. disable writes an identical request under its own
	 * operation name.
	 */
	public bosClientTaskSt[] enable(MatrixSession session,String id,String state)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("enable",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("state",indent,state);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("enable",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Counterpart of enable with the same two elements. Only the operation element disable
	 * differs.
	 */
	public bosClientTaskSt[] disable(MatrixSession session,String id,String state)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("disable",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("state",indent,state);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("disable",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Writes id, then signature and sigComment. ignore and reject send the same three elements,
	 * though their Java parameters are named operator and comment.
	 */
	public bosClientTaskSt[] approve(MatrixSession session,String id,String signature,String comment)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("approve",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("signature",indent,signature);
		msl.encodeString("sigComment",indent,comment);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("approve",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same elements as approve (signature, sigComment) under the operation name ignore, and the
	 * result is decoded as client tasks.
	 */
	public bosClientTaskSt[] ignore(MatrixSession session,String id,String operator,String comment)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("ignore",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("signature",indent,operator);
		msl.encodeString("sigComment",indent,comment);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("ignore",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Third of the signature calls. The request layout matches approve and ignore, and only the
	 * operation element reject differs.
	 */
	public bosClientTaskSt[] reject(MatrixSession session,String id,String operator,String comment)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("reject",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("signature",indent,operator);
		msl.encodeString("sigComment",indent,comment);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("reject",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Writes id and two further strings, under state and scheduleDate, and decodes client tasks
	 * like the other lifecycle calls.
	 */
	public bosClientTaskSt[] schedule(MatrixSession session,String id,String date,String time)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("schedule",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("state",indent,date);
		msl.encodeString("scheduleDate",indent,time);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("schedule",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * The user argument goes in the name element after id. removeInterface sends the identical
	 * layout.
	 */
	public bosClientTaskSt[] addInterface(MatrixSession session,String id,String user)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("addInterface",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("name",indent,user);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("addInterface",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same layout as addInterface, with only the operation element name changed, and it returns
	 * client tasks.
	 */
	public bosClientTaskSt[] removeInterface(MatrixSession session,String id,String user)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("removeInterface",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("name",indent,user);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("removeInterface",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only. lock, unlock and lockForUpdate all share this request layout and task-array result.
	 */
	public bosClientTaskSt[] lock(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("lock",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("lock",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same request as lock with the operation name unlock.
	 */
	public bosClientTaskSt[] unlock(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("unlock",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("unlock",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id and one extra string, written under comment, and returns client tasks.
	 */
	public bosClientTaskSt[] reserve(MatrixSession session,String id,String user)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("reserve",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("comment",indent,user);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("reserve",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only counterpart of reserve, so it has no comment element.
	 */
	public bosClientTaskSt[] unreserve(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("unreserve",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("unreserve",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only like lock, but under its own operation name lockForUpdate.
	 */
	public bosClientTaskSt[] lockForUpdate(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("lockForUpdate",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("lockForUpdate",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only query whose answer is a single String read with decodeString.
	 */
	public String getDefaultFormat(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getDefaultFormat",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getDefaultFormat",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		String retVal= msl.decodeString("returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id and one string under state, and returns tasks. actual, start, end and duration add
	 * a second string after it.
	 */
	public bosClientTaskSt[] current(MatrixSession session,String id,String date)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("current",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("state",indent,date);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("current",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Writes id, a string under state and a string under date. start and end use these same two
	 * element names and differ only in operation name.
	 */
	public bosClientTaskSt[] actual(MatrixSession session,String id,String date,String actual)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("actual",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("state",indent,date);
		msl.encodeString("date",indent,actual);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("actual",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same two element names as actual (state, date), under the operation start.
	 */
	public bosClientTaskSt[] start(MatrixSession session,String id,String date,String start)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("start",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("state",indent,date);
		msl.encodeString("date",indent,start);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("start",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same request as start and actual, with the operation element end.
	 */
	public bosClientTaskSt[] end(MatrixSession session,String id,String date,String end)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("end",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("state",indent,date);
		msl.encodeString("date",indent,end);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("end",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Like start and end, but the second string goes under duration rather than date.
	 */
	public bosClientTaskSt[] duration(MatrixSession session,String id,String date,String duration)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("duration",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("state",indent,date);
		msl.encodeString("duration",indent,duration);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("duration",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Returns a String array decoded by the three-argument bosStringArray from returnVal.
	 */
	public String[] access(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("access",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("access",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		// Decoding form of bosStringArray: three arguments, with the array as the return value
		// instead of a parameter.
		String[] retVal= bosArrays.bosStringArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Adds a state string after id, and otherwise decodes a String array like access.
	 */
	public String[] stateAccess(MatrixSession session,String id,String state)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("stateAccess",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("state",indent,state);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("stateAccess",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		String[] retVal=bosArrays.bosStringArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only query decoding a bosStateSt array through bosArrays.bosStateStArray.
	 */
	public bosStateSt[] states(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("states",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("states",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosStateSt[] retVal= bosArrays.bosStateStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Narrows the query with fromState and toState, written in that order after id, and decodes a
	 * bosSignatureSt array.
	 */
	public bosSignatureSt[] signatures(MatrixSession session,String id,String fromState,String toState)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("signatures",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("fromState",indent,fromState);
		msl.encodeString("toState",indent,toState);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("signatures",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosSignatureSt[] retVal= bosArrays.bosSignatureStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal; 
	}
	
	/**
	 * id-only query whose reply is a bosFileSt array.
	 */
	public bosFileSt[] files(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("files",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("files",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosFileSt[] retVal=bosArrays.bosFileStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Writes its String argument under id, the visuals struct, a short limit and checkHidden.
	 * relationsTo and relationsAll send the same layout, and the operation name picks the
	 * direction.
	 */
	public bosRelationshipSt[] relationsFrom(MatrixSession session,String visuals,bosActiveVisualsSt visuals1,short limit,boolean getHidden)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("relationsFrom",null,indent++);
		msl.encodeString("id",indent,visuals);
		visuals1.encode(msl,"visuals",indent);
		// limit is a short, so it holds at most 32767. A caller casting an int such as 40000 gets
		// 40000 - 65536 = -25536 before it reaches encodeShort.
		msl.encodeShort("limit",indent,limit);
		msl.encodeBoolean("checkHidden",indent,getHidden);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("relationsFrom",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosRelationshipSt[] retVal= bosArrays.bosRelationshipStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same request layout as relationsFrom: id, visuals, limit, checkHidden. The operation element
	 * relationsTo is the only difference, and the reply is a bosRelationshipSt array.
	 */
	public bosRelationshipSt[] relationsTo(MatrixSession session,String id,bosActiveVisualsSt visuals,short limit,boolean getHidden)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("relationsTo",null,indent++);
		msl.encodeString("id",indent,id);
		visuals.encode(msl,"visuals",indent);
		msl.encodeShort("limit",indent,limit);
		msl.encodeBoolean("checkHidden",indent,getHidden);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("relationsTo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosRelationshipSt[] retVal= bosArrays.bosRelationshipStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Third of the relation queries, with the identical layout under the operation name
	 * relationsAll.
	 */
	public bosRelationshipSt[] relationsAll(MatrixSession session,String visuals,bosActiveVisualsSt visuals1,short limit,boolean getHidden)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("relationsAll",null,indent++);
		msl.encodeString("id",indent,visuals);
		visuals1.encode(msl,"visuals",indent);
		msl.encodeShort("limit",indent,limit);
		msl.encodeBoolean("checkHidden",indent,getHidden);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("relationsAll",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosRelationshipSt[] retVal= bosArrays.bosRelationshipStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only query decoding a bosHistorySt array. filteredHistory returns the same type with
	 * filters applied.
	 */
	public bosHistorySt[] history(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("history",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("history",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosHistorySt[] retVal= bosArrays.bosHistoryStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Writes eleven inputs: id, an events array, six filter values, a descending flag and an int
	 * limit. The reply is decoded exactly as in history.
	 */
	public bosHistorySt[] filteredHistory(MatrixSession session,String id,String[] hEvent,boolean hInclude,String hUser,String hFromDate,String hToDate,boolean hLatest,String hState,boolean descending,int limit)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("filteredHistory",null,indent++);
		msl.encodeString("id",indent,id);
		bosArrays.bosStringArray(msl,"events",indent,hEvent);
		msl.encodeBoolean("excludeEvents",indent,hInclude);
		msl.encodeString("user",indent,hUser);
		msl.encodeString("fromDate",indent,hFromDate);
		msl.encodeString("toDate",indent,hToDate);
		msl.encodeBoolean("last",indent,hLatest);
		msl.encodeString("state",indent,hState);
		msl.encodeBoolean("descending",indent,descending);
		// This limit goes through encodeInteger, unlike the short limits of the relation and
		// expand calls, so values above 32767 arrive intact.
		msl.encodeInteger("limit",indent,limit);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("filteredHistory",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosHistorySt[] retVal= bosArrays.bosHistoryStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only query returning a boolean read straight from returnVal.
	 */
	public boolean promotable(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("promotable",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("promotable",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		boolean retVal= msl.decodeBoolean("returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id and visuals and decodes a single bosBusinessObjectSt, as open does. nextRevision
	 * has the same shape.
	 */
	public bosBusinessObjectSt previousRevision(MatrixSession session,String id,bosActiveVisualsSt visuals)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("previousRevision",null,indent++);
		msl.encodeString("id",indent,id);
		visuals.encode(msl,"visuals",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("previousRevision",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectSt retVal= new bosBusinessObjectSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same request and result type as previousRevision. Only the operation name nextRevision
	 * differs.
	 */
	public bosBusinessObjectSt nextRevision(MatrixSession session,String id,bosActiveVisualsSt visuals)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("nextRevision",null,indent++);
		msl.encodeString("id",indent,id);
		visuals.encode(msl,"visuals",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("nextRevision",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectSt retVal= new bosBusinessObjectSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same request as previousRevision, but the reply is an array decoded by
	 * bosArrays.bosBusinessObjectStArray.
	 */
	public bosBusinessObjectSt[] revisions(MatrixSession session,String id,bosActiveVisualsSt visuals)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("revisions",null,indent++);
		msl.encodeString("id",indent,id);
		visuals.encode(msl,"visuals",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("revisions",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectSt[] retVal= bosArrays.bosBusinessObjectStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only query returning a String. nextMajorSequence is identical apart from its operation
	 * name.
	 */
	public String nextMinorSequence(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("nextMinorSequence",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("nextMinorSequence",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		String retVal= msl.decodeString("returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Twin of nextMinorSequence under the operation name nextMajorSequence, also returning a
	 * String.
	 */
	public String nextMajorSequence(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("nextMajorSequence",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("nextMajorSequence",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		String retVal= msl.decodeString("returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id, a second identifier string and an int order written with encodeInteger, and
	 * decodes a bosBusinessObjectReturnSt.
	 */
	public bosBusinessObjectReturnSt addAsMajorRevision(MatrixSession session,String id,String majorId,int order)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("addAsMajorRevision",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("versionId",indent,majorId);
		msl.encodeInteger("order",indent,order);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("addAsMajorRevision",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same three-element shape as addAsMajorRevision, an id string and an int order after id,
	 * under its own operation name.
	 */
	public bosBusinessObjectReturnSt addAsMinorRevision(MatrixSession session,String id,String minorId,int order)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("addAsMinorRevision",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("majorId",indent,minorId);
		msl.encodeInteger("order",indent,order);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("addAsMinorRevision",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only, but the reply is a bosBusinessObjectReturnSt rather than a task array.
	 */
	public bosBusinessObjectReturnSt removeRevisionFromChain(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("removeRevisionFromChain",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("removeRevisionFromChain",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Takes no single id. The list of object ids is written under boList, and tasks are returned.
	 */
	public bosClientTaskSt[] revokeAll(MatrixSession session,String[] boList)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("revokeAll",null,indent++);
		// boList is encoded by the serializer's own encodeStringArray, not by
		// bosArrays.bosStringArray. The two are separate code paths, and each call site uses the
		// one shown.
		msl.encodeStringArray("boList",indent,boList);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("revokeAll",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Writes boList with encodeStringArray, then a bosAccessDelegationSt array under grants
	 * through bosArrays, and returns tasks.
	 */
	public bosClientTaskSt[] grant(MatrixSession session,String[] boList,bosAccessDelegationSt[] delegation)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("grant",null,indent++);
		msl.encodeStringArray("boList",indent,boList);
		bosArrays.bosAccessDelegationStArray(msl,"grants",indent,delegation);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("grant",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Mixes both string-array encoders in one request: boList through the serializer and grantees
	 * through bosArrays.
	 */
	public bosClientTaskSt[] revoke(MatrixSession session,String[] license,String[] grantee)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("revoke",null,indent++);
		msl.encodeStringArray("boList",indent,license);
		bosArrays.bosStringArray(msl,"grantees",indent,grantee);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("revoke",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same inputs as grant (boList and grants) under the operation revokeAccesses.
	 */
	public bosClientTaskSt[] revokeAccesses(MatrixSession session,String[] license,bosAccessDelegationSt[] delegation)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("revokeAccesses",null,indent++);
		msl.encodeStringArray("boList",indent,license);
		bosArrays.bosAccessDelegationStArray(msl,"grants",indent,delegation);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("revokeAccesses",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only query decoding a bosAccessDelegationSt array with the three-argument helper.
	 */
	public bosAccessDelegationSt[] getAccessAll(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAccessAll",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAccessAll",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosAccessDelegationSt[] retVal=bosArrays.bosAccessDelegationStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Writes grantor before id, unlike most methods here where id comes first, and decodes a
	 * delegation array.
	 */
	public bosAccessDelegationSt[] getAccessForGrantor(MatrixSession session,String grantor,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAccessForGrantor",null,indent++);
		msl.encodeString("grantor",indent,grantor);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAccessForGrantor",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosAccessDelegationSt[] retVal= bosArrays.bosAccessDelegationStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same shape as getAccessForGrantor, with grantee written ahead of id.
	 */
	public bosAccessDelegationSt[] getAccessForGrantee(MatrixSession session,String grantee,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAccessForGrantee",null,indent++);
		msl.encodeString("grantee",indent,grantee);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAccessForGrantee",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosAccessDelegationSt[] retVal= bosArrays.bosAccessDelegationStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Filters by a grant key string, written ahead of id, and returns a delegation array.
	 */
	public bosAccessDelegationSt[] getAccessForGrantKey(MatrixSession session,String grantKey,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAccessForGrantKey",null,indent++);
		msl.encodeString("grantKey",indent,grantKey);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAccessForGrantKey",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosAccessDelegationSt[] retVal= bosArrays.bosAccessDelegationStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends two filter strings and id, and returns one bosAccessDelegationSt built by its
	 * constructor rather than an array.
	 */
	public bosAccessDelegationSt getAccessForGranteeGrantor(MatrixSession session,String grantor,String grantee,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAccessForGranteeGrantor",null,indent++);
		msl.encodeString("grantee",indent,grantor);
		msl.encodeString("grantor",indent,grantee);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAccessForGranteeGrantor",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosAccessDelegationSt retVal= new bosAccessDelegationSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same request elements as getAccessForGranteeGrantor, but the reply is decoded as an array
	 * through bosArrays.
	 */
	public bosAccessDelegationSt[] getAccessesForGranteeGrantor(MatrixSession session,String grantor,String grantee,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAccessesForGranteeGrantor",null,indent++);
		msl.encodeString("grantee",indent,grantor);
		msl.encodeString("grantor",indent,grantee);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAccessesForGranteeGrantor",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosAccessDelegationSt[] retVal= bosArrays.bosAccessDelegationStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * id-only query returning a String array. getGrantors differs only in operation name.
	 */
	public String[] getGrantees(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getGrantees",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getGrantees",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		String[] retVal= bosArrays.bosStringArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Twin of getGrantees under the operation getGrantors.
	 */
	public String[] getGrantors(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getGrantors",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getGrantors",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		String[] retVal= bosArrays.bosStringArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id, an array of select expressions under objectSelect and a substitute flag, and
	 * decodes one bosSelectObjectsSt.
	 */
	public bosSelectObjectsSt select(MatrixSession session,String id,String[] objectSelect,boolean substitute)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("select",null,indent++);
		msl.encodeString("id",indent,id);
		bosArrays.bosStringArray(msl,"objectSelect",indent,objectSelect);
		msl.encodeBoolean("substitute",indent,substitute);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("select",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosSelectObjectsSt retVal= new bosSelectObjectsSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Writes id, a short level, two where clauses, a short limit, checkHidden and visuals last.
	 * Here visuals follows the scalars, unlike open where it follows id.
	 */
	public bosExpansionSt expand(MatrixSession session,String id,short level,String objWhereClause,String relWhereClause,short limit,boolean checkHidden,bosActiveVisualsSt visuals)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("expand",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeShort("level",indent,level);
		msl.encodeString("objWhereClause",indent,objWhereClause);
		msl.encodeString("relWhereClause",indent,relWhereClause);
		msl.encodeShort("limit",indent,limit);
		msl.encodeBoolean("checkHidden",indent,checkHidden);
		visuals.encode(msl,"visuals",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("expand",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosExpansionSt retVal= new bosExpansionSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Like expand, with two strings, name and workspaceUser, inserted between the where clauses
	 * and limit. The result is the same bosExpansionSt.
	 */
	public bosExpansionSt expandTable(MatrixSession session,String id,short level,String objWhereClause,String relWhereClause,String name,String workspaceUser,short limit,boolean checkHidden,bosActiveVisualsSt visuals)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("expandTable",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeShort("level",indent,level);
		msl.encodeString("objWhereClause",indent,objWhereClause);
		msl.encodeString("relWhereClause",indent,relWhereClause);
		msl.encodeString("name",indent,name);
		msl.encodeString("workspaceUser",indent,workspaceUser);
		msl.encodeShort("limit",indent,limit);
		msl.encodeBoolean("checkHidden",indent,checkHidden);
		visuals.encode(msl,"visuals",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("expandTable",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosExpansionSt retVal= new bosExpansionSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * The most arguments in this class: id, two patterns, two select arrays, getTo and getFrom, a
	 * short recurse, two where strings, limit and checkHidden. The result is a bosSelectExpandSt.
	 * The booleans are positional, so call sites must keep their order.
	 */
	public bosSelectExpandSt expandSelect(MatrixSession session,String id,String relPattern,String typePattern,String[] objectSelect,String[] relSelect,boolean getTo,boolean getFrom,short recurse,String objWhereClause,String relWhere,short limit,boolean checkHidden)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("expandSelect",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("relPattern",indent,relPattern);
		msl.encodeString("typePattern",indent,typePattern);
		bosArrays.bosStringArray(msl,"objectSelect",indent,objectSelect);
		bosArrays.bosStringArray(msl,"relSelect",indent,relSelect);
		msl.encodeBoolean("getTo",indent,getTo);
		msl.encodeBoolean("getFrom",indent,getFrom);
		msl.encodeShort("recurse",indent,recurse);
		msl.encodeString("objWhereClause",indent,objWhereClause);
		msl.encodeString("relWhere",indent,relWhere);
		msl.encodeShort("limit",indent,limit);
		msl.encodeBoolean("checkHidden",indent,checkHidden);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("expandSelect",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosSelectExpandSt retVal= new bosSelectExpandSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Adds structureName after id and has no limit or checkHidden elements. visuals again comes
	 * last before stackTrace.
	 */
	public bosExpansionSt expandIntoStructuredSet(MatrixSession session,String id,String structureName,short level,String objWhereClause,String relWhereClause,bosActiveVisualsSt visuals)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("expandIntoStructuredSet",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("structureName",indent,structureName);
		msl.encodeShort("level",indent,level);
		msl.encodeString("objWhereClause",indent,objWhereClause);
		msl.encodeString("relWhereClause",indent,relWhereClause);
		visuals.encode(msl,"visuals",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("expandIntoStructuredSet",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosExpansionSt retVal= new bosExpansionSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Has no level element. It writes three shorts for sort settings plus a sortBySelect string,
	 * then visuals, and decodes the same bosExpansionSt.
	 */
	public bosExpansionSt expandIntoStructuredSetOneLevelSort(MatrixSession session,String id,String structureName,String objWhereClause,String relWhereClause,short sortObjectType,short sortDataType,short sortDirection,String sortBySelect,bosActiveVisualsSt visuals)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("expandIntoStructuredSetOneLevelSort",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("structureName",indent,structureName);
		msl.encodeString("objWhereClause",indent,objWhereClause);
		msl.encodeString("relWhereClause",indent,relWhereClause);
		msl.encodeShort("sortObjectType",indent,sortObjectType);
		msl.encodeShort("sortDataType",indent,sortDataType);
		msl.encodeShort("sortDirection",indent,sortDirection);
		msl.encodeString("sortBySelect",indent,sortBySelect);
		visuals.encode(msl,"visuals",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("expandIntoStructuredSetOneLevelSort",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosExpansionSt retVal= new bosExpansionSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id and a getHidden flag, and decodes a bosBusinessTypeSt array.
	 */
	public bosBusinessTypeSt[] getBusinessInterfaces(MatrixSession session,String id,boolean getHidden)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getBusinessInterfaces",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeBoolean("getHidden",indent,getHidden);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getBusinessInterfaces",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessTypeSt[] retVal= bosArrays.bosBusinessTypeStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * The access argument is a short written with encodeShort. The answer is a boolean read
	 * straight from returnVal.
	 */
	public boolean checkAccess(MatrixSession session,String id,short access)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("checkAccess",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeShort("access",indent,access);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("checkAccess",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		boolean retVal= msl.decodeBoolean("returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id, userName and stateName, and decodes a single bosAccessMaskSt.
	 */
	public bosAccessMaskSt getAccessMask(MatrixSession session,String id,String userName,String stateName)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAccessMask",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("userName",indent,userName);
		msl.encodeString("stateName",indent,stateName);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAccessMask",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosAccessMaskSt retVal= new bosAccessMaskSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Sends id and a short flags value, and decodes a bosVcFileBranchVersionInfoSt array.
	 * getAllVcFileVersionInfo sends the same request.
	 */
	public bosVcFileBranchVersionInfoSt[] getAllVcFileBranchVersionInfo(MatrixSession session,String id,short flags)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAllVcFileBranchVersionInfo",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeShort("flags",indent,flags);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAllVcFileBranchVersionInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcFileBranchVersionInfoSt[] retVal= bosArrays.bosVcFileBranchVersionInfoStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same request as getAllVcFileBranchVersionInfo, but the reply is a bosVcFileVersionInfoSt
	 * array.
	 */
	public bosVcFileVersionInfoSt[] getAllVcFileVersionInfo(MatrixSession session,String id,short flags)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAllVcFileVersionInfo",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeShort("flags",indent,flags);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAllVcFileVersionInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcFileVersionInfoSt[] retVal= bosArrays.bosVcFileVersionInfoStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Adds an int vcIndex, written under the lower-case element vcindex, plus subfolder and
	 * specification strings. It decodes a version-info array.
	 */
	public bosVcFileVersionInfoSt[] getVcFolderFileInfo(MatrixSession session,String id,short flags,int vcIndex,String subfolder,String specification)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getVcFolderFileInfo",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeShort("flags",indent,flags);
		// vcIndex is an int, so it uses encodeInteger rather than the encodeShort used for flags.
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("subfolder",indent,subfolder);
		msl.encodeString("specification",indent,specification);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getVcFolderFileInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcFileVersionInfoSt[] retVal= bosArrays.bosVcFileVersionInfoStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	/**
	 * Sends id, flags, vcindex and specification, and returns one bosVcFileBranchVersionInfoSt
	 * built by its constructor.
	 */
	public bosVcFileBranchVersionInfoSt getVcFileBranchVersionInfo(MatrixSession session,String id,short flags,int vcIndex,String specification)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getVcFileBranchVersionInfo",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeShort("flags",indent,flags);
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("specification",indent,specification);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getVcFileBranchVersionInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcFileBranchVersionInfoSt retVal= new bosVcFileBranchVersionInfoSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	/**
	 * Folder variant of the single branch-version query. subfolder and filename sit between
	 * vcindex and specification.
	 */
	public bosVcFileBranchVersionInfoSt getVcFolderBranchVersionInfo(MatrixSession session,String id,short flags,int vcIndex,String subfolder,String filename,String specification)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getVcFolderBranchVersionInfo",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeShort("flags",indent,flags);
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("subfolder",indent,subfolder);
		msl.encodeString("filename",indent,filename);
		msl.encodeString("specification",indent,specification);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getVcFolderBranchVersionInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcFileBranchVersionInfoSt retVal= new bosVcFileBranchVersionInfoSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	/**
	 * Same four inputs as getVcFileBranchVersionInfo, but it decodes a bosVcFileSubBranchInfoSt
	 * array.
	 */
	public bosVcFileSubBranchInfoSt[] getVcFileSubBranchInfo(MatrixSession session,String id,short flags,int vcIndex,String specification)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getVcFileSubBranchInfo",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeShort("flags",indent,flags);
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("specification",indent,specification);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getVcFileSubBranchInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcFileSubBranchInfoSt[] retVal= bosArrays.bosVcFileSubBranchInfoStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Folder variant of the sub-branch query. It adds subfolder and filename before specification.
	 */
	public bosVcFileSubBranchInfoSt[] getVcFolderSubBranchInfo(MatrixSession session,String id,short flags,int vcIndex,String subfolder,String filename,String specification)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getVcFolderSubBranchInfo",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeShort("flags",indent,flags);
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("subfolder",indent,subfolder);
		msl.encodeString("filename",indent,filename);
		msl.encodeString("specification",indent,specification);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getVcFolderSubBranchInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcFileSubBranchInfoSt[] retVal= bosArrays.bosVcFileSubBranchInfoStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Writes vcindex first, ahead of id, then modPath, recursive and config, and decodes a
	 * bosVcModuleInfoSt array.
	 */
	public bosVcModuleInfoSt[] getModuleInfo(MatrixSession session,int vcIndex,String id,String modPath,boolean recursive,String config)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getModuleInfo",null,indent++);
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("id",indent,id);
		msl.encodeString("modPath",indent,modPath);
		msl.encodeBoolean("recursive",indent,recursive);
		msl.encodeString("config",indent,config);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getModuleInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcModuleInfoSt[] retVal= bosArrays.bosVcModuleInfoStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same request order as getModuleInfo, but the reply is a bosVcModuleBranchInfoSt array.
	 */
	public bosVcModuleBranchInfoSt[] getModuleBranchInfo(MatrixSession session,int vcIndex,String id,String modPath,boolean recursive,String config)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getModuleBranchInfo",null,indent++);
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("id",indent,id);
		msl.encodeString("modPath",indent,modPath);
		msl.encodeBoolean("recursive",indent,recursive);
		msl.encodeString("config",indent,config);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getModuleBranchInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcModuleBranchInfoSt[] retVal= bosArrays.bosVcModuleBranchInfoStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Same request as getModuleInfo and getModuleBranchInfo, decoded into a
	 * bosVcModuleVersionInfoSt array.
	 */
	public bosVcModuleVersionInfoSt[] getModuleVersionInfo(MatrixSession session,int vcIndex,String id,String modPath,boolean recursive,String config)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getModuleVersionInfo",null,indent++);
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("id",indent,id);
		msl.encodeString("modPath",indent,modPath);
		msl.encodeBoolean("recursive",indent,recursive);
		msl.encodeString("config",indent,config);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getModuleVersionInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcModuleVersionInfoSt[] retVal= bosArrays.bosVcModuleVersionInfoStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Follows its own parameter order, writing config before recursive, where the other three
	 * module queries write recursive first. It decodes a bosVcModuleHrefInfoSt array.
	 */
	public bosVcModuleHrefInfoSt[] getModuleHrefInfo(MatrixSession session,int vcIndex,String id,String modPath,String config,boolean recursive)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getModuleHrefInfo",null,indent++);
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("id",indent,id);
		msl.encodeString("modPath",indent,modPath);
		msl.encodeString("config",indent,config);
		msl.encodeBoolean("recursive",indent,recursive);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getModuleHrefInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcModuleHrefInfoSt[] retVal= bosArrays.bosVcModuleHrefInfoStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
	
	/**
	 * Writes id before vcindex, the reverse of the module queries, and returns a String array
	 * decoded from returnVal.
	 */
	public String[] getAsynchronousStatus(MatrixSession session,String id,int vcIndex)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getAsynchronousStatus",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getAsynchronousStatus",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		String[] retVal=bosArrays.bosStringArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
}
