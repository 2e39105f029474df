/*
 * Collects the inputs of one batch clone or revise call as a chainable bean: each setter stores
 * its argument and returns this object, so calls can be strung together. Array options start empty
 * and modes start at DEFAULT. The component option is kept only as a type mode, and the deprecated
 * relationship-mode accessors translate to and from it.
 */
package matrix.db;

import matrix.db.BusinessObject.CloneReviseInput;
import matrix.db.BusinessObject.CloneReviseRelInput;
import matrix.db.BusinessObject.CloneReviseRelMode;
import matrix.db.BusinessObject.CloneReviseTypeMode;
import matrix.util.ChainableBase;

/**
 * Input parameters to pass to batch Revise and Clone of a Business Object.
 *
 */
public class BatchCloneReviseInputs extends ChainableBase<BatchCloneReviseInputs> {

	private CloneReviseInput[] _inputs;
	private CloneReviseRelMode _relMode = CloneReviseRelMode.DEFAULT;
	private CloneReviseRelInput[] _relInputs;
	/**
	 * The ID, relationship and component-type arrays start empty rather than null, while _inputs,
	 * _relInputs and _targetComposer start null.
	 */
	private String[] _includedIds = new String[0];
	private String[] _partialRels = new String[0];
	private CloneReviseTypeMode _compTypeMode = CloneReviseTypeMode.DEFAULT;
	private String[] _partialCompTypes = new String[0];
	private String _targetComposer;
	private GlobalCloneReviseParameters _globalInfo = new GlobalCloneReviseParameters();

	/**
	 * Repeats the field defaults for the relationship mode and the global parameters.
	 */
	private void init() {
		_relMode = CloneReviseRelMode.DEFAULT;
		_globalInfo = new GlobalCloneReviseParameters();
	}

	public BatchCloneReviseInputs() {
		init();
	}

	public String getTargetComposer() {
		return _targetComposer;
	}

	public BatchCloneReviseInputs setTargetComposer(String targetComposer) {
		this._targetComposer = targetComposer;
		return this;
	}

	/**
	 * Getters return the stored array itself and setters keep the caller's array, so later changes
	 * to that array show through here.
	 */
	public CloneReviseInput[] getInputs() {
		return this._inputs;
	}

	public BatchCloneReviseInputs setInputs(CloneReviseInput[] inputs) {
		this._inputs = inputs;
		return this;
	}

	public String[] getIncludedIds() {
		return this._includedIds;
	}

	public BatchCloneReviseInputs setIncludedIds(String[] ids) {
		this._includedIds = ids;
		return this;
	}

	public CloneReviseRelMode getRelMode() {
		return this._relMode;
	}

	public BatchCloneReviseInputs setRelMode(CloneReviseRelMode mode) {
		this._relMode = mode;
		return this;
	}

	public CloneReviseRelInput[] getRelInputs() {
		return this._relInputs;
	}

	public BatchCloneReviseInputs setRelInputs(CloneReviseRelInput[] inputs) {
		this._relInputs = inputs;
		return this;
	}

	public String[] getPartialRels() {
		return this._partialRels;
	}

	public BatchCloneReviseInputs setPartialRels(String[] rels) {
		this._partialRels = rels;
		return this;
	}

	@Deprecated
	public CloneReviseRelMode getCompRelMode() {
		CloneReviseRelMode mode = CloneReviseRelMode.DEFAULT;
		// Both partial type modes collapse to PARTIAL, so the business-object and relationship
		// variants cannot be told apart through this getter.
		switch (_compTypeMode) {
		case DEFAULT:
			mode = CloneReviseRelMode.DEFAULT;
			break;
		case NONE:
			mode = CloneReviseRelMode.NONE;
			break;
		case PARTIAL_BO_TYPE:
		case PARTIAL_REL_TYPE:
			mode = CloneReviseRelMode.PARTIAL;
			break;
		default:
			break;
		}
		return mode;
	}

	public CloneReviseTypeMode getCompTypeMode() {
		return this._compTypeMode;
	}

	public BatchCloneReviseInputs setCompTypeMode(CloneReviseTypeMode mode) {
		this._compTypeMode = mode;
		return this;
	}

	@SuppressWarnings("incomplete-switch")
	@Deprecated
	public BatchCloneReviseInputs setCompRelMode(CloneReviseRelMode mode) {
		// The mode must not be null, because switching on null throws NullPointerException; any
		// constant not listed leaves the type mode unchanged. PARTIAL becomes PARTIAL_REL_TYPE, so
		// PARTIAL_BO_TYPE read through getCompRelMode and written back turns into
		// PARTIAL_REL_TYPE.
		switch (mode) {
		case DEFAULT:
			_compTypeMode = CloneReviseTypeMode.DEFAULT;
			break;
		case NONE:
			_compTypeMode = CloneReviseTypeMode.NONE;
			break;
		case PARTIAL:
			_compTypeMode = CloneReviseTypeMode.PARTIAL_REL_TYPE;
			break;
		}
		return this;
	}

	/**
	 * Returns the same array as getPartialCompTypes; setPartialCompRels and setPartialCompTypes
	 * both replace it.
	 */
	public String[] getPartialCompRels() {
		return this._partialCompTypes;
	}

	public String[] getPartialCompTypes() {
		return this._partialCompTypes;
	}

	@Deprecated
	public BatchCloneReviseInputs setPartialCompRels(String[] rels) {
		this._partialCompTypes = rels;
		return this;
	}

	public BatchCloneReviseInputs setPartialCompTypes(String[] types) {
		_partialCompTypes = types;
		return this;
	}

	public GlobalCloneReviseParameters getGlobalInfo() {
		return this._globalInfo;
	}

	public BatchCloneReviseInputs setGlobalInfo(GlobalCloneReviseParameters parameters) {
		this._globalInfo = parameters;
		// A null argument is replaced by fresh default parameters, so getGlobalInfo never returns
		// null.
		if (this._globalInfo == null) {
			this._globalInfo = new GlobalCloneReviseParameters();
		}
		return this;
	}
}
