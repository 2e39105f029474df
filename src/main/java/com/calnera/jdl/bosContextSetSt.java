/*
 * Holds user, tenant and tenantUid strings and converts them to and from the binary and XML
 * encodings.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosContextSetSt implements Serializable 
{
	public String user;			
	public String tenant;			
	public String tenantUid;			

	public bosContextSetSt() {}

	public bosContextSetSt(
		String user,
		String tenant,
		String tenantUid)
	{
		this.user = user;
		this.tenant = tenant;
		this.tenantUid = tenantUid;
		}

/**
 * The three strings are read in the order user, tenant, tenantUid, the same order
 * encode(MatrixSerializable) writes them; because all three are strings, a mismatch would silently
 * swap values rather than fail.
 */
public bosContextSetSt (MatrixSerializable matrixCoder) throws Exception {
	user = matrixCoder.decodeString ();
	tenant = matrixCoder.decodeString ();
	tenantUid = matrixCoder.decodeString ();
	}

public void encode (MatrixSerializable matrixCoder) throws Exception {
	matrixCoder.encodeString (user);
	matrixCoder.encodeString (tenant);
	matrixCoder.encodeString (tenantUid);
	}

public bosContextSetSt (MatrixXMLSerializable xmlCoder, String name, int flags) throws Exception {
	xmlCoder.decodeStart (name, flags++);
	user = xmlCoder.decodeString ("user", flags);
	tenant = xmlCoder.decodeString ("tenant", flags);
	tenantUid = xmlCoder.decodeString ("tenantUid", flags);
	xmlCoder.decodeEnd (name, --flags);
	}

/**
 * With flags 2, the wrapper is written at 2, the three fields at 3, and encodeEnd receives 2
 * again.
 */
public void encode (MatrixXMLSerializable xmlCoder, String name, int flags) throws Exception {
	xmlCoder.encodeStart (name, null, flags++);
	xmlCoder.encodeString ("user", flags, user);
	xmlCoder.encodeString ("tenant", flags, tenant);
	xmlCoder.encodeString ("tenantUid", flags, tenantUid);
	xmlCoder.encodeEnd (name, --flags);
	}

}
