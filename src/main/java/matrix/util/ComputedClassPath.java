package matrix.util;

import com.calnera.jni.MatrixKernel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.function.Predicate;

import matrix.db.Context;

/**
 * Command line utility to call the ADK function com.calnera.jni.MatrixKernel.computedClassPath(). This routine returns
 * the class path accessible to the current MFS runtime. This utility is intended to create customized classpaths for
 * external applications that will access the MFS remotely.
 *
 */
public class ComputedClassPath
{
  static StdArgs ARGS = new StdArgs(ComputedClassPath.class);
  static {
    ARGS.addBoolean("unix",  "Use UNIX file format", false);
    ARGS.addFile("file",  "Output File Name",         false).mustExist(false);
    ARGS.addString("var",   "Variable name, unix only", false);
    ARGS.addBoolean("plain", "Output one item per line", false);
  }

  public static void main(String[] arguments) throws Exception
  {
    (new ComputedClassPath()).mxMain(null,arguments);
  }

  public static <T>  Predicate<T> predicate(Predicate<T> predicate)
  {
      return predicate;
  }
  /**
   * Call the ADK function MatrixKernel.computedClassPath() and output the results according to command line arguments
   * (output file, unix/dos, variable name, one item per line).
   *
   * @param context
   *           Context (discarded, not used).
   * @param arguments
   *           String[] (see the -help).
   * @throws Exception
   */
  public void mxMain(Context context,String... arguments) throws Exception
  {
    File fOutput = null;

    boolean bUnix = false;
    String sClassPath = null;
    String sVariable =  null;
    PrintStream o;
    boolean bPlain = false;

    if( !ARGS.process(arguments) ) return;

    fOutput = ARGS.getValue("file", StdArgs.FILE);
    bUnix =  ARGS.getValue("unix", false);
    sVariable = ARGS.getValue("var", null);
    bPlain = ARGS.getValue("plain", false);
    String sPrefix = "";

    // StdArgs.FILE serves as the marker for no file given, so output goes to standard out.
    if( fOutput != StdArgs.FILE )
    {
      o = new PrintStream( new FileOutputStream( fOutput ) );
    }
    else
    {
      o = System.out;
    }

    if( sVariable != null )
    {
      // The "set " prefix is the Windows form; the unix form is followed by "export".
      if( !bUnix ) sPrefix = "set ";
      sPrefix = sPrefix+sVariable+"=";
    }

    MatrixKernel mxk = MatrixKernel.getKernel(false);
    sClassPath = mxk.computedClassPath();

    if( bPlain )
    {
      Arrays
        .asList(sClassPath.split(File.pathSeparator))
        .stream()
        .filter( predicate(String::isEmpty).negate())
        .forEach(o::println);
    } else
    {
      o.println(sPrefix+sClassPath);
      if( bUnix && sVariable != null ) o.println("export " + sVariable );
    }
    return;
  }

}
