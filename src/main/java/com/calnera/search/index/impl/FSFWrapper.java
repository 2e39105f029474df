/*
 * Serializable holder of a ticket string and a list of bops, both stored as given and returned
 * without copying.
 */
package com.calnera.search.index.impl;

import java.io.Serializable;
import java.util.ArrayList;

public class FSFWrapper implements Serializable
{
	private final String tw;
	private final ArrayList bops;

	public FSFWrapper(String tw, ArrayList bops)
	{
		this.tw = tw;
		this.bops = bops;
	}

	public String getTicketString()
	{
		return tw;
	}

	public ArrayList getBops()
	{
		return bops;
	}
}
