/*
 * Adds attributes, types, policies, a group, a role and persons through MQL, then reads each back
 * through its API class, checking both values and their order. A second test grants and revokes
 * access on one business object and reads the grants back through the API and through MQL print. A
 * third test reads a relationship type's attributes. Each test logs in on its own, and no test
 * keeps state in a field.
 */
package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import kernelstub.Kernels;
import matrix.util.MatrixException;
import matrix.util.StringList;

import org.junit.Test;

/**
 * The admin objects that MQL adds, read back through their API classes from the kernel stand-in,
 * and the grants on a business object.
 */
public class AdminKernelStandInTest {

    /**
     * Maps a list to the names of its elements, keeping their order. Each element must be an
     * ErrorObject, or the cast throws ClassCastException.
     */
    static List<String> names(List<?> objects) {
        List<String> names = new ArrayList<>();
        for (Object o : objects)
            names.add(((ErrorObject<?>) o).getName());
        return names;
    }

    @Test
    public void addedAdminObjectsReadBack() throws Exception {
        Context context = Kernels.login("tester:pw");
        // One exec call runs the semicolon-separated statements in order. The order matters: Bolt
        // derives from Part, the policies name both types, and the persons are assigned to the
        // group and role added before them.
        MQLCommand.exec(context, "add attribute Weight type real default 1.5 dimension Mass;"
            + "add attribute Color type string default Red range = Red range = Blue;"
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
        AttributeType color = new AttributeType("Color");
        assertEquals("Red", color.getDefaultValue(context));
        // The range clauses come back in the order they were given, Red then Blue.
        assertEquals(List.of("Red", "Blue"), color.getChoices(context));

        Vault vault = context.getVault();
        BusinessType bolt = new BusinessType("Bolt", vault);
        assertEquals("Part", bolt.getParent(context));
        // Bolt lists Weight, which it takes from Part, before its own Color.
        assertEquals(List.of("Weight", "Color"), names(bolt.getAttributeTypes(context)));
        assertEquals(List.of("Part Policy", "Bolt Policy"), names(bolt.getPolicies(context)));
        // Part gets only Part Policy, because Bolt Policy names just Bolt.
        assertEquals(List.of("Part Policy"), names(new BusinessType("Part", vault).getPolicies(context)));

        Policy policy = new Policy("Part Policy");
        // Policy must be opened first: getStateRequirements, getFirstInSequence and hasSequence
        // take no context and read what open fetched.
        policy.open(context);
        List<String> states = new ArrayList<>();
        for (Object s : policy.getStateRequirements())
            states.add(((StateRequirement) s).getName());
        assertEquals(List.of("Draft", "Released"), states);
        // The sequence A,B,C starts at A. Bolt Policy had no sequence clause, so its hasSequence
        // is false.
        assertEquals("A", policy.getFirstInSequence());
        Policy other = new Policy("Bolt Policy");
        other.open(context);
        assertFalse(other.hasSequence());

        assertTrue(names(Group.getGroups(context)).contains("Engineering"));
        Role designer = new Role("Designer");
        // getParent takes no context and needs this open, while getAssignments queries with the
        // context.
        designer.open(context);
        assertEquals("Engineering", designer.getParent());
        assertEquals(List.of("anna", "ben"), names(designer.getAssignments(context)));

        Person anna = new Person("anna");
        anna.open(context);
        // The group comes before the role, in the order the add person statement assigned them.
        assertEquals(List.of("Engineering", "Designer"), names(anna.getAssignments(context)));
        Person ben = new Person("ben");
        // ben is never opened; isAssigned works from the name and the context. ben holds only the
        // Designer role, so the check for Engineering is false.
        assertTrue(ben.isAssigned(context, "Designer"));
        assertFalse(ben.isAssigned(context, "Engineering"));

        try {
            // Opening a policy that was never added throws a MatrixException whose text names
            // open.bosPolicy and the missing policy.
            new Policy("Nut Policy").open(context);
            fail("a policy that was not added opens");
        } catch (MatrixException e) {
            assertTrue(e.toString(), e.toString().contains("open.bosPolicy: policy 'Nut Policy' does not exist"));
        }
    }

    @Test
    public void grantsAreKeptOnTheObject() throws Exception {
        // A host of its own lets the later login as anna reach the kernel that holds this object.
        String host = Kernels.start("tester:pw");
        Context context = Kernels.login(host, "tester:pw");
        MQLCommand.exec(context, "add person anna password pw access read;add person ben password pw");
        BusinessObject part = new BusinessObject("Part", "G-1", "A", context.getVault().getName());
        part.create(context, "Part Policy");
        BusinessObjectList objects = new BusinessObjectList();
        objects.addElement(part);
        Access show = new Access();
        show.setUser("anna");
        show.setShowAccess(true);
        show.setCheckoutAccess(true);
        Access modify = new Access();
        modify.setUser("ben");
        modify.setModifyAccess(true);
        AccessList grants = new AccessList(show);
        grants.addAccess(modify);
        // anna gets show and checkout, and ben gets modify. One AccessList carries both grants and
        // applies them to each object in the list, here only part.
        BusinessObject.grantAccessRights(context, objects, grants);

        assertEquals(List.of("anna", "ben"), part.getGrantees(context));
        // Index 0 is anna's grant: it has show access but not modify.
        Access granted = part.getAccessAll(context).get(0);
        // an object named by type, name and revision looks its id up first
        assertEquals(2, new BusinessObject("Part", "G-1", "A", context.getVault().getName()).getAccessAll(context).size());
        // The grantor is the user of the context that made the grant, tester.
        assertEquals("tester", granted.getGrantor());
        assertTrue(granted.hasShowAccess());
        assertFalse(granted.hasModifyAccess());
        // The dump lists every grantee, then each grantee's rights joined by commas, for example
        // checkout,show for anna.
        assertEquals("anna|ben|checkout,show|modify", MQLCommand.exec(context, "print bus $1 select grantee granteeaccess dump |", part.getObjectId()).trim());
        // The mask is read in anna's own session. Read comes from her person's access read and
        // show from the grant, while modify went only to ben.
        Access mask = part.getAccessMask(Kernels.login(host, "anna:pw"));
        assertTrue(mask.hasReadAccess() && mask.hasShowAccess());
        assertFalse(mask.hasModifyAccess());

        Access revoked = new Access();
        revoked.setUser("anna");
        revoked.setShowAccess(true);
        // Revoking with an Access removes only the rights it sets, so anna keeps checkout and
        // stays a grantee.
        BusinessObject.revokeAccessRights(context, objects, new AccessList(revoked));
        assertEquals("anna|ben|checkout|modify", MQLCommand.exec(context, "print bus $1 select grantee granteeaccess dump |", part.getObjectId()).trim());
        // Revoking by name removes ben's grant whole. The call with no list below removes all
        // grants that remain.
        BusinessObject.revokeAccessRights(context, objects, StringList.create("ben"));
        assertEquals(List.of("anna"), part.getGrantees(context));
        BusinessObject.revokeAccessRights(context, objects);
        assertTrue(part.getAccessAll(context).isEmpty());
    }

    @Test
    public void relationshipTypeByNameHasItsAttributes() throws Exception {
        Context context = Kernels.login("tester:pw");
        MQLCommand.exec(context, "add attribute Quantity type real;add relationship EBOM attribute Quantity");
        // The type is built from its name alone, with no open, and still reports Quantity.
        assertTrue(new RelationshipType("EBOM").hasAttributes(context));
    }
}
