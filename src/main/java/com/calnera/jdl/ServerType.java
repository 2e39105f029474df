/*
 * Short constants naming server connection kinds, from NONE at zero up to EJB at four.
 */
package com.calnera.jdl;

public class ServerType {
    public static final short ServerType_NONE = 0;
    public static final short ServerType_CORBA = 1;
    public static final short ServerType_XML = 2;
    public static final short ServerType_RMI = 3;
    public static final short ServerType_EJB = 4;
}
