package matrix.util;

import java.io.File;
import java.util.StringTokenizer;

/**
 *
 * The <code>StringResource</code> class has utilities for parsing
 * resources into token streams.
 * @see         java.util.StringTokenizer
 *
 */
public class StringResource
{
     private String _sourceString;
     static final String TAG_START = "<";
     static final String TAG_END = ">";

     /**
      * Return the string resource.
      *
      */
     public String get(){
          return _sourceString;
     }

     /**
      * Parse the results for getting the second token the search string.
      *
      * @param    resourceStr    resource containing string tokens seperated by white spaces.
      * @param    searchStr    token string to search for.  Case insenstitive compare is done.
      * @return    returns the second token when first token is the searchStr.  Otherwise, resourceStr is returned.
      */
     public static String
     parseResults( String resourceStr,  String searchStr )
     {
          // The tokens are split on whitespace. A search token that is the last one has no value
          // following it and is treated as not found.
          StringTokenizer st = new StringTokenizer(resourceStr);
          int numberOfTokens = st.countTokens();

          for(int i=0; i<numberOfTokens; i++) {
               String tokenStr = st.nextToken();
               if (searchStr.equalsIgnoreCase(tokenStr) && st.hasMoreTokens()) {
                    //move one more and return it;
                    return st.nextToken();
               }
          }

          // When no token matches, the whole input comes back unchanged.
          return resourceStr;
     }

     /**
      * Quote string.
      * @param   s   text to be quoted.
      * @return   single-quoted text.
      */
     public static String
     quoteStr( String s )
     {
          return ("'" + s + "'");
     }

     /**
      * Quote string.
      * @param   s   text to be quoted.
      * @return   single-quoted text.
      */
     public static StringBuffer
     quoteStr( StringBuffer s )
     {
          // This overload changes and returns the caller's buffer itself; sb is never used.
          StringBuffer sb = new StringBuffer();
          s.insert(0,"'");
          s.append("'");
          return s;
     }

     /**
      * Fill string with the separator char.  Used for trimming a string token.
      *
      * @param   s      string tokens
      * @param   fill  separator for the tokens.
      * @return  string with a seperator char.
      */
     public static String
     fillStr(String s, String fill)
     {
          StringTokenizer st = new StringTokenizer(s);
          int numberOfTokens = st.countTokens();

          StringBuffer sb = new StringBuffer();

          // For example, "a b c" with fill "," gives "a,b,". The last token is always dropped when
          // there is more than one token, and an empty input gives "".
          if (numberOfTokens == 1) {
               sb.append(st.nextToken());
          } else {
               for(int i=0; i<(numberOfTokens-1); i++) {
                    sb.append ( st.nextToken() + fill );
               }
          }
          return sb.toString();
     }

     // Replaces the <tag>'s in the input string with the corresponding
     // values.  If a <tag> is not found in the input string, the value
     // is dropped.

     /**
      * Replaces the key in inputStr with the value list.  Checks if
      * the key is within the tags and replaces the key directly with the value
      * list or skip to the next key.
      *
      * @param   inputStr  input string containing keys.
      * @param   key string of a key in inputStr that is to be replaced.
      * @param   value string of a key in inputStr that is to be replaced.
      * @return   string with the keys replaced with value list.
      */
     public static String
     format( String inputStr, String key, String value)
     {
          // The single pair is wrapped into arrays so the array version does the work.
          String keys [] = new String[1];
          String values [] = new String[1];
          keys[0] = key;
          values[0] = value;
          return format (inputStr, keys, values);
     }

     public static String
     format( String inputStr,
             String key1, String value1,
             String key2, String value2)
     {
          String keys [] = new String[2];
          String values [] = new String[2];

          keys[0] = key1;
          keys[1] = key2;

          values[0] = value1;
          values[1] = value2;

          return format (inputStr, keys, values);
     }

     public static String
     format( String inputStr,
             String key1, String value1,
             String key2, String value2,
             String key3, String value3)
     {
          String keys [] = new String[3];
          String values [] = new String[3];

          keys[0] = key1;
          keys[1] = key2;
          keys[2] = key3;

          values[0] = value1;
          values[1] = value2;
          values[2] = value3;

          return format (inputStr, keys, values);
     }

     public static String
     format( String inputStr,
             String key1, String value1,
             String key2, String value2,
             String key3, String value3,
             String key4, String value4)
     {
          String keys [] = new String[4];
          String values [] = new String[4];

          keys[0] = key1;
          keys[1] = key2;
          keys[2] = key3;
          keys[3] = key4;

          values[0] = value1;
          values[1] = value2;
          values[2] = value3;
          values[3] = value4;

          return format (inputStr, keys, values);
     }

     public static String
     format( String inputStr,
             String key1, String value1,
             String key2, String value2,
             String key3, String value3,
             String key4, String value4,
             String key5, String value5)
     {
          String keys [] = new String[5];
          String values [] = new String[5];

          keys[0] = key1;
          keys[1] = key2;
          keys[2] = key3;
          keys[3] = key4;
          keys[4] = key5;

          values[0] = value1;
          values[1] = value2;
          values[2] = value3;
          values[3] = value4;
          values[4] = value5;

          return format (inputStr, keys, values);
     }

     public static String
     format( String inputStr,
             String key1, String value1,
             String key2, String value2,
             String key3, String value3,
             String key4, String value4,
             String key5, String value5,
             String key6, String value6 )
     {
          String keys [] = new String[6];
          String values [] = new String[6];

          keys[0] = key1;
          keys[1] = key2;
          keys[2] = key3;
          keys[3] = key4;
          keys[4] = key5;
          keys[5] = key6;

          values[0] = value1;
          values[1] = value2;
          values[2] = value3;
          values[3] = value4;
          values[4] = value5;
          values[5] = value6;

          return format (inputStr, keys, values);
     }

     public static String
     format( String inputStr,
             String key1, String value1,
             String key2, String value2,
             String key3, String value3,
             String key4, String value4,
             String key5, String value5,
             String key6, String value6,
             String key7, String value7 )
     {
          String keys [] = new String[7];
          String values [] = new String[7];

          keys[0] = key1;
          keys[1] = key2;
          keys[2] = key3;
          keys[3] = key4;
          keys[4] = key5;
          keys[5] = key6;
          keys[6] = key7;

          values[0] = value1;
          values[1] = value2;
          values[2] = value3;
          values[3] = value4;
          values[4] = value5;
          values[5] = value6;
          values[6] = value7;

          return format (inputStr, keys, values);
     }


     public static String
     format(String inputStr,
            String keys[],
            String values[] )
     {
          String stopStr = inputStr;
          String newLocalReturnStr = inputStr;

          // Only the first occurrence of each <key> is replaced. Keys are applied in order, so a
          // value that contains a later key's tag gets replaced in turn. For example, "Hi <n>"
          // with n=Bob gives "Hi Bob". A key whose tag is absent is skipped, and values must be at
          // least as long as keys.
          for ( int i = 0 ; i < keys.length; i++) {
               String arg_begin = TAG_START + keys[i] +TAG_END;
               String arg_end = null;

               int index = stopStr.indexOf(arg_begin);
               if (index != -1) {
                    // The buffer is sized for one replacement. A null value throws
                    // NullPointerException only when its tag is found.
                    StringBuffer strbuf = new StringBuffer(stopStr.length() - arg_begin.length() + values[i].length());
                    strbuf.append(stopStr.substring( 0, index));
                    strbuf.append(values[i]);
                    arg_end = stopStr.substring(index + arg_begin.length(), stopStr.length());
                    strbuf.append(arg_end);

                    stopStr = strbuf.toString();
                    newLocalReturnStr = strbuf.toString();
               }
          }

          return newLocalReturnStr;
     }

     /**
      * This method checks the Operating System and then return the File Path based on
      * the underlying Operating System.
      * This method will return <emtpy string> if the input passed is null.
      * @param  inputFilePath, String, file path to be checked.
      * @return String.
      */
    public static String adjustFileSeparator(String inputFilePath)
    {
        if(inputFilePath==null)
       {
        return "";
       }
        char breakChar;
        // The separator that does not belong to this platform is turned into the one that does;
        // for example, on Unix "a\\b" becomes "a/b".
        if (File.separator.equals("/"))
        {
            breakChar = '\\';  //Unix System format
        }
        else
        {
            breakChar = '/';   //Windows format
        }
        return inputFilePath.replace(breakChar, File.separatorChar);
     }

}
