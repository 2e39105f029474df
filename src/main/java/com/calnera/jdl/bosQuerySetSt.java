/*
 * Carries the result of evaluating a query into a set: the set name, an int count and an array of
 * client tasks. It encodes and decodes them in the same order in binary and XML.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosQuerySetSt implements Serializable {
    public String setName;
    /**
     * Stored separately from tasks, so nothing in this class ties the count to the length of the
     * tasks array.
     */
    public int setCount;
    public bosClientTaskSt[] tasks;

    public bosQuerySetSt() {
    }

    public bosQuerySetSt(String setName, int setCount, bosClientTaskSt[] tasks) {
        this.setName = setName;
        this.setCount = setCount;
        this.tasks = tasks;
    }

    public bosQuerySetSt(MatrixSerializable inter) throws Exception {
        setName = inter.decodeString();
        setCount = inter.decodeInteger();
        // The array is read after the name and count, which is the order encode writes them in.
        tasks = bosArrays.bosClientTaskStArray(inter);
    }

    public void encode(MatrixSerializable inter) throws Exception {
        inter.encodeString(setName);
        inter.encodeInteger(setCount);
        bosArrays.bosClientTaskStArray(inter, tasks);
    }

    public bosQuerySetSt(MatrixXMLSerializable inter, String tagName, int level) throws Exception {
        inter.decodeStart(tagName, level++);
        setName = inter.decodeString("setName", level);
        setCount = inter.decodeInteger("setCount", level);
        // The tasks array goes through the bosArrays helper, nested under a child tag named
        // "tasks" one level below this object.
        tasks = bosArrays.bosClientTaskStArray(inter, "tasks", level);
        level--;
        inter.decodeEnd(tagName, level);
    }

    public void encode(MatrixXMLSerializable inter, String tagName, int level) throws Exception {
        inter.encodeStart(tagName, null, level++);
        inter.encodeString("setName", level, setName);
        inter.encodeInteger("setCount", level, setCount);
        bosArrays.bosClientTaskStArray(inter, "tasks", level, tasks);
        level--;
        inter.encodeEnd(tagName, level);
    }
}
