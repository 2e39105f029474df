/*
 * Holds two arrays of bosInstanceAndCueSt, one for objects and one for connections, and serializes
 * them in the binary and named forms.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosInstancesWithCuesSt  implements Serializable {
	public bosInstanceAndCueSt objects[]; 
	public bosInstanceAndCueSt connections[]; 

	public bosInstancesWithCuesSt(){}

	public bosInstancesWithCuesSt( bosInstanceAndCueSt[] objects, bosInstanceAndCueSt[] connections){
		this.objects = objects;
		this.connections = connections;
	}   

	public  bosInstancesWithCuesSt(MatrixSerializable inter) throws Exception{      
		// Both arrays share one element type and are read back to back, so only their order
		// separates objects from connections. Encode must write them in the same sequence.
		objects = bosArrays.bosInstanceAndCueStArray(inter);
		connections = bosArrays.bosInstanceAndCueStArray(inter);
	}

	public void encode(MatrixSerializable inter) throws Exception{   
		bosArrays.bosInstanceAndCueStArray(inter,objects);
		bosArrays.bosInstanceAndCueStArray(inter,connections);
	}

	public bosInstancesWithCuesSt(MatrixXMLSerializable inter, String myName, int depth) throws Exception {   
		inter.decodeStart(myName,depth++);
		// "objects" and "connections" are the element names the XML encode writes, so the two
		// methods must keep them in step.
		objects = bosArrays.bosInstanceAndCueStArray(inter,"objects", depth);
		connections = bosArrays.bosInstanceAndCueStArray(inter,"connections", depth);
		depth--;
		inter.decodeEnd(myName, depth);
	}   

	public void encode(MatrixXMLSerializable inter, String myName, int depth) throws Exception{   
		inter.encodeStart(myName,null,depth++);
		bosArrays.bosInstanceAndCueStArray(inter, "objects",depth,objects);
		bosArrays.bosInstanceAndCueStArray(inter, "connections",depth,connections);
		depth--;
		inter.encodeEnd(myName,depth);
	}
	
}
