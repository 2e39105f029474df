/*
 * Holds an error's text, severity and code, parsed from Message:<text> Severity:<n> ErrorCode:<n>
 * when those markers appear, otherwise taken as given. The isNotice through isFatalError tests
 * read severities 0 to 4.
 */
package matrix.util;

import matrix.db.dbErrorEn;

public class ErrorMessage extends dbErrorEn {
    
    private String          _message;
    private int             _severity;
    private int             _errorCode;
    
    final static String id1 = "Message:";
    final static String id2 = " Severity:";
    final static String id3 = " ErrorCode:";
    
    public ErrorMessage(String message) {
        // Defaults to severity 2, the value isUserError reports.
        this(message, 2);
    }

    public ErrorMessage(String message, int severity) {
        _errorCode = 0; 
        
        // A null message becomes a fixed placeholder with the given severity and code 0.
        if (message == null){
            _message = "Unknown Message";
            _severity = severity;
            return;
        }

        int index1 = message.indexOf(id1);
        int index2 = message.indexOf(id2);
        int index3 = message.indexOf(id3);
        
        // Needs both the Message: and Severity: markers; the text between them is the message,
        // without the space that leads Severity:.
        if (index1 >= 0 && index2 >= 0) {
            _message = message.substring(index1 + id1.length(), index2);
        } else {
            _message = message;
        }               
        
        // For Message:Disk full Severity:3 ErrorCode:42 this gives severity 3 and code 42; the
        // code is everything after ErrorCode:, so trailing text or a non-number throws
        // NumberFormatException.
        if (index2 >= 0 && index3 >= 0) {
            Integer localInteger = new Integer(message.substring(index2 + id2.length(), index3));
            _severity = localInteger.intValue();
            localInteger = new Integer(message.substring(index3 + id3.length()));
            _errorCode = localInteger.intValue();
        } else {
            _severity = severity;
        }
    }

    public ErrorMessage(ErrorMessage err) {
        _message = new String(err._message);
        _severity = err._severity;
        _errorCode = err._errorCode;
    }

    public String getMessage(){
        return _message;
    }

    public int getSeverity(){
        return _severity;
    }
    
    public int getErrorCode(){
        return _errorCode;
    }
    
    public boolean isNotice(){
        return (_severity == 0);
    }
    
    public boolean isWarning(){
        return (_severity == 1);
    }
    
    public boolean isUserError(){
        return (_severity == 2);
    }
    
    public boolean isSystemError(){
        return (_severity == 3);
    }
    
    public boolean isFatalError(){
        return (_severity == 4);
    }
   
}
