/*
 * Describes one table column: its label, an expression, sorting strings, layout sizes and flags,
 * and an optional list of choices. It travels between caller and server through bosTable, for
 * example from getTableDefinition or inside bosTableAttrbSt. Both codecs walk all 18 fields in
 * declaration order, the binary one positionally and the XML one by element name. Because the
 * binary form carries no field names, adding, removing or reordering a field must be done in the
 * same way in the binary constructor and the binary encode, or every later field is misread.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTableColumnSt implements Serializable
{
  public String label;
  public String expression;
  public String sortprogram;
  public String sorttype;
  public boolean isAttribute;
  public boolean usesBO;
  public boolean autoheight;
  public boolean autowidth;
  /**
   * The sizes are plain floats with no unit or bound enforced here, and the autowidth and
   * autoheight flags are stored independently of them.
   */
  public float width;
  public float height;
  public float minwidth;
  public float minheight;
  public boolean editable;
  public boolean isHidden;
  public boolean multiLine;
  /**
   * hasChoices and choices are stored separately and nothing in this class keeps them in
   * agreement, so the choices array is encoded and decoded whatever the flag holds.
   */
  public boolean hasChoices;
  public bosStringSt[] choices;
  public boolean hasRangeProgram;
  public bosTableColumnSt() {
  }
  /**
   * Takes all 18 fields in declaration order. The runs of adjacent booleans and floats mean that
   * swapped arguments still compile.
   */
  public bosTableColumnSt(String label,String expression,String sortprogram,String sorttype,boolean isAttribute,boolean usesBO,boolean autoheight,boolean autowidth,float width,float height,float minwidth,float minheight,boolean editable,boolean isHidden,boolean multiLine,boolean hasChoices,bosStringSt[] choices,boolean hasRangeProgram) {
                this.label = label;
		this.expression = expression;
		this.sortprogram = sortprogram;
		this.sorttype = sorttype;
		this.isAttribute = isAttribute;
		this.usesBO = usesBO;
		this.autoheight = autoheight;
		this.autowidth = autowidth;
		this.width = width;
		this.height = height;
		this.minwidth = minwidth;
		this.minheight = minheight;
		this.editable = editable;
		this.isHidden = isHidden;
		this.multiLine = multiLine;
		this.hasChoices = hasChoices;
		this.choices = choices;
		this.hasRangeProgram = hasRangeProgram;
  }

  // constructor: reading from serialized stream
  public bosTableColumnSt(MatrixSerializable inter) throws Exception {
                // The binary layout is four strings, four booleans, four floats, four more
                // booleans, the choices array and a final boolean.
                label = inter.decodeString();
                expression = inter.decodeString();
                sortprogram = inter.decodeString();
                sorttype = inter.decodeString();
                isAttribute = inter.decodeBoolean();
                usesBO = inter.decodeBoolean();
                autoheight = inter.decodeBoolean();
                autowidth = inter.decodeBoolean();
                width = inter.decodeFloat();
                height = inter.decodeFloat();
                minwidth = inter.decodeFloat();
                minheight = inter.decodeFloat();
                editable = inter.decodeBoolean();
                isHidden = inter.decodeBoolean();
                multiLine = inter.decodeBoolean();
                hasChoices = inter.decodeBoolean();
                // The choices array is read right after hasChoices and is read regardless of that
                // flag's value.
                choices = bosArrays.bosStringStArray(inter);
                hasRangeProgram = inter.decodeBoolean();
  }

  // serializing through serialized stream
  public void encode(MatrixSerializable inter) throws Exception
  {
                inter.encodeString(label);
                inter.encodeString(expression);
                inter.encodeString(sortprogram);
                inter.encodeString(sorttype);
                inter.encodeBoolean(isAttribute);
                inter.encodeBoolean(usesBO);
                inter.encodeBoolean(autoheight);
                inter.encodeBoolean(autowidth);
                inter.encodeFloat(width);
                inter.encodeFloat(height);
                inter.encodeFloat(minwidth);
                inter.encodeFloat(minheight);
                inter.encodeBoolean(editable);
                inter.encodeBoolean(isHidden);
                inter.encodeBoolean(multiLine);
                inter.encodeBoolean(hasChoices);
                // The array is written between hasChoices and hasRangeProgram, matching the read
                // side.
                bosArrays.bosStringStArray(inter, choices);
                inter.encodeBoolean(hasRangeProgram);
  }

  // constructor: reading from xml stream
  public bosTableColumnSt(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
          // The tag opens at the caller's depth and every field is read one level deeper; with
          // level 2, the fields are at 3.
          inter.decodeStart( tag,level++);
          label = inter.decodeString("label",level);
          expression = inter.decodeString("expression",level);
          sortprogram = inter.decodeString("sortprogram",level);
          sorttype = inter.decodeString("sorttype",level);
          isAttribute = inter.decodeBoolean("isAttribute",level);
          usesBO = inter.decodeBoolean("usesBO",level);
          autoheight = inter.decodeBoolean("autoheight",level);
          autowidth = inter.decodeBoolean("autowidth",level);
          width = inter.decodeFloat("width",level);
          height = inter.decodeFloat("height",level);
          minwidth = inter.decodeFloat("minwidth",level);
          minheight = inter.decodeFloat("minheight",level);
          editable = inter.decodeBoolean("editable",level);
          isHidden = inter.decodeBoolean("isHidden",level);
          multiLine = inter.decodeBoolean("multiLine",level);
          hasChoices = inter.decodeBoolean("hasChoices",level);
          // Unlike the scalar fields, the array is read by bosArrays under the element name
          // choices at the child depth.
          choices = bosArrays.bosStringStArray(inter,"choices",level);
          hasRangeProgram = inter.decodeBoolean("hasRangeProgram",level);
          level--;
          inter.decodeEnd(tag,level);
  }

  // serializing through xml stream
  public void encode(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
          // encodeStart gets null as its second argument, as every XML encoder in these records
          // does.
          inter.encodeStart(tag, null,level++);
          inter.encodeString("label",level, label);
          inter.encodeString("expression",level, expression);
          inter.encodeString("sortprogram",level, sortprogram);
          inter.encodeString("sorttype",level, sorttype);
          inter.encodeBoolean("isAttribute",level, isAttribute);
          inter.encodeBoolean("usesBO",level, usesBO);
          inter.encodeBoolean("autoheight",level, autoheight);
          inter.encodeBoolean("autowidth",level, autowidth);
          inter.encodeFloat("width",level, width);
          inter.encodeFloat("height",level, height);
          inter.encodeFloat("minwidth",level, minwidth);
          inter.encodeFloat("minheight",level, minheight);
          inter.encodeBoolean("editable",level, editable);
          inter.encodeBoolean("isHidden",level, isHidden);
          inter.encodeBoolean("multiLine",level, multiLine);
          inter.encodeBoolean("hasChoices",level, hasChoices);
          bosArrays.bosStringStArray(inter, "choices",level,choices);
          inter.encodeBoolean("hasRangeProgram",level, hasRangeProgram);
          // level is a local copy, so this decrement only serves to give encodeEnd the same depth
          // that encodeStart received.
          level--;
          inter.encodeEnd(tag,level);
  }

}
