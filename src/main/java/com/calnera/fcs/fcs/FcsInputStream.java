/*
 * A BufferedInputStream that is also an FcsInput, adding no behaviour of its own.
 */
package com.calnera.fcs.fcs;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FcsInputStream extends BufferedInputStream implements FcsInput
{
	public FcsInputStream(InputStream in) throws IOException
	{
		super(in);
	}
}
