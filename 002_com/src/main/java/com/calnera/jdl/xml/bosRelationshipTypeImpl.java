/*
 * Maps each relationship-type query onto one XML exchange through MatrixXMLSerializable. A method
 * writes a bosRelationshipType element holding an element named after the operation, with its
 * arguments and a stack trace. After reset() it reads a bosRelationshipType element from the
 * answer and pulls the result out of returnVal. The class keeps no state besides the cls name, and
 * the session is passed to each call. No object reference is encoded and none is read back. The
 * session must be non-null, since getOriginTrace is called on it directly.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipType;
import com.calnera.jdl.bosRelationshipTypeAttrbSt;
import com.calnera.jdl.bosRelationshipTypeSt;

public
class bosRelationshipTypeImpl
	extends bosErrorObjectImpl
	implements bosRelationshipType
{
	//////////////////////////////////////////////////////////////////////
	///////////////		CONSTRUCTOR			/////////////
	//////////////////////////////////////////////////////////////////////
	public
	bosRelationshipTypeImpl()
		throws Exception
	{
	}

	//////////////////////////////////////////////////////////////////////
	/////////////////	PRIVATE ATTRIBUTES		//////////////////////
	//////////////////////////////////////////////////////////////////////
	private	final	String		cls	= "bosRelationshipType";

	//////////////////////////////////////////////////////////////////////
	///////////////		PUBLIC METHODS			/////////////
	//////////////////////////////////////////////////////////////////////
	public
	bosRelationshipTypeAttrbSt open(
		MatrixSession ms,
		String name,
		boolean showHidden
	)
		throws Exception
	{
		// Each call uses a new serializer, so concurrent calls share nothing except cls.
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		// Start and end calls are paired and level goes 0, 1, 2 and back to 0, so the encoded
		// nesting is balanced.
		seq.encodeStart(cls, null, level++);
		seq.encodeStart("open", null, level++);
		seq.encodeString("name", level, name);
		seq.encodeBoolean("showHidden", level, showHidden);
		// When origin tracing is off, an empty string is sent rather than leaving the element out.
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("open", --level);
		seq.encodeEnd(cls, --level);

		// The decode calls below read returnVal, which was never encoded, so they read an answer,
		// not the request just written.
		seq.reset();

		seq.decodeStart(cls, level++);
		// The structure reads its own fields from the returnVal element at the current level.
		bosRelationshipTypeAttrbSt	_return_val =
			new bosRelationshipTypeAttrbSt(
				seq,
				"returnVal",
				level
			);

		seq.decodeEnd(cls, --level);

		return _return_val;
	}



	public
	bosRelationshipTypeSt[] list(
		MatrixSession ms,
		boolean showHidden
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("list", null, level++);
		// Only the showHidden flag and the stack trace are sent; no type name is needed for a full
		// listing.
		seq.encodeBoolean("showHidden", level, showHidden);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("list", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);

		bosRelationshipTypeSt[]	_return_val = null;
		// bosArrays builds the array from the returnVal element; how an empty list is returned
		// depends on that helper.
		_return_val = bosArrays.bosRelationshipTypeStArray(seq, "returnVal", level);

		seq.decodeEnd(cls, --level);

		return _return_val;
	}


	public
	bosIconSt[] getIcons(
		MatrixSession ms,
		String[] types
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("getIcons", null, level++);
		// The requested type names are written as a string array under types; the icons come back
		// as an array in returnVal.
		bosArrays.bosStringArray(seq, "types", level, types);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("getIcons", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);

		bosIconSt[]	_return_val = null;
		_return_val = bosArrays.bosIconStArray(seq, "returnVal", level);

		seq.decodeEnd(cls, --level);

		return _return_val;
	}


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
		// Sends the parent type name and reads the child types back as full structures, while
		// getParents returns names only.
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

		seq.reset();

		seq.decodeStart(cls, level++);

		bosRelationshipTypeSt[]	_return_val = null;
		_return_val = bosArrays.bosRelationshipTypeStArray(seq, "returnVal", level);

		seq.decodeEnd(cls, --level);

		return _return_val;
	}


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
		// Same request shape as getChildren, but the answer is decoded as a plain string array.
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
		// No showHidden flag is sent for this question; the answer is a single boolean in
		// returnVal.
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
	boolean isAbstract(
		MatrixSession ms,
		String name
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		// Sends only the type name and reads a single boolean answer.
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
		// The flags are written in the order showHidden, then alsoInherited, each as its own
		// boolean element.
		seq.encodeBoolean("showHidden", level, showHidden);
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
		// Attributes come back as names only, not as structures.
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
		// Three flags follow the name; nonWeb and web are sent separately, so both can be true or
		// both false in one request.
		seq.encodeString("name", level, name);
		seq.encodeBoolean("showHidden", level, showHidden);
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
