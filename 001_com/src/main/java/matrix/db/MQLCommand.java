/*
 * Runs MQL command strings on the server through a server command object that is allocated on
 * first use, and keeps the joined result text and error text of the last run. The instance
 * executeCommand fills _result and _error and returns whether the server status was 1. The static
 * helper calls it, throws MatrixException with the error text when it returns false, and otherwise
 * returns the result text, in both cases with the last character removed. close drops the command
 * object, so the next execution allocates a new one from the context's interface.
 */
package matrix.db;

import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;

import matrix.util.MatrixException;

public class MQLCommand
{
    private String _result = "";
    private String _error = "";
    private bosMQLCommand _object;

    public static String executeCommand(MQLCommand mql, Context context, String command)
	    throws matrix.util.MatrixException {
	// The error text is read only after a false return; len is decremented only when positive, so
	// an empty error gives substring(0, 0), an empty message, rather than throwing.
	if (!mql.executeCommand(context, command)){
	     String error = mql.getError();
	     int len = error.length();
             if (len > 0)
        	len--;
	    error = error.substring(0, len);
	    throw new matrix.util.MatrixException(error);
	}
	String output = mql.getResult();
	// The same trimming applies here: "abc" becomes "ab" and "" stays "".
	int len = output.length();
	if (len > 0)
		len--;
        output =  output.substring(0, len);	
	return output;
    }

    //
    // Execute MQL Command
    //
    public boolean executeCommand(Context context, String command)
    	throws matrix.util.MatrixException
    {
	try {
		bosMQLResultSt result;
		int status = 0;
		result = getMQLCommand(context).executeCmd(context.getSession(), command);
		// The capacity of 80 chars per result piece is only a starting size; the buffer grows as
		// needed.
		StringBuffer buf = new StringBuffer(80 * result.results.length);
		for (int i=0; i < result.results.length; i++)
			buf.append (result.results[i].str);
		_result = buf.toString();
		// The buffer is emptied and reused for the error pieces, so _result has to be taken before
		// this line.
		buf.setLength(0);
		buf.ensureCapacity(50 * result.errors.length);
		for (int i=0; i < result.errors.length; i++)
			buf.append (result.errors[i].str);
		_error = buf.toString();
		// Client tasks from the reply are queued on the context whatever the status is.
		context.addClientTasks(new ClientTaskList(result.tasks));
		status = result.status;
		return status == 1; 
	} catch (Exception ex) {
		// Pending client tasks are posted on failure only while the context is still connected.
		if (context.isConnected())
		    context.postClientTasksUpdate();

		throw new matrix.util.MatrixException(ex.toString());
	}
    }

    public String getResult()
    {
	return _result; 
    }

    public String getError()
    {
	return _error;
    }

    public void setResult(String result)
    {
	_result = result;
    }

    public void setError(String error)
    {
	_error = error;
    }


   /**
     * Does nothing; the server command object is allocated on first use.
     *
     * @param context the current session data
     * @exception MatrixException declared for compatibility
     */
    public void open(Context context)
        throws matrix.util.MatrixException
    {
    }

    /**
     * Releases the server command object held by this instance
     *
     * @param context the current session data
     * @exception MatrixException declared for compatibility
     */
    public void close(Context context)
        throws matrix.util.MatrixException
    {
	_object = null;
    }

    private bosMQLCommand getMQLCommand(Context context)
        throws Exception
    {
        // After close sets _object to null, the next command allocates a fresh object here.
        if (_object == null)
        	_object =
	         context.getInterface().allocMQLCommand(context.getSession());
        return _object;
    }
}
