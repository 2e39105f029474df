package matrix.db;

import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosToolSet;
import com.calnera.jdl.bosToolSetSt;

import matrix.util.MatrixException;

/**
  A ToolSet is a Workspace Object containing a series of
  programs.
  @exclude
 */
public class ToolSet extends WorkspaceObject {

    private Role _role;
    private ProgramList _programs; /* list of programs in toolset */

  /**
   * ToolSet constructor.
   *
   * @param role current role
   * @param name ToolSet name
   */
    public ToolSet(Role role, String name) {
        // The programs list stays null here until setPrograms, addProgram or open(context, true)
        // fills it; update calls size() on it, so it fails on a toolset built this way
        // with no programs added.
        super(name);
        setActive(false);
        _role = role;
    }

    /**
     * Builds the toolset from a server record: the name and enabled flag come from the record, and
     * each member program is wrapped in a new Program in the record's order.
     */
    ToolSet(Role role, bosToolSetSt toolset) {
        super(toolset.name);
        setActive(toolset.isEnabled);
        _role = role;

        /* construct programs list */
        _programs = new ProgramList(toolset.memberPrograms.length);
        for (int i=0; i<toolset.memberPrograms.length; i++) {
            _programs.addElement(new Program(toolset.memberPrograms[i]));
        }
    }

    /**
     * Copy constructor: the name, program list and role are built afresh, so changing the copy's
     * list leaves the source's list as it was.
     */
    public ToolSet(ToolSet toolset) {
        super(new String(toolset.getName()));
        _programs = new ProgramList(toolset.getPrograms());
        setActive(toolset.isActive());
        _role = new Role(toolset._role);
    }

  /**
   * Retrieves the list of Programs for a toolset.
   *
   * @return list of programs
   */
    public ProgramList getPrograms() {
        return (_programs);
    }

  /**
   * Defines the list of Programs for a toolset.
   *
   * @param programs list of programs
   */
    public void setPrograms(ProgramList programs) {
        // Builds a new list instead of clearing the old one, so a list handed out earlier by
        // getPrograms keeps its contents. The Program objects themselves are shared with the
        // argument, not copied.
        if (_programs != null)
            _programs = null;

        /* construct programs list */
        _programs = new ProgramList(programs.size());
        ProgramItr itr = new ProgramItr(programs);
        while (itr.next()) {
        	Program program = itr.obj();
            _programs.addElement(program);
        }
    }

  /**
   * Adds a Program to a toolset.
   *
   * @param program Program object
   */
    public void addProgram(Program program) {
        // Creates the list on first use, so a toolset built by name alone can still collect
        // programs.
        if (_programs == null) 
            _programs = new ProgramList();
        _programs.addElement(program);
    }

  /**
   * Removes a Program from a toolset.
   *
   * @param program Program object
   */
    public void removeProgram(Program program) {
    	// Does nothing when no list has been set yet.
    	if (_programs != null) {
    		_programs.removeElement(program);    		
    	}
    }

  /**
   * Creates a ToolSet.
   *
   * @param context current context
   */
    public void create(Context context) throws MatrixException {
        try {
            bosToolSetSt bt = new bosToolSetSt();
            bt.name = getName();
            bt.isEnabled = isActive();
            // The array is sized from the list, and index advances once per element, so every slot
            // is filled. Each member is sent by name only, with all of its flags set to false.
            if (_programs == null)
                _programs = new ProgramList();
            bt.memberPrograms = new bosProgramSt[_programs.size()];
            ProgramItr itr = new ProgramItr(_programs);
            int index = 0;
            while (itr.next()) {
            	Program program = itr.obj();
            	bt.memberPrograms[index] = new bosProgramSt();
            	bt.memberPrograms[index].name = program.getName();
            	bt.memberPrograms[index].isMethod = false;
            	bt.memberPrograms[index].needsExternal = false;
            	bt.memberPrograms[index].isWizardProgram = false;
            	bt.memberPrograms[index].isFrameProgram = false;
            	bt.memberPrograms[index].hasExecuteAccess = false;
            	index++;
            }
            // The handle comes from getToolSet and is kept for later calls until close() releases
            // it.
            getToolSet(context).Create(context.getSession(), getName(), 
                                       context.getUser(), bt);
        } catch (Exception ex) {
            // Every failure is rethrown as a MatrixException
            // carrying only the message text of the cause.
            throw new MatrixException(ex.toString());
        }
    }

  /**
   * Clones/copies a ToolSet.
   *
   * @param context current context
   * @param newname new name of object
   */
    public WorkspaceObject clone(Context context, String newname)
        throws MatrixException {
        try {
            bosToolSetSt toolset = getToolSet(context).
                           createCopy(context.getSession(), getName(), 
                                      context.getUser(), newname);
            // The copy comes back with a fresh default Role, not this toolset's role.
            return new ToolSet(new Role(), toolset);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

  /**
   * Opens a ToolSet.
   *
   * @param context current context
   */
    public void open(Context context)
        throws MatrixException {
    	open(context, false);
    }
    /**
     * With getData false this does nothing: no server call is made and the program list stays as
     * it is. With true, the list is replaced by the members the server returns.
     */
    public void open(Context context, boolean getData)
    throws MatrixException {
        try {
        	if(getData) {
	            bosProgramSt[] programs = getToolSet(context).getMembers(context.getSession(), 
                    getName(), context.getUser(), true);
	            
	            /* construct programs list */
	            _programs = new ProgramList(programs.length);
	            for (int i=0; i<programs.length; i++) {
	                _programs.addElement(new Program(programs[i]));
	            }
        	}
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

  /**
   * Closes a ToolSet.
   *
   * @param context current context
   */
    public void close(Context context)
        throws MatrixException {
        // Only the cached handle is dropped; the program list and active flag stay in memory, and
        // the next server call allocates a new handle.
        setObject(null);
    }

  /**
   * Removes a ToolSet.
   *
   * @param context current context
   */
    public void remove(Context context) throws MatrixException {
        try {
            getToolSet(context).Remove(context.getSession(), 
                                       getName(), context.getUser());
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

  /**
   * Renames a ToolSet.
   *
   * @param context current context
   * @param newname new name of object
   */
    public void rename(Context context, String newname)
        throws MatrixException {
        try {
            getToolSet(context).rename(context.getSession(), getName(), 
                                       context.getUser(), newname);
            setName(newname);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

  /**
   * Updates a ToolSet. This update includes all the
   * changes made 
   *
   * @param context current context
   */
    public void update(Context context)
        throws MatrixException {
        try {
            bosToolSetSt bt = new bosToolSetSt();
            bt.name = getName();
            bt.isEnabled = isActive();
            bt.memberPrograms = new bosProgramSt[_programs.size()];
            ProgramItr itr = new ProgramItr(_programs);
            int index = 0;
            while (itr.next()) {
            	Program program = itr.obj();
            	bt.memberPrograms[index] = new bosProgramSt();
            	bt.memberPrograms[index].name = program.getName();
            	bt.memberPrograms[index].isMethod = false;
            	bt.memberPrograms[index].needsExternal = false;
            	bt.memberPrograms[index].isWizardProgram = false;
            	bt.memberPrograms[index].isFrameProgram = false;
            	bt.memberPrograms[index].hasExecuteAccess = false;
            	index++;
            }
            // Unlike create, the new state is sent with no name or user argument; the record's
            // name field identifies the toolset, so renaming must go through rename().
            getToolSet(context).setToolSet(context.getSession(), bt);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

  /**
   *check if an Active ToolSet exists.
   *@param context  the context.
   *@returns flag true if toolset exists. false if not.
   */
  public boolean exists(Context context) throws MatrixException {
    boolean exists = false;

    try {
      exists = getToolSet(context).exists( context.getSession(), getName(), context.getUser());
    }
    catch ( Exception e ) {
	    throw new MatrixException(e.toString());
    }
    return exists;
  }

    /**
     * Allocates the server handle the first time it is needed and caches it on the object, so
     * every later call on this toolset reuses the same handle.
     */
    private bosToolSet getToolSet(Context context)
        throws Exception {
        bosToolSet obj = (bosToolSet) getObject();
        if (obj == null) {
            obj = context.getInterface().
                  allocToolSet(context.getSession());
            setObject(obj);
        }
        return (obj);
    }


    /**
     * The key has the form "toolset.<name>", so a toolset named Tools maps to "toolset.Tools".
     */
    public String getImageName() {
        return new StringBuffer().append("toolset.").append(getName()).
                   toString();
    }

    public byte[] getIcon()
        throws MatrixException {
        return (null);
    }
}
