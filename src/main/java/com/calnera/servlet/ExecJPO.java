/*
 * A Runnable that hands a request's text to a JPO method. run calls doJPO, which picks the class
 * and method, connects the context, invokes the JPO with the text as its only argument, and
 * disconnects in finally. Because doJPO turns any Throwable from the invoke into its result
 * string, run's error log only records failures outside that call. run discards the returned
 * result. error_report appends one tab-separated line to b2berrors.log in the working directory.
 */
package com.calnera.servlet;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.Context;
import matrix.db.JPO;

//
// Runs the request text through a JPO (by default MsgDispatch.dispatch);
// the class and method can be overridden by the "jpoclass" and "jpomethod" headers.
//

class ExecJPO implements Runnable
{

    static final String LOGFILE = "b2berrors.log";
    /**
     * A static count shared by all instances, raised in each constructor. error_report writes its
     * current value, so a log line shows the latest count rather than the failing instance's own
     * number.
     */
    static int threadnumber = 0;

    Context context = null;
    HttpServletRequest req = null;
    HttpServletResponse resp = null;
    String request = null;

    public ExecJPO(Context ctx, HttpServletRequest req, HttpServletResponse resp, String requestText)
    {
	threadnumber++;
        this.context = ctx;
        this.req = req;
        this.resp = resp;
	this.request = requestText;
    }

    public void run()
    {
        try {
            doJPO();
        } catch (Exception e) {
            error_report("Can't execute JPO thread");
            e.printStackTrace();
        }

    }


    protected String doJPO() throws Exception {

	String result = "ok";
        String jpoclass = "MsgDispatch";
        String jpomethod = "dispatch";

        if (req.getHeader("jpoclass") != null)
            jpoclass = req.getHeader("jpoclass");
        if (req.getHeader("jpomethod") != null)
            jpomethod = req.getHeader("jpomethod");

        // The same one-element array is passed for both argument arrays of JPO.invoke.
        String[] args = {""};
        args[0] = request;

        try {

            context.connect();
	    // A failure inside this call comes back as ex.toString() in result and does not reach
	    // run's catch block.
	    result = JPO.invoke(context, jpoclass, args, jpomethod, args, String.class);

        } catch(Throwable ex)
        {
            ex.printStackTrace();
	    result = ex.toString();
        } finally
        {
            try
            {
                context.disconnect();
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        return result;
    }

    private static void error_report(String message)
    {
        java.io.File reportfile = new java.io.File(LOGFILE);
        // If the file cannot be created, the message is dropped; any write or close error below is
        // likewise dropped.
        if (!reportfile.exists())
        {
            try
            {
                reportfile.createNewFile();
            } catch (java.io.IOException ignored)
            {
                return;
            }
        }

        try
        {
            java.io.FileWriter fileWriter = new java.io.FileWriter(LOGFILE, true);

            java.io.BufferedWriter bufferedWriter =
                    new java.io.BufferedWriter(fileWriter);

            try
            {

		// The line format is "Exec JPO <n>", a tab, the date, a tab, then the message; the second
		// tab is carried by curdate.
		String curdate = Calendar.getInstance().getTime().toString();
		curdate += "\t";
		bufferedWriter.write("Exec JPO " + Integer.toString(threadnumber));
		bufferedWriter.write("\t");
		bufferedWriter.write(curdate);
                bufferedWriter.write(message);
                bufferedWriter.newLine();
		bufferedWriter.flush();

            } catch (java.io.IOException io)
            {
                return;
            }

            try
            {
                fileWriter.close();
            } catch (java.io.IOException ignored)
            {
                return;
            }

        } catch (java.io.IOException ignored)
        {
            return;
        }
    }

}
