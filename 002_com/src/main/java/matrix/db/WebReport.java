package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosExpressionNameSt;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosWebReport;
import com.calnera.jdl.bosWebReportBusinessObjectReturnSt;
import com.calnera.jdl.bosWebReportEvalReturnSt;
import com.calnera.jdl.bosWebReportLatticeObjectsSt;
import com.calnera.jdl.bosWebReportNameSt;
import com.calnera.jdl.bosWebReportSelectObjectsDataSt;
import com.calnera.jdl.bosWebReportSt;
import com.calnera.jdl.bosWebReportSummarySt;

import java.util.Arrays;
import java.util.stream.Collectors;

import matrix.util.IntList;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The WebReport class implements the MQL webreport command
 * as a Java class.  WebReport objects can be created,
 * retrieved, modified, reevaluated, nad removed. In addition,
 * intermediate report results can be retrieved at each step of
 * the evaluation.
 */
public final class WebReport extends ErrorObject<WebReport>
{
    /**
     * Set to true by the named constructors, open and create. When false, the result and archive
     * methods return null, 0 or -1 without contacting the server, and the evaluate methods send
     * the whole in-memory definition for a temporary evaluation instead of naming a stored report.
     */
    private static final long serialVersionUID = 1L;
    private boolean        _persistent;

    private String         _search = null;
    private boolean        _checkAccess = true;
    private boolean        _bus = true;
    private boolean        _rel = false;
    private ExpressionList _groupbyList = null;
    private StringList     _groupbyLabelList = null;
    private StringList     _groupbyTypeList = null;
    private IntList        _groupbyMaxGroupingsList = null;
    private ExpressionList _dataList = null;
    private StringList     _dataLabelList = null;
    private StringList     _dataTypeList = null;
    private WebReportSummaryList _summaryList = null;
    private String         _owner = null;
    private String         _notes = null;
    private String         _reporttype = null;

    // index previously returned by evaluate method
    private long           _archiveIndex;

    /**
     * Constructs an unnamed WebReport object
     */
    public WebReport()
    {
        _persistent = false;
    }

    /**
     * Constructs a WebReport object with the specified
     * name and no owner.
     *
     * @param name the name of the web report.
     */
    public WebReport(String name)
    {
        super(name);

        _persistent = true;
    }

    /**
     * Constructs a WebReport object with the specified
     * name and owner.
     *
     * @param name the name of the Web Report.
     * @param owner the owner of the Web Report.
     */
    public WebReport(String name, String owner)
    {
        super(name);

        _owner = owner;
        _persistent = true;
    }

    /**
     * Sets the applies to flag for matching business objects.
     *
     * @param def if true, can apply to business objects;
     * otherwise does not apply to business objects.
     */
    public void setAppliesToBusinessObjects(boolean def)
    {
        _bus = def;
    }

    /**
     * Gets the applies to flag for matching business objects.
     *
     * @return true if the web report can execute against
     * business objects; otherwise false.
     */
    public boolean getAppliesToBusinessObjects()
    {
        return (_bus);
    }

    /**
     * Sets the applies to flag for matching relationship.
     *
     * @param def if true, can apply to relationships;
     * otherwise does not apply to relationships.
     */
    public void setAppliesToRelationships(boolean def)
    {
        _rel = def;
    }

    /**
     * Gets the applies to flag for matching relationship.
     *
     * @return true if the web report can execute against
     * relationships; otherwise false.
     */
    public boolean getAppliesToRelationships()
    {
        return (_rel);
    }

    /**
     * Sets the Web Report's search criteria expression.
     *
     * @param search the search criteria expression.
     */
    public void setSearchCriteria(String search)
    {
        _search = search;
    }

    /**
     * Sets whether or not the web report has to
     * check for admin rights on objects.
     *
     * @param checkAccess flag to enable or disable
     *                    an access check on the user.
     */
    public void setCheckAccess(boolean checkAccess)
    {
        _checkAccess = checkAccess;
        return;
    }

    /**
     * Sets the Web Report's Group By List.
     *
     * @param list the Group By List.
     */
    public void setGroupbyList(ExpressionList list)
    {
        _groupbyList = list;
    }

    /**
     * Sets the Web Report's Group By Label List.
     *
     * @param list the Group By Label List.
     */
    public void setGroupbyLabelList(StringList list)
    {
        _groupbyLabelList = list;
    }

    /**
     * Sets the Web Report's Group By Type List.
     *
     * @param list the Group By Type List.
     */
    public void setGroupbyTypeList(StringList list)
    {
        _groupbyTypeList = list;
    }

    /**
     * Sets the Web Report's Data List.
     *
     * @param list the Data List.
     */
    public void setDataList(ExpressionList list)
    {
        _dataList = list;
    }

    /**
     * Sets the Web Report's Data Label List.
     *
     * @param list the Data Label List.
     */
    public void setDataLabelList(StringList list)
    {
        _dataLabelList = list;
    }

    /**
     * Sets the Web Report's Data Type List.
     *
     * @param list the Data Type List.
     */
    public void setDataTypeList(StringList list)
    {
        _dataTypeList = list;
    }

    /**
     * Sets the Web Report's Summary List.
     *
     * @param list the Summary List.
     */
    public void setSummaryList(WebReportSummaryList list)
    {
        _summaryList = list;
    }

    /**
     * Sets the Web Report's Owner.
     *
     * @param owner the Owner of the Web Report.
     */
    public void setOwner(String owner)
    {
        _owner = owner;
    }

    /**
     * Sets the Web Report's Note.
     *
     * @param notes the Note for the Web Report.
     */
    public void setNotes(String notes)
    {
        _notes = notes;
    }

    /**
     * Sets the Web Report's Type.
     *
     * @param type the Report Type for the Web Report.
     */
    public void setReportType(String type)
    {
        _reporttype = type;
    }

    /**
     *  Gets the Web Report's search crteria expression.
     *
     * @return the Web Report's search crteria expression.
     */
    public String getSearchCriteria()
    {
        return (_search);
    }

    /**
     * Gets whether or not an access check should be made for
     * matching business objects and relationships.
     *
     * @return the flag set for checking access of the user.
     */
    public boolean getCheckAccess()
    {
        return (_checkAccess);
    }


    /**
     * Gets the Web Report's Group By List.
     *
     * @return the Group By List.
     */
    public ExpressionList getGroupbyList()
    {
        return (_groupbyList);
    }

    /**
     * Gets the Web Report's Group By Label List.
     *
     * @return the Group By Label List.
     */
    public StringList getGroupbyLabelList()
    {
        return (_groupbyLabelList);
    }

    /**
     * Gets the Web Report's Group By Type List.
     *
     * @return the Group By Type List.
     */
    public StringList getGroupbyTypeList()
    {
        return (_groupbyTypeList);
    }

    /**
     * Gets the Web Report's Data List.
     *
     * @return the Data List.
     */
    public ExpressionList getDataList()
    {
        return (_dataList);
    }

    /**
     * Gets the Web Report's Data Label List.
     *
     * @return the Data Label List.
     */
    public StringList getDataLabelList()
    {
        return (_dataLabelList);
    }

    /**
     * Gets the Web Report's Data Type List.
     *
     * @return the Data Type List.
     */
    public StringList getDataTypeList()
    {
        return (_dataTypeList);
    }

    /**
     * Gets the Web Report's Owner.
     *
     * @return the Owner of the Web Report.
     */
    public String getOwner()
    {
        return (_owner);
    }

    /**
     * Gets the Web Report's Note.
     *
     * @return the Note of the Web Report.
     */
    public String getNotes()
    {
        return (_notes);
    }

    /**
     * Gets the Web Report's Type.
     *
     * @return the Report Type of the Web Report.
     */
    public String getReportType()
    {
        return (_reporttype);
    }

    /**
     * Gets the Web Report's output result.
     *
     * @param context the ematrix context to use for the transaction.
     *
     * @return string containing the Web Report output result, null if the web report has not been evaluated
     * @throws MatrixException if the request fails.
     */
    public String getResult(Context context) throws MatrixException
    {
        String result = null;

        // For a non-persistent report, this is null before the try and stays null.
        try {
            if (_persistent)
                result = getWebReport(context).getResult(context.getSession(),
                                                         getName(),
                                                         getOwner(context));

            return (result);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets the Web Report's output label.
     *
     * @param context the ematrix context to use for the transaction.
     *
     * @return string containing the Web Report output label, null if the web report has not been evaluated
     * @throws MatrixException if the request fails.
     */
    public String getResultLabel(Context context) throws MatrixException
    {
        String result = null;

        try {
            if (_persistent)
                result = getWebReport(context).getResultLabel(context.getSession(),
                                                              getName(),
                                                              getOwner(context));

            return (result);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets the Web Report's output description.
     *
     * @param context the ematrix context to use for the transaction.
     *
     * @return string containing the Web Report output description, null if the web report has not been evaluated
     * @throws MatrixException if the request fails.
     */
    public String getResultDescription(Context context) throws MatrixException
    {
        String result = null;

        try {
            if (_persistent)
                result = getWebReport(context).getResultDescription(context.getSession(),
                                                                    getName(),
                                                                    getOwner(context));

            return (result);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets the Web Report's output created.
     *
     * @param context the ematrix context to use for the transaction.
     *
     * @return string containing the Web Report output created, null if the web report has not been evaluated
     * @throws MatrixException if the request fails.
     */
    public String getResultCreated(Context context) throws MatrixException
    {
        String result = null;

        try {
            if (_persistent)
                result = getWebReport(context).getResultCreated(context.getSession(),
                                                                getName(),
                                                                getOwner(context));

            return (result);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets the Web Report's output creator.
     *
     * @param context the ematrix context to use for the transaction.
     *
     * @return string containing the Web Report output creator, null if the web report has not been evaluated
     * @throws MatrixException if the request fails.
     */
    public String getResultCreator(Context context) throws MatrixException
    {
        String result = null;

        try {
            if (_persistent)
                result = getWebReport(context).getResultCreator(context.getSession(),
                                                                getName(),
                                                                getOwner(context));

            return (result);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets the Web Report's output update duration in milliseconds.
     *
     * @param context the ematrix context to use for the transaction.
     *
     * @return the duration, if the web report has not been evaluated, return 0
     * @throws MatrixException if the request fails.
     */
    public long getResultDuration(Context context) throws MatrixException
    {
        long duration = 0;

        try {
            if (_persistent)
                duration = getWebReport(context).getResultDuration(context.getSession(),
                                                                   getName(),
                                                                   getOwner(context));

            return (duration);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Removes the Web Report's evaluation results.
     *
     * @param context the ematrix context to use for the transaction.
     * @throws MatrixException if the request fails.
     */
    public void removeResult(Context context) throws MatrixException
    {
        try {
            if (_persistent)
                getWebReport(context).removeResult(context.getSession(),
                                                   getName(),
                                                   getOwner(context));

            return;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Copies the Web Report's evaluation results from a webreport archive.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to copy.
     * @throws MatrixException if the request fails.
     */
    public void copyArchiveToResult(Context context, int archive) throws MatrixException
    {
        try {
            if (_persistent)
                getWebReport(context).copyArchiveToResult(context.getSession(), archive,
                                                          getName(), getOwner(context));

            return;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Removes all of the archive matching label.
     *
     * @param context the ematrix context to use for the transaction.
     * @param label the label to remove.
     * @throws MatrixException if the request fails.
     */
    public void removeArchiveByLabel(Context context, String label) throws MatrixException
    {
        try {
            if (_persistent) {
                // This goes through the deprecated overload, so it also runs its deprecation
                // check.
                IntList list = getArchivesByLabel(context, label, true);
                for (int j = 0; j < list.size(); j++) {
                    removeArchive(context, list.get(j));
                }
            }
        } catch (Exception e) {
            // wrapIfNeeded is used here because removeArchive already throws MatrixException, and
            // wrapping it again would nest it.
            throw MatrixException.wrapIfNeeded(e);
        }
    }

    /**
     * Removes the archive.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to remove.
     * @throws MatrixException if the request fails.
     */
    public void removeArchive(Context context, int archive) throws MatrixException
    {
        try {
            if (_persistent)
                getWebReport(context).removeArchive(context.getSession(), archive,
                                                    getName(), getOwner(context));

            return;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets an archive result.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get result from.
     *
     * @return the archive result, null if the archive does not exists.
     * @throws MatrixException if the request fails.
     */
    public String getArchiveResult(Context context, int archive) throws MatrixException
    {
        String result = null;

        try {
            if (_persistent)
                result = getWebReport(context).getArchiveResult(context.getSession(), archive,
                                                                getName(), getOwner(context));

            return (result);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets an archive label.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get label from.
     *
     * @return the archive label, null if the archive does not exists.
     * @throws MatrixException if the request fails.
     */
    public String getArchiveLabel(Context context, int archive) throws MatrixException
    {
        String result = null;

        try {
            if (_persistent)
                result = getWebReport(context).getArchiveLabel(context.getSession(), archive,
                                                               getName(), getOwner(context));

            return (result);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets an archive description.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get description from.
     *
     * @return the archive description, null if the archive does not exists.
     * @throws MatrixException if the request fails.
     */
    public String getArchiveDescription(Context context, int archive) throws MatrixException
    {
        String result = null;

        try {
            if (_persistent)
                result = getWebReport(context).getArchiveDescription(context.getSession(), archive,
                                                                     getName(), getOwner(context));

            return (result);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets an archive creator.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get creator from.
     *
     * @return the archive creator, null if the archive does not exists.
     * @throws MatrixException if the request fails.
     */
    public String getArchiveCreator(Context context, int archive) throws MatrixException
    {
        String result = null;

        try {
            if (_persistent)
                result = getWebReport(context).getArchiveCreator(context.getSession(), archive,
                                                                 getName(), getOwner(context));

            return (result);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets an archive created date and time.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get created from.
     *
     * @return the archive created date and time, null if the archive does not exists.
     * @throws MatrixException if the request fails.
     */
    public String getArchiveCreated(Context context, int archive) throws MatrixException
    {
        String result = null;

        try {
            if (_persistent)
                result = getWebReport(context).getArchiveCreated(context.getSession(), archive,
                                                                 getName(), getOwner(context));

            return (result);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets an archive duration in millisecond.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get duration from.
     *
     * @return the archive duration in millisecond, 0 if the web report is not persistent.
     * @throws MatrixException if the request fails.
     */
    public long getArchiveDuration(Context context, int archive) throws MatrixException
    {
        long duration = 0;

        try {
            if (_persistent)
                duration = getWebReport(context).getArchiveDuration(context.getSession(), archive,
                                                                    getName(), getOwner(context));

            return (duration);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets business objects from the Web Report results for the depth specified.
     * -1 indicates all of the levels. You must call Report evaluate before
     * using this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param depth the depth to search for business objects.
     * @param offset the starting offset that should be used to fetch business objects.
     * @param pagesize the number of business objects to fetch at a time.
     *                 -1 indicates all of the business objects.
     *
     * @return the business objects for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public BusinessObjectList getResultBusinessObjects(Context context,
                                                       int depth,
                                                       int offset, int pagesize)
            throws MatrixException
    {
        return getResultBusinessObjects(context, depth, offset, pagesize, "");
    }

    /**
     * Gets business objects from the Web Report results for the depth specified.
     * -1 indicates all of the levels. You must call Report evaluate before
     * using this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param depth the depth to search for business objects.
     * @param offset the starting offset that should be used to fetch business objects.
     * @param pagesize the number of business objects to fetch at a time.
     *                 -1 indicates all of the business objects.
     * @param partialFilter the business object filter.
     *
     * @return the business objects for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public BusinessObjectList getResultBusinessObjects(Context context,
                                                       int depth,
                                                       int offset, int pagesize, String partialFilter)
            throws MatrixException
    {
        BusinessObjectList list = null;

        try {
            if (_persistent) {
                // An archive index of 0 selects the current evaluation result rather than a stored
                // archive.
                bosBusinessObjectReturnSt bosreturn =
                        getWebReport(context).getArchivedResultBusinessObjects(context.getSession(),
                                                                               getName(),
                                                                               getOwner(context), 0, depth,
                                                                               offset, pagesize,
                                                                               partialFilter);
                // Client tasks from the server are queued on the context before the list is built.
                context.addClientTasks(new ClientTaskList(bosreturn.tasks));
                list = new BusinessObjectList(bosreturn.objects);
            }

            return (list);
        } catch (Exception e) {
            // On failure, pending client tasks are pushed before rethrowing, so tasks from earlier
            // calls are not lost.
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Gets business objects and selectable information from the Web Report results
     * for the depth specified. -1 indicates all of the levels. You must call
     * Report evaluate before using this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param select the StringList of business object selectables.
     * @param depth the depth to search for business objects.
     * @param offset the starting offset that should be used to fetch business objects.
     * @param pagesize the number of business objects to fetch at a time.
     *                 -1 indicates all of the business objects.
     *
     * @return the business objects and selectable information for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public BusinessObjectWithSelectList getResultBusinessObjectsWithSelect(Context context,
                                                                           StringList select,
                                                                           int depth,
                                                                           int offset, int pagesize)
            throws MatrixException
    {
        return getResultBusinessObjectsWithSelect(context, select, depth, offset, pagesize, "");
    }

    /**
     * Gets business objects and selectable information from the Web Report results
     * for the depth specified. -1 indicates all of the levels. You must call
     * Report evaluate before using this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param select the StringList of business object selectables.
     * @param depth the depth to search for business objects.
     * @param offset the starting offset that should be used to fetch business objects.
     * @param pagesize the number of business objects to fetch at a time.
     *                 -1 indicates all of the business objects.
     * @param partialFilter the business object filter.
     *
     * @return the business objects and selectable information for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public BusinessObjectWithSelectList getResultBusinessObjectsWithSelect(Context context,
                                                                           StringList select,
                                                                           int depth,
                                                                           int offset, int pagesize,
                                                                           String partialFilter)
            throws MatrixException
    {
        BusinessObjectWithSelectList list = null;

        try {
            if (_persistent) {
                // select must not be null, because it is converted to an array before the call. An
                // archive index of 0 selects the current result.
                bosSelectObjectsDataSt bosreturn =
                        getWebReport(context).getArchivedResultBusinessObjectsWithSelect(context.getSession(),
                                                                                         getName(),
                                                                                         getOwner(context),
                                                                                         select.toStringArray(),
                                                                                         0, depth,
                                                                                         offset, pagesize,
                                                                                         partialFilter);
                context.addClientTasks(new ClientTaskList(bosreturn.tasks));
                list = new BusinessObjectWithSelectList(bosreturn.objects);
            }

            return (list);
        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Gets relationships from the Web Report results for the depth specified. -1
     * indicates all of the levels. You must call Report evaluate before using
     * this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param depth the depth to search for business objects.
     * @param offset the starting offset that should be used to fetch business objects.
     * @param pagesize the number of business objects to fetch at a time.
     *                 -1 indicates all of the relatioinships.
     *
     * @return the relationships for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public RelationshipList getResultRelationships(Context context, int depth, int offset,
                                                   int pagesize)
            throws MatrixException
    {
        return getResultRelationships(context, depth, offset, pagesize, "");
    }

    /**
     * Gets relationships from the Web Report results for the depth specified. -1
     * indicates all of the levels. You must call Report evaluate before using
     * this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param depth the depth to search for business objects.
     * @param offset the starting offset that should be used to fetch business objects.
     * @param pagesize the number of business objects to fetch at a time.
     *                 -1 indicates all of the relatioinships.
     * @param partialFilter the relationship filter.
     *
     * @return the relationships for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public RelationshipList getResultRelationships(Context context, int depth, int offset,
                                                   int pagesize, String partialFilter)
            throws MatrixException
    {
        // Returns null for a non-persistent report. Otherwise each returned lattice object is
        // wrapped in its own Relationship.
        RelationshipList list = null;

        try {
            if (_persistent) {
                // An archive index of 0 selects the current evaluation result.
                bosLatticeObjectsSt bosreturn =
                        getWebReport(context).getArchivedResultRelationships(context.getSession(),
                                                                             getName(), getOwner(context),
                                                                             0, depth,
                                                                             offset, pagesize,
                                                                             partialFilter);
                int i;
                context.addClientTasks(new ClientTaskList(bosreturn.tasks));
                list = new RelationshipList(bosreturn.objects.length);

                for (i = 0; i < bosreturn.objects.length; i++)
                    list.add(new Relationship(bosreturn.objects[i]));
            }

            return (list);
        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Gets relationships and selectable information from the Web Report results
     * for the depth specified. -1 indicates all of the levels. You must call
     * Report evaluate before using this call.
     * @param context the ematrix context to use for the transaction.
     * @param select the StringList of relationship selectables.
     * @param depth the depth to search for relationships.
     * @param offset the starting offset that should be used to fetch relationships.
     * @param pagesize the number of relationships to fetch at a time.
     *                 -1 indicates all of the relationships.
     *
     * @return the relationship and selectable information for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public RelationshipWithSelectList getResultRelationshipsWithSelect(Context context,
                                                                       StringList select,
                                                                       int depth,
                                                                       int offset, int pagesize)
            throws MatrixException
    {
        return getResultRelationshipsWithSelect(context, select, depth, offset, pagesize, "");
    }

    /**
     * Gets relationships and selectable information from the Web Report results
     * for the depth specified. -1 indicates all of the levels. You must call
     * Report evaluate before using this call.
     * @param context the ematrix context to use for the transaction.
     * @param select the StringList of relationship selectables.
     * @param depth the depth to search for relationships.
     * @param offset the starting offset that should be used to fetch relationships.
     * @param pagesize the number of relationships to fetch at a time.
     *                 -1 indicates all of the relationships.
     * @param partialFilter the relationship filter.
     *
     * @return the relationship and selectable information for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public RelationshipWithSelectList getResultRelationshipsWithSelect(Context context,
                                                                       StringList select,
                                                                       int depth,
                                                                       int offset, int pagesize,
                                                                       String partialFilter)
            throws MatrixException
    {
        RelationshipWithSelectList list = null;

        try {
            if (_persistent) {
                // An archive index of 0 selects the current evaluation result. select must not be
                // null.
                bosSelectObjectsDataSt bosreturn =
                        getWebReport(context).getArchivedResultRelationshipsWithSelect(context.getSession(),
                                                                                       getName(),
                                                                                       getOwner(context),
                                                                                       select.toStringArray(), 0,
                                                                                       depth, offset,
                                                                                       pagesize,
                                                                                       partialFilter);
                context.addClientTasks(new ClientTaskList(bosreturn.tasks));
                list = new RelationshipWithSelectList(bosreturn.objects);
            }

            return (list);
        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Gets business objects from the Web Report archive for the depth specified.
     * -1 indicates all of the levels. You must call Report evaluate before
     * using this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get business objects from.
     * @param depth the depth to search for business objects.
     * @param offset the starting offset that should be used to fetch business objects.
     * @param pagesize the number of business objects to fetch at a time.
     *                 -1 indicates all of the business objects.
     *
     * @return the business objects for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public BusinessObjectList getArchiveBusinessObjects(Context context, int archive,
                                                        int depth, int offset, int pagesize)
            throws MatrixException
    {
        return getArchiveBusinessObjects(context, archive, depth, offset, pagesize, "");
    }

    /**
     * Gets business objects from the Web Report archive for the depth specified.
     * -1 indicates all of the levels. You must call Report evaluate before
     * using this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get business objects from.
     * @param depth the depth to search for business objects.
     * @param offset the starting offset that should be used to fetch business objects.
     * @param pagesize the number of business objects to fetch at a time.
     *                 -1 indicates all of the business objects.
     * @param partialFilter the business object filter.
     *
     * @return the business objects for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public BusinessObjectList getArchiveBusinessObjects(Context context, int archive,
                                                        int depth, int offset, int pagesize,
                                                        String partialFilter)
            throws MatrixException
    {
        BusinessObjectList list = null;

        try {
            if (_persistent) {
                bosBusinessObjectReturnSt bosreturn =
                        getWebReport(context).getArchivedResultBusinessObjects(context.getSession(),
                                                                               getName(),
                                                                               getOwner(context), archive,
                                                                               depth, offset, pagesize,
                                                                               partialFilter);
                context.addClientTasks(new ClientTaskList(bosreturn.tasks));
                list = new BusinessObjectList(bosreturn.objects);
            }

            return (list);
        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Gets business objects and selectable information from the Web Report archive
     * for the depth specified. -1 indicates all of the levels. You must call
     * Report evaluate before using this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get business objects from.
     * @param select the StringList of business object selectables.
     * @param depth the depth to search for business objects.
     * @param offset the starting offset that should be used to fetch business objects.
     * @param pagesize the number of business objects to fetch at a time.
     *                 -1 indicates all of the business objects.
     *
     * @return the business objects and selectable information for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public BusinessObjectWithSelectList getArchiveBusinessObjectsWithSelect(Context context,
                                                                            int archive,
                                                                            StringList select,
                                                                            int depth,
                                                                            int offset, int pagesize)
            throws MatrixException
    {
        return getArchiveBusinessObjectsWithSelect(context, archive, select, depth, offset,
                                                   pagesize, "");
    }

    /**
     * Gets business objects and selectable information from the Web Report archive
     * for the depth specified. -1 indicates all of the levels. You must call
     * Report evaluate before using this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get business objects from.
     * @param select the StringList of business object selectables.
     * @param depth the depth to search for business objects.
     * @param offset the starting offset that should be used to fetch business objects.
     * @param pagesize the number of business objects to fetch at a time.
     *                 -1 indicates all of the business objects.
     * @param partialFilter the business object filter.
     *
     * @return the business objects and selectable information for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public BusinessObjectWithSelectList getArchiveBusinessObjectsWithSelect(Context context,
                                                                            int archive,
                                                                            StringList select,
                                                                            int depth,
                                                                            int offset, int pagesize,
                                                                            String partialFilter)
            throws MatrixException
    {
        BusinessObjectWithSelectList list = null;

        try {
            if (_persistent) {
                bosSelectObjectsDataSt bosreturn =
                        getWebReport(context).getArchivedResultBusinessObjectsWithSelect(context.getSession(),
                                                                                         getName(),
                                                                                         getOwner(context),
                                                                                         select.toStringArray(),
                                                                                         archive, depth,
                                                                                         offset, pagesize,
                                                                                         partialFilter);
                context.addClientTasks(new ClientTaskList(bosreturn.tasks));
                list = new BusinessObjectWithSelectList(bosreturn.objects);
            }

            return (list);
        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Gets relationships from the Web Report archive for the depth specified. -1
     * indicates all of the levels. You must call Report evaluate before using
     * this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get relationships from.
     * @param depth the depth to search for relationships.
     * @param offset the starting offset that should be used to fetch relationships.
     * @param pagesize the number of relationships to fetch at a time.
     *                 -1 indicates all of the relatioinships.
     *
     * @return the relationships for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public RelationshipList getArchiveRelationships(Context context, int archive,
                                                    int depth, int offset, int pagesize)
            throws MatrixException
    {
        return getArchiveRelationships(context, archive, depth, offset, pagesize, "");
    }

    /**
     * Gets relationships from the Web Report archive for the depth specified. -1
     * indicates all of the levels. You must call Report evaluate before using
     * this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get relationships from.
     * @param depth the depth to search for relationships.
     * @param offset the starting offset that should be used to fetch relationships.
     * @param pagesize the number of relationships to fetch at a time.
     *                 -1 indicates all of the relatioinships.
     * @param partialFilter the relationship filter.
     *
     * @return the relationships for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public RelationshipList getArchiveRelationships(Context context, int archive,
                                                    int depth, int offset, int pagesize,
                                                    String partialFilter)
            throws MatrixException
    {
        RelationshipList list = null;

        try {
            if (_persistent) {
                bosLatticeObjectsSt bosreturn =
                        getWebReport(context).getArchivedResultRelationships(context.getSession(),
                                                                             getName(), getOwner(context),
                                                                             archive, depth,
                                                                             offset, pagesize,
                                                                             partialFilter);
                int i;
                context.addClientTasks(new ClientTaskList(bosreturn.tasks));
                list = new RelationshipList(bosreturn.objects.length);

                for (i = 0; i < bosreturn.objects.length; i++)
                    list.add(new Relationship(bosreturn.objects[i]));
            }

            return (list);
        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Gets relationships and selectable information from the Web Report archive
     * for the depth specified. -1 indicates all of the levels. You must call
     * Report evaluate before using this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get business objects from.
     * @param select the StringList of relationship selectables.
     * @param depth the depth to search for relationships.
     * @param offset the starting offset that should be used to fetch relationships.
     * @param pagesize the number of relationships to fetch at a time.
     *                 -1 indicates all of the relationships.
     *
     * @return the relationships and selectable information for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public RelationshipWithSelectList getResultRelationshipsWithSelect(Context context,
                                                                           int archive,
                                                                           StringList select,
                                                                           int depth,
                                                                           int offset, int pagesize)
            throws MatrixException
    {
        return getArchiveRelationshipsWithSelect(context, archive, select, depth, offset, pagesize, "");
    }

    /**
     * Gets relationships and selectable information from the Web Report archive
     * for the depth specified. -1 indicates all of the levels. You must call
     * Report evaluate before using this call.
     *
     * @param context the ematrix context to use for the transaction.
     * @param archive the archive to get business objects from.
     * @param select the StringList of relationship selectables.
     * @param depth the depth to search for relationships.
     * @param offset the starting offset that should be used to fetch relationships.
     * @param pagesize the number of relationships to fetch at a time.
     *                 -1 indicates all of the relationships.
     * @param partialFilter the relationship filter.
     *
     * @return the relationships and selectable information for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public RelationshipWithSelectList getArchiveRelationshipsWithSelect(Context context,
                                                                            int archive,
                                                                            StringList select,
                                                                            int depth,
                                                                            int offset, int pagesize,
                                                                            String partialFilter)
            throws MatrixException
    {
        RelationshipWithSelectList list = null;

        try {
            if (_persistent) {
                bosSelectObjectsDataSt bosreturn =
                        getWebReport(context).getArchivedResultRelationshipsWithSelect(context.getSession(),
                                                                                       getName(),
                                                                                       getOwner(context),
                                                                                       select.toStringArray(),
                                                                                       archive, depth,
                                                                                       offset, pagesize,
                                                                                       partialFilter);
                context.addClientTasks(new ClientTaskList(bosreturn.tasks));
                list = new RelationshipWithSelectList(bosreturn.objects);
            }

            return (list);
        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Gets the archives.
     *
     * @param context the ematrix context to use for the transaction.
     * @return the archive list
     *
     * @throws MatrixException if the request fails.
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public IntList getArchives(Context context, boolean includeHidden) throws MatrixException
    {
        // The deprecation check runs before the persistence test, so it applies to non-persistent
        // reports too.
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        IntList list = null;

        try {
            if (_persistent) {
                // When the hidden-flag deprecation is active for this context, hidden archives are
                // always included, whatever includeHidden says.
                bosIntegerSt[] bosreturn =
                        getWebReport(context).getArchives(context.getSession(),
                                                          getName(),
                                                          getOwner(context),
                                                          includeHidden || KNLDeprecated.isDeprecated(context,
                                                            KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
                list = new IntList();

                for (int i = 0; i < bosreturn.length; i++)
                    list.add(bosreturn[i].value);
            }

            // Returns null for a non-persistent report and an empty list when no archives exist.
            return (list);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets the archive matching label.
     *
     * @param context the ematrix context to use for the transaction.
     * @return the archive list that match label
     *
     * @throws MatrixException if the request fails.
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public IntList getArchivesByLabel(Context context, String label, boolean includeHidden) throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        IntList list = null;

        try {
            if (_persistent) {
                // When the hidden-flag deprecation is active, hidden archives are always included,
                // whatever includeHidden says.
                bosIntegerSt[] bosreturn =
                        getWebReport(context).getArchivesByLabel(context.getSession(),
                                                                 label,
                                                                 getName(),
                                                                 getOwner(context),
                                                                 includeHidden || KNLDeprecated.isDeprecated(context,
                                                                   KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
                list = new IntList();

                for (int i = 0; i < bosreturn.length; i++)
                    list.add(bosreturn[i].value);
            }

            return (list);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Returns the archive index.
     *
     * @return the archive index created by the last evaluate call.
     */
    public int getArchiveIndex()
    {
        // The stored value is a long, and this cast drops its high bits.
        return ((int)_archiveIndex);
    }

    /**
     * Evaluates the Web Report and returns the output result string.
     *
     * @param context the ematrix context to use for the transaction.
     * @param recursive flag to indicate recursive evaluation.
     * @param preserveSummary flag to preserve report summaries.
     * @param autoSummary flag to automatically create report sumaries.
     * @param showOutput flag to show command output.
     * @param archive flag to create a report archive from results.
     * @param commandOptions options to pass to the command.
     * @param formatOptions options to pass to formatter.
     *
     * @return string containing the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public String evaluate(Context context,
                           boolean recursive,
                           boolean preserveSummary,
                           boolean autoSummary,
                           boolean showOutput,
                           boolean archive,
                           String commandOptions,
                           String formatOptions)
            throws MatrixException
    {
        try {
            bosWebReportEvalReturnSt bosreturn;

            if (_persistent) {
                bosreturn = getWebReport(context).evaluate(context.getSession(),
                                                           getName(),
                                                           getOwner(context),
                                                           recursive, preserveSummary,
                                                           autoSummary, showOutput,
                                                           archive, commandOptions,
                                                           formatOptions);

                // Unlike the other evaluate methods, _archiveIndex is only overwritten when
                // archiving was requested. The index from an earlier archive therefore survives a
                // non-archiving evaluate.
                if (archive)
                    _archiveIndex = bosreturn.archiveIndex;
            } else {
                bosWebReportSt wrst;

                wrst = packBosWebReportSt(context);

                bosreturn = getWebReport(context).tempEvaluate(context.getSession(),
                                                               wrst);
            }

            // Client tasks are queued for both the persistent and temporary paths.
            context.addClientTasks(new ClientTaskList(bosreturn.tasks));

            return (bosreturn.output);
        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Evaluates the Web Report and returns BusinessObjectList.
     *
     * @param context the ematrix context to use for the transaction.
     * @param recursive flag to indicate recursive evaluation.
     * @param preserveSummary flag to preserve report summaries.
     * @param autoSummary flag to automatically create report sumaries.
     * @param showOutput flag to show command output.
     * @param archive flag to create a report archive from results.
     * @param commandOptions options to pass to the command.
     * @param formatOptions options to pass to formatter.
     *
     * @return the business objects list for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public BusinessObjectList evaluateObjects(Context context,
                                              boolean recursive,
                                              boolean preserveSummary,
                                              boolean autoSummary,
                                              boolean showOutput,
                                              boolean archive,
                                              String commandOptions,
                                              String formatOptions)
            throws MatrixException
    {
        try {
            bosBusinessObjectReturnSt bosreturn;

            if (_persistent) {
                bosWebReportBusinessObjectReturnSt wrbosreturn =
                        getWebReport(context).evaluateObjects(context.getSession(),
                                                              getName(), getOwner(context),
                                                              recursive, preserveSummary,
                                                              autoSummary, showOutput,
                                                              archive, commandOptions,
                                                              formatOptions);
                // This is overwritten even when archive is false, so it then holds whatever index
                // the server reports.
                _archiveIndex = wrbosreturn.archiveIndex;
                bosreturn = wrbosreturn.output;
            } else {
                bosWebReportSt wrst;

                wrst = packBosWebReportSt(context);

                bosreturn = getWebReport(context).tempEvaluateObjects(context.getSession(), wrst);
            }

            context.addClientTasks(new ClientTaskList(bosreturn.tasks));

            return (new BusinessObjectList(bosreturn.objects));
        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Evaluates the Web Report and returns BusinessObjectWithSelectList.
     *
     * @param context the ematrix context to use for the transaction.
     * @param select the StringList of business object selectables.
     * @param recursive flag to indicate recursive evaluation.
     * @param preserveSummary flag to preserve report summaries.
     * @param autoSummary flag to automatically create report sumaries.
     * @param showOutput flag to show command output.
     * @param archive flag to create a report archive from results.
     * @param commandOptions options to pass to the command.
     * @param formatOptions options to pass to formatter.
     *
     * @return the business objects and selectable information for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public BusinessObjectWithSelectList evaluateObjectsWithSelect(Context context,
                                                                  StringList select,
                                                                  boolean recursive,
                                                                  boolean preserveSummary,
                                                                  boolean autoSummary,
                                                                  boolean showOutput,
                                                                  boolean archive,
                                                                  String commandOptions,
                                                                  String formatOptions)
            throws MatrixException
    {
        try {
            bosSelectObjectsDataSt bosreturn;

            if (_persistent) {
                bosWebReportSelectObjectsDataSt wrbosreturn =
                        getWebReport(context).evaluateObjectsWithSelect(context.getSession(),
                                                                        getName(), getOwner(context),
                                                                        select.toStringArray(),
                                                                        recursive, preserveSummary,
                                                                        autoSummary, showOutput,
                                                                        archive, commandOptions,
                                                                        formatOptions);
                // This is overwritten on every persistent evaluation, whether or not archive is
                // set.
                _archiveIndex = wrbosreturn.archiveIndex;
                bosreturn = wrbosreturn.output;
            } else {
                bosWebReportSt wrst;

                wrst = packBosWebReportSt(context);

                bosreturn = getWebReport(context).tempEvaluateObjectsWithSelect(context.getSession(),
                                                                                wrst, select.toStringArray());
            }

            context.addClientTasks(new ClientTaskList(bosreturn.tasks));

            return (new BusinessObjectWithSelectList(bosreturn.objects));
        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Evaluates the Web Report and returns RelationshipList.
     *
     * @param context the ematrix context to use for the transaction.
     * @param recursive flag to indicate recursive evaluation.
     * @param preserveSummary flag to preserve report summaries.
     * @param autoSummary flag to automatically create report sumaries.
     * @param showOutput flag to show command output.
     * @param archive flag to create a report archive from results.
     * @param commandOptions options to pass to the command.
     * @param formatOptions options to pass to formatter.
     *
     * @return the relationships for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public RelationshipList evaluateRelationships(Context context,
                                                  boolean recursive,
                                                  boolean preserveSummary,
                                                  boolean autoSummary,
                                                  boolean showOutput,
                                                  boolean archive,
                                                  String commandOptions,
                                                  String formatOptions)
            throws MatrixException
    {
        try {
            bosLatticeObjectsSt bosreturn;

            if (_persistent) {
                bosWebReportLatticeObjectsSt wrbosreturn =
                        getWebReport(context).evaluateRelationships(context.getSession(),
                                                                    getName(), getOwner(context),
                                                                    recursive, preserveSummary,
                                                                    autoSummary, showOutput,
                                                                    archive, commandOptions,
                                                                    formatOptions);
                _archiveIndex = wrbosreturn.archiveIndex;
                bosreturn = wrbosreturn.output;
            } else {
                bosWebReportSt wrst;

                wrst = packBosWebReportSt(context);

                bosreturn = getWebReport(context).tempEvaluateRelationships(context.getSession(), wrst);
            }

            // The list is built before the client tasks are queued. If building it fails, the
            // catch still posts the client tasks update.
            RelationshipList list = new RelationshipList(bosreturn.objects.length);
            for (int i = 0; i < bosreturn.objects.length; i++) {
                list.add(new Relationship(bosreturn.objects[i]));
            }
            context.addClientTasks(new ClientTaskList(bosreturn.tasks));

            return (list);
        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Evaluates the Web Report and returns RelationshipWithSelectList.
     *
     * @param context the ematrix context to use for the transaction.
     * @param select the StringList of relationship selectables.
     * @param recursive flag to indicate recursive evaluation.
     * @param preserveSummary flag to preserve report summaries.
     * @param autoSummary flag to automatically create report sumaries.
     * @param showOutput flag to show command output.
     * @param archive flag to create a report archive from results.
     * @param commandOptions options to pass to the command.
     * @param formatOptions options to pass to formatter.
     *
     * @return the relationships and selectable information for the Web Report result.
     *
     * @throws MatrixException if the request fails.
     */
    public RelationshipWithSelectList evaluateRelationshipsWithSelect(Context context,
                                                                      StringList select,
                                                                      boolean recursive,
                                                                      boolean preserveSummary,
                                                                      boolean autoSummary,
                                                                      boolean showOutput,
                                                                      boolean archive,
                                                                      String commandOptions,
                                                                      String formatOptions)
            throws MatrixException
    {
        try {
            bosSelectObjectsDataSt bosreturn;

            if (_persistent) {
                bosWebReportSelectObjectsDataSt wrbosreturn =
                        getWebReport(context).evaluateRelationshipsWithSelect(context.getSession(),
                                                                              getName(), getOwner(context),
                                                                              select.toStringArray(),
                                                                              recursive, preserveSummary,
                                                                              autoSummary, showOutput,
                                                                              archive, commandOptions,
                                                                              formatOptions);
                // This is overwritten on every persistent evaluation, whether or not archive is
                // set.
                _archiveIndex = wrbosreturn.archiveIndex;
                bosreturn = wrbosreturn.output;
            } else {
                bosWebReportSt wrst;

                wrst = packBosWebReportSt(context);

                bosreturn = getWebReport(context).tempEvaluateRelationshipsWithSelect(context.getSession(),
                                                                                      wrst,
                                                                                      select.toStringArray());
            }

            context.addClientTasks(new ClientTaskList(bosreturn.tasks));

            return (new RelationshipWithSelectList(bosreturn.objects));
        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Gets the Web Report objects by name and owner. * may be used
     * to return all of the Web Report.
     *
     * @param context the ematrix context to use for the transaction.
     * @param display flag to show hidden reports in result.
     *
     * @return the list of Web Report.
     *
     * @throws MatrixException if the request fails.
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public static WebReportList getWebReports(Context context, boolean display)
            throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        return (getWebReports(context, false, new StringList(), display));
    }

    /**
     * Gets the Web Report objects by name and owner. * may be used
     * to return all of the Web Report.
     *
     * @param context the ematrix context to use for the transaction.
     * @param displayOwners flag to show owners in result.
     * @param display flag to show hidden reports in result.
     *
     * @return the list of Web Report.
     *
     * @throws MatrixException if the request fails.
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public static WebReportList getWebReports(Context context, boolean displayOwners, boolean display)
            throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        return (getWebReports(context, displayOwners, new StringList(), display));
    }

    /**
     * Gets the Web Report objects by name and owner. * may be used
     * to return all of the Web Report.
     *
     * @param context the ematrix context to use for the transaction.
     * @param report the StringList of report patterns.
     * @param display flag to show hidden reports in result.
     *
     * @return the list of Web Report.
     *
     * @throws MatrixException if the request fails.
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public static WebReportList getWebReports(Context context, StringList report, boolean display)
            throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        return (getWebReports(context, false, report, display));
    }

    /**
     * Gets the Web Report objects by name and owner. * may be used
     * to return all of the Web Report.
     *
     * @param context the ematrix context to use for the transaction.
     * @param displayOwners flag to show owners in result.
     * @param pattern the StringList of report patterns.
     * @param display flag to show hidden reports in result.
     *
     * @return the list of Web Report.
     *
     * @throws MatrixException if the request fails.
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public static WebReportList getWebReports(Context context,
                                              boolean displayOwners,
                                              StringList pattern,
                                              boolean display)
            throws MatrixException
    {
        try {
            bosWebReportNameSt[] nameStArray;
            bosWebReport webreport;
            WebReportList list;
            int i;

            // This repeats the deprecation check, because the overloads all route here and this
            // method can also be called directly.
            KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
            // A static call has no instance handle to reuse, so a fresh server handle is allocated
            // for every listing.
            webreport = context.getInterface().allocWebReport(context.getSession());

            // When the hidden-flag deprecation is active, hidden reports are always listed.
            nameStArray = webreport.list(context.getSession(), displayOwners, pattern.toStringArray(),
              display || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));

            list = new WebReportList(nameStArray.length);
            for (i = 0; i < nameStArray.length; i++) {
                list.add(new WebReport(nameStArray[i].name, nameStArray[i].owner));
            }

            return (list);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Opens the Web Report object.
     *
     * @param context the ematrix context to use for the transaction.
     * @throws MatrixException if the operation fails.
     */
    @Override
    public void open(Context context) throws MatrixException
    {
        try {
            String owner;

            if (_owner == null)
                owner = context.getUser();
            else
                owner = _owner;

            bosWebReportSt wrst = getWebReport(context).open(context.getSession(),
                                                             getName(), owner);
            // This may leave some fields untouched if the server returns null arrays. See
            // unpackBosWebReportSt.
            unpackBosWebReportSt(context, wrst);

            _persistent = true;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Close the Web object
     *
     * @param context the ematrix context to use for the transaction.
     * @throws MatrixException if the operation fails.
     */
    @Override
    public void close(Context context) throws MatrixException
    {
        setObject(null);

        return;
    }

    /**
     * Creates the Web Report object in the ematrix database.
     *
     * @param context the ematrix context to use for the transaction.
     * @throws MatrixException if the operation fails.
     */
    public void create(Context context) throws MatrixException
    {
        try {
            String owner;

            if (_owner == null)
                owner = context.getUser();
            else
                owner = _owner;

            getWebReport(context).Create(context.getSession(), getName(), owner);

            bosWebReportSt wrst = packBosWebReportSt(context);

            getWebReport(context).update(context.getSession(), getName(), wrst);

            _persistent = true;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Updates the Web Report object in the ematrix database.
     *
     * @param context the ematrix context to use for the transaction.
     * @throws MatrixException if the operation fails.
     */
    public void update(Context context) throws MatrixException
    {
        try {
            bosWebReportSt wrst = packBosWebReportSt(context);

            getWebReport(context).update(context.getSession(), getName(), wrst);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Removes the Web Report object in the ematrix database.
     *
     * @param context the ematrix context to use for the transaction.
     * @throws MatrixException if the operation fails.
     */
    public void remove(Context context) throws MatrixException
    {
        try {
            getWebReport(context).Remove(context.getSession(), getName(), getOwner(context));
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Renames the Web Report.
     *
     * @param context the ematrix context to use for the transaction.
     * @param newname the new name for the Web Report.
     * @throws MatrixException if the operation fails.
     */
    public void rename(Context context, String newname) throws MatrixException
    {
        try {
            getWebReport(context).rename(context.getSession(), getName(), getOwner(context), newname);
            setName(newname);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Clones this Web Report object as the newname.
     *
     * @param context the ematrix context to use for the transaction.
     * @param newname the new name for the Web Report.
     * @throws MatrixException if the operation fails.
     */
    public void clone(Context context, String newname) throws MatrixException
    {
        clone(context, newname, context.getUser());
    }

    /**
     * Clones this Web Report object as the newname and newowner
     *
     * @param context the ematrix context to use for the transaction.
     * @param newname the new name for the Web Report.
     * @param newowner the new owner for the Web Report.
     * @throws MatrixException if the operation fails.
     */
    public void clone(Context context, String newname, String newowner) throws MatrixException
    {
        try {
            // Does nothing for a non-persistent report.
            if (_persistent) {
                getWebReport(context).createCopy(context.getSession(), getName(),
                                                 getOwner(context), newname, newowner);
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Copies the Web Report's evaluation results to a webreport archive.
     *
     * @param context the ematrix context to use for the transaction.
     * @return the archive index, or -1 if the web report is not persistent.
     * @throws MatrixException if the request fails.
     */
    public long copyResultToArchive(Context context) throws MatrixException
    {
        long result = -1;

        try {
            if (_persistent) {
                result = getWebReport(context).copyResultToArchive(context.getSession(),
                                                                   getName(), getOwner(context));
            }

            return (result);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Copies the Web Report's evaluation results to a webreport archive.
     *
     * @param context the ematrix context to use for the transaction.
     * @param label the label for the archive.
     * @param description the description for the archive.
     * @return the archive index, or -1 if the web report is not persistent.
     * @throws MatrixException if the request fails.
     */
    public long copyResultToArchiveWithLabel(Context context, String label,
                                             String description) throws MatrixException
    {
        long result = -1;

        try {
            if (_persistent) {
                result = getWebReport(context).copyResultToArchiveWithLabel(context.getSession(),
                                                                            getName(),
                                                                            getOwner(context),
                                                                            label,
                                                                            description);
            }

            return (result);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    // ---------- Internal support routines from here onwards ----------

    private bosWebReport getWebReport(Context context) throws Exception
    {
        bosWebReport object = (bosWebReport) getObject();

        if (object == null) {
            object = context.getInterface().allocWebReport(context.getSession());
            setObject(object);
        }

        return (object);
    }

    /**
     * Flattens the local definition into the transport struct. Every array field is non-null: null
     * local lists become zero-length arrays. Example: 3 group-by expressions and labels ["a"] pack
     * as labels ["a","",""], types ["bus","bus","bus"] and max groupings [0,0,0].
     */
    private bosWebReportSt packBosWebReportSt(Context context)
    {
        bosWebReportSt wrst = new bosWebReportSt();

        // Follows the same null-owner rule as getOwner, so the server never receives a null owner
        // from here.
        if (_owner == null)
            wrst.owner = context.getUser();
        else
           wrst.owner = _owner;

        wrst.bus = _bus;
        wrst.rel = _rel;
        wrst.searchCriteria = _search;
        wrst.checkAccess = _checkAccess;

        if (_groupbyList != null) {
            // All group-by arrays are sized from the expression list, so the server receives
            // parallel arrays of equal length.
            wrst.groupbyExprList = new bosExpressionNameSt[_groupbyList.size()];
            wrst.groupbyValueList = new String[_groupbyList.size()];
            wrst.groupbyLabelList = new String[_groupbyList.size()];
            wrst.groupbyTypeList = new String[_groupbyList.size()];
            wrst.groupbyMaxGroupingsList = new bosIntegerSt[_groupbyList.size()];

            for (int i = 0; i < _groupbyList.size(); i++) {
                wrst.groupbyExprList[i] = new bosExpressionNameSt();
                wrst.groupbyExprList[i].name = _groupbyList.get(i).getName();
                wrst.groupbyValueList[i] = _groupbyList.get(i).getValue();

                if (_groupbyLabelList != null && _groupbyLabelList.size() > i)
                    wrst.groupbyLabelList[i] = _groupbyLabelList.get(i);
                else
                    wrst.groupbyLabelList[i] = "";

                if (_groupbyTypeList != null && _groupbyTypeList.size() > i)
                    wrst.groupbyTypeList[i] = _groupbyTypeList.get(i);
                else
                    wrst.groupbyTypeList[i] = "bus";

                // When no entry is given, 0 is sent as the max groupings.
                if (_groupbyMaxGroupingsList != null && _groupbyMaxGroupingsList.size() > i)
                    wrst.groupbyMaxGroupingsList[i] = new bosIntegerSt(_groupbyMaxGroupingsList.get(i));
                else
                    wrst.groupbyMaxGroupingsList[i] = new bosIntegerSt(0);
            }
        } else {
            wrst.groupbyExprList = new bosExpressionNameSt[0];
            wrst.groupbyValueList = new String[0];
            wrst.groupbyLabelList = new String[0];
            wrst.groupbyTypeList = new String[0];
            wrst.groupbyMaxGroupingsList = new bosIntegerSt[0];
        }

        if (_dataList != null) {
            wrst.dataExprList = new bosExpressionNameSt[_dataList.size()];
            wrst.dataValueList = new String[_dataList.size()];
            wrst.dataLabelList = new String[_dataList.size()];
            wrst.dataTypeList = new String[_dataList.size()];

            for (int i = 0; i < _dataList.size(); i++) {
                wrst.dataExprList[i] = new bosExpressionNameSt();
                wrst.dataExprList[i].name = _dataList.get(i).getName();
                wrst.dataValueList[i] = _dataList.get(i).getValue();

                if (_dataLabelList != null && _dataLabelList.size() > i)
                    wrst.dataLabelList[i] = _dataLabelList.get(i);
                else
                    wrst.dataLabelList[i] = "";

                if (_dataTypeList != null && _dataTypeList.size() > i)
                    wrst.dataTypeList[i] = _dataTypeList.get(i);
                else
                    wrst.dataTypeList[i] = "bus";
            }
        } else {
            wrst.dataExprList = new bosExpressionNameSt[0];
            wrst.dataValueList = new String[0];
            wrst.dataLabelList = new String[0];
            wrst.dataTypeList = new String[0];
        }

        // Summary index lists are copied as given, with no check against the group-by and data
        // lists.
        if (_summaryList != null) {
            wrst.summaryList = new bosWebReportSummarySt[_summaryList.size()];

            for (int i = 0; i < _summaryList.size(); i++) {
                wrst.summaryList[i] = new bosWebReportSummarySt();
                wrst.summaryList[i].name = _summaryList.get(i).getName();
                wrst.summaryList[i].bus = _summaryList.get(i).getAppliesToBusinessObjects();
                wrst.summaryList[i].rel = _summaryList.get(i).getAppliesToRelationships();

                if (_summaryList.get(i).getGroupbyList() != null) {
                    wrst.summaryList[i].groupbyList =
                            new bosIntegerSt[_summaryList.get(i).getGroupbyList().size()];

                    for (int j = 0; j < _summaryList.get(i).getGroupbyList().size(); j++) {
                        Integer index = _summaryList.get(i).getGroupbyList().get(j);
                        wrst.summaryList[i].groupbyList[j] = new bosIntegerSt(_summaryList.get(i).getGroupbyList().get(j));
                    }
                } else {
                    wrst.summaryList[i].groupbyList = new bosIntegerSt[0];
                }

                if (_summaryList.get(i).getDataList() != null) {
                    wrst.summaryList[i].dataList =
                            new bosIntegerSt[_summaryList.get(i).getDataList().size()];

                    for (int j = 0; j < _summaryList.get(i).getDataList().size(); j++) {
                        wrst.summaryList[i].dataList[j] = new bosIntegerSt(_summaryList.get(i).getDataList().get(j));
                    }
                } else {
                    wrst.summaryList[i].dataList = new bosIntegerSt[0];
                }
            }
        } else {
            wrst.summaryList = new bosWebReportSummarySt[0];
        }

        wrst.notes = _notes;
        wrst.reporttype = _reporttype;

        return (wrst);
    }

    /**
     * Copies the server struct into the fields. A null expression, label or type array leaves the
     * matching field unchanged rather than clearing it, while a null summary array resets the
     * summaries to an empty list.
     */
    private void unpackBosWebReportSt(Context context, bosWebReportSt wrst)
    {
        // An empty or missing stored owner is replaced by the context user, so _owner is never
        // null after this.
        if (wrst.owner == null || wrst.owner.length() == 0)
            _owner = context.getUser();
        else
            _owner = wrst.owner;

        _bus = wrst.bus;
        _rel = wrst.rel;
        _search = wrst.searchCriteria;
        _checkAccess = wrst.checkAccess;

        if (wrst.groupbyExprList != null) {
            _groupbyList = new ExpressionList(wrst.groupbyExprList.length);

            for (int i = 0; i < wrst.groupbyExprList.length; i++) {
                Expression expr;

                // An empty name builds an unnamed Expression instead of one named "".
                if (wrst.groupbyExprList[i].name.length() > 0)
                    expr = new Expression(wrst.groupbyExprList[i].name);
                else
                    expr = new Expression();

                // Value arrays are read by the same index as the expression arrays and must be at
                // least as long. An empty value is left unset rather than stored as "".
                if (wrst.groupbyValueList[i].length() > 0)
                    expr.setValue(wrst.groupbyValueList[i]);

                _groupbyList.add(expr);
            }
        }

        if (wrst.groupbyLabelList != null) {
            _groupbyLabelList = new StringList();

            for (int i = 0; i < wrst.groupbyLabelList.length; i++)
                _groupbyLabelList.add(wrst.groupbyLabelList[i]);
        }

        if (wrst.groupbyTypeList != null) {
            _groupbyTypeList = new StringList();

            for (int i = 0; i < wrst.groupbyTypeList.length; i++)
                _groupbyTypeList.add(wrst.groupbyTypeList[i]);
        }

        if (wrst.groupbyMaxGroupingsList != null)
            _groupbyMaxGroupingsList =
                    Arrays.asList(wrst.groupbyMaxGroupingsList).stream()
                        .map(i -> i.value)
                        .collect(Collectors.toCollection(IntList::new));


        if (wrst.dataExprList != null) {
            _dataList = new ExpressionList(wrst.dataExprList.length);

            for (int i = 0; i < wrst.dataExprList.length; i++) {
                Expression expr;

                // An empty name builds an unnamed Expression instead of one named "".
                if (wrst.dataExprList[i].name.length() > 0)
                    expr = new Expression(wrst.dataExprList[i].name);
                else
                    expr = new Expression();

                // This indexes dataValueList in step with dataExprList. An empty value is left
                // unset.
                if (wrst.dataValueList[i].length() > 0)
                    expr.setValue(wrst.dataValueList[i]);

                _dataList.add(expr);
            }
        }

        if (wrst.dataLabelList != null)
            _dataLabelList = StringList.create(wrst.dataLabelList);

        if (wrst.dataTypeList != null)
            _dataTypeList = StringList.create(wrst.dataTypeList);

        if (wrst.summaryList != null) {
            _summaryList = new WebReportSummaryList(wrst.summaryList.length);

            for (int i = 0; i < wrst.summaryList.length; i++) {
                WebReportSummary summary = new WebReportSummary(wrst.summaryList[i].name);
                summary.setAppliesToBusinessObjects(wrst.summaryList[i].bus);
                summary.setAppliesToRelationships(wrst.summaryList[i].rel);

                // A null index array becomes an empty list, so summaries never hold a null list
                // after open.
                if (wrst.summaryList[i].groupbyList != null) {
                    IntList list = new IntList();

                    for (int j = 0; j < wrst.summaryList[i].groupbyList.length; j++)
                        list.add(wrst.summaryList[i].groupbyList[j].value);

                    summary.setGroupbyList(list);
                } else {
                   summary.setGroupbyList(new IntList());
                }

                if (wrst.summaryList[i].dataList != null) {
                    IntList list = new IntList();

                    for (int j = 0; j < wrst.summaryList[i].dataList.length; j++)
                        list.add(wrst.summaryList[i].dataList[j].value);

                    summary.setDataList(list);
                } else {
                   summary.setDataList(new IntList());
                }

                _summaryList.add(summary);
            }
        } else {
            _summaryList = new WebReportSummaryList(0);
        }

        _notes = wrst.notes;
        _reporttype = wrst.reporttype;

        return;
    }

    /**
     * Resolves a null _owner to the context user at call time without storing it. Changing the
     * context user therefore changes which report a null-owner object addresses.
     */
    private String getOwner(Context context)
    {
        String owner;

        if (_owner == null)
            owner = context.getUser();
        else
            owner = _owner;

        return (owner);
    }

    @Override
    protected String getClassName()
    {
        return "webReport";
    }
}
