/*
 * Part of the database kernel stand-in (see KernelStore): the API's admin objects, access rights
 * and server information. Attributes, dimensions, types, interfaces, policies, relationship types,
 * formats, expressions, groups, roles, persons and unique keys are read from the admin objects
 * that MQL "add|modify" makes (KernelStore.admin) and from those that objects use (Reads.used):
 * an attribute's type, default, choices (its ranges "= V") and dimension; a type's attributes
 * and parent ("derived"), and the policies that name it ("type T1,T2" or "all"); a policy's
 * types, formats, store, states and sequence; a relationship's "from type" and "to type"; a group's or role's
 * parent; a person's groups and roles ("assign group G", "assign role R") and accesses
 * ("access read,modify", all when none is given). Grants are kept on the business object
 * (grantee, grantor, key and accesses); the store checks no access rules, so a user's access
 * mask on an object is that of the person with what is granted to the user. Server information
 * comes from this process: its host, its Java version, its class path, the contexts logged in to
 * it; what MatrixWriter writes goes to this process's output, which for a program that the
 * stand-in runs is the program's answer (Programs).
 */
package kernelstub;

import com.calnera.jdl.bosAccessDelegationSt;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosAttributeTypeAttrbSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosExpressionNameSt;
import com.calnera.jdl.bosExpressionSt;
import com.calnera.jdl.bosGroupAttrbSt;
import com.calnera.jdl.bosMonitorResultSt;
import com.calnera.jdl.bosPolicyAttrbSt;
import com.calnera.jdl.bosRangeSt;
import com.calnera.jdl.bosRelationshipTypeAttrbSt;
import com.calnera.jdl.bosRelationshipTypeSt;
import com.calnera.jdl.bosRoleAttrbSt;
import com.calnera.jdl.bosStateRequirementSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosUniqueKeySt;
import com.calnera.jdl.bosVaultSt;
import com.calnera.jni.MatrixSerializable;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kernelstub.KernelStore.Admin;
import kernelstub.KernelStore.Bus;
import kernelstub.KernelStore.Ctx;

class Admins extends KernelStore.Part {
    /** The accesses in the order of matrix.db.AccessConstants' bits, each a field NAMEAccess of bosAccessDelegationSt. */
    static final String[] ACCESSES = { "read", "modify", "delete", "checkout", "checkin", "lock", "unlock", "grant", "revoke",
        "changeOwner", "create", "promote", "demote", "enable", "disable", "override", "schedule", "revise", "changeLattice",
        "changeName", "changePolicy", "changeType", "fromConnect", "toConnect", "fromDisconnect", "toDisconnect", "freeze", "thaw",
        "execute", "modifyForm", "viewForm", "show" };
    /** The admin kind of each call's class. */
    static final Map<String, String> KINDS = Map.of("bosAttributeType", "attribute", "bosDimension", "dimension", "bosFormat", "format",
        "bosGroup", "group", "bosRole", "role", "bosBusinessType", "type", "bosBusinessInterface", "interface", "bosRelationshipType",
        "relationship", "bosLattice", "vault");

    Admins(KernelStore store) {
        super(store);
    }

    @Override
    boolean call(Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        // the types, policies, attributes and relationships that objects and connections use are admin objects too
        Reads.used(store);
        String kind = KINDS.getOrDefault(op.substring(op.indexOf('.') + 1), "");
        switch (op) {
            case "list.bosAttributeType":
            case "list.bosFormat":
            case "list.bosGroup":
            case "listTopLevel.bosGroup":
            case "list.bosRole":
            case "listTopLevel.bosRole":
                in.decodeBoolean();
                bosArrays.bosStringStArray(out, KernelStore.strings(names(kind, op.startsWith("listTopLevel"))));
                return true;
            case "list.bosDimension":
                in.decodeString();
                in.decodeBoolean();
                bosArrays.bosStringStArray(out, KernelStore.strings(names(kind, false)));
                return true;
            case "listTopLevel.bosBusinessType":
            case "list.bosBusinessInterface":
            case "listTopLevel.bosBusinessInterface": {
                in.decodeString();
                in.decodeBoolean();
                List<bosBusinessTypeSt> list = new ArrayList<>();
                for (String name : names(kind, op.startsWith("listTopLevel")))
                    list.add(new bosBusinessTypeSt(name, !children(kind, name).isEmpty(), store.admin(kind, name).fields.containsKey("method")));
                bosArrays.bosBusinessTypeStArray(out, list.toArray(new bosBusinessTypeSt[0]));
                return true;
            }
            case "getParents.bosBusinessType":
            case "getParents.bosBusinessInterface":
                bosArrays.bosStringStArray(out, KernelStore.strings(values(need(kind, in.decodeString(), op), "derived")));
                return true;
            case "getAttributes.bosBusinessType": {
                // the attributes of the type's parents first, then its own
                List<String> attributes = new ArrayList<>();
                for (Admin t = need(kind, in.decodeString(), op); t != null; t = store.admin(kind, Reads.field(t, "derived")))
                    attributes.addAll(0, values(t, "attribute"));
                bosArrays.bosStringStArray(out, KernelStore.strings(attributes));
                return true;
            }
            case "getPolicies.bosBusinessType": {
                // the policies that name the type, one of its parents, or all types
                String type = need(kind, in.decodeString(), op).name;
                List<String> policies = new ArrayList<>();
                for (Admin p : store.all("policy").values())
                    if (values(p, "type").stream().anyMatch(t -> t.equalsIgnoreCase("all") || Reads.isA(store, type, t, true)))
                        policies.add(p.name);
                bosArrays.bosStringStArray(out, KernelStore.strings(policies));
                return true;
            }
            case "getIcons.bosRelationshipType":
            case "getIcons.bosBusinessInterface":
            case "getIcons.bosLattice":
                bosArrays.bosIconStArray(out, store.part(Pages.class).icons(kind, bosArrays.bosStringStArray(in)));
                return true;
            case "listInPartition.bosLattice": {
                // one partition holds every vault
                in.decodeString();
                in.decodeBoolean();
                List<bosVaultSt> vaults = new ArrayList<>();
                for (String v : store.vaults)
                    vaults.add(new bosVaultSt(v, 0));
                bosArrays.bosVaultStArray(out, vaults.toArray(new bosVaultSt[0]));
                return true;
            }
            case "open.bosAttributeType": {
                Admin a = need(kind, in.decodeString(), op);
                bosAttributeTypeAttrbSt t = new bosAttributeTypeAttrbSt();
                t.description = Reads.field(a, "description");
                t.icon = Pages.icon(a);
                t.type = Reads.field(a, "type");
                t.isHidden = a.fields.containsKey("hidden");
                t.initial = Reads.field(a, "default");
                t.range = new bosRangeSt[0];
                // the choices are the values of its ranges "= V" (each range kept as "OP VALUE")
                List<String> choices = new ArrayList<>();
                for (String r : a.fields.getOrDefault("range", Collections.emptyList()))
                    if (r.startsWith("= "))
                        choices.add(r.substring(2));
                t.choices = KernelStore.strings(choices);
                t.isMultiLine = a.fields.containsKey("multiline");
                t.isMultiVal = a.fields.containsKey("multivalue");
                t.isSingleVal = !t.isMultiVal;
                t.isRangeVal = a.fields.containsKey("rangevalue");
                t.hasResetOnClone = a.fields.containsKey("resetonclone");
                t.hasResetOnRevision = a.fields.containsKey("resetonrevision");
                t.maxLen = Reads.field(a, "maxlength").isEmpty() ? 0 : Integer.parseInt(Reads.field(a, "maxlength"));
                t.encode(out);
                return true;
            }
            case "getDimension.bosAttributeType":
                out.encodeString(Reads.field(need(kind, in.decodeString(), op), "dimension"));
                return true;
            case "open.bosPolicy": {
                Admin p = need("policy", in.decodeString(), op);
                List<bosStateRequirementSt> states = new ArrayList<>();
                for (String s : values(p, "state"))
                    states.add(new bosStateRequirementSt(s, false, false, false, false, false, false, false, new bosStringSt[0], new bosStringSt[0],
                        new com.calnera.jdl.bosAccessSt[0], new bosStringSt[0], "", new bosStringSt[0], "", "", "",
                        new com.calnera.jdl.bosSignatureRequirementSt[0]));
                List<String> types = values(p, "type"), formats = values(p, "format"), sequence = values(p, "sequence");
                new bosPolicyAttrbSt(Reads.field(p, "description"), Pages.icon(p), types.contains("all"), KernelStore.strings(types),
                    Reads.field(p, "store"), formats.contains("all"), KernelStore.strings(formats), Reads.field(p, "defaultformat"),
                    !sequence.isEmpty(), Reads.field(p, "sequence"), states.toArray(new bosStateRequirementSt[0]),
                    sequence.isEmpty() ? "" : sequence.get(0)).encode(out);
                return true;
            }
            case "open.bosRelationshipType": {
                Admin r = need(kind, in.decodeString(), op);
                in.decodeBoolean();
                List<String> from = values(r, "fromtype"), to = values(r, "totype");
                new bosRelationshipTypeAttrbSt(Reads.field(r, "description"), Pages.icon(r), KernelStore.strings(values(r, "attribute")),
                    KernelStore.strings(values(r, "method")), from.isEmpty() || from.contains("all"), KernelStore.strings(from),
                    Reads.field(r, "frommeaning"), (short) 0, (short) 0, to.isEmpty() || to.contains("all"), KernelStore.strings(to),
                    Reads.field(r, "tomeaning"), (short) 0, (short) 0).encode(out);
                return true;
            }
            case "listFiltered.bosRelationshipType": {
                in.decodeBoolean();
                new bosActiveVisualsSt(in);
                List<bosRelationshipTypeSt> list = new ArrayList<>();
                for (Admin r : store.all(kind).values()) {
                    List<String> from = values(r, "fromtype"), to = values(r, "totype");
                    list.add(new bosRelationshipTypeSt(r.name, from.isEmpty() || from.contains("all"), KernelStore.strings(from),
                        Reads.field(r, "frommeaning"), to.isEmpty() || to.contains("all"), KernelStore.strings(to), Reads.field(r, "tomeaning"),
                        r.fields.containsKey("attribute")));
                }
                bosArrays.bosRelationshipTypeStArray(out, list.toArray(new bosRelationshipTypeSt[0]));
                return true;
            }
            case "create.bosExpression": {
                String name = in.decodeString();
                if (store.all("expression").containsKey(name))
                    throw KernelStore.error(KernelStore.EXISTS, 2, op + ": expression '" + name + "' already exists");
                store.all("expression").put(name, KernelStore.newAdmin("expression", name));
                return true;
            }
            case "update.bosExpression": {
                Admin e = need("expression", in.decodeString(), op);
                e.fields.put("value", new ArrayList<>(Arrays.asList(in.decodeString())));
                e.fields.put("description", new ArrayList<>(Arrays.asList(in.decodeString())));
                return true;
            }
            case "open.bosExpression": {
                Admin e = need("expression", in.decodeString(), op);
                new bosExpressionSt(Reads.field(e, "description"), Reads.field(e, "value")).encode(out);
                return true;
            }
            case "list.bosExpression": {
                in.decodeBoolean();
                String pattern = String.join(",", Reads.list(bosArrays.bosStringStArray(in)));
                List<bosExpressionNameSt> list = new ArrayList<>();
                for (String name : names("expression", false))
                    if (KernelStore.matches(pattern, name))
                        list.add(new bosExpressionNameSt(name));
                bosArrays.bosExpressionNameStArray(out, list.toArray(new bosExpressionNameSt[0]));
                return true;
            }
            case "open.bosGroup":
            case "open.bosRole": {
                Admin g = need(kind, in.decodeString(), op);
                in.decodeBoolean();
                bosStringSt[] parents = KernelStore.strings(values(g, "parent")), children = KernelStore.strings(children(kind, g.name));
                if (kind.equals("group"))
                    new bosGroupAttrbSt(Reads.field(g, "description"), Pages.icon(g), parents, children).encode(out);
                else
                    new bosRoleAttrbSt(Reads.field(g, "description"), Pages.icon(g), parents, children).encode(out);
                return true;
            }
            case "getAssignments.bosGroup":
            case "getAssignments.bosRole": {
                // the persons assigned to the group or role
                String name = need(kind, in.decodeString(), op).name;
                in.decodeBoolean();
                List<bosAssignmentSt> list = new ArrayList<>();
                for (Admin p : store.all("person").values())
                    if (values(p, kind).contains(name))
                        list.add(new bosAssignmentSt(p.name, "", ""));
                bosArrays.bosAssignmentStArray(out, list.toArray(new bosAssignmentSt[0]));
                return true;
            }
            case "isAssigned.bosPerson": {
                Admin p = need("person", in.decodeString(), op);
                String name = in.decodeString();
                out.encodeBoolean(values(p, "group").contains(name) || values(p, "role").contains(name));
                return true;
            }
            case "getAccessMask.bosPerson":
                out.encodeInteger(mask(need("person", in.decodeString(), op)));
                return true;
            default:
                return access(c, op, in, out);
        }
    }

    /** The grants on business objects and the access masks of their users. */
    boolean access(Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "grant.bosBusinessObject":
            case "revoke.bosBusinessObject":
            case "revokeAll.bosBusinessObject":
            case "revokeAccesses.bosBusinessObject": {
                List<Bus> objects = new ArrayList<>();
                for (String id : in.decodeStringArray())
                    objects.add(store.bus(id, op));
                List<String> grantees = op.startsWith("revoke.") ? Reads.list(bosArrays.bosStringStArray(in)) : null;
                bosAccessDelegationSt[] grants = op.startsWith("grant.") || op.startsWith("revokeAccesses.")
                    ? bosArrays.bosAccessDelegationStArray(in) : new bosAccessDelegationSt[0];
                for (Bus b : objects) {
                    if (op.startsWith("revokeAll."))
                        b.grants.clear();
                    if (grantees != null)
                        b.grants.removeIf(g -> grantees.contains(g.user));
                    for (bosAccessDelegationSt g : grants) {
                        // a grant by no one named is the context user's
                        if (g.grantor == null || g.grantor.isEmpty())
                            g.grantor = c.user;
                        if (op.startsWith("grant.")) {
                            b.grants.removeIf(o -> o.user.equals(g.user) && o.grantor.equals(g.grantor) && o.grantkey.equals(g.grantkey));
                            b.grants.add(g);
                        } else {
                            // the accesses named are taken off the grantee's grants by that grantor; a grant left with none goes
                            for (bosAccessDelegationSt o : b.grants)
                                if (o.user.equals(g.user) && o.grantor.equals(g.grantor))
                                    for (String a : ACCESSES)
                                        if (has(g, a))
                                            bosAccessDelegationSt.class.getField(a + "Access").setBoolean(o, false);
                            b.grants.removeIf(o -> bits(o) == 0);
                        }
                    }
                }
                bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
                return true;
            }
            case "getAccessAll.bosBusinessObject":
                bosArrays.bosAccessDelegationStArray(out, store.bus(in.decodeString(), op).grants.toArray(new bosAccessDelegationSt[0]));
                return true;
            case "getGrantees.bosBusinessObject":
                bosArrays.bosStringStArray(out, KernelStore.strings(grants(store.bus(in.decodeString(), op), "grantee")));
                return true;
            case "getAccessMask.bosBusinessObject": {
                Bus b = store.bus(in.decodeString(), op);
                String user = in.decodeString();
                in.decodeString();
                int mask = mask(need("person", user, op));
                for (bosAccessDelegationSt g : b.grants)
                    mask |= g.user.equals(user) ? bits(g) : 0;
                out.encodeInteger(mask);
                return true;
            }
            default:
                return server(c, op, in, out);
        }
    }

    /** The server's own information, its monitor, its output, unique keys and ids. */
    boolean server(Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "getVersion.bosVersion":
                out.encodeString(System.getProperty("java.version"));
                return true;
            case "getHost.bosVersion":
                out.encodeString(InetAddress.getLocalHost().getHostName());
                return true;
            case "getComputedClassPath.bosInterface":
                out.encodeString(System.getProperty("java.class.path"));
                return true;
            case "isJPOTrace.bosInterface":
                out.encodeBoolean(store.traces.entrySet().stream()
                    .anyMatch(t -> t.getKey().equalsIgnoreCase("jpo") && !t.getValue().equalsIgnoreCase("off")));
                return true;
            case "writeString.bosInterface":
                // the output of this process: a program's answer while the stand-in runs one (Programs.invoke)
                System.out.print(in.decodeString());
                return true;
            case "monitorServer.bosMonitor":
            case "monitorContext.bosMonitor": {
                in.decodeBoolean();
                List<String> xml = new ArrayList<>();
                if (op.startsWith("monitorServer"))
                    xml.add("<server host=\"" + InetAddress.getLocalHost().getHostName() + "\" version=\"" + System.getProperty("java.version")
                        + "\">");
                for (Ctx s : new LinkedHashSet<>(store.sessions.values()))
                    if (s.user != null && (op.startsWith("monitorServer") || s == c))
                        xml.add("<context session=\"" + s.session + "\" user=\"" + s.user + "\" vault=\"" + s.fields.get("lattice")
                            + "\" transaction=\"" + s.transaction + "\"/>");
                if (op.startsWith("monitorServer"))
                    xml.add("</server>");
                new bosMonitorResultSt(xml.toArray(new String[0]), new String[0], (short) 1, KernelStore.NO_TASKS).encode(out);
                return true;
            }
            case "listAllUniqueKeys.bosInterface":
                bosArrays.bosStringArray(out, names("uniquekey", false).toArray(new String[0]));
                return true;
            case "listUniqueKeys.bosInterface": {
                // the keys of a type, or with recurse of the types it is derived from too
                String type = in.decodeString();
                in.decodeBoolean();
                boolean recurse = in.decodeBoolean();
                List<String> keys = new ArrayList<>();
                for (Admin k : store.all("uniquekey").values())
                    if (values(k, "type").stream().anyMatch(t -> Reads.isA(store, type, t, recurse)))
                        keys.add(k.name);
                bosArrays.bosStringArray(out, keys.toArray(new String[0]));
                return true;
            }
            case "openUniqueKey.bosInterface": {
                Admin k = need("uniquekey", in.decodeString(), op);
                List<String> fields = values(k, "field"), sizes = new ArrayList<>(values(k, "size"));
                while (sizes.size() < fields.size())
                    sizes.add("");
                // its fields are the key's names, each with its size where one is given
                new bosUniqueKeySt(k.name, Reads.field(k, "description"), fields.toArray(new String[0]),
                    sizes.subList(0, fields.size()).toArray(new String[0]), values(k, "type").toArray(new String[0]), Reads.field(k, "relationship"),
                    k.fields.containsKey("global"), !Reads.field(k, "enable").equalsIgnoreCase("false"),
                    new bosBusinessTypeSt(Reads.field(k, "interface"), false, false), Pages.icon(k)).encode(out);
                return true;
            }
            case "generateUUIDList.bosInterface": {
                String[] ids = new String[in.decodeInteger()];
                for (int i = 0; i < ids.length; i++)
                    ids[i] = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                bosArrays.bosStringArray(out, ids);
                return true;
            }
            default:
                return false;
        }
    }

    /** The admin object of a kind and name, or the kernel's error form naming the call. */
    Admin need(String kind, String name, String op) throws Exception {
        return KernelStore.named(store.all(kind), kind, name, op);
    }

    /** The names of the admin objects of a kind; top: those without a parent. */
    List<String> names(String kind, boolean top) {
        List<String> names = new ArrayList<>();
        for (Admin a : store.all(kind).values())
            if (!top || (!a.fields.containsKey("parent") && !a.fields.containsKey("derived")))
                names.add(a.name);
        return names;
    }

    /** The admin objects of a kind whose parent is the named one. */
    List<String> children(String kind, String name) {
        List<String> children = new ArrayList<>();
        for (Admin a : store.all(kind).values())
            if (values(a, "parent").contains(name) || values(a, "derived").contains(name))
                children.add(a.name);
        return children;
    }

    /** The values of a field, those given as a comma-separated list each on its own. */
    static List<String> values(Admin a, String field) {
        List<String> values = new ArrayList<>();
        for (String v : a.fields.getOrDefault(field, Collections.emptyList()))
            for (String one : v.split(","))
                if (!one.trim().isEmpty())
                    values.add(one.trim());
        return values;
    }

    /** A person's access mask: the bits of the accesses its field "access" names, all when it names none. */
    static int mask(Admin person) {
        if (!person.fields.containsKey("access"))
            return -1;
        int mask = 0;
        for (String a : values(person, "access"))
            for (int i = 0; i < ACCESSES.length; i++)
                mask |= a.equalsIgnoreCase("all") ? -1 : a.equalsIgnoreCase(ACCESSES[i]) ? 1 << i : 0;
        return mask;
    }

    static boolean has(bosAccessDelegationSt g, String access) {
        try {
            return bosAccessDelegationSt.class.getField(access + "Access").getBoolean(g);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bits of a grant's accesses (matrix.db.AccessConstants). */
    static int bits(bosAccessDelegationSt g) {
        int bits = g.allAccess ? -1 : 0;
        for (int i = 0; i < ACCESSES.length; i++)
            bits |= has(g, ACCESSES[i]) ? 1 << i : 0;
        return bits;
    }

    /** The selects "grantee" (the users granted access) and "granteeaccess" (each grant's accesses, joined by commas) of an object. */
    static List<String> grants(Bus b, String select) {
        List<String> values = new ArrayList<>();
        for (bosAccessDelegationSt g : b.grants) {
            List<String> accesses = new ArrayList<>();
            for (String a : ACCESSES)
                if (has(g, a))
                    accesses.add(a.toLowerCase());
            if (select.equals("grantee") && !values.contains(g.user))
                values.add(g.user);
            else if (select.equals("granteeaccess"))
                values.add(g.allAccess ? "all" : String.join(",", accesses));
        }
        // an object without grants selects an empty value, so that the select's list is there (IndexingAction reads it)
        if (values.isEmpty())
            values.add("");
        return values;
    }
}
