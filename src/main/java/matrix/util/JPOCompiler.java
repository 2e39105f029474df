/*
 * Compiles listed Java source files with the platform's system compiler and returns the collected
 * error text, which is empty when compilation succeeds. compile(String...) wraps its strings in
 * Args; compile(Args) resolves each package/class pair to a file through getJavaFiles and
 * readJavaFile. It then builds the javac options in getJavacCommandLine from environment values
 * and the computed class path. Those values pass through getCacheValue into one static map shared
 * by all callers. Every compile holds a single static lock for its whole run.
 */
package matrix.util;

import java.io.File;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import matrix.db.Context;
import matrix.db.Environment;

public final class JPOCompiler
{
  /**
   * Class-wide monitor held for the whole of compile, so only one compilation at a time runs among
   * all threads using this class.
   */
  private static Object _lock = new Object();
  /**
   * Shared by every caller and every context: values are keyed by name only, filled on first read
   * and never refreshed or removed.
   */
  private static Map<String,String> s_envCache = new HashMap<String,String>();
  
  private static void debug(Context context, String msg) throws MatrixException {
    context.printTrace("JPO", "JAVAC: " + msg);
  }
  
  /**
   * StringTokenizer skips runs of spaces, so "-Xlint:all  -Werror" adds two tokens; null or empty
   * input adds nothing.
   */
  private static void listAdd(String string, List<String> list) {
    if(string == null || string.equals("")) {
      return;
    }
    StringTokenizer st = new StringTokenizer(string, " ");
    while(st.hasMoreTokens()) {
      list.add(st.nextToken());
    }
  }

  private static StringList getJavacCommandLine(
      Context context,
      String srcDir,
      String outDir,
      boolean debug) throws MatrixException 
  {
    StringList args = new StringList();
    
    // Source and target options are emitted only when the environment value is non-empty;
    // otherwise javac applies its own defaults.
    String sver = getEnv(context, "MX_JAVAC_SOURCE_VERSION");
    if (!sver.isEmpty()) {
      args.add("-source");
      args.add(sver);
    }
    sver = getEnv(context, "MX_JAVAC_TARGET_VERSION");
    if (!sver.isEmpty()) {
      args.add("-target");
      args.add(sver);
    }
    
    args.add("-sourcepath");
    args.add(srcDir);
    
    args.add("-classpath");
    args.add(getComputedClassPath(context));
    
    args.add("-d");
    args.add(outDir);
    
    // Debug info is requested only when either variable is exactly "true".
    if ("true".equals(getEnv(context, "MX_JPO_DEBUG"))
     || "true".equals(getEnv(context, "MX_JAVA_DEBUG"))) 
      args.add("-g");
    
    // Custom flags replace -nowarn rather than add to it, so setting MX_JAVAC_FLAGS turns warnings
    // back on unless it includes -nowarn itself.
    String flags = getEnv(context, "MX_JAVAC_FLAGS");
    if(!"".equals(flags)) {
      listAdd(flags, args);
    } else {
      args.add("-nowarn");
    }
    
    if(debug) {
      debug(context, "Compiler Args:" + String.join(" ", args));
    }
    
    return args;
  }
        
  public static String getComputedClassPath(Context context) {
    // A lookup failure is rethrown unchecked and, since nothing is stored, the next call tries the
    // lookup again.
    return getCacheValue("classpath", () -> {
      try {
        return Environment.getComputedClassPath(context);
      } catch(MatrixException e) {
        throw e.getRuntime();
      }
    });
  }
  
  private static String getEnv(Context context, String name) {
    // A failed lookup becomes an empty string and is cached, so the option it controls is skipped
    // from then on for every context.
    return getCacheValue(name, () -> {
      try {
        return Environment.getValue(context, name);
      } catch (MatrixException e) {
        // just ignore, default flags will be applied
        return "";
      }
    });
  }
  
  /**
   * The first caller for a name runs the supplier inside the map's lock; later callers get the
   * stored value without running it again.
   */
  private static String getCacheValue(String name, Supplier<String> gen) {
    if(!s_envCache.containsKey(name)) {
      synchronized (s_envCache) {
        if(!s_envCache.containsKey(name)) {
          s_envCache.put(name, gen.get());
        }
      }
    }
    return s_envCache.get(name);
  }

  /**
   * Expects at least four strings: the debug flag (only a case-insensitive "true" gives true), the
   * source dir, the package list and the class list; output goes to the source dir.
   */
  public static String compile(Context context, String... args) throws Exception {
    return compile(context, new JPOCompiler.Args(
        Boolean.parseBoolean(args[0]),
        args[1],
        args[2],
        args[3]));
  }
  
  public static String compile(Context context, Args args)
    throws Exception
  {
    boolean  debug        = args._debug;
    synchronized(_lock) {
      String   srcDir = args._srcDir;
      String   pkgs   = args._packageName;
      String   cs     = args._className;
      String   outDir = args._outDir;
  
      if(debug) {
        debug(context, "Compiling " + srcDir + ":" + pkgs + ":" + cs);
      }
      
      JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
      DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();
        
      try (StandardJavaFileManager fileManager = 
          compiler.getStandardFileManager(diagnostics, Locale.getDefault(), null)) {
          
        List<JavaFileObject> files = getJavaFiles(srcDir, pkgs, cs, fileManager);
        if(files.size() == 0) {
          throw new Exception("There are no source files to compile in " + srcDir);
        }
        
        // A null writer makes the compiler send any extra output to System.err.
        Writer writer = null; // error reporting destination
        
        JavaCompiler.CompilationTask task = compiler.getTask(writer, fileManager, diagnostics, 
            getJavacCommandLine(context, srcDir, outDir, debug), null, files);
        
        String compileErrors = "";
        Boolean result = task.call();
                  
        // Diagnostics are joined only on failure, one per line; warnings from a successful compile
        // are dropped and the empty string is returned.
        if (!result) {
          for (Diagnostic<? extends JavaFileObject> diagnostic : diagnostics.getDiagnostics()) {
            compileErrors += (diagnostic.toString() + "\n");
          }
        }

        if(debug) {
          debug(context, "Compile Errors " + compileErrors.toString());
          
          // Lists every path under the output directory; try-with-resources closes the walk
          // stream.
          try(Stream<Path> walkStream = Files.walk(Paths.get(outDir))) {
            debug(context, "Result Files: \n" + walkStream
                                            .map(Path::toString)
                                            .collect(Collectors.joining("\n")));
          }
        }
        
        return compileErrors.trim();
      }
    }
  }
  
  private static List<JavaFileObject> getJavaFiles(String srcDir, 
                                                   String packageNameList,  
                                                   String classNameList,
                                                   StandardJavaFileManager fileManager) throws Exception
  {
    List<JavaFileObject> files = new ArrayList<JavaFileObject>();
    // Limit -1 keeps trailing empty entries, so "a,b," yields three names and must be paired with
    // three class names.
    String[] packageNames = packageNameList.split(",", -1);
    String[] classNames   = classNameList.split(",", -1);
    
    if(packageNames.length != classNames.length) {
      throw new Exception("PackageNameList size (" + packageNames.length + ") does not match " + 
                          "classNameList size (" + classNames.length + ")");
    }
    
    for(int i = 0; i < packageNames.length; i++) {
      // Package entries are used as directory names unchanged, e.g. package "mxjpo" with class
      // "Foo" gives srcDir/mxjpo/Foo.java.
      File f = new File(srcDir, packageNames[i] + File.separator + classNames[i] + ".java");
      JavaFileObject jf = readJavaFile(f, fileManager);
      files.add(jf);
    }
    
    return files;
  }
  
  private static JavaFileObject readJavaFile(File file, StandardJavaFileManager fileManager)
    throws Exception
  {
    JavaFileObject jfo = null;
    Iterator<? extends JavaFileObject> iter = 
        fileManager.getJavaFileObjects(file).iterator();
    
    // Only the first file object is used; an empty result is reported as a load failure naming the
    // absolute path.
    if (iter.hasNext()) {
      jfo = iter.next();
    } else {
      throw new Exception("Could not load " + file.getAbsolutePath() + " java file object");
    }

    return jfo;
  }

  public static class Args {
    private boolean _debug;
    private String  _srcDir;
    private String  _packageName;
    private String  _className;
    private String  _outDir;
    
    public Args(boolean debug,
                String  srcDir,
                String  packageName,
                String  className,
                String  outDir) {
      this(debug, srcDir, packageName, className);
      _outDir = outDir;
    }
    
    public Args(boolean debug,
        String  srcDir,
        String  packageName,
        String  className) {
      _debug       = debug;
      _srcDir      = srcDir;
      _packageName = packageName;
      _className   = className;
      // Output defaults to the source directory, so compiled classes land beside their sources.
      _outDir      = _srcDir;
    }
  }
  
}
