/*
 * Reads lines of a multipart upload body as text, decoding bytes with a charset chosen per
 * request: a non-empty x-MxEncoding header wins, then the encoding argument, then the JVM
 * file.encoding default. The agent, language and charset headers of the client are kept in
 * protected fields.
 */
package com.calnera.servlet;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;

class CheckinMultipartInputStreamHandler extends
		MultipartInputStreamHandler {
	protected String userCharset;
	protected String userAgent;
	protected String acceptLanguage;
	protected String acceptCharset;
	protected boolean isJPClientSJIS = false;

	public CheckinMultipartInputStreamHandler(HttpServletRequest request,
			String boundary, long totalExpected) throws IOException {
		this(request, boundary, totalExpected, null);
	}

	public CheckinMultipartInputStreamHandler(HttpServletRequest request,
			String boundary, long totalExpected, String encoding)
			throws IOException {
		super(request.getInputStream(), boundary, totalExpected);

		this.userCharset = encoding;
		if (this.userCharset == null) {
			this.userCharset = System.getProperty("file.encoding");
		}

		String mxEncoding = request.getHeader("x-MxEncoding");
		if ((null != mxEncoding) && (mxEncoding.length() > 0)) {
			this.userCharset = mxEncoding;
		}

		this.userAgent = request.getHeader("User-Agent");
		this.acceptLanguage = request.getHeader("Accept-Language");
		this.acceptCharset = request.getHeader("Accept-Charset");
	}

	public String readLine() throws IOException {
		StringBuffer stringBuffer = new StringBuffer();
		int recordsStored;
		// Keeps reading while a read fills the whole inherited buffer, because that means the line
		// continued past it; a shorter read ends the line.
		do {
			recordsStored = super.readLine(this.buf, 0, this.buf.length);
			if (recordsStored != -1) {
				stringBuffer.append(new String(this.buf, 0, recordsStored,
						this.userCharset));
			}
		} while (recordsStored == this.buf.length);

		if (stringBuffer.length() == 0) {
			stringBuffer = null;
		} else {
			// Drops the last two characters, the CR LF line ending; end of stream with nothing
			// read yields null instead.
			stringBuffer.setLength(stringBuffer.length() - 2);
		}

		return stringBuffer == null ? null : stringBuffer.toString();
	}
}
