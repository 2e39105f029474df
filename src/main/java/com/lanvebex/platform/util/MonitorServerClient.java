/*
 * Sends a single line to a TCP server and echoes the reply. The first extra argument is written to
 * host:port, or "hello" when there is none. Each line read back is then printed until the server
 * closes the stream.
 */
package com.lanvebex.platform.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import matrix.db.Context;
import matrix.util.StdArgs;
import matrix.util.StringList;

public class MonitorServerClient {
    public static void main(String... args) throws Exception {
        StdArgs stdArgs = new StdArgs(MonitorServerClient.class);
        stdArgs.addInteger("port", "Port Number", true);
        stdArgs.addString("host", "HostName", false).setDefault("localhost");
        stdArgs.setExpectExtraArgs(true, "[xml | trace | anything]");
        if (!stdArgs.process(args)) {
            return;
        }
        String host = (String)stdArgs.getValue("host");
        int port = (Integer)stdArgs.getValue("port");
        StringList extraArgs = stdArgs.getExtraArgs();
        
        System.out.println("host: " + host + ", port: " + port);
        try (Socket socket = new Socket(host, port);
                PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));) {
            
            // The PrintWriter is created with auto-flush, so println sends the request before the
            // read loop starts waiting.
            out.println(extraArgs.size() > 0? extraArgs.get(0): "hello");
            String s;
            // readLine returns null once the other side closes; try-with-resources then closes the
            // socket and both streams.
            while((s = in.readLine()) != null) {
                System.out.println(s);
            }
        }
    }
    
    /**
     * The context is ignored; the arguments are forwarded to main unchanged.
     */
    public static void mxMain(Context context , String... args)throws Exception {
        main( args );
    }
}
