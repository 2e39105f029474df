/*
 * Carries one policy's attributes: a description, an icon, types and formats each paired with an
 * all flag, a store, a default format, sequence settings, state requirements and a first sequence.
 * The MatrixSerializable constructor and encode move them by position in declaration order. The
 * MatrixXMLSerializable pair writes each as a child named after its field, inside an element named
 * by the caller. Decoders and encoders must stay in step, because the binary form carries no field
 * names.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosPolicyAttrbSt implements Serializable
{
	public String            description;
	public byte[]            icon;
	/**
	 * Each boolean flag comes right before its related value in both encodings: allTypes before
	 * types, allFormats before formats, hasSequence before seq.
	 */
	public boolean           allTypes;
	public bosStringSt[]     types;
	public String            store;
	public boolean           allFormats;
	public bosStringSt[]     formats;
	public String            defaultFormat;
	public boolean           hasSequence;
	public String            seq;
	/**
	 * State requirements go through bosArrays.bosStateRequirementStArray, and firstSequence
	 * follows them, last in both forms.
	 */
	public bosStateRequirementSt[] states;
	public String            firstSequence;

	public bosPolicyAttrbSt( ){

	}
	/**
	 * Parameters mirror the field order; the arrays and icon are stored by reference, so later
	 * changes by the caller show through.
	 */
	public bosPolicyAttrbSt(String description, byte[] icon, boolean allTypes, bosStringSt[] types, String store, boolean allFormats, bosStringSt[] formats, String defaultFormat, boolean hasSequence, String seq, bosStateRequirementSt[] states, String firstSequence)
	{
		this.description=description;
		this.icon=icon;
		this.allTypes=allTypes;
		this.types=types;
		this.store=store;
		this.allFormats=allFormats;
		this.formats=formats;
		this.defaultFormat=defaultFormat;
		this.hasSequence=hasSequence;
		this.seq=seq;
		this.states=states;
		this.firstSequence=firstSequence;
	}

	/**
	 * Each call takes the next value from inter, so moving any line here without the matching line
	 * in encode would misalign every later field; swapping store and allFormats, for instance,
	 * would read a string slot as a boolean.
	 */
	public bosPolicyAttrbSt(MatrixSerializable inter) throws Exception {
		description=inter.decodeString();
		icon=inter.decodeByteArray();
		allTypes=inter.decodeBoolean();
		types=bosArrays.bosStringStArray(inter);
		store=inter.decodeString();
		allFormats=inter.decodeBoolean();
		formats=bosArrays.bosStringStArray(inter);
		defaultFormat=inter.decodeString();
		hasSequence=inter.decodeBoolean();
		seq=inter.decodeString();
		states=bosArrays.bosStateRequirementStArray(inter);
		firstSequence=inter.decodeString();
	}

	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(description);
		inter.encodeByteArray(icon);
		inter.encodeBoolean(allTypes);
		bosArrays.bosStringStArray(inter,types);
		inter.encodeString(store);
		inter.encodeBoolean(allFormats);
		bosArrays.bosStringStArray(inter,formats);
		inter.encodeString(defaultFormat);
		inter.encodeBoolean(hasSequence);
		inter.encodeString(seq);
		bosArrays.bosStateRequirementStArray(inter,states);
		inter.encodeString(firstSequence);
	}

	public bosPolicyAttrbSt(MatrixXMLSerializable inter,String  tag, int tagLevel) throws Exception {
		// Post-increment puts the element at the caller's level and the twelve children one
		// deeper; given 3, the tags sit at 3 and the fields at 4.
		inter.decodeStart(tag,tagLevel++);
		description=inter.decodeString("description",tagLevel);
		icon=inter.decodeByteArray("icon",tagLevel);
		allTypes=inter.decodeBoolean("allTypes",tagLevel);
		types=bosArrays.bosStringStArray(inter,"types",tagLevel);
		store=inter.decodeString("store",tagLevel);
		allFormats=inter.decodeBoolean("allFormats",tagLevel);
		formats=bosArrays.bosStringStArray(inter,"formats",tagLevel);
		defaultFormat=inter.decodeString("defaultFormat",tagLevel);
		hasSequence=inter.decodeBoolean("hasSequence",tagLevel);
		seq=inter.decodeString("seq",tagLevel);
		states=bosArrays.bosStateRequirementStArray(inter,"states",tagLevel);
		firstSequence=inter.decodeString("firstSequence",tagLevel);
		tagLevel--;
		inter.decodeEnd(tag,tagLevel);
	}

	public void encode(MatrixXMLSerializable inter,String  tag, int tagLevel)throws Exception {
		inter.encodeStart(tag,null,tagLevel++);
		inter.encodeString("description",tagLevel,description);
		inter.encodeByteArray("icon",tagLevel,icon);
		inter.encodeBoolean("allTypes",tagLevel,allTypes);
		bosArrays.bosStringStArray(inter,"types",tagLevel,types);
		inter.encodeString("store",tagLevel,store);
		inter.encodeBoolean("allFormats",tagLevel,allFormats);
		bosArrays.bosStringStArray(inter,"formats",tagLevel,formats);
		inter.encodeString("defaultFormat",tagLevel,defaultFormat);
		inter.encodeBoolean("hasSequence",tagLevel,hasSequence);
		inter.encodeString("seq",tagLevel,seq);
		bosArrays.bosStateRequirementStArray(inter,"states",tagLevel,states);
		inter.encodeString("firstSequence",tagLevel,firstSequence);
		tagLevel--;
		inter.encodeEnd(tag,tagLevel);
	}
}
