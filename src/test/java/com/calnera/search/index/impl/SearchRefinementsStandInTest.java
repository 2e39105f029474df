package com.calnera.search.index.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calnera.search.AttributeDimension;
import com.calnera.search.AttributeRefinement;
import com.calnera.search.AutonomySearch;
import com.calnera.search.CaseSensitiveAttributeRefinement;
import com.calnera.search.CaseSensitiveMatrixSearch;
import com.calnera.search.MatrixSearch;
import com.calnera.search.RecordCount;
import com.calnera.search.Search;
import com.calnera.search.SearchRefinement;
import com.calnera.search.SearchResult;
import com.calnera.search.Suggestion;
import com.calnera.search.Taxonomy;
import com.calnera.search.TaxonomyDimension;
import com.calnera.search.TextRefinement;
import com.calnera.search.index.Config;

import matrix.db.BusinessObject;
import matrix.db.Context;
import searchstub.SearchServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Searches with refinements on three indexed objects, through the search stand-in (AutonomySearch)
 * and through the kernel stand-in's queries (MatrixSearch, CaseSensitiveMatrixSearch).
 */
public class SearchRefinementsStandInTest {
    private static SearchServer server;
    private static Context context;

    @BeforeClass
    public static void start() throws Exception {
        server = SearchStandInTest.searchServer("REF");
        // MATERIAL is read from the Material attribute and typed STRING,PARAMETRIC; only Part is
        // indexed.
        context = IndexerStandInTest.indexInto(server, "REF", "<FIELD name=\"NAME\" select=\"name\" type=\"STRING\"/>"
            + "<FIELD name=\"MATERIAL\" select=\"attribute[Material]\" type=\"STRING,PARAMETRIC\"/>"
            + "<TAXONOMY name=\"TYPES\" select=\"type\"/>", "Part");
        // The attribute's range allows just the three values given to the parts.
        IndexerStandInTest.mql(context, "add attribute Material type string range = Steel range = Brass range = Copper");
        String vault = context.getVault().getName();
        String[][] parts = { { "R-1", "Steel" }, { "R-2", "Brass" }, { "R-3", "Copper" } };
        for (String[] p : parts) {
            BusinessObject part = new BusinessObject("Part", p[0], "A", vault);
            part.create(context, "Part Policy");
            // The value is set after create and before the full index run below.
            part.setAttributeValue(context, "Material", p[1]);
        }
        IndexerStandInTest.mql(context, "execute program com.calnera.search.index.impl.IndexerImpl -method startIndexing full *");
        Config.reload(context);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    static SearchResult found(Search search, SearchRefinement... refinements) throws Exception {
        // Asks for the first page only, index 0.
        return search.search(context, refinements, 0);
    }

    @Test
    public void refinementsFindTheRightObject() throws Exception {
        AutonomySearch autonomy = new AutonomySearch("127.0.0.1", server.getPort(), "REF");
        // The refinement uses the indexed field name MATERIAL, not the attribute name Material.
        SearchResult brass = found(autonomy, new AttributeRefinement("MATERIAL", "Brass"));
        assertEquals(1, brass.getTotalCount());
        String id = new BusinessObject("Part", "R-2", "A", context.getVault().getName()).getObjectId(context);
        // The single record is R-2, compared by object id.
        assertEquals(id, brass.getRecords()[0].getMXId());
        // a misspelt word gets the index's word as a suggestion
        Suggestion[] suggestions = found(autonomy, new TextRefinement("coper")).getSuggestions();
        // Lower-cased before the compare, so the suggestion's case does not matter.
        assertEquals("copper", suggestions[0].getText().toLowerCase());
        // the dimension of the type taxonomy's category Part counts the three
        SearchRefinement[] none = new SearchRefinement[0];
        // The first taxonomy's first dimension gives the Part category, whose id is then asked for
        // its own dimensions.
        Taxonomy part = autonomy.getTaxonomies(context, none)[0].getDimensions()[0].getTaxonomy();
        TaxonomyDimension[] dimension = autonomy.getTaxonomyDimensions(context, none, part.getId());
        assertEquals("Part", dimension[0].getTaxonomy().getName());
        // All three parts fall in Part.
        assertEquals(3, dimension[0].getCount());

        MatrixSearch matrix = new MatrixSearch(context);
        // MatrixSearch matches steel to Steel regardless of case; NOT_EQUAL Steel leaves Brass and
        // Copper, so 2.
        assertEquals(1, found(matrix, new AttributeRefinement("MATERIAL", "steel")).getTotalCount());
        assertEquals(2, found(matrix, new AttributeRefinement("MATERIAL", "Steel", AttributeRefinement.OPERATOR_NOT_EQUAL)).getTotalCount());
        AttributeDimension[] dimensions = matrix.getAttributeDimensions(context, none);
        assertEquals("MATERIAL", dimensions[0].getName());
        // MATERIAL carries one record count for each of its three values.
        assertEquals(3, dimensions[0].getRecordCount().length);

        CaseSensitiveMatrixSearch exact = new CaseSensitiveMatrixSearch();
        // With the flag true, steel misses Steel; with false it finds it, and Cop* finds Copper by
        // wildcard.
        assertEquals(0, found(exact, new CaseSensitiveAttributeRefinement("MATERIAL", "steel", true)).getTotalCount());
        assertEquals(1, found(exact, new CaseSensitiveAttributeRefinement("MATERIAL", "steel", false)).getTotalCount());
        assertEquals(1, found(exact, new CaseSensitiveAttributeRefinement("MATERIAL", "Cop*", true)).getTotalCount());
    }

    @Test
    public void attributeDimensionIsUnequalToNullAndToOtherKinds() {
        // Built with an empty record count array; equals must answer false, without throwing, for
        // null and for a String equal to its name.
        AttributeDimension material = new AttributeDimension("MATERIAL", 0, "attribute[Material]", new RecordCount[0]);
        assertFalse(material.equals(null));
        assertFalse(material.equals("MATERIAL"));
    }
}
