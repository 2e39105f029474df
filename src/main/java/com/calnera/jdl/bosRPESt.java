/*
 * Describes one named form element for program frames, with a multi-select flag and two string
 * arrays, value and items. bosProgram's frame calls pass it in as arrays. Both arrays are
 * serialized through bosArrays in a fixed order: value before items.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosRPESt implements Serializable {
    public String name;
    public boolean isMultiSelect;
    /**
     * value and items share the same type, so only their position in the binary stream tells them
     * apart.
     */
    public bosStringSt[] value;
    public bosStringSt[] items;

    public bosRPESt() {
    }

    public bosRPESt(String name, boolean isMultiSelect, bosStringSt[] value, bosStringSt[] items) {
        this.name = name;
        this.isMultiSelect = isMultiSelect;
        this.value = value;
        this.items = items;
    }

    public bosRPESt(MatrixSerializable inter) throws Exception {
        name = inter.decodeString();
        isMultiSelect = inter.decodeBoolean();
        // Reading items before value would swap the two arrays without any error, since both
        // decode the same way.
        value = bosArrays.bosStringStArray(inter);
        items = bosArrays.bosStringStArray(inter);
    }

    public void encode(MatrixSerializable inter) throws Exception {
        inter.encodeString(name);
        inter.encodeBoolean(isMultiSelect);
        bosArrays.bosStringStArray(inter, value);
        bosArrays.bosStringStArray(inter, items);
    }

    public bosRPESt(MatrixXMLSerializable inter, String tagName, int level) throws Exception {
        inter.decodeStart(tagName, level++);
        name = inter.decodeString("name", level);
        isMultiSelect = inter.decodeBoolean("isMultiSelect", level);
        // In XML each array has its own tag name, so the names must match those used in encode.
        value = bosArrays.bosStringStArray(inter, "value", level);
        items = bosArrays.bosStringStArray(inter, "items", level);
        level--;
        inter.decodeEnd(tagName, level);
    }

    public void encode(MatrixXMLSerializable inter, String tagName, int level) throws Exception {
        inter.encodeStart(tagName, null, level++);
        inter.encodeString("name", level, name);
        inter.encodeBoolean("isMultiSelect", level, isMultiSelect);
        bosArrays.bosStringStArray(inter, "value", level, value);
        bosArrays.bosStringStArray(inter, "items", level, items);
        level--;
        inter.encodeEnd(tagName, level);
    }
}
