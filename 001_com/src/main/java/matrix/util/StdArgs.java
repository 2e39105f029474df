package matrix.util;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This utility helps to process command line arguments.
 * <B><I>Example in Java Syntax:</I></B>
<pre>
 String here = "TestCommon.StdArgs.main:";

 StdArgs args = new StdArgs ("TestStdArgs", true, true);

 args.add ("fullname", "description", String.class, mandatory);
 args.add ("c", "Check only", mandatory);
 args.add ("m", "How many times to repeate", Integer.class, mandatory);
 args.add ("user", "user name of creator", String.class, mandatory);

 args.process (eargs);

 fullname = (String)args.getValue ("fullname", fullname);
 check    = args.getValue ("c",  check);
 m        = ((Integer)args.getValue ("m",  duration)).intValue ();
 user     = (String)args.getValue ("user", user);
</pre>
 *
 */

public class StdArgs {
    /**
     * This flag is never set by the shown code. Collected parse errors go to _errors, and process
     * reports them through usage().
     */
    boolean _errorOccured = false;
    private HashMap _args = new HashMap ();
    private ArrayList _errors = new ArrayList ();
    private String _progName;
    private boolean _exitWhenDone = false;
    private boolean _expectExtraArgs = false;
    private String[] _extraArgs;

    /**
     * With exitWhenDone, a usage error calls System.exit(1); otherwise it throws
     * IllegalArgumentException. Extra args are the trailing non-dash tokens.
     */
    public StdArgs (String progName, boolean exitWhenDone, boolean expectExtraArgs) {
        _progName = progName;
        _exitWhenDone = exitWhenDone;
        _expectExtraArgs = expectExtraArgs;
    }

    public void setProgramName(String value){
        _progName = value;
    }

    /**
     * The type must have a public constructor taking a single String, such as Integer or String.
     * Adding the same name again replaces the earlier prototype.
     */
    public void add (String name, String description, Class type, boolean mand) {
        _args.put (name, new ArgPrototype (name, description, mand, type));
    }

    /**
     * A prototype with no type is a flag: it takes no value and is set to true when present.
     */
    public void add (String name, String description, boolean mand) {
        _args.put (name, new ArgPrototype (name, description, mand));
    }

    public boolean getValue (String name, boolean currValue) {
        // Only valid for flags or Boolean-typed args; any other stored value type throws
        // ClassCastException.
        return ((Boolean)getValue (name, new Boolean(currValue))).booleanValue ();
    }

    public Object getValue (String name, Object currValue) {
        // An unregistered name yields null here and then NullPointerException.
        ArgPrototype arg_p = (ArgPrototype) _args.get (name);

        if (arg_p.isSet ())
            return arg_p.getValue ();
        else
            return currValue;
    }

    public void addMandatory (String s)
    {}

    public String [] getExtraArgs () {
        return _extraArgs;
    }

    /**
     * Options must come first. Parsing stops at the first token not starting with "-", and
     * everything from there on becomes an extra arg.
     */
    public void process (String[] eargs) {
        int t;
        boolean done=false;

        Iterator itr = _args.values ().iterator ();

        /* set them all to null */
        while (itr.hasNext ()){
            ((ArgPrototype)itr.next ()).clear ();
        }
        _errors.clear ();

        // Matching is case-insensitive, so "-USER" matches "user".
        for (t=0; t<eargs.length && eargs[t].startsWith ("-"); t++){

            itr = _args.keySet ().iterator ();

            while (itr.hasNext ()){
                String key = (String)itr.next ();

                if (("-" + key).equalsIgnoreCase (eargs[t])){

                    ArgPrototype argPrototype = (ArgPrototype)_args.get (key);

                    if (argPrototype.hasValue ()){

                        // A value option given as the last token is reported as a missing value.
                        if (t + 1 >= eargs.length){
                            missingValue (argPrototype);
                        }
                        String value = eargs[t+1];

                        if (value.startsWith ("-")){
                            // The value is rejected and recorded in _errors. t is not advanced, so
                            // the next loop pass examines that token as an option.
                            _errors.add ("Arguement '" + value + "' to the '" + key + "' can not start with a '-'");
                            continue;
                        }

                        /* parse the following token */
                        argPrototype.setValue (value);
                        // Skips over the consumed value token.
                        ++t;
                    } else {
                        /* it is a flag - set true */
                        argPrototype.setValue (true);
                    }
                }
            }
        }

        /* report the values that were rejected */
        if (_errors.size () > 0){
            usage ();
        }

        /* verify that we have all the mandatory arguements */
        itr = _args.values ().iterator ();
        // The first missing mandatory argument ends processing, through usage() which exits or
        // throws. Later checks do not run.
        while (itr.hasNext ()){
            ArgPrototype arg = (ArgPrototype)itr.next ();
            if (arg.isMandatory () && !arg.isSet ()){
                missingValue (arg);
            }
        }

        // Here t indexes the first non-option token. For example with args {"-c","a","b"} and "c"
        // a flag, t is 1 and the extra args are {"a","b"}.
        if (eargs.length - t > 0){
            _extraArgs = new String[eargs.length - t];
            System.arraycopy (eargs, t, _extraArgs, 0, _extraArgs.length);
            if (!_expectExtraArgs){
                extraArgsError ();
            }
        }
    }

    /**
     * Prints out an error message regarding extra, unexpected args
     * and then shows the usage.
     */
    private void extraArgsError (){
        System.err.println ("\nUnexpected args:");
        for (int t=0; t<_extraArgs.length; t++){
            System.err.print (_extraArgs[t] + " ");
        }

        usage ();
    }

    /**
     * Prints out an error message regarding a missing value
     * and then shows the usage.
     */
    private void missingValue (ArgPrototype arg){
        System.err.println ("\nMissing argument value: " + arg.getName ());
        usage ();
    }

    /**
     * Outputs the Usage message and then exits with code 1,
     * or throws an IllegalArgumentException when not exiting.
     */
    private void usage (){
        // The listing order follows HashMap iteration, not the order in which the args were added.
        System.err.println ("\nUsage: " + _progName);

        Iterator itr = _args.values ().iterator ();

        if (itr.hasNext ()){
            System.err.println ("\nArgs: ");
        }

        while (itr.hasNext ()){
            ArgPrototype arg = (ArgPrototype)itr.next ();
            System.err.print ("\t");

            if (!arg.isMandatory ()){
                System.err.print ("[ ");
            }

            System.err.print ("-" + arg.getName ());
            if (arg.hasValue ()){
                System.err.print (" value");
            }

            if (!arg.isMandatory ()){
                System.err.print (" ]");
            }

            System.err.println ("\t" + arg.getDescription ());
        }

        for (int t=0; t<_errors.size (); t++){
            System.err.println ("Error: " + _errors.get (t));
        }

        if (_exitWhenDone){
            // This terminates the whole JVM, not just the parser.
            System.exit (1);
        } else {
            throw new IllegalArgumentException ("bad argument value");
        }
    }

    class ArgPrototype {
        boolean _present;
	String _desc;
        Class _type = null;
	boolean _mandatory;
        Object _value;
        String _name;

        /**
         * Constructs the Argument Prototype
         */
        public ArgPrototype (String name, String desc, boolean mandatory, Class type){
            _name = name;
            _desc = desc;
            _mandatory = mandatory;
            _type = type;
        }

        /**
         * Constructs the Argument Prototype
         */
        public ArgPrototype (String name, String desc, boolean mandatory){
            this (name, desc, mandatory, null);
        }

        /**
         * Returns if the arguement is mandatory
         */
        public boolean isMandatory (){
            return _mandatory;
        }

        /**
         * Returns the arguement name
         */
        public String getName (){
            return _name;
        }

        /**
         * sets the value of the arguement for SetFlag arg
         */
        public void setValue (boolean value){
            _value = new Boolean (value);
        }

        public String getDescription (){
            return _desc;
        }

        /**
         * Uses Java reflection to set the value to new type
         */
        public void setValue (String value){
            try {
                // The String class is looked up once and cached in a static field. A type without
                // a String constructor, or a bad value such as "x" for Integer, is recorded in
                // _errors, which process reports through usage().
                Constructor construct = _type.getConstructor(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
                _value = construct.newInstance (new Object[]{value});
            } catch (Exception ex){
                _errors.add ("Error processing value for '" + _name + "' arguement - " + ex.getMessage ());
            }

        }

        public Object getValue (){
            return _value;
        }

        /**
         * if this is not a simple flag indicator
         */
        public boolean hasValue (){
            // A null type marks a flag.
            return (_type != null);
        }

        public boolean isSet (){
            // Both flags and values count as set only after process assigned them; clear() resets
            // them at the start of each run.
            return _value != null;
        }

        public void clear (){
            _value = null;
        }
    }

    static Class stringClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
