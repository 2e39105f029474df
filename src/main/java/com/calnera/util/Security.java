package com.calnera.util;

/*
 * class: Security
 * 
 */
public final class Security
{
   /**
    * Use a supplied custom key to encrypt and decrypt.
    * 
    * @param theKey the custom key.
    */
   public static void setCustomKey(byte theKey[])
   {
     MxJCrypt.setCustomKey(theKey);
   }

   /**
    * decrypt the byte array.
    * 
    * @param theInput the byte array to decrypt.
    * @return the decrypted array.
    */
   public static byte[] deCrypt(byte theInput[])
   {
     // The false flag is the only difference from deCryptCustom.
     return MxJCrypt.deCrypt(theInput, false);
   }

   /**
    * Encrypt the input array.
    * 
    * @param theInput the array to encrypt.
    * @return the encrypted array.
    */
   public static byte[] encrypt(byte theInput[])
   {
     // Differs from encryptCustom only in the false flag passed to MxJCrypt.
     return MxJCrypt.enCrypt(theInput, false);
   }

   /**
    * Decrypt the byte array with the custom key.
    * 
    * @param theInput the array to decrypt.
    * @return the decrypted array.
    */
   public static byte[] deCryptCustom(byte theInput[])
   {
     // Passing true is what selects the key given to setCustomKey.
     return MxJCrypt.deCrypt(theInput, true);
   }

   /**
   * Encrypt the input array with the custom key.
   * 
   * @param theInput the array to encrypt.
   * @return the encrypted array.
   */
   public static byte[] encryptCustom(byte theInput[])
   {
     return MxJCrypt.enCrypt(theInput, true);
   }

}
