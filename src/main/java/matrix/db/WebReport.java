package matrix.db;

import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosExpressionNameSt;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosWebReport;
import com.calnera.jdl.bosWebReportBusinessObjectReturnSt;
import com.calnera.jdl.bosWebReportEvalReturnSt;
import com.calnera.jdl.bosWebReportLatticeObjectsSt;
import com.calnera.jdl.bosWebReportNameSt;
import com.calnera.jdl.bosWebReportSelectObjectsDataSt;
import com.calnera.jdl.bosWebReportSt;
import com.calnera.jdl.bosWebReportSummarySt;

import matrix.util.IntList;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The <code>WebReport</code> class represents a Web Report
 * object. Web Reports are generally used to set up persistent
 * reports of objects and relationships matching certain criteria.
 * The criteria and format of data to be fetched is generally a setup
 * of this object.
 */
public class WebReport
  extends ErrorObject
{
    /**
     * Java serial version identifier
     */
    private static final long serialVersionUID = 1;

    static final String RCSID =
        "$Id: WebReport.java.rca 1.14.1.2 Mon Aug  6 22:47:25 2007 devuser Experimental devuser $";
    /**
     * Decides between server-side calls by name and owner, and local temporary evaluation. It is
     * set by the named constructors, open() and create(), and is never cleared.
     */
    private boolean _persistent;

    private String _search = null;
    private boolean _checkAccess = true;
    private boolean _bus = true;
    private boolean _rel = false;
    private ExpressionList _groupbyList = null;
    private StringList _groupbyLabelList = null;
    private StringList _groupbyTypeList = null;
    /**
     * Has no public setter. It is filled only by open(), and otherwise packs as 0 for each
     * group-by expression.
     */
    private IntList _groupbyMaxGroupingsList = null;
    private ExpressionList _dataList = null;
    private StringList _dataLabelList = null;
    private StringList _dataTypeList = null;
    private WebReportSummaryList _summaryList = null;
    private String _owner = null;
    private String _notes = null;
    private String _reporttype = null;
    /**
     * Holds the last index reported by a persistent evaluate, as described at each evaluate
     * method. It starts at 0.
     */
    private long _archiveIndex;

    /**
     * Default constructor.
     * Creates a new temporary Web Report with no name.
     */
    public WebReport()
      {
        // The unnamed constructor gives a temporary report. Its evaluations are sent as packed
        // settings, and the result and archive calls return empty values.
        super();
        _persistent = false;
      }

    /**
     * Creates a new Web Report with the specified name.
     *
     * @param name    the name of this Web Report
     */
    public WebReport(String name)
      {
        // A named report is treated as already stored on the server. Result and archive calls go
        // to the server without create() or open() being called first.
        super(name);
        _persistent = true;
      }

    /**
     * Creates a new Web Report with the specified name.
     *
     * @param name    the name of this Web Report
     * @param owner   the owner of this Web Report
     */
    public WebReport(String name, String owner)
      {
        super(name);
        // Keeping the owner here means later server calls name this owner instead of the context
        // user.
        _owner = owner;
        _persistent = true;
      }

    /**
     * Indicates whether this report applies to business objects.
     * Default is (true).
     *
     * @param flag    the applies to business objects flag
     */
    public void setAppliesToBusinessObjects(boolean flag)
      {
        _bus = flag;
      }

    /**
     * Gets the value of the applies to business objects flag.
     *
     * @return  this report applies to business objects
     */
    public boolean getAppliesToBusinessObjects()
      {
        return _bus;
      }

    /**
     * Indicates whether this report applies to relationships.
     * Default is (false).
     *
     * @param flag    the applies to relationships flag
     */
    public void setAppliesToRelationships(boolean flag)
      {
        _rel = flag;
      }

    /**
     * Gets the value of the applies to relationships flag.
     *
     * @return  this report applies to relationships
     */
    public boolean getAppliesToRelationships()
      {
        return _rel;
      }

    /**
     * Sets the search expression for this Web Report.
     *
     * @param search     the search criteria
     */
    public void setSearchCriteria(String search)
      {
        _search = search;
      }

    /**
     * Set the check access flag.
     * Default is (true).
     *
     * @param checkAccess    true if access checks should be done
     */
    public void setCheckAccess(boolean checkAccess)
      {
        _checkAccess = checkAccess;
      }

    /**
     * Sets the group-by list.
     *
     * @param groupbyList    the groupby list
     */
    public void setGroupbyList(ExpressionList groupbyList)
      {
        _groupbyList = groupbyList;
      }

    /**
     * Sets the group-by label list.
     *
     * @param labelList    the groupby label list
     */
    public void setGroupbyLabelList(StringList labelList)
      {
        _groupbyLabelList = labelList;
      }

    /**
     * Sets the group-by type list.
     *
     * @param typeList    the groupby type list
     */
    public void setGroupbyTypeList(StringList typeList)
      {
        _groupbyTypeList = typeList;
      }

    /**
     * Sets the data list for this Web Report.
     *
     * @param dataList       the data list
     */
    public void setDataList(ExpressionList dataList)
      {
        _dataList = dataList;
      }

    /**
     * Sets the data label list for this Web Report.
     *
     * @param labelList       the data label list
     */
    public void setDataLabelList(StringList labelList)
      {
        _dataLabelList = labelList;
      }

    /**
     * Sets the data type list for this Web Report.
     *
     * @param typeList       the data type list
     */
    public void setDataTypeList(StringList typeList)
      {
        _dataTypeList = typeList;
      }

    /**
     * Sets the summary list for this Web Report.
     *
     * @param summaryList       the summary list
     */
    public void setSummaryList(WebReportSummaryList summaryList)
      {
        _summaryList = summaryList;
      }

    /**
     * Sets the Owner of this Web report.
     *
     * @param owner              the Web report owner
     */
    public void setOwner(String owner)
      {
        _owner = owner;
      }

    /**
     * Sets the Notes for this Web report.
     *
     * @param notes              the Web report notes
     */
    public void setNotes(String notes)
      {
        _notes = notes;
      }

    /**
     * Sets the report type for this Web report.
     *
     * @param type              the Web report type
     */
    public void setReportType(String type)
      {
        _reporttype = type;
      }

    /**
     * Gets the search criteria expression of this Web Report.
     *
     * @return  the search criteria
     */
    public String getSearchCriteria()
      {
        return _search;
      }

    /**
     * Gets the check access flag.
     *
     * @return   true if access checks should be done
     */
    public boolean getCheckAccess()
      {
        return _checkAccess;
      }

    /**
     * Gets the group-by list for this Web Report.
     *
     * @return   the group-by list
     */
    public ExpressionList getGroupbyList()
      {
        return _groupbyList;
      }

    /**
     * Gets the group-by label list for this Web Report.
     *
     * @return   the group-by label list
     */
    public StringList getGroupbyLabelList()
      {
        return _groupbyLabelList;
      }

    /**
     * Gets the group-by type list for this Web Report.
     *
     * @return   the group-by type list
     */
    public StringList getGroupbyTypeList()
      {
        return _groupbyTypeList;
      }

    /**
     * Gets the data list for this Web Report.
     *
     * @return   the data list
     */
    public ExpressionList getDataList()
      {
        return _dataList;
      }

    /**
     * Gets the data label list for this Web Report.
     *
     * @return   the data label list
     */
    public StringList getDataLabelList()
      {
        return _dataLabelList;
      }

    /**
     * Gets the data type list for this Web Report.
     *
     * @return   the data type list
     */
    public StringList getDataTypeList()
      {
        return _dataTypeList;
      }

    /**
     * Gets the Owner of this Web report.
     *
     * @return          the Web report owner
     */
    public String getOwner()
      {
        return _owner;
      }

    /**
     * Gets the Notes for this Web report.
     *
     * @return          the Web report notes
     */
    public String getNotes()
      {
        return _notes;
      }

    /**
     * Gets the report type for this Web report.
     *
     * @return          the Web report type
     */
    public String getReportType()
      {
        return _reporttype;
      }

    /**
     * Gets the Result of the Web Report.
     *
     * @return   the Result of this Web Report
     */
    public String getResult(Context context)
      throws MatrixException
      {
        String result = null;

        try
          {
            // Every result and archive accessor returns null, or 0 for durations, on a temporary
            // report without contacting the server. A null return therefore does not mean the
            // server found nothing.
            if(_persistent)
              {
                result = getWebReport(context).getResult(context.getSession(), getName(), getOwner(context));
              }

            return result;
          }
        catch(Exception ex)
          {
            // Any failure, including a runtime exception, is rethrown as MatrixException carrying
            // only the original exception's toString text. The original stack trace is not kept.
            throw new MatrixException(ex.toString());
          }
      };

    /**
     * Gets the Result Label of the Web Report.
     *
     * @return   the Result Label of this Web Report
     */
    public String getResultLabel(Context context)
      throws MatrixException
      {
        String label = null;

        try
          {
            if(_persistent)
              {
                label = getWebReport(context).getResultLabel(context.getSession(), getName(), getOwner(context));
              }

            return label;
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
      };

    /**
     * Gets the Result Description of the Web Report.
     *
     * @return   the Result Description of this Web Report
     */
    public String getResultDescription(Context context)
      throws MatrixException
      {
        String description = null;

        try
          {
            if(_persistent)
              {
                description =
                  getWebReport(context).getResultDescription(context.getSession(), getName(), getOwner(context));
              }

            return description;
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
      };

    /**
     * Gets the Result Creation Time of the Web Report.
     *
     * @return   the Result Creation Time of this Web Report
     */
    public String getResultCreated(Context context)
      throws MatrixException
      {
        String created = null;

        try
          {
            if(_persistent)
              {
                created = getWebReport(context).getResultCreated(context.getSession(), getName(), getOwner(context));
              }

            return created;
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
      };

    /**
     * Gets the Result Creator of the Web Report.
     *
     * @return   the Result Creator of this Web Report
     */
    public String getResultCreator(Context context)
      throws MatrixException
      {
        String creator = null;

        try
          {
            if(_persistent)
              {
                creator = getWebReport(context).getResultCreator(context.getSession(), getName(), getOwner(context));
              }

            return creator;
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
      };

    /**
     * Gets the Result Duration of the Web Report.
     *
     * @return   the Result Duration of this Web Report
     */
    public long getResultDuration(Context context)
      throws MatrixException
      {
        long duration = 0;

        try
          {
            if(_persistent)
              {
                duration = getWebReport(context).getResultDuration(context.getSession(), getName(), getOwner(context));
              }

            return duration;
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
      };

    /**
     * Remove the result of this Web Report.
     */
    public void removeResult(Context context) throws MatrixException
    {
        try
          {
            // Remove result if we are a persistent object that exists
            if(_persistent)
              {
                getWebReport(context).removeResult(context.getSession(), getName(), getOwner(context));
              }
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
    }

    /**
     * Copy the specified archive of this Web Report to the result.
     */
    public void copyArchiveToResult(Context context, int archiveIndex) throws MatrixException
    {
        try
          {
            // Copy archive to result if we are a persistent object that exists
            if(_persistent)
              {
                getWebReport(context).copyArchiveToResult(context.getSession(), archiveIndex,
                                                          getName(), getOwner(context));
              }
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
    }

    /**
     * Remove hidden archive of this Web Report by Label.
     */
    public void removeArchiveByLabel(Context context, String label) throws MatrixException
    {
        try
          {
            // Remove archive if we are a persistent object that exists
            if(_persistent)
              {
                // Get a list of all archives with that label
                IntList archives = getArchivesByLabel(context, label, true);

                // Remove each of those archives from the report
                for(int i = 0; i < archives.size(); i++)
                  {
                    // Each index is cast from the IntList element to Integer.
                    removeArchive(context, archives.elementAt(i).intValue());
                  }
              }
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
    }

    /**
     * Remove hidden archive of this Web Report by Index.
     */
    public void removeArchive(Context context, int archiveIndex) throws MatrixException
    {
        try
          {
            // Remove archive if we are a persistent object that exists
            if(_persistent)
              {
                getWebReport(context).removeArchive(context.getSession(), archiveIndex, getName(), getOwner(context));
              }
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
    }

    /**
     * Get the archived Result of the Web Report.
     *
     * @return   the archived Result of the specified archive of this Web Report
     */
    public String getArchiveResult(Context context, int index)
      throws MatrixException
      {
        String result = null;

        try
          {
            if(_persistent)
              {
                result = getWebReport(context).getArchiveResult(context.getSession(), index,
                                                                getName(), getOwner(context));
              }

            return result;
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
      };

    /**
     * Get the archived Result Label of the Web Report.
     *
     * @return   the archived Result Label of the specified archive of this Web Report
     */
    public String getArchiveLabel(Context context, int index)
      throws MatrixException
      {
        String label = null;

        try
          {
            if(_persistent)
              {
                label = getWebReport(context).getArchiveLabel(context.getSession(), index,
                                                              getName(), getOwner(context));
              }

            return label;
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
      };

    /**
     * Get the archived Result Description of the Web Report.
     *
     * @return   the archived Result Description of the specified archive of this Web Report
     */
    public String getArchiveDescription(Context context, int index)
      throws MatrixException
      {
        String description = null;

        try
          {
            if(_persistent)
              {
                description =
                  getWebReport(context).getArchiveDescription(context.getSession(), index, getName(), getOwner(context));
              }

            return description;
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
      };

    /**
     * Get the archived Result Creator of the Web Report.
     *
     * @return   the archived Result Creator of the specified archive of this Web Report
     */
    public String getArchiveCreator(Context context, int index)
      throws MatrixException
      {
        String creator = null;

        try
          {
            if(_persistent)
              {
                creator = getWebReport(context).getArchiveCreator(context.getSession(), index,
                                                                  getName(), getOwner(context));
              }

            return creator;
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
      };

    /**
     * Get the archived Result Creation Time of the Web Report.
     *
     * @return   the archived Result Creation Time of the specified archive of this Web Report
     */
    public String getArchiveCreated(Context context, int index)
      throws MatrixException
      {
        String created = null;

        try
          {
            if(_persistent)
              {
                created = getWebReport(context).getArchiveCreated(context.getSession(), index,
                                                                  getName(), getOwner(context));
              }

            return created;
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
      };

    /**
     * Get the archived Result Duration of the Web Report.
     *
     * @return   the archived Result Duration of the specified archive of this Web Report
     */
    public long getArchiveDuration(Context context, int index)
      throws MatrixException
      {
        long duration = 0;

        try
          {
            if(_persistent)
              {
                duration = getWebReport(context).getArchiveDuration(context.getSession(), index,
                                                                    getName(), getOwner(context));
              }

            return duration;
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
      };

    /**
     * Gets the business objects generated by the result of this Web Report.
     * The business objects returned are a subset of all possible business
     * objects satisfying the search criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the businesses objects
     * to be returned with the provided ordering.
     *
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @return  a list of business objects generated by evaluating the
     *           expressions for this Web Report
     */
    public BusinessObjectList getResultBusinessObjects(Context context, int orderCol,
        int offset, int stop) throws MatrixException
      {
        // An empty where clause is passed for the unfiltered overload.
        return getResultBusinessObjects(context, orderCol, offset, stop, "");
      }

    /**
     * Gets the business objects generated by the result of this Web Report.
     * The business objects returned are a subset of all possible business
     * objects satisfying the search criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the businesses objects
     * to be returned with the provided ordering.
     *
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @param whereClause  a where clause to further select business objects
     *                        On the Result Object
     * @return  a list of business objects generated by evaluating the
     *           expressions for this Web Report
     */
    public BusinessObjectList getResultBusinessObjects(Context context, int orderCol,
        int offset, int stop, String whereClause) throws MatrixException
      {
        BusinessObjectList list = null;

        try {
          if(_persistent) {
            // Archive index 0 selects the current result rather than a stored archive. Every
            // getResult* method passes 0 here, while the getArchive* methods pass the caller's
            // index.
            bosBusinessObjectReturnSt result =
              getWebReport(context).getArchivedResultBusinessObjects(
                context.getSession(), getName(), getOwner(context), 0,
                orderCol, offset, stop, whereClause);
            // Server tasks are queued before the list is built. Returns null for a temporary
            // report.
            context.addClientTasks(new ClientTaskList(result.tasks));
            list = new BusinessObjectList(result.objects);
          }
          return list;
        }
        catch(Exception ex) {
          //Post any Tasks we might have
          context.postClientTasksUpdate();
          throw new MatrixException(ex.toString());
        }
      }

    /**
     * Gets the business objects generated by the result of this Web Report.
     * The business objects returned are a subset of all possible business
     * objects satisfying the search criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the businesses objects
     * to be returned with the provided ordering.  This function expands the
     * business object list with the provided select data.
     *
     * @param selects   a list of selectables specified as KeyName() format.
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @return  a list of business objects generated by evaluating the
     *           expressions for this Web Report
     */
    public BusinessObjectWithSelectList getResultBusinessObjectsWithSelect(Context context,
        StringList selects, int orderCol, int offset, int stop) throws MatrixException
      {
        return getResultBusinessObjectsWithSelect(context, selects, orderCol, offset, stop, "");
      }

    /**
     * Gets the business objects generated by the result of this Web Report.
     * The business objects returned are a subset of all possible business
     * objects satisfying the search criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the businesses objects
     * to be returned with the provided ordering.  This function expands the
     * business object list with the provided select data.
     *
     * @param selects   a list of selectables specified as KeyName() format.
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @param whereClause  a where clause to further select business objects
     *                        On the Result Object Expression
     * @return  a list of business objects generated by evaluating the
     *           expressions for this Web Report
     */
    public BusinessObjectWithSelectList getResultBusinessObjectsWithSelect(Context context,
        StringList selects, int orderCol, int offset, int stop, String whereClause)
        throws MatrixException
      {
        BusinessObjectWithSelectList list = null;

        try {
          if(_persistent) {
            bosSelectObjectsDataSt result =
              getWebReport(context).getArchivedResultBusinessObjectsWithSelect(
                context.getSession(),
                getName(),
                getOwner(context),
                WideString.stringToWide(selects), 0,
                orderCol, offset, stop, whereClause);
            context.addClientTasks(new ClientTaskList(result.tasks));
            list = new BusinessObjectWithSelectList(result.objects);
          }
          return list;
        }
        catch(Exception ex) {
          //Post any Tasks we might have
          context.postClientTasksUpdate();
          throw new MatrixException(ex.toString());
        }
      }

    /**
     * Gets the relationship objects generated by the result of this Web Report.
     * The relationship objects returned are a subset of all possible relationship
     * objects satisfying the criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the relationship objects
     * to be returned with the provided ordering.
     *
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @return  a list of relationship objects generated by evaluating the expressions
     *          for this Web Report.
     */
    public RelationshipList getResultRelationships(Context context, int orderCol,
                                                          int offset, int stop)
                                                          throws MatrixException
      {
        return getResultRelationships(context, orderCol, offset, stop, "");
      }

    /**
     * Gets the relationship objects generated by the result of this Web Report.
     * The relationship objects returned are a subset of all possible relationship
     * objects satisfying the criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the relationship objects
     * to be returned with the provided ordering.
     *
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @param whereClause  a where clause to further select relationship objects
     *                        On the Result Object Expression
     * @return  a list of relationship objects generated by evaluating the expressions
     *          for this Web Report.
     */
    public RelationshipList getResultRelationships(Context context, int orderCol,
                                                   int offset, int stop, String whereClause)
                                                   throws MatrixException
      {
        RelationshipList list = null;

        try {
          if(_persistent) {
            bosLatticeObjectsSt result =
              getWebReport(context).getArchivedResultRelationships(
                context.getSession(), getName(), getOwner(context), 0,
                orderCol, offset, stop, whereClause);
            context.addClientTasks(new ClientTaskList(result.tasks));

            // Relationships are wrapped one by one because the server returns raw lattice objects.
            list = new RelationshipList(result.objects.length);
            for(int i=0; i<result.objects.length; i++)
              list.addElement(new Relationship(result.objects[i]));
          }
          return list;
        }
        catch(Exception ex) {
          //Post any Tasks we might have
          context.postClientTasksUpdate();
          throw new MatrixException(ex.toString());
        }
      }

    /**
     * Gets the relationship objects generated by the result of this Web Report.
     * The relationship objects returned are a subset of all possible relationship
     * objects satisfying the search criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the relationship objects
     * to be returned with the provided ordering.  This function expands the
     * relationship object list with the provided select data.
     *
     * @param selects   a list of selectables specified as KeyName() format.
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @return  a list of relationship objects generated by evaluating the expressions
     *             for this Web Report
     */
    public RelationshipWithSelectList getResultRelationshipsWithSelect(Context context,
        StringList selects, int orderCol, int offset, int stop)
        throws MatrixException
      {
        return getResultRelationshipsWithSelect(context, selects, orderCol, offset, stop, "");
      }

    /**
     * Gets the relationship objects generated by the result of this Web Report.
     * The relationship objects returned are a subset of all possible relationship
     * objects satisfying the search criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the relationship objects
     * to be returned with the provided ordering.  This function expands the
     * relationship object list with the provided select data.
     *
     * @param selects   a list of selectables specified as KeyName() format.
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @param whereClause  a where clause to further select relationship objects
     *                        On the Result Object Expression
     * @return  a list of relationship objects generated by evaluating the expressions
     *             for this Web Report
     */
    public RelationshipWithSelectList getResultRelationshipsWithSelect(Context context,
        StringList selects, int orderCol, int offset, int stop, String whereClause)
        throws MatrixException
      {
        RelationshipWithSelectList list = null;

        try {
          if(_persistent) {
            bosSelectObjectsDataSt result =
              getWebReport(context).getArchivedResultRelationshipsWithSelect(
                context.getSession(),
                getName(),
                getOwner(context),
                WideString.stringToWide(selects), 0,
                orderCol, offset, stop, whereClause);
            context.addClientTasks(new ClientTaskList(result.tasks));
            list = new RelationshipWithSelectList(result.objects);
          }
          return list;
        }
        catch(Exception ex) {
          //Post any Tasks we might have
          context.postClientTasksUpdate();
          throw new MatrixException(ex.toString());
        }
      }

    /**
     * Gets the business objects generated by a specific archive result of this Web Report.
     * The business objects returned are a subset of all possible business
     * objects satisfying the search criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the businesses objects
     * to be returned with the provided ordering.
     *
     * @param archiveIndex the archive index to extract archived business objects.
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @return  a list of business objects generated by evaluating the
     *           expressions for this Web Report
     */
    public BusinessObjectList getArchiveBusinessObjects(Context context, int archiveIndex,
        int orderCol, int offset, int stop) throws MatrixException
      {
        return getArchiveBusinessObjects(context, archiveIndex, orderCol, offset, stop, "");
      }

    /**
     * Gets the business objects generated by a specific archive result of this Web Report.
     * The business objects returned are a subset of all possible business
     * objects satisfying the search criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the businesses objects
     * to be returned with the provided ordering.
     *
     * @param archiveIndex the archive index to extract archived business objects.
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @param whereClause  a where clause to further select business objects
     *                        On the Result Object Expression
     * @return  a list of business objects generated by evaluating the
     *           expressions for this Web Report
     */
    public BusinessObjectList getArchiveBusinessObjects(Context context, int archiveIndex,
        int orderCol, int offset, int stop, String whereClause) throws MatrixException
      {
        BusinessObjectList list = null;

        try {
          if(_persistent) {
            bosBusinessObjectReturnSt result =
              getWebReport(context).getArchivedResultBusinessObjects(
                context.getSession(), getName(), getOwner(context), archiveIndex,
                orderCol, offset, stop, whereClause);
            context.addClientTasks(new ClientTaskList(result.tasks));
            list = new BusinessObjectList(result.objects);
          }
          return list;
        }
        catch(Exception ex) {
          //Post any Tasks we might have
          context.postClientTasksUpdate();
          throw new MatrixException(ex.toString());
        }
      }

    /**
     * Gets the business objects generated by a specific archive result of this Web Report.
     * The business objects returned are a subset of all possible business
     * objects satisfying the search criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the businesses objects
     * to be returned with the provided ordering.  This function expands the
     * business object list with the provided select data.
     *
     * @param archiveIndex the archive index to extract archived business objects.
     * @param selects   a list of selectables specified as KeyName() format.
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @return  a list of business objects generated by evaluating the
     *           expressions for this Web Report
     */
    public BusinessObjectWithSelectList getArchiveBusinessObjectsWithSelect(Context context,
        int archiveIndex, StringList selects, int orderCol, int offset, int stop)
        throws MatrixException
      {
        return getArchiveBusinessObjectsWithSelect(context, archiveIndex, selects, orderCol,
                                                   offset, stop, "");
      }

    /**
     * Gets the business objects generated by a specific archive result of this Web Report.
     * The business objects returned are a subset of all possible business
     * objects satisfying the search criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the businesses objects
     * to be returned with the provided ordering.  This function expands the
     * business object list with the provided select data.
     *
     * @param archiveIndex the archive index to extract archived business objects.
     * @param selects   a list of selectables specified as KeyName() format.
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @param whereClause  a where clause to further select business objects
     *                        On the Result Object Expression
     * @return  a list of business objects generated by evaluating the
     *           expressions for this Web Report
     */
    public BusinessObjectWithSelectList getArchiveBusinessObjectsWithSelect(Context context,
        int archiveIndex, StringList selects, int orderCol, int offset, int stop,
        String whereClause) throws MatrixException
      {
        BusinessObjectWithSelectList list = null;

        try {
          if(_persistent) {
            bosSelectObjectsDataSt result =
              getWebReport(context).getArchivedResultBusinessObjectsWithSelect(
                context.getSession(),
                getName(),
                getOwner(context),
                WideString.stringToWide(selects), archiveIndex,
                orderCol, offset, stop, whereClause);
            context.addClientTasks(new ClientTaskList(result.tasks));
            list = new BusinessObjectWithSelectList(result.objects);
          }
          return list;
        }
        catch(Exception ex) {
          //Post any Tasks we might have
          context.postClientTasksUpdate();
          throw new MatrixException(ex.toString());
        }
      }

    /**
     * Gets the relationship objects generated by a specific archive result of this Web Report.
     * The relationship objects returned are a subset of all possible relationship
     * objects satisfying the criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the relationship objects
     * to be returned with the provided ordering.
     *
     * @param archiveIndex the archive index to extract archived relationship objects.
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @return  a list of relationship objects generated by evaluating the expressions
     *          for this Web Report.
     */
    public RelationshipList getArchiveRelationships(Context context, int archiveIndex,
                                                           int orderCol, int offset, int stop)
                                                           throws MatrixException
      {
        return getArchiveRelationships(context, archiveIndex, orderCol, offset, stop, "");
      }

    /**
     * Gets the relationship objects generated by a specific archive result of this Web Report.
     * The relationship objects returned are a subset of all possible relationship
     * objects satisfying the criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the relationship objects
     * to be returned with the provided ordering.
     *
     * @param archiveIndex the archive index to extract archived relationship objects.
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @param whereClause  a where clause to further select relationship objects
     *                        On the Result Object Expression
     * @return  a list of relationship objects generated by evaluating the expressions
     *          for this Web Report.
     */
    public RelationshipList getArchiveRelationships(Context context, int archiveIndex,
                                                            int orderCol, int offset, int stop, String whereClause)
                                                            throws MatrixException
      {
        RelationshipList list = null;

        try {
          if(_persistent) {
            bosLatticeObjectsSt result =
              getWebReport(context).getArchivedResultRelationships(
                context.getSession(),
                getName(), getOwner(context), archiveIndex,
                orderCol, offset, stop, whereClause);
            context.addClientTasks(new ClientTaskList(result.tasks));

            // Same per-element wrapping as for the current result, using the caller's archive
            // index.
            list = new RelationshipList(result.objects.length);
            for(int i=0; i<result.objects.length; i++)
              list.addElement(new Relationship(result.objects[i]));
          }
          return list;
        }
        catch(Exception ex) {
          //Post any Tasks we might have
          context.postClientTasksUpdate();
          throw new MatrixException(ex.toString());
        }
      }

    /**
     * Gets the relationship objects generated by a specific archive result of this Web Report.
     * The relationship objects returned are a subset of all possible relationship
     * objects satisfying the search criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the relationship objects
     * to be returned with the provided ordering.  This function expands the
     * relationship object list with the provided select data.
     *
     * @param archiveIndex the archive index to extract archived relationship objects.
     * @param selects   a list of selectables specified as KeyName() format.
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @return  a list of relationship objects generated by evaluating the expressions
     *             for this Web Report
     */
    public RelationshipWithSelectList getResultRelationshipsWithSelect(Context context,
        int archiveIndex, StringList selects, int orderCol, int offset, int stop)
        throws MatrixException
      {
        // Despite the getResult name, this overload takes an archive index and delegates to the
        // archive variant.
        return getArchiveRelationshipsWithSelect(context, archiveIndex, selects, orderCol,
                                                 offset, stop, "");
      }

    /**
     * Gets the relationship objects generated by a specific archive result of this Web Report.
     * The relationship objects returned are a subset of all possible relationship
     * objects satisfying the search criteria of this Web Report. The subset
     * is specified as a starting and ending offset for the relationship objects
     * to be returned with the provided ordering.  This function expands the
     * relationship object list with the provided select data.
     *
     * @param archiveIndex the archive index to extract archived relationship objects.
     * @param selects   a list of selectables specified as KeyName() format.
     * @param orderCol     the column to be sorted on.
     * @param offset       the starting object of the subset of objects return
     * @param stop         the stopping object of the subset of objects return
     * @param whereClause  a where clause to further select relationship objects
     *                        On the Result Object Expression
     * @return  a list of relationship objects generated by evaluating the expressions
     *             for this Web Report
     */
    public RelationshipWithSelectList getArchiveRelationshipsWithSelect(Context context,
        int archiveIndex, StringList selects, int orderCol, int offset, int stop,
        String whereClause) throws MatrixException
      {
        RelationshipWithSelectList list = null;

        try {
          if(_persistent) {
            bosSelectObjectsDataSt result =
              getWebReport(context).getArchivedResultRelationshipsWithSelect(
                context.getSession(), getName(), getOwner(context),
                WideString.stringToWide(selects), archiveIndex,
                orderCol, offset, stop, whereClause);
            context.addClientTasks(new ClientTaskList(result.tasks));
            list = new RelationshipWithSelectList(result.objects);
          }
          return list;
        }
        catch(Exception ex) {
          //Post any Tasks we might have
          context.postClientTasksUpdate();
          throw new MatrixException(ex.toString());
        }
      }

    /**
     * Gets the list of archives for this Web Report.
     * The archives returned can be both hidden and visible according to the evaluate call.
     *
     * @param hidden -- whether to return the list of hidden archives
     * @return  a list of archives generated by evaluating this Web Report
     */
    public IntList getArchives(Context context, boolean hidden)
      throws MatrixException
      {
        IntList archives = null;

        try
          {
            if(_persistent)
              {
                // Returns null, not an empty list, for a temporary report. Archive indexes are
                // unwrapped in server order.
                bosIntegerSt[] bosArchives = getWebReport(context).getArchives(context.getSession(), getName(), getOwner(context), hidden);

                archives = new IntList(bosArchives.length);

                for(int i=0; i<bosArchives.length; i++)
                  archives.addElement(bosArchives[i].value);
              }

            return archives;
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
      }

    /**
     * Gets the list of archives for this Web Report that match the provided label.
     * The archives returned can be both hidden and visible according to the evaluate call.
     *
     * @param label -- label to match in the archives
     * @param hidden -- whether to return the list of hidden archives
     * @return  a list of archives generated by evaluating this Web Report
     */
    public IntList getArchivesByLabel(Context context, String label, boolean hidden)
      throws MatrixException
      {
        IntList archives = null;

        try
          {
            if(_persistent)
              {
                // The label comes before the name and owner in this server call's argument order.
                bosIntegerSt[] bosArchives = getWebReport(context).getArchivesByLabel(context.getSession(), label, getName(), getOwner(context), hidden);

                archives = new IntList(bosArchives.length);

                for(int i=0; i<bosArchives.length; i++)
                  archives.addElement(bosArchives[i].value);
              }

            return archives;
          }
        catch(Exception ex)
          {
            throw new MatrixException(ex.toString());
          }
      }

    /**
     * Gets the returned Archive Index from the evaluate call.
     *
     * @return   the archive index of an evaluated Web Report
     */
    public int getArchiveIndex()
      {
        // Narrows the long index to int. A value outside the int range would wrap.
        return (int)_archiveIndex;
      }

    /**
     * Causes the Web Report to be evaluated according to the Web Report's setup.
     *
     * @param store             should result of evaluate operation be stored in result
     * @param storeObj          should objects which are evaluated also be stored
     * @param unlockOld         should object locks be released
     * @param lockBus           should business objects be locked during evaluation
     * @param saveAsArchive     should result be stored as a hidden archive
     * @param label             the archive label to apply
     * @param description       the archive description to apply
     * @return  the output data for the report in string form
     */
    public String evaluate(Context context, boolean store, boolean storeObj,
                           boolean unlockOld, boolean lockBus, boolean saveAsArchive,
                           String label, String description) throws MatrixException
      {
        try
          {
            bosWebReportEvalReturnSt result;

            if(_persistent)
              {
                result =
                  getWebReport(context).evaluate(context.getSession(), getName(), getOwner(context),
                                     store, storeObj, unlockOld, lockBus, saveAsArchive, label, description);
                // Only this evaluate variant records the archive index, and only when
                // saveAsArchive is set. The object-returning variants record it on every
                // persistent evaluation. Temporary evaluation leaves _archiveIndex unchanged.
                if(saveAsArchive)
                  _archiveIndex = result.archiveIndex;
              }
            else
              {
                // A temporary (unnamed) report has nothing stored on the server, so its current
                // in-memory settings are packed and sent with the call.
                bosWebReportSt bosReport = packBosWebReportSt(context);

                result =
                  getWebReport(context).tempEvaluate(context.getSession(), bosReport);
              }
            //Add client tasks
            context.addClientTasks(new ClientTaskList(result.tasks));

            return result.output;
          }
        catch(Exception ex)
          {
            //Post any Tasks we might have
            context.postClientTasksUpdate();
            throw new MatrixException(ex.toString());
          }
      }

     /**
      * Causes the Web Report to be evaluated according to the Web Report's setup.
      * The business objects resulting from the Web Report's evaluation are
      * returned instead of the data string.
      *
      * @param store             should result of evaluate operation be stored in result
      * @param storeObj          should objects which are evaluated also be stored
      * @param unlockOld         should object locks be released
      * @param lockBus           should business objects be locked during evaluation
      * @param saveAsArchive     should result be stored as a hidden archive
      * @param label             the archive label to apply
      * @param description       the archive description to apply
      * @return  the business objects resulting from the evaluation
      */
     public BusinessObjectList evaluateObjects(Context context, boolean store, boolean storeObj,
                                               boolean unlockOld, boolean lockBus, boolean saveAsArchive,
                                               String label, String description) throws MatrixException
      {
        try
          {
            bosBusinessObjectReturnSt output;

            if(_persistent)
              {
                bosWebReportBusinessObjectReturnSt result =
                  getWebReport(context).evaluateObjects(context.getSession(), getName(), getOwner(context),
                                                         store, storeObj, unlockOld, lockBus, saveAsArchive, label, description);
                // The index is overwritten on every persistent evaluation, even when saveAsArchive
                // is false, so it then holds whatever value the server returned.
                _archiveIndex = result.archiveIndex;
                output = result.output;
              }
            else
              {
                bosWebReportSt bosReport = packBosWebReportSt(context);

                output =
                  getWebReport(context).tempEvaluateObjects(context.getSession(), bosReport);
              }
            //Add client tasks
            context.addClientTasks(new ClientTaskList(output.tasks));

            return new BusinessObjectList(output.objects);
          }
        catch(Exception ex)
          {
            //Post any Tasks we might have
            context.postClientTasksUpdate();
            throw new MatrixException(ex.toString());
          }
      }

    /**
     * Causes the Web Report to be evaluated according to the Web Report's setup.
     * The business objects resulting from the Web Report's evaluation are
     * returned instead of the data string. A select data is applied to expand
     * the select data for the list of business objects.
     *
     * @param selects           a list of selectables specified as KeyName() format.
     * @param store             should result of evaluate operation be stored in result
     * @param storeObj          should objects which are evaluated also be stored
     * @param unlockOld         should object locks be released
     * @param lockBus           should business objects be locked during evaluation
     * @param saveAsArchive     should result be stored as a hidden archive
     * @param label             the archive label to apply
     * @param description       the archive description to apply
     * @return  the business objects resulting from the evaluation, with select data
     */
    public BusinessObjectWithSelectList evaluateObjectsWithSelect(Context context, StringList selects,
                                                                  boolean store, boolean storeObj,
                                                                  boolean unlockOld, boolean lockBus, boolean saveAsArchive,
                                                                  String label, String description) throws MatrixException
      {
        try
          {
            bosSelectObjectsDataSt output;

            if(_persistent)
              {
                bosWebReportSelectObjectsDataSt result =
                  getWebReport(context).evaluateObjectsWithSelect(context.getSession(), getName(), getOwner(context),
                                                                  WideString.stringToWide(selects), store, storeObj, unlockOld, lockBus,
                                                                  saveAsArchive, label, description);
                _archiveIndex = result.archiveIndex;
                output = result.output;
              }
            else
              {
                bosWebReportSt bosReport = packBosWebReportSt(context);

                output =
                  getWebReport(context).tempEvaluateObjectsWithSelect(context.getSession(), bosReport,
                                                                      WideString.stringToWide(selects));
              }
            //Add client tasks
            context.addClientTasks(new ClientTaskList(output.tasks));

            return new BusinessObjectWithSelectList(output.objects);
          }
        catch(Exception ex)
          {
            //Post any Tasks we might have
            context.postClientTasksUpdate();
            throw new MatrixException(ex.toString());
          }
      }

   /**
    * Causes the Web Report to be evaluated according to the Web Report's setup.
    * The relationship objects resulting from the Web Report's evaluation are
    * returned instead of the data string.
    *
    * @param store             should result of evaluate operation be stored in result
    * @param storeObj          should objects which are evaluated also be stored
    * @param unlockOld         should object locks be released
    * @param lockBus           should business objects be locked during evaluation
    * @param saveAsArchive     should result be stored as a hidden archive
    * @param label             the archive label to apply
    * @param description       the archive description to apply
    * @return  the relationships resulting from the evaluation
    */
   public RelationshipList evaluateRelationships(Context context, boolean store, boolean storeObj,
                                                 boolean unlockOld, boolean lockBus, boolean saveAsArchive,
                                                 String label, String description) throws MatrixException
    {
      try
        {
          bosLatticeObjectsSt output;

          if(_persistent)
            {
              bosWebReportLatticeObjectsSt result =
                getWebReport(context).evaluateRelationships(context.getSession(), getName(), getOwner(context),
                                                            store, storeObj, unlockOld, lockBus, saveAsArchive, label, description);
              _archiveIndex = result.archiveIndex;
              output = result.output;
            }
          else
            {
              bosWebReportSt bosReport = packBosWebReportSt(context);

              output =
                getWebReport(context).tempEvaluateRelationships(context.getSession(), bosReport);
            }
          // The relationship list is built before the client tasks are queued. If the conversion
          // throws, no tasks from this result are added.
          RelationshipList relList = new RelationshipList(output.objects.length);
          for(int i=0; i<output.objects.length; i++)
              relList.addElement(new Relationship(output.objects[i]));

          //Add client tasks
          context.addClientTasks(new ClientTaskList(output.tasks));

          return relList;
        }
      catch(Exception ex)
        {
          //Post any Tasks we might have
          context.postClientTasksUpdate();
          throw new MatrixException(ex.toString());
        }
    }

   /**
    * Causes the Web Report to be evaluated according to the Web Report's setup.
    * The relationship objects resulting from the Web Report's evaluation are
    * returned instead of the data string. A select data is applied to expand
    * the select data for the list of relationship objects.
    *
    * @param selects           a list of selectables specified as KeyName() format.
    * @param store             should result of evaluate operation be stored in result
    * @param storeObj          should objects which are evaluated also be stored
    * @param unlockOld         should object locks be released
    * @param lockBus           should business objects be locked during evaluation
    * @param saveAsArchive     should result be stored as a hidden archive
    * @param label             the archive label to apply
    * @param description       the archive description to apply
    * @return  the relationships resulting from the evaluation, with select data
    */
    public RelationshipWithSelectList evaluateRelationshipsWithSelect(Context context,
                                                                      StringList selects,
                                                                      boolean store, boolean storeObj,
                                                                      boolean unlockOld, boolean lockBus,
                                                                      boolean saveAsArchive, String label,
                                                                      String description)
                                                                      throws MatrixException
      {
        try
          {
            bosSelectObjectsDataSt output;

            if(_persistent)
              {
                bosWebReportSelectObjectsDataSt result =
                  getWebReport(context).evaluateRelationshipsWithSelect(context.getSession(), getName(), getOwner(context),
                                                            WideString.stringToWide(selects), store, storeObj, unlockOld, lockBus,
                                                            saveAsArchive, label, description);
                _archiveIndex = result.archiveIndex;
                output = result.output;
              }
            else
              {
                bosWebReportSt bosReport = packBosWebReportSt(context);

                output =
                  getWebReport(context).tempEvaluateRelationshipsWithSelect(context.getSession(),
                                                      bosReport, WideString.stringToWide(selects));
              }
            //Add client tasks
            context.addClientTasks(new ClientTaskList(output.tasks));

            return new RelationshipWithSelectList (output.objects);
          }
        catch(Exception ex)
          {
            //Post any Tasks we might have
            context.postClientTasksUpdate();
            throw new MatrixException(ex.toString());
          }
      }

    /**
     * Gets a list of Web Reports in the repository.
     *
     * @param hidden   include Web Reports marked as hidden
     * @return         the list of Web Reports
     */
    public static WebReportList getWebReports(Context context, boolean hidden) throws MatrixException
      {
        // An empty pattern list is passed. allVisible is false in this overload.
        StringList slist = new StringList();

        return getWebReports(context, false, slist, hidden);
      }

    /**
     * Gets a list of Web Reports in the repository.
     *
     * @param hidden   include Web Reports marked as hidden
     * @param allVisible search all visible Web Reports
     * @return         the list of Web Reports
     */
    public static WebReportList getWebReports(Context context, boolean allVisible,
                                              boolean hidden) throws MatrixException
      {
        StringList slist = new StringList();

        return getWebReports(context, allVisible, slist, hidden);
      }

    /**
     * Gets a list of Web Reports in the repository.
     *
     * @param namePattern pattern to match name with
     * @param hidden   include Web Reports marked as hidden
     * @return         the list of Web Reports
     */
    public static WebReportList getWebReports(Context context, StringList namePattern,
                                              boolean hidden) throws MatrixException
      {
        return getWebReports(context, false, namePattern, hidden);
      }

    /**
     * Gets a list of Web Reports in the repository.
     *
     * @param namePattern pattern to match name with
     * @param hidden   include Web Reports marked as hidden
     * @param allVisible search all visible Web Reports
     * @return         the list of Web Reports
     */
    public static WebReportList getWebReports(Context context, boolean allVisible,
                                              StringList namePattern, boolean hidden)
                                              throws MatrixException
      {
        try {
          // Static listing has no instance to cache a handle in, so a fresh handle is allocated on
          // each call.
          bosWebReport webReport = context.getInterface().allocWebReport(context.getSession());

          bosWebReportNameSt[] list = webReport.list(context.getSession(), allVisible,
                                                     WideString.stringToWide(namePattern), hidden);

          WebReportList webReportList = new WebReportList(list.length);

          for(int i=0; i<list.length; i++)
            webReportList.addElement(new WebReport(list[i].name, list[i].owner));

          return webReportList;
        }
       catch(Exception ex) {
         throw new MatrixException(ex.toString());
       }
     }

    /**
     * Opens an Web Report which already exists in the repository.  An Web Report
     * must be opened in order to display its contents.
     *
     */
    public void open(Context context) throws MatrixException
    {
      try {
        String owner;
        // Uses the explicit owner, or the context user, to locate the report.
        if(_owner == null)
          owner = context.getUser();
        else
          owner = _owner;
        bosWebReportSt bosReport =
          getWebReport(context).open(context.getSession(), getName(), owner);

        // Loading overwrites the local settings with the stored ones, and the report is marked
        // persistent only after both the open and the unpack succeed.
        unpackBosWebReportSt(context, bosReport);

        //This Web Report is now a real and persistent Web Report
        _persistent = true;
      }
      catch (Exception ex) {
        throw new MatrixException(ex.toString());
      }
    }

    /**
     * Closes an Web Report. Note: All changes to this web Report must be commited
     * (by invoking the update() method) before the Web Report is closed.  Otherwise
     * all changes will be lost.
     *
     */
    public void close(Context context) throws MatrixException
    {
      // Only drops the cached server handle. Unsaved local changes are not sent anywhere, and
      // _persistent is not changed.
      setObject(null);
    }

    /**
     * Creates an Web Report in the repository.
     *
     */
    public void create(Context context) throws MatrixException
    {
      try {
        String owner;
        if(_owner == null)
          owner = context.getUser();
        else
          owner = _owner;

        // The report must exist before its settings can be stored, so Create runs before update.
        // If update fails, the report stays created on the server, but _persistent remains false.
        getWebReport(context).Create(context.getSession(), getName(), owner);

        // Store the report's settings on the newly created report
        bosWebReportSt bosReport = packBosWebReportSt(context);

        // The update call takes no owner argument. The owner travels inside the packed structure.
        getWebReport(context).update(context.getSession(), getName(), bosReport);

        //This Web Report is now a real and persistent Web Report
        _persistent = true;
      }
      catch (Exception ex) {
        throw new MatrixException(ex.toString());
      }
    }

    /**
     * Updates an existing Web Report object in the repository.
     *
     */
    public void update(Context context) throws MatrixException
    {
      try {
        bosWebReportSt bosReport = packBosWebReportSt(context);

        // Sends the whole packed state, so any list left null locally is stored as empty.
        getWebReport(context).update(context.getSession(), getName(), bosReport);
      }
      catch (Exception ex) {
        throw new MatrixException(ex.toString());
      }
    }

    /**
     * Removes an Web Report from the Repository.
     *
     */
    public void remove(Context context) throws MatrixException
    {
      try {
        // Remove and rename run without checking _persistent. A temporary report sends its name,
        // which may be unset, straight to the server.
        getWebReport(context).Remove(context.getSession(), getName(), getOwner(context));
      }
      catch (Exception ex) {
        throw new MatrixException(ex.toString());
      }
    }

    /**
     * Renames this Web Report.
     *
     * @param newname    the new name
     */
    public void rename(Context context, String newname)
      throws MatrixException
      {
        try {
          getWebReport(context).rename(context.getSession(), getName(), getOwner(context), newname);
          setName(newname);
        }
        catch (Exception ex) {
          throw new MatrixException(ex.toString());
        }
      }

    /**
     * Makes a copy of this Web Report to the Repository with a new name.
     *
     * @param newname    the new name
     */
    public void clone(Context context, String newname)
      throws MatrixException
      {
        // The copy is owned by the current context user unless an owner is given.
        clone(context, newname, context.getUser());
      }

    /**
     * Makes a copy of this Web Report to the Repository with a new name.
     *
     * @param newname    the new name
     * @param newowner   the new owner
     */
    public void clone(Context context, String newname, String newowner)
      throws MatrixException
      {
        // Cloning a temporary report does nothing and raises no error.
        if(_persistent)
          {
            try {
              getWebReport(context).createCopy(context.getSession(), getName(),
                                               getOwner(context), newname, newowner);
            }
            catch (Exception ex) {
              throw new MatrixException(ex.toString());
            }
          }
      }

    /**
     * Copies the web report's current Result to the Archives and returns
     * the archived index.
     *
     * @return   the new archive's index
     */
    public long copyResultToArchive(Context context)
      throws MatrixException
      {
        // Returns -1 without any server call when the report is temporary. Callers must check for
        // this value before using the result as an index.
        long newIndex = -1;

        if(_persistent)
          {
            try
              {
                newIndex = getWebReport(context).copyResultToArchive(context.getSession(),
                                                   getName(), getOwner(context));
              }
            catch(Exception ex)
              {
                throw new MatrixException(ex.toString());
              }
          }

        return newIndex;
      }

    /**
     * Copies the web report's current Result to the Archives and returns
     * the archived index.
     *
     * @param label      the label to add to the archive
     * @param description   the description to add to the archive
     * @return   the new archive's index
     */
    public long copyResultToArchiveWithLabel(Context context, String label, String description)
      throws MatrixException
      {
        // Returns -1 without any server call when the report is temporary, in the same way as
        // copyResultToArchive.
        long newIndex = -1;

        if(_persistent)
          {
            try
              {
                newIndex = getWebReport(context).copyResultToArchiveWithLabel(context.getSession(),
                                                   getName(), getOwner(context),
                                                   label, description);
              }
            catch(Exception ex)
              {
                throw new MatrixException(ex.toString());
              }
          }

        return newIndex;
      }

    /*
     * Internal Methods
     */

    private bosWebReport getWebReport(Context context) throws Exception
      {
        // The cached object is assumed to be a bosWebReport. Anything else stored through
        // setObject would throw ClassCastException here.
        bosWebReport obj = (bosWebReport)getObject();
        if(obj == null) {
          obj = context.getInterface().allocWebReport(context.getSession());

          setObject(obj);
        }

        return obj;
      }

    public String getImageName()
      {
        // Builds the image key as "webReport." followed by the name, for example
        // "webReport.Sales". A null name gives "webReport.null".
        return new StringBuffer().append("webReport.").append(getName()).toString();
      }

    public byte[] getIcon() throws MatrixException
      {
        // This type always returns null for its icon.
        return null;
      }

    /**
     * Builds the wire structure sent by create, update and every temporary evaluate. Every array
     * is filled, never left null: a null list field becomes a zero-length array, so the receiving
     * side always gets arrays. The group-by and data arrays are sized from the expression list,
     * not from the label, type or max-grouping lists.
     */
    private bosWebReportSt packBosWebReportSt(Context context)
      {
        bosWebReportSt bosReport = new bosWebReportSt();

        // A missing owner is filled with the context user, the same fallback used by
        // getOwner(Context), so a packed report and the calls made on it name the same owner.
        if(_owner == null)
          bosReport.owner = context.getUser();
        else
          bosReport.owner = _owner;
        bosReport.bus = _bus;
        bosReport.rel = _rel;
        bosReport.searchCriteria = _search;
        bosReport.checkAccess = _checkAccess;
        if(_groupbyList != null)
          {
            // The five group-by arrays are kept parallel: index i in each one describes the i-th
            // group-by expression. For example, three expressions with one label and no types give
            // labels [label0, empty, empty] and types ["bus", "bus", "bus"].
            bosReport.groupbyExprList = new bosExpressionNameSt[_groupbyList.size()];
            bosReport.groupbyValueList = new bosStringSt[_groupbyList.size()];
            bosReport.groupbyLabelList = new bosStringSt[_groupbyList.size()];
            bosReport.groupbyTypeList = new bosStringSt[_groupbyList.size()];
            bosReport.groupbyMaxGroupingsList = new bosIntegerSt[_groupbyList.size()];

            for(int i=0; i<_groupbyList.size(); i++)
              {
                bosReport.groupbyExprList[i] = new bosExpressionNameSt();
                bosReport.groupbyExprList[i].name = _groupbyList.getElement(i).getName();
                bosReport.groupbyValueList[i] = new bosStringSt(_groupbyList.getElement(i).getValue());
                // A label list that is shorter than the expression list, or null, is padded with
                // empty strings. Extra labels beyond the expression count are dropped.
                if(_groupbyLabelList != null && _groupbyLabelList.size() > i)
                  bosReport.groupbyLabelList[i] = new bosStringSt(_groupbyLabelList.elementAt(i));
                else
                  bosReport.groupbyLabelList[i] = new bosStringSt();
                // A missing group-by type defaults to "bus".
                if(_groupbyTypeList != null && _groupbyTypeList.size() > i)
                  bosReport.groupbyTypeList[i] = new bosStringSt(_groupbyTypeList.elementAt(i));
                else
                  bosReport.groupbyTypeList[i] = new bosStringSt("bus");
                // A missing max-groupings entry is sent as 0. Entries are cast to Integer, so a
                // list holding anything else throws ClassCastException. The nearest catch is in
                // the calling public method, which rethrows it as a MatrixException.
                if(_groupbyMaxGroupingsList != null && _groupbyMaxGroupingsList.size() > i)
                  bosReport.groupbyMaxGroupingsList[i] = new bosIntegerSt(_groupbyMaxGroupingsList.elementAt(i).intValue());
                else
                  bosReport.groupbyMaxGroupingsList[i] = new bosIntegerSt(0);
              }
          }
        else
          {
            // An empty array is sent rather than null when no group-by list is set.
            bosReport.groupbyExprList = new bosExpressionNameSt[0];
            bosReport.groupbyValueList = new bosStringSt[0];
            bosReport.groupbyLabelList = new bosStringSt[0];
            bosReport.groupbyTypeList = new bosStringSt[0];
            bosReport.groupbyMaxGroupingsList = new bosIntegerSt[0];
          }
        if(_dataList != null)
          {
            // The data arrays are parallel in the same way as the group-by arrays. They have no
            // max-groupings array.
            bosReport.dataExprList = new bosExpressionNameSt[_dataList.size()];
            bosReport.dataValueList = new bosStringSt[_dataList.size()];
            bosReport.dataLabelList = new bosStringSt[_dataList.size()];
            bosReport.dataTypeList = new bosStringSt[_dataList.size()];

            for(int i=0; i<_dataList.size(); i++)
              {
                bosReport.dataExprList[i] = new bosExpressionNameSt();
                bosReport.dataExprList[i].name = _dataList.getElement(i).getName();
                bosReport.dataValueList[i] = new bosStringSt(_dataList.getElement(i).getValue());
                // Short or missing data labels are padded with empty strings. Missing data types
                // default to "bus", the same as for group-by.
                if(_dataLabelList != null && _dataLabelList.size() > i)
                  bosReport.dataLabelList[i] = new bosStringSt(_dataLabelList.elementAt(i));
                else
                  bosReport.dataLabelList[i] = new bosStringSt();
                if(_dataTypeList != null && _dataTypeList.size() > i)
                  bosReport.dataTypeList[i] = new bosStringSt(_dataTypeList.elementAt(i));
                else
                  bosReport.dataTypeList[i] = new bosStringSt("bus");
              }
          }
        else
          {
            bosReport.dataExprList = new bosExpressionNameSt[0];
            bosReport.dataValueList = new bosStringSt[0];
            bosReport.dataLabelList = new bosStringSt[0];
            bosReport.dataTypeList = new bosStringSt[0];
          }
        // Each summary is copied with its name, its bus and rel flags, and its integer index
        // lists. A null index list becomes a zero-length array.
        if(_summaryList != null)
          {
            bosReport.summaryList = new bosWebReportSummarySt[_summaryList.size()];

            for(int i=0; i<_summaryList.size(); i++)
              {
                bosReport.summaryList[i] = new bosWebReportSummarySt();

                bosReport.summaryList[i].name = _summaryList.getElement(i).getName();
                bosReport.summaryList[i].bus = _summaryList.getElement(i).getAppliesToBusinessObjects();
                bosReport.summaryList[i].rel = _summaryList.getElement(i).getAppliesToRelationships();

                if(_summaryList.getElement(i).getGroupbyList() != null)
                  {
                    bosReport.summaryList[i].groupbyList = new bosIntegerSt[_summaryList.getElement(i).getGroupbyList().size()];

                    for(int j=0; j<_summaryList.getElement(i).getGroupbyList().size(); j++)
                      {
                        // The value read into this local is not used. The next statement reads and
                        // casts the same element again.
                        Integer val = _summaryList.getElement(i).getGroupbyList().elementAt(j);
                        bosReport.summaryList[i].groupbyList[j] =
                          new bosIntegerSt(_summaryList.getElement(i).getGroupbyList().elementAt(j).intValue());
                      }
                  }
                else
                  bosReport.summaryList[i].groupbyList = new bosIntegerSt[0];

                if(_summaryList.getElement(i).getDataList() != null)
                  {
                    bosReport.summaryList[i].dataList = new bosIntegerSt[_summaryList.getElement(i).getDataList().size()];

                    for(int j=0; j<_summaryList.getElement(i).getDataList().size(); j++)
                      bosReport.summaryList[i].dataList[j] =
                        new bosIntegerSt(_summaryList.getElement(i).getDataList().elementAt(j).intValue());
                  }

                else
                  bosReport.summaryList[i].dataList = new bosIntegerSt[0];
              }
          }
        else
          {
            // With no summary list set, an empty array is sent rather than null.
            bosReport.summaryList = new bosWebReportSummarySt[0];
          }

        bosReport.notes = _notes;
        bosReport.reporttype = _reporttype;

        return bosReport;
      }

    /**
     * Fills this object from a structure read back by open. An empty or null owner falls back to
     * the context user. Each list field is replaced only when the incoming array is non-null. When
     * an array is null, the field keeps whatever value it had before this call, except for the
     * summary list, which is reset to empty.
     */
    private void unpackBosWebReportSt(Context context, bosWebReportSt bosReport)
      {
        if(bosReport.owner == null || bosReport.owner.length() == 0)
          _owner = context.getUser();
        else
          _owner = bosReport.owner;
        _bus = bosReport.bus;
        _rel = bosReport.rel;
        _search = bosReport.searchCriteria;
        _checkAccess = bosReport.checkAccess;
        if(bosReport.groupbyExprList != null)
          {
            _groupbyList = new ExpressionList(bosReport.groupbyExprList.length);
            for(int i=0; i<bosReport.groupbyExprList.length; i++)
              {
                Expression e;
                // An empty name yields an unnamed Expression. An empty value leaves the
                // Expression's value unset instead of setting it to "". Both cases assume the name
                // and str fields are non-null. The value array is indexed by the expression index,
                // so it must be at least as long as the expression array.
                if(bosReport.groupbyExprList[i].name.length() > 0)
                  e = new Expression(bosReport.groupbyExprList[i].name);
                else
                  e = new Expression();
                if(bosReport.groupbyValueList[i].str.length() > 0)
                  e.setValue(bosReport.groupbyValueList[i].str);
                _groupbyList.addElement(e);
              }
          }
        if(bosReport.groupbyLabelList != null)
          {
            _groupbyLabelList = new StringList(bosReport.groupbyLabelList.length);
            for(int i=0; i<bosReport.groupbyLabelList.length; i++)
             _groupbyLabelList.addElement(bosReport.groupbyLabelList[i].str);
          }
        if(bosReport.groupbyTypeList != null)
          {
            _groupbyTypeList = new StringList(bosReport.groupbyTypeList.length);
            for(int i=0; i<bosReport.groupbyTypeList.length; i++)
             _groupbyTypeList.addElement(bosReport.groupbyTypeList[i].str);
          }
        if(bosReport.groupbyMaxGroupingsList != null)
          {
            _groupbyMaxGroupingsList = new IntList(bosReport.groupbyMaxGroupingsList.length);
            for(int i=0; i<bosReport.groupbyMaxGroupingsList.length; i++)
             _groupbyMaxGroupingsList.addElement(bosReport.groupbyMaxGroupingsList[i].value);
          }
        if(bosReport.dataExprList != null)
          {
            _dataList = new ExpressionList(bosReport.dataExprList.length);
            for(int i=0; i<bosReport.dataExprList.length; i++)
              {
                Expression e;
                // The data expressions follow the same empty-name and empty-value rules as the
                // group-by expressions, and the data value array is assumed parallel to the data
                // expression array.
                if(bosReport.dataExprList[i].name.length() > 0)
                  e = new Expression(bosReport.dataExprList[i].name);
                else
                  e = new Expression();
                if(bosReport.dataValueList[i].str.length() > 0)
                  e.setValue(bosReport.dataValueList[i].str);
                _dataList.addElement(e);
              }
          }
        if(bosReport.dataLabelList != null)
          {
            _dataLabelList = new StringList(bosReport.dataLabelList.length);
            for(int i=0; i<bosReport.dataLabelList.length; i++)
             _dataLabelList.addElement(bosReport.dataLabelList[i].str);
          }
        if(bosReport.dataTypeList != null)
          {
            _dataTypeList = new StringList(bosReport.dataTypeList.length);
            for(int i=0; i<bosReport.dataTypeList.length; i++)
             _dataTypeList.addElement(bosReport.dataTypeList[i].str);
          }
        if(bosReport.summaryList != null)
          {
            _summaryList = new WebReportSummaryList(bosReport.summaryList.length);

            for(int i=0; i<bosReport.summaryList.length; i++)
              {
                WebReportSummary summary = new WebReportSummary(bosReport.summaryList[i].name);

                summary.setAppliesToBusinessObjects(bosReport.summaryList[i].bus);
                summary.setAppliesToRelationships(bosReport.summaryList[i].rel);

                // A null summary group-by list or data list becomes an empty IntList, so unpacked
                // summaries never hold null lists.
                if(bosReport.summaryList[i].groupbyList != null)
                  {
                    IntList groupbyList = new IntList(bosReport.summaryList[i].groupbyList.length);

                    for(int j=0; j<bosReport.summaryList[i].groupbyList.length; j++)
                      groupbyList.addElement(bosReport.summaryList[i].groupbyList[j].value);

                    summary.setGroupbyList(groupbyList);
                  }
                else
                  {
                    IntList groupbyList = new IntList(0);

                    summary.setGroupbyList(groupbyList);
                  }

                if(bosReport.summaryList[i].dataList != null)
                  {
                    IntList dataList = new IntList(bosReport.summaryList[i].dataList.length);

                    for(int j=0; j<bosReport.summaryList[i].dataList.length; j++)
                      dataList.addElement(bosReport.summaryList[i].dataList[j].value);

                    summary.setDataList(dataList);
                  }
                else
                  {
                    IntList dataList = new IntList(0);

                    summary.setDataList(dataList);
                  }

                _summaryList.addElement(summary);
              }
          }
        else
          {
            _summaryList = new WebReportSummaryList(0);
          }

          // Notes and report type are copied as received, including null.
          _notes = bosReport.notes;
          _reporttype = bosReport.reporttype;
      }

    // Falls back to the context user when no owner is set.
    private String getOwner(Context context)
      {
        String owner;

        if(_owner == null)
          owner = context.getUser();
        else
          owner = _owner;

        return owner;
      }
}
