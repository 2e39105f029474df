package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import kernelstub.Kernels;
import matrix.util.MatrixException;

import org.junit.Test;

/**
 * The admin objects that MQL adds, read back through their API classes from the kernel stand-in,
 * and the grants on a business object.
 */
public class AdminKernelStandInTest {

    static List<String> names(List<?> objects) {
        List<String> names = new ArrayList<>();
        for (Object o : objects)
            names.add(((ErrorObject<?>) o).getName());
        return names;
    }

    @Test
    public void addedAdminObjectsReadBack() throws Exception {
        Context context = Kernels.login("tester:pw");
        MQLCommand.exec(context, "add attribute Weight type real default 1.5 dimension Mass;"
            + "add attribute Color type string default Red;"
            + "add type Part attribute Weight;"
            + "add type Bolt derived Part attribute Color;"
            + "add policy 'Part Policy' type Part,Bolt state Draft state Released sequence A,B,C;"
            + "add policy 'Bolt Policy' type Bolt state Preliminary;"
            + "add group Engineering;"
            + "add role Designer parent Engineering;"
            + "add person anna password pw assign group Engineering assign role Designer;"
            + "add person ben password pw assign role Designer");

        AttributeType weight = new AttributeType("Weight");
        assertEquals("real", weight.getDataType(context));
        assertEquals("1.5", weight.getDefaultValue(context));
        assertEquals("Mass", weight.getDimension(context).getName());
        assertEquals("Red", new AttributeType("Color").getDefaultValue(context));

        Vault vault = context.getVault();
        BusinessType bolt = new BusinessType("Bolt", vault);
        assertEquals("Part", bolt.getParent(context));
        assertEquals(List.of("Weight", "Color"), names(bolt.getAttributeTypes(context)));
        assertEquals(List.of("Part Policy", "Bolt Policy"), names(bolt.getPolicies(context)));
        assertEquals(List.of("Part Policy"), names(new BusinessType("Part", vault).getPolicies(context)));

        Policy policy = new Policy("Part Policy");
        policy.open(context);
        List<String> states = new ArrayList<>();
        for (Object s : policy.getStateRequirements())
            states.add(((StateRequirement) s).getName());
        assertEquals(List.of("Draft", "Released"), states);
        assertEquals("A", policy.getFirstInSequence());
        Policy other = new Policy("Bolt Policy");
        other.open(context);
        assertFalse(other.hasSequence());

        assertTrue(names(Group.getGroups(context)).contains("Engineering"));
        Role designer = new Role("Designer");
        designer.open(context);
        assertEquals("Engineering", designer.getParent());
        assertEquals(List.of("anna", "ben"), names(designer.getAssignments(context)));

        Person anna = new Person("anna");
        anna.open(context);
        assertEquals(List.of("Engineering", "Designer"), names(anna.getAssignments(context)));
        Person ben = new Person("ben");
        assertTrue(ben.isAssigned(context, "Designer"));
        assertFalse(ben.isAssigned(context, "Engineering"));

        try {
            new Policy("Nut Policy").open(context);
            fail("a policy that was not added opens");
        } catch (MatrixException e) {
            assertTrue(e.toString(), e.toString().contains("open.bosPolicy: policy 'Nut Policy' does not exist"));
        }
    }
}
