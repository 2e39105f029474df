/*
 * Client-side proxy for set operations, with every method built to the same pattern. A bosSet
 * element wraps an element named for the operation, whose children are the arguments plus a
 * stackTrace string. All arguments are written at nesting level 2, while i steps 0, 1, 2 on the
 * way in and back to 0 on the way out. After reset(), the same serializer is read inside a bosSet
 * element, with returnVal at level 1 for the methods that return a value. Each call uses a fresh
 * serializer, so no state carries over between calls.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSet;

public class bosSetImpl extends bosErrorObjectImpl  implements bosSet
{
    public bosSetImpl() throws Exception
    {
    }

    final private String cls = "bosSet";

    /**
     * Returns the members of the named set as business objects. visuals writes itself through its
     * own encode method at level 2, so it must be non-null or this call throws before anything is
     * decoded.
     */
    public bosBusinessObjectSt[] getMembers(MatrixSession ms, String name, bosActiveVisualsSt visuals)
                                            throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosSet", null, i++);
                ds.encodeStart("getMembers", null, i++);
                         ds.encodeString  ("name",       i, name);
                         visuals.encode(ds, "visuals", i);
                         ds.encodeString  ("stackTrace", i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("getMembers", i);
        i--;
        ds.encodeEnd("bosSet", i);
        ds.reset();
        ds.decodeStart("bosSet", i++);
               bosBusinessObjectSt[] returnValObj = bosArrays.bosBusinessObjectStArray(ds, "returnVal", i);
        i--;
        ds.decodeEnd("bosSet", i);
        return returnValObj;
    }

    /**
     * Sends the named set together with an object list and returns nothing.
     */
    public void setMembers(MatrixSession ms, String name, String objects[])
                           throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosSet", null, i++);
                ds.encodeStart("setMembers", null, i++);
                         ds.encodeString  ("name",       i, name);
                         // The objects array is written by the serializer's own encodeStringArray,
                         // whereas select and subsetSelect write their string arrays through
                         // bosArrays.
                         ds.encodeStringArray("objects",      i, objects);
                         ds.encodeString  ("stackTrace", i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("setMembers", i);
        i--;
        ds.encodeEnd("bosSet", i);
        ds.reset();
        // With no return value, only the bosSet wrapper is opened and closed at level 0; no
        // returnVal is read, so the decode stops at the envelope.
        ds.decodeStart("bosSet", i++);
        i--;
        ds.decodeEnd("bosSet", i);
    }

    /**
     * The Java method is capitalised, but the element it writes is lower-case remove; the request
     * carries only the element name.
     */
    public void Remove(MatrixSession ms, String name)
                       throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosSet", null, i++);
                // This element string is what identifies the operation, so renaming the Java
                // method has no effect on the request, but changing this string does.
                ds.encodeStart("remove", null, i++);
                         ds.encodeString  ("name",       i, name);
                         ds.encodeString  ("stackTrace", i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("remove", i);
        i--;
        ds.encodeEnd("bosSet", i);
        ds.reset();
        ds.decodeStart("bosSet", i++);
        i--;
        ds.decodeEnd("bosSet", i);
    }

    /**
     * Same request shape as the role proxy's list, only under the bosSet wrapper; the result is an
     * array of bosAdminObjSt.
     */
    public bosAdminObjSt[] list(MatrixSession ms, boolean showHidden)
                                throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosSet", null, i++);
                ds.encodeStart("list", null, i++);
                               ds.encodeBoolean ("showHidden", i, showHidden);
                         ds.encodeString  ("stackTrace", i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("list", i);
        i--;
        ds.encodeEnd("bosSet", i);
        ds.reset();
        ds.decodeStart("bosSet", i++);
               bosAdminObjSt[] returnValObj = bosArrays.bosAdminObjStArray(ds, "returnVal", i);
        i--;
        ds.decodeEnd("bosSet", i);
        return returnValObj;
    }

    /**
     * Requests the values named in objectSelect for the named set; the result is a
     * bosSelectObjectsDataSt constructed from returnVal at level 1.
     */
    public bosSelectObjectsDataSt select(MatrixSession ms, String name, String objectSelect[])
                                         throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosSet", null, i++);
                ds.encodeStart("select", null, i++);
                         ds.encodeString  ("name",         i, name);
                         bosArrays.bosStringArray(ds, "objectSelect", i, objectSelect);
                         ds.encodeString  ("stackTrace",   i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("select", i);
        i--;
        ds.encodeEnd("bosSet", i);
        ds.reset();
        ds.decodeStart("bosSet", i++);
               bosSelectObjectsDataSt returnValObj = new bosSelectObjectsDataSt(ds, "returnVal", i);
        i--;
        ds.decodeEnd("bosSet", i);
        return returnValObj;
    }

    /**
     * Returns the member count of the named set as a single integer, read with decodeInteger.
     */
    public int count(MatrixSession ms, String name)
                     throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosSet", null, i++);
                ds.encodeStart("count", null, i++);
                         ds.encodeString  ("name",       i, name);
                         ds.encodeString  ("stackTrace", i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("count", i);
        i--;
        ds.encodeEnd("bosSet", i);
        ds.reset();
        ds.decodeStart("bosSet", i++);
               // The int is read directly rather than through a struct constructor, so returnVal
               // must decode as an integer for this call to succeed.
               int returnValObj = ds.decodeInteger ("returnVal", i);
        i--;
        ds.decodeEnd("bosSet", i);
        return returnValObj;
    }

    /**
     * Windowed form of select: index and count are written as integers before the selectables. For
     * example, index 20 and count 10 are sent as the numbers 20 and 10. No range check happens
     * here, so negative or oversized values go out as given.
     */
    public bosSelectObjectsDataSt subsetSelect(MatrixSession ms, String name, int index, int count, String objectSelect[])
                                             throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosSet", null, i++);
                ds.encodeStart("subsetSelect", null, i++);
                         ds.encodeString  ("name",         i, name);
                               ds.encodeInteger ("index",        i, index);
                               ds.encodeInteger ("count",        i, count);
                         bosArrays.bosStringArray(ds, "objectSelect", i, objectSelect);
                         ds.encodeString  ("stackTrace",   i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("subsetSelect", i);
        i--;
        ds.encodeEnd("bosSet", i);
        ds.reset();
        ds.decodeStart("bosSet", i++);
               bosSelectObjectsDataSt returnValObj = new bosSelectObjectsDataSt(ds, "returnVal", i);
        i--;
        ds.decodeEnd("bosSet", i);
        return returnValObj;
    }

    /**
     * Windowed form of getMembers: index and count are sent unchanged, and visuals is encoded
     * after them and before stackTrace, at the same level 2.
     */
    public bosBusinessObjectSt[] subset(MatrixSession ms, String name, int index, int count, bosActiveVisualsSt visuals)
                                        throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosSet", null, i++);
                ds.encodeStart("subset", null, i++);
                         ds.encodeString  ("name",       i, name);
                               ds.encodeInteger ("index",      i, index);
                               ds.encodeInteger ("count",      i, count);
                         visuals.encode(ds, "visuals", i);
                         ds.encodeString  ("stackTrace", i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("subset", i);
        i--;
        ds.encodeEnd("bosSet", i);
        ds.reset();
        ds.decodeStart("bosSet", i++);
               bosBusinessObjectSt[] returnValObj = bosArrays.bosBusinessObjectStArray(ds, "returnVal", i);
        i--;
        ds.decodeEnd("bosSet", i);
        return returnValObj;
    }

    /**
     * Sorts the named set by sortKey and returns the members as business objects. direction and
     * sortDataType are sent as short values with no check on them here. persistent is written as a
     * plain boolean.
     */
    public bosBusinessObjectSt[] sort(MatrixSession ms, String name, String sortKey, short 
    direction, short sortDataType, boolean persistent, bosActiveVisualsSt visuals)
                                      throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosSet", null, i++);
                ds.encodeStart("sort", null, i++);
                         ds.encodeString  ("name",         i, name);
                               ds.encodeString  ("sortKey",      i, sortKey);
                               ds.encodeShort   ("direction",    i, direction);
                               ds.encodeShort   ("sortDataType", i, sortDataType);
                               ds.encodeBoolean ("persistent",   i, persistent);
                         // As in getMembers and subset, visuals must be non-null because its
                         // encode method is called on it directly.
                         visuals.encode(ds, "visuals", i);
                         ds.encodeString  ("stackTrace",   i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("sort", i);
        i--;
        ds.encodeEnd("bosSet", i);
        ds.reset();
        ds.decodeStart("bosSet", i++);
               bosBusinessObjectSt[] returnValObj = bosArrays.bosBusinessObjectStArray(ds, "returnVal", i);
        i--;
        ds.decodeEnd("bosSet", i);
        return returnValObj;
    }

}
