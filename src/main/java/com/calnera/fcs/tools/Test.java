/*
 * Connects as user "creator" and doubles a print command five times, giving 32 copies in one
 * string. It runs that string as a single MQL command and prints the result.
 */
package com.calnera.fcs.tools;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

public class Test
{

    public static void main (String args[])
        throws matrix.util.MatrixException
    {
        // connect to the database

        Context ctx = new Context("");
        ctx.setUser("creator");
        ctx.connect();
        MQLCommand mql = new MQLCommand();
        String cmd = "print bus test test A;";
        for(int t = 0; t < 5; t++){
            cmd = cmd + cmd;
        }
        mql.executeCommand(ctx,cmd);

        System.out.println(mql.getResult());
    }

}
