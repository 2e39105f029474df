/*
 * Bundles the result of a select load with link targets: a bosSelectObjectsSt, string arrays of
 * links and targets, an array of client tasks and an error message. A binary encode pairs with a
 * decoding constructor, and an XML encode pairs with an XML constructor, each walking the fields
 * in one fixed order. Nested values are handed to bosSelectObjectsSt and to the bosArrays helpers.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosSelectObjectsDataWithLinkTargetSt
    implements Serializable
{

    public bosSelectObjectsDataWithLinkTargetSt()
    {
    }

    public bosSelectObjectsDataWithLinkTargetSt(bosSelectObjectsSt objects, String links[], String targets[], bosClientTaskSt tasks[], String errmsg)
    {
        this.objects = objects;
        this.links = links;
        this.targets = targets;
        this.tasks = tasks;
        this.errmsg = errmsg;
    }

    public void encode(MatrixSerializable serializable)
        throws Exception
    {
        // Calls encode on objects directly, so objects must be non-null here or a
        // NullPointerException is thrown; the arrays go through the bosArrays helpers instead.
        objects.encode(serializable);
        bosArrays.bosStringArray(serializable, links);
        bosArrays.bosStringArray(serializable, targets);
        bosArrays.bosClientTaskStArray(serializable, tasks);
        serializable.encodeString(errmsg);
    }

    public bosSelectObjectsDataWithLinkTargetSt(MatrixSerializable serializable)
        throws Exception
    {
        objects = new bosSelectObjectsSt(serializable);
        links = bosArrays.bosStringArray(serializable);
        targets = bosArrays.bosStringArray(serializable);
        tasks = bosArrays.bosClientTaskStArray(serializable);
        errmsg = serializable.decodeString();
    }

    public void encode(MatrixXMLSerializable matrixxmlserializable, String s, int i)
        throws Exception
    {
        matrixxmlserializable.encodeStart(s, null, i++);
        // The nested objects struct is written as a child named "objects" and is given level i+1
        // as its own starting level.
        objects.encode(matrixxmlserializable, "objects", i);
        bosArrays.bosStringArray(matrixxmlserializable, "links", i, links);
        bosArrays.bosStringArray(matrixxmlserializable, "targets", i, targets);
        bosArrays.bosClientTaskStArray(matrixxmlserializable, "tasks", i, tasks);
        matrixxmlserializable.encodeString("errmsg", i, errmsg);
        i--;
        matrixxmlserializable.encodeEnd(s, i);
    }

    public bosSelectObjectsDataWithLinkTargetSt(MatrixXMLSerializable matrixxmlserializable, String s, int i)
        throws Exception
    {
        matrixxmlserializable.decodeStart(s, i++);
        // Decodes the same names, at the same level and in the same order as the XML encode, so
        // renaming a tag on one side requires renaming it on the other.
        objects = new bosSelectObjectsSt(matrixxmlserializable, "objects", i);
        links = bosArrays.bosStringArray(matrixxmlserializable, "links", i);
        targets = bosArrays.bosStringArray(matrixxmlserializable, "targets", i);
        tasks = bosArrays.bosClientTaskStArray(matrixxmlserializable, "tasks", i);
        errmsg = matrixxmlserializable.decodeString("errmsg", i);
        i--;
        matrixxmlserializable.decodeEnd(s, i);
    }

    public bosSelectObjectsSt objects;
    public String links[];
    public String targets[];
    public bosClientTaskSt tasks[];
    public String errmsg;
}
