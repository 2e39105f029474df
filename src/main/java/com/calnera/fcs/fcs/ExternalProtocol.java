/*
 * A Protocol backed by the location's external integration, an ExternalFileSource: reads and
 * writes go to its check-out and check-in streams, and closing the file finishes the upload and
 * records the returned hash name on the context's current item. File names are only remembered,
 * size is always 0, nothing is reported to exist, and remove does nothing.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;

import java.io.FilterOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalProtocol extends Protocol
{
  private String _fName;
  private ExternalProtocolCheckinHandler _checkinHandler;


  public static class ExternalProtocolCheckinHandler extends
      FilterOutputStream
  {

    public ExternalProtocolCheckinHandler(ExternalProtocol owner,
                                          OutputStream stream)
    {
      super(stream);
      this.owner = owner;
    }

    /**
     * Called once all data is written; the hash name from checkinEnd is set on the current item.
     */
    public void checkinComplete() throws FcsException
    {
      String hashName = owner._info.getExternalIntegration().checkinEnd();
      owner._ctx.getCurrentItem().setHashName(hashName);
    }

    private final ExternalProtocol owner;
  }


  public ExternalProtocol(FcsContext ctx, LocationInfo info)
  {
    super(ctx, info);
  }

  public long size(String input) throws FcsException
  {
    return 0L;
  }

  public String create(String fName) throws FcsException
  {
    _fName = fName;
    return "";
  }

  public OutputStream getOutputStream() throws FcsException
  {
    try
    {
      // One check-in stream is opened per file and reused until closeFile clears it, so repeated
      // calls do not start new uploads.
      if (_checkinHandler == null)
      {
        OutputStream out = _info.getExternalIntegration().getCheckinStream(
            _ctx, _info, _fName);
        _checkinHandler = new ExternalProtocolCheckinHandler(this, out);
      }
      return _checkinHandler;
    }
    catch (Exception e)
    {
      throw new FcsException(e);
    }
  }

  public InputStream getInputStream() throws FcsException
  {
    try
    {
      return _info.getExternalIntegration().getCheckoutStream(_ctx, _info);
    }
    catch (Exception e)
    {
      throw new FcsException(e);
    }
  }

  public void remove(String fName) throws FcsException
  {
  }

  public void open(String fName) throws FcsException
  {
    _fName = fName;
  }

  protected void createNew(String fName) throws FcsException
  {
    _fName = fName;
  }


  protected boolean exists(String fName) throws FcsException
  {
    return false;
  }

  protected boolean checkAndCreateDir(String subDir) throws FcsException
  {
    return false;
  }

  public void closeProtocol() throws FcsException
  {
    closeFile();
  }

  public void closeFile() throws FcsException
  {
    // Finishes an upload only if a stream was opened, then clears it so the next getOutputStream
    // starts a new one.
    if (_checkinHandler != null)
    {
      _checkinHandler.checkinComplete();
      _checkinHandler = null;
    }
  }
}
