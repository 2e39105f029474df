/*
 * Carries an array of strings together with an array of client tasks, and moves both through a
 * binary and an XML codec, strings first and tasks second. The tasks array uses the same bosArrays
 * overloads as bosStatusSt.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosStringReturnSt implements java.io.Serializable
{
    public bosStringSt[] strings;
    public bosClientTaskSt[] tasks;
    
    public bosStringReturnSt()
    {
    }
    
    public bosStringReturnSt(bosStringSt[] strings, bosClientTaskSt[] tasks)
    {
        this.strings = strings;
        this.tasks = tasks;
    }

    //========================== Binary codec ==========================
	public bosStringReturnSt(MatrixSerializable inter) throws Exception
    {
        // Order must match encode: strings are read before tasks.
        this.strings = bosArrays.bosStringStArray(inter);
        this.tasks = bosArrays.bosClientTaskStArray(inter);
    }

    public void encode(MatrixSerializable inter) throws Exception
    {
        bosArrays.bosStringStArray(inter, strings);
        bosArrays.bosClientTaskStArray(inter, tasks);
    }
    
	//========================== XML codec ==========================
    public bosStringReturnSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        // Reads both arrays one level under the wrapper, then restores the level for the end tag.
        inter.decodeStart(tag, tagLevel++);
        this.strings = bosArrays.bosStringStArray(inter, "strings", tagLevel);
        this.tasks = bosArrays.bosClientTaskStArray(inter, "tasks", tagLevel);
        tagLevel--;
        inter.decodeEnd(tag, tagLevel);
    }

    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        inter.encodeStart(tag, null, tagLevel++);
        bosArrays.bosStringStArray(inter, "strings", tagLevel, strings);
        bosArrays.bosClientTaskStArray(inter, "tasks", tagLevel, tasks);
        tagLevel--;
        inter.encodeEnd(tag, tagLevel);
    }
}
