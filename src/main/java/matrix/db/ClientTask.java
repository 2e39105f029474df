package matrix.db;

import com.calnera.jdl.bosClientTaskEn;
import com.calnera.jdl.bosClientTaskSt;

import java.io.Serializable;

/**
 *  This class contains the client task information.
 */

public class ClientTask implements Serializable {
	private int    _reason;
	private String _taskData;

	ClientTask() {
		// A task built with no arguments means no task and has null data.
		_reason   = reasonNoTask;
		_taskData = null;
	}

	ClientTask(bosClientTaskSt task) {
		_reason   = task.reason;
		_taskData = task.taskData;
	}
	ClientTask(int _reason, String _taskData) {
		this._reason   = _reason;
		this._taskData = _taskData;
	}

	/**
	 *  Returns the data of the Client Task.
	 *
	 *@return    the task data, or null if there is none
	 */
	public String getTaskData() {
		return _taskData;
	}

	/**
	 * Returns the Reason of the Client Task, one of the <code>reason</code> constants of this class.
	 *
	 *@return    value: enum reason
	 */
	public int getReason() {
		return _reason;
	}


	/** External task. */
	public final static int reasonExternal     = bosClientTaskEn.EXTERNALTASK.value();
	/** The <code>taskData</code> contains an MQL/Tcl command. */
	public final static int reasonMqlTcl       = bosClientTaskEn.MQLTCLTASK.value();
	/** Application task. */
	public final static int reasonAppl         = bosClientTaskEn.APPLTASK.value();
	/** The <code>taskData</code> contains a message for a Notice Dialog. */
	public final static int reasonNoticeMsg    = bosClientTaskEn.NOTICETASK.value();
	/** The <code>taskData</code> contains a message for a Warning Notice Dialog. */
	public final static int reasonWarningMsg   = bosClientTaskEn.WARNINGTASK.value();
	/** The <code>taskData</code> contains a message for an Error Dialog. */
	public final static int reasonErrorMsg     = bosClientTaskEn.ERRORTASK.value();
	/** Open a view for the given object. */
	public final static int reasonOpenView     = bosClientTaskEn.OPENVIEWTASK.value();
	/** Open an edit view for the given object. */
	public final static int reasonEditView     = bosClientTaskEn.OPENEDITTASK.value();
	/** Check in task. */
    public final static int reasonCheckin      = bosClientTaskEn.CHECKINTASK.value();
    /** Check out task. */
	public final static int reasonCheckout     = bosClientTaskEn.CHECKOUTTASK.value();
	/** No task. */
	public final static int reasonNoTask = bosClientTaskEn.NOTASK.value();
	/** Update client task. */
	public final static int reasonUpdateClientTask = bosClientTaskEn.UPDATECLIENTTASK.value();
	/** Push context task. */
	public final static int reasonPushContext = bosClientTaskEn.PUSHCONTEXTTASK.value();
	/** Pop context task. */
	public final static int reasonPopContext = bosClientTaskEn.POPCONTEXTTASK.value();
	/** Download file task. */
	public final static int reasonDownloadFile = bosClientTaskEn.DOWNLOADFILETASK.value();
	/** Upload file task. */
	public final static int reasonUploadFile = bosClientTaskEn.UPLOADFILETASK.value();
}
