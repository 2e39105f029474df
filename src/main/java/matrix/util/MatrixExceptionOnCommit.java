/*
 * Carries a commit failure message along with details about the aborted transaction: abort info,
 * the aborting stack trace text, and where the transaction began, stored as raw frames, plain text
 * or XML. Each constructor fills a different subset of these fields. The getters and print methods
 * therefore fall back in a fixed order: XML text first, then plain text, then the frame array, and
 * finally an empty string or empty line. getTransStartStackTrace stores the text it builds from
 * frames in the plain-text field, so later calls reuse it.
 */
package matrix.util;

import com.calnera.jdl.MatrixSession;

import java.io.PrintStream;

@SuppressWarnings("serial")
public class MatrixExceptionOnCommit extends MatrixException
{
    /**
     * Raw frames of the transaction start; only the array and session constructors set it, so it
     * stays null otherwise.
     */
    private StackTraceElement[] _transStartStackTrace = null;
    private String _abortInfo = "";
    private String _abortedADKStackTrace = "";
    /**
     * Starts as the empty string rather than null; a non-empty value counts as already built text,
     * while an empty one lets the frames be rendered into it.
     */
    private String _transStartStackTraceString = "";
    /**
     * Only the session constructor sets this; the other constructors leave it empty, so the
     * XML-first checks pass over it.
     */
    private String _transStartStackTraceStringXML = "";

   public MatrixExceptionOnCommit(String message, String abortInfo, String abortedADKStackTrace, StackTraceElement[] transStartTrace){
      super(message);
      _abortInfo = abortInfo;
      _abortedADKStackTrace = abortedADKStackTrace;
      _transStartStackTrace = transStartTrace;
   }

   public MatrixExceptionOnCommit(String message, String abortInfo, String abortedADKStackTrace, String transStartTrace){
      super(message);
      _abortInfo = abortInfo;
      _abortedADKStackTrace = abortedADKStackTrace;
      _transStartStackTraceString = transStartTrace;
   }

   /**
    * Reads all four pieces of transaction context from the session once, at construction.
    */
   public MatrixExceptionOnCommit(String message, MatrixSession matrixSession) {
     super(message);
     _abortInfo = matrixSession.getTransactionAbortingInfo();
     _abortedADKStackTrace = matrixSession.getTransactionAbortingStackTrace();
     _transStartStackTrace = matrixSession.getTransactionStartStackTrace();
     _transStartStackTraceStringXML = matrixSession.getTransactionStartStackTraceXML();
   }

   /**
    * Maps a null abort info to the empty string, so callers need no null check.
    */
   public String getTransactionAbortingInfo(){
      String ret = _abortInfo;

      if (_abortInfo == null)
         ret = "";

      return ret;
   }

   public String getAbortedADKStackTrace(){
      String ret = _abortedADKStackTrace;
      if (_abortedADKStackTrace == null)
         ret = "";

      return ret;
   }

   /**
    * Prints an empty line instead of the text null when no aborting trace was given.
    */
   public void printAbortedADKStackTrace(){
      if (_abortedADKStackTrace != null)
         System.out.println(_abortedADKStackTrace);
      else
         System.out.println("");
   }

   public void printAbortedADKStackTrace(PrintStream ps){
      if (_abortedADKStackTrace != null)
         ps.println(_abortedADKStackTrace);
      else
         ps.println("");
   }

   /**
    * Text is resolved in the order XML, stored text, then frames. Built text starts with a line
    * break and tab, and each later frame is followed by one; frames A, B, C yield line break, tab,
    * B, line break, tab, C, line break, tab. An empty frame array yields the empty string.
    */
   public String getTransStartStackTrace(){
          String ret = _transStartStackTraceString;

          /* check XML first */
          if (_transStartStackTraceStringXML.length() > 0)
          {

              ret = _transStartStackTraceStringXML;
          }
          else if ((_transStartStackTraceString == null) && (_transStartStackTrace == null))
          {
              ret = "";
          }
          else if (_transStartStackTraceString == null)
          {
              ret = _transStartStackTraceString;
              if (_transStartStackTrace == null)
              {
                  ret = "";
              }
              else
              {
                  _transStartStackTraceString = "";
                          for (StackTraceElement ste : _transStartStackTrace)
                          {
                      // the first frame only starts the string
                      if (_transStartStackTraceString == "")
                      {
                          _transStartStackTraceString = "\n\t";
                      }
                      else
                      {
                          _transStartStackTraceString = _transStartStackTraceString + ste.toString() + "\n\t";
                      }
                          }
                  // The built text stays in the field, so the next call returns it through the
                  // non-empty branch without walking the frames again.
                  ret = _transStartStackTraceString;
                   }
              }
              else
              {
                  if (_transStartStackTraceString.length() > 0)
                  {
                      ret = _transStartStackTraceString;
                  }
                  else if (_transStartStackTrace == null)
                  {
                      ret = "";
                  }
                  else
                  {
                      _transStartStackTraceString = "";
                          for (StackTraceElement ste : _transStartStackTrace)
                          {
                      // the first frame only starts the string
                      if (_transStartStackTraceString == "")
                      {
                          _transStartStackTraceString = "\n\t";
                      }
                      else
                      {
                          _transStartStackTraceString = _transStartStackTraceString + ste.toString() + "\n\t";
                      }
                          }
                      ret = _transStartStackTraceString;
          }
         }
          return ret;
   }

    /**
     * When there is no stored text, this prints the raw frames filtered by printStackTraceInternal
     * rather than building text as getTransStartStackTrace does.
     */
    public void printTransStartStackTrace(){
          // XML first
          if (_transStartStackTraceStringXML.length() > 0)
          {
              System.out.println(_transStartStackTraceStringXML);
          }
          else if (_transStartStackTraceString != null && _transStartStackTraceString.length() > 0)
          {
              System.out.println(_transStartStackTraceString);
          }
          else
          {
              printStackTraceInternal(_transStartStackTrace, System.out);
          }
   }

    public void printTransStartStackTrace(PrintStream ps){
          /* XML first */
          if (_transStartStackTraceStringXML.length() > 0)
          {
              ps.println(_transStartStackTraceStringXML);
          }
          else if (_transStartStackTraceString != null && _transStartStackTraceString.length() > 0)
          {
              ps.println(_transStartStackTraceString);
          }
          else
          {
              printStackTraceInternal(_transStartStackTrace, ps);
          }
   }

   /**
    * Prints one tab-indented line per frame, starting with the first frame whose text contains
    * matrix.db.Context.start(. If no frame matches, nothing is printed; a null array prints a
    * single empty line.
    */
   private void printStackTraceInternal(StackTraceElement[] trace, PrintStream ps){
       boolean startFound = false;
       if (trace == null)
       {
          ps.println("");
       }
       else
       {
          for (StackTraceElement ste : trace)
          {
             // skip the frames before the context start call
             if (startFound)
             {
                ps.println("\t"+ste.toString());
             }
             else if (ste.toString().contains("matrix.db.Context.start("))
             {
                startFound = true;
                ps.println("\t"+ste.toString());
             }
          }
       }
    }
}
