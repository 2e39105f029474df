package com.calnera.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import matrix.db.Context;

public final class ZipUtils
{
  /**
   * zip an in-memory string and a set of files
   *
   * @param thecontext
   * @param theargs entry name, prefix, zip path, contents, then the files to add
   * @return String the list of added files, one per line
   * @exception Exception
   */
    
  public static String zipConfig(Context thecontext,
    String theargs[])
    throws Exception
  {
    String fullpathlist = ""; 
    // Fewer than four arguments throws ArrayIndexOutOfBoundsException.
    String zipfilename  = theargs[0];
    String prefix       = theargs[1];
    String zipfullpath  = theargs[2];
    String contents     = theargs[3];      
    File zipf = new File(zipfullpath);

    // The config entry always comes first, even as a zero-length entry.
    ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipfullpath));
    ZipEntry entry = new ZipEntry(zipfilename);
    zip.putNextEntry(entry);
    if (contents.length() > 0) {
      // Characters outside Latin-1 become '?' bytes.
      byte b[] = contents.getBytes("ISO-8859-1");
      zip.write(b, 0, b.length);
    }
    zip.closeEntry();
    
    for (int i = 4; i < theargs.length; i++)
    {
      String fullpath = theargs[i];
      File f = new File(fullpath);
      // Missing paths, directories and files of 200000 bytes or more are skipped and omitted from
      // the result.
      if (f.exists() && f.isFile()) 
      {
        long fileSize = f.length();
        if (fileSize < 200000)
        {
          // add it to the zip
          entry = new ZipEntry(fullpath);
          // A file that changes size during copying no longer matches this size, and closeEntry
          // throws.
          entry.setSize(fileSize);
          entry.setMethod(ZipEntry.DEFLATED);
          zip.putNextEntry(entry);
          // write out the contents of the file to the zip entry.
          FileInputStream fin = new FileInputStream(fullpath);
          int bufsize = 8192;
          byte buffer[] = new byte[bufsize];
          int numread = 0;
          while ((numread = fin.read(buffer, 0, bufsize)) > 0) {
            zip.write(buffer, 0, numread);
          }
          fin.close();
          zip.closeEntry();
          fullpathlist = fullpathlist + prefix + fullpath + "\n";
        }
      }
    }
    zip.close();
    return fullpathlist;
  }
}
