/*
 * Base for file check-in harness tools. `init` reads the submit options and requires a store
 * unless two-step mode is set. `run` then optionally writes a local file of `_fileSize` bytes of
 * generated content, calls the subclass's `doWork`, and commits the transaction. If any of those
 * steps fails, it aborts the transaction instead and rethrows. `VirtualInputStream` supplies the
 * generated bytes both for that file and in virtual mode.
 */
package com.calnera.fcs.tools;

import com.calnera.fcs.common.TransportUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import matrix.db.BusinessObject;
import matrix.db.Context;

public abstract class Submit extends Base {

  /////////////////////////////////////////////////////////////////////////////
  //              Static Inner Classes
  /////////////////////////////////////////////////////////////////////////////
  /**
   * Delivers fileSize bytes of generated content
   */
  static class VirtualInputStream extends InputStream {

    boolean _start = false;
    /**
     * Total bytes the stream hands out; `_deliveredBytes` counts up toward it.
     */
    private final long _bytesToDeliver;
    private long _deliveredBytes = 0;
    /**
     * Kept between calls and rebuilt only when the requested length changes, so repeated reads of
     * the same size reuse one buffer.
     */
    private byte[] fillBuffer;

    public VirtualInputStream(long fileSize) {

      _bytesToDeliver = fileSize;
    }

    /**
     * Reads 1 byte, and returns its value.
     * Calls read(byte[], 0, 1);
     */
    public int read()
            throws IOException {
      byte[] b = new byte[1];
      if (this.read(b, 0, 1) < 0) {
        return -1;
      }
      // The content is always 'a', so the value is positive and never confused with the -1 end
      // marker.
      return b[0];
    }

    public int read(byte b[],
            int off,
            int len)
            throws IOException {
      //Figure out how much to return
      long bytesLeft = _bytesToDeliver - _deliveredBytes;
      // A stream of size 0 reports end of stream on its first read.
      if (bytesLeft <= 0) {
        return -1;
      }

      //figure out how many bytes we should get;
      int bytesWanted = len;
      // Example: size 1024 read in chunks of 1000 gives 1000, then 24, then -1.
      if (bytesWanted > bytesLeft) {
        bytesWanted = (int) bytesLeft;
      }

      if (fillBuffer == null || fillBuffer.length != bytesWanted) {
        fillBuffer = new byte[bytesWanted];
        Arrays.fill(fillBuffer, (byte) 'a');
      }

      System.arraycopy(fillBuffer, 0, b, off, bytesWanted);
      // `fillBuffer.length` equals `bytesWanted` here, so this adds exactly the bytes copied.
      _deliveredBytes += fillBuffer.length;

      return fillBuffer.length;
    }
  }  /////////////////////////////////////////////////////////////////////////////
  //              Member Variables
  /////////////////////////////////////////////////////////////////////////////
  /**
   * Size of the file or files to write
   */
  long _fileSize = 1024;
  /**
   * Append flag for the BOP
   */
  boolean _append = false;
  /**
   * Unlock flag for the BOP
   */
  boolean _unlock = false;
  /**
   * Store to checkin into
   */
  String _store = null;
  /**
   * Don't read a actual file, just generate it
   */
  boolean _virtual = false;
  /**
   * Returned by `getVault`; set by `-va`.
   */
  String _vault = null;
  /**
   * Passed to `create` in `createObject`; stays null unless `-po` is given.
   */
  String _policy = null;
  /**
   * When false, a store must be given (checked in `init`).
   */
  protected boolean _twoStep = false;
  protected boolean _correlateFnames = false;

  /////////////////////////////////////////////////////////////////////////////
  //              Command Line Arguments
  /////////////////////////////////////////////////////////////////////////////
  static {
    usageList.put("append", "true if set");
    usageList.put("size", "File size in bytes");
    usageList.put("vault", "Vault Name");
    usageList.put("twoStep", "Checkin using 2 step process (checkinStart/checkinEnd), normally preCheckin/checkin is used");
    usageList.put("oneFilePerTicket", "Use a separate ticket for each file");
    usageList.put("correlateFiles", "Send the file name in the BOP, used to correlate the receipts with BOP.");

  }
  /////////////////////////////////////////////////////////////////////////////
  //              Harness Entry Point
  /////////////////////////////////////////////////////////////////////////////

  public Submit() {
  }

  /**
   * Parses an argument list
   * @param  args The argument list.
   * @return The remaining arguments after parsing.
   */
  protected String[] init(String[] args) throws Exception {
    // The base class consumes its generic options first; only the leftovers are scanned here.
    args = super.init(args);
    ArrayList ret = new ArrayList();
    for (int t = 0; t < args.length; t++) {
      // Options match by prefix and the first matching branch wins. Options that take a value
      // consume the next argument, so giving one as the last argument throws
      // ArrayIndexOutOfBoundsException.
      if (args[t].startsWith("-ap")) {
        _append = true;
      } else if (args[t].startsWith("-un")) {
        // Only "true", in any case, gives true; any other text gives false.
        _unlock = new Boolean(args[t + 1]).booleanValue();
        t++;
      } else if (args[t].startsWith("-size")) {
        // Decimal suffixes: "2k" becomes 2 × 1000 = 2000 and "5M" becomes 5000000. Text that is
        // not a number after the suffix is removed throws NumberFormatException.
        String arg = args[t + 1].toLowerCase();
        long multiple = 1;
        if (arg.endsWith("k")) {
          multiple = 1000;
        } else if (arg.endsWith("m")) {
          multiple = 1000000;
        } else if (arg.endsWith("g")) {
          multiple = 1000000000;
        }
        if (multiple > 1) {
          arg = arg.substring(0, arg.length() - 1);
        }
        _fileSize = new Long(arg).longValue() * multiple;
        t++;
      } else if (args[t].startsWith("-store")) {
        _store = args[t + 1];
        t++;
      } else if (args[t].startsWith("-virtual")) {
        _virtual = true;
      } else if (args[t].startsWith("-oneFilePerTicket")) {
        _oneFilePerTicket = true;
      } else if (args[t].startsWith("-twoStep")) {
        _twoStep = true;
      } else if (args[t].startsWith("-va")) {
        _vault = args[t + 1];
        t++;
      } else if (args[t].startsWith("-po")) {
        _policy = args[t + 1];
        t++;
      } else if (args[t].startsWith("-correlateFiles")) {
        _correlateFnames = true;
      } else {
        ret.add(args[t]);
      }
    }
    // Checked after the loop, so the order of the options does not matter.
    if (!_twoStep && _store == null) {
      this.usage("Store must be set when running in default precheckin mode");
    }

    // Reusing the same business objects forces append mode.
    if (_useSameBus) {
      _append = true;
    }
    // Whatever this tool did not recognise is passed on for extra-argument handling.
    checkExtraArgs(ret);
    String[] retArray = new String[ret.size()];
    return (String[]) ret.toArray(retArray);
  }

  /**
   * Override to change the creation of the object, ie: vault, policy, default
   * create params
   */
  public void createObject(BusinessObject bo, Context ctx) throws Exception {
    bo.create(ctx, _policy);
  }

  public String getVault() {
    return _vault;

  }

  /////////////////////////////////////////////////////////////////////////////
  //             Utility Methods
  ////////////////////////////////////////////////////////////////////////////
  /**
   * Main run method for the harness.  Creates the file if needed, runs
   * doWork() and commits; aborts the transaction on failure.
   */
  public void run() throws Exception {
    super.run();
    try {
      // In virtual mode no file is written; readers use generated streams instead.
      if (!_virtual) {
        makeFile();
      }
      doWork();
      commitTx();
    } catch (Exception ex) {
      // Abort, then rethrow so the caller still sees the failure.
      abbortTx();
      throw ex;
    }
  }

  private void makeFile() throws Exception {
    File f = new File(_fileName);
    // An existing file of the right length is reused; only its size is checked, not its content.
    if (f.exists() && f.length() == _fileSize) {
      return;
    }

    if (f.exists()) {
      f.delete();
    }

    BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(f));
    InputStream in = new VirtualInputStream(_fileSize);
    // Copies `_fileSize` 'a' bytes into the file; closing afterwards flushes the buffer.
    TransportUtil.transport(in, out);
    out.close();
  }

  public boolean hasExtraArgs() {
    return true;
  }
}
