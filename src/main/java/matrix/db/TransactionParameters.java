/*
 * Holds the flags, change stamp and name/value data for a transaction and converts them into the
 * native bosTransactionInfoSt. The plain setters only change this object. setData and removeKey
 * also build a fresh struct and pass it to the context when one is given, so those changes reach
 * the native side at once.
 */
package matrix.db;

import com.calnera.jdl.bosNameValueSt;
import com.calnera.jdl.bosTransactionInfoSt;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Map;

import matrix.util.MatrixException;

/*
** Transaction Parameters
** 
** This is an object that holds select transaction attributes that are
** passed to the native side as a bosTransactionInfoSt.
**
*/
public final class TransactionParameters implements Serializable {
	private boolean _update = false;
	private boolean _historyOff = false;
	private boolean _triggerOff = false;
	private boolean _allTriggersOff = false;
	private String _ceStamp = null;
	/**
	 * A map passed to a constructor is held as given, not copied; addData creates a Hashtable only
	 * when no map exists yet.
	 */
	private Map<String, String> _data = null;

	public TransactionParameters() {

	}

	/**
	 * This constructor leaves _allTriggersOff false.
	 */
	public TransactionParameters(boolean update, boolean historyOff,
			boolean triggerOff, String ceStamp, Map<String, String> data) {
		this._update = update;
		this._historyOff = historyOff;
		this._triggerOff = triggerOff;
		this._ceStamp = ceStamp;
		this._data = data;
	}

	public TransactionParameters(boolean update, boolean historyOff,
			boolean triggerOff, boolean allTriggerOff, String ceStamp,
			Map<String, String> data) {
		this._update = update;
		this._historyOff = historyOff;
		this._triggerOff = triggerOff;
		this._allTriggersOff = allTriggerOff;
		this._ceStamp = ceStamp;
		this._data = data;
	}

	public void setUpdate(boolean update) {
		this._update = update;
	}

	public boolean getUpdate() {
		return this._update;
	}

	public void setHistoryOff(boolean historyOff) {
		this._historyOff = historyOff;
	}

	public boolean getHistoryOff() {
		return this._historyOff;
	}

	public void setTriggerOff(boolean triggerOff) {
		this._triggerOff = triggerOff;
	}

	public boolean getTriggerOff() {
		return this._triggerOff;
	}

	public void setAllTriggersOff(boolean allTriggersOff) {
		_allTriggersOff = allTriggersOff;
	}

	public boolean getAllTriggersOff() {
		return _allTriggersOff;
	}

	public void setCeStamp(String ceStamp) {
		this._ceStamp = ceStamp;
	}

	public String getCeStamp() {
		return this._ceStamp;
	}

	public void addData(String key, String value) {

		// A Hashtable created here rejects null keys and values with a NullPointerException; a map
		// supplied by the caller keeps its own rules.
		if (_data == null) {
			_data = new Hashtable<String, String>();
		}

		_data.put(key, value);
	}

	public void setData(Context ctx, String key, String value)
			throws MatrixException {

		addData(key, value);

		// With a null context the value is only recorded in the map, and it is not sent until a
		// later struct is handed to a context.
		if (ctx != null) {
			try {
				ctx.getContext()
						.setTransactionParameters(getBosTransactionInfoSt());
			} catch (Exception e) {
				throw new MatrixException(e);
			}
		}
	}

	public void removeKey(Context ctx, String key) throws MatrixException {

		// When no data map exists nothing happens, and nothing is sent to the context either.
		if (_data != null) {

			_data.remove(key);
			// The key stays in the map with an empty value, so it is still sent. For example,
			// {a=1} becomes {a=""}, and the native struct still carries one entry.
			_data.put(key, "");

			if (ctx != null) {
				try {
					ctx.getContext().setTransactionParameters(
							getBosTransactionInfoSt());
				} catch (Exception e) {
					throw new MatrixException(e);
				}
			}

		}
	}

	public Map<String, String> getData() {
		return _data;

	}

	public bosTransactionInfoSt getBosTransactionInfoSt() {

		// The array is sized from the map, so a null map gives an empty array rather than null.
		bosNameValueSt nameValue[] = new bosNameValueSt[_data == null ? 0
				: _data.size()];

		if (_data != null) {
			int i = 0;
			// Entries follow the keySet iteration order, so their order in the struct is not
			// fixed.
			for (String key : _data.keySet()) {
				nameValue[i] = new bosNameValueSt(key, _data.get(key));
				i++;
			}
		}

		bosTransactionInfoSt transactionParams = new bosTransactionInfoSt(
				_update, _historyOff, _triggerOff, _ceStamp, nameValue,
				_allTriggersOff);

		return transactionParams;
	}

}
