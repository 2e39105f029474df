package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosForm;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosFrameSt;

import matrix.util.MatrixException;

/**
 * This class represents a form object.
 */

public final class Form
   extends ErrorObject<Form>
{
    /**
     * These three fields are set only by the bosFormSt constructor. A Form built from a name alone
     * reports null and false until then.
     */
    private String  _description;
    private boolean _hasViewAccess;
    private boolean _hasModifyAccess;

    /**
     * Default empty constructor.
     */
    public Form()
    {
    }

    /**
     * Creates form using the given form name.
     * @param aName
     *            form name
     */
    public Form(String aName)
    {
        super(aName);
    }
    /**
     * Creates form using bosFormSt parameter
     * @param form
     *            form data structure
     */
    Form(bosFormSt form)
    {
        super(form.name);
        _description = form.description;
        _hasViewAccess = form.hasViewAccess;
        _hasModifyAccess = form.hasModifyAccess;
    }
    /**
     * Gets a string containing this form's description.
     * @return description string
     */
    public String getDescription()
    {
        return _description;
    }

    /**
     * Gets a list of all forms.
     * @param aContext
     *            current context
     * @return form list
     * @throws MatrixException
     *             if the initial server call fails
     * @deprecated use {@link #getFormList(Context, boolean, boolean, boolean)} instead.
     */
    @Deprecated
    public static FormList getForms(Context aContext)
        throws MatrixException
    {
        // Delegates with descendants off, the hidden parent program included, and hidden programs
        // excluded.
        return getFormList(aContext, false, true, false);
    }

    /**
     * Gets a list of all forms. Set the descendants flag to true to get
     * the descendents set to false to not get them.
     *
     * @param aContext
     *            current context
     * @param descendants
     *            flag to return hidden and abstract descendants
     * @return form list
     * @throws MatrixException
     *             if the initial server call fails
     * @deprecated use {@link #getFormList(Context, boolean, boolean, boolean)} instead.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static FormList getForms(Context aContext, boolean descendants) throws MatrixException
    {
        // The deprecation check runs outside the try block, so anything it throws is not wrapped
        // in a MatrixException.
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        try {
            return getFormList(aContext, descendants, true, false);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets a list of all forms. Set the hidden flag to true to get
     * the hidden set to false to not get them.
     *
     * @param aContext
     *            current context
     * @param descendants
     *            flag to return hidden and abstract descendants
     * @param includeHiddenParentProgram
     *            flag to include forms belonging to a hidden parent program
     * @param includeHiddenProgram
     *            flag to include forms belonging to hidden programs
     * @return form list
     * @throws MatrixException
     *             if the initial server call fails
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static FormList getFormList(Context aContext, boolean descendants, boolean includeHiddenParentProgram, boolean includeHiddenProgram) throws MatrixException {
        try {
            KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
            // Allocates a temporary server form just to list forms; it is freed straight after the
            // call.
            bosForm form = aContext.getInterface().allocForm(aContext.getSession(), "");
            // When the hidden category is deprecated for this context, descendants are always
            // requested, whatever the caller passed.
            String[] forms = form.getForms(descendants || KNLDeprecated.isDeprecated(aContext, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN), includeHiddenParentProgram, includeHiddenProgram);
            // If getForms throws, this free is skipped; only the success path releases the
            // temporary form.
            aContext.getInterface().freeForm(aContext.getSession(), form);
            // Forms built here carry only a name, so their description and access flags stay
            // unset.
            FormList list = new FormList(forms.length);
            for (int i = 0; i < forms.length; i++)
                list.add(new Form(forms[i]));
            return list;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets this form's description string.
     *
     * @param aContext
     *            current context
     * @return description string
     * @throws MatrixException
     *             if the operation fails
     */
    public String getDescription(Context aContext)
        throws MatrixException
    {
        try {
            // Requires a prior open; otherwise getForm returns null. The context argument is not
            // used.
            return getForm().get_description();
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }


    /**
     * Get list of business types referenced by this form.
     *
     * @param aContext
     *            the current context
     * @return BusinessTypeList containing BusinessType object for each of the
     *         business types referenced by this form
     * @throws MatrixException
     *             if there is an error during operation
     * @see matrix.db.Context
     * @see matrix.db.BusinessType
     * @see matrix.db.BusinessTypeList
     */
    public BusinessTypeList getBusinessTypes(Context aContext)
        throws MatrixException
    {
        try {
            String[] types = getForm().get_types();
            BusinessTypeList list = new BusinessTypeList(types.length);
            for (int i = 0; i < types.length; i++) {
                // Every business type is bound to the context's current vault.
                list.add(new BusinessType(types[i], aContext.getVault()));
            }
            return list;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }


    /**
     * Gets this form's foreground color.
     *
     * @param aContext
     *            current context
     * @return null string
     * 
     * @throws MatrixException
     *             if the operation fails
     * @deprecated this method does not return a value other than <code>null</code>.
     */
    @Deprecated
    public String getForeground(Context aContext)
        throws MatrixException
    {
        return null;
    }

    /**
     * Gets this form's background color.
     *
     * @param aContext
     *            current context
     * @return null string
     * 
     * @throws MatrixException
     *             if the operation fails
     * @deprecated this method does not return a value other than <code>null</code>.
     */
    @Deprecated
    public String getBackground(Context aContext)
        throws MatrixException
    {
        return null;
    }

    /**
     * Gets the width of the frame for this form.
     *
     * @param aContext
     *            current context
     * @return 0
     * @throws MatrixException
     *             if the operation fails
     * @deprecated this method does not return a value other than 0.
     */
    @Deprecated
    public float getWidth(Context aContext)
        throws MatrixException
    {
        return 0;
    }

    /**
     * Gets the height of the frame for this form.
     *
     * @param aContext
     *            current context
     * @return 0
     * @throws MatrixException
     *             if the operation fails
     * @deprecated this method does not return a value other than 0.
     */
    @Deprecated
    public float getHeight(Context aContext)
        throws MatrixException
    {
        return 0;
    }

    /**
     * Gets the header height of the frame for this form.
     *
     * @param aContext
     *            current context
     * @return 0
     * @throws MatrixException
     *             if the operation fails
     * @deprecated this method does not return a value other than 0.
     */
    @Deprecated
    public float getHeaderSize(Context aContext)
        throws MatrixException
    {
        return 0;
    }

    /**
     * Gets this form's footer height.
     *
     * @param aContext
     *            current context
     * @return 0
     * @throws MatrixException
     *             if the operation fails
     * @deprecated this method does not return a value other than 0.
     */
    @Deprecated
    public float getFooterSize(Context aContext)
        throws MatrixException
    {
        return 0;
    }

    /**
     * Gets this form's left margin.
     *
     * @param aContext
     *            current context
     * @return 0
     * @throws MatrixException
     *             if the operation fails
     * @deprecated this method does not return a value other than 0.
     */
    @Deprecated
    public float getLeftMargin(Context aContext)
        throws MatrixException
    {
        return 0;
    }

    /**
     * Gets this form's right margin.
     *
     * @param aContext
     *            current context
     * @return 0
     * @throws MatrixException
     *             if the operation fails
     * @deprecated this method does not return a value other than 0.
     */
    @Deprecated
    public float getRightMargin(Context aContext)
        throws MatrixException
    {
        return 0;
    }


    /**
     * Applies the changes made in the frame for <code>anObject</code>.
     *
     * @param aContext
     *            current context
     * @param anObject
     *            the object that has been modified
     * @param fields
     *            the frame fields that have changed
     * @throws MatrixException
     *             if the server call fails
     */
    public void applyChanges(Context aContext, BusinessObject anObject, FrameFieldList fields)
        throws MatrixException
    {
        try {
            // The changed fields are sent as an RPE array built by FrameFieldList.buildRPE; client
            // tasks are refreshed afterwards.
            getForm().applyChanges(anObject.getObjectId(), fields.buildRPE());
            aContext.updateClientTasks();
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }
    /**
     * Opens this form.
     *
     * @param aContext
     *            the current context
     * @throws MatrixException
     *             when form open fails
     */
    @Override
    public void open(Context aContext)
        throws MatrixException
    {
        try {
            // open allocates the server form under this form's name. close must be called to free
            // it.
            setObject(aContext.getInterface()
                              .allocForm(aContext.getSession(), getName()));
            getForm().open();
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Generates a frame from this form.
     *
     * @param aContext
     *            current context
     * @param object
     *            the business object the frame is generated for
     * @param isChecking
     *            boolean for checking
     * @return frame object
     * @throws MatrixException
     *             if server call fails
     */
    public Frame getFrame(Context aContext, BusinessObject object, boolean isChecking)
        throws MatrixException
    {
        try {
            bosFrameSt frame = getForm().generate(object.getObjectId(), isChecking);
            // Client tasks from generation are queued before the Frame is built. On failure, a
            // client-task update is posted instead.
            aContext.addClientTasks(new ClientTaskList(frame.tasks));
            return new Frame(frame);
        } catch (Exception e) {
            aContext.postClientTasksUpdate();
            throw new MatrixException(e);
        }
    }

    /**
     * Closes this form.
     *
     * @param aContext
     *            current context
     * @throws MatrixException
     *             if the operation fails
     */
    @Override
    public void close(Context aContext)
        throws MatrixException
    {
        try {
            // If freeing fails, the exception is thrown before setObject(null), so the server
            // reference is kept.
            aContext.getInterface()
                    .freeForm(aContext.getSession(), getForm());
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        setObject(null);
    }

    /**
     * Removes this form from the database. Not implemented; always throws.
     *
     * @param aContext
     *            current context
     * @throws MatrixException
     *             always
     */
    public void remove(Context aContext)
        throws MatrixException
    {
        // Unconditionally throws; there is no server call behind this method.
        throw new MatrixException("not implemented");
    }

    /**
     * Updates this form. Not implemented; always throws.
     *
     * @param aContext
     *            current context
     * @throws MatrixException
     *             always
     */
    public void update(Context aContext)
        throws MatrixException
    {
        throw new MatrixException("not implemented");
    }

    /**
     * Casts the Object to a form.
     *
     * @return the bos form object
     */
    private bosForm getForm()
    {
        // Returns null until open has run, or after close.
        return (bosForm) getObject();
    }

    /**
     * Check if the form has view access.
     *
     * @return boolean value
     **/
    public boolean hasViewAccess()
    {
        return _hasViewAccess;
    }

    /**
     * Check if the form has modify access.
     *
     * @return boolean value
     **/
    public boolean hasModifyAccess()
    {
        return _hasModifyAccess;
    }

    /**
     * Get the class name
     * @return "form"
     **/
    @Override
    protected String getClassName(){
        return "form";
    }
}
