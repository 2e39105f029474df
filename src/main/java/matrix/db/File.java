/*
 * Immutable serializable record of a file's name, format, id and store. toString returns only the
 * name.
 */
package matrix.db;

import java.io.Serializable;

public class File implements Serializable {
	private final String _name;
	private final String _format;
	private final String _id;
	private final String _store;

	/**
	 * The id defaults to an empty string and the store to null.
	 */
	public File(String name, String format) {
		this(name, format, "");
	}

	public File(String name, String format, String id) {
		this(name, format, id, null);
	}

	public File(String name, String format, String id, String store) {
		_name = name;
		_format = format;
		_id = id;
		_store = store;
	}

	public String getName() {
		return _name;
	}

	public String getFormat() {
		return _format;
	}

	public String toString() {
		return getName();
	}

	public String getId() {
		return _id;
	}

	public String getStore() {
		return _store;
	}
}
