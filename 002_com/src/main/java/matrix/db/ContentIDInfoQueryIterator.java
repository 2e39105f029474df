package matrix.db;

import com.calnera.jdl.bosErrorObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import matrix.util.MQLExecWithBindParams;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class ContentIDInfoQueryIterator extends
		IteratorBase<ContentIDInfo, List<ContentIDInfo>, bosErrorObject, ContentIDInfoQueryParams>
{
	public enum QueryKind {bocontent, rocontent, pathcontent }

	public ContentIDInfoQueryIterator(final Context ctx, final ContentIDInfoQueryParams params)
			throws MatrixException
	{
		super(ctx, params);
	}

	@Override
	protected void init() throws Exception
	{
		if(!"true".equals(_ctx.getCustomData("MX_MIB_SCOPE_ALL")))
		{
			_ctx.unregisterIterator(this);
			_ctx = null;
			throw new RuntimeException("Iterator for internal use only");
		}
		final StringList selects;
		final String args = _params._uuids.join(",");
		final String kind;

		Object historyData = null;
		final String bocontentmodule		= "module";
		final String bocontentcontentid		= "contentid";
		final String bocontentcontentinst	= "contentinst";
		final String bocontentbranch		= "branch";
		final String bocontentfmi			= "fmi";
		final String bocontentlmi			= "lmi";
		final String bocontentbophysicalid	= "physicalid";
		
		final String rocontentfrom = "rocontent.from";
		final String rocontentto = "rocontent.to";
		final String rocontentto_branch = "rocontent.tobranch";
		
		final String pathcontentowner = "pathcontent.owner";
		
		// select keys are prefixed with the queried content kind
		final String kcontentid;
		final String kcontentinst;
		final String kbranch;
		final String kfmi;
		final String klmi;
		final String kphysicalid;

		switch (_params.getKind())
		{
			case rocontent:
				kind = "rocontent";
				kcontentid		= "rocontent." + bocontentcontentid;
				kcontentinst	= "rocontent." + bocontentcontentinst;
				kbranch			= "rocontent." + bocontentbranch;
				kfmi			= "rocontent." + bocontentfmi;
				klmi			= "rocontent." + bocontentlmi;
				kphysicalid		= "rocontent." + bocontentbophysicalid;
				selects = StringList.create(
					bocontentmodule, kcontentid, kcontentinst, kbranch, kfmi, 
					klmi, rocontentfrom, rocontentto, rocontentto_branch, kphysicalid);
				break;
			case pathcontent:
				kind = "pathcontent";
				kcontentid		= "pathcontent." + bocontentcontentid;
				kcontentinst	= "pathcontent." + bocontentcontentinst;
				kbranch			= "pathcontent." + bocontentbranch;
				kfmi			= "pathcontent." + bocontentfmi;
				klmi			= "pathcontent." + bocontentlmi;
				kphysicalid		= "pathcontent." + bocontentbophysicalid;
				selects = StringList.create(
					bocontentmodule, kcontentid, kcontentinst, kbranch, kfmi, 
					klmi, pathcontentowner, kphysicalid);
				break;
			default:
				kind = "bocontent";
				kcontentid		= "bocontent." + bocontentcontentid;
				kcontentinst	= "bocontent." + bocontentcontentinst;
				kbranch			= "bocontent." + bocontentbranch;
				kfmi			= "bocontent." + bocontentfmi;
				klmi			= "bocontent." + bocontentlmi;
				kphysicalid		= "bocontent." + bocontentbophysicalid;
				selects = StringList.create(
					bocontentmodule, kcontentid, kcontentinst, kbranch, kfmi, klmi, kphysicalid);
				break;
		}

		final List<Map<String, String>> data = MQLExecWithBindParams.getParams().useStreaming(true)
				.setCmd("list contentid " + kind + " $1").setArgs(args)
				.setSelects(selects)
				.execList(_ctx);

		_buf = new ArrayList<ContentIDInfo>();

		for (final Map<String, String> m : data)
		{
			final Map<String,StringList> m2 = m.entrySet().stream().collect(Collectors.toMap(
				Map.Entry::getKey, e->StringList.create(e.getValue().split("\u0007"))));

			final String modulename = m2.get(bocontentmodule).get(0);
			final StringList contentids     = m2.get(kcontentid);
			final StringList contentinsts   = m2.get(kcontentinst);
			final StringList branches       = m2.get(kbranch);
			final StringList fmis           = m2.get(kfmi);
			final StringList lmis           = m2.get(klmi);
			final StringList physicalids    = m2.get(kphysicalid);

			final StringList from           = m2.get(rocontentfrom);
			final StringList to             = m2.get(rocontentto);
			final StringList tobranch       = m2.get(rocontentto_branch);
			final StringList owner          = m2.get(pathcontentowner);

			for (int j = 0; j < contentids.size(); j++)
			{
				final ContentIDInfo ci = new ContentIDInfo();

				ci.setModule(modulename);
				ci.setContentID(contentids.get(j));
				ci.setContentInstanceID(contentinsts.get(j));
				ci.setBranch(branches.get(j));
				ci.setFMI(fmis.get(j));
				ci.setLMI(lmis.get(j));
				ci.setPhysicalID(physicalids.get(j));

				if (from != null)
				{
					ci.setFrom(from.get(j));
				}
				if (to != null)
				{
					ci.setTo(to.get(j));
				}
				if (tobranch != null)
				{
					ci.setToBranch(tobranch.get(j));
				}
				if (owner != null)
				{
					ci.setOwner(owner.get(j));
				}
				
				_buf.add(ci);
			}
		}
	}

	void loadNextPage() throws MatrixException
	{
		// do nothing here
	}
}
