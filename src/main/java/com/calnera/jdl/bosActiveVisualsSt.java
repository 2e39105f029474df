/*
 * Bundles a current role name with arrays of tips, filters and cues, and reads or writes them
 * through the binary stream or the XML form, handing each array to the bosArrays method for its
 * element type.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosActiveVisualsSt implements Serializable
{
	public String  currentRole;
	public bosStringSt [] tips;
	public bosActiveFilterSt [] filters;
	/**
	 * cues has the same bosStringSt element type as tips, so the two are told apart only by
	 * position in the binary stream and by their names in the XML form.
	 */
	public bosStringSt [] cues;
	public bosActiveVisualsSt() {}
	public bosActiveVisualsSt( String  currentRole, bosStringSt [] tips, bosActiveFilterSt [] filters, bosStringSt [] cues )
	{
		this.currentRole = currentRole;
		this.tips = tips;
		this.filters = filters;
		this.cues = cues;
	}
	public bosActiveVisualsSt(MatrixSerializable inter) throws Exception
	{
		// The order currentRole, tips, filters, cues must match encode exactly; tips and cues
		// share a decoder, so swapping them would raise no error and would quietly exchange their
		// contents.
		currentRole =inter.decodeString();
		tips =bosArrays.bosStringStArray(inter);
		filters =bosArrays.bosActiveFilterStArray(inter);
		cues =bosArrays.bosStringStArray(inter);
	}
	public void encode(MatrixSerializable inter)throws Exception
	{
		inter.encodeString(currentRole);
		bosArrays.bosStringStArray(inter,  tips);
		bosArrays.bosActiveFilterStArray(inter,  filters);
		bosArrays.bosStringStArray(inter,  cues);
	}
	public bosActiveVisualsSt(MatrixXMLSerializable inter,String topName,int level) throws Exception
	{
		inter.decodeStart(topName,level++);
		currentRole =inter.decodeString("currentRole",level);
		tips =bosArrays.bosStringStArray(inter,"tips",level);
		filters =bosArrays.bosActiveFilterStArray(inter,"filters",level);
		cues =bosArrays.bosStringStArray(inter,"cues",level);
		inter.decodeEnd(topName,--level);
	}
	public void encode(MatrixXMLSerializable inter,String topName,int level) throws Exception
	{
		inter.encodeStart(topName,null,level++);
		inter.encodeString("currentRole",level,currentRole);
		bosArrays.bosStringStArray(inter,"tips",level, tips);
		bosArrays.bosActiveFilterStArray(inter,"filters",level, filters);
		bosArrays.bosStringStArray(inter,"cues",level, cues);
		inter.encodeEnd(topName,--level);
	}
}
