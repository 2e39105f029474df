package matrix.util;

/**
 * A MatrixWarning is a MatrixException, so a catch for MatrixException also catches warnings.
 */
public class MatrixWarning extends MatrixException {

    /**
     * Creates an empty MatrixWarning.
     */
    public MatrixWarning() {
        super();
    }

    /**
     * Creates a MatrixWarning and automatically converts the string message
     * into a matrix.util.ErrorMessage.
     */
    public MatrixWarning(String message) {
        // The message is split on "ErrorCode:" lines just as in MatrixException.
        super(message);
    }

    /**
     * Creates a MatrixWarning and automatically converts the string message
     * into a matrix.util.ErrorMessage.
     * @param severity is a short integer indicating the order of intensity
     *                 of the associated events that cause this warning to be
     *                 generated.
     */
    public MatrixWarning(String message, short severity) {
        super(message, severity);
    }

    /**
     * Creates a MatrixWarning and extracts the exception message
     * into a matrix.util.ErrorMessage.
     */
    public MatrixWarning(Throwable t) {
        super(t);
    }

}
