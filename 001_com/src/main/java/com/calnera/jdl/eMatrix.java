/*
 * Runs an RMI-activatable load balancer that hands clients a MatrixKernelRemote from one of
 * several configured servers. main parses options into a ServerState, registers an activation
 * descriptor that carries that state, binds it in the registry and exits. The activation
 * constructor later restores the state and exports the object. getKernel moves a round-robin index
 * on every call, or only when an operation count or time interval runs out, and in that case asks
 * the previous server to quiesce. If a lookup fails it falls back through the other servers, and
 * every remote method first checks the caller's host against a list read once from a file.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.rmi.MarshalledObject;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.activation.Activatable;
import java.rmi.activation.ActivationDesc;
import java.rmi.activation.ActivationGroup;
import java.rmi.activation.ActivationGroupDesc;
import java.rmi.activation.ActivationGroupID;
import java.rmi.activation.ActivationID;
import java.rmi.server.RemoteServer;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

/**
 * A simple load balancer between matrix servers.
 */
public class eMatrix implements eMatrixServer {
    /**
     * Monitor for buildList, so that at most one thread reads the host file.
     */
    private static Object lock          = new Object();
    /**
     * Client hosts read from the host-list file. It is null until first built and empty when no
     * restriction applies. It is volatile so that a thread skipping the lock in allowHost sees the
     * finished list.
     */
    private static volatile ArrayList hostList   = null;
    /**
     * True makes hostList an allow list; a "deny" line in the file turns it into a deny list.
     */
    private static boolean isAllowedList= true;
	/**
	 * System properties copied into the activation group's properties in main; the last entry also
	 * supplies the activation descriptor's location.
	 */
	private static String[] props = {
		"java.security.policy",
		"java.rmi.activation.port",
		"java.rmi.dgc.leaseValue",
		"java.rmi.server.logCalls",
		"java.rmi.server.hostname",
		"java.rmi.server.codebase"	
	};	
	/**
	 * Used as the registry when no registry argument is given.
	 */
	private static String defaultRegistry   = "//localhost:1099";
	/**
	 * Suffix appended to a registry URL to name the bound balancer, both when registering and when
	 * looking up another server.
	 */
	private static String registryName 		= "/eMatrixServer";	
	/**
	 * Configuration and rotation counters restored from the activation data; getKernel changes the
	 * counters while holding this object's monitor.
	 */
	private ServerState state 		= null;	
	/**
	 * Local kernel, created on first use when the chosen server is this balancer's own registry,
	 * then reused.
	 */
	private MatrixKernelRemote kernel = null;

    /**
     * Activation constructor.
     * @param id ActivationID
     * @param mo MarshalledObject
     */
    public eMatrix(ActivationID id, MarshalledObject mo) throws RemoteException {
		try{
			// The MarshalledObject is the ServerState that main put in the ActivationDesc; any
			// deserialization or cast failure becomes a RemoteException.
			state = (ServerState)mo.get();
		}catch(Exception e){
			throw new java.rmi.RemoteException( e.toString());
		}
        Activatable.exportObject(this, id, state.port);
    }

    /**
     * Get a remote object of com.calnera.jni.MatrixKernel.
     * @return MatrixKernel
     */
     public MatrixKernelRemote getKernel() throws Exception {
        // The host check runs before any counter changes, so a rejected caller does not move the
        // rotation.
        allowHost();
		boolean doit 		= true;
		boolean quiesce 	= false;
		boolean checked		= false;
		int prev;
		int curr;
		
		// analyze state
		synchronized(state){
			// for ops
			if (state.ops > 0){
				// Example with ops=3: calls one to three raise count to 1, 2 and 3 and keep the
				// current server. The fourth finds count 3, resets it, quiesces and switches,
				// leaving count at 1.
				if (state.count >= state.ops){
					state.count = 0;
				    quiesce = true;
					log("operation count exceeded, ops="+state.ops);
				}
				state.count++;
				checked = true;
			}
			// for time
			if (state.interval > 0){
				Date current = new Date();
				// Zero means no deadline is running, so the first call after start or after a
				// switch opens a new window of interval milliseconds.
				if (state.time == 0){
					state.time = current.getTime() + state.interval;
				}
				// Once the deadline passes, clearing time makes the next call start a fresh
				// window.
				if (current.getTime() >= state.time){
					state.time = 0;
				    quiesce = true;
					log("timeout interval exceeded, interval="+state.interval);
				}
				checked = true;
			}
			
			// With a limit set but not yet reached, the current server is kept. With no limit at
			// all, doit stays true and every call rotates to the next server.
			if (checked && quiesce == false){
				doit = false;
			}
			// prev is the server being left, needed to quiesce it after the lock is released.
			prev = state.which;
			if (doit)
			{
				// Wraps to zero; with three servers the index runs 0, 1, 2, 0.
				state.which++;
				if (state.which >= state.servers.length){
					state.which = 0;		
				}
			}
			curr = state.which;
		}
		// Runs outside the lock so the remote calls do not block other callers; an exception here
		// goes to the client rather than to the search below.
		if (quiesce){
				log("quiescing, prev="+state.servers[prev]);
				MatrixKernelRemote prevKernel = lookup(prev);
				MatrixSerializable inter = new MatrixSerializable();
				inter.encodeBoolean(true);				
				// Sends the encoded boolean true to the previous server's quiesce.bosInterface
				// operation through its stateless dispatch.
				prevKernel.doStatelessDispatch(null,null,"quiesce.bosInterface",inter.scan(),false);
		}
		
		// Tries at most one pass over the server list, starting at the chosen index.
		int cnt=state.servers.length;
		while (cnt > 0)
		{
			try{
				log("trying "+state.servers[curr]);
				MatrixKernelRemote b = lookup( curr);
				log("returning "+state.servers[curr]);
				return b;
			}catch(Exception e){
				log(state.servers[curr]+" not responding");
				// On failure moves to the next server and records it as current, so later calls
				// start from it.
				curr++;
				if(curr >= state.servers.length){
					curr = 0;		
				}
				state.which = curr;
				
				cnt--;
			}
			
		}
		log("no running server found");
		System.err.println("no running server found");
		throw new Exception("no running server found");
    }
	
	/**
	 * Throws unless the calling host passes the host list; an empty list admits every host. With
	 * the list [a, b], a is admitted and c rejected; after a deny line the same list rejects a and
	 * admits c.
	 */
	private static void allowHost() throws Exception
	{
		if(hostList == null)
			buildList();
		
		if(hostList.size() == 0)
			return;
		
		// Works only inside a remote call; the host string is compared exactly against the file's
		// lines.
		String clientHost = RemoteServer.getClientHost();
		
		if(isAllowedList)
		{
			if(!hostList.contains(clientHost))
				throw new Exception("Host "+clientHost+" is not authorized to connect to the server");
		}
		else
		{
			if(hostList.contains(clientHost))
				throw new Exception("Host "+clientHost+" is not authorized to connect to the server");
		}
	}
	
	/**
	 * Reads the file named by the com.calnera.rmi.hostList property, one host per line.
	 */
	private static void buildList()
	{
		synchronized(lock){
		    // Double-checked under the lock so only one caller reads the file; hostList is set
		    // only once reading ends, so a missing or unreadable file leaves an empty list.
		    if (hostList != null) return;
	        ArrayList list = new ArrayList();
		
			try{
				String fileName = System.getProperty("com.calnera.rmi.hostList");
			
				// No property means no restriction; the finally block still publishes the empty
				// list.
				if(fileName == null || fileName.isEmpty())
					return;
				
				BufferedReader in = new BufferedReader( new java.io.FileReader( new java.io.File(fileName) ) );
			
			
				String line;
				while((line = in.readLine()) != null)
				{
					// A deny line, in any case, switches the whole file to deny mode wherever it
					// appears.
					if(line.equalsIgnoreCase("deny"))
					{
						isAllowedList = false;
						continue;
					}
					if(line.startsWith("#")) // comment
						continue;
					// A wildcard discards the hosts read so far and stops reading, so the list
					// ends empty and all hosts are admitted.
					if(line.equals("*")) // allow everything
					{
						list.clear();
						return;
					}
					list.add(line);
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}finally{
				// Publishing here on every exit keeps hostList non-null after the first build; a
				// read error keeps the lines read before it.
				hostList = list;
			}
		}		
	}	

    /**
     * Get a remote object of com.calnera.jni.MatrixKernel.
	 * No quiescing or count checking is done.
     * @return MatrixKernel
     */
    public MatrixKernelRemote lookup(int j) throws Exception {
        allowHost();
		
		if(j < 0 || j >= state.servers.length){
			throw new Exception("invalid server index: "+j);
		}
		
		// An entry equal to this balancer's registry is served by a kernel in this process rather
		// than through RMI.
		if(state.servers[j].equals(state.registry)){
			// The kernel is built once per activated instance on the configured port; doGetKernel
			// runs on every lookup.
			if (kernel == null) kernel = new MatrixKernel(state.port);
			kernel.doGetKernel();
			return (MatrixKernel)kernel;
		}else{
			// Other entries name registries of other balancers, whose getKernel applies their own
			// rotation and limits.
			eMatrixServer server =(eMatrixServer) Naming.lookup(state.servers[j]+registryName);
			return server.getKernel();
		}
    }

	/**
	 * Appends the RMI properties and the effective configuration to logFile, creating parent
	 * directories first. Failures are printed, not thrown.
	 */
	private static void audit(ServerState state, Properties p, String logFile){
		try {				
			try{
				File f = new File(logFile);
				if (f.exists() == false){
					File f2 = f.getParentFile();
					if (f2 != null){
						f2.mkdirs();
					}
				}				
				f.createNewFile();				
			}catch(Exception e){
				System.out.println("Unable to create logfile: "+logFile);
				return;
			}
			FileWriter fw = new FileWriter(logFile,true);
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("********************************");
			bw.newLine();
			bw.write("Begin eMatrix Info");
			bw.newLine();
			bw.write("********************************");
			bw.newLine();
			
			if (p != null){
				bw.write("eMatrix Properties");
				bw.newLine();
				for (java.util.Enumeration e=p.propertyNames(); e.hasMoreElements();){
					String tmp = (String)e.nextElement();
					bw.write("  "+tmp + " = " + p.getProperty(tmp));
					bw.newLine();
				}
			}
			for (int i = 0; i < state.servers.length; i++){
				bw.write("servers  = "+state.servers[i]);
				bw.newLine();
			}
			bw.write("port     = "+String.valueOf(state.port));
			bw.newLine();
			bw.write("ops      = "+String.valueOf(state.ops));
			bw.newLine();
			bw.write("interval = "+String.valueOf(state.interval));
			bw.newLine();
			bw.write("debug    = "+String.valueOf(state.debug));
			bw.newLine();
			bw.write("registry = "+String.valueOf(state.registry));		
			bw.newLine();
			bw.close();
		} catch (java.lang.Exception e) {
			System.out.println("log exception: "+e.toString());
		}
	}

    /**
     * Main.
     * @param args String[]
     */
    public static void main(String[] args) throws Exception {
		// Parses options into a ServerState, registers an activatable descriptor for it, binds it
		// in the registry and exits.
		ServerState state = new ServerState();
		String logFile = null;
		
		// get options
		for(int i = 0; i < args.length; i++){
			if (args[i].equals("-servers")){
				// The appended comma ensures a last token, and StringTokenizer skips empty tokens,
				// so "a,b" and "a,b," both give two servers.
				java.util.StringTokenizer tokens = new java.util.StringTokenizer(args[++i]+",",",");
				int cnt = tokens.countTokens();
				state.servers = new String[cnt];
				for (int j = 0; j < cnt; j++){
					state.servers[j] = tokens.nextToken();
				}
			}
			else if (args[i].equals("-port")){
				state.port = Integer.valueOf(args[++i]).intValue();
			}
			else if (args[i].equals("-ops")){
				state.ops = Integer.valueOf(args[++i]).intValue();
			}
			else if (args[i].equals("-minutes")){
				// Converts to milliseconds; -minutes 5 gives 5 * 60 * 1000 = 300000. The last of
				// -minutes, -hours and -days wins.
				state.interval = Integer.valueOf(args[++i]).intValue() * 60 * 1000L;
			}
			else if (args[i].equals("-hours")){
				state.interval = Integer.valueOf(args[++i]).intValue() * 60 * 60 * 1000L;
			}
			else if (args[i].equals("-days")){
				state.interval = Integer.valueOf(args[++i]).intValue() * 24 * 60 * 60 * 1000L;
			}
			else if(args[i].equals("-log")){
				logFile = args[++i];
			}
			else if (args[i].equals("-debug")){
				state.debug = true;
			}
			else if (state.registry == null){
				state.registry = args[i];
			}
			else{
				System.out.println("usage: eMatrix [-ops n] [-minutes n] [-hours n] [-days n] [-servers a,b,c] [-log logfile] [-port port] [-debug] registry");
				System.exit(1);
			}
		}
		if (state.registry == null){
			state.registry = defaultRegistry;		
		}
		// With no -servers option, the only server is the registry itself, so lookup uses the
		// local kernel.
		if (state.servers == null){
			state.servers = new String[1];
			state.servers[0] = state.registry;
		}

		// set security manager
        System.setSecurityManager(new RMISecurityManager());
		Properties p = new Properties();
		
		// Get rmi properties
		String val = null;
		// After this loop val holds java.rmi.server.codebase, the last property, or null; it
		// becomes the descriptor's location below.
		for(int i = 0; i < props.length; i++){
			val = System.getProperty(props[i]);
			if(val != null){
				p.put(props[i], val);
			}
		}
		
		ActivationGroupDesc ag = new ActivationGroupDesc(p, null);

        ActivationGroupID agid = ActivationGroup.getSystem().registerGroup(ag);
        ActivationGroup.createGroup(agid, ag, 0);

        // The state travels with the descriptor and is handed to the activation constructor.
        MarshalledObject mo = new MarshalledObject(state);

        ActivationDesc ad = new ActivationDesc(
                agid, "com.calnera.jdl.eMatrix", val, mo);

        // retry the registration, waiting a second between attempts
		boolean registered = false;
		// Up to 30 attempts one second apart, giving the registry about 30 seconds to become
		// reachable.
		for(int i = 0; i < 30; i++){
			try{
				Naming.rebind(state.registry+registryName, Activatable.register(ad));
				registered = true;
				break;
			}catch(java.rmi.RemoteException e){
				// sleep is static, so this pauses the current thread; the new Thread is never
				// started.
				new Thread().sleep(1000);
			}
		}
		if (!registered){
			System.err.println("registration failed: "+state.registry+registryName);
			System.exit(1);
		}
		if (logFile != null){
			audit(state, p, logFile);
		}
		// Exits once registered; the activation system starts the balancer when a client calls it.
		System.exit(0);
    }

	/**
	 * Prints only in debug mode, prefixed with the client host; outside a remote call
	 * getClientHost throws and the bare message is printed.
	 */
	protected void log(String msg){
		if (state.debug){
			try{
				System.out.println("Request from " + RemoteServer.getClientHost() + ", "+msg);
			}catch(Exception e){
				System.out.println(msg);				
			}
		}
	}

	/**
	* set the debug flag
	*/
	public void setDebug(boolean debug) throws Exception{
		// Changes debug only in this running instance's state; the state stored in the descriptor
		// keeps its value.
		allowHost();
		state.debug = debug;
	}

}
