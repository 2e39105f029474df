package matrix.db;

import matrix.util.AllowedToUnlockSchema;
import matrix.util.MatrixException;

/**
 * <p>Support class for altering the immutability of an object by triggers.</p>
 */
public class ImmutabilityTriggerSupport
{
    /**
     * <p>Object group to affect.</p>
     */
    public static enum Type
    {
        /**
         * Each _name is the text passed to the server for that kind of object.
         */
        BUS("bus"),
        REL("rel"),
        PROGRAM("program"),
        TYPE("type"),
        POLICY("policy"),
        ATTR("attr");

        private String _name;

        private Type(String name)
        {
            _name = name;
        }
    }

    /**
     * <p>Triggers to lock or unlock.</p>
     */
    public static enum Trigger
    {
        MANAGER("Manager"),
        CHECK("Check"),
        ACTION("Action"),
        OVERRIDE("Override");

        private String _name;

        private Trigger(String name)
        {
            _name = name;
        }
    }

    /**
     * <p>Action to perform, either lock or unlock.</p>
     */
    public static enum Action
    {
        /**
         * _lock is true to lock and false to unlock.
         */
        LOCK(true),
        UNLOCK(false);

        private boolean _lock;

        private Action(boolean lock)
        {
            _lock = lock;
        }
    }

    /**
     * <p>Alter the immutability of a potential trigger in the
     * transaction. Only callers annotated with AllowedToUnlockSchema
     * running as a JPO are allowed.</p>
     * @param context current user context to use
     * @param type kind of object to affect
     * @param trigger kind of trigger to lock/unlock
     * @param action action to perform (lock/unlock)
     * @param name name of the object to modify
     * @param revision revision of the object to modify
     * @param vault vault of the object to modify
     * @throws MatrixException
     *      <li>if not ran by an allowed JPO</li>
     *      <li>if MatrixException or Exception during evaluation</li>
     */
    public static void alter(Context context, Type type, Trigger trigger,
            Action action, String name, String revision, String vault)
        throws MatrixException
    {
        boolean allowed = false;
        // Calls from outside a JPO thread are rejected before the caller is checked.
        if (!JPOSupport.isJPOThread()) {
            throw new MatrixException("Unsupported not a JPO");
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();

        // Frame 0 is getStackTrace and frame 1 is this method. Adding a method frame in between,
        // or calling through a wrapper, changes which class is checked.
        try {
            // index 2 is the direct caller of this method
            String klass = trace[2].getClassName();
            Class c = JPOSupport.newClass(context, klass, 0, !klass.endsWith("_mxJPO"), true);
            // The annotation is looked for on the calling class, not on the calling method.
            allowed = c.isAnnotationPresent(AllowedToUnlockSchema.class);
            if(!allowed){
                // Thrown inside the try, so the catch below wraps it again.
                throw new MatrixException("Changing of the immutability setting not authorized");
            }
            context.getContext().alterImmutability(
                type._name, trigger._name, action._lock, name, revision, vault);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }
}
