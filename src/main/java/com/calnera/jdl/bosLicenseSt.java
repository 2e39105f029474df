/*
 * Holds a license name and an hour count and converts them to and from a positional binary stream
 * and a nested XML element, each direction mirroring the other's field order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosLicenseSt implements Serializable
{
   public String licName;
   public int licHour;

   public bosLicenseSt()
   {
   }

   public bosLicenseSt(String licName2, int licHour2) {
	   licName=licName2;
	   licHour=licHour2;
   }
	
   /**
    * Reads licName then licHour, the order encode writes them; swapping either side alone breaks
    * round trips.
    */
   public bosLicenseSt(MatrixSerializable encoder)
           throws Exception
       {
           licName = encoder.decodeString();
           licHour = encoder.decodeInteger();
       }

       public void encode(MatrixSerializable encoder)
           throws Exception
       {
           encoder.encodeString(licName);
           encoder.encodeInteger(licHour);
       }

       /**
        * Fields are read one level below name_, and depth is restored before decodeEnd so the
        * closing tag matches the opening depth.
        */
       public bosLicenseSt(MatrixXMLSerializable encoder, String name_, int depth)
           throws Exception
       {
           encoder.decodeStart(name_, depth++);
           licName = encoder.decodeString("licName", depth);
           licHour = encoder.decodeInteger("licHour", depth);
           depth--;
           encoder.decodeEnd(name_, depth);
       }

       public void encode(MatrixXMLSerializable encoder, String name_, int depth)
           throws Exception
       {
           encoder.encodeStart(name_, null, depth++);
           encoder.encodeString("licName", depth, licName);
           encoder.encodeInteger("licHour", depth, licHour);
           depth--;
           encoder.encodeEnd(name_, depth);
       }
    
}
