package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosAdminObjSt;

import matrix.util.MatrixException;

/**
 * This class represents the 'Format' file elements.
 *
 * @see Context
 */
public final class Format
    extends ErrorObject<Format>
{
    /**
     * Only set through setHasFiles; the server-data constructors leave it false.
     */
    private boolean _hasFiles = false;

    /**
     * Creates a format with the given name.
     *
     * @param aName
     *            the format name
     */
    public Format(String aName)
    {
        super(aName);
    }

    /**
     * Creates a format with the given bosAdminObjSt data.
     *
     * @param aForData
     *            format data
     */
    public Format(bosAdminObjSt aForData)
    {
        super(aForData);
    }

    /**
     * Set if the format has any file attachments.
     *
     * @param flag
     *            true if the format has files
     */
    public void setHasFiles(boolean flag)
    {
        _hasFiles = flag;
    }

    /**
     * Returns true if the format has file attachments.
     *
     * @return the flag
     */
    public boolean hasFiles()
    {
        return _hasFiles;
    }

    /**
     * Returns a list of all the format types defined in the system.
     * Same as getFormats(aContext, false).
     *
     * @param aContext
     *            the current context
     *
     * @return a list of all format types in the system
     *         (not including hidden types)
     *
     * @exception MatrixException
     *                if the server call fails
     *
     * @see #getFormats(Context, boolean)
     */
    public static FormatList getFormats(Context aContext)
        throws MatrixException
    {
        // Delegates with hidden false, but that call can still return hidden formats when the
        // hidden category is deprecated.
        return getFormats(aContext, false);
    }

    /**
     * Returns a list of all the format types defined in the system.
     * The behavior of this function depends on the parameter hidden.
     * If this is true then the list also includes the hidden format types
     * otherwise not.
     *
     * @param aContext
     *            the current context
     * @param hidden
     *            - true if hidden format types should be included otherwise
     *            not
     *
     * @return list of all format types in the system. Includes hidden types
     *         if hidden is true otherwise not.
     *
     * @exception MatrixException
     *                if the server call fails
     * 
     * @deprecated The concept of hidden is no longer valid.
     *
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    
    public static FormatList getFormats(Context aContext, boolean hidden)
        throws MatrixException
    {
        // Runs outside the try block, so anything it throws propagates unwrapped.
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        try {
            // The hidden flag is forced to true when the hidden category is deprecated for this
            // context.
            return FormatList.create(aContext.getInterface().allocFormat(aContext.getSession())
                                                                        .list(aContext.getSession(),
                                                                              hidden || KNLDeprecated.isDeprecated(aContext, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }
}
