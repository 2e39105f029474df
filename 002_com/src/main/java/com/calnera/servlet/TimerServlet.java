/*
 * Runs a configured list of MQL commands on repeating timers under one agent account, and serves
 * an HTML page with each command's run count and last run. Init reads numbered command, interval
 * and initial-interval properties into one map per command, checks the agent credentials by
 * connecting once, then starts one timer per map. Each expiry opens its own connection, runs the
 * command, updates its map and rearms the timer with the regular interval. The same map objects
 * sit in _commands, which keeps configuration order for the report, and in _timers, which finds
 * the map for an expiring timer, so updates made on expiry show up in doGet.
 */
package com.calnera.servlet;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;
import matrix.util.Timer;
import matrix.util.TimerClient;

public class TimerServlet extends FrameworkServlet implements TimerClient {

  public static final String PROPERTY_TIMER_AGENT =
    "ematrix.timer.agent";

  public static final String PROPERTY_TIMER_AGENT_KEY =
    "ematrix.timer.agent.key";

  public static final String PROPERTY_TIMER_INTERVAL =
    "ematrix.timer.interval";

  public static final String PROPERTY_TIMER_INITIAL_INTERVAL =
    "ematrix.timer.initialinterval";

  public static final String PROPERTY_TIMER_COMMAND =
    "ematrix.timer.command";

  private static final String COMMAND =
    "command";

  private static final String INTERVAL =
    "interval";

  private static final String INITIAL_INTERVAL =
    "initialinterval";

  private static final String COUNT =
    "count";

  private static final String LAST_RUN =
    "lastrun";

  private static final String NEXT_RUN =
    "nextrun";

  private static final String TYPE_TIMER = "TIMER";

  private String _user;
  private String _password;
  /**
   * Keys are the running timers and values are the same maps held in _commands; filled only by
   * startTimers.
   */
  private HashMap<Timer,Map<String,Object>> _timers = new HashMap<Timer,Map<String,Object>>();
  private List<Map<String,Object>> _commands = new ArrayList<Map<String,Object>>();
  /**
   * Set by destroy and checked at the start of each expiry, so afterwards no command runs and no
   * timer is rearmed.
   */
  private boolean _destroyed = false;

  /**
   * Initialize the servlet.
   */
  @Override
  public void init(ServletConfig cfg)
    throws ServletException {
    super.init(cfg);

    boolean more = true;
    int count = 1;

    // get command, interval and initial interval 
    addCommand(PROPERTY_TIMER_COMMAND,
               PROPERTY_TIMER_INTERVAL,
               PROPERTY_TIMER_INITIAL_INTERVAL);

    // get command, interval and initial interval for each additional command 
    while ( more ) {
      // Numbered entries are read as 1, 2, 3 and so on until the first number whose interval or
      // command is missing; with entries 1, 2 and 4 configured, entry 4 is never read. The
      // unnumbered entry's result is ignored, so it may be absent.
      more = addCommand(PROPERTY_TIMER_COMMAND + count,
                        PROPERTY_TIMER_INTERVAL + count,
                        PROPERTY_TIMER_INITIAL_INTERVAL + count);
      count++;
    }

    // if at least one command or timer was found
    if ( _commands.size() > 0 ) {

      // read the agent credentials and check that they can connect
      try {
        
        // Credentials are read only when there is something to run; both are required, and any
        // failure here, including a failed connect, aborts servlet startup.
        _user = getPropertyValue(PROPERTY_TIMER_AGENT);
        _password = getPropertyValue(PROPERTY_TIMER_AGENT_KEY);

        if ( _user == null ) {
          throw new Exception(PROPERTY_TIMER_AGENT
                              + " property is required");
        }

        if ( _password == null ) {
          throw new Exception(PROPERTY_TIMER_AGENT_KEY
                              + " property is required");
        }

        // This short-lived connection only proves the credentials work before any timer starts;
        // try-with-resources closes it.
        try (Context context = new Context(getServerHost())) {
          context.setUser(_user);
          context.setPassword(_password);
          context.setVault("");
          context.connect();
          context.printTrace(TYPE_TIMER, "TimerServlet initialized");
        }
      } catch (Exception e) {
        throw new ServletException(e);
      }

      startTimers();
    } else {
      throw new ServletException("no commands found in properties file");
    }

  }

  /**
   * Synchronized with timerExpired, so once this returns no expiry handler is mid-run and any
   * later one exits at the _destroyed check.
   */
  synchronized public void destroy() {
    _destroyed = true;
    for (Timer timer : _timers.keySet()) {
      timer.stop();
    }
  }

  @Override
  public void timerStarted(Timer timer) {
  }

  @Override
  synchronized public void timerExpired(Timer timer) {
    if ( _destroyed ) {
      return;
    }
    Map map = (Map)_timers.get(timer);
    
    try {
        // Each run gets a fresh context, shut down in the finally, so runs share no connection.
        Context ctx = new Context(getServerHost());
        ctx.setUser(_user);
        ctx.setPassword(_password);
        ctx.setVault("");
        
        try {
          ctx.connect();
          MQLCommand.exec(ctx, (String)map.get(COMMAND));
          ctx.printTrace(TYPE_TIMER, "TimerServlet: command: "+map.get(COMMAND));
        } finally {
          ctx.shutdown();
        }
    } catch (Exception e) {
      // A failed command is only logged; the bookkeeping below still runs, so the count rises and
      // the timer is rearmed regardless.
      e.printStackTrace(System.err);
    }

    Date now = new Date();
    Integer count = (Integer)map.get(COUNT);
    map.put(COUNT, (count==null?1:count.intValue()+1));
    map.put(LAST_RUN, now);
    int interval = ((Integer)map.get(INTERVAL)).intValue();
    // Rearms with the regular interval, not the initial one: with initialinterval 10 and interval
    // 3600, the first run comes 10 after start and later runs every 3600. The next-run time below
    // treats the interval as seconds.
    timer.duration(interval);
    timer.start();
    map.put(NEXT_RUN, new Date(System.currentTimeMillis() + (1000*interval)));
  }

  // get command information from property file and add new command structure to collection
  protected boolean addCommand(String commandProperty,
                               String intervalProperty,
                               String initialIntervalProperty)
    throws ServletException {
    // Returns true only when both the interval and the command property exist; a non-numeric
    // interval or initial interval throws instead of returning false.
    boolean result = false;
    String s;
    
    if ( (s = getPropertyValue(intervalProperty)) != null ) {
      result = true;
      
      // get interval
      int interval = 0;
      try {
        interval = Integer.parseInt(s);
      } catch (NumberFormatException e) {
        throw new ServletException(intervalProperty + ":bad init value<<" + s + ">>");
      }

      // get command
      String command = null;
      if ( (s = getPropertyValue(commandProperty)) != null ) {
        command = s;
      } else {
        result = false;
      }

      // if command was found
      if ( result == true ) {
        // get initial interval
        int initialInterval = interval;
        // Without this property the first run waits one regular interval, e.g. interval "60" gives
        // initial interval 60.
        if ( (s = getPropertyValue(initialIntervalProperty)) != null ) {
          try {
            initialInterval = Integer.parseInt(s);
          } catch (NumberFormatException e) {
            throw new ServletException(initialIntervalProperty + ":bad init value<<" + s + ">>");
          }
        }

        Map map = new HashMap(2);
        map.put(INTERVAL, interval);
        map.put(INITIAL_INTERVAL, initialInterval);
        map.put(COMMAND, command);
        _commands.add(map);
      }
    }
    return result;
  }

  protected void startTimers() {
    for ( int i=0; i < _commands.size(); i++ ) {
      Map map = _commands.get(i);
      int initialInterval = ((Integer)map.get(INITIAL_INTERVAL)).intValue();
      // Each timer is created with this servlet as its client, so its expiries arrive in
      // timerExpired.
      Timer timer = new Timer(this, initialInterval);
      _timers.put(timer, map);
      timer.start();
      map.put(NEXT_RUN, new Date(System.currentTimeMillis() + (1000*initialInterval)));
    }
  }

  public void doGet(HttpServletRequest request,
                    HttpServletResponse response)
    throws ServletException, IOException {
    
    response.setContentType("text/html");
    
    // This context is never connected; it is used only to look up localized labels.
    Context context = null;
    try
    {
        context = new Context(getServerHost());
        PrintWriter out = response.getWriter();
        out.println("<HTML><HEAD><TITLE>Matrix TimerServlet</TITLE></HEAD>");
        out.println("<BODY>");
    
        header(out, Framework.format(context, "ServletStringResourceBundle", "Timers"));
    
        if (_timers == null || _timers.size() == 0) {
          out.println(Framework.format(context, "ServletStringResourceBundle", "NoTimersRunning"));
        } else {
          out.println("<BR>" + _commands.size() + Framework.format(context, "ServletStringResourceBundle", "TimersRunning"));
          // Rows come from _commands in configuration order, numbered from 1; a command that has
          // not run yet shows count 0 and an empty last run.
          for (int i=0; i < _commands.size(); i++) {
            out.println("<BR>");
            out.println("<BR>" + Framework.format(context, "ServletStringResourceBundle", "TimerNumber") + (i+1));
               Map map = _commands.get(i);
            out.println("<BR>" + Framework.format(context, "ServletStringResourceBundle", "Interval") + map.get(INTERVAL));
            out.println("<BR>" + Framework.format(context, "ServletStringResourceBundle", "Command") + map.get(COMMAND));
            Integer count = (Integer)map.get(COUNT);
            out.println("<BR>" + Framework.format(context, "ServletStringResourceBundle", "Count") + (count==null?"0":count.toString()));
            Date lastRun = (Date)map.get(LAST_RUN);
            out.println("<BR>" + Framework.format(context, "ServletStringResourceBundle", "LastRun") + (lastRun==null?"":lastRun.toString()));
          }
        }
    
        out.println("</BODY></HTML>");
        out.close();
    }
    catch (MatrixException ex)
    {
    }
   
  }

  
}
