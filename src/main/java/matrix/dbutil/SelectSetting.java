package matrix.dbutil;

import java.util.HashMap;

import matrix.util.MatrixException;

/**
 * <b>SelectSetting</b>
 * <p>
 * Extension of a selectables generation class that will populate all the selectables for an matrix Setting object.
 * This selectables is built from SelectUtils.getData calls with 'Setting' tag
 *
 */
public class SelectSetting extends Selectables {

	/**
	 * Constructor - called only from SelectUtils, and only from the getData method.
	 *
	 * @param  selectData  HashMap of values in reverse data format.  Caller should
	 * place the sub data items into a <i>setting</i> order in normal data format, i.e.
	 *
	 * (<i>setting</i> =&gt; (<i>iconfile</i> =&gt; (<i>0</i> =&gt; <i>icon.gif</i>)))
	 */
	public SelectSetting(HashMap selectData) throws MatrixException
	{
		// A map with no "setting" entry leaves the data empty and does not fail.
		super(selectData, "setting");
	}

    /**
     * Same as getValue("value", name);
     */
	public String getValue(String name)
	{
		// Returns the first "value" entry for the setting, or null when the setting is absent.
		return get("value", name, 0);
	}
}
