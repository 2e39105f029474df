package matrix.util;

import java.util.Map;
import java.util.stream.Collectors;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.db.ObjectWithSelect;

public class MQLExecWithBindParams extends MQLExecParamsBase<MQLExecWithBindParams> {
	public class MQLIterator extends ObjectWithSelectIterator {
		public MQLIterator(Context ctx) throws matrix.util.MatrixException{
			super(null);
			if (_selects.size() == 0) {
				throw new RuntimeException("At least 1 select must be specified");
			}
			_data = MQLExecWithBindParams.this.useStreaming(true).execList(ctx)
				.stream()
				.map(map -> {
					return new ObjectWithSelectDataHolder(ObjectWithSelect.Kind.MQL, map);
				})
				.collect(Collectors.toList());
		}
	}

	private StringList _selects = StringList.EMPTY;
	static private final String DELIM = "\u0007";
	private String _sep = DELIM;
	private int _ofset;
	private String _spec;
	private StringList _aliases = StringList.EMPTY;
	private boolean _substitute = true;

	public boolean isSubstitute() {
		return _substitute;
	}

	public static MQLExecWithBindParams getParams() {
		return new MQLExecWithBindParams();
	}

	public MQLExecWithBindParams setSelects(Map<String, String> selects) {
		_selects = StringList.create(selects.keySet());
		_aliases = StringList.create(selects.values());
		return reset();
	}

	public MQLExecWithBindParams setSelects(StringList selects) {
		_selects = selects;
		return reset();
	}

	public MQLExecWithBindParams setSelects(String... selects) {
		return setSelects(StringList.create(selects));
	}

	public StringList getSelects() {
		return _selects;
	}

	public StringList getAliases() {
		return _aliases.isEmpty() ? _selects : _aliases;
	}

	public MQLExecWithBindParams setSep(String v) {
		_sep = v;
		return this;
	}

	public String getSep() {
		return _sep;
	}

	public MQLExecWithBindParams setSelectOfset(int ofset) {
		_ofset = ofset;
		return this;
	}

	public int getOffset() {
		return _ofset;
	}

	public Map<String, String> exec(Context ctx) throws MatrixException {
		return MQLCommand.execWithBind(ctx, this);
	}

	public Map<String, String> lExec(Context ctx) {
		try {
			return MQLCommand.execWithBind(ctx, this);
		} catch (MatrixException e) {
			throw e.getRuntime();
		}
	}

	public java.util.List<Map<String, String>> execList(Context ctx) throws MatrixException {
		return MQLCommand.execWithBindList(ctx, this);
	}

	public java.util.List<Map<String, String>> lExecList(Context ctx) {
		try {
			return MQLCommand.execWithBindList(ctx, this);
		} catch (MatrixException e) {
			throw e.getRuntime();
		}
	}

	protected void compute() throws MatrixException {
		if (_computed) {
			return;
		}
		super.compute();
		_spec = "";
		int start = _args.size();
		for (int i = 0; i < _selects.size(); i++) {
			_spec += " $" + (start + i + 1) + " ";
			
		}
		_selects.stream().forEach(o -> _args.add(o));
	}

	public String getSelectSpec() throws MatrixException  {
		compute();
		return _spec;
	}

	public static StringList split(String v) {
		return StringList.create(v.split(DELIM));
	}

	public MQLIterator getIterator(Context ctx) throws MatrixException {
		return new MQLIterator(ctx);
	}

	public MQLExecWithBindParams setSubstitue(boolean substitute) {
		_substitute = substitute;
		return this;
	}

}
