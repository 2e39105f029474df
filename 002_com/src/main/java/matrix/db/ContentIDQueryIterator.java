/*
 * Lists content IDs with one MQL "list contentid" command, built from the parameters' kind and
 * either physical IDs or include/exclude type filters, and fills the iterator buffer with a
 * ContentID per result line. It runs only when the context's custom data MX_MIB_SCOPE_ALL is
 * "true".
 */
package matrix.db;

import com.calnera.jdl.bosErrorObject;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import matrix.util.MatrixException;
import matrix.util.StringList;

public class ContentIDQueryIterator extends IteratorBase<ContentID, List<ContentID>, bosErrorObject, ContentIDQueryParams> {

	public enum QueryKind
	{
		bocontent,rocontent,pathcontent;
	}

	public ContentIDQueryIterator(Context ctx, ContentIDQueryParams params) throws MatrixException {
		super(ctx, params);
	}

	@Override
	protected void init() throws MatrixException {
		// Missing custom data counts as not "true"; the iterator unregisters itself from the
		// context before throwing.
		if(!"true".equals(_ctx.getCustomData("MX_MIB_SCOPE_ALL"))) {
			_ctx.unregisterIterator(this);
			throw new RuntimeException("Iterator for internal use only");
		}
		String kind = "bocontent";
		switch (_params.getKind())
		{
			case bocontent: {kind="bocontent";break;}
			case rocontent: {kind="rocontent";break;}
			case pathcontent:{kind="pathcontent";break;}
		}
		String suffix = "";
		StringList physicalIDs = _params.getPhysicalIDs();
		StringList inclusion = _params.getInclusionTypes();
		StringList exclusion = _params.getExclusionTypes();
		// Each ID and type name is passed as an argument ($1, $2, ...) of the command.
		StringList args = new StringList();
		// The args list is shared across all lists, so numbering keeps counting: include [A],
		// exclude [B] gives " filter include $1 filter exclude $2" with args [A, B].
		Function<String, String> argument = e -> { args.add(e); return "$" + args.size(); };
		// When physical IDs are present, the type filters are not added to the command at all.
		if (physicalIDs.size() > 0)
			suffix += " byphysicalid " + physicalIDs.stream().map(argument).collect(Collectors.joining(","));
		else
		{
			if (inclusion.size() > 0)
				suffix += " filter include "+ inclusion.stream().map(argument).collect(Collectors.joining(","));
			if (exclusion.size() > 0)
				suffix += " filter exclude "+ exclusion.stream().map(argument).collect(Collectors.joining(","));
		}

		// The whole result is read into the buffer at once.
		_buf = MQLCommand.execList(_ctx, "list contentid "+ kind + suffix, args)
		                 .stream()
		                 .map(ContentID::new)
		                 .collect(Collectors.toList());
	}
}
