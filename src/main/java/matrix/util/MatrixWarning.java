package matrix.util;

/**
 * Creates a Warning that will not be printed in case of a toString of a MatrixObject
 */
@SuppressWarnings("serial")
public class MatrixWarning extends MatrixException {
    /**
     * Create an empty warning
     */
    public MatrixWarning() {
        super() ;
    }

    /**
     * Creates a warning giving it a message
     * @param message the warning
     */
    public MatrixWarning(String message) {
        // Message handling is the same as in MatrixException; only the type differs.
        super(message);
   }

    /**
     * Creates a warning giving it a message and its severity
     * @param message warning  message
     * @param severity the severity for the warning message
     */
    public MatrixWarning(String message, short severity) {
        super(message, severity) ;
    }

    /**
     * Creates a warning wrapping the given Throwable.
     * @param throwable the wrapped Throwable
     */
    public MatrixWarning(Throwable throwable) {
        super(throwable) ;
    }

    /**
     * Creates a warning that contaings the message for its Exception
     * @param message the String message to save in the warning
     * @param throwable the wrapped Throwable
     */
    public MatrixWarning(String message, Throwable throwable) {
        super(message,throwable) ;
    }
}
