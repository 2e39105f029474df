package matrix.db;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Named schema items as keys of hashed collections.
 */
public class ErrorObjectTest {

    /** Two equal items made apart count once in a set. */
    @Test
    public void equalItemsCountOnceInASet() {
        // The set counts one only when equal vaults also have equal hash codes.
        Set<Vault> vaults = new HashSet<Vault>();
        vaults.add(new Vault("Production"));
        vaults.add(new Vault("Production"));
        assertEquals(1, vaults.size());
    }
}
