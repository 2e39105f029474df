package matrix.util;

import com.lanvebex.platform.matrixException.MxError;
import com.lanvebex.platform.matrixException.ObjectFactory;
import com.lanvebex.platform.matrixException.Param;
import com.lanvebex.platform.matrixException.Params;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.Marshaller;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Store as much information as possible about an error that has occured
 * so that the user (us programmers mostly) can figure out what happened
 */

@SuppressWarnings("serial")
public class MatrixException extends Exception {
        // Matches a bad XML 1.0 character
        private static final String xml10pattern = "[^"
            + "\t\r\n"
            + "\u0020-\uD7FF"
            + "\uE000-\uFFFD"
            + "\uD800\uDC00-\uDBFF\uDFFF"
            + "]";

    /**
     * Holds the parsed messages in insertion order; toString, toJniFormat, toXMLFormat and
     * toJSONFormat all render this list, and an empty list yields an empty string from toString.
     */
    private java.util.List<ErrorMessage> _messages = new ArrayList<ErrorMessage>();

    /**
     * Create an empty error
     */
    public MatrixException() {
        super() ;
    }

    /**
     * Create an Exception giving it a message
     * @param message the error message
     */
    public MatrixException(String message) {
        // The Throwable message has any " Parameters:" sections removed, but the full text,
        // parameters included, is passed to addMessage for parsing.
        super(message == null ? null : MatrixException.getParameterFreeMessage(message)) ;
        addMessage(message);
    }

    public MatrixException(MatrixException ex) {
        // Copies the other exception's parsed messages as they stand rather than reparsing its
        // text, so codes, severities and parameters carry over.
        super(MatrixException.getParameterFreeMessage(ex.toString())) ;
        ex._messages.stream().forEach(this::addMessage);
    }

    /**
     * Create an Exception giving it a message and a severity
     * @param message the error message
     * @param severity the severity for the error message
     */
    public MatrixException(String message, short severity) {
        // Unlike the single-String constructor, the message is neither stripped of parameters nor
        // split, so the whole text becomes one ErrorMessage.
        super(message) ;
        addMessage(message, severity);
    }

    public MatrixException(Throwable e) {
        super(MatrixException.getParameterFreeMessage(e.toString()), e) ;
        addMessage(e.toString());
    }

    public MatrixException(String message,Throwable e) {
        // The prefix is joined to the cause's text with no separator.
        super(message+MatrixException.getParameterFreeMessage(e.toString()), e) ;
        addMessage(message+e.toString());
    }

    /**
     * Given a String from MxException with messages in the Java/JNI format
     * (as returned by MxException.toString()) the messages
     * are stored.
     */
    public void addMessage(String errorsString) {
        // A null argument is treated as empty, so no message is added and no exception is thrown.
        if (errorsString == null) {
            errorsString = "";
        }

        ErrorMessage em = null;
        // Splits the text into one ErrorMessage per "Message:" block that follows a "Parameters:"
        // marker; with no marker the whole text becomes a single message.
        while (errorsString.length() > 0) {
            int lengthTemp = errorsString.indexOf("Parameters:");
            int length;

            if (lengthTemp == -1) {
                length = errorsString.length();
            } else {
                int lengthTemp2 = errorsString.indexOf("Message:", lengthTemp);
                if (lengthTemp2 == -1) {
                    length = errorsString.length();
                } else {
                    // The cut falls one character before "Message:", and the +1 below skips that
                    // separator, so the next chunk begins exactly at "Message:". For example, with
                    // "A Parameters:x Message:B" the first chunk is "A Parameters:x" and the
                    // second is "Message:B".
                    length = lengthTemp2 - 1;
                }
            }
            String messageOfOneLine = errorsString.substring(0, length).trim();
            em = new ErrorMessage(messageOfOneLine);
            addMessage(em);
            if (length < errorsString.length()) {
                errorsString = errorsString.substring(length + 1,
                        errorsString.length());
            } else {
                errorsString = "";
            }
        }
	}

    /**
     * Saves the error message and severtity into an ErrorMessage object
     * and stores this object in the array of messages.
     */
    public void addMessage(String message, int severity) {
        ErrorMessage error = new ErrorMessage(message, severity);
        addMessage(error);
    }

    /**
     * Add the ErrorMessage to the Array of messages
     */
    public void addMessage(ErrorMessage msg) {
        _messages.add(msg);
    }

    /**
     * Returns all error messages, one per line
     */
    public String toString() {
        return String.join("\n" , _messages.stream().map(ErrorMessage::getMessage).collect(Collectors.toList())) ;
    }

    /**
     * Generates a String with all the messages saved in this object in the same
     * format as the original MxException from RIS/JNI, that is:
     * MessageText Severity:s ErrorCode:e
     */
    public String toJniFormat() {
      return
        String.join(
          "\n" ,
          _messages.stream().map(
            error -> {
              String ret = "" ;
              // Messages with a code of 0 or less are written as plain text, without the
              // "Message:" prefix or the severity and code fields.
              if(error.getErrorCode()>0){
                ret += "Message:"    ;
              }
              ret += error.getMessage();
              if(error.getErrorCode()>0){
                ret += " Severity:"  + error.getSeverity()  ;
                ret += " ErrorCode:" + error.getErrorCode() ;
              }
              return ret;
            }
          ).collect(Collectors.toList())
        );
    }

    public static String getStackTrace(Throwable aThrowable) {
        String result = null ;
        try (StringWriter result2 = new StringWriter() ;
             PrintWriter printWriter = new PrintWriter(result2)) {
          aThrowable.printStackTrace(printWriter);
          result = result2.getBuffer().toString();
        } catch(Exception e) {
        }
        return result ;
    }

    /**
     * Returns an XML String representing this MatrixException
     */
   
    public String toXMLFormat() {
        // The stack trace is captured and cleaned of parameters while the object is built, so each
        // call costs a full printStackTrace.
        MxError mxerr = generateMxErrorObject();
        StringWriter sw = new StringWriter();

        try {
            JAXBContext ctx = JAXBContext.newInstance(MxError.class, ObjectFactory.class);
            Marshaller marshaller = ctx.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            // JAXB_FRAGMENT suppresses the XML declaration so the result can be embedded in a
            // larger document.
            marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
            marshaller.marshal(mxerr, sw);
            sw.flush();
            sw.close();
        }catch (Exception e) {
           // If marshalling fails, the trace is printed and whatever was written so far is
           // returned, which may be an empty string.
           e.printStackTrace();
        }

        return sw.toString();
    }

    public String toJSONFormat() {
      MxError mxerr = generateMxErrorObject();
      // The JSON is assembled by hand. Text, param values and stack are escaped, but format and
      // type are inserted raw.
      String ret = "{\n\t\"error\": [";
      boolean firstPass = true;
      for(com.lanvebex.platform.matrixException.Error error : mxerr.getError()) {
        ret += firstPass ? "{\n" : ",{\n";
        firstPass = false;
        ret += "\t\t\"text\": \""     + sanitizeJsonChars(error.getText()) + "\",\n";
        ret += "\t\t\"code\": "     + error.getCode()                       + ",\n";
        ret += "\t\t\"severity\": " + error.getSeverity()                   + ",\n";
        ret += "\t\t\"format\": \""   + error.getFormat()                   + "\"";
        Params params = error.getParams();
        if(params != null) {
          ret += ",\n";
          boolean firstPassInner = true;
          for (Param param : params.getParam()) {
            ret += firstPassInner ? "\t\t\"params\": {\n" : ", ";
            ret += firstPassInner ? "\t\t\t\"param\": [" : "";
            ret += "{\n"                                ;
            ret += "\t\t\t\t\"value\": \"" + sanitizeJsonChars(param.getValue()) +  "\",\n";
            ret += "\t\t\t\t\"type\": \"" + param.getType()            +  "\"\n"        ;
            ret += "\t\t\t\t}";
            firstPassInner = false;
          }
          ret += "\n";
          ret += "]\n";
          ret += "}\n";// end params's braace
          ret += "}"; // ends error's elements
        } else {
          ret += "}\n";
        }
      }
      ret += "]," ; // ends error's elements
      ret += "\n\t\"stack\": \"" + sanitizeJsonChars(mxerr.getStack()) + "\"\n}";
      return ret;
    }

    private MxError generateMxErrorObject() {
        ObjectFactory ofMxError = new ObjectFactory();
        MxError mxerr = ofMxError.createMxError();

        com.lanvebex.platform.matrixException.Error newError = ofMxError.createError();

        for (int i = 0; i < _messages.size(); i++) {
            newError = ofMxError.createError();
            newError.setText(sanitizeXmlChars(_messages.get(i).getRawMessage()));
            newError.setCode(_messages.get(i).getErrorCode());
            newError.setSeverity(_messages.get(i).getSeverity());

            String[] params = _messages.get(i).getParameters();
            char[] format = _messages.get(i).getFormat().toCharArray();
            Params newParams = ofMxError.createParams();
            Param newParam = ofMxError.createParam();

            // A format of exactly "u" means the message has no parameter list, so both format and
            // params stay unset on the Error.
            Boolean isObjectPartFormat = true;
            String theString = _messages.get(i).getFormat();

            if (theString.equals("u")) {
                isObjectPartFormat = false;
            }

            if (isObjectPartFormat) {
                newError.setFormat(_messages.get(i).getFormat());

                String formatType = "";
                for (int j = 0; j < params.length; j++) {
                    // Each parameter is typed by the format character at the same index: 's'
                    // becomes String, 'd' becomes Decimal, and anything else becomes Unknown with
                    // an empty value. The format must be at least as long as the parameter array,
                    // or the lookup throws.
                    if (format[j] == 's') {
                        formatType = "String";
                    } else if (format[j] == 'd') {
                        formatType = "Decimal";
                    } else {
                        formatType = "Unknown";
                    }
                    newParam = ofMxError.createParam();
                    newParam.setType(formatType);
                    // Reference comparison works here only because formatType is always one of the
                    // literals assigned just above.
                    if (formatType == "Unknown") {
                        newParam.setValue("");
                    } else {
                        newParam.setValue(sanitizeXmlChars(params[j]));
                    }
                    newParams.getParam().add(newParam);
                }
                newError.setParams(newParams);
            }
            mxerr.getError().add(newError);
        }  // end for

        String stackTrace = this.getPrettyStack(this.getStackTrace(this));
        mxerr.setStack(stackTrace);
        return mxerr;
    }

	/**
	 * Returns the index where the message text starts, skipping a leading
	 * "java.lang.Exception:" prefix.
	 */
	private static int getMessageStart(String errorsString){
        int messageTextStart = 0;
        String messageTextStartPrefix = "java.lang.Exception:";            
        // The length is one past the prefix so that the space after the colon is also skipped.
        if(!errorsString.startsWith(messageTextStartPrefix))                
				messageTextStart=0; 
        else
                messageTextStart=messageTextStartPrefix.length()+1;

		return messageTextStart;
	}

	/**
	 * Returns a String with remove Parameters attached to the message text.
	 * @param errorsString the string to format
	 * @return Return a string without Parameters
	 */
	public static String getParameterFreeMessage(String errorsString){
        String messageTextTemp = "";
        String prevMessageTextTemp = "";
        int lengthTemp = 0;
        int startOfTheText = 0;
        boolean finish = false;
        boolean firstTimePassed = true;       
               
        // Each pass keeps the text before " Parameters:", then jumps to the next "Message:". The
        // pieces are joined with newlines, and the prefix of each piece is removed through
        // getMessageStart.
        while(!finish){
                //This position is the ending of the relevant data 
                lengthTemp = errorsString.indexOf(" Parameters:");
                
                startOfTheText = MatrixException.getMessageStart(errorsString);
                
                if(lengthTemp != -1){
                        if(firstTimePassed == false){
                                messageTextTemp += "\n";
                        }else{
                                firstTimePassed = false;
                        }
                
                        messageTextTemp += errorsString.substring(startOfTheText, lengthTemp);

                        //Cutting all the parameters from the string                
                        errorsString = errorsString.substring(lengthTemp);
                        //Searching for the next "Message:" that will be the next message to be parsed.
                        if(errorsString.indexOf("Message:") > 0){
                                errorsString = errorsString.substring(errorsString.indexOf("Message:"));
                        }else {
                                finish = true;
                        }                       
                }else
                        if(errorsString.indexOf(" Parameters:") == -1){//evaluates this condition only if the previous was not true anymore
                                // Text with no parameters at all is returned unchanged, including
                                // any "java.lang.Exception:" prefix.
                                messageTextTemp += (firstTimePassed ? "" : "\n") + errorsString;
                                finish = true;
                        }
        }//end while           
        //Saves the last value of the parameter free message string.
        prevMessageTextTemp = messageTextTemp;               
                      
        return prevMessageTextTemp;
	}

	/**
	 * Pretty Print the Stack of thi Exception
	 */
	private static String getPrettyStack(String printTheStack ){
        String stackMessages = "";
        int lengthTemp = 0;
		int startOfTheText = 0;

        boolean finish = false;
        boolean firstTimePassed = true;

        while(!finish){
            //Searching for the index of the " Parameters:" string, if present means it has paramemeters!
            lengthTemp = printTheStack.indexOf(" Parameters:");

            if (lengthTemp != -1) {
                if (firstTimePassed == false) {
                    stackMessages += "\n";
                } else {
                    firstTimePassed = false;
                }

                stackMessages += printTheStack.substring(startOfTheText, lengthTemp);

                //Cutting all the parameters from the string                
                printTheStack = printTheStack.substring(lengthTemp);
                //Searching for the next "Message:" that will be the next message to be parsed.
                if (printTheStack.indexOf("Message:") > 0) {
                    printTheStack = printTheStack.substring(printTheStack.indexOf("Message:"));
                } else {
                    finish = true;
                }
            } else {
                stackMessages += (firstTimePassed ? "" : "\n") + printTheStack.substring(startOfTheText, printTheStack.indexOf("\tat ")).trim();
                finish = true;
            }
        }//end while   

        stackMessages += "\n";
        // Assumes the trace contains at least one "\tat " frame; otherwise indexOf returns -1 and
        // substring throws.
        stackMessages += printTheStack.substring(printTheStack.indexOf("\tat "));
        stackMessages = sanitizeXmlChars(stackMessages);

        return stackMessages;
    }

    public static String sanitizeXmlChars(String arg) {
        Matcher matcher = Pattern.compile(xml10pattern).matcher(arg);
        String acum = "";
        int radix = 32;
        int currentIndex = 0;
        while (matcher.find()) {
            int actualIdx = matcher.start();
            if (actualIdx >= 0) {
              acum = acum + arg.substring(currentIndex, actualIdx);
              acum = acum + "\\"+"u"+((int) arg.charAt(actualIdx));
              currentIndex = actualIdx + 1;
            }
        }
        acum = acum + arg.substring(currentIndex);
        // An empty result can only come from empty input, so the input is returned unchanged.
        if (acum.length() == 0) {
            acum = arg;
        }
        return acum;
    }

  public static String sanitizeJsonChars(String arg) {
     String ret = "";
     CharacterIterator it = new StringCharacterIterator(arg);
     // Only the listed control characters, backslash and quote are escaped; other control
     // characters pass through as they are.
     while(it.current()!=CharacterIterator.DONE) {
       if      ( it.current()=='\b' ) ret += "\\b" ;
       else if ( it.current()=='\f' ) ret += "\\f" ;
       else if ( it.current()=='\n' ) ret += "\\n" ;
       else if ( it.current()=='\r' ) ret += "\\r" ;
       else if ( it.current()=='\t' ) ret += "\\t" ;
       else if ( it.current()=='\\' ) ret += "\\\\";
       else if ( it.current()=='"'  ) ret += "\\\"";
       else ret += it.current();
       it.next();
     }
     return ret;
   }

    /**
     * Leaves an existing MatrixException, including its subclasses, untouched, so messages are not
     * wrapped twice.
     */
    public static MatrixException wrapIfNeeded(Throwable anyThrowable) {
      return
        MatrixException.class.isInstance(anyThrowable) ?
          (MatrixException) anyThrowable :
          new MatrixException(anyThrowable)              ;
    }

  /**
   * A RuntimeException is returned as it is; any other Throwable is first wrapped as a
   * MatrixException and then as the cause of a new RuntimeException.
   */
  public static RuntimeException makeRuntime(Throwable anyThrowable) {
    RuntimeException ret =
      RuntimeException.class.isInstance(anyThrowable) ?
        (RuntimeException) anyThrowable :
        new RuntimeException(wrapIfNeeded(anyThrowable));
    return ret;
  }

  public RuntimeException getRuntime() {
    return makeRuntime(this) ;
  }
}
