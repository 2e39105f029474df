package matrix.db;

import com.calnera.jdl.bosClientTaskEn;
import com.calnera.jdl.bosClientTaskSt;

import java.io.Serializable;

/**
 * The <code>ClientTask</code> class copies the data stored in the
 * client's current clienttask pipeline. A ClientTask is a request
 * for the client application to perform some action.
 */
public final class ClientTask implements Serializable
{
    /**
     * One of the reason constants below, or whatever value the server sent.
     */
    private int _reason;
    /**
     * Null means no data goes with the task.
     */
    private String _taskData;

    /**
     * Indicates an external task reason
     */
    public static final int reasonExternal = bosClientTaskEn.EXTERNALTASK.value();
    /**
     * Indicates an application defined task reason
     */
    public static final int reasonAppl = bosClientTaskEn.APPLTASK.value();
    /**
     * Indicates an notice message task reason
     */
    public static final int reasonNoticeMsg = bosClientTaskEn.NOTICETASK.value();
    /**
     * Indicates an warning message task reason
     */
    public static final int reasonWarningMsg = bosClientTaskEn.WARNINGTASK.value();
    /**
     * Indicates an error message task reason
     */
    public static final int reasonErrorMsg = bosClientTaskEn.ERRORTASK.value();
    /**
     * Indicates an open view task reason
     */
    public static final int reasonOpenView = bosClientTaskEn.OPENVIEWTASK.value();
    /**
     * Indicates an edit view task reason
     */
    public static final int reasonEditView = bosClientTaskEn.OPENEDITTASK.value();
    /**
     * Indicates a check in task reason
     */
    public static final int reasonCheckin = bosClientTaskEn.CHECKINTASK.value();
    /**
     * Indicates a check out task reason
     */
    public static final int reasonCheckout = bosClientTaskEn.CHECKOUTTASK.value();
    /**
     * Indicates no task.
     */
    public static final int reasonNoTask = bosClientTaskEn.NOTASK.value();

    /**
     * Indicates a client application update task
     */
    public static final int reasonUpdateClientTask = bosClientTaskEn.UPDATECLIENTTASK.value();

    /**
     *  Indicates push context task
     */
    public static final int reasonPushContext = bosClientTaskEn.PUSHCONTEXTTASK.value();

    /**
     *  Indicates pop context task
     */
    public static final int reasonPopContext = bosClientTaskEn.POPCONTEXTTASK.value();
    /**
     * Indicates when an error occurs after the client has terminated a transaction
     */
    public static final int reasonErrorAfterCommit = bosClientTaskEn.ERRORAFTERCOMMITTASK.value();

    ClientTask()
    {
        // A default task carries no reason beyond "no task" and no data.
        _reason = reasonNoTask;
        _taskData = null;
    }

    ClientTask(bosClientTaskSt attribs)
    {
        // Both values are copied as given; the reason is not checked against the constants.
        _reason = attribs.reason;
        _taskData = attribs.taskData;
    }

    /**
     * The caller supplies a reason and data; neither is validated.
     */
    ClientTask(int reason, String taskData)
    {
        _reason = reason;
        _taskData = taskData;
    }

    /**
     * Gets the string data associated with this <code>ClientTask</code>.
     *
     * @return a <code>String</code>. The data associated with the
     *         <code>ClientTask</code>. If no data is associated, this method
     *         returns <code>null</code>.
     */
    public String getTaskData()
    {
        return _taskData;
    }

    /**
     * Gets an integer reason which indicates why this <code>ClientTask</code>
     * was created.
     *
     * @return an <code>int</code>. The reason of the
     *         <code>ClientTask</code>.
     * @see ClientTask#reasonNoTask
     * @see ClientTask#reasonAppl
     * @see ClientTask#reasonCheckin
     * @see ClientTask#reasonCheckout
     * @see ClientTask#reasonEditView
     * @see ClientTask#reasonErrorMsg
     * @see ClientTask#reasonExternal
     * @see ClientTask#reasonNoticeMsg
     * @see ClientTask#reasonOpenView
     * @see ClientTask#reasonWarningMsg
     */
    public int getReason()
    {
        return _reason;
    }
}
