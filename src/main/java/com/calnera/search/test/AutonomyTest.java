/*
 * Command-line harness that connects a matrix.db Context as user "creator" and exercises
 * AutonomySearch against the host, port and database read from Config. main connects and then runs
 * search, which prints the "policy" field's meta-attributes, checks server status, and fetches
 * taxonomies with counts for a "*" text query limited to OWNER equal to "creator". index is not
 * reached from main; it runs IndexerImpl.startIndexing first, then checks status, runs a text
 * search and builds an OR refinement that it only prints.
 */
package com.calnera.search.test;

import com.calnera.search.AttributeRefinement;
import com.calnera.search.AutonomySearch;
import com.calnera.search.ComplexRefinement;
import com.calnera.search.SearchRefinement;
import com.calnera.search.SearchResult;
import com.calnera.search.Taxonomy;
import com.calnera.search.TaxonomyRefinement;
import com.calnera.search.TextRefinement;
import com.calnera.search.index.Config;
import com.calnera.search.index.impl.IndexerImpl;
import com.calnera.search.index.impl.IndexingUtils;

import java.util.ArrayList;
import java.util.Set;

import matrix.db.Context;

public class AutonomyTest{

	private static String _server = "10.1.41.25";
	private static int _port = 9000;
	private static String _database = "ENOVIAAdvancedSearchDB";

	public static void main( String[] args ) 
	throws Exception{
		// The context must be connected before search, which hands it to Config and every
		// AutonomySearch call.
		Context context = new Context(":bos", "//localhost:1099", false);
		context.setUser("creator");
		context.setPassword("");
		context.connect();		
		search(context, args);
	}

	public static void search(Context context, String[] args) throws Exception {
		String query = "*";

		long startTime = System.currentTimeMillis();
		Config config = Config.getInstance( context );
		Config.Field field = config.indexedBOField("policy");
		// The cast assumes every key in attributes is a String; any other key type throws
		// ClassCastException inside the loop.
		for( String atr : (Set<String>) field.attributes.keySet() )
			System.out.println("meta-attribute <<" + atr + ">> value <<" + field.attributes.get(atr) + ">>");		

		AutonomySearch search = new AutonomySearch(config.acihost, config.aciport, config.dbname);
		search.setPageSize(100);
		System.out.println("************* Status Test ***************");
		boolean stres = search.getStatus(context);
		System.out.println("Status <<" + stres + ">>");
		ArrayList list = new ArrayList();
		list.add(new TextRefinement(query));
		list.add(new AttributeRefinement("OWNER", "creator", AttributeRefinement.OPERATOR_EQUAL));

		// Copies the raw list into the typed array that getTaxonomies and search accept.
		SearchRefinement[] refinements = (SearchRefinement[])list.toArray( new SearchRefinement[list.size()] );
		try{
			System.out.println("************ Taxonomy Test **********************");
			boolean returnCounts = true;
			Taxonomy[] taxonomies = search.getTaxonomies(context, refinements, returnCounts);
			// Printing the array itself shows only its type and identity hash; the loop below
			// prints the elements.
			System.out.println(taxonomies);
			for( int i  = 0; i < taxonomies.length; i++ )
				System.out.println(taxonomies[i]);
			// Measured from startTime, so the figure covers config lookup, the status check and
			// the taxonomy fetch, and is printed only when no exception occurs.
			long executionTime = System.currentTimeMillis() - startTime;
			System.out.println("elapsed time: " + executionTime);
		}
		catch( Exception ex ){
			// Only failures in the taxonomy step are printed and swallowed; earlier failures
			// propagate to the caller.
			ex.printStackTrace();
		}
	}	
	
	public static void index( Context context,  String[] args )	throws Exception{
		IndexerImpl indexer = new IndexerImpl();
		// Prints the result of unescaping a fixed field name; it has no effect on the indexing
		// run.
		System.out.println(IndexingUtils.unescapeFieldName( "PARAMETRIC_95_DATE_95_ORIGINATED" ) );
		
		indexer.startIndexing( context, args );
		Config config = Config.getInstance( context );
		AutonomySearch search = new AutonomySearch(config.acihost, config.aciport, config.dbname);
		System.out.println("************* Status Test ***************");

		boolean stres = search.getStatus(context);

		System.out.println("Status <<" + stres + ">>");

		ArrayList list = new ArrayList();
		list.add( new TextRefinement("DOUCMENT"));
		SearchResult result = search.search( context, (SearchRefinement[])list.toArray( new SearchRefinement[list.size()] ), 0 );
		System.out.println( result );
		
		// The three refinements are joined with OR, and the complex refinement is printed but
		// never passed to search.
		ComplexRefinement complex = new ComplexRefinement( ComplexRefinement.LOGICAL_OPERATOR_OR );
		complex.addRefinement( new AttributeRefinement("CURRENT", "Active" ));
		complex.addRefinement( new AttributeRefinement("CURRENT", "Exists" ));
		complex.addRefinement( new TaxonomyRefinement("TYPELINEAGE", "AEFQE_SBInvoice" ));
		
		System.out.println( complex );
	}
}
