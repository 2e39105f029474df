/*
 * Builds two connected business objects on a host with two users, then makes filters, cues, a tip,
 * tool sets, tables, views, a web report and a structure. Each item is read back through a fresh
 * instance opened by name. Later steps build on earlier ones, so their order matters: the view
 * holds the Parts 2 filter and the Tools tool set, the report uses the Both set, and the structure
 * uses part's relationship. The check from the second user shows that a filter belongs to the user
 * who made it.
 */
package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kernelstub.Kernels;

import org.junit.Test;

/**
 * A user's workspace items (over RMI) kept by the kernel stand-in and read back.
 */
public class WorkspaceKernelStandInTest {

    @Test
    public void itemsAreMadeAndReadBack() throws Exception {
        // Two users let the test show that the other user's session does not see tester's filter.
        String host = Kernels.start("tester:pw", "other:pw");
        Context context = Kernels.login(host, "tester:pw");
        String vault = context.getVault().getName();
        BusinessObject part = new BusinessObject("Part", "P-1", "A", vault), spec = new BusinessObject("Specification", "S-1", "A", vault);
        part.create(context, "Part Policy");
        part.setAttributeValue(context, "Weight", "12.5");
        spec.create(context, "Spec Policy");
        // The table expansion and the structure below both rely on this relationship from part to
        // spec.
        part.connect(context, new RelationshipType("Part Specification"), true, spec);

        Filter filter = new Filter("Parts");
        filter.setTypePattern("Part");
        filter.create(context);
        filter.setWherePattern("attribute[Weight] > 10");
        // create stores the type pattern. The where pattern set afterwards reaches the kernel only
        // through update, and the clone below carries both patterns.
        filter.update(context);
        Filter copy = (Filter) filter.clone(context, "Parts 2");
        copy.open(context, true);
        assertEquals("Part", copy.getTypePattern());
        assertEquals("attribute[Weight] > 10", copy.getWherePattern());
        // rename and remove act on the original only. The copy made by clone is a separate item
        // and survives.
        filter.rename(context, "Old Parts");
        assertFalse(new Filter("Parts").exists(context));
        filter.remove(context);
        assertFalse(new Filter("Old Parts").exists(context));
        assertTrue(copy.exists(context));
        // copy exists in tester's session but not in other's, so filters are kept per user.
        assertFalse(copy.exists(Kernels.login(host, "other:pw")));

        Cue cue = new Cue("Red");
        cue.setForeground("red");
        cue.create(context);
        Cue readCue = new Cue("Red");
        readCue.open(context, true);
        assertEquals("red", readCue.getForeground());
        // After rename the instance follows its new name, so remove deletes Crimson.
        cue.rename(context, "Crimson");
        cue.remove(context);
        assertFalse(new Cue("Crimson").exists(context));

        Tip tip = new Tip("Weight");
        tip.setExpression("attribute[Weight]");
        tip.create(context);
        Tip readTip = new Tip("Weight");
        readTip.open(context, true);
        assertEquals("attribute[Weight]", readTip.getExpression());

        // The instance used to read the item back is built the same way, with a new Role and the
        // same name, so both refer to one item.
        ToolSet tools = new ToolSet(new Role(), "Tools");
        tools.addProgram(new Program("Report", false, false, false, false));
        tools.create(context);
        ToolSet readTools = new ToolSet(new Role(), "Tools");
        readTools.open(context, true);
        assertEquals("Report", readTools.getPrograms().get(0).getName());

        Table table = new Table(new Role(), "Weights");
        TableColumnList columns = new TableColumnList();
        for (String expression : new String[] { "name", "attribute[Weight]" }) {
            TableColumn column = new TableColumn();
            column.setLabel(expression);
            column.setExpression(expression);
            columns.add(column);
        }
        table.setTableColumns(columns);
        table.create(context);
        Table readTable = new Table(new Role(), "Weights");
        readTable.open(context, true);
        // Columns keep their order, so index 1 is the second column, attribute[Weight].
        assertEquals("attribute[Weight]", ((TableColumn) readTable.getTableColumns().get(1)).getExpression());
        BusinessObjectList objects = new BusinessObjectList();
        objects.add(part);
        objects.add(spec);
        TableRowList rows = readTable.evaluate(context, objects);
        // evaluate gives one row per object, in list order. Cell 1 of part's row holds its Weight,
        // 12.5, and cell 0 of spec's row holds its name, S-1.
        assertEquals("12.5", ((TableRow) rows.get(0)).getCellString(1));
        assertEquals("S-1", ((TableRow) rows.get(1)).getCellString(0));
        // Expanding one level from part gives the connected spec in row 1.
        IndentedTableRowList expanded = readTable.expandAndEvaluate(context, null, part, false, true, (short) 1, false);
        assertEquals("S-1", expanded.get(1).getBusinessObject().getName());
        Table derived = new Table(new Role(), "More Weights");
        derived.setDerived("Weights");
        derived.setTableColumns(columns);
        derived.create(context);
        // More Weights names Weights as what it derives from, so Weights lists it as a derivative.
        assertEquals("More Weights", readTable.getDerivatives(context).get(0));

        Visuals visuals = new Visuals();
        visuals.getFilters().add(new Filter("Parts 2"));
        visuals.getToolSets().add(readTools);
        View view = new View(new Role(), "Mine");
        view.setVisuals(visuals);
        view.create(context);
        View readView = new View(new Role(), "Mine");
        readView.open(context, true);
        // The filter comes back by name with the type pattern it was saved with.
        assertEquals("Part", readView.getVisuals().getFilters().get(0).getTypePattern());
        assertEquals("Report", ((ToolSet) readView.getToolSets(context).get(0)).getPrograms().get(0).getName());
        View defaultView = new View();
        defaultView.open(context, true);
        // The view opened without a name has two tables, matching the two made above, Weights and
        // More Weights.
        assertEquals(2, defaultView.getVisuals().getTables().size());

        Set set = new Set("Both");
        set.add(part);
        set.add(spec);
        // setBusinessObjects saves the set's members, so the report can use the set by its name,
        // Both.
        set.setBusinessObjects(context);
        WebReport report = new WebReport("Weights");
        report.setSearchCriteria("Both");
        ExpressionList data = new ExpressionList();
        for (String expression : new String[] { "name", "attribute[Weight]" }) {
            Expression e = new Expression(expression);
            e.setValue(expression);
            data.addElement(e);
        }
        report.setDataList(data);
        report.create(context);
        // Rows are lines and cells are split by tabs. spec has no Weight, so its row ends with an
        // empty cell. The result is kept under the label first and can be read again with
        // getResult.
        assertEquals("P-1\t12.5\nS-1\t\n", report.evaluate(context, true, false, false, false, false, "first", ""));
        assertEquals("first", report.getResultLabel(context));
        assertEquals("P-1\t12.5\nS-1\t\n", report.getResult(context));

        Structure node = new Structure("Tree");
        node.setTargetId(spec.getObjectId(context));
        // The name of part's first from-relationship serves as the id that ties this node to the
        // connection to spec.
        node.setRelationshipId(part.getFromRelationship(context).get(0).getName());
        node.setLevel((short) 1);
        StructureList nodes = new StructureList();
        nodes.addElement(node);
        Structure tree = new Structure("Tree");
        tree.open(context);
        // saveStructure ties the node list to part's id. loadStructure then rebuilds it, and its
        // first relationship leads to S-1.
        tree.saveStructure(context, part.getObjectId(context), nodes);
        assertEquals("Tree", Structure.getStructures(context).get(0).getName());
        assertEquals("S-1", tree.loadStructure(context, new Visuals()).getRelationships().get(0).getTo().getName());
    }
}
