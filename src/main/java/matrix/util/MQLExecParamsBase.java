/*
 * Holds a command template, its positional args, named args and an optional where mask. Setters
 * only record input and clear _computed. getCmd and getArgs call compute() lazily to build the
 * final command once. compute() expands a where mask into a named arg. It then turns each known
 * ${key} placeholder into a numbered $n placeholder, appending the value to the args. _self lets
 * the inherited setters return the subclass type, so calls can be chained.
 */
package matrix.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class MQLExecParamsBase<T> {
	private String _cmd;
	private String _cmdSave;

	protected StringList _args = null;
	protected StringList _argsSave = StringList.create();
	T _self;
	private boolean _historyOff = false;
	private boolean _triggerOff = false;
	private Map<String, String> _argsMap = new HashMap<>();
	private String _whereMask = "";
	private Map<String, String> _whereParams;
	protected boolean _computed;
	protected boolean _useStreaming;
	protected MatrixException _lastError;

	@SuppressWarnings("unchecked")
	protected MQLExecParamsBase() {
		// Unchecked cast that relies on T being the concrete subclass, as in MQLExecParams.
		_self = (T) this;
	}

	public T setCmd(String cmd) {
		_cmdSave = cmd;
		_argsMap.clear();
		// Named and positional args are dropped because they belong to the previous command.
		_argsSave.clear();
		return reset();
	}

	public T setArgs(StringList args) {
		_argsSave = args;
		return reset();
	}

	public T setArgs(String... args) {
		return setArgs(StringList.create(args));
	}

	public boolean isHistoryOff() {
		return _historyOff;
	}

	public T setHistoryOff(boolean historyOff) {
		_historyOff = historyOff;
		return _self;
	}

	public boolean isTriggerOff() {
		return _triggerOff;
	}

	public T setTriggerOff(boolean triggerOff) {
		_triggerOff = triggerOff;
		return _self;
	}

	public String getCmd() throws MatrixException  {
		compute();
		return _cmd;
	}

	protected void compute() throws MatrixException {
		if (_computed) {
			return;
		}
		_cmd = _cmdSave;
		// Copying keeps _argsSave untouched when named values are appended, so a recompute after a
		// setter starts from the same input.
		_args = _argsSave.copyOf();
		if (!_whereMask.isEmpty()) {
			// A mask is only accepted with the literal "where <bound>" in the command. That text
			// becomes a ${__bound__} placeholder filled with the built condition.
			if (!_cmd.contains("where <bound>")) {
				throw new MatrixException("Command can not contain 'where' clause without <bound>, must be a separate parameter");
			}
			_cmd = _cmd.replace("where <bound>", "where ${__bound__}");
			String condition = ExpressionsUtil.buildExpression(_whereMask, _whereParams);
			_argsMap.put("__bound__", condition);
		}
		convertCmdFromMapArgs();
		_computed = true;
	}

	public StringList getArgs() throws MatrixException  {
		compute();
		return _args;
	}

	private void convertCmdFromMapArgs() {
		if (_argsMap.isEmpty()) {
			return;
		}
		StringList args = new StringList();
		int start = 1;
		Matcher m = java.util.regex.Pattern.compile("\\$\\d+").matcher(_cmd);
		java.util.List<Integer> numbersList = new ArrayList<>();
		while (m.find()) {
			numbersList.add(Integer.parseInt(m.group().substring(1)));
		}
		if (numbersList.size() > 0) {
			Collections.sort(numbersList);
			// Named values are numbered after the highest existing placeholder. For "$1 ... $3",
			// start is 4, so the first resolved key becomes $4 and its value is appended after the
			// existing args.
			start = numbersList.get(numbersList.size() - 1) + 1;
		}

		String cmd = "";
		while (true) {
			int beginIdx = _cmd.indexOf("${");
			if (beginIdx < 0)
				break;
			int endIdx = _cmd.indexOf("}", beginIdx + 2);
			// A ${ with no closing brace is copied as-is, and scanning resumes after it.
			if (endIdx < 0 || beginIdx >= endIdx) {
				cmd += _cmd.substring(0, beginIdx + 2);
				_cmd = _cmd.substring(beginIdx + 2);
				continue;
			}

			String key = _cmd.substring(beginIdx + 2, endIdx);
			if (_argsMap.containsKey(key)) {
				args.add(_argsMap.get(key));
				cmd += _cmd.substring(0, beginIdx) + "$" + (start++);
			} else {
				cmd += _cmd.substring(0, beginIdx) + "${" + key + "}";
			}
			_cmd = _cmd.substring(endIdx + 1);
		}
		_cmd = cmd + _cmd;
		_args.addAll(args);
	}

	public T setArgsMap(Map<String, String> argsMap) {
		_argsMap = argsMap;
		return reset();
	}

	public T setArgsMap(String... nameValArr) throws RuntimeException {
		try {
			return setArgsMap(ExpressionsUtil.paramsMap(nameValArr));
		} catch (MatrixException e) {
			throw e.getRuntime();
		}
	}

	public T setWhereParams(String... nameValArr) throws MatrixException {
		return setWhereParams(ExpressionsUtil.paramsMap(nameValArr));
	}

	public T setWhereMask(String mask) {
		_whereMask = mask;
		return reset();
	}

	public T setWhereParams(Map<String, String> mapArgs) {
		_whereParams = mapArgs;
		return reset();
	}

	@SuppressWarnings("unchecked")
	@Override
	public T clone() {
		return (T) ParamsBase.clone(this);
	}

	public T useStreaming(boolean val) {
		_useStreaming = val;
		return _self;
	}

	public boolean isStreaming() {
		return _useStreaming;
	}

	public MatrixException getLastError() {
		return _lastError;
	}

	protected T reset() {
		_computed = false;
		return _self;
	}

}
