package matrix.db;

import com.calnera.jdl.bosFrameSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgram;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosProgramStatusSt;
import com.calnera.jdl.bosStatusSt;
import com.calnera.jdl.bosStringSt;

import java.awt.Image;

import matrix.util.ImageCache;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 *  This class represents programs attached to objects during the
 *  definition of the Matrix schema.  Programs can be implemented in
 *  MQL or Java.
 */
public class Program extends BaseObject {
    private boolean _isMethod;
    private boolean _isWizardProgram;
    private boolean _needsExternalInterface;
    private boolean _isFrameProgram;
    
    private boolean _hasExecuteAccess;
    private boolean _programRunning;
    private boolean _isJavaProgram;
    private boolean _isMqlProgram;

    private Program(String name) {
        super(name);
        _programRunning = false;
    }

    public Program(String name, boolean isMethod, boolean isWizardProgram,
        boolean needsExternalInterface, boolean isFrameProgram) {
        // Java and MQL flags default to false; execute access also stays false, since only the
        // server and copy constructors set it.
        this(name, isMethod, isWizardProgram, needsExternalInterface, isFrameProgram, false, false);
    }
    
    public Program(String name, boolean isMethod, boolean isWizardProgram,
        boolean needsExternalInterface, boolean isFrameProgram, boolean isJavaProgram, boolean isMqlProgram) {
        super(name);
        _isMethod = isMethod;
        _isWizardProgram = isWizardProgram;
        _needsExternalInterface = needsExternalInterface;
        _isFrameProgram = isFrameProgram;
        _isJavaProgram = isJavaProgram;
        _isMqlProgram = isMqlProgram;
        _programRunning = false;
    }
    
    public boolean isJavaProgram() {
        return _isJavaProgram;
    }

    public boolean isMqlProgram() {
        return _isMqlProgram;
    }

    /**
     * Built from a server list entry, which is the only source besides copying that sets
     * _hasExecuteAccess.
     */
    Program(bosProgramSt program) {
        super(program.name);
        _isMethod = program.isMethod;
        _isWizardProgram = program.isWizardProgram;
        _needsExternalInterface = program.needsExternal;
        _isFrameProgram = program.isFrameProgram;
        _hasExecuteAccess = program.hasExecuteAccess;
        _programRunning = false;
        _isJavaProgram = program.isJavaProgram;
        _isMqlProgram = program.isMqlProgram;
    }

    /**
     *  The copy constructor for this object.
     *
     *  @param program the <tt>Program</tt> to copy
     */
    public Program(Program program) {
        // The copy does not share the server handle, so it must be opened before any server call.
        super(new String(program.getName()));
        _isMethod = program._isMethod;
        _isWizardProgram = program._isWizardProgram;
        _needsExternalInterface = program._needsExternalInterface;
        _isFrameProgram = program._isFrameProgram;
        _hasExecuteAccess = program._hasExecuteAccess;
        _programRunning = program._programRunning;
        _isJavaProgram = program._isJavaProgram;
        _isMqlProgram = program._isMqlProgram;
    }

    /**
     *  This method returns the list of programs defined.
     *
     *  @return A list of <tt>Program</tt> items
     */
    static public ProgramList getPrograms(Context context) throws MatrixException {
        return Program.getPrograms(context, false);
    }

    /**
     *  This method returns the list of programs defined.
     *
     *  @param    hidden true to get the hidden programs,
     *                   false to get the programs in the application
     *  @return A list of <tt>Program</tt> items
     */
    static public ProgramList getPrograms(Context context, boolean hidden)
            throws MatrixException {
        ProgramList programs = null;
        try {
        	// An empty name allocates a handle only for listing; it is freed before the results
        	// are used, but if list throws the free is skipped.
        	bosProgram prog = context.getInterface().allocProgram(context.getSession(), "");
            bosProgramSt[] list = prog.list(hidden);
            context.getInterface().freeProgram(context.getSession(), prog);
            programs = new ProgramList(list.length);
            for (int i = 0; i < list.length; i++) {
                programs.addElement(new Program(list[i]));
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        return programs;
    }

    /**
     *  This method returns the description of the program.
     *
     *  @param    context The context of the current session.
     *  @return   The description of the program
     *  @exception MatrixException if the operation fails.
     */
    public String getDescription(Context context) throws MatrixException {
        try {
            return getProgram().get_description();
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     *  This method returns the code of the program.
     *
     *  @param    context The context of the current session.
     *  @return   The code of the program
     *  @exception MatrixException if the operation fails.
     */
    public String getCode(Context context) throws MatrixException {
        try {
            return getProgram().get_code();
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     *  State of (isWizardProgram).
     *
     *  @return   The state of (isWizardProgram).
     */
    public boolean isWizardProgram() {
        return _isWizardProgram;
    }

    /**
     *  State of (isMethod).
     *
     *  @return   The state of (isMethod).
     */
    public boolean isMethod() {
        return _isMethod;
    }

    /**
     *  State of (hasExecuteAccess).
     *
     *  @return   The state of (hasExecuteAccess).
     */
    public boolean hasExecuteAccess() {
        return _hasExecuteAccess;
    }

    /**
     *  Test for a Master frame associated to the program.
     *
     *  @param context The context of the current session.
     *  @return true if a master frame exists, false otherwise
     *  @exception MatrixException if the operation fails.
     */
    public boolean hasMasterFrame(Context context) throws MatrixException {
        try {
            return getProgram().hasMasterFrame();
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     *  Retrieves the master frame attached to the program.
     *
     *  @param context The context of the current session.
     *  @return The master frame.
     *  @exception MatrixException if the operation fails.
     */
    public Frame getMasterFrame(Context context) throws MatrixException {
        try {
            bosFrameSt frame = getProgram().getMasterFrame();
            // Client tasks are queued before the frame is built, and on failure any queued tasks
            // are posted so they are not left pending.
            context.addClientTasks(new ClientTaskList(frame.tasks));
            return buildFrame(frame);
        } catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex.toString());
        }
    }

    /**
     *  Sets the Business Object associated with this wizard program. 
     *  @param cntxt - The context of the current session. 
     *  @param bo - The Business Object to be associated to this wizard program. 
     *  @throws MatrixException if the operation fails.
     */
    public void associateBusinessObject(Context cntxt, BusinessObject bo) throws MatrixException{
        try {
            bosProgram prog = getProgram();
            prog.associateBusinessObject(bo.getTypeName(), bo.getName(), bo.getRevision());                   
        } catch (final Exception e) {
            throw new MatrixException(e.toString());
        }
    }
    
    /**
     *  Initiates a Wizard program.
     *
     *  @param context The context of the current session.
     *  @return The frame attached to the start event.
     *  @exception MatrixException if the operation fails.
     */
    public Frame startWizard(Context context) throws MatrixException {
        return startWizard(context, new StringList(0));
    }

    /**
     *  Initiates a Wizard program.
     *
     *  @param context The context of the current session.
     *  @param argList List of arguments.
     *  @return The frame attached to the start event.
     *  @exception MatrixException if the operation fails.
     */
    public Frame startWizard(Context context, StringList argList)
         throws MatrixException {
        try {
            bosFrameSt frame = getProgram().startWizard(
                WideString.stringToWide(argList));
            // Marks the wizard as running so close knows to call close on the server before
            // freeing the handle.
            _programRunning = true;
            context.addClientTasks(new ClientTaskList(frame.tasks));
            return buildFrame(frame);
        } catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex.toString());
        }
    }

    /**
     *  Advances the wizard to the next frames.
     *
     *  @param context The context of the current session.
     *  @param fields List of fields.
     *  @return The next frame.
     *  @exception MatrixException if the operation fails.
     */
    public Frame getNextFrame(Context context, FrameFieldList fields)
         throws MatrixException {
        try {
            bosFrameSt frame = getProgram().getNextFrame(fields.buildRPE());
            context.addClientTasks(new ClientTaskList(frame.tasks));
            return buildFrame(frame);
        } catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex.toString());
        }
    }

    /**
     *  Returns the previous frames in the program.
     *
     *  @param context The context of the current session.
     *  @param fields List of fields.
     *  @return The previous frame.
     *  @exception MatrixException if the operation fails.
     */
    public Frame getPreviousFrame(Context context, FrameFieldList fields)
        throws MatrixException {
        try {
            bosFrameSt frame = getProgram().getPreviousFrame(fields.buildRPE());
            context.addClientTasks(new ClientTaskList(frame.tasks));
            return buildFrame(frame);
        } catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex.toString());
        }
    }

    /**
     *  Activate event for the buttons in the wizard
     *
     *  @param context The context of the current session.
     *  @param name The button name.
     *  @param fields List of fields.
     *  @return The preferred frame to be updated.
     *  @exception MatrixException if the operation fails.
     */
    public Frame actionPerformed(Context context, String name, FrameFieldList fields)
         throws MatrixException {
        try {
            bosFrameSt frame = getProgram().executeButton(
                name, fields.buildRPE());
            context.addClientTasks(new ClientTaskList(frame.tasks));
            return buildFrame(frame);
        } catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex.toString());
        }
    }

    /** Builds a Frame from a bosFrameSt structure.
     *
     *  @param from The structure to build from.
     *  @return The build Frame.
     */
    private Frame buildFrame(bosFrameSt from) {
        // A null frame from the server gives a null Frame, which callers must handle.
        Frame frame = null;
        if (from != null) {
            frame = new Frame(from);
        }
        return frame;
    }

    /**
     * This method returns a frame icon.
     *
     * @param context The context of the current session.
     * @param frame The frame of the wizard.
     * @param field The field object that will have the icon.
     * @return The image or null if no icon exist.
     * @exception MatrixException
     */
    public Object getImage(Context context, Frame frame, FrameField field)
         throws MatrixException {
        try {
            bosIconSt icon = getProgram().getFrameImage(
                frame.getName(), field.getName());
            // An empty or missing icon gives null, not an error.
            if ((icon != null)  && (icon.icon != null) && (icon.icon.length > 0)) {
                return ImageCache.createImage(icon.icon);
            } else {
                return null;
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     *  Stores Program icons in the image cache.
     *
     *  @param context The context of the current session.
     *  @param programs List of programs.
     *  @exception MatrixException if the operation fails.
     */
    public static void loadIcons(
        Context context, 
        ProgramList programs, 
        Image methodImage, 
        Image wizardImage)
         throws MatrixException {
        // Only programs whose icon is not yet cached are requested, so repeated calls cost one
        // server trip at most per program.
        ProgramItr itr = new ProgramItr(programs);
        ProgramList aux = new ProgramList(programs.size());
        while (itr.next()) {
            if (!ImageCache.imageExist(itr.obj())) {
                aux.addElement(itr.obj());
            }
        }
        if (aux.isEmpty())
            return;
        bosStringSt[] list = new bosStringSt[aux.size()];
        itr = new ProgramItr(aux);
        for (int i = 0; itr.next(); i++) {
            list[i] = new bosStringSt(itr.obj().getName());
        }
        try {
        	bosProgram prog = context.getInterface().allocProgram(context.getSession(), "");
        	bosIconSt[] result = prog.getIcons(list, context.getVault().getName());
            context.getInterface().freeProgram(context.getSession(), prog);
        	
            for (int i = 0; i < result.length; i++) {
                // Looks names up in the full list, not aux, and matches only the first program
                // with that name; a returned name that is not in the list gives a
                // NullPointerException, which is rethrown as MatrixException.
                Program program = programs.find(result[i].name);
                byte[] icon = result[i].icon;
                if ((icon != null) && (icon.length > 0)) {
                    try {
                        // If the bytes cannot be decoded, the method or wizard default image is
                        // cached instead, so the program is not requested again next time.
                        ImageCache.putImage(icon, program.getImageName());
                    } catch (MatrixException matrixException) {
                        ImageCache.putImage(program.getImageName(), program.isWizardProgram() ? wizardImage : methodImage);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        ImageCache.putImage(program.getImageName(), program.isWizardProgram() ? wizardImage : methodImage);                    
                    }
                } else {
                    ImageCache.putImage(program.getImageName(), program.isWizardProgram() ? wizardImage : methodImage);
                }
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    //////////////////////////////////////////////////////////////////////////
    //	Methods used to execute the program
    //////////////////////////////////////////////////////////////////////////
    /**
     *  Executes the program
     *
     *  @param context The context of the current session.
     */
    public void execute(Context context) throws MatrixException {
        try {
            bosStatusSt status = getProgram().execute();
            context.addClientTasks(new ClientTaskList(status.tasks));
        } catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex.toString());
        }
    }

    /**
     *  Executes the program with arguments
     *
     *  @param context The context of the current session.
     *  @param inputArgs input argument list to pass to the script.
     *  @return The first element of the StringList contains the program
     *  return status.  The subsequent elements are the elements of the
     *  output argument.
     */
    public StringList executeWithArgs(Context context, StringList inputArgs)
                                 throws MatrixException {
        StringList outArgs = null;
        try {
            bosProgramStatusSt status = getProgram().executeWithArgs(
                                      WideString.stringToWide(inputArgs));
            context.addClientTasks(new ClientTaskList(
                                              status.programStatus.tasks));
            // The result list is the status as a decimal string at index 0, followed by the output
            // args, for example status 0 with outputs a and b gives ["0","a","b"].
            int resStatus = status.programStatus.status;
            outArgs = WideString.wideToString(status.outputArgs);
            if (outArgs == null) {
                outArgs = new StringList();
            }
            outArgs.insertElementAt(Integer.toString(resStatus), 0);
        } catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex.toString());
        }
        return outArgs;
    }

    /**
     *  Opens a session for the program
     *
     *  @param context The context of the current session.
     */
    public void open(Context context) throws MatrixException {
        try {
            // Replaces any earlier handle without freeing it.
            setObject(context.getInterface().allocProgram(context.getSession(), getName()));
            getProgram().open();
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }
    
    /**
     * Opens a session for the program.
     * @param context - The context of the current session.
     * @param bo - The business object associated with the program. If null, then simply open.
     * @throws MatrixException
     */
    public void open(Context context, BusinessObject bo) throws MatrixException {
    	open(context, bo, null, false);
    }
    
    
    /**
     * Opens a session for the program.
     * @param context - The context of the current session.
     * @param bo - The business object associated with the program. If null, then simply open.
     * @param rel - The Relationship associated with the program. 
     * @param relUsesFromSide - When the Program is associated to a BO, this flag indicates whether the BO is at the "from" or "to" end of the rel.
     * @throws MatrixException
     */
    public void open(Context context, BusinessObject bo, final Relationship rel, final boolean relUsesFromSide) throws MatrixException {
        try {
        	// A business object is bound only for method programs; for others bo and rel are
        	// ignored.
        	if (bo == null || !isMethod()) {
                setObject(context.getInterface().allocProgram(context.getSession(), getName()));
        	} else {
        		if (rel == null) {
        			setObject(context.getInterface().allocProgramBO(context.getSession(), getName(), bo.getTypeName(), bo.getName(), bo.getRevision()));
        		} else {
        			// The server takes the end of the relationship as the literal string "From" or
        			// "To".
        			final String relDirection = relUsesFromSide ? "From" : "To";
        			setObject(context.getInterface().allocProgramBORel(context.getSession(), getName(), bo.getTypeName(), bo.getName(), bo.getRevision(),
        					rel.getName(), relDirection));
        		}
        	}
            getProgram().open();
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }
    
    /**
     *  Closes the session opened for this program.
     *
     *  @param context The context of the current session.
     */
    public void close(Context context) throws MatrixException {
        try {
            // Safe to call when not open; the server close runs only for a started wizard, and the
            // handle is always freed then cleared.
            if (getProgram() != null) {
                if (_programRunning) {
                    getProgram().close();
                    _programRunning = false;
                }
            	context.getInterface().freeProgram(context.getSession(), getProgram());
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        setObject(null);
    }

    /**
     *  Removes the program definition from the schema.
     *
     *  @param context The context of the current session.
     *  @exception MatrixException if the operation fails.
     */
    public void remove(Context context) throws MatrixException {
        try {
            getProgram().Remove();
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }


    /**
     *  Updates the program definition on the server.
     *
     *  @param context The context of the current session.
     *  @exception MatrixException if the operation fails.
     */
    public void update(Context context) throws MatrixException {
        try {
            getProgram().update();
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    private bosProgram getProgram() {
        return (bosProgram) getObject();
    }

    /**
     * Cache key prefix keeps program icons apart from policy icons with the same name.
     */
    public String getImageName() {
        return new StringBuffer().append("program.").append(getName()).toString();
    }

}
