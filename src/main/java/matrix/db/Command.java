package matrix.db;

import java.util.HashMap;

import matrix.dbutil.SelectSetting;
import matrix.dbutil.SelectUser;
import matrix.dbutil.SelectUtils;
import matrix.util.MatrixException;

/**
 * This class is used to describe menu commands.
 **/
public class Command {

	private HashMap data = null;
	private SelectSetting _settings = null;
	private SelectUser _users;

	/**
	 * Creates a new Command with information from Matrix for a
	 * command <code>name</code>.
	 *  @param context the Matrix Context to use.
	 *  @param name the name of the Command.
	 */
	public Command(Context context, String name) throws MatrixException {
		data = SelectUtils.getData(context, "command", name);
		_settings = new SelectSetting(data);
		_users = new SelectUser(data);
	}

	/**
	 * Builds only the data map; getSettings and getUsers return null for commands made this way.
	 */
	public Command(HashMap data) {
		this.data = data;
	}

	/**
	 * Returns the Command's href
 	 */
	public String getHref() {
		return get("href");
	}

	/**
	 * Returns the Command's type
 	 */
	public String getType() {
		return get("type");
	}

	/**
	 * Returns the Command's label
 	 */
	public String getLabel() {
		return get("label");
	}

	/**
	 * Returns the Command's alt text
	 */
	public String getAlt() {
		return get("alt");
	}

	/**
	 * Returns the SelectUser object of the Command
	 */
	public SelectUser getUsers() {
		return _users;	
	}

	/**
	 * Returns the Command's name
 	 */
	public String getName() {
		return get("name");
	}
	
	
	/**
	 * Returns the command's description.
	 */
	public String getDescription() {
		return get("description");
	}

	/**
	 * Returns the Setting Select object of the Command
	 */
	public SelectSetting getSettings() {
		return _settings;
	}

	private String get(String name) {
		return (String) data.get(name);
	} 
}
