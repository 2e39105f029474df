/*
 * Represents a frame, the type that bosForm.generate returns. It holds a frame name, seven boolean
 * flags, a message with a short severity, foreground and background short arrays, six layout
 * floats, an int unit, a short focusField, and arrays of bosFrameFieldSt fields and
 * bosClientTaskSt tasks. Like the other structures it has a positional binary pair and a tagged
 * XML pair. The two arrays come last and are handed to bosArrays helpers, which receive the same
 * stream and, for XML, an element name and level.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosFrameSt implements Serializable {

	// Members
	public String frameName;
	public boolean isNullFrame;
	public boolean isSameFrame;
	public boolean isAnyFrame;
	public boolean isFirstFrame;
	public boolean isLastFrame;
	public boolean isMasterFrame;
	public boolean isStatusFrame;
	public String message;
	public short severity;
	public short[] foreground;
	public short[] background;
	public float rowsize;
	public float colsize;
	public float headsize;
	public float footsize;
	public float left;
	public float right;
	/**
	 * unit is the only int member and uses decodeInteger/encodeInteger, so changing its type means
	 * changing both codec pairs.
	 */
	public int unit;
	/**
	 * Written right after unit and immediately before the two arrays in both formats.
	 */
	public short focusField;
	/**
	 * The arrays are held by reference, and the no-argument constructor leaves both null.
	 */
	public bosFrameFieldSt[] fields;
	public bosClientTaskSt[] tasks;

    // Constructors
    public bosFrameSt() {
    }
	public  bosFrameSt(
		String frameName,
		boolean isNullFrame,
		boolean isSameFrame,
		boolean isAnyFrame,
		boolean isFirstFrame,
		boolean isLastFrame,
		boolean isMasterFrame,
		boolean isStatusFrame,
		String message,
		short severity,
		short[] foreground,
		short[] background,
		float rowsize,
		float colsize,
		float headsize,
		float footsize,
		float left,
		float right,
		int unit,
		short focusField,
		bosFrameFieldSt[] fields,
		bosClientTaskSt[] tasks
	) {
		this.frameName= frameName;
		this.isNullFrame= isNullFrame;
		this.isSameFrame= isSameFrame;
		this.isAnyFrame= isAnyFrame;
		this.isFirstFrame= isFirstFrame;
		this.isLastFrame= isLastFrame;
		this.isMasterFrame= isMasterFrame;
		this.isStatusFrame= isStatusFrame;
		this.message= message;
		this.severity= severity;
		this.foreground= foreground;
		this.background= background;
		this.rowsize= rowsize;
		this.colsize= colsize;
		this.headsize= headsize;
		this.footsize= footsize;
		this.left= left;
		this.right= right;
		this.unit= unit;
		this.focusField= focusField;
		this.fields= fields;
		this.tasks= tasks;
	}
	/**
	 * Reads the scalars first in declared order, then the field and task arrays, matching
	 * encode(MatrixSerializable) value for value because the binary stream carries no names.
	 */
	public  bosFrameSt(MatrixSerializable inter) throws Exception {
		frameName = inter.decodeString();
		isNullFrame = inter.decodeBoolean();
		isSameFrame = inter.decodeBoolean();
		isAnyFrame = inter.decodeBoolean();
		isFirstFrame = inter.decodeBoolean();
		isLastFrame = inter.decodeBoolean();
		isMasterFrame = inter.decodeBoolean();
		isStatusFrame = inter.decodeBoolean();
		message = inter.decodeString();
		severity = inter.decodeShort();
		foreground = inter.decodeShortArray();
		background = inter.decodeShortArray();
		rowsize = inter.decodeFloat();
		colsize = inter.decodeFloat();
		headsize = inter.decodeFloat();
		footsize = inter.decodeFloat();
		left = inter.decodeFloat();
		right = inter.decodeFloat();
		unit = inter.decodeInteger();
		focusField = inter.decodeShort();
		// Array decoding goes through the bosArrays overloads that take only the stream. The
		// encoding counterparts are the overloads that also take the array, called in the same
		// order in encode.
		fields = bosArrays.bosFrameFieldStArray(inter);
		tasks = bosArrays.bosClientTaskStArray(inter);
	}
	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(frameName);
		inter.encodeBoolean(isNullFrame);
		inter.encodeBoolean(isSameFrame);
		inter.encodeBoolean(isAnyFrame);
		inter.encodeBoolean(isFirstFrame);
		inter.encodeBoolean(isLastFrame);
		inter.encodeBoolean(isMasterFrame);
		inter.encodeBoolean(isStatusFrame);
		inter.encodeString(message);
		inter.encodeShort(severity);
		inter.encodeShortArray(foreground);
		inter.encodeShortArray(background);
		inter.encodeFloat(rowsize);
		inter.encodeFloat(colsize);
		inter.encodeFloat(headsize);
		inter.encodeFloat(footsize);
		inter.encodeFloat(left);
		inter.encodeFloat(right);
		inter.encodeInteger(unit);
		inter.encodeShort(focusField);
		// The field array is written before the task array, matching the decode order; reversing
		// only one side would make each array be read as the other type.
		bosArrays.bosFrameFieldStArray(inter,fields);
		bosArrays.bosClientTaskStArray(inter,tasks);
	}
	/**
	 * Opens the parent element at the caller's level, reads every member as a named child one
	 * level deeper, including the arrays under the names fields and tasks, then closes at the
	 * caller's level.
	 */
	public  bosFrameSt(MatrixXMLSerializable inter,String parent, int level) throws Exception {
		inter.decodeStart(parent,level++);
		frameName = inter.decodeString("frameName",level);
		isNullFrame = inter.decodeBoolean("isNullFrame",level);
		isSameFrame = inter.decodeBoolean("isSameFrame",level);
		isAnyFrame = inter.decodeBoolean("isAnyFrame",level);
		isFirstFrame = inter.decodeBoolean("isFirstFrame",level);
		isLastFrame = inter.decodeBoolean("isLastFrame",level);
		isMasterFrame = inter.decodeBoolean("isMasterFrame",level);
		isStatusFrame = inter.decodeBoolean("isStatusFrame",level);
		message = inter.decodeString("message",level);
		severity = inter.decodeShort("severity",level);
		foreground = inter.decodeShortArray("foreground",level);
		background = inter.decodeShortArray("background",level);
		rowsize = inter.decodeFloat("rowsize",level);
		colsize = inter.decodeFloat("colsize",level);
		headsize = inter.decodeFloat("headsize",level);
		footsize = inter.decodeFloat("footsize",level);
		left = inter.decodeFloat("left",level);
		right = inter.decodeFloat("right",level);
		unit = inter.decodeInteger("unit",level);
		focusField = inter.decodeShort("focusField",level);
		fields = bosArrays.bosFrameFieldStArray(inter,"fields",level);
		tasks = bosArrays.bosClientTaskStArray(inter,"tasks",level);
		level--;
		inter.decodeEnd(parent,level);
	}
	/**
	 * With level 1, the parent start tag goes at 1, frameName through focusField and the fields
	 * and tasks elements go at 2, and the end tag goes back at 1. level is a local copy, so the
	 * caller's value is unchanged.
	 */
	public void encode(MatrixXMLSerializable inter,String parent, int level) throws Exception {
		inter.encodeStart(parent,null,level++);
		inter.encodeString("frameName",level,frameName);
		inter.encodeBoolean("isNullFrame",level,isNullFrame);
		inter.encodeBoolean("isSameFrame",level,isSameFrame);
		inter.encodeBoolean("isAnyFrame",level,isAnyFrame);
		inter.encodeBoolean("isFirstFrame",level,isFirstFrame);
		inter.encodeBoolean("isLastFrame",level,isLastFrame);
		inter.encodeBoolean("isMasterFrame",level,isMasterFrame);
		inter.encodeBoolean("isStatusFrame",level,isStatusFrame);
		inter.encodeString("message",level,message);
		inter.encodeShort("severity",level,severity);
		inter.encodeShortArray("foreground",level,foreground);
		inter.encodeShortArray("background",level,background);
		inter.encodeFloat("rowsize",level,rowsize);
		inter.encodeFloat("colsize",level,colsize);
		inter.encodeFloat("headsize",level,headsize);
		inter.encodeFloat("footsize",level,footsize);
		inter.encodeFloat("left",level,left);
		inter.encodeFloat("right",level,right);
		inter.encodeInteger("unit",level,unit);
		inter.encodeShort("focusField",level,focusField);
		// Array names passed here must equal those used in the XML constructor, or the reader will
		// not find the elements the writer produced.
		bosArrays.bosFrameFieldStArray(inter,"fields",level,fields);
		bosArrays.bosClientTaskStArray(inter,"tasks",level,tasks);
		level--;
		inter.encodeEnd(parent,level);
	}
}
