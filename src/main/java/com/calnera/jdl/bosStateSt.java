/*
 * Reports one state's status as a record with public fields: whether it is current, enabled,
 * disabled or overridden; schedule flags for date errors, on time, within one week and late;
 * revision and version flags; actual and scheduled dates, each kept as text and as an int; and the
 * state's branches. A binary codec and an XML codec move the record, each decoding constructor
 * reading exactly what its matching encode writes, in declaration order. The XML side nests the
 * fields one level under a wrapper element named by the caller.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosStateSt implements java.io.Serializable {
	public String name;

	public boolean isCurrentState;

	public boolean isEnabled;

	/**
	 * isEnabled and isDisabled are separate flags, so a record can carry both true or both false;
	 * this class does not derive one from the other.
	 */
	public boolean isDisabled;

	public boolean isOverridden;

	public boolean hasDateError;

	/**
	 * isOnTime, isWithinOneWeek and isLate are also stored independently, and nothing here checks
	 * that only one of them is set.
	 */
	public boolean isOnTime;

	public boolean isWithinOneWeek;

	public boolean isLate;

	public boolean isRevisionable;

	public boolean isVersionable;

	/**
	 * Each date is carried twice, as text in actualDate or scheduledDate and as an int in
	 * actualDateValue or scheduledDateValue. The class keeps no link between the two forms, so
	 * changing one leaves the other as it was.
	 */
	public String actualDate;

	public String scheduledDate;

	public int actualDateValue;

	public int scheduledDateValue;

	public bosStateBranchSt[] branches;

	public bosStateSt() {
	}

	/**
	 * Stores the branches array by reference, so the caller and this object share it.
	 */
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
        // Ten booleans are read back to back with nothing between them to tell them apart, so
        // their order must match encode exactly; swapping isOnTime and isLate here, for instance,
        // would mark on-time states as late after a round trip.
        this.name = inter.decodeString();
        this.isCurrentState = inter.decodeBoolean();
        this.isEnabled = inter.decodeBoolean();
        this.isDisabled = inter.decodeBoolean();
        this.isOverridden = inter.decodeBoolean();
        this.hasDateError = inter.decodeBoolean();
        this.isOnTime = inter.decodeBoolean();
        this.isWithinOneWeek = inter.decodeBoolean();
        this.isLate = inter.decodeBoolean();
        this.isRevisionable = inter.decodeBoolean();
        this.isVersionable = inter.decodeBoolean();
        this.actualDate = inter.decodeString();
        this.scheduledDate = inter.decodeString();
        // The two ints follow the two date strings, matching the encoder's order of strings before
        // ints.
        this.actualDateValue = inter.decodeInteger();
        this.scheduledDateValue = inter.decodeInteger();
        this.branches = bosArrays.bosStateBranchStArray(inter);
    }

    /**
     * Mirrors the binary decoding constructor field by field, with branches written last through
     * bosArrays.
     */
    public void encode(MatrixSerializable inter) throws Exception
    {
        inter.encodeString(name);
        inter.encodeBoolean(isCurrentState);
        inter.encodeBoolean(isEnabled);
        inter.encodeBoolean(isDisabled);
        inter.encodeBoolean(isOverridden);
        inter.encodeBoolean(hasDateError);
        inter.encodeBoolean(isOnTime);
        inter.encodeBoolean(isWithinOneWeek);
        inter.encodeBoolean(isLate);
        inter.encodeBoolean(isRevisionable);
        inter.encodeBoolean(isVersionable);
        inter.encodeString(actualDate);
        inter.encodeString(scheduledDate);
        inter.encodeInteger(actualDateValue);
        inter.encodeInteger(scheduledDateValue);
        bosArrays.bosStateBranchStArray(inter, branches);
    }
  
	//========================== XML codec ==========================
    public bosStateSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        // Opens the wrapper at the caller's level, then reads every child at the level one below
        // it.
        inter.decodeStart(tag, tagLevel++);
        this.name = inter.decodeString("name", tagLevel);
        this.isCurrentState = inter.decodeBoolean("isCurrentState", tagLevel);
        this.isEnabled = inter.decodeBoolean("isEnabled", tagLevel);
        this.isDisabled = inter.decodeBoolean("isDisabled", tagLevel);
        this.isOverridden = inter.decodeBoolean("isOverridden", tagLevel);
        this.hasDateError = inter.decodeBoolean("hasDateError", tagLevel);
        this.isOnTime = inter.decodeBoolean("isOnTime", tagLevel);
        this.isWithinOneWeek = inter.decodeBoolean("isWithinOneWeek", tagLevel);
        this.isLate = inter.decodeBoolean("isLate", tagLevel);
        this.isRevisionable = inter.decodeBoolean("isRevisionable", tagLevel);
        this.isVersionable = inter.decodeBoolean("isVersionable", tagLevel);
        this.actualDate = inter.decodeString("actualDate", tagLevel);
        this.scheduledDate = inter.decodeString("scheduledDate", tagLevel);
        this.actualDateValue = inter.decodeInteger("actualDateValue", tagLevel);
        this.scheduledDateValue = inter.decodeInteger("scheduledDateValue", tagLevel);
        this.branches = bosArrays.bosStateBranchStArray(inter, "branches", tagLevel);
        // Lowering tagLevel before decodeEnd returns it to the opening level, so the end tag is
        // checked at the same depth as the start tag.
        tagLevel--;
        inter.decodeEnd(tag, tagLevel);
    }

    /**
     * Element names here must stay identical to the strings in the XML decoding constructor, in
     * the same order.
     */
    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        inter.encodeStart(tag, null, tagLevel++);
        inter.encodeString("name", tagLevel, name);
        inter.encodeBoolean("isCurrentState", tagLevel, isCurrentState);
        inter.encodeBoolean("isEnabled", tagLevel, isEnabled);
        inter.encodeBoolean("isDisabled", tagLevel, isDisabled);
        inter.encodeBoolean("isOverridden", tagLevel, isOverridden);
        inter.encodeBoolean("hasDateError", tagLevel, hasDateError);
        inter.encodeBoolean("isOnTime", tagLevel, isOnTime);
        inter.encodeBoolean("isWithinOneWeek", tagLevel, isWithinOneWeek);
        inter.encodeBoolean("isLate", tagLevel, isLate);
        inter.encodeBoolean("isRevisionable", tagLevel, isRevisionable);
        inter.encodeBoolean("isVersionable", tagLevel, isVersionable);
        inter.encodeString("actualDate", tagLevel, actualDate);
        inter.encodeString("scheduledDate", tagLevel, scheduledDate);
        inter.encodeInteger("actualDateValue", tagLevel, actualDateValue);
        inter.encodeInteger("scheduledDateValue", tagLevel, scheduledDateValue);
        bosArrays.bosStateBranchStArray(inter, "branches", tagLevel, branches);
        // Restores the opening level so the end tag pairs with the start tag.
        tagLevel--;
        inter.encodeEnd(tag, tagLevel);
    }
}
