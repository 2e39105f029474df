package com.calnera.fcs.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Helper class for the Receive tool;
 */
public abstract class Receive extends Base{
    /////////////////////////////////////////////////////////////////////////////
    //              Member Variables
    /////////////////////////////////////////////////////////////////////////////
    /**
     * Directory to write output files to
     */
    String _outDir = "out";

    /**
     * If true ZIP all output
     */
    protected boolean _zip;

    /**
     * Name of the zip file to create.
     */
    protected String _outFileName;

    /**
     * Do no zipping when outputting multiple files
     */
    protected boolean _forceNoZip = false;

    /////////////////////////////////////////////////////////////////////////////
    //              Command Line Arguments
    /////////////////////////////////////////////////////////////////////////////
    static{
        usageList.put("outDir", "directory to write file into");
        usageList.put("size", "File size in bytes");
        usageList.put("zip", "Force Zip Output");        
        usageList.put("forceNoZip", "Force no zip when specifying multiple files");
        usageList.put("outFileName", "When using zip, set the zip file name");
    }
    
    /////////////////////////////////////////////////////////////////////////////
    //              Harness Entry Point
    /////////////////////////////////////////////////////////////////////////////    
    public Receive() {
    }

     /**
     * Parses an argument list.  Generic arguments are parsed by the base
     * class first, then the arguments of this tool.
     * @param  args The argument list.
     * @return The remaining arguments after parsing.
     */
    protected String[] init(String[] args) throws Exception{
        args = super.init(args);
        ArrayList ret = new ArrayList();
        for(int t = 0; t < args.length; t++){
            if(args[t].startsWith("-outDir")){
                // Value flags read the next argument and skip it; a value flag given last throws
                // ArrayIndexOutOfBoundsException.
                _outDir = args[t+1];
                t++;
            }else if(args[t].startsWith("-zip")){
                _zip = true;
            }else if(args[t].startsWith("-forceNoZip")){
                _forceNoZip = true;
            }else if(args[t].startsWith("-outFileName")){
                _outFileName = args[t+1];
                t++;
            }else{
                ret.add(args[t]);     
            }
        }
		String[] retArray = new String[ret.size()];
		// Anything left over is passed to checkExtraArgs before it is returned.
		checkExtraArgs(ret);
		return (String[])ret.toArray(retArray);
    }

    /////////////////////////////////////////////////////////////////////////////
    //             Command Line Interface Methods
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Returns the name of the tool.
     * @return The application name.
     */
    public abstract String getToolName();


    /////////////////////////////////////////////////////////////////////////////
    //             Utility Methods
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Main run method for the harness.  Runs the base setup, then doWork().
     */
    public void run() throws Exception{
        super.run();
        doWork();
    }

    /**
     * Fails if the path exists as a plain file. mkdir creates only the last directory level, and
     * its result is ignored.
     */
    public String getOutDir() throws IOException{
        //Set up output dir
        File outDir = new File(_outDir);
        if(outDir.exists() && !outDir.isDirectory()){
            throw(new IOException("OutDir: " + _outDir + " is exists and is not a directory"));
        }
        outDir.mkdir();
        return _outDir;
    }


    /**
     * Does nothing here; subclasses may override it.
     * @param out - Data source
     * @param boundary - multipart mime boundary
     */
    public void getFile(InputStream out, String boundary) throws Exception{

    }

    /**
     * Return true if this tool has extra argument processing - ie. args that are not prefixed with a -
     *
     * @return false
     */
    public boolean hasExtraArgs(){
        return false;
    }

    
}
