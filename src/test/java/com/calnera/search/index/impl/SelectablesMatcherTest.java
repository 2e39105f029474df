package com.calnera.search.index.impl;

import static org.junit.Assert.assertEquals;

import matrix.util.StringList;

import org.junit.Test;

/**
 * The indexer maps a select key that the kernel returns onto the configured selectable it stands
 * for, through the matcher built from the selects it asked for.
 */
public class SelectablesMatcherTest {

    @Test
    public void keyIsMatchedOnlyBySelectableOfItsOwnDirection() throws Exception {
        StringList selects = new StringList();
        selects.add("from[*].to.name");
        selects.add("to[*].from.name");
        SelectablesMatcher slm = SelectablesMatcher.newSelectablesMatcher(selects);
        // Both selects end in ".name" after a wildcard, so only the leading direction tells them
        // apart; to[...] keys must never map to the from[*] select.
        assertEquals("to[*].from.name", slm.match("to[Part Specification].from.name"));
        assertEquals("from[*].to.name", slm.match("from[Part Specification].to.name"));
    }
}
