/*
 * Packs an int hcSize and two arrays of bosBusinessObjectProxySt and converts them through the
 * binary and XML encodings, handing each array to bosArrays.bosBusinessObjectProxyStArray. The
 * reading overloads get an array back from that call, and the writing overloads pass the coder and
 * the array to it.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosCopyOnWriteCheckSt implements Serializable 
{
	/**
	 * hcSize is coded as its own value; nothing in this class ties it to the length of hcInList or
	 * hcCopyList.
	 */
	public int hcSize;			
	public bosBusinessObjectProxySt[] hcInList;			
	public bosBusinessObjectProxySt[] hcCopyList;			

	public bosCopyOnWriteCheckSt() {}

	public bosCopyOnWriteCheckSt(
		int hcSize,
		bosBusinessObjectProxySt[] hcInList,
		bosBusinessObjectProxySt[] hcCopyList)
	{
		this.hcSize = hcSize;
		this.hcInList = hcInList;
		this.hcCopyList = hcCopyList;
		}

/**
 * hcSize must come before both arrays, and hcInList before hcCopyList, to match
 * encode(MatrixSerializable); the two arrays share a type, so a reordering on one side alone would
 * swap them silently.
 */
public bosCopyOnWriteCheckSt (MatrixSerializable matrixCoder) throws Exception {
	hcSize = matrixCoder.decodeInteger ();
	hcInList = bosArrays.bosBusinessObjectProxyStArray (matrixCoder);
	hcCopyList = bosArrays.bosBusinessObjectProxyStArray (matrixCoder);
	}

public void encode (MatrixSerializable matrixCoder) throws Exception {
	matrixCoder.encodeInteger (hcSize);
	bosArrays.bosBusinessObjectProxyStArray (matrixCoder, hcInList);
	bosArrays.bosBusinessObjectProxyStArray (matrixCoder, hcCopyList);
	}

/**
 * Both arrays are read at flags + 1 under the element names hcInList and hcCopyList.
 */
public bosCopyOnWriteCheckSt (MatrixXMLSerializable xmlCoder, String name, int flags) throws Exception {
	xmlCoder.decodeStart (name, flags++);
	hcSize = xmlCoder.decodeInteger ("hcSize", flags);
	hcInList = bosArrays.bosBusinessObjectProxyStArray (xmlCoder, "hcInList", flags);
	hcCopyList = bosArrays.bosBusinessObjectProxyStArray (xmlCoder, "hcCopyList", flags);
	xmlCoder.decodeEnd (name, --flags);
	}

public void encode (MatrixXMLSerializable xmlCoder, String name, int flags) throws Exception {
	xmlCoder.encodeStart (name, null, flags++);
	xmlCoder.encodeInteger ("hcSize", flags, hcSize);
	bosArrays.bosBusinessObjectProxyStArray (xmlCoder, "hcInList", flags, hcInList);
	bosArrays.bosBusinessObjectProxyStArray (xmlCoder, "hcCopyList", flags, hcCopyList);
	xmlCoder.encodeEnd (name, --flags);
	}

}
