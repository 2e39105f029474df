package matrix.db;

import com.calnera.jdl.bosErrorObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import matrix.util.DateFormatUtil;
import matrix.util.MQLExecWithBindParams;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class ContentDeltaQueryIterator extends
		IteratorBase<ContentDelta, List<ContentDelta>, bosErrorObject, ContentDeltaQueryParams>
{
	private static final int LOAD_RANGE = 20;

	public enum QueryKind {bocontent, rocontent, pathcontent }
	
	public ContentDeltaQueryIterator(final Context ctx, final ContentDeltaQueryParams params,
			final String module, final String branch, final String from, final String to)
			throws MatrixException
	{
		super(ctx, params, true);

        _params.setModule(module);
        _params.setBranch(branch);
        _params.setFromIteration(from);
        _params.setToIteration(to);

        init();
	}
	
	public ContentDeltaQueryIterator(final Context ctx, final ContentDeltaQueryParams params)
			throws MatrixException
	{
		super(ctx, params);
	}
	
	@Override
	protected void init() throws MatrixException
	{
		if(!"true".equals(_ctx.getCustomData("MX_MIB_SCOPE_ALL")))
		{
			throw new RuntimeException("Iterator for internal use only");
		}

		final String select = _params._from + "-" + _params._to;
 		final StringList bodyList = new StringList();

		_buf = new ArrayList<>();

		String from = "";
		String to = "";
		String tobranch = "";
		String owner = "";
		final String typeSelect;
		
		final Map<String, Boolean> exclude = getAllTypes(_ctx, _params.getKind(),
				_params.getExclusionTypes());
		final Map<String, Boolean> include = getAllTypes(_ctx, _params.getKind(),
				_params.getInclusionTypes());

		final String kind;
		switch (_params.getKind())
		{
			case rocontent:
				kind = "rocontent";
				from = String.format("branch[%s].delta[%s].rocontent.from", _params._branch, select);
				to = String.format("branch[%s].delta[%s].rocontent.to", _params._branch, select);
				tobranch = String.format("branch[%s].delta[%s].rocontent.tobranch", _params._branch, select);
				break;
			case pathcontent:
				kind = "pathcontent";
				owner = String.format("branch[%s].delta[%s].pathcontent.owner", _params._branch, select);
				break;
			default:
				kind = "bocontent";
				break;
		}
        final String diffSelect = String.format("branch[%s].delta[%s].%s.diff", _params._branch, select, kind);
        final String urlSelect  = String.format("branch[%s].delta[%s].%s.contenturl", _params._branch, select, kind);
        final String biSelect   = String.format("branch[%s].delta[%s].%s.branchiteration", _params._branch, select, kind);
        final String actionSelect  = String.format("branch[%s].delta[%s].%s.action", _params._branch, select, kind);
        final String physicalidSelect = String.format("branch[%s].delta[%s].%s.physicalid", _params._branch, select, kind);
        typeSelect = String.format("branch[%s].delta[%s].%s.type", _params._branch, select, kind);
        
        bodyList.add(diffSelect);
        bodyList.add(urlSelect);
        bodyList.add(biSelect);
        bodyList.add(actionSelect);
        bodyList.add(physicalidSelect);
        bodyList.add(from);
        bodyList.add(to);
        bodyList.add(tobranch);
        bodyList.add(owner);
        bodyList.add(typeSelect);

		final Map<String, StringList> data1 =
				MQLExecWithBindParams.getParams().useStreaming(true)
				.setCmd("print module $1").setArgs(_params._module).setSelects(bodyList)
				.exec(_ctx).entrySet().stream()
				.collect(Collectors.toMap(Map.Entry::getKey, e->StringList.create(e.getValue().split("\u0007"))));

		final StringList data_diff          = data1.get(diffSelect);
		final StringList data_contenturl    = data1.get(urlSelect);
		final StringList data_diffbi        = data1.get(biSelect);
		final StringList data_action        = data1.get(actionSelect);
		final StringList data_physicalid    = data1.get(physicalidSelect);
		final StringList type               = data1.get(typeSelect);
		final StringList data_from			= data1.get(from);
		final StringList data_to			= data1.get(to);
		final StringList data_to_branch		= data1.get(tobranch);
		final StringList data_owner			= data1.get(owner);

		for (int li = 0; li < data_diff.size(); li++)
		{
			final ContentDelta cd = new ContentDelta();

		    cd.setModule(_params._module);
		    cd.setDiff(data_diff.get(li));
		    cd.setBranchIteration(data_diffbi.get(li));

			final String contentURL = data_contenturl.get(li);

			cd.setContentURL(contentURL);
			cd.setAction(data_action.get(li));
			cd.setPhysicalID(data_physicalid.get(li));
			cd.setType(type.get(li));

			if (_params.getKind() == QueryKind.rocontent)
			{
				cd.setFrom(data_from.get(li));
				cd.setTo(data_to.get(li));
				cd.setToBranch(data_to_branch.get(li));
			}
			else if(_params.getKind() == QueryKind.pathcontent)
            {
				cd.setOwner(data_owner.get(li));
            }


			if (checkType(exclude, include, cd) && !contentURL.isEmpty())
			{
				_buf.add(cd);
			}
		}
	}

	private boolean checkType(
			final Map<String, Boolean> exclude, 
			final Map<String, Boolean> include, 
			final ContentDelta cd)
	{
		if (exclude != null && include == null)
		{
			return exclude.get(cd.getType()) == null;
		}
		else if (exclude == null && include != null)
		{
			return include.get(cd.getType()) != null;
		}
		else if (exclude != null && include != null)
		{
			return include.get(cd.getType()) != null && exclude.get(cd.getType()) == null;
		}
		
		return true;
	}
	
	private Map<String, Boolean> getAllTypes(
			final Context ctx, 
			final QueryKind kind, 
			final StringList typeList) throws MatrixException
	{
		if (typeList.size() > 0)
		{
			final String noun;
			switch (kind)
			{
				case rocontent:
					noun = "rel";
					break;
				case pathcontent:
					noun = "path";
					break;
				default:
					noun = "type";
					break;
			}

			final Map<String, Boolean> m = new HashMap<String, Boolean>();

			for (String t : typeList)
			{
				m.put(t, true);
				for (String t1 : MQLCommand.exec(ctx, String.format("print %s $1 select $2 dump $3", noun),
								new String[]{t, "derivative", "\007"}).split("\007"))
				{
					m.put(t1, true);
				}
			}

			return m;
		}

		return null;
	}
	
	void loadNextPage() throws MatrixException
	{
		// do nothing here
	}
	
	public static List<String> getModifiedBranchIterations(
			final Context ctx, final String date) throws Exception
	{
		final List<String> result = new ArrayList<>();
		final SimpleDateFormat dfmt = DateFormatUtil.initDateFormat(ctx);
		final Date start = dfmt.parse(date);
		final StringList selects = StringList.create("uuid", "lastiteration");

		for(Map<String, String> branch: MQLExecWithBindParams.getParams()
				.setCmd("list branch where $1").setArgs("modified>='" + date + "'")
				.setSelects(selects)
				.execList(ctx))
		{
			final Map<String,StringList> m = branch.entrySet().stream().collect(Collectors.toMap(
					Map.Entry::getKey, e->StringList.create(e.getValue().split("\u0007"))));
			final String uuid = m.get("uuid").get(0);
			final int i2 = Integer.parseInt(m.get("lastiteration").get(0));
			int i = i2;
			int from;
			boolean done = false;

			do
			{
				from = Math.max(i-LOAD_RANGE, 0);
				final StringList sl = new StringList();
        
 		        for (int l = from; l <= i; l++)
        	    {
            	    sl.add("iteration[" + l +"].originated");
            	}
    

            	final Map<String,StringList> mi = MQLExecWithBindParams.getParams().setCmd("print branch $1").setArgs(uuid)
							.setSelects(sl)
							.exec(ctx).entrySet().stream()
							.collect(Collectors.toMap(Map.Entry::getKey, e->StringList.create(e.getValue().split("\u0007"))));
            	for (int l = i; l >= from && !done; l--)
               	{
                   	if (dfmt.parse(mi.get("iteration[" + l +"].originated").get(0)).before(start))
               		{
                   		done = true;
                		from = l + 1;
               		}
               	}

               	if (from > 0)
               	{
                  	i = from - 1;
               	}
				else if (!done)
				{
					done = true;
					from = 0;
				}
        	} while (!done);

			if(i2 >= from)
			{
				result.add(uuid + "/" + from);
			}
		}

		return result;
	}
}
