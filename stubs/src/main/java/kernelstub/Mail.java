/*
 * Part of the database kernel stand-in (see KernelStore): pages and resources (their name,
 * description, MIME type and content, made by MQL "add page NAME" and "add resource NAME", then
 * written by update); icon mail, kept in each recipient's mailbox (sender, recipients, subject,
 * text, new or read), sent only to persons of the store; the kernel's mail settings for JavaMail:
 * the SMTP host is the ini variable MX_SMTP_HOST ("set system inivar set NAME VALUE", else this
 * process's environment) and the addresses are the names given, as the store keeps no e-mail
 * addresses of persons. Activities, as the code that opens them names them (node type, name,
 * process): the first open makes one, activated, assigned to the user who opens it, automated when
 * its node type says so, else interactive; its state changes, attributes and attachments are kept
 * on the handle and stored by update.
 */
package kernelstub;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosActivitySt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosIconMailContentSt;
import com.calnera.jdl.bosIconMailSt;
import com.calnera.jdl.bosInteractiveActivitySt;
import com.calnera.jdl.bosJavaMailSt;
import com.calnera.jdl.bosMailStatusEn;
import com.calnera.jdl.bosMailTypeEn;
import com.calnera.jdl.bosPageObjectAttrbSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosResourceObjectAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixSerializable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Mail extends KernelStore.Part {
    /** The pages and the resources by name. */
    final Map<String, bosPageObjectAttrbSt> pages = new LinkedHashMap<>();
    final Map<String, bosResourceObjectAttrbSt> resources = new LinkedHashMap<>();

    /** A mail in a mailbox: its number, server, status, sender, subject and date, and its content. */
    static class Letter {
        bosIconMailSt head;
        bosIconMailContentSt content;
    }

    /** An icon mail handle: the number of the mail it opens (-1 for a new one), the content and status given to it. */
    static class Handle {
        int number = -1;
        bosIconMailContentSt content;
        short status;
    }

    /** An activity handle: the activity's key (process and name), its node type, and its content as changed since it was opened. */
    static class Task {
        String key, nodeType, process;
        bosActivitySt content;
    }

    /** The activities by process and name, and the activity handles. */
    final Map<String, bosActivitySt> activities = new HashMap<>();
    final Map<String, Task> tasks = new HashMap<>();

    /** Each person's mailbox. */
    final Map<String, List<Letter>> mailboxes = new HashMap<>();
    final Map<String, Handle> handles = new HashMap<>();

    Mail(KernelStore store) {
        super(store);
    }

    @Override
    boolean call(KernelStore.Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "list.bosPageObject":
                bosArrays.bosStringStArray(out, KernelStore.strings(new ArrayList<>(pages.keySet())));
                return true;
            case "exists.bosPageObject":
                out.encodeBoolean(pages.containsKey(in.decodeString()));
                return true;
            case "open.bosPageObject":
                KernelStore.named(pages, "page", in.decodeString(), op).encode(out);
                return true;
            case "update.bosPageObject": {
                bosPageObjectAttrbSt page = new bosPageObjectAttrbSt(in);
                page.createTime = KernelStore.named(pages, "page", page.dbName, op).createTime;
                page.modTime = now();
                pages.put(page.dbName, page);
                return true;
            }
            case "remove.bosPageObject":
                pages.remove(KernelStore.named(pages, "page", in.decodeString(), op).dbName);
                return true;
            case "list.bosResourceObject":
                bosArrays.bosStringStArray(out, KernelStore.strings(new ArrayList<>(resources.keySet())));
                return true;
            case "open.bosResourceObject":
                KernelStore.named(resources, "resource", in.decodeString(), op).encode(out);
                return true;
            case "update.bosResourceObject": {
                bosResourceObjectAttrbSt resource = new bosResourceObjectAttrbSt(in);
                resource.createTime = KernelStore.named(resources, "resource", resource.dbName, op).createTime;
                resource.modTime = now();
                resources.put(resource.dbName, resource);
                return true;
            }
            case "remove.bosResourceObject":
                resources.remove(KernelStore.named(resources, "resource", in.decodeString(), op).dbName);
                return true;
            case "allocIconMail.bosInterface":
            case "allocIconMailWithNumber.bosInterface": {
                Handle h = new Handle();
                if (op.startsWith("allocIconMailWithNumber")) {
                    h.number = in.decodeInteger();
                    in.decodeString();
                }
                return store.alloc(handles, "mail", h, out);
            }
            case "freeIconMail.bosInterface":
                return KernelStore.free(handles, in);
            case "allocActivity.bosInterface": {
                Task t = new Task();
                t.nodeType = in.decodeString();
                String name = in.decodeString();
                t.process = in.decodeString();
                t.key = t.process + "/" + name;
                return store.alloc(tasks, "activity", t, out);
            }
            case "freeActivity.bosInterface":
                return KernelStore.free(tasks, in);
            case "getJavaMailInfo.bosInterface": {
                String host = store.inivar("MX_SMTP_HOST");
                List<String> lists = new ArrayList<>();
                for (int i = 0; i < 5; i++)
                    lists.add(String.join(",", Reads.list(bosArrays.bosStringStArray(in))));
                new bosJavaMailSt(host, lists.get(0), lists.get(1), lists.get(2), lists.get(3), lists.get(4)).encode(out);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    boolean stateful(KernelStore.Ctx c, String handle, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        if (tasks.containsKey(handle) && op.endsWith(".bosActivity"))
            return activity(store.loggedIn(c, op), tasks.get(handle), op, in, out);
        Handle h = handles.get(handle);
        if (h == null || !op.endsWith(".bosIconMail"))
            return false;
        String user = store.loggedIn(c, op).user;
        List<Letter> box = mailboxes.computeIfAbsent(user, u -> new ArrayList<>());
        switch (op) {
            case "getMail.bosIconMail":
            case "getNewMail.bosIconMail":
            case "getMailOnServer.bosIconMail":
            case "getNewMailOnServer.bosIconMail": {
                String server = op.contains("OnServer") ? in.decodeString() : null;
                List<bosIconMailSt> list = new ArrayList<>();
                for (Letter l : box)
                    if ((server == null || server.equals(l.head.server)) && (!op.startsWith("getNew") || l.head.status == bosMailStatusEn._NEW))
                        list.add(l.head);
                bosArrays.bosIconMailStArray(out, list.toArray(new bosIconMailSt[0]));
                break;
            }
            case "getMailboxFlag.bosIconMail":
                out.encodeBoolean(box.stream().anyMatch(l -> l.head.status == bosMailStatusEn._NEW));
                break;
            case "getServers.bosIconMail": {
                Set<String> servers = new LinkedHashSet<>();
                for (Letter l : box)
                    servers.add(l.head.server);
                bosArrays.bosStringStArray(out, KernelStore.strings(new ArrayList<>(servers)));
                break;
            }
            case "open.bosIconMail":
                new bosActiveVisualsSt(in);
                letter(box, h.number, op);
                break;
            case "exists.bosIconMail":
                out.encodeBoolean(box.stream().anyMatch(l -> l.head.number == h.number));
                break;
            case "getContent.bosIconMail":
                letter(box, h.number, op).content.encode(out);
                break;
            case "setContent.bosIconMail":
                h.content = new bosIconMailContentSt(in);
                break;
            case "set_status.bosIconMail":
                h.status = in.decodeShort();
                break;
            case "update.bosIconMail":
                letter(box, h.number, op).head.status = h.status;
                break;
            case "remove.bosIconMail":
                box.remove(letter(box, h.number, op));
                break;
            case "send.bosIconMail": {
                String subject = in.decodeString();
                // the kernel sends no e-mail of its own (eMailAlso)
                in.decodeBoolean();
                Set<String> to = new LinkedHashSet<>();
                for (bosStringSt[] list : Arrays.asList(h.content.to, h.content.cc, h.content.bcc))
                    to.addAll(Reads.list(list));
                for (String person : to) {
                    if (!store.persons.containsKey(person))
                        continue;
                    List<Letter> theirs = mailboxes.computeIfAbsent(person, u -> new ArrayList<>());
                    Letter l = new Letter();
                    l.head = new bosIconMailSt(theirs.stream().mapToInt(m -> m.head.number).max().orElse(0) + 1, "",
                        (short) bosMailStatusEn._NEW, (short) bosMailTypeEn._UNKNOWNMAIL, KernelStore.now(), now(), user, subject, h.content.objects.length > 0);
                    l.content = h.content;
                    theirs.add(l);
                }
                break;
            }
            default:
                return false;
        }
        return true;
    }

    boolean activity(KernelStore.Ctx c, Task t, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        if (!op.startsWith("open") && !op.startsWith("exists") && t.content == null)
            throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": the activity " + t.key + " is not open");
        // the states as matrix.db.Activity numbers them
        List<String> states = Arrays.asList("", "activate", "complete", "suspend", "resume", "override", "", "rescind", "reassign");
        switch (op) {
            case "open.bosActivity": {
                bosActivitySt a = activities.computeIfAbsent(t.key, k -> new bosActivitySt(t.process, (short) (t.nodeType.equalsIgnoreCase("automated") ? 2 : 1),
                    (short) 1, false, "", c.user, new bosAttributeSt[0], new bosBusinessObjectSt[0], "", ""));
                t.content = copy(a);
                break;
            }
            case "exists.bosActivity":
                out.encodeBoolean(activities.containsKey(t.key));
                break;
            case "getBasicContent.bosActivity":
                t.content.encode(out);
                break;
            case "getInteractiveContent.bosActivity":
                new bosInteractiveActivitySt(new bosProgramSt[0], "", (short) 2).encode(out);
                break;
            case "set_attributes.bosActivity":
                t.content.attributes = bosArrays.bosAttributeStArray(in);
                break;
            case "set_attachments.bosActivity":
                t.content.attachments = bosArrays.bosBusinessObjectStArray(in);
                break;
            case "accept.bosActivity":
                t.content.isResolved = true;
                break;
            case "update.bosActivity":
                activities.put(t.key, copy(t.content));
                break;
            default:
                int state = states.indexOf(op.substring(0, op.indexOf('.')));
                if (state <= 0)
                    return false;
                t.content.activityState = (short) state;
                if (op.startsWith("reassign"))
                    t.content.assignee = in.decodeString();
        }
        return true;
    }

    static bosActivitySt copy(bosActivitySt a) {
        return new bosActivitySt(a.processName, a.activityType, a.activityState, a.isResolved, a.description, a.assignee, a.attributes,
            a.attachments, a.durationOrProgram, a.rateOrInput);
    }

    static Letter letter(List<Letter> box, int number, String op) throws Exception {
        for (Letter l : box)
            if (l.head.number == number)
                return l;
        throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": mail " + number + " does not exist");
    }

    /** "add page NAME" and "add resource NAME": an empty page or resource; "set system inivar set NAME[,] VALUE". */
    @Override
    boolean mql(KernelStore.Ctx c, List<String> w, String command, List<String> lines) throws Exception {
        String verb = w.get(0), noun = w.get(1), name = w.get(2);
        if (verb.equals("set") && noun.equals("system") && name.equals("inivar") && w.get(3).equals("set")) {
            store.systemSettings.put("inivar " + w.get(4).replaceAll(",$", ""), w.get(5));
            return true;
        }
        if (!verb.equals("add") || !(noun.equals("page") || noun.equals("resource")) || name.isEmpty())
            return false;
        if (pages.containsKey(name) && noun.equals("page") || resources.containsKey(name) && noun.equals("resource"))
            throw new Exception(noun + " '" + name + "' already exists");
        if (noun.equals("page"))
            pages.put(name, new bosPageObjectAttrbSt(name, now(), now(), "", "", "", new byte[0]));
        else
            resources.put(name, new bosResourceObjectAttrbSt(name, now(), now(), "", new byte[0], "", new byte[0]));
        return true;
    }

    /** The time as the structs give it, in seconds. */
    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
