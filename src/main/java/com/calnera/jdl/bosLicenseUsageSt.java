/*
 * Records one license grant: four strings naming the license, user, acid and customer, then five
 * integers. The argument constructor fills them directly. The other two constructors rebuild them
 * from a positional binary stream or a nested XML element, and the two encode methods write them
 * back out. Each decoder reads the same sequence its encoder writes, strings first and then
 * integers, so any field change must touch all four methods and the argument constructor together.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosLicenseUsageSt implements Serializable
{
   public String licName;
   public String userName;
   public String acidName;


    public String customerId;
   public int grantDate;
   public int expireDate;
   public int casualHour;
   public int casualConsumption;
   public int notRecyclable;

   public bosLicenseUsageSt()
   {
   }

   public bosLicenseUsageSt(String licName2, String userName2,
		   String acidName2, String customerId, int grantDate2,
		   int expireDate2, int casualHour2, int casualConsumption2,
		   int notRecyclable2) {
	   licName=licName2;
	   userName=userName2;
	   acidName=acidName2;


        // The parameter customerId shadows the field of the same name, so this. is required;
        // without it the field would stay null.
        this.customerId=customerId;
	   grantDate=grantDate2;
	   expireDate=expireDate2;
	   casualHour=casualHour2;
	   casualConsumption=casualConsumption2;
	   notRecyclable=notRecyclable2;
   }
	
   /**
    * customerId is read fourth, right after acidName and before the integers, matching encode;
    * moving it on one side only shifts every later value.
    */
   public bosLicenseUsageSt(MatrixSerializable encoder)
           throws Exception
       {
           licName = encoder.decodeString();
           userName = encoder.decodeString();
           acidName = encoder.decodeString();
           customerId = encoder.decodeString();
           grantDate = encoder.decodeInteger();
           expireDate = encoder.decodeInteger();
           casualHour = encoder.decodeInteger();
           casualConsumption = encoder.decodeInteger();
           notRecyclable = encoder.decodeInteger();
       }

       public void encode(MatrixSerializable encoder)
           throws Exception
       {
           encoder.encodeString(licName);
           encoder.encodeString(userName);
           encoder.encodeString(acidName);
           encoder.encodeString(customerId);
           encoder.encodeInteger(grantDate);
           encoder.encodeInteger(expireDate);
           encoder.encodeInteger(casualHour);
           encoder.encodeInteger(casualConsumption);
           encoder.encodeInteger(notRecyclable);
       }

       /**
        * Tag names here must equal those passed in encode below. Depth goes up by one for the nine
        * children and back down before decodeEnd; for example, caller depth 1 gives children at 2
        * and the end at 1.
        */
       public bosLicenseUsageSt(MatrixXMLSerializable encoder, String name_, int depth)
           throws Exception
       {
           encoder.decodeStart(name_, depth++);
           licName = encoder.decodeString("licName", depth);
           userName = encoder.decodeString("userName", depth);
           acidName = encoder.decodeString("acidName", depth);
           customerId = encoder.decodeString("customerId", depth);
           grantDate = encoder.decodeInteger("grantDate", depth);
           expireDate = encoder.decodeInteger("expireDate", depth);
           casualHour = encoder.decodeInteger("casualHour", depth);
           casualConsumption = encoder.decodeInteger("casualConsumption", depth);
           notRecyclable = encoder.decodeInteger("notRecyclable", depth);
           depth--;
           encoder.decodeEnd(name_, depth);
       }

       /**
        * Null is passed as the start element's third argument, as in the other license types.
        */
       public void encode(MatrixXMLSerializable encoder, String name_, int depth)
           throws Exception
       {
           encoder.encodeStart(name_, null, depth++);
           encoder.encodeString("licName", depth, licName);
           encoder.encodeString("userName", depth, userName);
           encoder.encodeString("acidName", depth, acidName);
           encoder.encodeString("customerId", depth, customerId);
           encoder.encodeInteger("grantDate", depth, grantDate);
           encoder.encodeInteger("expireDate", depth, expireDate);
           encoder.encodeInteger("casualHour", depth, casualHour);
           encoder.encodeInteger("casualConsumption", depth, casualConsumption);
           encoder.encodeInteger("notRecyclable", depth, notRecyclable);
           depth--;
           encoder.encodeEnd(name_, depth);
       }
}
