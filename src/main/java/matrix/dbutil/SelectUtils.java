package matrix.dbutil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

/**
 * 
 * <b>SelectUtils</b>
 * <p>
 * This class provides an easier access to the complex Select relationships in Matrix.
 * It will take care of generating the 'print' statments to matrix, and then parsing the data.
 *
 */
public class SelectUtils 
{
	/**
	 * Cache of parsed selectable lists keyed by type, or by type_selectType, shared by every
	 * caller.
	 */
	private static HashMap selectableList = new HashMap();
    private final static int SELECTABLE_SIMPLE = 0;
    private final static int SELECTABLE_ARRAY_TYPE = 1;
    private final static int SELECTABLE_SINGLE_TYPE = 2;

    /**
     * Never assigned here; every method takes the context as a parameter instead.
     */
    static Context _context;

    /**
     * This method returns a listing of possible selectables data fields, in reverse hierarchical order.
     *
     * @param  context  -
     * @param  type     - name of matrix Database object, i.e. Person
     * @param  selectType - optional - name of subobject on which to make Select
     * @return          map of selectable names to their selectable kind
     * @throws MatrixException
     */
    private static HashMap getSelectables(Context context, String type, String selectType) throws MatrixException
    {
					String key = type;
                    if(selectType != null)
                        key += "_" + selectType;
                    // The unsynchronized check is a fast path, and it is repeated inside the lock
                    // so the list is built only once per key.
                    if(selectableList.containsKey(key))
                        return (HashMap)selectableList.get(key);
                    
                    synchronized (selectableList)
                    {
                        if(selectableList.containsKey(key))
                            return (HashMap)selectableList.get(key);
                        HashMap ret = new HashMap();
					    MQLCommand mql = new MQLCommand();
					    try
					    {
                            String cmd = "print " + type + " selectable";
                            if(selectType != null)
                                cmd += " " + selectType;
							if(!mql.executeCommand(context, cmd))
							{
								throw new MatrixException("Can't get the selectables for type "+quote(type + (selectType != null ? ("select " +selectType ) : ""))+" : " + mql.getError());
							}
							BufferedReader in = new BufferedReader(new StringReader(mql.getResult()));
							String result;
							while((result = in.readLine()) != null)
							{
								result = result.trim();
                                int selectableType = SELECTABLE_SIMPLE;
								// The == comparison checks identity, not content, so an empty line
								// read back may not match "" here.
								if(result == "" || (result.startsWith(type) && result.endsWith(":")))
									continue;
								int p;
								// A selectable containing "]" is cut one character before the
								// bracket and marked as an array kind.
								if((p = result.indexOf("]")) > 0)
								{
									result = result.substring(0, p - 1);
                                    selectableType = SELECTABLE_ARRAY_TYPE;
								}
								else
                                {
                                    // A trailing ".*" is dropped, so "owner.*" is stored as
                                    // "owner" with the single kind.
                                    if(result.endsWith(".*"))
                                    {
									    result = result.substring(0, result.lastIndexOf(".")); //remove .*
                                        selectableType = SELECTABLE_SINGLE_TYPE;
                                    }
                                }
								ret.put(result, new Integer(selectableType));
							}
                            // The result is cached only after a successful parse, so a failed
                            // command is retried on the next call.
                            selectableList.put(key, ret);
							return ret;
					    }
					    catch(Exception ex)
					    {
						    handleError(ex);
							// handleError always throws, so this return exists only to satisfy the
							// compiler.
							return null; //not hit
					    }
                    }
    }

    /**
     * Call without name modifier
     */
    public static HashMap getData(Context context, String type, String itemName) throws MatrixException
    {
        return getData(context, type, itemName, null);
    }
    /**
     * Call without select type and dependent name
     */
    public static HashMap getData(Context context, String type, String itemName, String nameModifier) throws MatrixException
    {
        return getData(context, type, itemName, nameModifier, null, null);
    }

    /**
     * This method will query the database, and translate the returned layered data structure into an equivalent
     * matching HashMap object.  It returns a HashMap representation of all the data.
     *
     * @param  context  -
     * @param  type     - name of matrix Database object, i.e. Person, Type, WorkflowTask, etc.
     * @param  itemName - name of instance of object to retrieve data on
     * @param  nameModifier - optional - Revision, format, or vault to use in retrieving data
     * @param  selectType - optional - name of subobject of target on which to make Select
     * @param  dependentName - optional - if requested, instance of above object to make select....
     * @return          HashMap representation of data retrieved
     * @throws MatrixException
     */
    public static HashMap getData(Context context, String type, String itemName, String nameModifier, String selectType, //name of object
                                String dependentName) throws MatrixException //instance of the selectType
    {
        try
        {
            //select all selectables, of a specific type (if given)
            String command = "print " + type + " " + quote(itemName) + 
                             (nameModifier != null ? (" " + nameModifier) : "") + " select " +
                             getSelectFields(context, type, selectType, dependentName);
            // Any non-MatrixException thrown here is wrapped into a MatrixException by
            // handleError.
            return processData(context, command, selectType, dependentName);
        }
        catch(Exception ex)
        {
            handleError(ex);
            return null;
        }
    }

    //this private method will do the actual work.
    private static HashMap processData(Context context, String command, String selectType, String dependentName)
        throws IOException, MatrixException
    {
        MQLCommand mql = new MQLCommand();
        if(!mql.executeCommand(context, command))
        {
            throw new MatrixException("Can't get data for "+ mql.getError() + "\nCommand: " + command);
        }
        String result = mql.getResult();
        // An empty result is an error even though the command reported success.
        if(result == null || result.length() == 0)
            throw new MatrixException("Can't get data for " + mql.getError());
        HashMap ret = new HashMap();
        BufferedReader in = new BufferedReader(new StringReader(result));
        int trimSelectNameBy = 0;
        if(dependentName != null)
            trimSelectNameBy = (selectType + "[" + dependentName + "].").length();
        int p;
        String selectName, name, category, subSelectName, value;
        int r;
        while((result = in.readLine()) != null)
        {
            result = result.trim();
            // Lines without " = " are header or blank lines and are ignored.
            if((p = result.indexOf(" = ")) < 0)
                continue;
            selectName = result.substring(trimSelectNameBy, p).trim();
            value = result.substring(p + 3).trim();
            //has [] make it be a complex data(select items exist/line)
            if((p = selectName.indexOf("[")) > 0)
            {
                r = selectName.indexOf("]"); //location of ending bracket
                // Skips "]" and the following separator character, so "attribute[Color].value"
                // gives the name "value".
                name = selectName.substring(r + 2);
                subSelectName = selectName.substring(p + 1, r);
                category = selectName.substring(0, p);
                // The flat key joins category and item, for example "attribute_Color". The same
                // SelectComplexData is also reachable as ret[category][item].
                selectName = category + "_" + subSelectName; 
                SelectComplexData complex = (SelectComplexData)ret.get(selectName);
                if(complex == null)
                {
                    complex = new SelectComplexData(selectName);
                    ret.put(selectName, complex);
                }
                complex.add(name, value);
                if(!ret.containsKey(category))
                    ret.put(category, new HashMap());
                HashMap categoryItems = (HashMap)ret.get(category);

                categoryItems.put(subSelectName, complex);
            }
            else
            {
                // A later simple line with the same name overwrites the earlier value.
                ret.put(selectName, value);
            }
        }
        return ret;
    }

    /**
     * This method returns the select stements for the getData method
     *
     * @param  context  -
     * @param  type     - name of matrix Database object, i.e. Person
     * @param  selectType - optional - name of subobject on which to make Select
     * @return          hierarchical lookup string
     * @throws MatrixException
     */
    public static String getSelectFields(Context context, String type, String selectType, String dependentName) throws MatrixException
    {
        //get all selectables of this type
        HashMap selectables = getSelectables(context, type, selectType);
        StringBuffer sb = new StringBuffer();
        Iterator iter = selectables.keySet().iterator();
        String name;
        int selectableType;
        while(iter.hasNext())
        {
            name = (String)iter.next();
            selectableType = ((Integer)selectables.get(name)).intValue();
            if(name == null || name.equals(""))
                continue;
            if(sb.length() > 0)
                sb.append(" ");
            if(dependentName != null)
            {
                sb.append(selectType+"["+dependentName+"].");
                // Removes "selectType." from the selectable name, because the prefix was just
                // written in bracket form. This assumes every name starts with selectType plus one
                // character.
                name = name.substring(selectType.length() + 1);
            }
			switch(selectableType)
			{
				case SELECTABLE_SIMPLE:
					sb.append(name);
					break;
				case SELECTABLE_ARRAY_TYPE:
				case SELECTABLE_SINGLE_TYPE:
					// Array and single kinds are both asked for as name[].* so that every element
					// and subfield is returned.
					sb.append(name+"[].*");
					break;
			}
        }
        return sb.toString();
    }

	public static void handleError(Exception ex) throws MatrixException
	{
		if(ex instanceof MatrixException)
			throw (MatrixException)ex;
		// Non-Matrix exceptions lose their type and stack once wrapped, so the trace is printed
		// first.
		ex.printStackTrace();
		throw new MatrixException(ex.getMessage());
	}

    public static String quote(String in)
    {
        char quote = '\'';
        // Switches to double quotes when the text contains a single quote.
        if(in.indexOf("'") >= 0)
            quote = '"';
        return quote + in + quote;
    }

    protected static void addItem(ArrayList list, String name)
    {
        // Adds the name only if it is not already present, so the list keeps insertion order
        // without duplicates.
        if(!list.contains(name))
            list.add(name);
    }
}
