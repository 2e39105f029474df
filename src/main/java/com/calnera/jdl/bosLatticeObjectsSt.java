/*
 * Pairs a string array of object names with an array of bosClientTaskSt and moves both through the
 * binary and XML codecs. The strings use the codec's own array methods. The task array goes
 * through bosArrays helper overloads, which take the same stream plus, for XML, the element name
 * and level.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosLatticeObjectsSt implements java.io.Serializable {
    public bosLatticeObjectsSt() {}

    /**
     * Stores the array references as passed, so later changes the caller makes to those arrays
     * show through here.
     */
    public bosLatticeObjectsSt(String[] latticeObjects, bosClientTaskSt[] tasks) {
        objects = latticeObjects;
        this.tasks = tasks;
    }

    /**
     * Reads objects before tasks, the order encode writes them; swapping one side breaks the round
     * trip.
     */
    public bosLatticeObjectsSt(MatrixSerializable _in) throws Exception {
        objects = _in.decodeStringArray();
        tasks = bosArrays.bosClientTaskStArray(_in);
    }

    public void encode(MatrixSerializable _out) throws Exception {
        _out.encodeStringArray(objects);
        bosArrays.bosClientTaskStArray(_out, tasks);
    }

    public bosLatticeObjectsSt(MatrixXMLSerializable _in, String _name, int _lvl) throws Exception {
        _in.decodeStart(_name, _lvl++);
        objects = _in.decodeStringArray("objects", _lvl);
        tasks = bosArrays.bosClientTaskStArray(_in, "tasks", _lvl);
        _lvl--;
        _in.decodeEnd(_name, _lvl);
    }

    public void encode(MatrixXMLSerializable _out, String _name, int _lvl) throws Exception {
        _out.encodeStart(_name, null, _lvl++);
        _out.encodeStringArray("objects", _lvl, objects);
        bosArrays.bosClientTaskStArray(_out, "tasks", _lvl, tasks);
        _lvl--;
        _out.encodeEnd(_name, _lvl);
    }

    public String[] objects;
    public bosClientTaskSt[] tasks;
}
