package com.lanvebex.fcs.syncserver;

import com.lanvebex.fcs.backend.model.LogicalFile;
import com.calnera.fcs.backend.M1LogicalFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import matrix.db.BusinessObjectWithSelect;
import matrix.db.Context;
import matrix.db.Query;
import matrix.db.QueryIterator;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class ListValidateIterator implements Iterator<LogicalFile> {

	public static final String FILTER_TYPE = "businessobjectlist";

	/**
	 * The number of business objects read from the input per pass, and the
	 * list size at which filling stops
	 */
	private static final short querysize = 1000;

	/*
	 * pattern for detecting in strings all characters in ISO-8859 controls
	 * binary range: 0-1f and 7f-9f
	 * The pattern must capture the character in group 1
	 */
	private static final Pattern isoControlCharPattern = Pattern.compile( "([\\u0000-\\u001F\\u007F-\\u009F])" );

	/** the context on which is the iterator */
	private Context ctx;
	/** the list of LogicalFile to return next */
	private List<LogicalFile> list;
	/** the business objects whose files are checked */
	private Iterator<BusTNR> itr;
	private FCSSyncFlow flow;

	public ListValidateIterator(Context ctx, Iterator<BusTNR> itr, FCSSyncFlow flow) {
		this.ctx = ctx;
		this.flow = flow;
		this.itr = itr;
		this.list = new LinkedList<LogicalFile>();
	}

	private void fill() {
		// Map <type, MAP< key : name + Rev , value : BusTNR >>
		HashMap<String, HashMap<String, BusTNR>> busIDs = new HashMap<String, HashMap<String, BusTNR>>(17);

		ArrayList<LogicalFile> bus;
		try {
			int nb = 0;
			while (itr.hasNext() && nb < querysize) {
				BusTNR bus2 = itr.next();
				if (null == bus2) {
					continue;
				}
				String SON = bus2.getType();
				String busnamerev = bus2.getName() + bus2.getRevision();

				HashMap<String, BusTNR> b = busIDs.get(SON);
				if (null == b) {
					b = new HashMap<String, BusTNR>(13);
					busIDs.put(SON, b);
				}
				b.put(busnamerev, bus2);
				nb++;
			}
			for (String son : busIDs.keySet()) {
				if (null == son) {
					continue;
				}
				bus = this.getBUSIDMql(son, busIDs.get(son));
				this.list.addAll(bus);
			}
			if (itr.hasNext() && this.list.size() < querysize) {
				this.fill();// we need recurs because the next page must be
				// processes to avoid some case where return an empty
				// list whe hasNext return true
			}
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * return a list of LogicalFile
	 * 
	 * @param son
	 *            the business object type to query
	 * @return the files of the given objects that need synchronization
	 * @throws MatrixException
	 */
	private ArrayList<LogicalFile> getBUSIDMql(String son, HashMap<String, BusTNR> busIDs2) throws MatrixException {
		ArrayList<LogicalFile> list = new ArrayList<LogicalFile>(50);
		LogicalFile lf;
		StringBuffer whereClause = new StringBuffer(30);
		short addindNB = 0;
		boolean escape = false;
		whereClause.append(" name ");
		whereClause.append(" matchlist ");
		whereClause.append('\'');
		for (Iterator<String> k = busIDs2.keySet().iterator(); k.hasNext();) {
			BusTNR bus2 = busIDs2.get(k.next());
			if (null == bus2) {
				continue;
			}
			/*
			 * We need to escape all the input strings to replace special
			 * characters such as backslash, single quote or non-printables that
			 * leads to the mql command incorrect parsing
			 */
			String clause = bus2.getName();
			// escape any previous backslash
			clause = clause.replace("\\", "\\\\");
			// escape any inner single quote
			clause = clause.replace("'", "\\'");

			// check for any ISO control character, and replace it by a backslash escape sequence
			clause = isoControlCharPattern.matcher(clause).replaceAll("\\\\$1");
			
			if ( clause.indexOf("\\") >= 0 ) {
				escape = true;
			}
			
			whereClause.append(clause);

			if (k.hasNext()) {
				whereClause.append(',');
			}
			addindNB++;
		}
		whereClause.append('\'');
		whereClause.append(" , ',' ");
		whereClause.append(" and format2.file.needsynchronization");
		whereClause.append("[" + flow.getSource() + " " + flow.getDest() + "]");
		whereClause.append("=='TRUE'");
		String WhereExpression = whereClause.toString();
		if ( escape ) {
			WhereExpression = " escape " + WhereExpression;
		}
		
		Query query = new Query();
		query.setVaultPattern("*");
		query.setWhereExpression(WhereExpression);
		query.setBusinessObjectType(son);
		String[] v = { "id", "format.file.format", "format.file.name", "format.file.store", "format.file.size",
				"format.file.fileid","format.file.checksum" };
		StringList select = new StringList(v);
		StringList obj = new StringList("+ID");

		QueryIterator it = query.getIterator(this.ctx, select, (short) (addindNB + 20), obj);
		BusinessObjectWithSelect data = null;

		try {
			while (it.hasNext()) {
				data = it.next();
				lf = new M1LogicalFile();
				((M1LogicalFile) lf).boid = data.getSelectData("id");
				((M1LogicalFile) lf).format = data.getSelectData("format.file.format");
				((M1LogicalFile) lf).name = data.getSelectData("format.file.name");
				((M1LogicalFile) lf).store = data.getSelectData("format.file.store");
				((M1LogicalFile) lf).size = Long.parseLong(data.getSelectData("format.file.size"));
				((M1LogicalFile) lf).checksum = data.getSelectData("format.file.checksum");
				((M1LogicalFile) lf).fileID = data.getSelectData("format.file.fileid");
				list.add(lf);
			}
		}
		finally {
			it.close();
		}
		return list;
	}

	@Override
	public boolean hasNext() {
		if (this.list.isEmpty()) {
			this.fill();
		}
		return this.list.isEmpty() == false;
	}

	@Override
	public LogicalFile next() {
		if (this.list.isEmpty()) {
			this.fill();
		}
		if (this.list.isEmpty()) {
			throw new NoSuchElementException();
		}
		return this.list.remove(0);
	}
}
