/*
 * Part of the database kernel stand-in (see KernelStore): the calls that the web-service clients (federated vault, version control) make of the kernel.
 */
package kernelstub;

import java.util.ArrayList;
import java.util.List;

class Services extends KernelStore.Part {
    Services(KernelStore store) {
        super(store);
    }

    /**
     * "print person NAME select system business dump SEP" (com.calnera.mxff.ffNames asks whether
     * its user is a system and business administrator): the store keeps no access rules, so every
     * person it holds has each of these rights.
     */
    @Override
    boolean mql(KernelStore.Ctx c, List<String> w, String command, List<String> lines) throws Exception {
        if (!w.get(0).equals("print") || !w.get(1).equals("person") || !w.get(3).equals("select"))
            return false;
        if (!store.persons.containsKey(w.get(2)))
            throw new Exception("person '" + w.get(2) + "' does not exist");
        int dump = w.indexOf("dump");
        List<String> values = new ArrayList<>();
        for (String s : w.subList(4, dump < 0 ? w.size() : dump))
            if (s.equals("system") || s.equals("business"))
                values.add("TRUE");
            else if (!s.isEmpty())
                throw new Exception("'" + s + "' of a person is not kept by the kernel stand-in");
        lines.add(String.join(dump < 0 ? "\n" : w.get(dump + 1).isEmpty() ? "," : w.get(dump + 1), values));
        return true;
    }
}
