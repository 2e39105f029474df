/*
 * Chooses how business objects are walked for indexing and builds the MQL where clauses that
 * filter them. makeIterator reads the chunk and pool sizes from Config and returns either a
 * single-threaded or a threaded subclass, while runCount counts the same objects with a temporary
 * query. generateWhereExpression turns each indexed type's excluded subtype, policies and states
 * into a clause and ORs the per-type clauses. report_errors appends failures to a shared file and
 * sets the flag that close returns.
 */
package com.calnera.search.index.impl;

import com.calnera.search.index.Config;
import com.calnera.search.index.Config.boIndexedType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import matrix.db.BusinessObjectWithSelect;
import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * A custom iterator over business objects. Paging, multi-threading, etc
 * implemented here.
 */
abstract class Iterator
{
	static Iterator makeIterator( Config config, Context context, String vault,
		String top_where, boIndexedType[] boTypes, String query_type,
		StringList accumulated_selectables, String order_by_field_name,
		Map config_map, DataLoader.Factory factory )
	throws MatrixException
	{
		short chunk_size = (short)config.chunksz;
		int thread_pool_size = config.threadpoolsz;
		
		// A pool size of 0 means one thread per available processor and 1 picks the
		// single-threaded iterator. Any other value goes to the threaded iterator unchanged.
		switch (thread_pool_size) {
			case 0:
				thread_pool_size = Runtime.getRuntime().availableProcessors();
				break;
				
			case 1:
				return new singleThreadedIteratorImpl(chunk_size,
					context, config, vault, top_where, boTypes, query_type,
					accumulated_selectables, order_by_field_name, config_map,
					factory);
		}
		
		return new threadedIteratorImpl(thread_pool_size, chunk_size,
			context, config, vault, top_where, boTypes, query_type,
			accumulated_selectables, order_by_field_name, config_map,
			factory);
	}
	
	/**
	 * The type names are joined with commas to form the query's type pattern, and the where clause
	 * also gets the per-type filters. Output that is not an integer is rethrown as
	 * MatrixException.
	 */
	static int runCount( Config config, Context m_context, String vault,
		String where, boIndexedType[] boTypes )
	throws MatrixException
	{
		String result = IndexingUtils.runCommand(m_context,
			"evaluate expression \"count TRUE\" on temporary query " +
			"businessobject '" + joinNames(boTypes, ",") + "' * * " +
			"vault '" + vault + "' where \"" +
			generateWhereExpression(where, boTypes) + "\"");
		
		try {
			return Integer.parseInt(result);
		} catch (NumberFormatException x) {
			throw new MatrixException(x.getMessage());
		}
	}
	
	static Context cloneContext( Context context )
	throws MatrixException
	{
		Context m_context = new Context(null, context, null);
		m_context.instantiateContext();
		return m_context;
	}
	
	public abstract boolean hasNext()
	throws MatrixException;
	
	public abstract BusinessObjectWithSelect next()
	throws MatrixException;
	
	/**
	 * Returns true once report_errors has run on this instance; the base version does no other
	 * cleanup.
	 */
	public boolean close()
	throws MatrixException
	{
		return m_errors_found;
	}
	
	protected Iterator() { }
	
	protected void report_errors( Context context, MatrixException x, String[] dumps )
	throws MatrixException
	{
		// The lock is class-wide, so appends to the shared file from different iterators do not
		// interleave. The flag is set before writing, so close reports errors even if logging
		// fails.
		synchronized (Iterator.class) {
			try {
				m_errors_found = true;
				String filename = traceDir(context) + File.separatorChar + "indexing.errors";
				FileWriter out = new FileWriter(filename, true);
				x.printStackTrace(new PrintWriter(out));
				
				for (int i = 0; i < dumps.length; i++) {
					out.write(dumps[i] + "\n");
				}
				
				out.close();
			} catch (IOException io) {
				throw new MatrixException(io.getMessage());
			}
		}
	}
	
	protected static String traceDir( Context context )
	throws MatrixException
	{
		String dir = IndexingUtils.runCommand(context,
			"print system inivar MX_TRACE_FILE_PATH;");
		// Removes the label text from the MQL output, leaving only the path.
		return dir.replaceAll("MX_TRACE_FILE_PATH = ", "");
	}
	
	/**
	 * Turns a comma list into ANDed "!~~" tests, and null or empty input gives "". With K_item
	 * current, "A" gives " ( current !~~ 'A' ) " and "A,B" gives "( ( ( current !~~ 'A') ) AND ( (
	 * current !~~ 'B') ) )"; entries are not trimmed.
	 */
	private static final String generateSingleWhereExpression(String a, String K_item)
	{
		if (a != null && a.length() > 0) {
			String[] aa = a.split(",");
			
			if (aa.length == 1) {
				return " ( "+K_item+" !~~ '" + a + "' ) ";
			}
			
			StringBuffer result = new StringBuffer("(");
			
			for (int i = 0; i < aa.length; i++) {
				result.append(" ( ( "+K_item+" !~~ '");
				result.append(aa[i]);
				result.append("') ) ");
				
				if (i < aa.length - 1) {
					result.append ("AND");
				}
			}
			
			result.append(")");
			return result.toString();
		} else {
			return "";
		}
	}
	
	/**
	 * ORs the non-empty entries inside one outer pair of parentheses, so {"a", "", "b"} gives "((
	 * a ) OR ( b ))". If every entry is empty the result is "" rather than "()".
	 */
	private static final String generateWhereExpression( String[] AA )
	{
		StringBuffer res = new StringBuffer("(");
		int size = AA.length;
		boolean nempty = false;
		
		for (int i = 0; i < size; i++) {
			if (AA[i] != null && AA[i].length() != 0) {
				if (nempty) {
					res.append(" OR ");
				}
				
				res.append("( ");
				res.append(AA[i]);
				res.append(" )");
				nempty = true;
			}
		}
		
		res.append(")");
		
		if (nempty) {
			return res.toString();
		} else {
			return "";
		}
	}
	
	/**
	 * With no types, A is returned unchanged; otherwise A must be non-null. With one type, that
	 * type's filter is ANDed in front of A.
	 */
	static final String generateWhereExpression(String A, boIndexedType[] boTypes)
	{
		int size = boTypes.length;
		
		if (size == 0) {
			return A;
		}
		
		if (size == 1) {
			String WE = generateWhereExpression(boTypes[0]);
			
			if (WE.length() == 0) {
				return A;
			}
			
			if (A.length() == 0) {
				return WE;
			}
			
			return WE + " AND " + A;
		}
		
		// There is one slot per type plus one for the default term. For example, if X excludes
		// state S and Y has no filter, the slots are X's filter, "" and "not kind of X". The OR
		// then makes X objects pass X's filter while objects of every other type pass unfiltered.
		String[] AA = new String[size + 1];
		
		for (int i = 0; i < size; i++) {
			AA[i] = generateWhereExpression(boTypes[i]);
		}
		
		AA[size] = generateDefaultWhereExpression(boTypes);
		String WE = generateWhereExpression(AA);
		
		if (A.length() == 0) {
			return WE;
		}
		
		if (WE.length() == 0) {
			return A;
		}
		
		return "(" + WE + ") AND " + A;
	}
	
	private static final String generateWhereExpression( String A, boIndexedType boType )
	{
		String WE = generateWhereExpression(boType);
		
		if (A.length() == 0) {
			return WE;
		}
		
		if (WE.length() == 0) {
			return A;
		}
		
		return WE + " AND " + A;
	}
	
	/**
	 * Builds a fallback term that admits objects outside every filtered type. It ANDs one
	 * "(type.kindof[name]==FALSE)" per type whose own filter is non-empty, and gives "" when no
	 * type has a filter.
	 */
	private static final String generateDefaultWhereExpression(boIndexedType[] AoTyps)
	{
		StringBuffer res = new StringBuffer("(");
		String[] AA = new String[AoTyps.length];
		int i = 0;
		boolean whereIsNonEmpty = false;
		
		for (int j = 0; j < AoTyps.length; j++) {
			if (generateWhereExpression(AoTyps[j]).length() != 0) {
				whereIsNonEmpty = true;
				AA[i] = "(type.kindof[" + AoTyps[j].name + "]==FALSE) ";
				i++;
			}
		}
		
		for (int j = 0; j < i; j++) {
			res.append(AA[j]);
			
			if (j < i - 1) {
				res.append("AND ");
			}
		}
		
		res.append(")");
		
		if (whereIsNonEmpty) {
			return res.toString();
		} else {
			return "";
		}
	}
	
	/**
	 * Builds the filter for one type. With no excluded policies or states it limits to the type and
	 * excludes the subtype (or gives "" if there is none). Otherwise it limits to the type itself. The name "*"
	 * adds no type clause.
	 */
	private static final String generateWhereExpression( boIndexedType bot )
	{
		boolean exclude_empty = (bot.exclude == null || bot.exclude.length() == 0);
		
		// With no excluded policies or states, only the excluded subtype matters: name X with
		// exclude Z gives "(type.kindof[X]==TRUE) AND (type.kindof[Z]==FALSE)".
		if (bot.excludepolicies == null || bot.excludepolicies.length() == 0) {
			if (bot.excludestates == null || bot.excludestates.length() == 0) {
				if (exclude_empty) {
					return "";
				} else {
					return bot.name.equals("*") ? "(type.kindof[" + bot.exclude + "]==FALSE)"
						: "(type.kindof[" + bot.name + "]==TRUE) AND " +
						"(type.kindof[" + bot.exclude + "]==FALSE)";
				}
			}
		}
		
		String Spolicy = generateSingleWhereExpression(bot.excludepolicies,
			"policy.name");
		String Sstate = generateSingleWhereExpression(bot.excludestates,
			"current");
		
		if (exclude_empty) {
			return combine(bot.name.equals("*") ? ""
				: "(type.kindof[" + bot.name + "]==TRUE)", Spolicy, Sstate);
		} else {
			// In this branch the type clause uses the name as given, with no special case for "*".
			return combine("(type.kindof[" + bot.name + "]==TRUE) AND " +
				"(type.kindof[" + bot.exclude + "]==FALSE)", Spolicy, Sstate);
		}
	}
	
	/**
	 * Adds parentheses only when both operands are non-empty: ("a","") gives "a" and ("a","b")
	 * gives "(a AND b)".
	 */
	private static final String combine( String A, String B )
	{
		if (A.length() == 0) {
			if (B.length() == 0) {
				return "";
			}
			
			return B;
		} else if (B.length() == 0) {
			return A;
		}
		
		return "(" + A + " AND " + B + ")";
	}
	
	/**
	 * B and C are joined first, so with all three present the result is "(T AND (P AND S))".
	 */
	private static final String combine(String A, String B, String C)
	{
		String D;
		
		if (B.length() == 0) {
			if (C.length() == 0) {
				D = "";
			} else {
				D = C;
			}
		} else if (C.length() == 0) {
			D = B;
		} else {
			D = "(" + B + " AND " + C + ")";
		}
		
		return combine(A, D);
	}
	
	/**
	 * The separator goes only between names, and an empty array gives "".
	 */
	public static final String joinNames( boIndexedType[] AoBots, String sep )
	{
		StringBuffer b = new StringBuffer();
		
		for (int i = 0; i < AoBots.length; i++) {
			b.append(AoBots[i].name);
			
			if (i < AoBots.length - 1) {
				b.append(sep);
			}
		}
		
		return b.toString();
	}
	
	/**
	 * Nothing here clears this flag, so once set it stays true.
	 */
	private boolean m_errors_found = false;
}
