/*
 * Parses command-line tokens against a registry of argument prototypes keyed by option name.
 * Callers register options with the add* methods, optionally chaining setCategory, setDefault,
 * setDelim or setDefaultIfSet, and then call process. process appends tokens from
 * MX_STDARGS_CMDLINE and matches each "-name" token case-insensitively to a prototype. For options
 * that take a value, it feeds the next token to setValue, and it collects other tokens as extra
 * args. Errors from StdArgs and its inner prototypes go into one shared list that usage prints.
 * Afterwards, getValue and getValueList return stored data or fall back to defaults chosen by the
 * category set with -defaultCategory.
 */
package matrix.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import matrix.db.Context;
import matrix.db.Environment;
import matrix.db.JPOSupport;

/**
 * StdArgs parses command line arguments of these kinds: boolean flags by existence (e.g., -versionString),
 * string values (e.g., -unittest component), integer values (e.g., -numSat 314), files, directories,
 * enumerated values, lists, and non flag values (e.g., unittest -param true name2 component2).
 * Arguments are either mandatory or optional. On a parsing error the usage is printed and the parser
 * either exit()s or returns false, based on the constructor.
 */
public class StdArgs {
	//
	//
	// Default markers for the argument types
	//
	public static final File FILE = new File(".");
	/**
	 * The TYPES constants below find these marker values with equals, so addList and getValueList
	 * can tell which type a caller means rather than reading them as real defaults.
	 */
	public static final String STRING = "____DEFAULT___STRING____!!!!@@@";
	/**
	 * DOUBLE uses Double.MIN_VALUE, the smallest positive double, not the most negative one; any
	 * other number passed as a marker fails TYPES.exists.
	 */
	public static final int INTEGER = Integer.MIN_VALUE;
	public static final double DOUBLE = Double.MIN_VALUE;
	public static final String DEFAULT_CATEGORY = "___DEFAULT___CATEGORY";
	/**
	 * getArgsEnvVar reads this variable; process appends its tokens after the given args, and
	 * usage echoes its value.
	 */
	public static final String CMD_ENV_VAR = "MX_STDARGS_CMDLINE";
	/**
	 * Because lookup matches by equals, any Boolean false handed to TYPES.lookup resolves to
	 * BOOLEAN.
	 */
	public static final boolean BOOLEAN = false;
	
	/**
	 * Pairs each marker with a String converter; getValue(List) uses it to turn a category's
	 * string default list into typed values.
	 */
	public enum TYPES {
		STRING(StdArgs.STRING,String::new), 
		INTEGER(StdArgs.INTEGER,s->Integer.valueOf(s)), 
		DOUBLE(StdArgs.DOUBLE,s->Double.valueOf(s)),
		FILE(StdArgs.FILE, File::new),
		BOOLEAN(StdArgs.BOOLEAN,s->Boolean.valueOf(s));
	
		
		protected final Object _deflt;
	
		private Function<String,?> _converter;

		TYPES(Object def,Function<String,?>converter){
			_deflt = def;
			_converter=converter;
		}
		
		static boolean exists(Object t) {
			return lookup(t) != null;
		}
		
		/**
		 * Scans the constants in declaration order and compares markers with equals, returning
		 * null on no match. For example, lookup(Integer.MIN_VALUE) gives INTEGER, and lookup(5)
		 * gives null.
		 */
		static TYPES lookup(Object t) {
			return Arrays.asList(TYPES.class.getEnumConstants()).stream().filter(f->f._deflt.equals(t)).findFirst().orElse(null);
		}

		Function<String, ?> getConverter() {
			return _converter;
		}
	}

	
	@FunctionalInterface
	public interface Converter<T> {
		public T convert(String value);
	}
	
	/**
	 * A File-valued option whose findValue also checks that the path exists.
	 */
	public class ArgPrototypeFile extends ArgPrototype<File> {
		private boolean _isDir= false;
		private boolean _allowEmpty= false;
		private boolean _mustExist = false;
		
		public ArgPrototypeFile(String name, String desc, boolean isDir, boolean mandatory) {
			super(name, desc, File.class, true /** has value */, mandatory);
			_isDir = isDir;
		}

		/**
		 * A missing path on a mandatory file option records an error and returns null, so setValue
		 * fails. A missing mandatory directory records an error only when _allowEmpty is false,
		 * and it still returns the File. If _mustExist is set, a missing path returns the FILE
		 * marker in either case.
		 */
		@Override
		public File findValue(String name) {			
			File ret = new File(name);
			
			if (!ret.exists()) {
				if (_mandatory) {
					if (!_isDir) {
						_errors.add("Error processing value for '" + _name + "' file: " + name + " does not exists");
						ret = null;
					}
					else if (!_allowEmpty) {
						_errors.add("Error processing value for '" + _name + "' directory '" + name + "' does not exist");
					}						
				}
				if (_mustExist) {
					ret = FILE;
				}
			}
			
			return ret;
		}
		
		public ArgPrototypeFile mustExist(boolean mustExist) {
			_mustExist = mustExist;
			return this;
		}
	}
	
	/**
	 * Meant for enum types, since the lookups go through getClass().getEnumConstants(). Constants
	 * whose names start with "__" are left out of getValues and the display names, but lookup can
	 * still find them.
	 */
	public interface EnumeratedArgs<T> {
		public static final String HIDDEN = "__";
		
		default StringList getDisplayNames() {
			return getValues(EnumeratedArgs.class).stream().map(e->e.toString()).collect(Collectors.toCollection(StringList::new));
		}
		
		default T lookup(String val) {
			return lookup(val,1);
			
		}
		
		/**
		 * When minNumChars is negative, the whole name must match, ignoring case. When it is
		 * positive, the first minNumChars characters are compared ignoring case, after stripping
		 * "__" from both sides when both carry it; zero matches nothing. With a count of 1, the
		 * first constant in declaration order that shares the first letter wins. A key shorter
		 * than minNumChars makes substring throw, and the exception is rethrown wrapped.
		 */
		default T lookup(String val, int minNumChars) {
			try {
				for (EnumeratedArgs ti : Arrays.asList(((EnumeratedArgs[])getClass().getEnumConstants()))) {
					String keyVal = val;
					String toLookupName = ti.toString();
					if (minNumChars < 0 && toLookupName.equalsIgnoreCase(keyVal))
						return (T)ti;
					if (toLookupName.startsWith(HIDDEN) && keyVal.startsWith(HIDDEN)) {
						toLookupName = toLookupName.substring(HIDDEN.length());
						keyVal = keyVal.substring(HIDDEN.length());
					}
					
					if (minNumChars > 0) {
						String mustMatch = keyVal.substring(0,minNumChars);
						String toLookup = toLookupName.substring(0,minNumChars);
						if (toLookup.equalsIgnoreCase(mustMatch))			
							return (T) ti;
					}
				}
				return null;
			}
			catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		}
		
		/**
		 * Returns the non-hidden constants cast to cls, in declaration order.
		 */
		default<R> java.util.List<R> getValues(Class<R>cls) {
			return Arrays.asList(((EnumeratedArgs[])getClass().getEnumConstants())).stream().filter(ti->!ti.toString().startsWith(HIDDEN)).map(cls::cast).collect(Collectors.toList());
		}
	}
	
	boolean _errorOccured = false;
	
	/**
	 * Keys are option names without the dash. HashMap order is unspecified, which is why usage
	 * sorts by name.
	 */
	private Map<String, ArgPrototype<?>> _args = new HashMap<>();
	/**
	 * Shared with the inner prototypes, which add parse errors here. process clears it, and usage
	 * prints it.
	 */
	private ArrayList<String> _errors = new ArrayList<>();
	private String _progName;
	/**
	 * When true, usage ends the JVM with status 1, except on a JPO thread.
	 */
	private boolean _exitWhenDone = false;
	/**
	 * When true, unknown dash options are collected as extra args instead of being errors.
	 */
	private boolean _expectExtraArgs = false;
	
	public void setExpectExtraArgs(boolean b) {
		_expectExtraArgs = b;
	}
	
	private String _extraArgsDesc = "";
	
	public void setExpectExtraArgs(String extraArgsDesc) {
		setExpectExtraArgs(true,extraArgsDesc);
	}
	
	public void setExpectExtraArgs(boolean b,String extraArgsDesc) {
		_expectExtraArgs = b;
		_extraArgsDesc = extraArgsDesc;
	}

	/**
	 * Holds every token that does not start with "-", plus unknown options when extra args are
	 * expected.
	 */
	private StringList _extraArgs = StringList.create();
	private boolean _showHelp = true;
	/**
	 * Set by process and joined by toString, so toString depends on process having run.
	 */
	private StringList _processedArgs;
	private String _usageText = null;
	/**
	 * The first entry is always DEFAULT_CATEGORY; setCategory appends more, and usage lists only
	 * those after the first.
	 */
	private StringList _defaultCategories = StringList.create();

	{
		_defaultCategories.add(DEFAULT_CATEGORY);
	}

	/**
	 * Maps an arg name to its chosen category; the DEFAULT_CATEGORY key holds the global choice.
	 * process resets it.
	 */
	private Map<String,String> _defaults = new HashMap<>();
	
	/**
	 * A per-arg entry wins; otherwise the global entry is used. process seeds the global entry
	 * with DEFAULT_CATEGORY itself, so until -defaultCategory is given, the default bucket
	 * applies.
	 */
	public String getDefaultCategory(String argName)  {
		if (_defaults.containsKey(argName))
			return _defaults.get(argName);
		else
			return _defaults.get(DEFAULT_CATEGORY);			
	}
	
	/**
	 * Takes space-separated tokens: "name:cat" picks a category for one arg, and a bare token sets
	 * the global one, with the last bare token winning. For example, "prod n:dev" gives global
	 * prod and dev for n. A token like "a:b:c" splits into three fields and throws.
	 */
	public void setDefaultCategory(String arg){
		for(String token : arg.split(" ")) {
			if (token.contains(":")) {
				String[] fields = token.split(":");
				
				if (fields.length != 2)
					throw new RuntimeException("Default value: " + token + " is not in the optName:defltName");
				
				_defaults.put(fields[0], fields[1]);
			}
			else {
				_defaults.put(DEFAULT_CATEGORY,token);
			}
		}	
	}

	/**
	 * Uses the object's class name as the program name, with no exit on error and no extra args
	 * expected.
	 */
	public StdArgs(Object obj)   {
		this(obj.getClass());
	}
	
	public StdArgs(Class<?> cls)   {
		this(cls.getName(),false,false);
	}
	
	public void setProgName(Class<?> cls)   {
		_progName=cls.getName();
	}
	
	public StdArgs(String progName, boolean exitWhenError, boolean expectExtraArgs) {
		_progName=progName;
		_exitWhenDone = exitWhenError;
		_expectExtraArgs = expectExtraArgs;
	}
	
	public StdArgs(String progName, boolean exitWhenError, boolean expectExtraArgs,boolean showHelp) {
		this(progName,exitWhenError,expectExtraArgs) ;
		_showHelp = showHelp;
	}
	
	/**
	 * The copied prototypes are inner instances of the source StdArgs, so their errors and
	 * category lookups still go to that source object.
	 */
	public StdArgs(String progName, StdArgs args) {
		_progName=progName;
		_args.putAll(args._args);
	}

	/**
	 * Index 2 is taken as the caller's frame: 0 is getStackTrace itself and 1 is this constructor.
	 */
	public StdArgs() {
		_progName=Thread.currentThread().getStackTrace()[2].getClassName();
	}

	public void setProgramName(String progName) {
		_progName = progName;
	}
	
	/**
	 * Throws for an unknown key. With no stored data, it falls back to getDefault, which throws
	 * when no default exists for the resolved category.
	 */
	public <T> T getValue(String key) {
		return(T) get(key).getValue(true);
	}
	
	private boolean isDefault(Object o) {
		return TYPES.exists(o);
	}
	
	/**
	 * Reports whether the option takes a value, not whether one was given; isSet answers that.
	 */
	public boolean valuePresent(String key) {
		ArgPrototype<?> proto = get(key);
		return proto._hasValue;
	}
	/**
	 * Stored data wins. Otherwise, if first is a TYPES marker, the category's default string list
	 * is converted; if not, first plus rest is returned as is. When first is a String, the result
	 * becomes a StringList. Example: with setDefaultList(1,2) and first INTEGER, the result is
	 * [1,2] as Integers.
	 */
	public <T,R> R getValueList(String key, T first, T ... rest) {
		ArgPrototype proto = get(key);
		java.util.List<T> tmp = new ArrayList<>();
		tmp.add(first);
		tmp.addAll(Arrays.asList(rest));
		java.util.List<T> ret =  (java.util.List<T>) proto.getValue(tmp);
		R t;
		
		// This is true only when first's runtime class is String, which includes the STRING
		// marker.
		if (first.getClass().isAssignableFrom(String.class)) {
			t = (R) ret.stream().map(Object::toString).collect(Collectors.toCollection(StringList::new));
		}
		else
			t = (R) ret; 
		return t;
	}
	
	/**
	 * Like getValueList, but without converting to StringList.
	 */
	public <T> java.util.List<T>  getEnumTypeList(String key, T first, T ... rest) {
		ArgPrototype<T> proto = (ArgPrototype<T>)get(key);
		java.util.List<T> tmp = new ArrayList<>();
		tmp.add(first);
		tmp.addAll(Arrays.asList(rest));
		return proto.getValue(tmp);
	}
	
	/**
	 * Ignores the registered category defaults and returns deflt whenever no value was stored.
	 */
	public <T> T getValue(String key,T deflt) {
		Object t = get(key).getValue(false);
		return(T) (t==null?deflt:t);
	}
	

	
	/**
	 * The lookup here is case-sensitive and uses the name without a dash, while process matches
	 * options ignoring case.
	 */
	public ArgPrototype<?> get(String key) {
		ArgPrototype<?> cur = null;
		
		if (!_args.containsKey(key)) {
			throw new RuntimeException("Unknown arguement name:"+key);
		}
		
		cur = _args.get(key);
				
		return cur;
	}
	
	public StringList getExtraArgs() {
		return _extraArgs;
	}
	
	private void extraArgsError() {
		System.err.println("\nUnexpected args:");
		for(String token : _extraArgs) {
			System.err.print(token+" ");
		}
		usage();
	}
	
	/**
	 * Returns usage's result, false unless the JVM exits, so process can return it directly.
	 */
	private boolean missingValue(ArgPrototype<?> proto) {
		_errors.add("Missing argument value: " + proto.getName());
		return usage();
	}
	
	/**
	 * Prints mandatory args and then optional ones, each group sorted by name, followed by the
	 * collected errors. It returns false so callers can write return usage().
	 */
	public boolean usage() {
		String envVar = getArgsEnvVar();
		
		if (!envVar.isEmpty()) {
			System.err.println(String.format("NOTE: the %s variable is set to:%s",CMD_ENV_VAR,envVar));
		}
		
		System.err.print("\nUsage: " + _progName);
		// Custom text replaces the generated listing; errors are still printed below it.
		if (_usageText != null) {
			System.err.println("\n" + _usageText);
		} else {
			if (_args.values().size() > 0)
				System.err.print(" <args>");
			
			if (!_extraArgsDesc.isEmpty()) {				
				System.err.print(" " + _extraArgsDesc);
			}
			
			System.err.println();

			if (_showHelp || _args.values().size() > 0) {
				System.err.println("\nArgs: ");
			}
			if (_showHelp) {
				System.err.println("      [ -?] || [ -help]     Show Usage");
			}

			// Compared against 1 because the first entry is the built-in default category.
			if (_defaultCategories.size() > 1) {
				System.err.println("      [ -defaultCategory "
						+ StringList.create(_defaultCategories.subList(1, _defaultCategories.size())).join("|") + "]");
			}
			
			_args.values().stream().filter(a->a.isMandatory()).sorted(Comparator.comparing(ArgPrototype::getName)) .forEach(
					a->{
				
						System.err.print("      ");
						System.err.print("-"+a.getName());
						
						if (a.isEnum()) {
							System.err.print("      ");
							System.err.print(a.getUsage());
						}
						else if (a.hasValue()) {
							System.err.print(" value");
						}
						System.err.println("      " + a.getDescription());
			});
			
			_args.values().stream().filter(a->!a.isMandatory()).sorted(Comparator.comparing(ArgPrototype::getName)) .forEach(
					a->{
						System.err.print("      ");

						if (!a.isMandatory()) {
							System.err.print("[ ");
						}
						System.err.print("-"+a.getName());
						
						if (a.isEnum()) {
							System.err.print("      ");
							System.err.print(a.getUsage());
						}
						else if (a.hasValue()) {
							System.err.print(" value");
						}
						else {
							System.err.print("      ");
						}
						
						// Shows each category's default, for example "{default:0,prod:10}".
						// printDefault returns "" for the FILE marker, and that entry is filtered
						// out.
						if (a._defaults.size() > 0) {							
							StringList defaults = a._defaults.entrySet().stream().map(e->printDefault(e,a)).filter(predicate(String::isEmpty).negate()).collect(Collectors.toCollection(StringList::new));
	
							if (!defaults.isEmpty()) {
								System.err.print(String.format(" {%s}",defaults.join(",")));
							}
						}
						
						// Options set up with setDefaultIfSet show the value used when the flag
						// appears without a usable value.
						if (!((ArgPrototype)a)._mustHaveValue) {
							System.err.print(String.format(" {default value when not specified: %s}",((ArgPrototype)a)._defaultIfSet));
						}
						
						if (((ArgPrototype)a)._asList && !((ArgPrototype)a)._delim.isEmpty()) {
							System.err.print(String.format(" {delim: '%s'}",((ArgPrototype)a)._delim));
						}
						
						System.err.print(" ]");
						System.err.println("  " + a.getDescription());
				});
		}
		
		if (_errors.size() > 0) {
			System.out.println("\n");
			for(String err : _errors) {
				System.err.println("Error: " + err);
			}
		}
		
		// On a JPO thread, the JVM is never exited; the method just returns false.
		if (_exitWhenDone && !JPOSupport.isJPOThread()) {
			System.exit(1);
		}
		return false;
	}

	/**
	 * Lets the method reference String::isEmpty be typed as a Predicate so that negate() can be
	 * called on it.
	 */
	private static <T> Predicate<T> predicate(Predicate<T> predicate) {
		return predicate;
	}

	/**
	 * An Integer default of Integer.MAX_VALUE prints as "infinity", the FILE marker prints
	 * nothing, and DEFAULT_CATEGORY is labelled "default". For example, category prod with 10
	 * gives "prod:10".
	 */
	private String printDefault(Map.Entry<String,?> entry,ArgPrototype<?> arg) {
		Object deflt = entry.getValue();
		String defStr = entry.getValue().toString();
				
		if (arg._type.isAssignableFrom(Integer.class) && ((Integer)deflt).equals(Integer.MAX_VALUE)) {
			defStr = "infinity";
		} else if (arg._type.isAssignableFrom(File.class) && deflt.equals(FILE)) {
			return "";
		}
		
		String cat = entry.getKey();
		
		if (cat.equals(DEFAULT_CATEGORY)) {
			cat = "default";
		}
		
		return String.format("%s:%s",cat,defStr);
	}



	/**
	 * An inner class, so every prototype writes to its owner's _errors and reads its owner's
	 * category choices.
	 */
	public class ArgPrototype<T> {
		boolean _present;
		String _desc;
		boolean _mandatory;
		Class<T> _type;
		String _name;
		boolean _isTrue; 
		private boolean _hasValue; //e.g., unittest filename would be true, correct would be false
		protected EnumeratedArgs<T> _enumInst;

		public class DefaultHolder {
			private Class<T> _defEnum;
			private T _defValue;
			
			public DefaultHolder(Class<T> cls) {
				_defEnum = cls;
			}

			public DefaultHolder(T value) {
				_defValue = value;
			}

			public T getValue() {
				return _defEnum != null ? (T)_defEnum : _defValue;
			}
		}

		/**
		 * Enum options always take a value.
		 */
		public ArgPrototype(String name,String desc,Class<T> type, EnumeratedArgs<T> inst,boolean mandatory) {
			this(name,desc,type,true,mandatory);
			_enumInst = inst;
		}
		
		public ArgPrototype(String name,String desc,Class<T> type,boolean hasValue,boolean mandatory) {
			this(name,desc,type,hasValue,false,mandatory);
		}
		
		/**
		 * A null or empty desc falls back to the option name.
		 */
		public ArgPrototype(String name,String desc,Class<T> type,boolean hasValue,boolean isList,boolean mandatory) {
			_name = name;
			_desc=(desc==null || desc.isEmpty()?name:desc);
			_hasValue = hasValue;
			_mandatory=mandatory;
			_type = type;
		}

		public boolean isEnum() {
			return _enumInst != null;
		}
		
		/**
		 * Builds, for example, " [RED|GREEN] " from the non-hidden enum constants.
		 */
		public String getUsage() {
			String ret="";

			if (_enumInst != null) {
				ret+=String.join("|",_enumInst.getDisplayNames());
			}
			
			return String.format(" [%s] ",ret.trim());
		}

		public boolean isMandatory() {
			return _mandatory;
		}
		
		public String getName() {
			return _name;
		}
		
		/**
		 * Stores TRUE along with the raw string "true", which getValue later parses again through
		 * Boolean's String constructor.
		 */
		public void setBooleanValue() {
			_data.add((T) Boolean.TRUE); _orignalStr = "true";
		}
		
		public String getDescription() {
			return _desc;
		}

		/**
		 * Strips one matching pair of single quotes and then one of double quotes. A value
		 * containing the delimiter is split even on non-list options; for example, "'a,b'" stores
		 * a and b. The method returns false on the first piece that fails to parse, and pieces
		 * parsed before it stay in _data.
		 */
		public boolean setValue(String val) {
			if (val.startsWith("'") && val.endsWith("'")) {
				val = val.substring(1, val.length()-1);
			}
			
			if (val.startsWith("\"") && val.endsWith("\"")) {
				val = val.substring(1, val.length()-1);
			}

			_orignalStr = val;
			
			if (!val.contains(_delim) && !_asList) {
				T root = findValue(val);
				
				if (root == null) {
					return false;
				}
				
				_data.add(root);
			}
			else {
				// split treats _delim as a regular expression, so delimiters like "|" or "." must
				// be escaped when set.
				String[] split = val.split(_delim);
			
				for(String key : split) {
					T root = findValue(key);
					
					if (root == null) {
						return false;
					}
					_data.add(root);
				}
			}
			return true;
		}

		/**
		 * With data present, this parses the last raw string again through findValue instead of
		 * reading _data.
		 */
		public T getValue(boolean hasDefault) {
			if (_data.size() > 0)
				return findValue(_orignalStr) ;
			else if (!hasDefault)
				return null;
			else {
				return getDefault();
			}
		}

		public boolean hasValue() {
			return _hasValue;
		}

		/**
		 * An enum option uses lookup with a one-character prefix. Any other type is built through
		 * its public constructor that takes a String, for example Integer("42"). A failure records
		 * an error naming the simple type and returns null.
		 */
		protected T findValue(String val) {
			T ret = null;
			
			if (this._enumInst != null) {
				try {
					ret = this._enumInst.lookup(val);
				} catch (RuntimeException ex) {
					// An option with setDefaultIfSet gets no error here, so process falls back to
					// the value it uses when the flag is set.
					if (mustHaveValue())
						_errors.add(String.format("Unknown value '%s' for argument '%s'",val,_name));
					
					return null;
				}
				if (ret == null && mustHaveValue())
					_errors.add(String.format("Unknown value '%s' for argument '%s'",val,_name));
			} else {
				try {
					ret = _type.getConstructor(String.class).newInstance(val);
				} catch (Exception ex) {
					String clsName = _type.getCanonicalName();
					String[] strs = clsName.split("\\.");
					_errors.add("Error processing value for '" + _name + "' arguement - bad value: " + val + " for type: "
							+ strs[strs.length - 1]);
				}
			}
			return ret;
		}
		
		public EnumeratedArgs<T> getEnum() {
			return this._enumInst;
		}

		/**
		 * Keyed by the category that was current when setDefault ran.
		 */
		private Map<String, T> _defaults = new HashMap<>();
		public ArgPrototype<T> setDefault(T def) {
			_defaults.put(_currentCategory, def);
			return this;
		}

		/**
		 * Uses the owner's chosen category, then falls back to DEFAULT_CATEGORY, and throws if
		 * neither has a default. For example, after setCategory("prod").setDefault(5), passing
		 * -defaultCategory prod gives 5.
		 */
		public T getDefault() {
			String category = StdArgs.this.getDefaultCategory(_name);
			
			if (!_defaults.containsKey(category)) {
				category = DEFAULT_CATEGORY;
			}
			
			if (!_defaults.containsKey(category)) {
				throw new RuntimeException(
						String.format("Default for '%s' is asked, but none is set for category '%s'", _name, category));
			}
			
			return _defaults.get(category);
		}

		/**
		 * Stays in effect for later setDefault and setDefaultList calls until clearCategory. It
		 * also registers the category for usage.
		 */
		public ArgPrototype<T> setCategory(String category) {
			if (!_defaultCategories.contains(category))
				_defaultCategories.add(category);
			
			_currentCategory = category;
			
			return this;
		}
		java.util.List<T> _data=new ArrayList<>();
		private String _orignalStr = "";
		private String _delim = ",";
		private Map<String, StringList> _listDefault = new HashMap<>();

		private String _currentCategory = DEFAULT_CATEGORY;
		private boolean _asList = false;
		private boolean _mustHaveValue = true;
		private T _defaultIfSet;

		/**
		 * Called by the outer getValueList; an empty defaults list throws before any conversion.
		 */
		private java.util.List<T> getValue(java.util.List<T>deflts) {
			if (_data != null && _data.size() > 0)
				return _data;

			if (deflts.size() == 0)
				throw new RuntimeException("List must have a default value specified");

			Function<String,T> converter;

			// A first element that is not a marker means the caller supplied literal defaults.
			if (!isDefault(deflts.get(0))) {
				return deflts;
			}
			
			converter = (Function<String, T>) TYPES.lookup(deflts.get(0)).getConverter();
			
			// For example, category defaults ["1","2"] with the INTEGER marker become [1, 2].
			java.util.List<T> ret = getDefaultList().stream().map(converter).collect(Collectors.toList());
			
			return ret;
		}

		public T getValue(int i) {
			return _data.get(i);
		}

		public boolean isSet() {
			return !_data.isEmpty();
		}
		
		public void clear() {
			_data.clear();
		}

		public ArgPrototype<T> setDelim(String delim) {
			_delim = delim;
			return this;
		}

		public ArgPrototype<T> setDefaultList(StringList lst) {
			_listDefault.put(_currentCategory, lst);
			return this;
		}
		
		/**
		 * Each item is stored as its String.valueOf text and converted back when read.
		 */
		public ArgPrototype<T> setDefaultList(T ... items) {
			return setDefaultList(Arrays.asList(items).stream().map(String::valueOf).collect(Collectors.toCollection(StringList::new)));
		}

		public StringList getDefaultList() {
			String cat = StdArgs.this.getDefaultCategory(_name);
			
			if (!_listDefault.containsKey(cat)) {
				cat = DEFAULT_CATEGORY;
			}
			
			StringList ret = _listDefault.get(cat);
			ret = StringList.checkForNull(ret);
			return ret;

		}

		public ArgPrototype<T> clearCategory() {
			_currentCategory = DEFAULT_CATEGORY;
			
			return this;
		}

		public ArgPrototype<T> setAsList() {
			_asList = true;
			
			return this;
		}
		
		public boolean mustHaveValue() {
			return _mustHaveValue;
		}
		
		/**
		 * Lets the flag appear without a value; process then stores t, so t must not be null.
		 */
		public ArgPrototype<T> setDefaultIfSet(T t) {
			_defaultIfSet = t;
			_mustHaveValue = false;
			
			return this;
		}
		
		/**
		 * Relies on setDefaultIfSet having supplied a non-null value, because toString is called
		 * on it.
		 */
		public void useDefaultIfNotSet() {
			_data.add(_defaultIfSet);
			_orignalStr = _defaultIfSet.toString();
		}
	}
	@Override
	public String toString() {
		return _processedArgs.join(" ");
	}
	
	public ArgPrototype<String> addString(String optName, boolean mandatory) {
		return addString(optName,null,mandatory);
	}
	
	/**
	 * Registers "" as the default in the prototype's starting category, DEFAULT_CATEGORY.
	 */
	public ArgPrototype<String> addString(String optName, String desc,boolean mandatory) {
		ArgPrototype<String> proto = new ArgPrototype<String>(optName,desc,String.class,true,mandatory);
		return addArg(optName, proto).setDefault("");
	}

	/**
	 * dummy must be a TYPES marker, and its class becomes the element type, for example Integer
	 * for INTEGER. No default is set, so getValueList needs category defaults or literal ones.
	 */
	public <T> ArgPrototype<T> addList(String optName, String desc, boolean mandatory,Object dummy) {
		if (!TYPES.exists(dummy))
			throw new RuntimeException("Invalid type specified for arg type: " + dummy.getClass());

		Object obj = new Object();
		ArgPrototype<T> proto = new ArgPrototype<T>(optName, desc, (Class<T>) dummy.getClass().asSubclass(obj.getClass()), true, mandatory);

		_args.put(optName, proto);
		proto._asList = true;
		return proto;
	}

	public ArgPrototype<String> addStringList(String optName,String desc, boolean mandatory) {
		return addList(optName,desc,mandatory,STRING);
	}
	
	public ArgPrototype<Boolean> addBoolean(String name, boolean mandatory) {
		return addBoolean(name,null,mandatory);
	}
	
	/**
	 * Presence stores TRUE; the default is false.
	 */
	public ArgPrototype<Boolean> addBoolean(String name,String desc, boolean mandatory) {			
		ArgPrototype<Boolean> proto = new ArgPrototype<Boolean>(name,desc,Boolean.class,false,mandatory);
		return addArg(name,proto).setDefault(BOOLEAN);
	}

	private <S> ArgPrototype<S> addArg(String name, ArgPrototype<S> proto) {
		_args.put(name, proto);
		
		return proto;
	}
	
	public void clearArgs() {
		_args.clear();
	}

	public ArgPrototype<Date> addDate(String optName,String desc, boolean mandatory) {
		return addArg(optName, new ArgPrototype<Date>(optName,desc,Date.class,true,mandatory));
	}

	/**
	 * No default is set, so getValue(key) throws when the option is absent.
	 */
	public ArgPrototypeFile addDir(String optName,String desc, boolean mandatory,boolean allowEmpty) {
		ArgPrototypeFile proto = new ArgPrototypeFile(optName,desc,true,mandatory);
		proto._allowEmpty = allowEmpty;
		return (ArgPrototypeFile) addArg(optName, proto);
	}

	/**
	 * The default is the FILE marker ".", which usage hides.
	 */
	public ArgPrototypeFile addFile(String optName, String desc,boolean mandatory) {
		ArgPrototypeFile proto = new ArgPrototypeFile(optName,desc,false,mandatory);
		proto.setDefault(FILE);
		return (ArgPrototypeFile) addArg(optName, proto);
	}

	public ArgPrototype<File> addFileList(String optName, String desc,boolean mandatory) {
		ArgPrototype<File> proto = new ArgPrototype<File>(optName,desc,File.class,true,mandatory);
		proto._asList = true;
		return addArg(optName, proto);
	}

	/**
	 * The default is 0 in DEFAULT_CATEGORY.
	 */
	public ArgPrototype<Integer> addInteger(String optName, String desc,boolean mandatory) {
		ArgPrototype<Integer> proto = new ArgPrototype<Integer>(optName,desc,Integer.class,true,mandatory);
		return addArg(optName, proto).setDefault(0);
	}

	public boolean hasExtraArgs() {
		return _extraArgs.size() > 0;
	}

	public void setUsageText(String usageText) {
		_usageText = usageText;
	}
	
	public String getStringValue(String name) {
		return getValue(name,"");
	}
	
/**
 * Values are matched by their first letter through EnumeratedArgs.lookup.
 */
public <R> ArgPrototype<R> addEnumType(String optName,String desc,Class<R> type,EnumeratedArgs<R> instance,boolean mandatory)  {
	ArgPrototype<R> proto = new ArgPrototype<R>(optName,desc,type,instance,mandatory);
	return addArg(optName,proto);
}
	
	/**
	 * Built the same way as addEnumType; multiple values come from delimiter splitting in
	 * setValue.
	 */
	public <R> ArgPrototype<R> addEnumTypeList(String argName,String desc,Class<R> type,EnumeratedArgs<R> instance,boolean mandatory) {
		ArgPrototype<R> proto = new ArgPrototype<R>(argName,desc,type, instance, mandatory);
		return addArg(argName, proto);
	}
	
	/**
	 * Resets state, appends the environment tokens, then parses left to right. It checks errors
	 * first, then the first missing mandatory option, then unexpected extra args, and returns true
	 * only if all three pass.
	 */
	public boolean process(StringList args) {
		_errors.clear();
		_extraArgs.clear();
		// The caller's list is kept and also gets the environment tokens appended to it.
		_processedArgs = args;
		
		_defaults.clear();
		_defaults.put(DEFAULT_CATEGORY, DEFAULT_CATEGORY);
		
		String envVar = getArgsEnvVar();
		
		if (!envVar.isEmpty()) {
			// A token is an unquoted run or a double-quoted span. Quotes are removed and the
			// result is split on spaces again, so -x "a b" yields -x, a, b.
			java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("([^\"]\\S*|\".+?\")\\s*");
			Matcher matcher = pattern.matcher(envVar);
			
			while(matcher.find()) {
				args.addAll(matcher.group(1).replace("\"", "").split(" "));
			}
		}
		
		// Clears values from any earlier run, while categories and registered defaults stay in
		// place.
		_args.values().forEach(
				ArgPrototype::clear);
		
		for (int i = 0; i < args.size(); i++) {
			String cur = args.get(i);

			// Non-dash tokens are always collected here, and the check after the loop rejects them
			// unless extra args are expected.
			if (!cur.startsWith("-")) {
				_extraArgs.add(args.get(i));
				continue;
			}

			// Help returns at once, without reading the rest of the tokens.
			if (_showHelp && (cur.equals("-?") || cur.equals("-help"))) {
				return usage();
			}
			
			// A trailing -defaultCategory with nothing after it is reported as a missing value.
			if (cur.equals("-defaultCategory")) {
				if (args.size() <= i + 1) {
					_errors.add("Argument value for key: defaultCategory is missing");
					continue;
				}
				setDefaultCategory(args.get(++i));
				continue;
			}
			
			boolean valid = false;
			
			ArgPrototype<?> proto = null; 
				
			// A linear, case-insensitive search; if two names differ only in case, the winner
			// depends on HashMap order.
			for (Map.Entry<String, ArgPrototype<?>> entry : _args.entrySet()) {
				if (("-" + entry.getKey()).equalsIgnoreCase(cur)) {
					proto = entry.getValue();
					valid = true;
					break;
				}
			}
			
			if (valid) {
				// The next token is consumed only when setValue succeeds; otherwise it is read
				// again on the next pass. A value may start with "-", as in -n -5.
				if (proto.hasValue()) {
					if (args.size() > i + 1) {
						if (!proto.setValue(args.get(i + 1))) {
							if (!proto.mustHaveValue()) {
								proto.useDefaultIfNotSet();
							}
						}
						else {
							++i;
						}
					} else {
						// The option is the last token.
						if (proto.mustHaveValue())
							_errors.add("Argument value for key: " + proto.getName() + " is missing");
						else
							proto.useDefaultIfNotSet();
					}
				}
				// A flag without a value
				else {
					proto.setBooleanValue();
				}
			}
			// Unknown options become extra args or errors depending on _expectExtraArgs.
			if (!valid) {
				if (_expectExtraArgs) {
					_extraArgs.add(args.get(i));
				} else {
					_errors.add("Option " + args.get(i) + " is unexpected");
				}
				continue;
			}
		}
		
		if ((_errors.size() > 0) ) {			
			return usage();
		}

		// Only the first missing mandatory option found is reported.
		for (ArgPrototype<?> proto : _args.values()) {
			if (proto.isMandatory() && !proto.isSet()) {
				return missingValue(proto);
			}
		}
		
		if (!_expectExtraArgs && (_extraArgs.size() > 0)) {
			extraArgsError();
			return usage();
		}
		return true;
	}

	/**
	 * Checks the process environment first. On a JPO thread it falls back to the Environment value
	 * from the anonymous context, and it returns "" when the variable is unset.
	 */
	private String getArgsEnvVar() {
		String envVar = System.getenv().get(CMD_ENV_VAR);
		
		if (envVar == null && JPOSupport.isJPOThread()) {
			try {
				envVar = Environment.getValue(Context.getAnonymousContext(), CMD_ENV_VAR);
			} catch (MatrixException e) {
				throw e.getRuntime();
			}
		}
		
		if (envVar == null) {
			envVar = "";
		}
		return envVar;
	}
	
	/**
	 * Wraps the array in a StringList, which process then extends.
	 */
	public boolean process(String... args) {
		return process(StringList.create(args));
	}

	public void setExitWhenDone() {
		_exitWhenDone = true;
	}

	/**
	 * True once any value is stored, including a flag's TRUE or a value from setDefaultIfSet.
	 */
	public boolean isSet(String key) {
		ArgPrototype<?> proto = get(key);
		
		return proto.isSet();
	}
}
