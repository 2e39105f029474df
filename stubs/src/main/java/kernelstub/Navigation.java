/*
 * Part of the database kernel stand-in (see KernelStore): an object's lifecycle and history.
 * Lifecycle: the states of the object's policy, in the order that "add policy P state S1 state S2"
 * gave them; promote and demote move the object's current state one state on or back (past the
 * last or before the first is refused) and record the move in its history, which the history call
 * gives as "print bus ... select history" does.
 */
package kernelstub;

import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosStateBranchSt;
import com.calnera.jdl.bosStateSt;
import com.calnera.jni.MatrixSerializable;

import java.util.ArrayList;
import java.util.List;

import kernelstub.KernelStore.Bus;
import kernelstub.KernelStore.Ctx;

class Navigation extends KernelStore.Part {
    /** The code of a lifecycle move that has no state to go to. */
    static final int NO_STATE = 6;

    Navigation(KernelStore store) {
        super(store);
    }

    /** The states of an object's policy, in their order; none where the policy has none. */
    static List<String> states(KernelStore s, Bus b) {
        KernelStore.Admin policy = s.admin("policy", b.policy);
        return policy == null ? new ArrayList<>() : policy.fields.getOrDefault("state", new ArrayList<>());
    }

    /** An object's current state: the one it was moved to, else its policy's first. */
    static String current(KernelStore s, Bus b) {
        return b.current != null ? b.current : Reads.field(s.admin("policy", b.policy), "state");
    }

    /** Moves an object one state on (1) or back (-1), recorded in its history. */
    void move(Ctx c, Bus b, int by, String op) throws Exception {
        List<String> states = states(store, b);
        String current = current(store, b);
        int i = states.indexOf(current) + by;
        if (i < 0 || i >= states.size())
            throw KernelStore.error(NO_STATE, 2, op + ": " + b.type + " " + b.name + " " + b.rev + " has no state "
                + (by > 0 ? "after" : "before") + " '" + current + "' in policy '" + b.policy + "'");
        b.history.add(new String[] { op.substring(0, op.indexOf('.')), c.user, KernelStore.now(), "  state: " + current });
        b.current = states.get(i);
    }

    @Override
    boolean call(Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "states.bosBusinessObject": {
                Bus b = store.bus(in.decodeString(), op);
                List<bosStateSt> list = new ArrayList<>();
                for (String state : states(store, b))
                    list.add(new bosStateSt(state, state.equals(current(store, b)), false, false, false, false, false, false, false, false, false,
                        "", "", 0, 0, new bosStateBranchSt[0]));
                bosArrays.bosStateStArray(out, list.toArray(new bosStateSt[0]));
                return true;
            }
            case "promote.bosBusinessObject":
            case "demote.bosBusinessObject":
                move(c, store.bus(in.decodeString(), op), op.startsWith("promote") ? 1 : -1, op);
                bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
                return true;
            case "history.bosBusinessObject":
                bosArrays.bosStringStArray(out, KernelStore.strings(Tools.history(store.bus(in.decodeString(), op), "history")));
                return true;
            default:
                return false;
        }
    }
}
