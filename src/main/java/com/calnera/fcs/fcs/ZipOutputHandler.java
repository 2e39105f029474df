/*
 * Writes the current item of each transfer step as one deflated entry of a single zip stream, sent
 * as the HTTP response. The first call to next sets Content-Disposition and the content type from
 * the zip file name. It also opens the zip over the response output, with the name encoding chosen
 * from Accept-Language. Each later call only adds an entry, and finish closes the zip, so finish
 * belongs after at least one next.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.TransportUtil;
import com.calnera.fcs.zip.ZipEntry;
import com.calnera.fcs.zip.ZipOutputStream;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ZipOutputHandler extends OutputStreamHandler
{
    ZipOutputStream zipStream;
    JobTicket _ticket;

    public ZipOutputHandler(HttpServletRequest req, HttpServletResponse resp, boolean multiFile, boolean attachment,
            JobTicket ticket)
    {
        super(req, resp, multiFile, attachment);

        _ticket = ticket;
    }

    public void next(FcsContext context, String fileName) throws IOException
    {
        Item item = context.getCurrentItem();

        if (zipStream == null)
        {
            // The first matching prefix decides: "ja", then "zh-cn" ignoring case, then any other
            // "zh", then "ko", else ISO-8859-1; with no header at all the encoding stays null.
            String encoding = null;
            String acceptLanguage = _req.getHeader("Accept-Language");

            if (acceptLanguage != null)
            {

                if (acceptLanguage.indexOf("ja") == 0)
                {
                    encoding = "MS932";
                }
                else if (acceptLanguage.regionMatches(true, 0, "zh-cn", 0, 5))
                {
                    encoding = "MS936";
                }
                else if (acceptLanguage.indexOf("zh") == 0)
                {
                    encoding = "MS950";
                }
                else if (acceptLanguage.indexOf("ko") == 0)
                {
                    encoding = "MS949";
                }
                else
                    encoding = "ISO-8859-1";
            }

            String zipFileName = getZipFileName(_ticket, fileName, _multiFile);

            _resp.setHeader("Content-Disposition", ((_attachment ? "attachment" : "inline") + "; filename=\"" + zipFileName + "\""));
            _resp.setContentType(getMimeType(zipFileName) + "; name=\"" + zipFileName + "\"");

            zipStream = new ZipOutputStream(getOut());
            zipStream.setEncoding(encoding);
        }

        String path = item.getPath();

        // A non-empty item path becomes a folder inside the zip; path "docs" and file "a.txt" give
        // the entry "docs/a.txt".
        if (path != null && !path.equals(""))
        {
            fileName = path + "/" + fileName;
        }

        ZipEntry entry = new ZipEntry(fileName);

        long size = item.getMaxSize();
        entry.setSize(size);
        // 8 = deflated
        entry.setMethod(8);
        
        // Octal 0100644 marks a regular file, readable by all and writable by its owner.
        entry.setUnixMode(0100644);

        zipStream.putNextEntry(entry);

        InputStream in = item.getInputStream(context);
        
        // All of the item's bytes are copied into the open entry before closeEntry ends it.
        TransportUtil.transport(in, zipStream);

        zipStream.closeEntry();
    }

    public void finish() throws IOException
    {
        zipStream.close();
    }

    public boolean canHandleMultiFile()
    {
        return (true);
    }

}
