package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 * Describes the properties of a program.
 */
public class bosProgramSt implements Serializable {

    /**
     * The name of the program.
     */
    public String name;
    /**
     * Whether or not this program is used as a method.
     */
    public boolean isMethod;
    /**
     * Whether or not this program needs to communicate externally
     */
    public boolean needsExternal;
    /**
     * Whether or not this program is a wizard program
     */
    public boolean isWizardProgram;
    /**
     * Whether or not this program is a frame program
     */
    public boolean isFrameProgram;
    /**
     * Whether or not this program can be executed.
     */
    public boolean hasExecuteAccess;
    /**
     * Whether or not the code for this program is Java or not.
     */
    public boolean isJavaProgram;
    /**
     * Whether or not the code for this program is MQL or not
     */
    public boolean isMqlProgram;

    /**
     * Creates an empty <code>bosProgramSt</code> instance.
     */
    public bosProgramSt() {
    }

    /**
     * Creates a <code>bosProgramSt</code> instance with the specified values.
     *
     * @param name            The name of the program.
     * @param isMethod        Whether or not this program is used as a method.
     * @param needsExternal   Whether or not this program needs to communicate externally
     * @param isWizardProgram Whether or not this program is a wizard program
     * @param isFrameProgram  Whether or not this program is a frame program
     * @param hasExecuteAccess Whether or not this program can be executed.
     * @param isJavaProgram Whether or not this program is written in Java
     * @param isMqlProgram  Whether or not this program is written in MQL
     */
    public bosProgramSt(String name, boolean isMethod, boolean needsExternal,
                        boolean isWizardProgram, boolean isFrameProgram,
                        boolean hasExecuteAccess, boolean isJavaProgram,
                        boolean isMqlProgram)
    {
        this.name = name;
        this.isMethod = isMethod;
        this.needsExternal = needsExternal;
        this.isWizardProgram = isWizardProgram;
        this.isFrameProgram = isFrameProgram;
        this.hasExecuteAccess = hasExecuteAccess;
        this.isJavaProgram = isJavaProgram;
        this.isMqlProgram = isMqlProgram;
    }

    /**
     * Creates a <code>bosProgramSt</code> instance from the specified serialized instance.
     *
     * @param inter The <code>MatrixSerializable</code> object to use to de-serialize this object.
     * @throws Exception if an error occurs.
     */
    public bosProgramSt(MatrixSerializable inter) throws Exception {
        // Fields must be read in exactly the order encode() writes them. The stream carries no
        // field names, so a mismatch shifts every later value.
        name = inter.decodeString();
        isMethod = inter.decodeBoolean();
        needsExternal = inter.decodeBoolean();
        isWizardProgram = inter.decodeBoolean();
        isFrameProgram = inter.decodeBoolean();
        hasExecuteAccess = inter.decodeBoolean();
        isJavaProgram = inter.decodeBoolean();
        isMqlProgram = inter.decodeBoolean();
    }

    /**
     * Serializes an instance of this class.
     *
     * @param inter The <code>MatrixSerializable</code> object to use to serialize this object.
     * @throws Exception if an error occurs.
     */
    public void encode(MatrixSerializable inter) throws Exception {
        // The write order is the wire format and must match the MatrixSerializable constructor.
        // Adding a field means changing both at once, in the same position.
        inter.encodeString(name);
        inter.encodeBoolean(isMethod);
        inter.encodeBoolean(needsExternal);
        inter.encodeBoolean(isWizardProgram);
        inter.encodeBoolean(isFrameProgram);
        inter.encodeBoolean(hasExecuteAccess);
        inter.encodeBoolean(isJavaProgram);
        inter.encodeBoolean(isMqlProgram);
    }

    /**
     * Creates a <code>bosProgramSt</code> instance from the specified XML-serialized instance.
     *
     * @param inter   The <code>MatrixXMLSerializable</code> object to use to de-serialize this object.
     * @param tagName The tag to use to search for in the current XML stream.
     * @param level   The nesting level of this object's tag.
     * @throws Exception if an error occurs.
     */
    public bosProgramSt(MatrixXMLSerializable inter, String tagName,
                        int level) throws Exception {
        // Child elements sit one level deeper than the enclosing tag. The level is decremented
        // again before the closing tag, so start and end share a level: a tag at level 2 has
        // fields at 3 and closes at 2.
        inter.decodeStart(tagName, level++);
        name = inter.decodeString("name", level);
        isMethod = inter.decodeBoolean("isMethod", level);
        needsExternal = inter.decodeBoolean("needsExternal", level);
        isWizardProgram = inter.decodeBoolean("isWizardProgram", level);
        isFrameProgram = inter.decodeBoolean("isFrameProgram", level);
        hasExecuteAccess = inter.decodeBoolean("hasExecuteAccess", level);
        isJavaProgram = inter.decodeBoolean("isJavaProgram", level);
        isMqlProgram = inter.decodeBoolean("isMqlProgram", level);
        level--;
        inter.decodeEnd(tagName, level);
    }

    /**
     * Serializes an instance of this class in an XML format.
     *
     * @param inter   The <code>MatrixXMLSerializable</code> object to use to serialize this object.
     * @param tagName The name of the tag to use for this object.
     * @param level   The nesting level of this object's tag.
     * @throws Exception if an error occurs.
     */
    public void encode(MatrixXMLSerializable inter, String tagName,
                       int level) throws Exception {
        // Mirrors the XML constructor. Element names and order here must match the names that
        // constructor reads.
        inter.encodeStart(tagName, null, level++);
        inter.encodeString("name", level, name);
        inter.encodeBoolean("isMethod", level, isMethod);
        inter.encodeBoolean("needsExternal", level, needsExternal);
        inter.encodeBoolean("isWizardProgram", level, isWizardProgram);
        inter.encodeBoolean("isFrameProgram", level, isFrameProgram);
        inter.encodeBoolean("hasExecuteAccess", level, hasExecuteAccess);
        inter.encodeBoolean("isJavaProgram", level, isJavaProgram);
        inter.encodeBoolean("isMqlProgram", level, isMqlProgram);
        level--;
        inter.encodeEnd(tagName, level);
    }

}
