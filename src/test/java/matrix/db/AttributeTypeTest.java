package matrix.db;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kernelstub.Kernels;
import matrix.util.MatrixException;

import org.junit.Test;

/**
 * AttributeType's lazily opened choices.
 */
public class AttributeTypeTest {

    @Test
    public void choicesOfAnUnopenedTypeAreAskedOfTheKernel() throws Exception {
        Context context = Kernels.login("tester:pw");
        try {
            // Built by name only. getChoices must open it on the kernel to answer.
            new AttributeType("Color").getChoices(context);
            fail("the stand-in holds no attribute types");
        } catch (MatrixException e) {
            // the stand-in refuses the open call by its name: the type was opened, not read unopened
            assertTrue(e.toString(), e.toString().contains("open.bosAttributeType"));
        }
    }
}
