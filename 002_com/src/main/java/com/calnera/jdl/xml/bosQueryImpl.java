/*
 * Client-side bosQuery calls: each method writes a bosQuery element wrapping a method element and
 * its arguments through a new MatrixXMLSerializable, calls reset, then reads the bosQuery reply.
 * Query state objects such as bosQuerySt and bosActiveVisualsSt write themselves into the request
 * through their own encode method, at the depth of the other arguments. The void methods (update,
 * Create, Remove, rename) only open and close the reply's bosQuery element and read no returnVal.
 * The others decode one returnVal of the declared type. Some wire element names differ from the
 * Java parameter names.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosQuery;
import com.calnera.jdl.bosQuerySetSt;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;

public class bosQueryImpl extends bosErrorObjectImpl implements bosQuery {

public bosQueryImpl() throws Exception {
  super();
}

private final String cls = "bosQuery";

public bosQuerySt
open( MatrixSession ms, String fromname ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosQuery", null, i);
    i++;
    mxs.encodeStart ("open", null, i);
    i++;

    // The parameter fromname is sent under the element name "name".
    mxs.encodeString  ("name", i, fromname );
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("open", i);
    i--;
    mxs.encodeEnd ("bosQuery", i);


     // reset separates writing the request from reading the reply, and decoding starts at depth 0.
     mxs.reset();

    mxs.decodeStart ("bosQuery", i);
    i++;

    // The query structure is rebuilt from the returnVal element inside the reply's bosQuery
    // element.
    bosQuerySt returnVal = (bosQuerySt)
      new bosQuerySt
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosQuery", i);


    return returnVal;

}

/**
* Update an existing query template
*
* @param ms         Matrix Authentication Session
* @param qst        Query State object containing query input parameters
* @see #open(MatrixSession, String)
* @see #Create(MatrixSession, String)
* @see #Remove(MatrixSession, String)
* @return
*           <table BORDER CELLSPACING=1 WIDTH="95%">
*			<tr ALIGN=LEFT VALIGN=TOP>
*			<td WIDTH="10%"><FONT SIZE=-1><B>Nothing&nbsp;</B></FONT></td>
*			<td WIDTH="85%"><FONT SIZE=-1>There is nothing returned from this method. If
*				an error occurs during execution an exception will be thrown.</FONT></td>
*		    </tr>
*		</table>
*/
public void
update( MatrixSession ms, String fromname, bosQuerySt qst ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosQuery", null, i);
    i++;
    mxs.encodeStart ("update", null, i);
    i++;

    mxs.encodeString  ("name", i, fromname );
    // The query state object writes its own content as a "query" element at the argument depth,
    // between the name and stackTrace elements.
    qst.encode(mxs, "query", i);
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("update", i);
    i--;
    mxs.encodeEnd ("bosQuery", i);


     mxs.reset();

    // No value is read for this void call; the reply's outer bosQuery element is simply entered
    // and left.
    mxs.decodeStart ("bosQuery", i);
    i++;


    i--;
    mxs.decodeEnd ("bosQuery", i);


    return;

}

public void
Create( MatrixSession ms, String srcname ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosQuery", null, i);
    i++;
    // The element is lowercase "create" even though the Java method is Create.
    mxs.encodeStart ("create", null, i);
    i++;

    mxs.encodeString  ("name", i, srcname );
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("create", i);
    i--;
    mxs.encodeEnd ("bosQuery", i);


     mxs.reset();

    mxs.decodeStart ("bosQuery", i);
    i++;


    i--;
    mxs.decodeEnd ("bosQuery", i);


    return;

}

public void
Remove( MatrixSession ms, String fromname ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosQuery", null, i);
    i++;
    // The element is lowercase "remove", while the Java method is Remove.
    mxs.encodeStart ("remove", null, i);
    i++;

    mxs.encodeString  ("name", i, fromname );
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("remove", i);
    i--;
    mxs.encodeEnd ("bosQuery", i);


     mxs.reset();

    mxs.decodeStart ("bosQuery", i);
    i++;


    i--;
    mxs.decodeEnd ("bosQuery", i);


    return;

}

public void
rename( MatrixSession ms, String fromname, String toname ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosQuery", null, i);
    i++;
    mxs.encodeStart ("rename", null, i);
    i++;

    mxs.encodeString  ("name", i, fromname );
    // The target name is sent as "newname", following the current name.
    mxs.encodeString  ("newname", i, toname );
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("rename", i);
    i--;
    mxs.encodeEnd ("bosQuery", i);


     mxs.reset();

    mxs.decodeStart ("bosQuery", i);
    i++;


    i--;
    mxs.decodeEnd ("bosQuery", i);


    return;

}

public String[]
list( MatrixSession ms ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosQuery", null, i);
    i++;
    mxs.encodeStart ("list", null, i);
    i++;

    // list sends nothing but the stackTrace element and receives query names as a string array.
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("list", i);
    i--;
    mxs.encodeEnd ("bosQuery", i);


     mxs.reset();

    mxs.decodeStart ("bosQuery", i);
    i++;

    String[] returnVal = bosArrays.bosStringArray
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosQuery", i);


    return returnVal;

}

public bosBusinessObjectReturnSt
evaluate( MatrixSession ms, String name, bosActiveVisualsSt options, bosQuerySt qst ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosQuery", null, i);
    i++;
    mxs.encodeStart ("evaluate", null, i);
    i++;

    mxs.encodeString  ("name", i, name );
    // The visuals options are written before the query state, both at the argument depth.
    options.encode(mxs, "visuals", i);
    qst.encode(mxs, "query", i);
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("evaluate", i);
    i--;
    mxs.encodeEnd ("bosQuery", i);


     mxs.reset();

    mxs.decodeStart ("bosQuery", i);
    i++;

    // The reply's returnVal is decoded into a business object return structure.
    bosBusinessObjectReturnSt returnVal = (bosBusinessObjectReturnSt)
      new bosBusinessObjectReturnSt
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosQuery", i);


    return returnVal;

}

public bosSelectObjectsDataSt
evaluateSelect( MatrixSession ms, String name, bosQuerySt qst, String[] toselects ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosQuery", null, i);
    i++;
    mxs.encodeStart ("evaluateSelect", null, i);
    i++;

    mxs.encodeString ("name", i, name);
        qst.encode(mxs, "query", i);
    // The toselects array is written as the "objectSelect" string array after the query.
    bosArrays.bosStringArray
           (mxs, "objectSelect", i, toselects);
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("evaluateSelect", i);
    i--;
    mxs.encodeEnd ("bosQuery", i);


     mxs.reset();

    mxs.decodeStart ("bosQuery", i);
    i++;

    // The selected data comes back as a bosSelectObjectsDataSt built from returnVal.
    bosSelectObjectsDataSt returnVal = (bosSelectObjectsDataSt)
      new bosSelectObjectsDataSt
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosQuery", i);


    return returnVal;

}

public bosQuerySetSt
evaluateIntoSet( MatrixSession ms, String name, bosQuerySt qst ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosQuery", null, i);
    i++;
    mxs.encodeStart ("evaluateIntoSet", null, i);
    i++;

    // The name argument is sent as "name", followed by the query state and then stackTrace.
    mxs.encodeString  ("name", i, name );
    qst.encode(mxs, "query", i);
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("evaluateIntoSet", i);
    i--;
    mxs.encodeEnd ("bosQuery", i);


     mxs.reset();

    mxs.decodeStart ("bosQuery", i);
    i++;

    // The reply is decoded into a query set structure from returnVal.
    bosQuerySetSt returnVal = (bosQuerySetSt)
      new bosQuerySetSt
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosQuery", i);


    return returnVal;

}

public bosBusinessObjectReturnSt
evaluateIntoNamedSet
      ( MatrixSession ms, String selectedSet, bosQuerySt qst, boolean createNewSet, String sortByName, short sortByType, short sortOrder, short returnType, bosActiveVisualsSt options ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosQuery", null, i);
    i++;
    mxs.encodeStart ("evaluateIntoNamedSet", null, i);
    i++;

    // The Java parameters are renamed on the wire: selectedSet becomes setName, createNewSet
    // becomes overwrite, sortByName becomes sortSelect, sortByType becomes sortDataType, sortOrder
    // becomes direction, and returnType becomes returnCount.
    mxs.encodeString  ("setName", i, selectedSet );
    qst.encode(mxs, "query", i);
    mxs.encodeBoolean ("overwrite", i, createNewSet);
    mxs.encodeString  ("sortSelect", i, sortByName );
    // The three short arguments go through encodeShort, so their values are sent as shorts.
    mxs.encodeShort   ("sortDataType", i, sortByType);
    mxs.encodeShort   ("direction", i, sortOrder);
    mxs.encodeShort   ("returnCount", i, returnType);
    // The visuals options come last before stackTrace here, unlike evaluate, where they come right
    // after the name.
    options.encode(mxs, "visuals", i);
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("evaluateIntoNamedSet", i);
    i--;
    mxs.encodeEnd ("bosQuery", i);


     mxs.reset();

    mxs.decodeStart ("bosQuery", i);
    i++;

    bosBusinessObjectReturnSt returnVal = (bosBusinessObjectReturnSt)
      new bosBusinessObjectReturnSt
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosQuery", i);


    return returnVal;

}

}
