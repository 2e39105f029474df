/*
 * Connects to the database named by the first argument as user "creator", runs the MQL command
 * "monitor context", prints its result and exits the JVM.
 */
package com.calnera.fcs.tools;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

public class Monitor
{

    public static void main (String args[])
        throws matrix.util.MatrixException
    {
        // connect to the database
		Context ctx = new Context(args[0]);
        ctx.setUser("creator");
		ctx.connect();
        MQLCommand mql = new MQLCommand();
        mql.executeCommand(ctx,"monitor context");
        System.out.println(mql.getResult());
        System.exit(0);
    }

}
