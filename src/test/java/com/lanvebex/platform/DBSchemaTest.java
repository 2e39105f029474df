/*
 * Checks how DBSchema and VaultInfo read the table layout and the vault list. The first two tests
 * go through MQL on a context that the whole class shares, so they need startKernel to have run
 * before them. The last two read an mxlattice table directly over JDBC, in H2 and SQLite in-memory
 * databases. Those JDBC tests build their own table each time and pass the context only as an
 * extra argument.
 */
package com.lanvebex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import kernelstub.Kernels;
import matrix.db.Context;
import matrix.db.MQLCommand;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The schema tools' reads of the database description and of the vaults, against the kernel
 * stand-in.
 */
public class DBSchemaTest {
    /**
     * Shared by all tests in the class and set once by startKernel before any of them runs.
     */
    private static Context context;

    @BeforeClass
    public static void startKernel() throws Exception {
        context = Kernels.login("creator:");
    }

    @Test
    public void databaseDescriptionGivesTablesAndColumns() throws Exception {
        // The description is given as XML listing tables and their named columns. DBSchema is
        // built only after this, so it reads the description just set.
        assertTrue(new MQLCommand().executeCommand(context, "set system database '<tables><table name=\"mxOid\">"
            + "<column name=\"mxOid\" primary=\"true\"/><column name=\"mxType\"/></table></tables>'"));
        DBSchema schema = new DBSchema(context);
        assertEquals("mxOid", schema.MXOID_TABLE.getName());
        // Column ids here count from one: mxType is listed second, after mxOid, and its id is 2.
        assertEquals(2, DBSchema.findTableColumnId(schema.MXOID_TABLE, "mxType"));
    }

    @Test
    public void allVaultsAreListedWithTheirOids() throws Exception {
        assertTrue(new MQLCommand().executeCommand(context, "add vault Archive"));
        List<String> vaults = new ArrayList<>();
        for (VaultInfo vault : VaultInfo.getAllVaults(context))
            vaults.add(vault.getName() + " " + vault.getOid() + " " + vault.getSuffix());
        // Each entry joins name, oid and suffix with spaces. ADMINISTRATION has oid 1 and no
        // suffix, so its string ends in a space. Archive has oid 3 and the suffix 00000003.
        assertTrue(vaults.toString(), vaults.contains("ADMINISTRATION 1 "));
        assertTrue(vaults.toString(), vaults.contains("Archive 3 00000003"));
    }

    @Test
    public void vaultsReadOverJdbcLeaveOutRowsOfKindThree() throws Exception {
        try (Connection cxn = DriverManager.getConnection("jdbc:h2:mem:dbschematest");
             Statement s = cxn.createStatement()) {
            // A bare mxlattice table in a fresh in-memory H2 database. Of the two rows, only Other
            // has mxkind 3.
            s.execute("create table mxlattice (mxname varchar(64), mxoid varchar(16), mxpathvaultoid int, mxkind int, mxinterface varchar(64))");
            s.execute("insert into mxlattice values ('Plain', '5', 1, 0, null), ('Other', '6', 1, 3, '')");
            List<String> vaults = new ArrayList<>();
            for (VaultInfo vault : VaultInfo.getAllVaults(cxn, context))
                vaults.add(vault.getName());
            // Only Plain remains, so the row with mxkind 3 was left out of the list.
            assertEquals("[Plain]", vaults.toString());
        }
    }

    @Test
    public void systemVaultsAreLeftOutWhenAsked() throws Exception {
        // the bitwise and of the query is one that H2 does not have
        try (Connection cxn = DriverManager.getConnection("jdbc:sqlite::memory:");
             Statement s = cxn.createStatement()) {
            // This table adds an mxflags column. The row named System has 1 there and Plain has 0.
            s.execute("create table mxlattice (mxname varchar(64), mxoid varchar(16), mxpathvaultoid int, mxkind int, mxinterface varchar(64), mxflags int)");
            s.execute("insert into mxlattice values ('Plain', '5', 1, 0, null, 0), ('System', '6', 1, 0, null, 1)");
            List<String> vaults = new ArrayList<>();
            // Passing true as the third argument asks getAllVaults to leave out system vaults.
            // Here that drops the row whose mxflags is 1, so only Plain is left.
            for (VaultInfo vault : VaultInfo.getAllVaults(cxn, context, true))
                vaults.add(vault.getName());
            assertEquals("[Plain]", vaults.toString());
        }
    }
}
