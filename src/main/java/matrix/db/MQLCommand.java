package matrix.db;

import com.lanvebex.enovia.db.MQLResultStream;
import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jdl.bosStringSt;

import jakarta.json.Json;
import jakarta.json.JsonArray;
import jakarta.json.JsonObject;
import jakarta.json.JsonReader;
import jakarta.json.JsonString;
import jakarta.json.JsonStructure;
import jakarta.json.JsonValue;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import matrix.util.MQLExecParams;
import matrix.util.MQLExecWithBindParams;
import matrix.util.MatrixException;
import matrix.util.Pair;
import matrix.util.StringList;

public final class MQLCommand
{
    /** The platform line separator, "\n" when it cannot be read. */
    static final String NEWLINE;

    static {
        // Reading a system property can throw a SecurityException, and the property might be
        // absent. Either way, NEWLINE falls back to "\n".
        String sep = null;
        try {
            sep = System.getProperty("line.separator");
        } catch (Throwable t) {
            // fall back to "\n"
        }
        NEWLINE = sep == null ? "\n" : sep;
    }

    /**
     * Character used to separate the bound values.
     */
    public static final String BIND_SEP = "\007";

    /**
     * The bind grammar to use with the {@link #execWithBind(Context, String, Map, StringList)}
     * methods.
     */
    public static final String WHERE_CLAUSE = "where <bound>";

    /** Buffer holding the result of the MQL command. */
    private String _result = "";

    /** Buffer holding the errors (if any) of the MQL command. */
    private String _error = "";

    /**
     * @exclude
     * @deprecated
     */
    @Deprecated
    public static String executeCommand (MQLCommand mqlCommand, Context ctx, String sCommand )
            throws MatrixException {
        return MQLExecParams.getParams().setCmd(sCommand).exec(ctx);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public boolean executeCommand(Context ctx, String command ) throws MatrixException {
        return executeCommand(ctx, command, false, false, false);
    }

    /**
     * Same as {@link #executeCommand(Context, String)} but with history and triggers turned off
     * when the corresponding arguments are true.
     *
     * @param ctx the context
     * @param command the MQL command
     * @param historyOff true to turn off history
     * @param triggerOff true to turn off triggers
     * @return true if the command executed successfully.
     * @exception MatrixException an error occurred executing the command.
     */
    public boolean executeCommand(Context ctx, String command, boolean historyOff, boolean triggerOff)
            throws MatrixException {
        return executeCommand(ctx, command, historyOff, triggerOff, false);
    }

    /**
     * Same as {@link #executeCommand(Context, String)} but with history turned off when the
     * corresponding argument is true.
     *
     * @param ctx the context
     * @param command the MQL command
     * @param historyOff true to turn off history
     * @deprecated
     */
    @Deprecated
    public boolean executeCommand(Context ctx,
                                  String command,
                                  boolean historyOff)
            throws MatrixException {
        return executeCommand(ctx, command, historyOff, false,false);
    }

    /**
     * this method executes the MQL command. The error result buffer is overwritten with
     * the error. The return status of the execution is returned as a boolean type.
     * @exception MatrixException an error occurred executing the command.
     */
    public boolean executeCommand(Context ctx, String command, boolean historyOff, boolean triggerOff, boolean substituteOff) 
            throws MatrixException {
        try {
            // run the mql
            bosMQLResultSt st = this.getMQLCommand(ctx)
                                    .executeCmd(ctx.getSession(),
                                                command,
                                                historyOff,
                                                triggerOff,
                                                substituteOff);
            // process results -- sets result and error fields
            return this.processResults(ctx, command, st);
        }
        catch(Exception e) {
            // The client tasks are still posted when execution fails, before the error is wrapped
            // in a MatrixException.
            ctx.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * this method executes the MQL command using the specified arguments. The error result buffer is overwritten
     * with the error. The return status of the execution is returned as a boolean type.  
     */
    public boolean executeCommand(Context ctx, String command, String... args) 
            throws MatrixException {
        return this.executeCommand(ctx, false, false, false, command, args);
    }

 
    /**
     * this method executes the MQL command using the specified arguments. The error result buffer is overwritten
     * with the error. The return status of the execution is returned as a boolean type.  
     */
    public boolean executeCommand(Context ctx, String command, List<String> args) 
            throws MatrixException {
        return this.executeCommand(ctx, 
                                   false, 
                                   false, 
                                   false, 
                                   command,
                                   args.toArray(new String[0]));
    }
   
    /**
     * this method executes the MQL command using the specified arguments. The error result buffer is overwritten
     * with the error. The return status of the execution is returned as a boolean type.  
     */
    public boolean executeCommand(Context ctx, 
                                  boolean historyOff, 
                                  boolean triggerOff,
                                  String command, 
                                  List<String> args) 
            throws MatrixException {
        return this.executeCommand(ctx, 
                                   historyOff, 
                                   triggerOff, 
                                   false, 
                                   command,
                                   args.toArray(new String[0]));
    }
 
    /**
     * this method executes the MQL command using the specified arguments. The error result buffer is overwritten
     * with the error. The return status of the execution is returned as a boolean type.  
     */
    public boolean executeCommand(Context ctx, 
                                  boolean historyoff, 
                                  boolean triggerOff,
                                  String command, 
                                  String... args) 
            throws MatrixException {
        return this.executeCommand(ctx, historyoff, triggerOff, false, command, args);
    }

    /**
     * this method executes the MQL command using the specified arguments. The error result buffer is overwritten
     * with the error. The return status of the execution is returned as a boolean type.  
     */
    public boolean executeCommand(Context ctx, 
                                  boolean historyOff, 
                                  boolean triggerOff,
                                  boolean substituteOff,
                                  String command, 
                                  List<String> args) 
            throws MatrixException {
        return this.executeCommand(ctx, 
                                   historyOff, 
                                   triggerOff, 
                                   substituteOff,
                                   command,
                                   args.toArray(new String[0]));
    }



    /**
     * this method executes the MQL command using the specified arguments. The error result buffer is overwritten
     * with the error. The return status of the execution is returned as a boolean type.  
     */
    public boolean executeCommand(Context ctx, 
                                  boolean historyOff, 
                                  boolean triggerOff,
                                  boolean substituteOff,
                                  String command, 
                                  String... args) 
            throws MatrixException {
        try {
            // run the mql
            bosMQLResultSt st = this.getMQLCommand(ctx)
                                    .executeCmdWithFormat(ctx.getSession(),
                                                          historyOff,
                                                          triggerOff, 
                                                          substituteOff,
                                                          command, 
                                                          args);
            // process results -- sets result and error fields
            return this.processResults(ctx, command, st);
        }
        catch(Exception e) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }


    /**
     * Replaces both buffers from the kernel result, queues the returned client tasks on the
     * context, and reports success only when status is 1. This runs before any exception can arise
     * in the caller, so the buffers always reflect the last completed command.
     */
    private boolean processResults(Context ctx, String commandStr, bosMQLResultSt st) {
        StringBuilder sb = new StringBuilder();
        for (bosStringSt one : st.results) {
            sb.append(one.str);
        }
        this._result = sb.toString();
        
        sb.setLength(0);
        // Reserves room for 50 chars per error fragment before concatenating them.
        sb.ensureCapacity(50 * st.errors.length);
        for (bosStringSt one : st.errors) {
            sb.append(one.str);
        }
        this._error =  sb.toString();
        ctx.addClientTasks(new ClientTaskList(st.tasks));
        // After certain commands the context has to resync its own state. These are a "trace"
        // command that has no " text ", and a "set ... system ... MX_CONTEXT_LISTENER_LIST"
        // command. Matching works on the trimmed text and on literal words separated by spaces.
        if (commandStr != null) {
            commandStr = commandStr.trim();
            if (commandStr.startsWith("trace ") && ! commandStr.contains(" text ")) {
                Context.checkTrace(ctx, "check", true);
            } else if (commandStr.startsWith("set ") && commandStr.contains(" system ")
                                                       && commandStr.contains(" MX_CONTEXT_LISTENER_LIST ")) {
                Context.checkListener(ctx);
            }
        }
        return (st.status == 1);
    }
 
    public void stringToMyCaller(Context ctx, String results) 
            throws Exception {
        try {
            this.getMQLCommand(ctx)
                .stringToMyCaller(ctx.getSession(),results);
        }
        catch(Exception e) {
            throw e;
        }
    }

    /**
     * this method returns the result buffer.
     */
    public String getResult() {
        return this._result;
    }

    /**
     * this method returns the error buffer.
     */
    public String getError() {
        return this._error;
    }
    
    /**
     * This method sets the result buffer.
     */
    public void setResult(String theResult) {
        this._result = theResult;
    }
    
    /**
     * This method sets the error buffer.
     *
     * @deprecated since R427
     */
    @Deprecated(since="R427",forRemoval=true)
    public void setError(String theError) {
        this._error = theError;
    }
    
    /**
     * Does nothing.
     *
     * @param context
     * @deprecated since R427
     */
    @Deprecated(since="R427",forRemoval=true)
    public void open(Context context)
            throws MatrixException
    {
        // doing nothing is the correct thing to do!!!
    }

    /**
     * Does nothing.
     *
     * @param context
     * @deprecated since R427
     */
    @Deprecated(since="R427",forRemoval=true)
    public void close(Context context)
            throws MatrixException
    {
        // doing nothing is the correct thing to do!!!
    }

    /**
     * The kernel MQL command, allocated on first use.
     */
    private bosMQLCommand _object;

    /**
     * The kernel command is allocated lazily, once per MQLCommand, and reused for every later
     * executeCommand on this instance. It is bound to the session of the first context used and is
     * never freed here.
     */
    private bosMQLCommand getMQLCommand(Context ctx) 
            throws Exception 
    {
        if (_object == null ){
            _object = ctx.getInterface()
                         .allocMQLCommand(ctx.getSession());
        }
        return _object;
    }

    /**
     * Implements reading of MQL return string when you want to parse the whole stream in one
     * crunch. <code>skip()</code> is not implemented because it is incompatible with the way
     * reading occurs. <code>mark()</code> is not supported either.
     */
    private static final class ResultStreamReader extends Reader
    {
        /** Where the results are kept! Set to null when closed. */
        private String [] results;
        /** Which string in the results. */
        private int offset;
        /** Position within the current string and within the flattened result buffer. */
        private int relPos, relCount;
        private int absPos, absCount;

        /**
         * Builds a reader over the result fragments in order, as if they were one string. absCount
         * is the total length across all fragments, e.g. {"ab","","cde"} gives 5. relCount starts
         * as the length of the first fragment, or 0 when there are none. With no fragments, read()
         * reports EOF at once and never indexes results.
         */
        ResultStreamReader(final String [] sa) {
            results = sa;
            offset = relPos = absPos = 0;
            int count=0;
            for(int i=0;i<sa.length;i++)
                count += sa[i].length();
            absCount = count;
            if(sa.length==0)
                relCount=0;
            else
                relCount=sa[0].length();
        }
        /** If closed, nothing can be done! */
        private void ensureOpen() throws IOException {
            if(results==null)
                throw new IOException("Stream closed");
        }
        /** Reads a single char, moving on to the next result string when the current one is used up. */
        public int read() throws IOException
        {
            synchronized (lock) {
                ensureOpen();
                // Each single-char read takes one char from the current fragment and advances both
                // the fragment-local and the flattened position.
                if(absPos>=absCount) return -1; // EOF!!
                if(absPos>=absCount) return -1; // EOF!!
                // The current fragment is used up, so move to the next one. absPos < absCount
                // guarantees a later non-empty fragment exists, and empty fragments are skipped.
                while(relPos>=relCount) {
                    offset++;
                    relPos = 0;
                    relCount = results[offset].length();
                }
                absPos++;
                return results[offset].charAt(relPos++);
            }
        }
        /** This requires more work than a simple read() repeated N times. We actually need to loop and read
         * from the string arrays using 'Sred'. */
        public int read(char cbuf[], int off, int len) throws IOException
        {
            synchronized(lock) {
                ensureOpen();
                // Bounds check in the manner of java.io.Reader. Checking whether off+len is
                // negative catches int overflow of the sum.
                if((off<0)||(off>cbuf.length)||(len<0)||((off+len)>cbuf.length)||((off+len)<0)) {
                    throw new IndexOutOfBoundsException();
                } else
                if(len==0) {
                    return 0;
                }
                if(absPos>=absCount) return -1; // EOF!!
                // The number returned is capped at what is left overall, so a large len near the
                // end yields a short read rather than -1.
                int retCount = Math.min(absCount-absPos,len);
                int runningCount=retCount;
                while(runningCount>0) { // at least a whole char has been asked for...
                    // Copies as much of the current fragment as still fits, then moves on. With
                    // {"ab","cde"} and len 4: 2 chars from "ab", then 2 from "cde", leaving relPos
                    // at 2 in "cde".
                    int Sred = Math.min(runningCount,relCount-relPos);
                    results[offset].getChars(relPos/*srcBeg*/,relPos+Sred/*srcEnd*/,cbuf/*dst*/,off);
                    relPos+=Sred;
                    absPos+=Sred;
                    off+=Sred;
                    runningCount-=Sred;
                    // Only move to the next fragment while chars remain. At the very end this
                    // keeps offset on the last fragment, so results[offset+1] is never touched. An
                    // empty fragment in the middle gives Sred 0, and the loop then steps past it
                    // on the next pass.
                    if((relPos==relCount)&&(absPos<absCount)){
                        offset++;
                        relPos=0;
                        relCount = results[offset].length();
                    }
                }
                return retCount;
            }
        }
        /** Not supported: the whole buffer is expected to be read. */
        public long skip(long n) throws IOException
        {
            throw new RuntimeException("you are expected to actually parse the whole contents of the mql buffer!!");
        }
        /**
         * The whole result is already in memory, so the stream is always ready while it is open.
         */
        public boolean ready() throws IOException
        {
            synchronized (lock) {
                ensureOpen();
                return true;
            }
        }
        public boolean markSupported()
        {return false; }
        public void mark(int readAheadLimit) throws IOException
        { throw new RuntimeException("not implemented"); }
        public void reset() throws IOException {
            // Nothing to do.
        }
        /**
         * Dropping the array makes every later read or ready() throw "Stream closed". Calling
         * close twice is harmless.
         */
        public void close() {
            results = null;
        }
    } /* class ResultStreamReader */

    /**
     * This method is used to run a MQL command whose result is returned as a
     * stream. The parser is not exposed to each and every string, but instead,
     * a stream is presented.
     *
     * @param context used for the time being
     * @param mql command to be run
     * @return a Reader instance.
     * @exception MatrixException thrown when errors occur with the MQL command.
     */
    public static Reader runCommandStream(Context context, String mql)
            throws MatrixException {
        // Each streaming call allocates its own kernel command and frees it in the finally block,
        // so the instance-level _object is never used here. The command is freed even when the
        // reader is returned, because the reader keeps only the result strings.
        bosMQLCommand comd = null;
        try {
            try {
                comd = context.getInterface()
                              .allocMQLCommand(context.getSession());
                bosMQLResultSt res = comd.executeCmd(context.getSession(),
                                                     mql,
                                                     false, // history on
                                                     false, // triggers on
                                                     false);// sub. vars on
                StringBuffer sb = new StringBuffer(50 * res.errors.length);
                for(int i=0;i<res.errors.length;i++)
                    sb.append(res.errors[i].str);
                String err = sb.toString();
                // Any error text makes the call fail, whatever the status. Note that the
                // MatrixException thrown here is caught just below and wrapped a second time.
                if(err.length()==0){
                    return new ResultStreamReader(WideString.wideToString(res.results).toStringArray());
                } else {
                    throw new MatrixException(err);
                }
            }
            catch(Exception e) {
                context.postClientTasksUpdate();
                throw new MatrixException(e);
            } 
        } finally {
            // Runs on success and failure alike. If allocation itself failed, comd is still null
            // when it is passed to freeMQLCommand.
            try {
                context.getInterface()
                       .freeMQLCommand(context.getSession(),
                                       comd);
            } catch (Exception e) {
                throw new MatrixException(e);
            }
        }
    } 

    /**
     * This method is used to run a MQL command whose result is returned as a
     * stream and which takes arguments using the "\n"-format.
     *
     * See the <code>runCommandStream()</code> method for details.
     *
     * @param context used for the time being
     * @param mql command to be run
     * @param args is a list of 0 or more arguments to pass to the mql
     * @return a Reader instance.
     * @exception MatrixException thrown when errors occur with the MQL command.
     */
    public static Reader runCommandStream(Context context, String mql, StringList args) 
            throws MatrixException {
        // Zero and one argument go to the dedicated overloads. With more, the first element is
        // passed apart from the rest, and the caller's list is left as it was.
        switch(args.size()) {
        case 0:
            {
                return runCommandStream(context,mql);
            }
        case 1:
            {
                return runCommandStream(context,mql,args.get(0));
            }
        default:
            {
                return runCommandStream(context,
                                        mql,
                                        args.get(0),
                                        args.subList(1, args.size()).toArray(new String[0]));
            }
        }
    } 

    /**
     * This method is used to run a MQL command whose result is returned as a
     * stream and which takes arguments using the "\n"-format.
     *
     * See the <code>runCommandStream()</code> method for details.
     *
     * @param context used for the time being
     * @param mql command to be run
     * @param args is a list of 0 or more arguments to pass to the mql
     * @return a Reader instance.
     * @exception MatrixException thrown when errors occur with the MQL command.
     */
    public static Reader runCommandStream(Context context, String mql, List<String> args) 
            throws MatrixException {
        return runCommandStream(context,
                                mql,
                                StringList.create(args));
    } 

    /**
     * This method is used to run a MQL command whose result is returned as a
     * stream and which takes exactly one argument using the "\n"-format.
     *
     * See the <code>runCommandStream()</code> method for details.
     *
     * @param context used for the time being
     * @param mql command to be run
     * @param arg is a single argument to pass to the mql
     * @return a Reader instance.
     * @exception MatrixException thrown when errors occur with the MQL command.
     */
    public static Reader runCommandStream(Context context, String mql, String arg) 
            throws MatrixException {
        bosMQLCommand comd = null;
        try {
            try {
                comd = context.getInterface()
                              .allocMQLCommand(context.getSession());
                bosMQLResultSt res = comd.executeCmdWithFormat(context.getSession(),
                                                               false, // history on
                                                               false, // triggers on
                                                               false, // substitute-vars on
                                                               mql,
                                                               new String [] {arg});
                StringBuffer sb = new StringBuffer(50 * res.errors.length);
                for(int i=0;i<res.errors.length;i++)
                    sb.append(res.errors[i].str);
                String err = sb.toString();
                if(err.length()==0){
                    return new ResultStreamReader(WideString.wideToString(res.results).toStringArray());
                } else {
                    throw new MatrixException(err);
                }
            }
            catch(Exception e) {
                context.postClientTasksUpdate();
                throw new MatrixException(e);
            } 
        } finally {
            try {
                context.getInterface()
                       .freeMQLCommand(context.getSession(),
                                       comd);
            } catch (Exception e) {
                throw new MatrixException(e);
            }
        }
    } 

    /**
     * This method is used to run a MQL command whose result is returned as a
     * stream and which takes one or more arguments using the "\n"-format.
     *
     * See the <code>runCommandStream()</code> method for details.
     *
     * @param context used for the time being
     * @param mql command to be run
     * @param arg1 the first argument to pass to the mql
     * @param args further arguments to pass to the mql
     * @return a Reader instance.
     * @exception MatrixException thrown when errors occur with the MQL command.
     */
    public static Reader runCommandStream(Context context, String mql, String arg1, String... args) 
            throws MatrixException {
        bosMQLCommand comd = null;
        try {
            try {
                comd = context.getInterface()
                              .allocMQLCommand(context.getSession());
                final bosMQLResultSt res;
                // With a single argument the array is built directly. Otherwise arg1 is put in
                // front so the arguments are handed over in $1, $2, ... order.
                if (args.length==0) {
                    res = comd.executeCmdWithFormat(context.getSession(),
                                                    false, // history on
                                                    false, // triggers on
                                                    false, // substitute-vars on
                                                    mql,
                                                    new String [] {arg1});
                } else {
                    res = comd.executeCmdWithFormat(context.getSession(),
                                                    false, // history on
                                                    false, // triggers on
                                                    false, // substitute-vars on
                                                    mql,
                                                    insertArg(arg1,args).toStringArray());
                }
                StringBuffer sb = new StringBuffer(50 * res.errors.length);
                for(int i=0;i<res.errors.length;i++)
                    sb.append(res.errors[i].str);
                String err = sb.toString();
                if(err.length()==0){
                    return new ResultStreamReader(WideString.wideToString(res.results).toStringArray());
                } else {
                    throw new MatrixException(err);
                }
            }
            catch(Exception e) {
                context.postClientTasksUpdate();
                throw new MatrixException(e);
            } 
        } finally {
            try {
                context.getInterface()
                       .freeMQLCommand(context.getSession(),
                                       comd);
            } catch (Exception e) {
                throw new MatrixException(e);
            }
        }
    } 
    private static StringList insertArg(String arg1, String... args) {
        StringList sl = StringList.create(arg1);
        sl.addAll(args);
        return sl;
    }

    /**
     * Same as <code>MQLCommand.executeCommand()</code>, but simpler to use as errors are automatically
     * converted to exceptions.
     */
    public static String exec(Context context, String command, String... args)
            throws MatrixException {
        // These static helpers run through MQLExecParams, so errors are thrown as exceptions
        // instead of being left in a result buffer.
        return MQLExecParams.getParams().setCmd(command).setArgs(args).exec(context);
    }
    /**
     * Same as <code>MQLCommand.executeCommand()</code>, but simpler to use as errors are automatically
     * converted to exceptions.
     */
    public static String exec(Context context, String command, List<String> args)
            throws MatrixException {
        return MQLExecParams.getParams().setCmd(command).setArgs(StringList.create(args)).exec(context);
    }


    /**
     * Same as <code>MQLCommand.executeCommand()</code>, but simpler to use as errors are automatically
     * converted to exceptions. The map defines placeholders and their values for the mql.
     * 
     * @param command command to be run
     * @param args is a Map of placeholders and their values.
     * @return a mql result
     */
    public static String exec(Context context, String command, Map<String,String> args)
            throws MatrixException {
        return MQLExecParams.getParams()
                            .setCmd(command)
                            .setArgsMap(args)
                            .exec(context);
    }

    /**
     * This method is aimed to be used with MQLs that have a "where &lt;bound&gt;" clause.
     * The <code>whereMask</code> may contain placeholders of the form &#36;{subscript}
     * whose values are taken from <code>whereValues</code>.
     *
     * @param context the context.
     * @param command command to be run
     * @param args is a Map of placeholders and their values.
     * @param whereMask mask to be used to build the mql where clause
     * @param whereValues the values of the placeholders in the where mask
     */
    public static String exec(Context context,
                              String command, 
                              Map<String,String> args,
                              String whereMask,
                              Map<String,String> whereValues)
            throws MatrixException {
        return MQLExecParams.getParams()
                            .setCmd(command)
                            .setArgsMap(args)
                            .setWhereMask(whereMask)
                            .setWhereParams(whereValues)
                            .exec(context);
    }

    /** Runs the command with history and/or triggers turned off as requested. */
    public static String exec(Context context, 
                              String command, 
                              boolean historyOff, 
                              boolean triggersOff, 
                              String... args)
            throws MatrixException {
        return MQLExecParams.getParams()
                            .setCmd(command)
                            .setHistoryOff(historyOff)
                            .setTriggerOff(triggersOff)
                            .setArgs(args)
                            .exec(context);
    }

    /** Runs the command with history and/or triggers turned off as requested. */
    public static String exec(Context context, 
                              String command, 
                              boolean historyOff, 
                              boolean triggersOff, 
                              StringList args)
            throws MatrixException {
        return MQLExecParams.getParams()
                            .setCmd(command)
                            .setHistoryOff(historyOff)
                            .setTriggerOff(triggersOff)
                            .setArgs(args)
                            .exec(context);
    }

    /**
     * Same as <code>MQLCommand.executeCommand()</code>, but simpler to use as errors are automatically
     * converted to exceptions. A trailing newline is removed from the result.
     * 
     * @param context
     * @param params the passed in params contains the command, arguments,
     * 				 history, triggers, etc..
     * @return output of the exec
     * @throws MatrixException
     */
    public String exec(Context context, MQLExecParams params)
            throws MatrixException {
    	// In streaming mode the raw output is returned as is, without trimming the trailing
    	// newline and without the error-to-exception handling done below.
    	if(params.isStreaming()){
	    	final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            execWithStreaming(context,params.getCmd(), params.getArgs(), params.isHistoryOff(), params.isTriggerOff(),pw);
            return sw.toString();
    	}
    	final boolean ok;
        // With no arguments, the plain command path is used, so $N markers in the command text are
        // not bound to anything.
        if (params.getArgs().size()==0) {
            ok = this.executeCommand(context,params.getCmd(), params.isHistoryOff(), params.isTriggerOff());
        } else {
	        ok = this.executeCommand(context, params.isHistoryOff(), params.isTriggerOff(), params.getCmd(), params.getArgs());
        }
        // The error text loses exactly its last char, which is assumed to be a newline. An empty
        // error gives an empty exception message.
        if(!ok) {
            // pass on error message, minus trailing newline char
            String emsg = this.getError();
            int ix = emsg.length();
            if(ix>0) {
                ix -= 1;
                emsg = emsg.substring(0,ix);
            }
            throw new MatrixException(emsg);
        }

        String retVal = this.getResult();
        int len = retVal.length();
        // Strips one trailing line end: the platform separator if present, otherwise a lone "\n".
        // For example, "a\r\n" on Windows becomes "a", and "a\n" becomes "a" on any platform.
        if ((len >= NEWLINE.length()) && retVal.endsWith(NEWLINE)) {
            len -= NEWLINE.length();
        } else if((len > 0)&& retVal.endsWith("\n")) {
            len -= 1;
        }
        if(len != retVal.length()){
            retVal = retVal.substring(0,len);
        }
        return retVal;
    }

    /**
     * Rewrites the &#36;{key} placeholders of a MQL command into positional &#36;N arguments.
     * 
     * @param mql passed in
     * @param tRE where to pick up the value associated to a placeholder
     * @exception MatrixException thrown on a malformed placeholder or when the map lacks a key
     * @return the rewritten mql and its arguments
     */
    private static Pair<String,StringList> convertCmdFromMapArgs(String mql, Map<String,String> tRE)
            throws MatrixException {
        // Turns each ${key} into the next positional marker and collects its value. For example,
        // "print bus ${t} ${n}" with {t=A,n=B} becomes "print bus $1 $2" with args [A,B]. A key
        // used twice gets two markers and its value twice.
        final StringList sl = new StringList();
        int bufSize = 1;
        String buf = "";
        for (;;) {
            int beg = mql.indexOf("${");
            if (beg<0) break;
            // The search for "}" starts from the beginning of the remaining text, so a "}" before
            // the "${" is treated as a malformed expression.
            int end = mql.indexOf("}");
            if ((end<0) || (beg>=end)) {
                throw new MatrixException("Bad expression: '"+mql+"'");
            }
            final String key = mql.substring(beg+2,end);
            // A key that is present but mapped to null passes this check and adds a null argument.
            if (!tRE.containsKey(key)) {
                throw new MatrixException("Passed in map does not contain key '"+key+"' specified in: "+mql);
            }
            sl.add(tRE.get(key));
            buf = buf + mql.substring(0,beg)+ "$"+bufSize ;
            bufSize++;
            // Only the text after the placeholder is scanned again, so a value that itself
            // contains "${" is never expanded.
            mql = mql.substring(end+1);
        }
        return Pair.make(buf + mql, sl);
    }
    
    /**
     * Appends one positional placeholder per argument to the mql and runs it with the arguments.
     * 
     * @param mql passed in
     * @param args to the mql command, each of them being used as is without any form of substitution,
     *             so these need to be already escaped before being passed in
     * @return a String instance.
     */
    public static String execWithArgs(Context context, String mql, StringList args) 
            throws MatrixException {
        return exec(context,buildCmd(mql,args),args.toStringArray());
    }
    private static String buildCmd(String mql, StringList args) {
        final AtomicInteger i = new AtomicInteger(0);
        // If the text contains a '$', the digits right after the last one must parse as an int, or
        // a NumberFormatException is thrown. For example, "print bus $1 $2" with 2 args becomes
        // "print bus $1 $2 $3 $4". A '$' at index 0 is not considered.
        int lb = mql.lastIndexOf("$");
        if (lb>0) {
            // continue numbering after the last existing $N placeholder
            i.set(Integer.parseInt(mql.substring(lb+1).split("\\D", 2)[0]));
        }
        final StringList sl = args.stream()
                                  .map(a -> "$"+i.incrementAndGet())
                                  .collect(Collectors.toCollection(StringList::new));
        // The markers are appended after a single space. With an empty args list the result ends
        // in a trailing space.
        return String.format("%s %s",mql,sl.join(" "));
    }
    /**
     * Appends one positional placeholder per argument to the mql and runs it without
     * passing the arguments.
     *
     * @param mql passed in
     * @param args used only to count the placeholders to append
     * @return a String instance.
     */
    public static String execWithArgsExpanded(Context context, String mql, StringList args) 
            throws MatrixException {
        // The arguments are only counted, not passed, so the appended $N markers are left unbound.
        return exec(context,buildCmd(mql,args));
    }
    /**
     * Same as <code>MQLcommand.exec()</code> but errors are rethrown as a RuntimeException. 
     *
     * @param context the context.
     * @param cmd MQL to execute.
     * @param args optional list of arguments for 'cmd'.
     * @return a result.
     */
    public static String lExec(Context context, String cmd, String... args) {
        // Varargs are collected into a StringList so both overloads share one error path that
        // turns MatrixException into a runtime exception.
        return lExec(context,cmd,StringList.create(args));
    }
    /**
     * Same as <code>MQLcommand.exec()</code> but errors are rethrown as a RuntimeException. 
     *
     * @param context the context.
     * @param cmd MQL to execute.
     * @param args optional list of arguments for 'cmd'.
     * @return a result.
     */
    public static String lExec(Context context, String cmd, StringList args) {
        try {
            return exec(context,cmd,args);
        } catch(MatrixException me) {
            throw me.getRuntime();
        }
    }
    /**
     * Same as <code>MQLcommand.exec()</code>, followed by <code>split("\n")</code>; empty lines are dropped.
     * 
     * @param context the context.
     * @param cmd MQL to execute.
     * @param args optional list of arguments for 'cmd'.
     * @return a result as a StringList.
     * @throws MatrixException when an MQL error occurs.
     */
    public static StringList execList(Context context, String cmd, StringList args)
    		throws MatrixException 
    {
        // Splits on "\n" only and drops empty lines, so blank lines and an empty result both
        // disappear from the list.
        return StringList.create(Arrays.asList(exec(context,cmd,args).split("\n"))
                                       .stream()
                                       .filter(s -> !s.isEmpty()));
    }
    /**
     * Same as <code>MQLcommand.exec()</code>, followed by <code>split("\n")</code> but
     * errors are rethrown as a RuntimeException. 
     *
     * @param context the context.
     * @param cmd MQL to execute.
     * @param args list of arguments for 'cmd'.
     * @return a result as a StringList
     */
    public static StringList lExecList(Context context, String cmd, String...args) {
        return lExecList(context,cmd,StringList.create(args));
    }
    /**
     * Same as <code>MQLcommand.exec()</code>, followed by <code>split("\n")</code> but
     * errors are rethrown as a RuntimeException. 
     *
     * @param context the context.
     * @param cmd MQL to execute.
     * @param args list of arguments for 'cmd'.
     * @return a result as a StringList
     */
    public static StringList lExecList(Context context, String cmd, StringList args) {
        try {
            return execList(context,cmd,args);
        } catch (MatrixException me) {
            throw me.getRuntime();
        }
    }
    /**
     * Build part of a command using place holders in order to allow to use the args parameter.
     * 
     * @param start the first index.
     * @param args the StringList containing the arguments to pass in.
     * @return a String instance.
     */
    public static String buildSpec(int start,StringList args) {
        String str = "";
        for(int i=0;i<args.size();i++) {
            // Each marker is padded with spaces on both sides. For example, start 2 with 2 args
            // gives " $3  $4 ". An empty list gives "".
            str += " $"+(start+i+1)+" ";
        }
        return str;
    }

    /**
     * Run a MQL command whose &#36;{key} placeholders are replaced by bound arguments taken from
     * <code>tRE</code>, selecting the given expressions.
     *
     * @param context to be used.
     * @param mql the mql string to be run
     * @param tRE placeholder names and their values
     * @param selects the select expressions
     * @exception MatrixException whenever there are errors, thrown from exec()
     * @return a Map instance holding the value of each select, keyed by its alias.
     */
    public static Map<String, String> execWithBind(Context context, String mql, Map<String,String> tRE, StringList selects)
            throws MatrixException {
        final Pair<String,StringList> pRE = convertCmdFromMapArgs(mql,tRE);
        return execWithBind(context,pRE.getKey(),pRE.getValue(),selects);
    }
    /**
     * Run a MQL command with bound arguments and a where mask.
     * 
     * @param context 
     * @param mql passed in
     * @param args placeholder names and their values
     * @param whereMask mask to be used to build the where clause
     * @param whereParams the values of the placeholders in the where mask
     * @param selects the select expressions
     * @return a map containing keys from the <code>selects</code> value and their corresponding value.
     */
    public static Map<String, String> execWithBind(Context context,
    											   String mql, 
                                                   Map<String,String> args, 
                                                   String whereMask,
                                                   Map<String,String> whereParams,
                                                   StringList selects) 
            throws MatrixException {
        return MQLExecWithBindParams.getParams()
                                    .setCmd(mql)
                                    .setArgsMap(args)
                                    .setWhereMask(whereMask)
                                    .setWhereParams(whereParams)
                                    .setSelects(selects)
                                    .exec(context);
    }

    /**
     * Run a MQL command with positional arguments, selecting the given expressions.
     *
     * @param context to be used.
     * @param mql the mql string to be run
     * @param args the arguments of the mql
     * @param selects the select expressions
     * @exception MatrixException whenever there are errors, thrown from exec()
     * @return a Map instance holding the value of each select, keyed by its alias.
     */
    public static Map<String,String> execWithBind(Context context, String mql, StringList args, StringList selects)
            throws MatrixException {
        return MQLExecWithBindParams.getParams()
                                    .setCmd(mql)
                                    .setArgs(args)
                                    .setSelects(selects)
                                    .exec(context);
    }

    public static Map<String,String> execWithBind(Context context, MQLExecWithBindParams params)
    		throws MatrixException 
    {
        final String select = params.getSelectSpec();
    	// Adds the select clause with json output, and "!substitute" when substitution is off. The
    	// doubled space left when substitution is on does no harm.
    	final String cmd = String.format("%s select %s %s json", 
    													params.getCmd(),
    													(!params.isSubstitute() ? "!substitute" : ""), 
    													select);
    	final String str = exec(context,cmd,params.isHistoryOff(),params.isTriggerOff(),params.getArgs()); 
        // An empty result means no object matched, which becomes an empty map rather than a JSON
        // parse error.
        if(str.isEmpty()) 
        {
            return new HashMap<>();
        }
        
    	try(final JsonReader reader = Json.createReader(new StringReader(str)))
        {
            final JsonStructure struct = reader.read();
            final JsonValue.ValueType vt = struct.getValueType();
            // A top-level object is bound directly. For an array, only the first element is used,
            // and any further matches are ignored.
            switch (vt) {
            default:
               return bindData(((JsonObject)struct).getJsonObject("selectdata"),params);
            case ARRAY:
               if (!((JsonArray)struct).isEmpty()) {
                   return bindData(((JsonArray)struct).getJsonObject(0).getJsonObject("selectdata"),params);
               } else {
                   return new HashMap<>();
               }
            }
        }
    }

    /**
     * 
     * @param context
     * @param mql command to be run
     * @param aRE the arguments of the mql
     * @param selects to be attached at the end and that contains the output
     * @return a Map instance
     */
    public static Map<String,String> execWithBind(Context context, String mql, String [] aRE, String...selects) 
        throws MatrixException 
    {
        return execWithBind(context,mql,StringList.create(aRE),StringList.create(selects));
    }
    public static List<Map<String,String>> execWithBindList(Context context, String mql, String [] aRE, String...selects)
            throws MatrixException 
    {
        return execWithBindList(context, mql, StringList.create(aRE), StringList.create(selects));
    }
    public static List<Map<String,String>> execWithBindList(Context context,
                                                            String mql, 
                                                            Map<String,String> args,
                                                            StringList selects)
            throws MatrixException 
    {
        return MQLExecWithBindParams.getParams()
                                    .setCmd(mql)
                                    .setArgsMap(args)
                                    .setSelects(selects)
                                    .execList(context);
    }
    public static List<Map<String,String>> execWithBindList(Context context,
            String cmd,
            Map<String,String> args, 
            String whereClause,
            Map<String,String> whereParams,
            StringList selects)
			throws MatrixException 
	{
	return MQLExecWithBindParams.getParams()
			.setCmd(cmd)
			.setArgsMap(args)
			.setWhereMask(whereClause)
			.setWhereParams(whereParams)
			.setSelects(selects)
			.execList(context);
	}

    public static List<Map<String,String>> execWithBindList(Context context, 
                                                            String mql, 
                                                            StringList args, 
                                                            StringList selects)
            throws MatrixException 
    {
        return MQLExecWithBindParams.getParams()
                                    .setCmd(mql)
                                    .setArgs(args)
                                    .setSelects(selects)
                                    .execList(context);
    }

    public static List<Map<String,String>> execWithBindList(Context context, MQLExecWithBindParams params)
            throws MatrixException {
    	final List<Map<String,String>> retVal = new ArrayList<>();
    	final StringList sl = params.getArgs(); 
        final String select = params.getSelectSpec();
    	// The fourth format argument (the arg count) has no %s of its own and is ignored by
    	// String.format.
    	final String cmd = String.format("%s select %s %s json", 
					params.getCmd(),
					(!params.isSubstitute() ? "!substitute" : ""), 
					select,
					sl.size());
    	
    	final String str;
		// Local contexts read the output through the result stream. Others use the exec path with
		// streaming explicitly off.
		if (!context.isLocal()) {
			str = MQLExecParams.getParams()
							   .setCmd(cmd)
							   .setHistoryOff(params.isHistoryOff())
							   .setTriggerOff(params.isTriggerOff())
							   .setArgs(sl)
							   .useStreaming(false)
							   .exec(context);
		} else {
			final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            execWithStreaming(context,cmd, sl, params.isHistoryOff(), params.isTriggerOff(),pw);
            str = sw.toString();
		}
		if (str.isEmpty()) {
			return retVal;
		}
    	try(final JsonReader reader = Json.createReader(new StringReader(str))) {
            final JsonStructure struct = reader.read();
            final JsonValue.ValueType vt = struct.getValueType();
            switch (vt) {
            default:
            	retVal.add(bindData(((JsonObject)struct).getJsonObject("selectdata"),params));
               break;
            case ARRAY:
            	// Each array element produces one map, in the order the output gives them.
            	for (JsonValue jv: ((JsonArray)struct)) {
            		retVal.add(bindData(((JsonObject)jv).getJsonObject("selectdata"),params));
            	}
            }
    	}
        return retVal;
    }
    /**
     * Runs the MQL command through the result stream and prints the raw output to <code>out</code>.
     * 
     * @param context the context.
     * @param mql command to be run
     * @param args the arguments of the mql
     * @param historyOff true to turn off history
     * @param triggerOff true to turn off triggers
     * @param out where the output is written
     */
    private static final void execWithStreaming(Context context, String mql, StringList args, 
    									  boolean historyOff, boolean triggerOff, PrintWriter out) 
    	throws MatrixException 
    {
		MQLResultStream.runCommand(context,(ctx,aob) -> {
			// Each chunk is decoded with the platform default charset.
			out.print(new String(aob));
			return true;
		},historyOff,triggerOff,mql,args);
    }

    private static final Map<String,String> bindData(final JsonObject jo, MQLExecWithBindParams params) 
    {
        final Map<String, String> retVal = new HashMap<>();
        final StringList selects = params.getSelects();
        final StringList aliases = params.getAliases();
        // Selects and aliases are paired by index, so the aliases list needs at least as many
        // entries as selects.
        for(int i=0; i<selects.size(); ++i) {
            final String exp = selects.get(i);
            final String alias = aliases.get(i);
            final JsonValue jval;
            // Looks up the select first as written, then in lower case. A select missing in both
            // cases maps its alias to "" rather than being left out.
            if(jo.containsKey(exp)) {
                jval = jo.get(exp);
            } else if(jo.containsKey(exp.toLowerCase())) {
                jval = jo.get(exp.toLowerCase());
            } else {
                retVal.put(alias,"");
                continue;
            }
            final String value;
            switch (jval.getValueType()) {
            case ARRAY:
               // Array values are joined with BIND_SEP, so a multi-valued select comes back as one
               // string that callers can split on "\007".
               value = ((JsonArray)jval).stream()
                                 .map(MQLCommand::transformJsonValueToString)
                                 .collect(Collectors.joining(BIND_SEP));
               break;
            default:
               value = transformJsonValueToString(jval);
               break;
            }
            retVal.put(alias,value);
        }
        return retVal;
    }
    /** Converts a JSON value to a string, stripping a leading and a trailing double quote. */
    private static final String transformJsonValueToString(final JsonValue jv) {
        final String tmp;
        switch(jv.getValueType()) {
        case STRING:
        	tmp = ((JsonString)jv).getString();
        	break;
        default:
        	tmp = jv.toString();
        	break;
        }
        final String tmp_2;
        // Non-string values come from toString(), so a nested string keeps its JSON quotes. One
        // leading and one trailing '"' are removed independently of each other.
        if(tmp.startsWith("\""))
        	tmp_2=tmp.substring(1);
        else
        	tmp_2=tmp;
        final String result;
        if(tmp_2.endsWith("\""))
        	result=tmp_2.substring(0,tmp_2.length()-1);
        else
        	result=tmp_2;
        return result;
    }
        
    /**
     * SimpleDateFormat is not thread-safe, so getKernelDateString uses this shared instance under
     * its lock.
     */
    static SimpleDateFormat formatter;
    static {
        formatter = new SimpleDateFormat("yyyy/MM/dd@HH:mm:ss:z");
    }
    public static String getKernelDateString(Date theStartDate) {
        synchronized (formatter) {
            return formatter.format(theStartDate);
        }
    }

    public static String exec(final Context ctx, String command, StringList list)
            throws MatrixException 
    {
        // Routes to the varargs exec overload, so the list elements become positional arguments.
        return exec(ctx, command, list.toArray(new String[0]));
    }
}
