package matrix.db;

import matrix.util.AllowedToUnlockSchema;
import matrix.util.MatrixException;

/**
 * Provides methods for unlocking and relocking the immutability triggers.
 * <p>
 * This support class is intended for JPOs. Its methods throw a
 * MatrixException when not called from a JPO thread.
 * <p>
 * The calling class must be annotated with {@link AllowedToUnlockSchema}.
 * <p>
 */
public class ImmutabilityTriggerSupport
{
    /**
     * Enum of types of immutable objects
     */
    public enum Type
    {
        BUS("bus"),
        REL("rel"),
        PROGRAM("program"),
        TYPE("type"),
        POLICY("policy"),
        ATTR("attr");

        private String _name;

        private Type( String s)
        {
            _name = s;
        }
    };

    /**
     * Enum of types of trigger modes
     */
    public enum Trigger
    {
        MANAGER("Manager"),
        CHECK("Check"),
        ACTION("Action"),
        OVERRIDE("Override");

        private String _name;

        private Trigger( String s)
        {
            _name = s;
        }
    };

    /**
     * Trigger can be locked or unlocked
     */
    public enum Action
    {
        LOCK( true ),
        UNLOCK( false );

        private boolean _lock;
        private Action( boolean b )
        {
            _lock = b;
        }
    }

    /**
     * Method that provides the mechanism to alter the immutability triggers
     *
     * Note that the caller of this method needs to be a JPO and its class needs to be annotated with AllowedToUnlockSchema.
     */
    public static void alter( Context context, Type type, Trigger trigger, Action action, String name, String bitpos, String userParam )  throws MatrixException
    {
        // The JPO thread check comes first, so nothing is inspected or changed for other callers.
        if (!JPOSupport.isJPOThread() )
            throw new MatrixException( "Unsupported not a JPO" );
        StackTraceElement elem[] = Thread.currentThread().getStackTrace();
        try
        {
            // the direct caller of this method
            String className = elem[2].getClassName();
            // The second argument is false only for class names ending in "_mxJPO".
            Class<?> cl = JPOSupport.newClass( className, !className.endsWith("_mxJPO") );
            if (!cl.isAnnotationPresent( AllowedToUnlockSchema.class ))
                throw new MatrixException("Changing of the immutability setting not authorized");

            context.getContext().alterImmutability( type._name, trigger._name, action._lock, name, bitpos, userParam );
        }
        catch (Exception ex)
        {
            // Every failure, including the authorization error above, reaches the caller wrapped
            // in a new MatrixException.
            throw new MatrixException( ex );
        }
    }
}
