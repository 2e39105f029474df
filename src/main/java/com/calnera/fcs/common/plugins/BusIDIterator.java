/*
 * Iterates string IDs; both calls may throw checked exceptions.
 */
package com.calnera.fcs.common.plugins;

public interface BusIDIterator 
{
	public boolean hasNext() throws Exception;
	public String getNext() throws Exception;
}
