/*
 * Runs the prepared command through MQLCommand. Errors either throw, or are stored in _lastError
 * with an empty result.
 */
package matrix.util;

import matrix.db.Context;
import matrix.db.MQLCommand;

public class MQLExecParams extends MQLExecParamsBase<MQLExecParams> {
	public static MQLExecParams getParams() {
		return new MQLExecParams();
	}

	public String exec(Context ctx) throws MatrixException {
		return new MQLCommand().exec(ctx, this);
	}

	public String lExec(Context ctx) {
		// Cleared first, so a failure left from an earlier call is not rethrown.
		_lastError = null;
		String res = execNoError(ctx);
		if (_lastError == null) {
			return res;
		}
		throw _lastError.getRuntime();
	}

	public String execNoError(Context ctx)  {
		try {
			return exec(ctx);
		} catch (MatrixException e) {
			_lastError = e;
			return "";
		}
	}
}
