package matrix.db;

import matrix.util.MatrixException;

/**
 * The Activity class allows Matrix clients to read, create, and modify
 * MQL activities and the MQL actions performed on them.
 */
public final class Activity extends ErrorObject<Activity>
{
    /** Reset whenever the activity is opened or closed. */
    private boolean _hasChanged;

    /**
     * Constructs a new Activity object
     *
     * @param     name    the name of the new activity
    */
    public Activity(String name)
    {
        // Activities are identified by name alone.
        super(name);
    }

    /**
     * Constructs a new Activity object named after the given business object.
     *
     * @param     busObj  the business object whose name is used
    */
    public Activity(BusinessObject busObj )
    {
        // Only the business object's name is kept, not the object itself.
        super(busObj.getName());
    }

    /**
     * check whether this object has attachments.
     * @return always false
     */
    public boolean hasAttachments()
    {
        return false;
    }

    /**
     * Closes the activity
     *
     * @param     iContext  the context of the person closing the activity
     * @exception MatrixException if the operation fails
     */
    public void close(Context iContext) throws MatrixException
    {
        try {
            // Assigning a boolean cannot throw, so this catch is never reached.
            _hasChanged = false;
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
        // Clears the held object only after the flag is reset, so a closed activity keeps no
        // object.
        setObject(null);
    }

    /**
     * Opens the activity
     *
     * @param     iContext  the context of the person opening the activity
     * @exception MatrixException if the operation fails
     */
    public void open(Context iContext) throws MatrixException
    {
        try {
            // Opening only resets the change flag; it holds no object and touches nothing else.
            _hasChanged = false;
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Supplies the lowercase kind name the ErrorObject base uses for this class.
     */
    @Override
    protected String getClassName()
    {
        return "activity";
    }
};
