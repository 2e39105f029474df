/*
 * Expands one business object along its "from" connections and returns one logical file for each
 * file of each connected object that passes a filter. The filter keeps objects with files on the
 * flow's store that are flagged as needing synchronization from the flow's source to its
 * destination. The constructor builds the filter and the selects, then opens the expansion. After
 * that, hasNext and next read connections lazily. One connection can yield several files, so next
 * buffers them and hands them out one at a time before it reads another connection.
 */
package com.lanvebex.fcs.syncserver;

import com.lanvebex.fcs.backend.model.LogicalFile;
import com.calnera.fcs.backend.M1LogicalFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.ExpandParams;
import matrix.db.ExpansionIterator;
import matrix.db.RelationshipWithSelect;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class ExpandBusIDIterator implements Iterator<LogicalFile>
{
	private ExpansionIterator expandIter;
	/**
	 * Holds files built from the last connection that have not been returned yet. While it is
	 * non-empty, hasNext is true without touching the expansion.
	 */
	private List<LogicalFile> llf = new ArrayList<>();

	/**
	 *
	 * @param iContext context
	 * @param iBUSID id of the business object to expand
	 * @param iFlow synchronization flow giving the store, source and destination
	 * @throws MatrixException if the business object does not exist or the expansion fails
	 */
	public ExpandBusIDIterator(Context iContext, String iBUSID, FCSSyncFlow iFlow) throws MatrixException
	{

		// For example, with store S, source A and destination B the clause reads
		// format2.file.store=='S' and format2.file.needsynchronization[A B]=='TRUE'.
		StringBuffer where = new StringBuffer();

		// files on the flow's store that need synchronization from source to destination
		where.append("format2.file.store=='");
		where.append(iFlow.getStore());
		where.append('\'');
		where.append(" and ");
		where.append("format2.file.needsynchronization");
		where.append('[');
		where.append(iFlow.getSource());
		where.append(' ');
		where.append(iFlow.getDest());
		where.append(']');
		where.append("=='");
		where.append("TRUE");
		where.append('\'');

		// The file selects come back as parallel lists with one entry per file, which next pairs
		// by position.
		String[] businessSelects = { "id", "format.file.format", "format.file.name", "format.file.store",
				"format.file.size", "format.file.fileid", "format.file.checksum" };
		StringList selects = new StringList(businessSelects);

		BusinessObject bo = new BusinessObject(iBUSID);
		// The existence check comes first, so an unknown id fails here with a MatrixException.
		if (!bo.exists(iContext))
			throw new MatrixException(iBUSID + " does not exist");

		expandIter = bo.getExpansionIterator(iContext, ExpandParams.getParams()
				.setBusSelects(selects)
				.setGetFrom(true)
				.setObjWhere(where.toString())
				.setRecurse((short) 0));

	}

	@Override
	public boolean hasNext()
	{
		if (! llf.isEmpty())
			return true;

		final boolean hasNext = expandIter.hasNext();
		if (! hasNext) {
			// The expansion is closed as soon as it reports no more connections.
			expandIter.close();
		}
		return hasNext;
	}

	@Override
	public LogicalFile next()
	{
		if (! llf.isEmpty())
			return llf.remove(0);

		RelationshipWithSelect connexion;
		try {
			// The checked MatrixException is wrapped because Iterator.next cannot declare it.
			connexion = expandIter.next();
		} catch (MatrixException e) {
			throw new RuntimeException(e);
		}

		String boid = connexion.getTargetSelectData("id");

		StringList listFormat = connexion.getTargetSelectDataList("format.file.format");

		StringList listName = connexion.getTargetSelectDataList("format.file.name");

		StringList listStore = connexion.getTargetSelectDataList("format.file.store");

		StringList listSize = connexion.getTargetSelectDataList("format.file.size");

		StringList listCheckSum = connexion.getTargetSelectDataList("format.file.checksum");

		StringList listFileID = connexion.getTargetSelectDataList("format.file.fileid");

		// The loop is bounded by the file-id list, and entry i of every list describes the same
		// file. A size that is not numeric throws NumberFormatException.
		for (int i = 0; i < listFileID.size(); i++) {

			M1LogicalFile m1LF = new M1LogicalFile();
			m1LF.boid = boid;
			m1LF.format = listFormat.get(i);
			m1LF.name = listName.get(i);
			m1LF.store = listStore.get(i);
			m1LF.size = Long.parseLong(listSize.get(i));
			m1LF.checksum = listCheckSum.get(i);
			m1LF.fileID = listFileID.get(i);
			llf.add(m1LF);
		}

		// The first file is returned and the rest stay buffered for later calls.
		return llf.remove(0);
	}

}
