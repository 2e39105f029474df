package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

/**
 * Data record for a single lifecycle state, with its flags, dates and branches. Both codecs depend
 * on the field order.
 */
public class bosStateSt implements java.io.Serializable {
	public String name;

	public boolean isCurrentState;

	public boolean isEnabled;

	public boolean isDisabled;

	public boolean isOverridden;

	public boolean hasDateError;

	public boolean isOnTime;

	public boolean isWithinOneWeek;

	public boolean isLate;

	public boolean isRevisionable;

	public boolean isVersionable;

	public String actualDate;

	public String scheduledDate;

	public int actualDateValue;

	public int scheduledDateValue;

	public bosStateBranchSt[] branches;

	public bosStateSt() {
	}

	public bosStateSt(String name, boolean isCurrentState,
			boolean isEnabled, boolean isDisabled, boolean isOverridden,
			boolean hasDateError, boolean isOnTime,
			boolean isWithinOneWeek, boolean isLate,
			boolean isRevisionable, boolean isVersionable,
			String actualDate, String scheduledDate,
			int actualDateValue, int scheduledDateValue,
			bosStateBranchSt[] branches) {
		this.name = name;
		this.isCurrentState = isCurrentState;
		this.isEnabled = isEnabled;
		this.isDisabled = isDisabled;
		this.isOverridden = isOverridden;
		this.hasDateError = hasDateError;
		this.isOnTime = isOnTime;
		this.isWithinOneWeek = isWithinOneWeek;
		this.isLate = isLate;
		this.isRevisionable = isRevisionable;
		this.isVersionable = isVersionable;
		this.actualDate = actualDate;
		this.scheduledDate = scheduledDate;
		this.actualDateValue = actualDateValue;
		this.scheduledDateValue = scheduledDateValue;
		this.branches = branches;
	}

	//========================== Binary codec ==========================
	public bosStateSt(MatrixSerializable inter) throws Exception
    {
        // The casts are identity conversions of the decoded values. Reading order must match
        // encode() field for field.
        this.name = (java.lang.String) inter.decodeString();
        this.isCurrentState = (boolean) inter.decodeBoolean();
        this.isEnabled = (boolean) inter.decodeBoolean();
        this.isDisabled = (boolean) inter.decodeBoolean();
        this.isOverridden = (boolean) inter.decodeBoolean();
        this.hasDateError = (boolean) inter.decodeBoolean();
        this.isOnTime = (boolean) inter.decodeBoolean();
        this.isWithinOneWeek = (boolean) inter.decodeBoolean();
        this.isLate = (boolean) inter.decodeBoolean();
        this.isRevisionable = (boolean) inter.decodeBoolean();
        this.isVersionable = (boolean) inter.decodeBoolean();
        this.actualDate = (java.lang.String) inter.decodeString();
        this.scheduledDate = (java.lang.String) inter.decodeString();
        // The dates come across twice, once as strings and once as integers. Both pairs are read
        // and written together, so removing either one shifts the stream.
        this.actualDateValue = (int) inter.decodeInteger();
        this.scheduledDateValue = (int) inter.decodeInteger();
        // Branches come last in the stream, so any new scalar field must go before this line in
        // both directions.
        this.branches = bosArrays.bosStateBranchStArray(inter);
    }

    public void encode(MatrixSerializable inter) throws Exception
    {
        // This order is the reverse contract of the stream constructor and must change in step
        // with it.
        inter.encodeString((java.lang.String) name);
        inter.encodeBoolean((boolean) isCurrentState);
        inter.encodeBoolean((boolean) isEnabled);
        inter.encodeBoolean((boolean) isDisabled);
        inter.encodeBoolean((boolean) isOverridden);
        inter.encodeBoolean((boolean) hasDateError);
        inter.encodeBoolean((boolean) isOnTime);
        inter.encodeBoolean((boolean) isWithinOneWeek);
        inter.encodeBoolean((boolean) isLate);
        inter.encodeBoolean((boolean) isRevisionable);
        inter.encodeBoolean((boolean) isVersionable);
        inter.encodeString((java.lang.String) actualDate);
        inter.encodeString((java.lang.String) scheduledDate);
        inter.encodeInteger((int) actualDateValue);
        inter.encodeInteger((int) scheduledDateValue);
        bosArrays.bosStateBranchStArray(inter, branches);
    }
  
	//========================== XML codec ==========================
    public bosStateSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        // Children are decoded one level below the element's own tag.
        inter.decodeStart(tag, tagLevel++);
        this.name = (java.lang.String) inter.decodeString("name", tagLevel);
        this.isCurrentState = (boolean) inter.decodeBoolean("isCurrentState", tagLevel);
        this.isEnabled = (boolean) inter.decodeBoolean("isEnabled", tagLevel);
        this.isDisabled = (boolean) inter.decodeBoolean("isDisabled", tagLevel);
        this.isOverridden = (boolean) inter.decodeBoolean("isOverridden", tagLevel);
        this.hasDateError = (boolean) inter.decodeBoolean("hasDateError", tagLevel);
        this.isOnTime = (boolean) inter.decodeBoolean("isOnTime", tagLevel);
        this.isWithinOneWeek = (boolean) inter.decodeBoolean("isWithinOneWeek", tagLevel);
        this.isLate = (boolean) inter.decodeBoolean("isLate", tagLevel);
        this.isRevisionable = (boolean) inter.decodeBoolean("isRevisionable", tagLevel);
        this.isVersionable = (boolean) inter.decodeBoolean("isVersionable", tagLevel);
        this.actualDate = (java.lang.String) inter.decodeString("actualDate", tagLevel);
        this.scheduledDate = (java.lang.String) inter.decodeString("scheduledDate", tagLevel);
        this.actualDateValue = (int) inter.decodeInteger("actualDateValue", tagLevel);
        this.scheduledDateValue = (int) inter.decodeInteger("scheduledDateValue", tagLevel);
        this.branches = bosArrays.bosStateBranchStArray(inter, "branches", tagLevel);
        // Restores the caller's level before closing. The close must use the same level as
        // decodeStart above.
        tagLevel--;
        inter.decodeEnd(tag, tagLevel);
    }

    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        // Children are written at tagLevel + 1. The explicit decrement below returns to the
        // opening level for the end tag.
        inter.encodeStart(tag, null, tagLevel++);
        inter.encodeString("name", tagLevel, (java.lang.String) name);
        inter.encodeBoolean("isCurrentState", tagLevel, (boolean) isCurrentState);
        inter.encodeBoolean("isEnabled", tagLevel, (boolean) isEnabled);
        inter.encodeBoolean("isDisabled", tagLevel, (boolean) isDisabled);
        inter.encodeBoolean("isOverridden", tagLevel, (boolean) isOverridden);
        inter.encodeBoolean("hasDateError", tagLevel, (boolean) hasDateError);
        inter.encodeBoolean("isOnTime", tagLevel, (boolean) isOnTime);
        inter.encodeBoolean("isWithinOneWeek", tagLevel, (boolean) isWithinOneWeek);
        inter.encodeBoolean("isLate", tagLevel, (boolean) isLate);
        inter.encodeBoolean("isRevisionable", tagLevel, (boolean) isRevisionable);
        inter.encodeBoolean("isVersionable", tagLevel, (boolean) isVersionable);
        inter.encodeString("actualDate", tagLevel, (java.lang.String) actualDate);
        inter.encodeString("scheduledDate", tagLevel, (java.lang.String) scheduledDate);
        inter.encodeInteger("actualDateValue", tagLevel, (int) actualDateValue);
        inter.encodeInteger("scheduledDateValue", tagLevel, (int) scheduledDateValue);
        bosArrays.bosStateBranchStArray(inter, "branches", tagLevel, branches);
        tagLevel--;
        inter.encodeEnd(tag, tagLevel);
    }
}
