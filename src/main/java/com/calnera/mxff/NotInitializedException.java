/*
 * An AxisFault subtype, created with or without a message text.
 */
package com.calnera.mxff;

import org.apache.axis.AxisFault;

public class NotInitializedException extends AxisFault
{
    public NotInitializedException()
    {
	
    }
    
    public NotInitializedException(String msg)
    {
	super(msg);
    }
}
