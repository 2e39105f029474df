/*
 * Wraps a location's streams: check-in output and check-out input each pass through the filter,
 * which init configures from location info and XML parameters.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import org.jdom.Element;

import java.io.InputStream;
import java.io.OutputStream;

public interface FCSStreamFilter
{
	public OutputStream getCheckinStream(FcsContext fcsContext,Location location,OutputStream out) throws FcsException;
	public InputStream getCheckoutStream(FcsContext srcFcsContext,Location srcLocation,InputStream in) throws Exception;

	public void init(LocationInfo locationInfo,Element params);
}
