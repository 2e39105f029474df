/*
 * Sends each call on a relationship query iterator as a nested XML request built with
 * MatrixXMLSerializable, then decodes the answer from the same object after reset(). Every request
 * wraps a method element inside a bosRelationshipQueryIterator element that carries the object
 * reference. remoteRef is shared by all methods: it starts null and is filled from the first
 * answer that supplies one. finalize uses it to send a freeRelationshipQueryIterator request, and
 * only when a reference was received. The level counter rises on each start and falls on each end,
 * so each method returns it to 0 before decoding.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosRelationshipQueryIterator;
import com.calnera.jdl.bosSelectObjectsDataSt;

public
class bosRelationshipQueryIteratorImpl extends bosErrorObjectImpl
	implements bosRelationshipQueryIterator
{
	//////////////////////////////////////////////////////////////////////
	///////////////////	PUBLIC METHODS		//////////////////////
	//////////////////////////////////////////////////////////////////////

	public
	bosRelationshipQueryIteratorImpl(MatrixSession ms, int relIndex, short pageSize)
		throws Exception
	{
		// The session is kept for every later request; get_pageSize, start and next test it for
		// null only when deciding whether to send a stack trace.
		this.ms = ms;

		names = new String[1];
		values = new String[1];

		// The page size is stored as decimal text under the key pageSize, so a pageSize of 25 puts
		// "25" in values[0].
		names[0] = "pageSize";
		values[0] = pageSize + "";
	}

	public void
	finalize()
	{
		// A null remoteRef means no answer has supplied a reference yet, so there is no remote
		// iterator to free.
		if (remoteRef != null) {
			try {
				MatrixXMLSerializable out =
					new MatrixXMLSerializable(ms);
				int level = 0;

				// Unlike the other requests, this one nests its method element inside bosInterface
				// rather than inside cls.
				out.encodeStart("bosInterface", null,
								level++);
				out.encodeStart("freeRelationshipQueryIterator",
							null, level++);
				encodeReference(out, level,
						"bosRelationshipQueryIterator");
				// A stack trace is sent here unconditionally, whatever getOriginTrace says.
				out.encodeString("stackTrace", level,
						StackTrace.get());
				out.encodeEnd("freeRelationshipQueryIterator",
								--level);
				out.encodeEnd("bosInterface", --level);
				out.reset();

				// The answer to a free request is read only as an empty bosInterface element.
				out.decodeStart("bosInterface", level++);
				out.decodeEnd("bosInterface", --level);

				// remoteRef is cleared only after the whole exchange succeeds; any exception is
				// swallowed and leaves it set.
				remoteRef = null;
			}
			catch (Exception nfe) {
			}
		}

	}

	//////////////////////////////////////////////////////////////////////
	/////////////////	PRIVATE ATTRIBUTES		//////////////////////
	//////////////////////////////////////////////////////////////////////

	private	final	String	cls	= "bosRelationshipQueryIterator";

	//////////////////////////////////////////////////////////////////////
	///////////////		PUBLIC ATTRIBUTES			/////////////
	//////////////////////////////////////////////////////////////////////

	public
	short get_pageSize()
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		// The reference goes inside the class element but before the method element.
		seq.encodeStart(cls, null, level++);
		encodeReference(seq, level, cls);

		seq.encodeStart("get_pageSize", null, level++);
		// A real stack trace is sent only when a session exists and asks for origin traces;
		// otherwise the element holds an empty string.
		seq.encodeString(
			"stackTrace",
			level,
			(ms != null && ms.getOriginTrace()) ?
				StackTrace.get() : ""
		);
		seq.encodeEnd("get_pageSize", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);
		// The result comes from an element named pageSize, not from returnVal as in start and
		// next.
		short	_return_val = seq.decodeShort(
				"pageSize",
				level
		);

		// Only the first answer's reference is kept; later answers leave an existing remoteRef
		// untouched.
		if (remoteRef == null)
		{
			remoteRef = seq.decodeString(
					"remoteRef",
					level
			);
		}

		seq.decodeEnd(cls, --level);

		return _return_val;
	}


	//////////////////////////////////////////////////////////////////////
	///////////////		PUBLIC METHODS:			/////////////
	//////////////////////////////////////////////////////////////////////
	public
	bosSelectObjectsDataSt start(bosQuerySt params,String[] selects, String[] orderbys)
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		encodeReference(seq, level, cls);

		seq.encodeStart("start", null, level++);
		// params is dereferenced here, so it must not be null.
		params.encode(seq, "params", level);
		bosArrays.bosStringArray(seq, "selects", level, selects);
		bosArrays.bosStringArray(seq, "orderbys", level, orderbys);
		seq.encodeString(
			"stackTrace",
			level,
			(ms != null && ms.getOriginTrace()) ?
				StackTrace.get() : ""
		);
		seq.encodeEnd("start", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);
		// The answer's returnVal element is parsed into the result structure before remoteRef is
		// read.
		bosSelectObjectsDataSt	_return_val = new bosSelectObjectsDataSt(
						seq,
						"returnVal",
						level
		);

		if (remoteRef == null)
		{
			remoteRef = seq.decodeString(
					"remoteRef",
					level
			);
		}

		seq.decodeEnd(cls, --level);
		return _return_val;
	}


	public
	bosSelectObjectsDataSt next()
		throws Exception
	{
		MatrixXMLSerializable	seq = new MatrixXMLSerializable(ms);
		int			level = 0;

		seq.encodeStart(cls, null, level++);
		encodeReference(seq, level, cls);

		// Same exchange as start, but the method element carries only the stack trace.
		seq.encodeStart("next", null, level++);
		seq.encodeString(
			"stackTrace",
			level,
			(ms != null && ms.getOriginTrace()) ?
				StackTrace.get() : ""
		);
		seq.encodeEnd("next", --level);
		seq.encodeEnd(cls, --level);

		seq.reset();

		seq.decodeStart(cls, level++);
		bosSelectObjectsDataSt	_return_val = new bosSelectObjectsDataSt(
						seq,
						"returnVal",
						level
		);

		if (remoteRef == null)
		{
			remoteRef = seq.decodeString(
					"remoteRef",
					level
			);
		}

		seq.decodeEnd(cls, --level);
		return _return_val;
	}


}
