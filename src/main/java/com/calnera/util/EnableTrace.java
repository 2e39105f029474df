/*
 * Command-line tool that connects to a Matrix database and changes server tracing with MQL
 * commands. The arguments are declared once in the static block and parsed in main. Their values
 * then build the connection context, optionally reset tracing, set the requested trace types and
 * print the resulting settings. The process exits with status 1 on a MatrixException and 0
 * otherwise.
 */
package com.calnera.util;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;
import matrix.util.StdArgs;

public class EnableTrace{
	
	protected static StdArgs argProc = new StdArgs(EnableTrace.class.toString(),true,false,true);
	
    static {
        argProc.addString("password","Password",false);
        argProc.addString("username","username",false);
        argProc.addString("host","Connection string to host",true);
        argProc.addString("traceTypes","Trace flags to set",false);
        argProc.addString("fileName","Log file to set for enabling loggin",false);
        argProc.addBoolean("off","Disable tracing",false);
	}

	public EnableTrace(){		
	}
	
	public static void main(String ...args){
		
		// On a parse failure main returns here without calling System.exit.
		if (!argProc.process(args)) return;
		
	    try {
			Context context = new Context(argProc.getValue("host",""));
			context.setUser(argProc.getValue("username","creator"));
			context.setPassword(argProc.getValue("password",""));
			context.connect();
			
			String fileTrace;
			String fileName = argProc.getValue("fileName","");
			// fileTrace becomes the tail of the trace command: "filename x.log" for
			// fileName=x.log, or "on" when no name is given.
			if ( !"".equals(fileName)){
				fileTrace = "filename "+fileName;
			}
			else{
				fileTrace = "on";
			}
			
		    // Tracing is switched off whenever new types are given or off is set, so the types set
		    // below start from a cleared state.
		    if (argProc.getValue("traceTypes",null)!=null || argProc.getValue("off",false)){
		    	//reset
		    	MQLCommand.exec(context, "trace off");
		    }
		    
		    // off wins. With both off and traceTypes given, only the reset runs. With
		    // traceTypes=sql and fileName=x.log, this sends "trace type sql filename x.log".
		    if (!argProc.getValue("off",false) && argProc.getValue("traceTypes",null)!=null){
				MQLCommand.exec(context, "trace type " + argProc.getValue("traceTypes","") + " "+ fileTrace);
			}	    	    		
			
			System.out.println("Current trace settings:");
			System.out.println(MQLCommand.exec(context, "print trace"));
			
		} 
	    catch (MatrixException e) {
	    	e.printStackTrace();
	    	System.exit(1);
		}
	    
	    System.exit(0);
	}	
}
