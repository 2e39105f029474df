package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosFrameSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgram;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosProgramStatusSt;
import com.calnera.jdl.bosStatusSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

@SuppressWarnings({"removal","deprecation"}) // forRemoval
public class Program extends ErrorObject<Program>
{
    // Snapshot of the program's kind and access flags, fixed when the object is built; none of
    // them is re-read from the database afterwards.
    private boolean  _isMethod;
    private boolean  _isWizardProgram;
    private boolean  _needsExternalInterface;
    private boolean  _isFrameProgram;
    private boolean  _hasExecuteAccess;
    // Set only by startWizard and cleared by close; close calls the backend close only while this
    // is true.
    private boolean  _programRunning;
    private boolean  _isJavaProgram;
    private boolean  _isEklProgram;
    private boolean  _isMqlProgram;
    
    // Shorter constructor: the Java and MQL flags default to false, and execute access is never
    // set by any of the public constructors, so it stays false.
    public Program(String name,
            boolean isMethod,
            boolean isWizardProgram,
            boolean needsExternalInterface,
            boolean isFrameProgram)
    {
        // Chains to the next constructor with both language flags false.
        this(name,isMethod,isWizardProgram,needsExternalInterface,isFrameProgram,false,false);
    }
    /**
     * @param isMethod statuts de la m√©tode
     * @param isWizardProgram statut de programme
     * @param needsExternalInterface statut de interface
     * @param isFrameProgram statut de frame
     * @param isJavaProgram statut de java programme
     * @param isMqlProgram statut de mql programme
     */
    public Program(String name,
            boolean isMethod,
            boolean isWizardProgram,
            boolean needsExternalInterface,
            boolean isFrameProgram,
            boolean isJavaProgram,
            boolean isMqlProgram)
    {
        // The extra argument passed here is ignored by the constructor it reaches.
        this(name,isMethod,isWizardProgram,needsExternalInterface,isFrameProgram,isJavaProgram,isMqlProgram,false);
    }
    /**
     * @param isMethod statuts de la m√©tode
     * @param isWizardProgram statut de programme
     * @param needsExternalInterface statut de interface
     * @param isFrameProgram statut de frame
     * @param isJavaProgram statut de java programme
     * @param isMqlProgram statut de mql programme
     * @param unused not used.
     */
    public Program(String name,
                   boolean isMethod,
                   boolean isWizardProgram,
                   boolean needsExternalInterface,
                   boolean isFrameProgram,
                   boolean isJavaProgram,
                   boolean isMqlProgram,
                   @SuppressWarnings("unused") boolean unused)
    {
        // The EKL flag defaults to false on this path.
        this(name,isMethod,isWizardProgram,needsExternalInterface,isFrameProgram,isJavaProgram,isMqlProgram,unused,false);
    }
    /**
     * @param isMethod statuts de la m√©tode
     * @param isWizardProgram statut de programme
     * @param needsExternalInterface statut de interface
     * @param isFrameProgram statut de frame
     * @param isJavaProgram statut de java programme
     * @param isMqlProgram statut de mql programme
     * @param unused not used.
     * @param isEklProgram statut de EKL programme
     */
    public Program(String name,
                   boolean isMethod,
                   boolean isWizardProgram,
                   boolean needsExternalInterface,
                   boolean isFrameProgram,
                   boolean isJavaProgram,
                   boolean isMqlProgram,
                   @SuppressWarnings("unused") boolean unused,
                   boolean isEklProgram)
    {
        // The name passed to super is what open later uses to allocate the backend program.
        super(name);

        _isMethod            = isMethod;
        _isWizardProgram     = isWizardProgram;
        _needsExternalInterface = needsExternalInterface;
        _isFrameProgram      = isFrameProgram;
        _isJavaProgram       = isJavaProgram;
        _isMqlProgram        = isMqlProgram;
        _isEklProgram        = isEklProgram;
        // A new object never starts as a running wizard, whatever flags it was given.
        _programRunning = false;
    }

    /**
     * @return <code>true</code> if Java Program, <code>false</code> otherwise
     */
    public boolean isJavaProgram()
    {
        return _isJavaProgram;
    }

    /**
     * geting the statut of EKL program
     * for this call
     *
     * @return <code>true</code> if EKL program, otherwise <code>false</code>
     */
    public boolean isEklProgram()
    {	
    	return _isEklProgram;
    }
    
    /**
     * @return <code>true</code> if MQL Program, <code>false</code> otherwise
     */
    public boolean isMqlProgram()
    {
        return _isMqlProgram;
    }

    // Builds a program from a backend listing entry; this is the only constructor that copies
    // execute access.
    Program(bosProgramSt p)
    {
        super(p.name);

        _isMethod            = p.isMethod;
        _isWizardProgram     = p.isWizardProgram;
        _needsExternalInterface = p.needsExternal;
        _isFrameProgram      = p.isFrameProgram;
        _hasExecuteAccess    = p.hasExecuteAccess;
        _programRunning = false;
        _isJavaProgram   = p.isJavaProgram;
        _isEklProgram    = p.isEklProgram;
        _isMqlProgram    = p.isMqlProgram;
    }

    // Copy constructor; the Java, EKL and MQL flags are copied along with the others.
    public Program (Program program)
    {
       super(program.getName());

    	_isMethod            = program._isMethod ;
    	_isWizardProgram     = program._isWizardProgram;
    	_needsExternalInterface = program._needsExternalInterface;
    	_isFrameProgram          = program._isFrameProgram;
    	_hasExecuteAccess   = program._hasExecuteAccess;
    	_isJavaProgram       = program._isJavaProgram;
    	_isEklProgram        = program._isEklProgram;
    	_isMqlProgram        = program._isMqlProgram;
    	// The running state is copied as well, so closing the copy also calls the backend close if
    	// the source had started a wizard.
    	_programRunning      = program._programRunning;
    }
    
    @Override
    protected String getClassName()
    {
        return "program";
    }

    /**
     * Gets all Programs in the database.
     *
     * @param context the context to use
     * @exception MatrixException if the operation fails
     */
    public static ProgramList getPrograms(Context context)
        throws MatrixException
    {
        return getPrograms(context, false);
    }

    /**
     * Gets all Programs in the database.
     *
     * @param context the context to use
     * @param includeHidden if set to <code>true</code>, the hidden programs will also be returned
     *
     * @exception MatrixException if the operation fails
     * @deprecated code modifications are needed if this remove is activated
     */
    @Deprecated(since = "24x-FD01",forRemoval = true)
    public static ProgramList getPrograms(Context context, boolean includeHidden) throws MatrixException
    {
        // This check runs before anything else, so the deprecation category is enforced even when
        // includeHidden is false.
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        ProgramList result = null;

        try {
            bosProgram bos = context.getInterface().allocProgram(context.getSession(), "");
            // Hidden programs are also listed when the hidden-handling deprecation is active for
            // this context, even if includeHidden is false.
            bosProgramSt[] programs = bos.list(includeHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
            // The backend handle is freed as soon as the listing returns; if list throws, the
            // handle is not freed on that path.
            context.getInterface().freeProgram(context.getSession(), bos);

            // The list is sized to the listing, so an empty database gives an empty list, not
            // null.
            result = new ProgramList(programs.length);

            for (int i = 0; i < programs.length; i++) {
                result.add(new Program(programs[i]));
            }
        }
        catch (Exception ex) {
            // Every failure, including a missing session, reaches the caller as a MatrixException.
            throw new MatrixException(ex);
        }

        return result;
    }

    /**
     * Get the program description
     *
     * @param context the context to use
     * @exception MatrixException if the operation fails
     */
    public String getDescription(Context context) throws MatrixException
    {
        try {
            // Requires open to have been called first; the context argument is not used here.
            return getProgram().get_description();
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Get the program code
     *
     * @param context the context to use
     * @exception MatrixException if the operation fails
     */
    public String getCode(Context context) throws MatrixException
    {
        try {
            // Like getDescription, this reads from the handle set by open and ignores the context.
            return getProgram().get_code();
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Indicates if the program is a Wizard program.
     */
    public boolean isWizardProgram()
    {
        return _isWizardProgram;
    }

    /**
     * Indicates if the program is a method.
     */
    public boolean isMethod()
    {
        return _isMethod;
    }

    /**
     * Indicates if the user has execute access to the program.
     */
    public boolean hasExecuteAccess()
    {
        return _hasExecuteAccess;
    }

    /**
     * Returns <code>true</code> if the master frame is instantiated, otherwise
     * returns <code>false</code>.
     *
     * @param context the context to use
     * @exception MatrixException if the operation fails
     */
    public boolean hasMasterFrame(Context context) throws MatrixException
    {
        try {
            // Reads from the handle set by open; the context argument is not consulted.
            return getProgram().hasMasterFrame();
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Get the master frame.
     *
     * @param context the context to use
     * @exception MatrixException if the operation fails
     */
    public Frame getMasterFrame(Context context) throws MatrixException
    {
        try {
            bosFrameSt frame = getProgram().getMasterFrame();
            // Client tasks from the backend are queued on the context before the frame object is
            // built.
            context.addClientTasks(new ClientTaskList(frame.tasks));
            return buildFrame(frame);
        }
        catch(Exception ex) {
            // On failure the queued client tasks are still posted before the exception is
            // rethrown; the wizard and execute methods below follow the same pattern.
            context.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    /**
     * Associate a business object with the business program.
     *
     * @param context the context to use
     * @param object the business object
     * @exception MatrixException if the operation fails
     */
    public void associateBusinessObject(Context context, BusinessObject object) throws MatrixException
    {
        try {
            // The object is passed by type, name and revision, not by id.
            getProgram().associateBusinessObject(object.getTypeName(), object.getName(), object.getRevision());
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Start the wizard program.
     *
     * @param context the context to use
     * @exception MatrixException if the operation fails
     */
    public Frame startWizard(Context context) throws MatrixException
    {
        // Starts the wizard with no arguments.
        return startWizard(context, StringList.EMPTY);
    }

    /**
     * Start the wizard program.
     *
     * @param context the context to use
     * @param args wizard arguments
     * @exception MatrixException if the operation fails
     */
    public Frame startWizard(Context context, StringList args) throws MatrixException
    {
        try {
            bosFrameSt frame = getProgram().startWizard(args.toStringArray());
            // Marks the wizard as running only after the backend call succeeds, so a failed start
            // leaves close from calling the backend close.
            _programRunning = true;
            context.addClientTasks(new ClientTaskList(frame.tasks));
            return buildFrame(frame);
        }
        catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    /**
     * Commit field data, then move to the next frame.
     *
     * @param context the context to use
     * @param frameData data to commit before moving to next frame
     * @exception MatrixException if the operation fails
     */
    public Frame getNextFrame(Context context, FrameFieldList frameData) throws MatrixException
    {
        try {
            // The field data is converted before the call, so the backend commits it before it
            // moves to the next frame.
            bosFrameSt next = getProgram().getNextFrame(frameData.buildRPE());
            context.addClientTasks(new ClientTaskList(next.tasks));
            return buildFrame(next);
        }
        catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    /**
     * Commit field data, then move to the previous frame.
     *
     * @param context the context to use
     * @param frameData data to commit before moving to next frame
     * @exception MatrixException if the operation fails
     */
    public Frame getPreviousFrame(Context context, FrameFieldList frameData) throws MatrixException
    {
        try {
            bosFrameSt previous = getProgram().getPreviousFrame(frameData.buildRPE());
            context.addClientTasks(new ClientTaskList(previous.tasks));
            return buildFrame(previous);
        }
        catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    /**
     * Commit field data, then perform the signal action.
     *
     * @param context the context to use
     * @param signal the signal to perform
     * @param frameData data to commit before moving to next frame
     * @exception MatrixException if the operation fails
     */
    public Frame actionPerformed(Context context, String signal, FrameFieldList frameData) throws MatrixException
    {
        try {
            // The signal string is passed to the backend unchanged as the button to execute.
            bosFrameSt buttonClicked = getProgram().executeButton(signal, frameData.buildRPE());
            context.addClientTasks(new ClientTaskList(buttonClicked.tasks));
            return buildFrame(buttonClicked);
        }
        catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    // Maps a null backend frame to a null Frame rather than throwing, so callers of the frame
    // methods can receive null.
    private Frame buildFrame(bosFrameSt frame)
    {
        Frame f = null;
        if (frame != null) {
            f = new Frame(frame);
        }
        return f;
    }

    /**
     * Get the image icon associated with the widget
     *
     * @param context the context to use
     * @param frame the frame the contains the field
     * @param field the field for which to get the image
     * @exception MatrixException if the operation fails
     */
    public bosIconSt getImageIcon(Context context, Frame frame, FrameField field) throws MatrixException
    {
        try {
            bosIconSt icon = getProgram().getFrameImage(frame.getName(), field.getName());
            // An icon with no image bytes is returned as null, so callers only need to check for
            // null.
            return (icon == null || icon.icon == null || icon.icon.length <= 0) ? null : icon;
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Executes the Program; the program's document will be used.
     *
     * @param context the context to use
     * @exception MatrixException if the operation fails
     */
    public void execute(Context context) throws MatrixException
    {
        try {
            // Runs the program's own stored code; any result status beyond client tasks is
            // discarded.
            bosStatusSt status = getProgram().execute();
            context.addClientTasks(new ClientTaskList(status.tasks));
        }
        catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    /**
     * Executes the Program with arguments; the first element in the
     * returned <code>StringList</code> is the return status, other elements
     * are program return arguments.
     *
     * @param context the context to use
     * @param args arguments for the program
     */
    public StringList executeWithArgs(Context context, StringList args) throws MatrixException
    {
        bosProgramStatusSt returned = null;
        try {
            returned = getProgram().executeWithArgs(args.toStringArray());
            context.addClientTasks(new ClientTaskList(returned.programStatus.tasks));

            // The numeric status goes first in the result, so output argument i is at index i+1;
            // for example status 0 and outputs "a","b" give "0","a","b".
            int programStatus = returned.programStatus.status;
            StringList result = StringList.create(returned.outputArgs);
            result.add(0, Integer.toString(programStatus));
            return result;
        }
        catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    /**
     * Makes the connection to the physical data in the database.
     *
     * @param context the context to use.
     * @exception MatrixException if the operation fails.
     */
    @Override
    public void open(Context context) throws MatrixException
    {
        try {
            // Allocation replaces any current handle without freeing it, so close should be called
            // before opening again.
            setObject(context.getInterface().allocProgram(context.getSession(), getName()));
            getProgram().open();
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * The open method for Programs takes two optional parameters: the Business Object (associated with the program)
     * to execute with, and the relationship and direction from the associated business object that is used to find
     * the required business object.  The relationship and direction can only be specified if the business object
     * is not null.
     *
     * @param context the context to use.
     * @param object the business object to associate with the method call, can be <code>null</code>.
     * @exception MatrixException if the operation fails.
     */
    @SuppressWarnings("deprecation")
    public void open(Context context, BusinessObject object) throws MatrixException
    {
        open(context, object, null, false);
    }

    /**
     * The open method for Programs takes two optional parameters: the Business Object (associated with the program)
     * to execute with, and the relationship and direction from the associated business object that is used to find
     * the required business object.  The relationship and direction can only be specified if the business object
     * is not null.
     *
     * @param context the context to use.
     * @param object the business object to associate with the method call, can be <code>null</code>.
     * @param relationship the relationship to use, can be <code>null</code>.
     * @param furtherDirection if <code>relationship</code> is not <code>null</code>, then this parameter
     * indicates where the business is to be used for the method call; <code>true</code> if it is in the from
     * direction; <code>false</code> if it is in the to direction.
     * @exception MatrixException if the operation fails.
     */
    public void open(Context context, BusinessObject object, Relationship relationship, boolean furtherDirection)
        throws MatrixException
    {
        try {
        	// The business object is used only when the program is a method; otherwise this path
        	// falls through to a plain allocation and the relationship is ignored.
        	if (object != null && isMethod())
            {
                if (relationship == null) {
                    setObject(context.getInterface().allocProgramBO(context.getSession(), getName(),
                                                            object.getTypeName(), object.getName(), object.getRevision()));
                }
                else {
                    // true selects the "From" direction and false selects "To".
                    String dir = (furtherDirection ? "From": "To");
                    setObject(context.getInterface().allocProgramBORel(context.getSession(), getName(),
                            object.getTypeName(), object.getName(), object.getRevision(),
                            relationship.getName(), dir));
                }
            }
            else {
                setObject(context.getInterface().allocProgram(context.getSession(), getName()));
            }
            getProgram().open();
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Closes this object.
     *
     * @param context the context to use
     * @exception MatrixException if the operation fails, or the context cannot be established
     */
    @Override
    public void close(Context context) throws MatrixException
    {
        try {
            // Closing an object that was never opened does nothing except clear the handle.
            if (getProgram() != null) {
                if (_programRunning) {
                    // The backend close is called only for a running wizard; the handle is freed
                    // in either case.
                    getProgram().close();
                    _programRunning = false;
                }
                context.getInterface().freeProgram(context.getSession(), getProgram());
            }
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
        // Runs only if no exception was thrown, so a failed free leaves the handle in place.
        setObject(null);
    }

    /**
     * Remove this program from the database.
     *
     * @param context the context to use
     * @exception MatrixException if the operation fails
     */
    public void remove(Context context) throws MatrixException
    {
        try {
            // Acts on the handle set by open; calling it before open fails because there is no
            // handle.
            getProgram().Remove();
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Update the physical data in the MatrixOne/MX database with the program object data.
     *
     * @param context the context to use
     * @exception MatrixException if the operation fails
     */
    public void update(Context context) throws MatrixException
    {
        try {
            getProgram().update();
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    private bosProgram getProgram()
    {
        // Returns null until open has set the handle, and again after close.
        return (bosProgram)getObject();
    }

    /**
     * Indicates if a program exists in the database for the given name.
     *
     * @param context the context to use
     * @param name the name of the program
     * @exception MatrixException if the operation fails
     */
    public static boolean exists(Context context, String name) throws MatrixException
    {
        bosProgram prog = null;
        try {
            prog = context.getInterface().allocProgram(context.getSession(), name);
            // The result comes only from exists; a failure to free the handle afterwards is
            // swallowed so it cannot replace this answer.
            return prog.exists();
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
        finally {
            try {
                if (prog != null) {
                    context.getInterface().freeProgram(context.getSession(), prog);
                }
            }
            catch (Exception ex) {
                // ignore.
            }
        }
    }
}
