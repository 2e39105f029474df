/*
 * Part of the database kernel stand-in (see KernelStore): pages and resources (their name,
 * description, MIME type and content, made by MQL "add page NAME" and "add resource NAME", then
 * written by update).
 */
package kernelstub;

import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosPageObjectAttrbSt;
import com.calnera.jdl.bosResourceObjectAttrbSt;
import com.calnera.jni.MatrixSerializable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Mail extends KernelStore.Part {
    /** The pages and the resources by name. */
    final Map<String, bosPageObjectAttrbSt> pages = new LinkedHashMap<>();
    final Map<String, bosResourceObjectAttrbSt> resources = new LinkedHashMap<>();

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
                named(pages, "page", in.decodeString(), op).encode(out);
                return true;
            case "update.bosPageObject": {
                bosPageObjectAttrbSt page = new bosPageObjectAttrbSt(in);
                page.createTime = named(pages, "page", page.dbName, op).createTime;
                page.modTime = now();
                pages.put(page.dbName, page);
                return true;
            }
            case "remove.bosPageObject":
                pages.remove(named(pages, "page", in.decodeString(), op).dbName);
                return true;
            case "list.bosResourceObject":
                bosArrays.bosStringStArray(out, KernelStore.strings(new ArrayList<>(resources.keySet())));
                return true;
            case "open.bosResourceObject":
                named(resources, "resource", in.decodeString(), op).encode(out);
                return true;
            case "update.bosResourceObject": {
                bosResourceObjectAttrbSt resource = new bosResourceObjectAttrbSt(in);
                resource.createTime = named(resources, "resource", resource.dbName, op).createTime;
                resource.modTime = now();
                resources.put(resource.dbName, resource);
                return true;
            }
            case "remove.bosResourceObject":
                resources.remove(named(resources, "resource", in.decodeString(), op).dbName);
                return true;
            default:
                return false;
        }
    }

    /** "add page NAME" and "add resource NAME": an empty page or resource. */
    @Override
    boolean mql(KernelStore.Ctx c, List<String> w, String command, List<String> lines) throws Exception {
        String verb = w.get(0), noun = w.get(1), name = w.get(2);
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

    static <T> T named(Map<String, T> all, String kind, String name, String op) throws Exception {
        T t = all.get(name);
        if (t == null)
            throw KernelStore.error(KernelStore.NOT_FOUND, 2, op + ": " + kind + " '" + name + "' does not exist");
        return t;
    }

    /** The time as the structs give it, in seconds. */
    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
