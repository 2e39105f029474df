/*
 * Wraps a server-side bosActivity handle that BaseObject stores through setObject and returns
 * through getObject. open must come first: it asks the context interface to allocate the handle
 * from the node type, name, process name, vault and object id, then copies the server's basic
 * content, plus the interactive content when the type is interactive, into the local fields. Each
 * state-changing method calls the matching remote operation first, and only when that call
 * succeeds does it update the cached state and set _hasChanged, which update checks before it
 * sends anything. close frees the handle and then clears it. Every failure reaches the caller as a
 * MatrixException built from the original exception's toString text.
 */
package matrix.db;

import com.calnera.jdl.bosActivity;
import com.calnera.jdl.bosActivitySt;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosCueSt;
import com.calnera.jdl.bosInteractiveActivitySt;
import com.calnera.jdl.bosStringSt;

import matrix.util.MatrixException;

///////////////////////////////////////////////////////////////////
/**
 * <code>Activity</code> is an object that is used to retrieve and
 * manage a <code>Activity</code> object.
 *
 */
public class Activity extends BaseObject
{
  //####################################################################
  // Instance Variables
  //####################################################################

    private boolean                 _hasChanged;
    /**
     * Stays typeUnknown until open copies basics.activityType, and isInteractive and isAutomated
     * compare against it.
     */
    private int                     _activityType = typeUnknown;
    /**
     * Cached state code that open loads and the state-changing methods set after their remote
     * calls succeed.
     */
    private int                     _activityState = stateUnknown;
    private boolean                 _isResolved = false;
    /**
     * The object id, vault, node type and process name are the keys that open hands to
     * allocActivity.
     */
    private String                  _objectId;
    private String                  _vault;
    private String                  _nodeType;
    private String                  _processName;
    private String                  _description;
    private String                  _assignee;
    /**
     * Set only by open, and true only when the server returned at least one attribute.
     */
    private boolean                 _hasAttributes;
    private AttributeList           _attributes;
    private boolean                 _hasAttachments;
    private BusinessObjectList      _attachments;
    private boolean                 _hasTools;
    private ProgramList             _tools;
    /**
     * The instructions, priority and tools are filled only for an interactive activity.
     */
    private String                  _instructions;
    private int                     _priority;
    /**
     * The duration and rate share their server fields with the program name and input, and the
     * activity type decides which pair open fills.
     */
    private String                  _duration;
    private String                  _rate;
    private String                  _programName;
    private String                  _programInput;

    // interactive or automated types
    static final int typeUnknown     = 0;
    /**
     * Compared for equality with the activity type that the server reports in basics.activityType.
     */
    static final int typeInteractive = 1;
    static final int typeAutomated   = 2;

    // activated/completed/suspended states
    static final int stateUnknown     = 0;
    /**
     * These numbers must match the basics.activityState values that open copies in.
     */
    static final int stateActivated   = 1;
    static final int stateCompleted   = 2;
    static final int stateSuspended   = 3;
    static final int stateResumed     = 4;
    static final int stateOverridden  = 5;
    static final int stateAborted     = 6;
    static final int stateRescinded   = 7;
    static final int stateReassigned  = 8;

    // interactive priority constants
    static final int priorityUrgent    = 0;
    /**
     * The priority tests use equality only, so a priority value outside 0 to 3 makes all four
     * isPriority checks return false.
     */
    static final int priorityHigh      = 1;
    static final int priorityMedium    = 2;
    static final int priorityLow       = 3;


  //####################################################################
  //  Public Constructors
  //####################################################################

    /**
     * Construct an Activity.
     * @param   name   an <code>String</code> representing the Activity
     *          name.
     */
    public Activity(String name)
    {
      super(name);

      // With these keys left null, open passes nulls for node type, process name, vault and object
      // id, so the server locates the activity by name alone.
      _objectId = null;
      _nodeType = null;
      _processName = null;
      _vault = null;
      _hasChanged = false;
    }

    /**
     * Construct an Activity from Business Object.
     * @param   bo         a <code>BusinessObject</code>
     */
    public Activity(BusinessObject bo)
    {
        super(bo.getName());

        _objectId = bo.getObjectId();
        _nodeType = bo.getTypeName();
        // The business object's revision is taken as the process name and handed to allocActivity
        // in open.
        _processName = bo.getRevision();
        _vault = bo.getVault();
        _hasChanged = false;
    }

  //####################################################################
  // Public Methods
  //####################################################################

    /**
     * return activity type.
     */
    public int getActivityType()  { return _activityType; }

    /**
     * is type interactive?
     */
    public boolean isInteractive()  { return _activityType == typeInteractive; }

    /**
     * is type automated?
     */
    public boolean isAutomated()  { return _activityType == typeAutomated; }

    /**
     * return activity state.
     */
    public int getActivityState()  { return _activityState; }

    /**
     * is state activated?
     */
    public boolean isActivated()  { return _activityState == stateActivated; }

    /**
     * set state to activated.
     */
    public void activate() throws MatrixException
    {
        // Skips the remote call when the cached state already reads activated, so calling this
        // twice reaches the server only once.
        if (_activityState != stateActivated) {
            try {
                getActivity().activate();
                // The cached state changes only after the remote call returns, so a failure leaves
                // the old state in place.
                _activityState = stateActivated;
                _hasChanged = true;
            } catch (Exception ex) {
                // Only the exception's toString text is passed to the MatrixException.
                throw new MatrixException(ex.toString());
            }
        }
    }

    /**
     * is state completed?
     */
    public boolean isCompleted()  { return _activityState == stateCompleted; }

    /**
     * set state to completed.
     */
    public void complete() throws MatrixException
    {
        // Like activate: the server is called only when the cached state differs, and the local
        // state follows a successful call.
        if (_activityState != stateCompleted) {
            try {
                getActivity().complete();
                _activityState = stateCompleted;
                _hasChanged = true;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }
    }

    /**
     * is state suspended?
     */
    public boolean isSuspended()  { return _activityState == stateSuspended; }

    /**
     * set state to suspended.
     */
    public void suspend() throws MatrixException
    {
        // The same skip rule as activate, applied to the suspended state.
        if (_activityState != stateSuspended) {
            try {
                getActivity().suspend();
                _activityState = stateSuspended;
                _hasChanged = true;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }
    }

    /**
     * is state resumed?
     */
    public boolean isResumed()  { return _activityState == stateResumed; }

    /**
     * set state to resumed.
     */
    public void resume() throws MatrixException
    {
        // The same skip rule as activate, applied to the resumed state.
        if (_activityState != stateResumed) {
            try {
                getActivity().resume();
                _activityState = stateResumed;
                _hasChanged = true;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }
    }

    /**
     * is state reassigned?
     */
    public boolean isReassigned()  { return _activityState == stateReassigned; }

    /**
     * set state to reassigned.
     * @param   personName   an <code>String</code> representing the
     *          person name.
     */
    public void reassign(String personName) throws MatrixException
    {
        // Skipped only when the state is already reassigned to the same personName.
        if (_activityState != stateReassigned
            || (personName != null && !personName.equals(_assignee))) {
            // Worked cases for the test above. If the state is reassigned and _assignee is "a",
            // then passing "a" skips the call and passing "b" calls the server. Passing null while
            // already reassigned also skips, while passing null from any other state goes through
            // and sets _assignee to null.
            try {
                getActivity().reassign(personName);
                _activityState = stateReassigned;
                _assignee = personName;
                _hasChanged = true;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }
    }

    /**
     * is state overridden?
     */
    public boolean isOverridden()  { return _activityState == stateOverridden; }

    /**
     * set state to overridden.
     */
    public void override() throws MatrixException
    {
        // The same skip rule as activate, applied to the overridden state.
        if (_activityState != stateOverridden) {
            try {
                getActivity().override();
                _activityState = stateOverridden;
                _hasChanged = true;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }
    }

    /**
     * is state rescinded?
     */
    public boolean isRescinded()  { return _activityState == stateRescinded; }

    /**
     * set state to rescinded.
     */
    public void rescind() throws MatrixException
    {
        // The same skip rule as activate, applied to the rescinded state.
        if (_activityState != stateRescinded) {
            try {
                getActivity().rescind();
                _activityState = stateRescinded;
                _hasChanged = true;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }
    }

    /**
     * is activity resolved?
     */
    public boolean isResolved()  { return _isResolved; }

    /**
     * set activity resolved.
     */
    public void accept() throws MatrixException
    {
        // Resolution is tracked in _isResolved apart from the state code, so accepting leaves
        // _activityState unchanged.
        if (!_isResolved) {
            try {
                getActivity().accept();
                _isResolved = true;
                _hasChanged = true;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }
    }

    /**
     * return process name.
     */
    public String getProcessName()  { return _processName; }

    /**
     * get type of the activity.
     * @return an <code>String</code> that represents the activity type.
     */
    public String getType()  { return _nodeType; }

    /**
     * return description.
     */
    public String getDescription()  { return _description; }

    /**
     * return assignee.
     */
    public String getAssignee()  { return _assignee; }

    /**
     * return duration.
     */
    public String getDuration()  { return _duration; }

    /**
     * return rate.
     */
    public String getRate()  { return _rate; }

    /**
     * return program name.
     */
    public String getProgramName()  { return _programName; }

    /**
     * return program input.
     */
    public String getProgramInput()  { return _programInput; }

    /**
     * are there any attributes?
     */
    public boolean hasAttributes()  { return _hasAttributes; }

    /**
     * set attributes.
     * @param   attributes   an AttributeList
     */
    public void setAttributes(AttributeList attributes) throws MatrixException
    {
        bosAttributeSt[] list = null;
        AttributeItr itr;

        try {
            // The array is sized from attributes.size(), and a null list throws here and is caught
            // below as a MatrixException.
            list = new bosAttributeSt[attributes.size()];
            int i = 0;
            itr = new AttributeItr(attributes);
            int timeValue = 0;
            while (itr.next()) {
                Attribute attribute = itr.obj();
                // Each attribute is sent with an empty choices array and a time value of 0,
                // whatever choices the Attribute itself holds.
                bosStringSt[] choices = new bosStringSt[0];
                list[i++] = new bosAttributeSt(
                    attribute.getName(),
                    attribute.isMultiLine(),
                    attribute.getValue(),
                    attribute.isHidden(),
                    attribute.hasChoices(),
                    choices,
                    attribute.getType(),
                    timeValue);
            }
            // The server is updated before the local copy, so a failure leaves _attributes as it
            // was.
            getActivity().set_attributes(list);

            if (_attributes == null) {
                _attributes = new AttributeList();
            }
            // Stores the caller's list itself, so later edits to that list show through
            // getAttributes.
            _attributes = attributes;

            _hasChanged = true;
        } catch (Exception ex) {
             throw new MatrixException(ex.toString());
        }
    }

    /**
     * return attributes.
     * @return an <code>AttributeList</code> if it has attributes.
     */
    public AttributeList getAttributes()  { return _attributes; }

    /**
     * are there any attachments?
     */
    public boolean hasAttachments()  { return _hasAttachments; }

    /**
     * set attachments.
     * @param   attachments   a BusinessObjectList
     */
    public void setAttachments(BusinessObjectList attachments)
                throws MatrixException
    {
        bosBusinessObjectSt[] list = null;
        BusinessObjectItr itr;

        try {
            // One struct is created per business object in the list, and i tracks the next free
            // slot.
            list = new bosBusinessObjectSt[attachments.size()];
            int i = 0;
            itr = new BusinessObjectItr(attachments);
            while (itr.next()) {
                list[i] = new bosBusinessObjectSt();
                list[i].name = itr.obj().getName();
                list[i].type = itr.obj().getTypeName();
                list[i].revision = itr.obj().getRevision();
                list[i].vault = itr.obj().getVault();
                // The cue is given empty color arrays, a blank font name and style 0, and the tip
                // is blank; only the four identifying fields come from the business object.
                list[i].cue = new bosCueSt();
                list[i].cue.foreground = new short[0];
                list[i].cue.hforeground = new short[0];
                list[i].cue.fontname = "";
                list[i].cue.lstyle = 0;
                list[i].tip = "";
                i++;
            }
            // As with attributes, the server call happens first and the local list is replaced
            // only if it succeeds.
            getActivity().set_attachments(list);

            if (_attachments == null) {
                _attachments = new BusinessObjectList();
            }
            _attachments = attachments;

            _hasChanged = true;
        } catch (Exception ex) {
             throw new MatrixException(ex.toString());
        }
    }

    /**
     * return attachments.
     * @return an <code>BusinessObjectList</code> if there are
     * attachments.
     */
    public BusinessObjectList getAttachments()  { return _attachments; }

    /**
     * are there any tools?
     */
    public boolean hasTools()  { return _hasTools; }

    /**
     * return tools.
     * @return a <code>ProgramList</code> if it has tools.
     */
    public ProgramList getTools()  { return _tools; }


    /**
     * return instructions.
     * @return an <code>String</code> instructions.
     */
    public String getInstructions()  { return _instructions; }


    /**
     * return priority.
     * @return an <code>int</code> priority.
     */
    public int getPriority()  { return _priority; }

    /**
     * priority is urgent?
     */
    public boolean isPriorityUrgent()  { return _priority == priorityUrgent; }

    /**
     * priority is high?
     */
    public boolean isPriorityHigh()  { return _priority == priorityHigh; }

    /**
     * priority is medium?
     */
    public boolean isPriorityMedium()  { return _priority == priorityMedium; }

    /**
     * priority is low?
     */
    public boolean isPriorityLow()  { return _priority == priorityLow; }


    /**
     * open this activity
     * @param context  MatrixServer context
     */
    public void open(Context context) throws MatrixException
    {
        try {
            // Stores the newly allocated handle so that getActivity, and every method built on it,
            // works from here on.
            setObject(context.getInterface().allocActivity(
                context.getSession(),
                _nodeType,
                this.getName(),
                _processName,
                _vault,
                _objectId));

            // The activity must be opened on the server before its basic content can be read.
            getActivity().open ();

            bosActivitySt basics = getActivity().getBasicContent();
            _description = basics.description;
            _activityType = basics.activityType;
            _activityState = basics.activityState;
            _isResolved = basics.isResolved;
            _assignee = basics.assignee;
            _hasAttributes = false;
            // Builds the attribute list only when the server sent at least one, so with none
            // _attributes keeps its earlier value while _hasAttributes is false.
            if (basics.attributes.length > 0) {
                _attributes = new AttributeList(basics.attributes);
                _hasAttributes = true;
            }
            _hasAttachments = false;
            if (basics.attachments.length > 0) {
                _attachments = new BusinessObjectList(basics.attachments);
                _hasAttachments = true;
            }

            // durationOrProgram and rateOrInput hold the duration and rate for an interactive
            // activity, or the program name and input for an automated one; for an unknown type
            // neither pair is set.
            if (isInteractive()) {
                _duration = basics.durationOrProgram;
                _rate = basics.rateOrInput;
                bosInteractiveActivitySt interactive =
                    getActivity().getInteractiveContent();
                // The list is sized to the tool count, so it is empty rather than null when there
                // are no tools.
                _tools = new ProgramList(interactive.tools.length);
                _hasTools = false;
                if (interactive.tools.length > 0) {
                    _hasTools = true;
                    for (int i = 0; i < interactive.tools.length; i++) {
                        _tools.addElement(new Program(interactive.tools[i]));
                    }
                }
                _instructions = interactive.instructions;
                _priority = interactive.priority;
            } else if (isAutomated()) {
                _programName = basics.durationOrProgram;
                _programInput = basics.rateOrInput;
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Close this activity.
     * @param context  MatrixServer context
     */
    public void close(Context context) throws MatrixException
    {
        // free the activity
        try {
            // The handle is freed before it is cleared, so if the free throws, the exception skips
            // setObject(null) and the handle stays set.
            context.getInterface().freeActivity(context.getSession(), getActivity());
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

        // set activity to null
        setObject(null);
    }

    /**
     * does this activity exist?
     * @param context  MatrixServer context
     * @return <code>boolean</code> representing existence.
     */
    public boolean exists(Context context) throws MatrixException
    {
        try {
             // Asks the server through the handle that open stored.
             return getActivity ().exists ();
        } catch (Exception ex) {
             throw new MatrixException(ex.toString());
        }
    }

    /**
     * update this activity
     * @param context  MatrixServer context
     */
    public void update(Context context) throws MatrixException
    {
        try {
            // Only the setters and state changes in this class set _hasChanged, so when none of
            // them has run, no update is sent.
            if (_hasChanged) {
                getActivity ().update();
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

  //####################################################################
  // Private Methods
  //####################################################################

    /**
     * This method returns the bosActivity type associated
     * with this activity.
     */
    private bosActivity getActivity(){
      // Returns whatever handle was last stored with setObject: the one from open, or null after
      // close.
      return (bosActivity) getObject();
    }
}
