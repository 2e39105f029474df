/*
 * Logs in to a kernel with the host, user and password from the command line, then creates a Part
 * and a Document in the login's vault. It sets a Weight attribute on the part, connects the part
 * to the document, and prints both objects. The printed objects are new BusinessObject instances
 * built from type, name, revision and vault, so their data is read back through open. The context
 * stays connected until both prints finish and is disconnected at the end.
 */
package apiexample;

import matrix.db.Attribute;
import matrix.db.AttributeItr;
import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.Relationship;
import matrix.db.RelationshipItr;
import matrix.db.RelationshipType;

/**
 * Example of the API as a caller uses it: opens a Context on a kernel host, logs in, creates two
 * business objects, sets an attribute, connects them, reads them back and prints them.
 *
 * Usage: apiexample.ContextExample host user password   (host as "localhost:1099")
 */
public class ContextExample {

    public static void main(String[] args) throws Exception {
        // The host, user and password come from the first three arguments; with fewer than three
        // arguments an ArrayIndexOutOfBoundsException ends the run before any connection is made.
        Context context = new Context(args[0]);
        context.setUser(args[1]);
        context.setPassword(args[2]);
        context.connect();
        String vault = context.getVault().getName();
        System.out.println("logged in as " + context.getUser() + ", vault " + vault);

        BusinessObject part = new BusinessObject("Part", "P-100", "A", vault);
        part.create(context, "Part Policy");
        BusinessObject spec = new BusinessObject("Document", "D-200", "1", vault);
        spec.create(context, "Document Policy");
        part.setAttributeValue(context, "Weight", "12.5");
        part.connect(context, new RelationshipType("Part Specification"), true, spec);

        print(context, new BusinessObject("Part", "P-100", "A", vault));
        print(context, new BusinessObject("Document", "D-200", "1", vault));
        context.disconnect();
    }

    static void print(Context context, BusinessObject object) throws Exception {
        // open comes before the reads and close after them, so each print brackets its own reads
        // of one object.
        object.open(context);
        System.out.println(object.getTypeName() + " " + object.getName() + " " + object.getRevision()
            + " (id " + object.getObjectId(context) + ", vault " + object.getVault() + ")");
        AttributeItr attributes = new AttributeItr(object.getAttributes(context).getAttributes());
        while (attributes.next()) {
            Attribute attribute = attributes.obj();
            System.out.println("  attribute " + attribute.getName() + " = " + attribute.getValue());
        }
        RelationshipItr relationships = new RelationshipItr(object.getAllRelationship(context));
        while (relationships.next()) {
            Relationship relationship = relationships.obj();
            // Each relationship prints from its from end to its to end, whichever end this object
            // is.
            BusinessObject from = relationship.getFrom(), to = relationship.getTo();
            System.out.println("  " + relationship.getTypeName() + ": " + from.getTypeName() + " " + from.getName()
                + " -> " + to.getTypeName() + " " + to.getName());
        }
        object.close(context);
    }
}
