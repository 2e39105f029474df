/*
 * Holds two lists of ids: plain strings for objects and bosRelInstanceSt entries for connections.
 * It serializes them as two arrays in a fixed order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosInstancesSt  implements Serializable {
	public String objectids[]; 
	public bosRelInstanceSt connectionids[]; 

	public bosInstancesSt(){}

	public bosInstancesSt( String[] objectids, bosRelInstanceSt[] connectionids){
		this.objectids = objectids;
		this.connectionids = connectionids;
	}   

	public  bosInstancesSt(MatrixSerializable inter) throws Exception{      
		// The object ids use the interface's own string-array decode, while the connection entries
		// go through the bosArrays helper for bosRelInstanceSt arrays.
		objectids = inter.decodeStringArray();
		connectionids = bosArrays.bosRelInstanceStArray(inter);
	}

	public void encode(MatrixSerializable inter) throws Exception{   
		inter.encodeStringArray(objectids);
		bosArrays.bosRelInstanceStArray(inter,connectionids);
	}

	public bosInstancesSt(MatrixXMLSerializable inter, String myName, int depth) throws Exception {   
		// Called with depth 1, the wrapper opens and closes at 1 and both arrays become named
		// children at 2.
		inter.decodeStart(myName,depth++);
		objectids = inter.decodeStringArray("objectids", depth);
		connectionids = bosArrays.bosRelInstanceStArray(inter,"connectionids", depth);
		depth--;
		inter.decodeEnd(myName, depth);
	}   

	public void encode(MatrixXMLSerializable inter, String myName, int depth) throws Exception{   
		inter.encodeStart(myName,null,depth++);
		inter.encodeStringArray("objectids", depth, objectids);
		bosArrays.bosRelInstanceStArray(inter, "connectionids",depth,connectionids);
		depth--;
		inter.encodeEnd(myName,depth);
	}
	
}
