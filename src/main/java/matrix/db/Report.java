package matrix.db;

import com.calnera.jdl.bosReport;
import com.calnera.jdl.bosReportAttrbSt;
import com.calnera.jdl.bosStringSt;

import matrix.util.MatrixException;

/**
 * The Report class is used to manipulate a Report object.
 * These objects are normally created using 
 * Report Writer. A Report object may be created to hold 
 * a print job's report description.
 *
 */
public class Report extends ErrorObject
{

	/**
	 * Set only by open and cleared by close. Every getter below and update read it, so they need a
	 * successful open first.
	 */
	bosReportAttrbSt _attribs = null;

	
	
/**
  * Default constructor.
  */
  public Report() {
  }

/**
  * Construct a Report with the given name.
  *
  * @param name The name of the report
  */
 public Report(String name) {
  super(name);
 }

 /**
  * Get a list of reports in the system.
  *
  * @param context the context used for the operation.
  * @throws MatrixException if the operation fails
  * @return ReportList object containing the Report names found
  */
 public static ReportList getReports(Context context) 
  throws MatrixException {
  // Lists visible reports only.
  return getReports(context, false);
 }

  /**
   * Get a list of reports in the system.
   *
   * @param context the context used for the operation.
   * @param showHidden if true, show both hidden and visible
   * @throws MatrixException if the operation fails
   * @return ReportList object containing the Report names found
   */
  public static ReportList getReports(Context context, boolean showHidden)
  throws MatrixException {
  try {
   // A server handle is allocated just for this listing and is not stored on any Report.
   bosReport reportRef = context.getInterface().allocReport(context.getSession());
   bosStringSt[] data = reportRef.list(context.getSession(), showHidden);
   // Each name becomes an unopened Report whose attributes stay null until open.
   ReportList reports = new ReportList(data.length);
   for (int i = 0; i < data.length; i++)
    reports.addElement(new Report(data[i].str));
   return reports;
  }
  catch (Exception ex) {
   // Any failure, checked or runtime, is rethrown as MatrixException carrying only the cause's
   // toString text.
   throw(new MatrixException(ex.toString()));
  }
 }

  /**
   * Gets the description of the report
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   * @return description string of the report
   */
  public String getDescription(Context context)
		 throws MatrixException {
		return (_attribs.description);
  }

  /**
   * Gets the units of the report format
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   * @return units flag of the report format
   */
  public String getUnits(Context context)
		 throws MatrixException {
		return (_attribs.units);
  }

  /**
   * Gets the report height in the report units.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   * @return report height
   */
  public float getHeight(Context context)
		 throws MatrixException {
		return (_attribs.height);
  }

  /**
   * Gets the report width in the report units.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   * @return report width
   */
  public float getWidth(Context context)
		 throws MatrixException {
		return (_attribs.width);
  }

  /**
   * Gets the page header size in the report units.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   * @return page header size
   */
  public float getHeaderSize(Context context)
		 throws MatrixException {
		return (_attribs.header);
  }

  /**
   * Gets the page footer size in the report units.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   * @return page footer size
   */
  public float getFooterSize(Context context)
		 throws MatrixException {
		return (_attribs.footer);
  }

  /**
   * Gets the left margin size in the report units.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   * @return left margin size
   */
  public float getLeftMargin(Context context)
		 throws MatrixException {
		return (_attribs.left);
  }

  /**
   * Gets the right margin size in the report units.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   * @return right margin size
   */
  public float getRightMargin(Context context)
		 throws MatrixException {
		return (_attribs.right);
  }

  /**
   * Open the report.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails  
   */
  public void open(Context context)
		 throws MatrixException {
		try {
			// Replaces any earlier attributes. The handle comes from getReport, so it is allocated
			// once and reused until close.
			_attribs = getReport(context).open(context.getSession(), getName());
		}
		catch (Exception ex) {
			throw(new MatrixException(ex.toString()));
		}
  }

  /**
   * Close the report, freeing any used resources.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   */
  public void close(Context context)
		 throws MatrixException {
		// Dropping the handle makes the next open allocate a new one. The name is kept, so the
		// report can be reopened.
		setObject(null);
		_attribs = null;
		
  }

  /**
   * Remove the report. The Report object should be closed following a successful remove
   * operation.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   */
  public void remove(Context context)
		 throws MatrixException {
		try {
			// Removal is by name and leaves _attribs and the handle in place, which is why callers
			// close afterwards.
			getReport(context).Remove(context.getSession(), getName());
		}
		catch (Exception ex) {
			throw(new MatrixException(ex.toString()));
		}
  }

  /**
   * Commit changes made to the report. 
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   */
  public void update(Context context)
  		 throws MatrixException {
		try {
			// Sends the whole cached attribute struct, so every edit made to it since open is
			// written in one call.
			getReport(context).update(context.getSession(), getName(), _attribs);
		}
		catch (Exception ex) {
			throw(new MatrixException(ex.toString()));
		}
  }

  /**
   * Lazily allocates the server handle and keeps it as this object's backing object until close
   * resets it.
   */
  private bosReport getReport(Context context) throws Exception {
		bosReport reportRef = (bosReport)getObject();
		if (reportRef == null) {
			reportRef = context.getInterface().allocReport(context.getSession());
			setObject(reportRef);
		}
		return (reportRef);
  }

  /**
   * Returns the name to use for images representing instances of
   * this class
   *
   * @return name of the image to use
   */
  public String getImageName() {
  	StringBuffer imageName = new StringBuffer();
	// For example, a report named "Weekly" gives "report.Weekly".
	imageName.append("report.");
	imageName.append(getName());
	return (imageName.toString());
  }

  /**
   * Gets the report image bits.
   *       
   * @return byte array containing the icon bits
   */
  public byte[] getIcon() {
	// Reads the opened attributes. No context is taken, so this cannot open the report on demand.
	return (_attribs.icon);
  }
  
}
