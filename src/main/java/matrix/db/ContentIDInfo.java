/*
 * Holds one record from ContentIDInfoQueryIterator: module, content id, instance id, branch, fmi,
 * lmi and physical id. from, to, toBranch and owner are set only when the query's selects return
 * those columns. All fields default to empty strings, so values that were not selected read as ""
 * rather than null.
 */
package matrix.db;

public class ContentIDInfo implements ObjectWithSelect
{
	private String _contentid = "";
	private String _contentinstanceid = "";
	private String _physicalid = "";
	/**
	 * The iterator fills these three only when the rocontent.from, rocontent.to and
	 * rocontent.tobranch columns are present, which happens for rocontent queries.
	 */
	private String _from = "";
	private String _to = "";
	private String _toBranch = "";
	private String _owner = "";
	private String _branch = "";
	private String _module = "";
	private String _lmi = "";
	private String _fmi = "";

	public String getContentID() {
		return _contentid;
	}
	public void setContentID(final String contentID) {
		_contentid = contentID;
	}
	public String getContentInstanceID() {
		return _contentinstanceid;
	}
	public void setContentInstanceID(final String contentInstanceID) {
		_contentinstanceid = contentInstanceID;
	}
	public String getBranch() {
		return _branch;
	}
	public void setBranch(final String branch) {
		_branch = branch;
	}
	public String getModule() {
		return _module;
	}
	public void setModule(final String module) {
		_module = module;
	}
	public String getFMI() {
		return _fmi;
	}
	public void setFMI(final String fmi) {
		_fmi = fmi;
	}
	public String getLMI() {
		return _lmi;
	}
	public void setLMI(final String lmi) {
		_lmi = lmi;
	}
	public String getPhysicalID()
	{
		return _physicalid;
	}
	public void setPhysicalID(final String physicalID)
	{
		_physicalid = physicalID;
	}
	public String getFrom() {
		return _from;
	}
	public void setFrom(final String from) {
		_from = from;
	}
	public String getTo() {
		return _to;
	}
	public void setTo(final String to) {
		_to = to;
	}
	public String getToBranch() {
		return _toBranch;
	}
	public void setToBranch(final String toBranch) {
		_toBranch = toBranch;
	}
	public String getOwner() {
		return _owner;
	}
	public void setOwner(final String owner) {
		_owner = owner;
	}
}
