/*
 * Checks that MQL parameter objects turn named arguments and selects into numbered placeholders
 * with a matching argument list, even after the selects change.
 */
package matrix.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The command text and arguments that the MQL parameters build.
 */
public class MQLExecParamsBaseTest
{
    @Test
    public void namedArgumentAfterABraceBecomesPositional() throws Exception
    {
        MQLExecParams params = MQLExecParams.getParams()
                .setCmd("temp query bus * * * where 'description ~~ \"*{x}*\"' select ${field}")
                .setArgsMap("field", "name");
        // The literal {x} inside the quoted where clause stays as written, while ${field} becomes
        // $1 and its value becomes the first argument.
        assertEquals("temp query bus * * * where 'description ~~ \"*{x}*\"' select $1", params.getCmd());
        assertEquals(StringList.asList("name"), params.getArgs());
    }

    @Test
    public void selectsChangedAfterABuildAreBuiltAgain() throws Exception
    {
        MQLExecWithBindParams params = MQLExecWithBindParams.getParams().setCmd("print vault $1").setArgs("Production").setSelects("name");
        assertEquals(" $2 ", params.getSelectSpec());
        params.setSelects("name", "oid");
        // The earlier name select is not added twice: the args keep Production for $1, then one
        // entry per current select.
        assertEquals(" $2  $3 ", params.getSelectSpec());
        assertEquals(StringList.asList("Production", "name", "oid"), params.getArgs());
    }
}
