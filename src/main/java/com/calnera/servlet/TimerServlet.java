package com.calnera.servlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;
import matrix.util.Timer;
import matrix.util.TimerClient;

/**
 * This servlet starts a Timer for each command property for the
 * com.calnera.servlet.TimerServlet
 *
 * Property Examples:
 *
ematrix.timer.command=trigger list program;
ematrix.timer.interval=5

ematrix.timer.command1=trigger list program;
ematrix.timer.interval1=10
ematrix.timer.initialinterval1=20

ematrix.timer.command2=trigger list context;
ematrix.timer.interval2=30

ematrix.timer.agent=<agent user>
ematrix.timer.agent.key=<agent key>
 *
 * @see com.calnera.servlet.FrameworkServlet
 */
public class TimerServlet extends FrameworkServlet implements TimerClient {

    /** Property that holds the agent user name. */
    public static final String PROPERTY_TIMER_AGENT = "ematrix.timer.agent";

    /** Property that holds agent key. */
    public static final String PROPERTY_TIMER_AGENT_KEY = "ematrix.timer.agent.key";

    /** Property that holds the default interval. */
    public static final String PROPERTY_TIMER_INTERVAL = "ematrix.timer.interval";

    /** Property that holds the default initial interval. */
    public static final String PROPERTY_TIMER_INITIAL_INTERVAL = "ematrix.timer.initialinterval";

    /** Property that holds the command. */
    public static final String PROPERTY_TIMER_COMMAND = "ematrix.timer.command";

    /* Local Attributes */
    private static final String COMMAND = "command";
    private static final String INTERVAL = "interval";
    private static final String INITIAL_INTERVAL = "initialinterval";
    private static final String COUNT = "count";
    private static final String LAST_RUN = "lastrun";
    private static final String NEXT_RUN = "nextrun";

    /** Type of object. */
    private static final String TYPE_TIMER = "TIMER";

    /** MatrixServer username. */
    private String _user;
    /** MatrixServer agent key. */
    private String _password;

    /** Keep track of the timers when they are running. */
    private HashMap _timers = new HashMap();

    /** Hold onto the definition of the commands. */
    private Vector _commands = new Vector();

    /** Set when the servlet is destroyed so timers no longer run or restart. */
    private volatile boolean _destroyed = false;

    /**
     * Initialize this servlet instance. Look at the context
     * for information on times to run and the jobs that are
     * a part of the runs. Create multiple jobs.
     *
     * @param   config          ServletConfig for the context
     *
     * @exception   ServletException
     */
    public void init(ServletConfig config) throws ServletException {
        super.init(config);

        // Searching stops at the first missing number. With command1 and command3 but no command2,
        // only command1 is read.
        boolean commandFound = true;

        //
        // Add the standard PROPERTY_TIMER_* commands
        //
        addCommand(PROPERTY_TIMER_COMMAND, PROPERTY_TIMER_INTERVAL, PROPERTY_TIMER_INITIAL_INTERVAL);

        //
        // These extended commands should be looked for with a numbers after them
        //
        for (int i = 1; commandFound; i++) {
            commandFound = addCommand(PROPERTY_TIMER_COMMAND + i, PROPERTY_TIMER_INTERVAL + i, PROPERTY_TIMER_INITIAL_INTERVAL + i);
        }

        //
        // Now that we have read the values from the file adjust the import parts
        //
        if (_commands.size() > 0) {
            // The agent login is checked only when at least one command exists; with none, init
            // fails below.
            try {
                // adjust user information
                _user = getPropertyValue(PROPERTY_TIMER_AGENT);
                _password = getPropertyValue(PROPERTY_TIMER_AGENT_KEY);

                // this is a startup, so we must set the context ourselves
                if (_user == null) {
                    throw new Exception(PROPERTY_TIMER_AGENT + " property is required");
                }
                else if (_password == null) {
                    throw new Exception(PROPERTY_TIMER_AGENT_KEY + " property is required");
                }

                // This connection only checks the agent credentials and writes a start trace;
                // every timer run opens its own context.
                Context context = new Context(getServerHost());
                context.setUser(_user);
                context.setPassword(_password);
                context.setVault("");

                try {
                    context.connect();

                    // print trace
                    context.printTrace(TYPE_TIMER, "TimerServlet initialized");
                }
                finally {
                    // Shutdown runs even when connect fails, and the failure still ends init.
                    context.shutdown();
                }
            }
            catch (Exception e) {
                throw new ServletException(e);
            }
        }
        else {
            throw new ServletException("no commands found in properties file");
        }

        // Timers start only after the login check passes, so a failed init leaves no timer
        // running.
        startTimers();
    }

    /**
     * Shutdown this servlet.
     */
    public void destroy() {
        // The flag is set before stopping, so a timer that expires during shutdown returns without
        // running its command or restarting.
        _destroyed = true;
        // The keys of _timers are the Timer objects; the values are the command maps.
        for (Iterator itr = _timers.keySet().iterator(); itr.hasNext(); ) {
            ((Timer)itr.next()).stop();
        }
    }

    /**
     * A timer is started. This gives the timer client a chance
     * to be notified when the timer is started.
     *
     * @param   timer           Timer object that was started
     */
    public void timerStarted(Timer timer) {
    }

    /**
     * When the timer expires, the calls comes here. Runs the
     * timer's MQL command through the agent Context and then
     * restarts the timer.
     *
     * @param   timer           Timer object that timed out
     */
    public synchronized void timerExpired(Timer timer) {

        if (_destroyed) {
            return;
        }

        // This map is the same object held in _commands, so the counters updated here show in
        // doGet.
        HashMap command = (HashMap)_timers.get (timer);

        try {
            // Each run uses a fresh agent context that is shut down in the finally block.
            Context context = new Context(getServerHost());
            context.setUser(_user);
            context.setPassword(_password);
            context.setVault("");

            try {
                context.connect();

                MQLCommand mql = new MQLCommand();
                mql.open(context);
                mql.executeCommand(context, (String)command.get(COMMAND));
                mql.close(context);

                // print trace
                context.printTrace(TYPE_TIMER, "TimerServlet: command: " + command.get(COMMAND));
            }
            finally {
                context.shutdown();
            }
        }
        catch (Exception e) {
            // A failed run is only logged. The timer is still restarted below, so later runs
            // continue.
            e.printStackTrace(System.err);
        }

        // restart our timer
        Date date = new Date();
        Integer count = (Integer)command.get(COUNT);
        // The count is absent before the first run, so the first run stores 1.
        count = new Integer((count == null) ? 1 : (count.intValue() + 1));
        command.put(COUNT, count);
        command.put(LAST_RUN, date);

        // constant interval no increasing interval, reuse this timer
        int interval = ((Integer)command.get(INTERVAL)).intValue();
        // Every later run uses the regular interval; the initial interval applies only to the
        // first start. NEXT_RUN treats it as seconds, e.g. 30 gives 30000 ms.
        timer.duration(interval);
        timer.start();

        // calculate the new time
        command.put(NEXT_RUN, new Date(System.currentTimeMillis() + (interval * 1000)));
    }

    /**
     * Reads a command definition from the properties and adds it
     * to the list of commands.
     *
     * @return  true if the interval and command properties were found
     */
    protected boolean addCommand(String commandKey, String intervalKey, String initialintervalKey) throws ServletException {
        //
        // get out the interval value
        //
        String property;
        // Without an interval property the command is ignored and false is returned.
        if ((property = getPropertyValue(intervalKey)) != null) {
            //
            // get out the interval value
            //
            int interval;
            try {
                interval = Integer.parseInt(property);
            }
            catch (NumberFormatException e) {
                // A non-numeric interval fails servlet initialisation.
                throw new ServletException(intervalKey + ":bad init value<<" + property + ">>");
            }

            //
            // get out the commands associated with the interval value
            //
            if ((property = getPropertyValue(commandKey)) != null) {
                //
                // save the contents of the item to be executed at each time interval
                //
                String command = property;
                int initialinterval;
                //
                // If the start time for the item is apart from the interval
                // period then it is explicitly specified. Otherwise, its interval
                // value is used.
                //
                if ((property = getPropertyValue(initialintervalKey)) != null) {
                    try {
                        initialinterval = Integer.parseInt(property);
                    }
                    catch (NumberFormatException e) {
                        throw new ServletException(initialintervalKey + ":bad init value<<" + property + ">>");
                    }
                }
                else {
                    // With no initial interval, the first run waits one regular interval.
                    initialinterval = interval;
                }

                HashMap map = new HashMap(2);
                map.put(INTERVAL, new Integer(interval));
                map.put(INITIAL_INTERVAL, new Integer(initialinterval));
                map.put(COMMAND, command);
                // The position in _commands is the timer number shown by doGet.
                _commands.addElement(map);
                return true;
            }
        }

        // False ends the numbered search in init.
        return false;
    }

    /**
     * run timer jobs
     */
    protected void startTimers() {
        // loop through the different keys and start
        // appropriate timers

        for (int i = 0; i < _commands.size(); i++) {
            HashMap command = (HashMap)_commands.elementAt(i);
            int startInterval = ((Integer)command.get(INITIAL_INTERVAL)).intValue();

            // normal timer start up
            Timer timer = new Timer(this, startInterval);
            // timerExpired uses this mapping to find the command for the expiring timer.
            _timers.put(timer, command);
            timer.start();
            // NEXT_RUN treats the interval as seconds.
            command.put(NEXT_RUN, new Date(System.currentTimeMillis() + (startInterval * 1000)));
        }
    }

    /**
     * Services each request from the client. Shows a page with
     * the status of the running timers.
     *
     * @param   request         servlet request
     * @param   response        servlet response
     *
     * @exception   ServletException, IOException
     */
    public void doGet(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException {

        try {
            resp.setContentType( "text/html" );

            // get things set up for our work
            Context context = new Context(getServerHost());
            PrintWriter out = resp.getWriter();

            // fill in the HTML
            out.println( "<HTML><HEAD><TITLE>Matrix TimerServlet</TITLE></HEAD>" );
            out.println( "<BODY>" );
            header( out, Framework.format(context, "ServletStringResourceBundle", "Timers"));
            // An empty map shows the no-timers message.
            if ( _timers == null || _timers.size() == 0) {
                out.println(Framework.format(context, "ServletStringResourceBundle", "NoTimersRunning"));
            }
            else {
                out.println("<BR>" + _commands.size() + Framework.format(context, "ServletStringResourceBundle", "TimersRunning"));

                for (int i = 0; i < _commands.size(); i++) {
                    out.println("<BR>");
                    out.println("<BR>" + Framework.format(context, "ServletStringResourceBundle", "TimerNumber") + (i+1));

                    HashMap command = (HashMap)_commands.elementAt(i);
                    out.println("<BR>" + Framework.format(context, "ServletStringResourceBundle", "Interval") + command.get(INTERVAL));
                    out.println("<BR>" + Framework.format(context, "ServletStringResourceBundle", "Command") + command.get(COMMAND));
                    Integer count = (Integer)command.get(COUNT);
                    // A command that has not run yet has no count and is shown as 0.
                    out.println("<BR>" + Framework.format(context, "ServletStringResourceBundle", "Count") + ((count == null) ? "0" : count.toString()));
                    Date lastRun = (Date)command.get(LAST_RUN);
                    // Before the first run there is no last-run date, so the value is left blank.
                    out.println("<BR>" + Framework.format(context, "ServletStringResourceBundle", "LastRun") + ((lastRun == null) ? "" : lastRun.toString()));
                }
            }
            out.println( "</BODY></HTML>" );
            out.close();
        }
        catch (MatrixException ex) {
        }
    }


}
