/*
 * Wraps a request's multipart input stream and records the charset used to decode its text lines.
 * That charset is the one passed in, or else the JVM's file.encoding; a non-empty x-MxEncoding
 * header overrides both. User-Agent and the Accept headers are kept in protected fields.
 */
package com.calnera.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

class CheckinMultipartInputStreamHandler extends MultipartInputStreamHandler
{
    
    protected String userCharset;
    protected String userAgent;
    protected String acceptLanguage;
    protected String acceptCharset;
    protected boolean isJPClientSJIS = false;

    public CheckinMultipartInputStreamHandler(HttpServletRequest req, String boundary, long totalExpected) throws IOException 
    {
	this(req,boundary,totalExpected,null);
    }

    public CheckinMultipartInputStreamHandler(HttpServletRequest req, String boundary, long totalExpected,String charset) throws IOException 
    {
        super(req.getInputStream(), boundary, totalExpected);
	userCharset = charset;
	if (userCharset == null)
	    userCharset = System.getProperty("file.encoding");

	String fcsCharset = req.getHeader("x-MxEncoding");
	if (fcsCharset != null && fcsCharset.length() > 0)
	    userCharset = fcsCharset;
 
	userAgent = req.getHeader("User-Agent");
	acceptLanguage = req.getHeader("Accept-Language");
	acceptCharset = req.getHeader("Accept-Charset");

    }

    // Reads one line decoded with the user charset, without the trailing CRLF
    public String readLine() throws IOException
    {

	StringBuffer sbuf=new StringBuffer();

	int result;

	do {

	    // Keeps reading while each read fills the whole of buf, so a line longer than buf is
	    // joined from several chunks, each decoded on its own.
	    result = super.readLine(buf,0,buf.length);
	    if (result != -1)
		sbuf.append(new String(buf, 0, result, userCharset));

	} while (result == buf.length);

	// Got no line of data
	if (sbuf.length() == 0)
	    return null;

	// Removes the two characters of the CRLF line ending.
	sbuf.setLength(sbuf.length()-2);

	return sbuf.toString();

    }
}
