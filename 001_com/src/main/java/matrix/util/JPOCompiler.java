/*
 * Compiles one JPO source file in-process by loading the javac main class through the Matrix class
 * loader and calling its compile method reflectively. compile builds the arguments with
 * getJavacCommandLine, swaps System.out and System.err for a buffer while javac runs, and returns
 * the captured text only on failure. debug writes to the Context trace under JPO while the debug
 * flag is set.
 */
package matrix.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.db.Environment;
import matrix.db.MatrixClassLoader;

public class JPOCompiler {
    /**
     * True until compile sets it from its first argument, so tracing is on by default; findClass
     * also passes it to the loader.
     */
    private boolean _debug = true;
    /**
     * Created on the first findClass call from the constructor's Context and reused afterwards.
     */
    private MatrixClassLoader m_classLoader = null;
    private Context m_ctx;

    private void debug(Context ctx, String msg, String[] values) {
        msg += " ";
        for (int i=0; i<values.length; ++i)
          msg += values[i] + " ";

        debug(ctx, msg);
    }

    private void debug(Context ctx, String msg) {
      if (_debug) {
        // Trace failures are swallowed so tracing cannot interrupt a compile.
        try {
          ctx.printTrace("JPO", "JAVAC: " + msg);
        } catch (Exception ex) {}
      }
    }

    public JPOCompiler(Context ctx, String[] args) {
        // save context for use in loading classes
        m_ctx = ctx;
    }

    private void listAdd(String listAsString, ArrayList lst) {
      // Null or empty input adds nothing; otherwise each space-separated piece becomes one
      // argument.
      if (listAsString == null || listAsString.equals(""))
        return;
      StringTokenizer sp = new StringTokenizer(listAsString, " ");
      while (sp.hasMoreTokens())
        lst.add(sp.nextToken());
    }

    private String[] getJavacCommandLine(Context ctx, String srcDir, String outDir, String program, String className) throws MatrixException
    {
      ArrayList        lst = new ArrayList();
      String        mxjflags = null;

      lst.add("-classpath");
      lst.add(Environment.getComputedClassPath(ctx));

      lst.add("-sourcepath");
      lst.add(srcDir);

      lst.add("-d");
      lst.add(outDir);

      if ("true".equals(Environment.getValue(ctx, "MX_JPO_DEBUG")) || "true".equals(Environment.getValue(ctx, "MX_JAVA_DEBUG")))
        lst.add("-g");

      /* put the contents of MX_JAVAC_FLAGS between the -classpath args and entities... */
      mxjflags = Environment.getValue(ctx, "MX_JAVAC_FLAGS");
      // Only an empty value yields -nowarn; a null value adds neither flags nor -nowarn, because
      // listAdd ignores null.
      if (!"".equals(mxjflags))
        listAdd(mxjflags, lst);
      else
        lst.add("-nowarn");

      if (srcDir.endsWith(File.separator))
        srcDir = srcDir.substring(0, srcDir.length()-1);

      // Example: srcDir /jpo/, program a/b and class Foo give /jpo/a/b/Foo.java on Unix; an empty
      // program gives /jpo/Foo.java.
      if (!program.equals(""))
        program = program.replace('/', File.separatorChar) + File.separator;

      lst.add(srcDir + File.separator + program + className + ".java");

      String[] ret = (String[]) lst.toArray(new String[0]);
      debug(ctx, "Compiler Args:", ret);
      return ret;
    }

    /**
     * Compiler interface; compiler output on System.err/System.out is captured while compiling
     * @param ctx Context
     * @param args String[] 
     * <ol>
     * <li> String indicating debug (true/false)
     * <li> String containing source directory
     * <li> String containing program name
     * <li> String containing JPO name
     * <li> optional String containing output directory
     * </ol>
     * @return String containing errors from compiler/exception, empty string otherwise
     * @throws Exception
     */
    public String compile(Context ctx, String[] args) throws Exception {
        // args needs at least four entries; a fifth overrides the output directory, which
        // otherwise equals the source directory.
        _debug = "true".equalsIgnoreCase(args[0]);
        String srcPath = args[1], program = args[2], className = args[3];
        String outPath = srcPath;
        if (args.length > 4)
          outPath = args[4];

        debug(ctx, "Compiling " + srcPath + "." + className);
        OutputStream logstr = null;
        logstr = new ByteArrayOutputStream();
        // System.out and System.err are shared by the whole JVM, so the class lock stops
        // concurrent compiles from redirecting them over each other.
        synchronized (JPOCompiler.class) {
        PrintStream oldErr = System.err;
        PrintStream oldOut = System.out;
	// Stays 1 if anything throws, so a failure before or during the call still returns the log.
	int status = 1;
        try {
          PrintStream ps = new PrintStream(logstr);
          System.setErr(ps);
          System.setOut(ps);
          String[] compilerArgs = getJavacCommandLine( ctx, srcPath, outPath, program, className );

          Class c = findClass("com.sun.tools.javac.Main");
          Object compiler = c.newInstance();
          Method compile = c.getMethod("compile", new Class[] { (new String[0]).getClass() });
          status = ((Integer)compile.invoke(compiler, new Object[] {compilerArgs})).intValue();
        } catch (Exception ex) {
          // This runs while System.err still points at the buffer, so the stack trace ends up in
          // the returned text.
          ex.printStackTrace();
        } finally { // restore stderr and stdout
          System.setErr(oldErr);
          System.setOut(oldOut);
        }
        debug(ctx, logstr.toString());
        return ((status != 0) ? logstr.toString() : "");
        }
    }
    
    private Class findClass(String className) throws Exception
    {
      if (m_classLoader == null)
        m_classLoader = MatrixClassLoader.getLoader(m_ctx, m_ctx.getVault().getServer(), _debug);

      return m_classLoader.loadClass(className);
    }
}
