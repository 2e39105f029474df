/*
 * Prints the kernel's computed classpath to standard output or to a file, as a single line, as a
 * shell variable assignment, or one entry per line.
 */
package matrix.util;

import com.calnera.jni.MatrixKernel;

import java.io.File;

/**
 * Utility which prints the computed classpath.
 *
 * usage: <tt>matrix.util.ComputedClassPath [-unix] [-file <fileName>] [-var <varName>] [-plain]</tt>
 */
public class ComputedClassPath
{
    private static void usage( String args )
    {
        System.err.println( "Usage: "+ComputedClassPath.class.getName()+" [-unix] [-file <fileName>] [-var <varName>] [-plain]" );
	if ( args != null ) System.err.println( "Bad arg: " + args );
	System.exit( 1 );
    }//usage

    public static void main( String[] args )
    {
	String outFile = null;
	boolean isWindows = true;
	boolean isPlain = false;
	String variableName = null;

	for ( int t = 0; t < args.length ; t++ ) {
	    if ( args[t].equals( "-file" ) ) {
		// -file and -var take the next argument; if either comes last, the index passes the array
		// end and an ArrayIndexOutOfBoundsException is thrown.
		outFile = args[++t];
	    	} else if ( args[t].equals( "-unix" ) ) {
		    isWindows = false;
	    	} else if ( args[t].equals( "-var" ) ) {
		    variableName = args[++t];
	    	} else if ( args[t].equals( "-plain" ) ) {
                    isPlain = true;
	    	} else {
			usage( args[t] );
		}
	}

	try {
            String results="";
            java.io.PrintStream out;
	    if ( outFile != null )
		out = new java.io.PrintStream( new java.io.FileOutputStream( outFile ) );
	    else
		out = System.out;
            // With -var FOO the output becomes set FOO=path on Windows, or FOO=path followed by
            // export FOO with -unix.
            if ( variableName != null ) {
                if ( isWindows )
                    results = "set ";
                results = results + variableName + "=";
            }
            String path = MatrixKernel.getKernel( false ).computedClassPath( );
            if ( isPlain )
            {
                // -plain ignores -var and splits on the separator of the running platform, not on
                // the -unix choice.
                path = path.replace( File.pathSeparatorChar, '\n' );
            	out.println( path );
            }
            else
            {
            	out.println( results + path );
                if ( !isWindows && variableName != null )
                    out.println( "export " + variableName );
            }
	} catch ( Exception ex ) {
	    // Failures are only printed, so the exit status is 0 even then.
	    ex.printStackTrace( System.err );
	}
	System.exit( 0 );
    }//main
}
