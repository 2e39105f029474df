/*
 * Describes a format by its name, with a hasFiles flag that callers set and that starts false.
 * getFormats lists names through a bos format handle and wraps each one as a Format. The class is
 * Serializable, and toString returns the bare name.
 */
package matrix.db;

import com.calnera.jdl.bosFormat;
import com.calnera.jdl.bosStringSt;

import java.io.Serializable;

import matrix.util.MatrixException;

public class Format implements Serializable {

  ////////////////////////////////////////////////////////////////////////////

  private String _name;
  private boolean _hasFiles = false;

  ////////////////////////////////////////////////////////////////////////////

  public Format(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }

  public void setHasFiles(boolean hasFiles) {
    _hasFiles = hasFiles;
  }

  public boolean hasFiles () {
    return _hasFiles;
  }

  ////////////////////////////////////////////////////////////////////////////

  public static FormatList getFormats(Context context) throws MatrixException {
    return getFormats(context, false);
  }

  /**
   * Allocates a format handle from the context's interface and session and lists names, including
   * hidden ones when hidden is true; any failure becomes a MatrixException with the cause's
   * toString text.
   */
  public static FormatList getFormats(Context context, boolean hidden) throws MatrixException {
    try {
      bosFormat format = context.getInterface().allocFormat(context.getSession());
      bosStringSt[] list = format.list(context.getSession(), hidden);
      FormatList formatList = new FormatList(list.length);
      for(int i = 0; i < list.length; i++) {
        formatList.addElement(new Format(list[i].str));
      }
      return formatList;
    } catch(Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  ////////////////////////////////////////////////////////////////////////////

  public String toString() {
    return _name;
  }
}
