/*
 * Holds two string arrays, types and selectables, which bosSelectDataLoader's init methods take in
 * an array. It converts them to and from the binary and XML codecs. Both directions delegate to
 * bosArrays and write types before selectables.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosSelectableMapSt
    implements Serializable
{

    public bosSelectableMapSt()
    {
    }

    public bosSelectableMapSt(String types[], String selectables[])
    {
        this.types = types;
        this.selectables = selectables;
    }

    public void encode(MatrixSerializable serializable)
        throws Exception
    {
        // Order matters here because the decoding constructor reads types first and then
        // selectables.
        bosArrays.bosStringArray(serializable, types);
        bosArrays.bosStringArray(serializable, selectables);
    }

    public bosSelectableMapSt(MatrixSerializable serializable)
        throws Exception
    {
        types = bosArrays.bosStringArray(serializable);
        selectables = bosArrays.bosStringArray(serializable);
    }

    public void encode(MatrixXMLSerializable matrixxmlserializable, String s, int i)
        throws Exception
    {
        // Opens the element at level i, writes both arrays as named children at level i+1, then
        // closes at level i again.
        matrixxmlserializable.encodeStart(s, null, i++);
        bosArrays.bosStringArray(matrixxmlserializable, "types", i, types);
        bosArrays.bosStringArray(matrixxmlserializable, "selectables", i, selectables);
        i--;
        matrixxmlserializable.encodeEnd(s, i);
    }

    public bosSelectableMapSt(MatrixXMLSerializable matrixxmlserializable, String s, int i)
        throws Exception
    {
        matrixxmlserializable.decodeStart(s, i++);
        types = bosArrays.bosStringArray(matrixxmlserializable, "types", i);
        selectables = bosArrays.bosStringArray(matrixxmlserializable, "selectables", i);
        i--;
        matrixxmlserializable.decodeEnd(s, i);
    }

    public String types[];
    public String selectables[];
}
