/*
 * Builds exceptions from raw kernel text and checks the toString and message they produce.
 */
package matrix.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The exception that carries kernel error messages.
 */
public class MatrixExceptionTest
{
    @Test
    public void nullMessageGivesAnEmptyException()
    {
        assertEquals("", new MatrixException((String) null).toString());
    }

    @Test
    public void messageKeepsAPieceThatFollowsOneWithParameters()
    {
        // The exception prefix is removed, the text splits at each Message: piece, the empty
        // Parameters: tail is dropped and the pieces are joined by newlines.
        MatrixException e = new MatrixException(
                "java.lang.Exception: Message:A Severity:3 ErrorCode:1 Parameters: Message:B Severity:2 ErrorCode:2");
        assertEquals("Message:A Severity:3 ErrorCode:1\nMessage:B Severity:2 ErrorCode:2", e.getMessage());
    }
}
