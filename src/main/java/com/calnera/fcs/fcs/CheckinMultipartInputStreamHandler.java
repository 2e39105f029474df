package com.calnera.fcs.fcs;

import com.calnera.servlet.MultipartInputStreamHandler;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * The Class CheckinMultipartInputStreamHandler.
 */
class CheckinMultipartInputStreamHandler extends MultipartInputStreamHandler
{
	
	/** The user charset. */
	protected String userCharset;

	/**
	 * Instantiates a new checkin multipart input stream handler.
	 * 
	 * @param request
	 *            the request
	 * @param boundary
	 *            the boundary
	 * @param size
	 *            the size
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public CheckinMultipartInputStreamHandler(HttpServletRequest request, String boundary, long size)
            throws IOException
    {
        this(request, boundary, size, null);
    }

	/**
	 * Instantiates a new checkin multipart input stream handler.
	 * 
	 * @param request
	 *            the request
	 * @param boundary
	 *            the boundary
	 * @param size
	 *            the size
	 * @param charset
	 *            the charset
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public CheckinMultipartInputStreamHandler(HttpServletRequest request, String boundary, long size, String charset)
            throws IOException
    {
		// The base handler reads the request body, bounded by the multipart boundary and the given
		// size.
		super(request.getInputStream(), boundary, size);
		userCharset = charset;
		if (userCharset == null)
        {
			// With no charset passed, lines are decoded with the platform default encoding.
			userCharset = System.getProperty("file.encoding");
        }

		// A non-empty x-MxEncoding header overrides both the passed charset and the platform
		// default.
		String encoding = request.getHeader("x-MxEncoding");
		if (encoding != null && encoding.length() > 0)
        {
			userCharset = getJavaEncoding(encoding);
        }
	}

	/* (non-Javadoc)
	 * @see com.calnera.servlet.MultipartInputStreamHandler#readLine()
	 */
	public String readLine()
            throws IOException
    {
        StringBuffer sb = new StringBuffer();
        int len;

        do
        {
            // A completely filled buffer may mean the line continues, so reading repeats until a
            // shorter chunk arrives.
            len = super.readLine(buf, 0 , buf.length);
            if (len != -1)
            {
                sb.append(new String(buf, 0, len, userCharset));
            }
        }
        while (len == buf.length);

        // Nothing read at all is reported as null, meaning the end of the stream.
        if (sb.length() == 0)
        {
            return null;
        }
        // Note: assume all lines ends cr/lf
        sb.setLength(sb.length() - 2);
        return sb.toString();
    }

    /**
     * Method getJavaEncoding.
     * 
     * @param encoding
     *            String
     * @return String
     */
    private static String getJavaEncoding(String encoding)
    {
        String javaEnc = encoding;

        // CHARACTER_SETS and JAVA_ENCODINGS are matched by index; a name not in the table is
        // returned unchanged.
        int idx = EncodingTable.CHARACTER_SETS.indexOf(encoding);
        if (idx != -1)
        {
            javaEnc = EncodingTable.JAVA_ENCODINGS.get(idx);
        }

        return javaEnc;
    }
}
