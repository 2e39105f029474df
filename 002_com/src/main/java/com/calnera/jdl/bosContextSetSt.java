/*
 * Holds the result of switching a context (user name, tenant, tenant uid and integer ids for user,
 * tenant and initial user) and converts it to and from a positional MatrixSerializable stream and
 * a tagged MatrixXMLSerializable form. The decode constructors read the fields in the same order
 * as the encode methods write them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosContextSetSt implements Serializable {
    public String user;
    public String tenant;
    public String tenantUid;
    public int userId;
    public int tenantId;
    public int initialUserId;

    public bosContextSetSt() {
    }

    public bosContextSetSt(String user, String tenant, String tenantUid, int userId,
                           int tenantId, int initialUserId) {
        this.user = user;
        this.tenant = tenant;
        this.tenantUid = tenantUid;
        this.userId = userId;
        this.tenantId = tenantId;
        this.initialUserId = initialUserId;
    }

    /**
     * Reads three strings and then three integers by position; the sequence must match
     * encode(MatrixSerializable), or the ids would be read from the wrong slots.
     */
    public bosContextSetSt(MatrixSerializable dcxs) throws Exception {
        user = dcxs.decodeString();
        tenant = dcxs.decodeString();
        tenantUid = dcxs.decodeString();
        userId = dcxs.decodeInteger();
        tenantId = dcxs.decodeInteger();
        initialUserId = dcxs.decodeInteger();
    }

    public void encode(MatrixSerializable dcxs) throws Exception {
        dcxs.encodeString(user);
        dcxs.encodeString(tenant);
        dcxs.encodeString(tenantUid);
        dcxs.encodeInteger(userId);
        dcxs.encodeInteger(tenantId);
        dcxs.encodeInteger(initialUserId);
    }

    /**
     * Fields are read one indent level inside dstag; indent-- restores the level for the end tag,
     * so with indent 1, the tags are at 1 and the fields at 2.
     */
    public bosContextSetSt(MatrixXMLSerializable ds, String dstag, int indent)
        throws Exception {
        ds.decodeStart(dstag, indent++);
        user = ds.decodeString("user", indent);
        tenant = ds.decodeString("tenant", indent);
        tenantUid = ds.decodeString("tenantUid", indent);
        userId = ds.decodeInteger("userId", indent);
        tenantId = ds.decodeInteger("tenantId", indent);
        initialUserId = ds.decodeInteger("initialUserId", indent);
        indent--;
        ds.decodeEnd(dstag, indent);
    }

    /**
     * Writes the elements in the same order as the XML decode constructor, which reads them back
     * in sequence.
     */
    public void encode(MatrixXMLSerializable ds, String dstag, int indent)
        throws Exception {
        ds.encodeStart(dstag, null, indent++);
        ds.encodeString("user", indent, user);
        ds.encodeString("tenant", indent, tenant);
        ds.encodeString("tenantUid", indent, tenantUid);
        ds.encodeInteger("userId", indent, userId);
        ds.encodeInteger("tenantId", indent, tenantId);
        ds.encodeInteger("initialUserId", indent, initialUserId);
        indent--;
        ds.encodeEnd(dstag, indent);
    }
}
