/*
 * Wraps a mail InternetAddress held by the base class and exposes its address and personal name.
 */
package com.calnera.util;

import jakarta.mail.internet.InternetAddress;

public class MxInternetAddress extends MxInternetAddressBase
{

    public MxInternetAddress(InternetAddress addr)
    {
        super(addr);
    }
    
    public String getAddress()
    {
        String result = "";
        // A wrapped null or non-InternetAddress object yields "" rather than an exception.
        if (_object instanceof InternetAddress)
        {
            result = ((InternetAddress) _object).getAddress();
        }
        return result;
    }
    
    public String getPersonal()
    {
        String result = "";
        if (_object instanceof InternetAddress)
        {
            // This can still be null when the address has no personal name.
            result = ((InternetAddress) _object).getPersonal();
        }
        
        return result;
    }
    
}
