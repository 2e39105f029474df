/*
 * Holds two arrays of business-object proxies, inList and copyList, and converts them to and from
 * either a binary MatrixSerializable stream or a named, depth-tracked XML element; each decoding
 * constructor reads the fields in the same order as its matching encode writes them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosReplicationCheckSt implements java.io.Serializable {
    public com.calnera.jdl.bosBusinessObjectProxySt [] inList ;
    public com.calnera.jdl.bosBusinessObjectProxySt [] copyList ;

    public bosReplicationCheckSt() {}

    public bosReplicationCheckSt(
        com.calnera.jdl.bosBusinessObjectProxySt [] inList, 
        com.calnera.jdl.bosBusinessObjectProxySt [] copyList ) {
        this.inList = inList ;
        this.copyList = copyList ;
    }

    /**
     * Reads inList and then copyList; since both calls are identical, only their position tells
     * the fields apart, so this order must match encode below.
     */
    public bosReplicationCheckSt( MatrixSerializable ms ) throws Exception {
        this.inList = bosArrays.bosBusinessObjectProxyStArray (ms);
        this.copyList = bosArrays.bosBusinessObjectProxyStArray (ms);
    }

    public void encode( MatrixSerializable ms ) throws Exception {
        bosArrays.bosBusinessObjectProxyStArray (ms , this.inList);
        bosArrays.bosBusinessObjectProxyStArray (ms , this.copyList);
    }

    public bosReplicationCheckSt( MatrixXMLSerializable ms, String name ,int depth ) throws Exception {
        String baseName = name;
        // depth is raised for the child fields and lowered again before decodeEnd, so the closing
        // call gets the same depth as decodeStart.
        ms.decodeStart (baseName, depth++);
        this.inList = bosArrays.bosBusinessObjectProxyStArray (ms , "inList" , depth);
        this.copyList = bosArrays.bosBusinessObjectProxyStArray (ms , "copyList" , depth);
        ms.decodeEnd(baseName,--depth);
    }

    public void encode( MatrixXMLSerializable ms, String name ,int depth  ) throws Exception {
        String baseName = name;
        // Fields are written one level deeper, and depth is restored for encodeEnd.
        ms.encodeStart (baseName, null, depth++);
        bosArrays.bosBusinessObjectProxyStArray (ms , "inList" , depth , this.inList);
        bosArrays.bosBusinessObjectProxyStArray (ms , "copyList" , depth , this.copyList);
        ms.encodeEnd(baseName,--depth);
    }
}
