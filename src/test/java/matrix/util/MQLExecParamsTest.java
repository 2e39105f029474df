/*
 * Overrides exec with a call counter so that its first call throws and every later one returns ok.
 */
package matrix.util;

import static org.junit.Assert.assertEquals;

import matrix.db.Context;

import org.junit.Test;

/**
 * The chained parameters of an MQL call.
 */
public class MQLExecParamsTest
{
    @Test
    public void lExecAfterAFailedCallReturnsTheNewResult()
    {
        MQLExecParams params = new MQLExecParams() {
            private int calls;

            @Override
            public String exec(Context ctx) throws MatrixException {
                if (calls++ == 0)
                    throw new MatrixException("first call fails");
                return "ok";
            }
        };
        // execNoError swallows the first failure and returns an empty string; lExec then runs exec
        // again and returns its new result.
        assertEquals("", params.execNoError(null));
        assertEquals("ok", params.lExec(null));
    }
}
