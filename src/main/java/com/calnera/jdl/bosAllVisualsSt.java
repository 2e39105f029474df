/*
 * Collects eight parts, the arrays of views, tool sets, tables, tips, filters, cues and roles plus
 * an editable flag, and converts them to and from the binary stream and the XML form. Every array
 * goes through the bosArrays method for its element type, and the flag comes last in both forms.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosAllVisualsSt implements Serializable
{
	public bosStringSt [] views;
	public bosToolSetSt [] tools;
	public bosTableSt [] tables;
	/**
	 * tips and cues share the bosVisualSt type, as views and roles share bosStringSt, so each pair
	 * is told apart only by stream position or by XML name.
	 */
	public bosVisualSt [] tips;
	public bosFilterSt [] filters;
	public bosVisualSt [] cues;
	public bosStringSt [] roles;
	public boolean  editable;
	public bosAllVisualsSt() {}
	public bosAllVisualsSt( bosStringSt [] views, bosToolSetSt [] tools, bosTableSt [] tables, bosVisualSt [] tips, bosFilterSt [] filters, bosVisualSt [] cues, bosStringSt [] roles, boolean  editable )
	{
		this.views = views;
		this.tools = tools;
		this.tables = tables;
		this.tips = tips;
		this.filters = filters;
		this.cues = cues;
		this.roles = roles;
		this.editable = editable;
	}
	public bosAllVisualsSt(MatrixSerializable inter) throws Exception
	{
		// Reads the seven arrays and then the flag in exactly the order encode writes them;
		// swapping tips with cues, or views with roles, would raise no error because each pair
		// uses the same decoder.
		views =bosArrays.bosStringStArray(inter);
		tools =bosArrays.bosToolSetStArray(inter);
		tables =bosArrays.bosTableStArray(inter);
		tips =bosArrays.bosVisualStArray(inter);
		filters =bosArrays.bosFilterStArray(inter);
		cues =bosArrays.bosVisualStArray(inter);
		roles =bosArrays.bosStringStArray(inter);
		editable =inter.decodeBoolean();
	}
	public void encode(MatrixSerializable inter)throws Exception
	{
		bosArrays.bosStringStArray(inter,  views);
		bosArrays.bosToolSetStArray(inter,  tools);
		bosArrays.bosTableStArray(inter,  tables);
		bosArrays.bosVisualStArray(inter,  tips);
		bosArrays.bosFilterStArray(inter,  filters);
		bosArrays.bosVisualStArray(inter,  cues);
		bosArrays.bosStringStArray(inter,  roles);
		inter.encodeBoolean(editable);
	}
	public bosAllVisualsSt(MatrixXMLSerializable inter,String topName,int level) throws Exception
	{
		inter.decodeStart(topName,level++);
		views =bosArrays.bosStringStArray(inter,"views",level);
		tools =bosArrays.bosToolSetStArray(inter,"tools",level);
		tables =bosArrays.bosTableStArray(inter,"tables",level);
		tips =bosArrays.bosVisualStArray(inter,"tips",level);
		filters =bosArrays.bosFilterStArray(inter,"filters",level);
		cues =bosArrays.bosVisualStArray(inter,"cues",level);
		roles =bosArrays.bosStringStArray(inter,"roles",level);
		editable =inter.decodeBoolean("editable",level);
		inter.decodeEnd(topName,--level);
	}
	public void encode(MatrixXMLSerializable inter,String topName,int level) throws Exception
	{
		// With level 1 on entry, the start tag goes at 1, every field at 2, and the end tag back
		// at 1; null is passed as the second argument, as in each encode method shown here.
		inter.encodeStart(topName,null,level++);
		bosArrays.bosStringStArray(inter,"views",level, views);
		bosArrays.bosToolSetStArray(inter,"tools",level, tools);
		bosArrays.bosTableStArray(inter,"tables",level, tables);
		bosArrays.bosVisualStArray(inter,"tips",level, tips);
		bosArrays.bosFilterStArray(inter,"filters",level, filters);
		bosArrays.bosVisualStArray(inter,"cues",level, cues);
		bosArrays.bosStringStArray(inter,"roles",level, roles);
		inter.encodeBoolean("editable",level,editable);
		inter.encodeEnd(topName,--level);
	}
}
