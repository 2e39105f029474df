/*
 * Carries one license's name and five integer counters, and moves them through two encoders: a
 * positional binary one and a named XML one. Each format has a decoding constructor paired with an
 * encode method. Each pair reads its fields in the order its encode writes them, so adding or
 * reordering a field means changing both halves together.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosLicenseInfoSt implements Serializable
{
   public String name;
   public int totalCount;
   public int inuseCount;
   public int casualHour;
   public int notRecyclable;
   public int expireDate;

   public bosLicenseInfoSt()
   {
   }

   public bosLicenseInfoSt(String name2, int totalCount2, int inuseCount2, int casualHour2, int notRecyclable2, int expireDate2) {
	   name=name2;
	   totalCount=totalCount2;
	   inuseCount=inuseCount2;
	   casualHour=casualHour2;
	   notRecyclable=notRecyclable2;
	   expireDate=expireDate2;
   }

   /**
    * Reads fields purely by position, so this sequence must stay identical to encode below or
    * values land in the wrong fields.
    */
   public bosLicenseInfoSt(MatrixSerializable encoder)
           throws Exception
       {
           name = encoder.decodeString();
           totalCount = encoder.decodeInteger();
           inuseCount = encoder.decodeInteger();
           casualHour = encoder.decodeInteger();
           notRecyclable = encoder.decodeInteger();
           expireDate = encoder.decodeInteger();
       }

       public void encode(MatrixSerializable encoder)
           throws Exception
       {
           encoder.encodeString(name);
           encoder.encodeInteger(totalCount);
           encoder.encodeInteger(inuseCount);
           encoder.encodeInteger(casualHour);
           encoder.encodeInteger(notRecyclable);
           encoder.encodeInteger(expireDate);
       }

       /**
        * depth++ is a post-increment, so the element opens at the caller's depth and its six
        * children are read one level deeper; for example, depth 2 gives the start at 2, the fields
        * at 3 and the end back at 2.
        */
       public bosLicenseInfoSt(MatrixXMLSerializable encoder, String name_, int depth)
           throws Exception
       {
           encoder.decodeStart(name_, depth++);
           name = encoder.decodeString("name", depth);
           totalCount = encoder.decodeInteger("totalCount", depth);
           inuseCount = encoder.decodeInteger("inuseCount", depth);
           casualHour = encoder.decodeInteger("casualHour", depth);
           notRecyclable = encoder.decodeInteger("notRecyclable", depth);
           expireDate = encoder.decodeInteger("expireDate", depth);
           depth--;
           encoder.decodeEnd(name_, depth);
       }

       /**
        * Mirrors the XML constructor above, with null as the start element's third argument; the
        * tag names written here must match the ones it reads.
        */
       public void encode(MatrixXMLSerializable encoder, String name_, int depth)
           throws Exception
       {
           encoder.encodeStart(name_, null, depth++);
           encoder.encodeString("name", depth, name);
           encoder.encodeInteger("totalCount", depth, totalCount);
           encoder.encodeInteger("inuseCount", depth, inuseCount);
           encoder.encodeInteger("casualHour", depth, casualHour);
           encoder.encodeInteger("notRecyclable", depth, notRecyclable);
           encoder.encodeInteger("expireDate", depth, expireDate);
           depth--;
           encoder.encodeEnd(name_, depth);
       }
    
}
