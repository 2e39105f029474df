/*
 * Checks the JSONArray parser and writer on nested values, escapes, pretty printing, empty slots
 * and malformed input.
 */
package com.calnera.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import matrix.util.MatrixException;

import org.junit.Test;

public class JSONArrayTest {

    @Test
    public void parsesNestedValuesAndWritesThemBack() throws Exception {
        JSONArray array = new JSONArray("[1, \"a\\\"b\\u0041\", {\"k\": [true, 2.5], 'q': null}, -7000000000]");
        assertEquals(4, array.length());
        assertEquals(Integer.valueOf(1), array.get(0));
        assertEquals("a\"bA", array.getString(1));
        assertEquals(Long.valueOf(-7000000000L), array.get(3));
        JSONObject object = array.getJSONObject(2);
        assertEquals("{\"k\":[true,2.5],\"q\":null}", object.toString());
        // Writing drops the spaces and double-quotes the single-quoted key; parsing that output
        // and writing it again gives the same text.
        assertEquals("[1,\"a\\\"bA\",{\"k\":[true,2.5],\"q\":null},-7000000000]", array.toString());
        assertEquals("[1,\"a\\\"bA\",{\"k\":[true,2.5],\"q\":null},-7000000000]",
            new JSONArray(array.toString()).toString());
    }

    @Test
    public void prettyPrintIndentsNestedElementsDeeper() throws Exception {
        // With indent 2 each nesting level adds two spaces, so the inner array's elements sit at
        // four.
        assertEquals("[\n  1,\n  [\n    2,\n    3\n  ]\n]", new JSONArray("[1,[2,3]]").toString(2));
    }

    @Test
    public void emptySlotsHoldNull() throws Exception {
        // The empty slot between commas becomes null and the trailing comma adds nothing, giving
        // 1, null, 2.
        JSONArray array = new JSONArray("[1,,2,]");
        assertEquals(3, array.length());
        assertTrue(array.isNull(1));
    }

    @Test
    public void syntaxErrorsAreReported() {
        // A missing opening bracket, a colon inside an array, an unclosed string, a missing colon
        // and a repeated key must each throw MatrixException.
        for (String text : new String[] { "1,2]", "[1:2]", "[\"open]", "[{\"k\" 1}]", "[{\"k\":1,\"k\":2}]" }) {
            try {
                new JSONArray(text);
                fail(text);
            } catch (MatrixException expected) {
            }
        }
    }
}
