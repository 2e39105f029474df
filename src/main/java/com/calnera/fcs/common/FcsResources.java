package com.calnera.fcs.common;

/**
 * The FCS settings under the name the back end and MCS classes use; every member is Resources'.
 */
public class FcsResources extends Resources
{
}
