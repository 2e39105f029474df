/*
 * An interactive MQL console that reads commands from standard input and sends each to a Context.
 * The Context is connected either in process or to a URL built from the arguments, and the result
 * or error of each command is printed. Lines starting with starttrans, aborttrans, committrans or
 * origintrace on/off are handled locally on the context instead of being sent as MQL. The loop
 * ends after a line beginning with "quit" has been handled.
 */
package com.lanvebex.platform.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;
import matrix.util.MatrixExceptionOnCommit;
import matrix.util.StdArgs;

public class MQLTest {

    /**
     * StdArgs defaults are host localhost, user creator, and an empty protocol, application and
     * password. Extra arguments are accepted under "extra" but not read below.
     */
    @Deprecated
	public static void main(String... args) throws Exception{

		StdArgs stdArgs = new StdArgs(MQLTest.class);
		stdArgs.addInteger("port", "Port Number", false);
		stdArgs.addString("host", "HostName", false).setDefault("localhost");
		stdArgs.addString("protocol", "protocol", false).setDefault("");
		stdArgs.addString("application", "application", false).setDefault("");
		stdArgs.addString("user", "user", false).setDefault("creator");
		stdArgs.addString("password", "password", false).setDefault("");
		stdArgs.setExpectExtraArgs(true, "extra");
		
        if (!stdArgs.process(args)) {
        	return;
        }
        
        String host = (String)stdArgs.getValue("host");
        String protocol = (String)stdArgs.getValue("protocol");
        String application = (String)stdArgs.getValue("application");
        String user = (String)stdArgs.getValue("user");
        String password = (String)stdArgs.getValue("password");
        // The port stays null if none was given; it is only used when a protocol is set.
        Integer port = (Integer)stdArgs.getValue("port");
        
        BufferedReader br = null;
		
		Context context = null;
		
		if ("".equals(protocol)){
			context = new Context("");
			System.out.println("starting RMI in process as user " + user );
			
		}else{
			context = new Context(protocol+"://"+host+":"+port+"/"+application);
			System.out.println("connecting to: " + protocol+"://"+host+":"+port+"/"+application + " as user " + user );
		}
		
		
		// User and password are set before context.connect below, which opens the session with
		// them.
		context.setUser(user);
		context.setPassword(password);
		
		try{
			
			br = new BufferedReader(new InputStreamReader(System.in));
			BufferedWriter writer = new BufferedWriter( new OutputStreamWriter( System.out ));
			
			context.connect();
			
			System.out.println("session id: " + context.getSession().getSessionId()); 
					
			MQLCommand mql = new MQLCommand();
			
			String input = "";
			
			// The quit check runs only after the loop body, so the quit line itself first passes
			// through executeCommand like any other input.
			while(! input.startsWith("quit")) {
				writer.write("mql> ");
				writer.flush();
				input = br.readLine();
				// This is a prefix match: any line beginning with starttrans starts a transaction
				// via context.start(true) and is not sent as MQL. A failure is printed and the
				// loop continues.
				if(input.startsWith("starttrans")) {
				    try {
				        context.start(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
				    continue;
				}
				
				if(input.startsWith("aborttrans")) {
				    try {
                        context.abort();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
				    continue;
				}
				
				// A MatrixExceptionOnCommit prints its own trace plus the transaction start and
				// abort stack traces and the aborting info. Other exceptions print only their
				// trace, and the loop continues either way.
				if(input.startsWith("committrans")) {					
					try {
                        context.commit();
                    } catch (MatrixExceptionOnCommit ex) {
                        System.out.println("MatrixExceptionOnCommit");
                        ex.printStackTrace();
                        System.out.println("Transaction start stack trace:");
                        ex.printTransStartStackTrace();
                        System.out.println("Transaction abort stack trace:");
                        ex.printAbortedADKStackTrace(System.out);
                        System.out.println("Transaction abort info:\n" + ex.getTransactionAbortingInfo());
                    } catch (MatrixException e) {
                        System.out.println("MatrixException");
                        e.printStackTrace();
                    } catch (Exception e) {
                        System.out.println("Exception");
                        e.printStackTrace();
                    }
				    continue;
				}
				
				if(input.startsWith("origintrace on")) {                  
				    context.setOriginTrace(true);
				    continue;
				}
				
                if(input.startsWith("origintrace off")) {                  
                    context.setOriginTrace(false);
                    continue;
                }
                
				// executeCommand reports success through its return value, after which getResult
				// or getError holds the text to print.
				if (mql.executeCommand(context, input)) {
					System.out.println(mql.getResult());
				} else {
					System.out.println(mql.getError());
				}				
				
			}
			
		}catch(Exception ex){
			// Any exception outside the locally handled commands, including a failed connect, ends
			// the console after its trace is printed.
			ex.printStackTrace();
		}
		
		
	}
    
    /**
     * The passed context is not used; main builds and connects its own from the arguments.
     */
    public static void mxMain(Context context , String... args)throws Exception {
        main( args );
    }
    
    

}
