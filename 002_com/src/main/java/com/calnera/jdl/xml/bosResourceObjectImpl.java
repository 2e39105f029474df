/*
 * Wraps the operations on named resource objects as XML request and answer exchanges over
 * MatrixXMLSerializable. Each method writes a bosResourceObject element containing an operation
 * element with its arguments and a stack trace. It then calls reset() and decodes a
 * bosResourceObject element from the answer. Getters read returnVal as a structure, string array,
 * int, string or byte array. Setters, update and Remove read only the empty envelope. The instance
 * holds no state but cls; the session comes in on every call and must be non-null.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosResourceObject;
import com.calnera.jdl.bosResourceObjectAttrbSt;

public
class bosResourceObjectImpl extends bosErrorObjectImpl
	implements bosResourceObject
{
	//////////////////////////////////////////////////////////////////////
	/////////////////	CONSTRUCTOR		//////////////////////
	//////////////////////////////////////////////////////////////////////

	public
	bosResourceObjectImpl()
		throws Exception
	{
	}

	//////////////////////////////////////////////////////////////////////
	/////////////////	PRIVATE ATTRIBUTES		//////////////////////
	//////////////////////////////////////////////////////////////////////
	private	final	String		cls	= "bosResourceObject";

	//////////////////////////////////////////////////////////////////////
	/////////////////	PUBLIC METHODS		//////////////////////
	//////////////////////////////////////////////////////////////////////
	public
	bosResourceObjectAttrbSt open(
		MatrixSession ms,
		String name,
		String lang,
		String content
	)
		throws Exception
	{
		// Each call builds its own serializer, so no request data survives between calls.
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("open", null, level++);
		// The name, language and content arguments are sent as three separate string elements, in
		// that order.
		seq.encodeString("name", level, name);
		seq.encodeString("lang", level, lang);
		seq.encodeString("content", level, content);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("open", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);
		// The resource attributes are built directly from the returnVal element at level 1.
		bosResourceObjectAttrbSt	_return_resattr =
			new bosResourceObjectAttrbSt(seq, "returnVal", level);

		seq.decodeEnd(cls, --level);

		return _return_resattr;
	}



	public
	void update(
		MatrixSession ms,
		bosResourceObjectAttrbSt resattr
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("update", null, level++);
		// The whole attribute structure is encoded under the element resattr, so resattr must not
		// be null.
		resattr.encode(seq, "resattr", level);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("update", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		// Nothing is returned, but the answer envelope is still opened and closed, so a malformed
		// answer can make the call throw.
		seq.decodeStart(cls, level++);
		seq.decodeEnd(cls, --level);
	}



	public
	String[] list(
		MatrixSession ms
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("list", null, level++);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("list", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);

		String[]	_return_val = null;
		_return_val = bosArrays.bosStringArray(seq, "returnVal", level);

		seq.decodeEnd(cls, --level);

		return _return_val;
	}



	public
	void Remove(
		MatrixSession ms,
		String dbName
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		// The Java method is named Remove, but the operation element is written as lowercase
		// remove.
		seq.encodeStart("remove", null, level++);
		seq.encodeString("dbName", level, dbName);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("remove", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);
		seq.decodeEnd(cls, --level);
	}



	public
	int getModificationTime(
		MatrixSession ms,
		String dbName
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		// The resource is identified by dbName; the time comes back as a plain int from returnVal,
		// with no conversion here.
		seq.encodeStart("getModificationTime", null, level++);
		seq.encodeString("dbName", level, dbName);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("getModificationTime", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);
		int	_return_val =
		seq.decodeInteger(
				"returnVal",
				level
		);
		seq.decodeEnd(cls, --level);

		return _return_val;
	}



	public
	int getCreationTime(
		MatrixSession ms,
		String dbName
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		// Same exchange as getModificationTime except for the operation name.
		seq.encodeStart("getCreationTime", null, level++);
		seq.encodeString("dbName", level, dbName);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("getCreationTime", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);
		int	_return_val =
		seq.decodeInteger(
				"returnVal",
				level
		);
		seq.decodeEnd(cls, --level);

		return _return_val;
	}



	public
	String getMimeType(
		MatrixSession ms,
		String dbName
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("getMimeType", null, level++);
		seq.encodeString("dbName", level, dbName);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("getMimeType", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);
		// The MIME type is read as a single string from returnVal.
		String	_return_val = seq.decodeString("returnVal", level);

		seq.decodeEnd(cls, --level);

		return _return_val;

		}



		public
		void setMimeType(
			MatrixSession ms,
			String mimeType,
			String dbName
		)
			throws Exception
		{
			MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
			int			level = 0;

			seq.encodeStart(cls, null, level++);
			seq.encodeStart("setMimeType", null, level++);
			// mimeType is written before dbName, the reverse of the parameter roles in the
			// getters, where dbName is the only argument.
			seq.encodeString("mimeType", level, mimeType);
			seq.encodeString("dbName", level, dbName);
			seq.encodeString(
				"stackTrace",
				level,
				(ms.getOriginTrace()) ? StackTrace.get() : ""
			);
			seq.encodeEnd("setMimeType", --level);
			seq.encodeEnd(cls, --level);

			seq.reset();

			// Like update, this reads only the empty answer envelope.
			seq.decodeStart(cls, level++);
			seq.decodeEnd(cls, --level);
	}



	public
	byte[] getResourceObjectData(
		MatrixSession ms,
		String dbName
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("getResourceObjectData", null, level++);
		seq.encodeString("dbName", level, dbName);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("getResourceObjectData", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);

		// The resource content is decoded straight into a byte array from returnVal.
		byte[]	_return_val = seq.decodeByteArray("returnVal", level);
		seq.decodeEnd(cls, --level);
		return _return_val;
	}



	public
	void setResourceObjectData(
		MatrixSession ms,
		byte[] data,
		String dbName
	)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		seq.encodeStart("setResourceObjectData", null, level++);
		// The content bytes are encoded before dbName, matching the parameter order of this
		// method.
		seq.encodeByteArray("data", level, data);
		seq.encodeString("dbName", level, dbName);
		seq.encodeString(
			"stackTrace",
			level,
			(ms.getOriginTrace()) ? StackTrace.get() : ""
		);
		seq.encodeEnd("setResourceObjectData", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		// Only the answer envelope is read; any failure shows up as an exception from these decode
		// calls.
		seq.decodeStart(cls, level++);
		seq.decodeEnd(cls, --level);

	}


}
