/*
 * Pairs a certificate name with the certificate's content as a byte array, and moves both through
 * binary or XML serializers.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosCertificateSt implements Serializable {
	public String certificateName;
	public byte certificateFile[];

	public bosCertificateSt(){
	}

	/**
	 * Stores the caller's array reference rather than a copy, so later changes to that array show
	 * through certificateFile.
	 */
	public bosCertificateSt(
			String incertificateName,
			byte incertificateFile[])
	{
		certificateName = incertificateName;
		certificateFile = incertificateFile;
	}


	public bosCertificateSt(MatrixSerializable serializer) throws Exception
	{
		certificateName = serializer.decodeString();
		certificateFile = serializer.decodeByteArray();
	}

	public void encode(MatrixSerializable serializer) throws Exception
	{
		serializer.encodeString(certificateName);
		serializer.encodeByteArray(certificateFile);
	}
	
	/**
	 * Reads certificateName before certificateFile at nLevel plus one, between start and end tags
	 * at the caller's level, matching encode below.
	 */
	public bosCertificateSt(MatrixXMLSerializable serializer, String name, int nLevel) throws Exception
	{
		serializer.decodeStart(name, nLevel++);
		certificateName = serializer.decodeString("certificateName", nLevel);
		certificateFile = serializer.decodeByteArray("certificateFile", nLevel);
		nLevel--;
		serializer.decodeEnd(name, nLevel);
	}

	public void encode(MatrixXMLSerializable serializer, String name, int nLevel) throws Exception
	{
		serializer.encodeStart(name, null, nLevel++);
		serializer.encodeString("certificateName", nLevel, certificateName);
		serializer.encodeByteArray("certificateFile", nLevel, certificateFile);
		nLevel--;
		serializer.encodeEnd(name, nLevel);
	}
}
