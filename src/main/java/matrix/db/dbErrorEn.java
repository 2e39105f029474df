package matrix.db;

/**
 * dbErrorEn defines the error severity
 */
public class dbErrorEn
{
    /**
     * lowest error severity, does not impact application.
     */
    public static final int typeNotice = 0;

    /**
     * warning severity, does not impact application.
     */
    public static final int typeWarning = 1;

    /**
     * higher error severity, impacts the current application execution.
     */
    public static final int typeUserError = 2;

    /**
     * higher error severity, impacts the current application execution.
     */
    public static final int typeSystemError = 3;

    /**
     * highest error severity, impacts the application.
     */
    public static final int typeFatalError = 4;
}
