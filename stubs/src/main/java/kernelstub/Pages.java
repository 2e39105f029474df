/*
 * Part of the database kernel stand-in (see KernelStore): the calls of the web pages: programs and
 * wizards (the admin objects that MQL "add program" and "add wizard NAME frame F1 frame F2" make,
 * an MQL program running its "code", a Java program its class through the server-program runner),
 * sets, type icons and methods, and the download of files from a context's workspace folder.
 */
package kernelstub;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosBusinessTypeAttrbSt;
import com.calnera.jdl.bosFrameFieldSt;
import com.calnera.jdl.bosFrameSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosProgramStatusSt;
import com.calnera.jdl.bosStatusSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosTransportInfoSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


class Pages extends KernelStore.Part {
    /** A program handle: the program, the object it runs on (type, name, revision) and the wizard's frame. */
    static class Run {
        String program;
        String[] bus;
        int frame;
    }

    final Map<String, Run> runs = new HashMap<>();
    /** Each user's sets: the ids of their members by set name. */
    final Map<String, Map<String, List<String>>> sets = new HashMap<>();
    /** The downloads from workspaces by their number: the file and the data going out. */
    final Map<Integer, KernelStore.Transfer> downloads = new HashMap<>();

    Pages(KernelStore store) {
        super(store);
    }

    @Override
    boolean call(KernelStore.Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "allocProgram.bosInterface":
            case "allocProgramBO.bosInterface":
            case "allocProgramBORel.bosInterface": {
                Run r = new Run();
                r.program = in.decodeString();
                if (!op.startsWith("allocProgram."))
                    r.bus = new String[] { in.decodeString(), in.decodeString(), in.decodeString() };
                return store.alloc(runs, "program", r, out);
            }
            case "freeProgram.bosInterface":
                return KernelStore.free(runs, in);
            case "setMembers.bosSet":
                sets(c).put(in.decodeString(), new ArrayList<>(Arrays.asList(in.decodeStringArray())));
                return true;
            case "list.bosSet":
                in.decodeBoolean();
                bosArrays.bosStringStArray(out, KernelStore.strings(new ArrayList<>(sets(c).keySet())));
                return true;
            case "getMembers.bosSet": {
                String name = in.decodeString();
                new bosActiveVisualsSt(in);
                List<bosBusinessObjectSt> members = new ArrayList<>();
                for (KernelStore.Bus b : members(c, name, op))
                    members.add(KernelStore.st(b));
                bosArrays.bosBusinessObjectStArray(out, members.toArray(new bosBusinessObjectSt[0]));
                return true;
            }
            case "open.bosBusinessType": {
                String name = in.decodeString();
                in.decodeString();
                KernelStore.Admin type = store.admin("type", name);
                if (type == null && store.objects.values().stream().noneMatch(b -> b.type.equals(name)))
                    throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": type '" + name + "' does not exist");
                bosBusinessTypeAttrbSt attrs = new bosBusinessTypeAttrbSt();
                attrs.description = type == null ? "" : String.join(" ", type.fields.getOrDefault("description", new ArrayList<>()));
                attrs.icon = icon(type);
                attrs.hasChildren = store.admins.getOrDefault("type", new HashMap<>()).values().stream()
                    .anyMatch(t -> t.fields.getOrDefault("derived", new ArrayList<>()).contains(name));
                attrs.hasMethods = type != null && type.fields.containsKey("method");
                attrs.encode(out);
                return true;
            }
            case "getIcons.bosBusinessType": {
                bosStringSt[] names = bosArrays.bosStringStArray(in);
                in.decodeString();
                bosArrays.bosIconStArray(out, icons("type", names));
                return true;
            }
            case "getMethods.bosBusinessType": {
                KernelStore.Admin type = store.admin("type", in.decodeString());
                List<bosProgramSt> methods = new ArrayList<>();
                for (String name : type == null ? new ArrayList<String>() : type.fields.getOrDefault("method", new ArrayList<>()))
                    methods.add(program(program(name, op)));
                bosArrays.bosProgramStArray(out, methods.toArray(new bosProgramSt[0]));
                return true;
            }
            case "startDownload.bosTransport": {
                String name = in.decodeString();
                Path file = Paths.get(Reads.workspace(c), name);
                if (!Files.isRegularFile(file))
                    throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": no file '" + name + "' in the workspace");
                KernelStore.Transfer t = new KernelStore.Transfer();
                t.file = file.toString();
                t.out = Files.readAllBytes(file);
                int fd = ++store.next;
                downloads.put(fd, t);
                new bosTransportInfoSt(t.file, fd, MatrixKernel.MEMORY_BLOCK_SIZE, false, false).encode(out);
                return true;
            }
            case "getNextBlock.bosTransport": {
                KernelStore.Transfer t = download(new bosTransportInfoSt(in).fd, op);
                t.nextBlock(out);
                return true;
            }
            case "endDownload.bosTransport": {
                int fd = new bosTransportInfoSt(in).fd;
                KernelStore.Transfer t = download(fd, op);
                downloads.remove(fd);
                if (in.decodeBoolean())
                    Files.delete(Paths.get(t.file));
                bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
                return true;
            }
            default:
                return false;
        }
    }

    /** A user's sets: the ids of their members by set name. */
    Map<String, List<String>> sets(KernelStore.Ctx c) {
        return sets.computeIfAbsent(c.user, u -> new LinkedHashMap<>());
    }

    /** The objects of a user's set that are still in the store. */
    List<KernelStore.Bus> members(KernelStore.Ctx c, String name, String op) throws Exception {
        List<String> ids = KernelStore.named(sets(c), "set", name, op);
        List<KernelStore.Bus> members = new ArrayList<>();
        for (String id : ids)
            if (store.objects.containsKey(id))
                members.add(store.objects.get(id));
        return members;
    }

    KernelStore.Transfer download(int fd, String op) throws Exception {
        KernelStore.Transfer t = downloads.get(fd);
        if (t == null)
            throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": no download " + fd + " is open");
        return t;
    }

    @Override
    boolean stateful(KernelStore.Ctx c, String handle, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        if (op.equals("getWorkspace.bosContext") && store.contexts.containsKey(handle)) {
            out.encodeString(Reads.workspace(store.loggedIn(store.contexts.get(handle), op)));
            return true;
        }
        Run r = runs.get(handle);
        if (r == null || !op.endsWith(".bosProgram"))
            return false;
        store.loggedIn(c, op);
        switch (op) {
            case "list.bosProgram": {
                in.decodeBoolean();
                List<bosProgramSt> list = new ArrayList<>();
                for (String kind : Arrays.asList("program", "wizard"))
                    for (KernelStore.Admin a : store.admins.getOrDefault(kind, new HashMap<>()).values())
                        list.add(program(a));
                bosArrays.bosProgramStArray(out, list.toArray(new bosProgramSt[0]));
                break;
            }
            case "getIcons.bosProgram": {
                bosStringSt[] names = bosArrays.bosStringStArray(in);
                in.decodeString();
                bosArrays.bosIconStArray(out, icons("program", names));
                break;
            }
            case "open.bosProgram":
                program(r.program, op);
                break;
            case "associateBusinessObject.bosProgram":
                r.bus = new String[] { in.decodeString(), in.decodeString(), in.decodeString() };
                break;
            case "execute.bosProgram":
                execute(c, program(r.program, op), r, null, new ArrayList<>(), op);
                new bosStatusSt((short) 0, KernelStore.NO_TASKS).encode(out);
                break;
            case "executeWithArgs.bosProgram": {
                // the program's output lines are its output arguments
                List<String> output = new ArrayList<>();
                Object status = execute(c, program(r.program, op), r, Reads.list(bosArrays.bosStringStArray(in)).toArray(new String[0]), output, op);
                new bosProgramStatusSt(new bosStatusSt(status instanceof Number ? ((Number) status).shortValue() : 0, KernelStore.NO_TASKS),
                    KernelStore.strings(output)).encode(out);
                break;
            }
            case "hasMasterFrame.bosProgram":
                out.encodeBoolean(false);
                break;
            case "getMasterFrame.bosProgram":
                frame(null, -1, true).encode(out);
                break;
            case "startWizard.bosProgram":
                bosArrays.bosStringStArray(in);
                r.frame = 0;
                frame(program(r.program, op), r.frame, false).encode(out);
                break;
            case "getNextFrame.bosProgram":
            case "getPreviousFrame.bosProgram":
                bosArrays.bosRPEStArray(in);
                r.frame += op.startsWith("getNext") ? 1 : r.frame > 0 ? -1 : 0;
                frame(program(r.program, op), r.frame, false).encode(out);
                break;
            case "executeButton.bosProgram":
                in.decodeString();
                bosArrays.bosRPEStArray(in);
                frame(program(r.program, op), r.frame, false).encode(out);
                break;
            case "close.bosProgram":
                r.frame = 0;
                break;
            default:
                return false;
        }
        return true;
    }

    /** A program or wizard by name. */
    KernelStore.Admin program(String name, String op) throws Exception {
        KernelStore.Admin a = store.admin("program", name) != null ? store.admin("program", name) : store.admin("wizard", name);
        if (a == null)
            throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": program '" + name + "' does not exist");
        return a;
    }

    bosProgramSt program(KernelStore.Admin a) {
        boolean java = a.fields.containsKey("classname"), wizard = a.kind.equals("wizard");
        boolean method = store.admins.getOrDefault("type", new HashMap<>()).values().stream()
            .anyMatch(t -> t.fields.getOrDefault("method", new ArrayList<>()).contains(a.name));
        return new bosProgramSt(a.name, method, false, wizard, wizard, true, java, !java);
    }

    /**
     * Runs a program: a Java program's mxMain through the server-program runner, given the
     * arguments, or else the id of the object it runs on; an MQL program's code, command by command,
     * with the macros of that object and the arguments ($1..$n) put in. Adds the lines it prints to
     * output; answers what mxMain returns.
     */
    Object execute(KernelStore.Ctx c, KernelStore.Admin a, Run r, String[] args, List<String> output, String op) throws Exception {
        KernelStore.Bus b = r.bus == null ? null : store.find(r.bus[0], r.bus[1], r.bus[2], op);
        if (a.fields.containsKey("classname")) {
            List<String> printed = new ArrayList<>();
            Object value = store.part(Programs.class).run(c, a.name, new String[0], "mxMain", args != null ? args : b == null ? new String[0] : new String[] { b.id }, false, printed);
            for (String s : printed)
                output.addAll(Arrays.asList(s.split("\n")));
            output.removeIf(String::isEmpty);
            return value;
        }
        String code = String.join("\n", a.fields.getOrDefault("code", new ArrayList<>()));
        if (b != null) {
            code = code.replace("${TYPE}", b.type).replace("${NAME}", b.name).replace("${REVISION}", b.rev).replace("${OBJECTID}", b.id);
        }
        for (String command : code.split("[;\n]")) {
            if (command.trim().isEmpty())
                continue;
            bosMQLResultSt result = store.mql(c, command, args == null ? new String[0] : args);
            if (result.status == 0)
                throw KernelStore.error(KernelStore.NOT_SUPPORTED, 3, op + ": " + a.name + ": " + result.errors[0].str.trim());
            for (bosStringSt line : result.results)
                output.add(line.str.trim());
        }
        return null;
    }

    /**
     * A wizard's frame by its place among the frames that "add wizard" gave it; the master frame is
     * empty, and so is the frame past the last one, which is not flagged last (the wizard is over).
     */
    static bosFrameSt frame(KernelStore.Admin wizard, int i, boolean master) {
        List<String> frames = wizard == null ? new ArrayList<>() : wizard.fields.getOrDefault("frame", new ArrayList<>());
        boolean none = i < 0 || i >= frames.size();
        return new bosFrameSt(none ? "" : frames.get(i), none, false, false, i == 0, i == frames.size() - 1, master, false, "",
            (short) 0, new short[0], new short[0], 0, 0, 0, 0, 0, 0, 0, (short) 0, new bosFrameFieldSt[0], KernelStore.NO_TASKS);
    }

    /** The icons of types or programs (and wizards): the bytes of the file that "add KIND NAME icon FILE" named, or none. */
    bosIconSt[] icons(String kind, bosStringSt[] names) throws Exception {
        bosIconSt[] icons = new bosIconSt[names.length];
        for (int i = 0; i < names.length; i++) {
            KernelStore.Admin a = store.admin(kind, names[i].str);
            icons[i] = new bosIconSt(names[i].str, icon(a == null && kind.equals("program") ? store.admin("wizard", names[i].str) : a));
        }
        return icons;
    }

    static byte[] icon(KernelStore.Admin a) throws Exception {
        return a == null || !a.fields.containsKey("icon") ? new byte[0] : Files.readAllBytes(Paths.get(a.fields.get("icon").get(0)));
    }
}
