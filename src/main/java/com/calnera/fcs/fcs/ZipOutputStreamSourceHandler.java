/*
 * Streams one or more items to an HTTP response as a single zip archive. The first call to
 * getNextOutputStream sets up the response: it picks the filename encoding from request headers
 * and sets the content type, Content-Disposition and an optional Content-Range. It then replaces
 * _out with a ZipOutputStream. Every call, including the first, opens a new deflated entry for the
 * current item and returns a stream that writes into it.
 */
package com.calnera.fcs.fcs;

import com.calnera.client.fcs.FcsVersion;
import com.calnera.client.fcs.Mime64;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Resources;
import com.calnera.servlet.ServletUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ZipOutputStreamSourceHandler extends HttpMonopartOutputStreamSourceHandler
{
	ZipOutputStream zipStream;
	/**
	 * Set on the first call from a request header; when true, entry names are encoded with Mime64
	 * and the zip charset stays UTF8.
	 */
	boolean _encodeFileNames = false;
	boolean _multiFile = false;

	public ZipOutputStreamSourceHandler(HttpServletRequest req, HttpServletResponse resp, FcsContext ctx, boolean disableBuffering, boolean multiFile, boolean partial) throws IOException
	{
		super(req, resp, ctx, disableBuffering, partial);
		_multiFile = multiFile;
		_context.getProbe().setZip(true);
	}

	public static String getZipFileName(JobTicket ticket, String firstFilename, boolean multiFile)
	{
		String fileName = null;
		if(ticket != null)
			fileName = ticket.getOutputFileName();
		if (Resources.isNull(fileName))
		{
			if(!multiFile)
				fileName = firstFilename;
			else
				fileName = "mx" + UUID.randomUUID().toString();
			// Only generated names and first-item names are forced to end in .zip; a name supplied
			// by the ticket is returned as is. Everything from the first dot is cut, e.g.
			// report.tar.gz becomes report.zip, while .cfg (dot at index 0) becomes .cfg.zip.
			if (!fileName.endsWith(".zip"))
			{
				int dotpos = fileName.indexOf(".");
				if (dotpos > 0)
					fileName = fileName.substring(0, dotpos);
				fileName = fileName + ".zip";
			}
		}
		return fileName;
	}

	@Override
	public OutputStream getNextOutputStream(String logicalName, boolean hasMore) throws IOException
	{
		Item current = _context.getCurrentItem();
		if (zipStream == null)
		{
			// Entry names default to UTF8. A leading language tag picks a legacy code page
			// instead: e.g. ja-JP gives MS932, zh-CN in any case gives MS936, any other zh gives
			// MS950 and ko gives MS949.
			String encoding = "UTF8";
			_encodeFileNames = "true".equalsIgnoreCase(_req.getHeader("__fcs_zip_encode_filenames__"));
			if(!_encodeFileNames)
			{
				String lang = _req.getHeader("Accept-Language");
				if(lang != null)
				{
					if(lang.indexOf("ja") == 0)
						encoding="MS932";
					else if(lang.regionMatches(true, 0, "zh-cn", 0, 5))
						encoding="MS936";
					else if(lang.indexOf("zh") == 0)
						encoding="MS950";
					else if(lang.indexOf("ko") == 0)
						encoding="MS949";
				}
			}
			String zipFileName = getZipFileName(_context.getTicket(), logicalName, _multiFile);
			_resp.setContentType(this.getMimeType(zipFileName));
			String dispositionWwwFormUrlEnc = "";
			if(!Resources.disableRFC5987())
				dispositionWwwFormUrlEnc = "; " + "filename*=utf-8''" + Resources.encodeFilename(zipFileName);
			zipFileName = ServletUtil.encodeFileName(_req, zipFileName);
			// partial requests from clients older than R417 get the filename without quotes
			boolean putQuote = true;
			if(_partial && FcsVersion.getFcsVersionFromString(_context.getRequestObject().getHeader("fcsversion")).IsStrictlyOlderVersionThan(FcsVersion.R417))
				putQuote = false;
			if(putQuote)
				zipFileName = '"' + zipFileName + '"';
			// With RFC 5987 enabled, the header carries both the filename*=utf-8'' parameter and
			// the plain filename parameter.
			_resp.setHeader("Content-Disposition", this.contentDispostionMode + dispositionWwwFormUrlEnc + "; filename=" + zipFileName + "");
			_resp.setHeader("__fcs_server_zip__", "true");
			if (_partial)
				_resp.setHeader("Content-Range", "bytes " + current.start() + "-" + current.end() + "/" + current.getSize());
			// From here on, _out is the zip stream, so all later writes and every returned stream
			// go through compression.
			zipStream = new ZipOutputStream(_out, Charset.forName(encoding));
			zipStream.setLevel(Resources.getZipCompressionLevel());
			_out = zipStream;
		}
		String path = current.getPath();
		// Entries are placed under the item's path, e.g. path docs and name a.txt give the entry
		// docs/a.txt.
		if (path != null && !path.equals(""))
			logicalName = path + "/" + logicalName;
		if (_encodeFileNames)
			logicalName = Mime64.encode(logicalName.getBytes("UTF8"));
		ZipEntry ze = new ZipEntry(logicalName);
		ze.setMethod(ZipEntry.DEFLATED);
		// putNextEntry closes any entry that is still open, so each call ends the previous item's
		// data.
		zipStream.putNextEntry(ze);
		return new HttpOutputStream(_out);
	}
}
