/*
 * Command-line tool that connects to a server using the host, username and password arguments and
 * changes its trace settings. When traceTypes or off is given, it clears the current traces first;
 * then, unless off is set, it enables the requested trace types. Either way it prints the
 * resulting settings, exiting with 1 on a MatrixException and 0 otherwise.
 */
package com.calnera.util;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;
import matrix.util.StdArgs;

public class EnableTrace {

   protected static StdArgs argProc = new StdArgs(EnableTrace.class.toString(), true, false, true);

   static {
      argProc.addString("password", "Password", false);
      argProc.addString("username", "username", false);
      argProc.addString("host", "Connection string to host", true );
      argProc.addString("traceTypes", "Trace flags to set", false);
      argProc.addString("fileName", "Log file to set for enabling loggin", false);
      argProc.addBoolean("off", "Disable tracing", false);
   }

   public static void main(String ...args) {

      // Process command line
      argProc.process(args);

      Context ctx;
      try {

         ctx = new Context(argProc.getValue("host", ""));
         // The user falls back to "creator" when no username argument is given.
         ctx.setUser  (argProc.getValue("username", "creator"));
         ctx.setPassword (argProc.getValue("password", ""));
         ctx.connect();

         String fileName = argProc.getValue("fileName", "");
         // For example, fileName "t.log" gives "filename t.log"; an absent or empty fileName gives
         // "on".
         String setFile = !"".equals(fileName) ? "filename " + fileName : "on";

         // If trace types or off are specified, turn off the current traces first
         if (argProc.getValue("traceTypes", null) != null
             || argProc.getValue("off", Boolean.valueOf(false)).booleanValue()) {
            MQLCommand.exec(ctx, "trace off");
         }

         // Enable traces unless off is specified
         if (!argProc.getValue("off", Boolean.valueOf(false)).booleanValue()
             && argProc.getValue("traceTypes", null) != null) {
            // For example, traceTypes "sql" with no fileName sends "trace type sql on".
            MQLCommand.exec(ctx, "trace type " + argProc.getValue("traceTypes", "") + " " + setFile);
         }

         // Print trace settings
         System.out.println("Current trace settings:");
         System.out.println(MQLCommand.exec(ctx, "print trace"));
      } catch (MatrixException e) {
         e.printStackTrace();
         System.exit(1);
      }

      System.exit(0);
   }
}
