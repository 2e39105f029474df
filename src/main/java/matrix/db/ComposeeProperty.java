/*
 * Holds, for each copied property, the rule applied when a composee is turned into a different
 * revision, and packs those rules into a bosComposeePropertySt. Each field is an enum whose
 * private int code, not the enum itself, is what reaches the struct. Setters and constructors only
 * change fields, and nothing is checked until getbosComposeePropertySt reads every code.
 */
package matrix.db;

import com.calnera.jdl.bosComposeePropertySt;

import java.io.Serializable;

/**
 * Container class for all of the composee property modifiers for the operation for config management.
 * The concept of "ComposeeProperty" controls the behavior of how a composee gets turned into a different revision.
 */
public final class ComposeeProperty implements Serializable{
    
	/**
	 * Built by the private constructor, so its _isSet is false while every rule keeps its default;
	 * its struct therefore differs from that of new ComposeeProperty() only in the first argument.
	 */
	public final static ComposeeProperty NULL_COMPOSEE_PROPERTY = new ComposeeProperty(false);

	public enum Pattern { DEFAULT, COLLABORATIVE, CONCURRENT };
	
	/**
	 * Codes run 0 to 4 in declaration order, and because the enum is nested,
	 * getbosComposeePropertySt can read the private value directly, e.g. LOGINCONTEXT sends 4.
	 */
	public enum OwnershipRule {
		DEFAULT(0),
		PROPAGATE(1),
		BASIC(2),
		ORIGINAL(3),
		LOGINCONTEXT(4); // ownership via login context
		private int value;
		OwnershipRule(int value) { this.value = value; }
	}

	/**
	 * Codes are not contiguous: PROPAGATE sends 1, TRUE 6 and FALSE 7, so the ordinal cannot stand
	 * in for the value.
	 */
	public enum BooleanRule {
		PROPAGATE(1), // boolean via propagation
		TRUE(6), // boolean is always t
		FALSE(7); // boolean is always f
		private int value;
		BooleanRule(int value) { this.value = value; }
	}
	
	public enum OptionRule {
		DEFAULT(0),
		KEEP(5); // keep the old value
		private int value;
		OptionRule(int value) { this.value = value; }
	}

	/**
	 * Every public constructor leaves this true; only the private one used for
	 * NULL_COMPOSEE_PROPERTY clears it.
	 */
	private boolean _isSet = true;

	/**
	 * Default ownership rules are BASIC (code 2) and default boolean rules are PROPAGATE (code 1).
	 */
	private OwnershipRule _ownerFlag = OwnershipRule.BASIC;
	private OwnershipRule _organizationFlag = OwnershipRule.BASIC;
	private OwnershipRule _projectFlag = OwnershipRule.BASIC;
	private BooleanRule _copyFilesFlag = BooleanRule.PROPAGATE;
	private BooleanRule _copyHistoryFlag = BooleanRule.PROPAGATE;
	private BooleanRule _copyPathsFlag = BooleanRule.PROPAGATE;
	private BooleanRule _keepLogicalIdFlag = BooleanRule.PROPAGATE;
	private BooleanRule _inheritFilesFlag = BooleanRule.PROPAGATE;
	private BooleanRule _keepUpdatestampFlag = BooleanRule.PROPAGATE;
	private BooleanRule _keepReservedFlag = BooleanRule.PROPAGATE;
	private BooleanRule _keepCEStampFlag = BooleanRule.PROPAGATE;

	public ComposeeProperty() {
	}

	private ComposeeProperty(boolean isSet) {
		this._isSet = isSet;
	}

	public ComposeeProperty(Pattern workPattern) {
		switch(workPattern) {
			case COLLABORATIVE: setCollaborativePattern(); break;
			case CONCURRENT: setConcurrentPattern(); break;
			default: break;
		}
	}

	/* TODO: determine how to set the flags for collaborative */
	private void setCollaborativePattern() {}

	/* TODO: determine how to set the flags for concurrent */
	private void setConcurrentPattern() {}

	public void setOwnerFlag(OwnershipRule flag) {
		this._ownerFlag = flag;
	}

	public OwnershipRule getOwnerFlag() {
		return _ownerFlag;
	}

	public void setOrganizationFlag(OwnershipRule flag) {
		this._organizationFlag = flag;
	}

	public OwnershipRule getOrganizationFlag() {
		return _organizationFlag;
	}

	public void setProjectFlag(OwnershipRule flag) {
		this._projectFlag = flag;
	}

	public OwnershipRule getProjectFlag() {
		return _projectFlag;
	}

	public void setCopyFilesFlag(BooleanRule flag) {
		this._copyFilesFlag = flag;
	}

	public BooleanRule getCopyFilesFlag() {
		return _copyFilesFlag;
	}

	public void setCopyHistoryFlag(BooleanRule flag) {
		this._copyHistoryFlag = flag;
	}

	public BooleanRule getCopyHistoryFlag() {
		return _copyHistoryFlag;
	}

	public void setCopyPathsFlag(BooleanRule flag) {
		this._copyPathsFlag = flag;
	}

	public BooleanRule getCopyPathsFlag() {
		return _copyPathsFlag;
	}

	public void setKeepLogicalIdFlag(BooleanRule flag) {
		this._keepLogicalIdFlag = flag;
	}

	public BooleanRule getKeepLogicalIdFlag() {
		return _keepLogicalIdFlag;
	}

	public void setInheritFilesFlag(BooleanRule flag) {
		this._inheritFilesFlag = flag;
	}

	public BooleanRule getInheritFilesFlag() {
		return _inheritFilesFlag;
	}

	public void setKeepUpdatestampFlag(BooleanRule flag) {
		this._keepUpdatestampFlag = flag;
	}

	public BooleanRule getKeepUpdatestampFlag() {
		return _keepUpdatestampFlag;
	}

	public void setKeepReservedFlag(BooleanRule flag) {
		this._keepReservedFlag = flag;
	}

	public BooleanRule getKeepReservedFlag() {
		return _keepReservedFlag;
	}

	public void setKeepCEStampFlag(BooleanRule flag) {
		this._keepCEStampFlag = flag;
	}

	public BooleanRule getKeepCEStampFlag() {
		return _keepCEStampFlag;
	}


	/**
	 * Sets only the three ownership rules; all boolean rules keep PROPAGATE and _isSet stays true.
	 */
	public ComposeeProperty(OwnershipRule ownerFlag, OwnershipRule organizationFlag, OwnershipRule projectFlag) {
		this._ownerFlag = ownerFlag;
		this._organizationFlag = organizationFlag;
		this._projectFlag = projectFlag;
	}

	/**
	 * Arguments are positional, so their order must match the struct constructor: _isSet, then the
	 * three ownership codes, then eight boolean codes. A null rule stored through a setter throws
	 * NullPointerException here when its value is read.
	 */
	public bosComposeePropertySt getbosComposeePropertySt() {
		bosComposeePropertySt st = new bosComposeePropertySt(
			_isSet,
			_ownerFlag.value,
			_organizationFlag.value,
			_projectFlag.value,
			_copyFilesFlag.value,
			_copyHistoryFlag.value,
			_copyPathsFlag.value,
			_keepLogicalIdFlag.value,
			_inheritFilesFlag.value,
			_keepUpdatestampFlag.value,
			_keepReservedFlag.value,
			_keepCEStampFlag.value
		);
		return st;
	}
}
