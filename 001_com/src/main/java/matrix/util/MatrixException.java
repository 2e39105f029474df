package matrix.util;

import java.util.Vector;

/**
 * This exception class is used to throw information about errors that occur
 * during jni communications. Multiple messages of varying severity may be
 * stored within this exception. It may also wrap another Throwable, whose
 * message and stack trace are then reported.
 */
public class MatrixException extends Exception
{
    /**
     * Stores the ErrorMessage objects held by this exception.
     */
    private Vector      _messages       = new Vector();

    /**
     * Stores the real thrown exception if available.
     */
    private Throwable   _realException;

    /**
     * Default constructor.
     */
    public MatrixException()
    {
    }

    /**
     * Constructs a MatrixException given a String that represents a message.
     *
     * @param message
     *            the message to be stored with this exception.
     *
     * @see MatrixException#addMessage(String)
     */
    public MatrixException(String message)
    {
        super(message);
        // The constructor text is kept as the Throwable message and is also split into
        // ErrorMessage entries, so toString and toJniFormat see the same text.
        this.addMessage(message);
    }

    /**
     * Constructs a MatrixException from a previous MatrixException
     *
     * @param ex
     *             a previous MatrixException instance
     */
    public MatrixException(MatrixException ex)
    {
        // Each ErrorMessage is copied, so changes to this exception's list leave the source
        // exception's messages untouched. A wrapped Throwable in the source is not carried over.
        super(ex.getMessage());
        for( int idx = 0; idx < ex._messages.size(); idx++)
           this.addMessage(
              new  ErrorMessage( (ErrorMessage) ex._messages.elementAt(idx) ));
    }

    /**
     * Constructs a MatrixException given a String that represents a message,
     * and a Short that represents the severity.
     *
     * @param message
     *            the message to be stored with this exception.
     * @param severity
     *            the severity of the error message.
     *
     * @see MatrixException#addMessage(String,int)
     */
    public MatrixException(String message, short severity)
    {
        super(message);
        // The short severity widens to int and reaches addMessage(String,int), so this text is
        // stored as one message and is never split at "ErrorCode:" entries.
        this.addMessage(message, severity);
    }

    /**
     * Constructs a MatrixException given a Throwable.
     *
     * @param e
     *            the Throwable.
     *
     */
    public MatrixException(Throwable e)
    {
        super(e.getMessage());
        // No ErrorMessage is added here, so getMessages stays empty and toJniFormat returns an
        // empty string, while toString returns the wrapped Throwable's message.
        _realException = e;
    }

    public void printStackTrace()
    {
    	// The wrapped Throwable's trace is printed first, since it shows where the error really
    	// arose; this exception's own trace follows.
    	if(_realException!=null)
    		_realException.printStackTrace();

    	super.printStackTrace();
    }

    /**
     * Add a message to the exception. The text is split into separate
     * messages: each one ends at the line break that follows an
     * "ErrorCode:" entry, or at the end of the text.
     *
     * @param message
     *            the message text to add
     */
    public void addMessage(String message)
    {
        // A null message becomes empty, so the loop never runs and nothing is added.
        if(message == null)
            message = "";

        while(message.length()>0){

            // With no "ErrorCode:" left, the rest of the text becomes a single message. For "a
            // ErrorCode:5\nb" this gives "a ErrorCode:5" and then "b".
            int i = message.indexOf("ErrorCode:");
            if(i==-1)
                i = message.length();
            else{
              // The cut is made at the line break after the code, so lines before "ErrorCode:"
              // stay in the same message.
              i = message.indexOf('\n', i);
              if(i== -1)
                  i = message.length();
            }

            // The line break itself is dropped by skipping i+1 below, and trim strips the
            // surrounding blanks, so an entry can be empty when blank lines are skipped over.
            String msg = message.substring(0, i).trim();
            this.addMessage(new ErrorMessage(msg));

            //set up next iteration
            if(i<message.length())
                message = message.substring(i+ 1, message.length());
            else
                message = "";
        }

    }

    /**
     * Add a message with the given severity to the exception.
     *
     * @param message
     *            the message text to add
     * @param severity
     *            the severity of the error message.
     */
    public void addMessage(String message, int severity)
    {
        this.addMessage(new ErrorMessage(message, severity));
    }

    /**
     * Add an error message to the exception.
     *
     * @param message
     *            the error message to add
     */
    public void addMessage(ErrorMessage message)
    {
        _messages.addElement(message);
    }

    /**
     * @return Return the messages stored within this MatrixException.
     */
    public Vector getMessages()
    {
        // This returns the live list, so changes made by the caller also change this exception.
        return _messages;
    }

    /**
     * This method will generate a usable string from the messages inside
     * this exception. Each message value is followed by a \n.
     *
     * @return the resulting string.
     */
    public String toString()
    {
        //if it was a real exception dump that first.
        if (_realException!=null)
            return _realException.getMessage();

        // The capacity assumes about 80 characters per message and only sizes the buffer; longer
        // text still fits.
        StringBuffer result = new StringBuffer(80 * _messages.size());

        for( int i = 0; i < _messages.size(); i++ )
        {
            result.append(((ErrorMessage)_messages.elementAt(i)).getMessage());
            result.append("\n");
        }
        return result.toString();
    }

    /**
     * This method will generate a usable string from the messages inside
     * this exception. The format is compatible with JNI communications.
     * This is a \n separated list of message values.
     *
     * @return the resulting string.
     */
    public String toJniFormat()
    {
        //if the errorCode is < 1 then dump the message only without any
        //decorated info.
    	StringBuffer result = new StringBuffer(80 * _messages.size());

        for( int i = 0; i < _messages.size(); i++ )
        {
            ErrorMessage errmsg = (ErrorMessage) _messages.elementAt(i);

            // Messages with an error code of zero or less are written bare, with no "Message:",
            // "Severity:" or "ErrorCode:" parts.
            if(errmsg.getErrorCode()>0)
               result.append("Message:");

            result.append(errmsg.getMessage());

            if(errmsg.getErrorCode()>0){
                result.append(' ');
                result.append("Severity:");
                result.append(errmsg.getSeverity());
                result.append(' ');
                // The "ErrorCode:" label ends the entry, and addMessage(String) splits on that
                // label followed by a line break, so this output can be split back into the same
                // entries.
                result.append("ErrorCode:");
                result.append(errmsg.getErrorCode());
             };

           // No line break goes after the last entry, unlike toString.
           if( i < _messages.size()-1 )
               result.append("\n");
        }
        return result.toString();
    }

}
