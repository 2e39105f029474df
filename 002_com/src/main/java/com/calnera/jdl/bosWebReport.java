package com.calnera.jdl;

/** The bosWebReport interface is used for remote web report object manipulation. */
public interface bosWebReport extends bosErrorObject
{
	/** Open a web report in a vault.
	 * @param vault the vault name.
	 * @param webReport the web report name.
	 * @return the web report.
	 */
	public bosWebReportSt open(MatrixSession session, String vault, String webReport) throws Exception;
    /**
     * Create a new web report.
     * @param vault the vault name.
     * @param webReport the web report name.
     */
	public void Create(MatrixSession session, String vault, String webReport) throws Exception;
	/** Update a web report in a vault.
	 * @param vault the vault name.
	 * @param webReport the web report.
	 */
	public void update(MatrixSession session, String vault, bosWebReportSt webReport) throws Exception;
	/** Remove a web report from a vault.
	 * @param vault the vault name.
	 * @param webReport the web report name.
	 */
	public void Remove(MatrixSession session, String vault, String webReport) throws Exception;
	/** Rename a web report.
	 * @param vault the vault name.
	 * @param oldname the old web report name.
	 * @param newname the new web report name.
	 */
	public void rename(MatrixSession session, String vault, String oldname, String newname) throws Exception;
	/** Create a copy of a web report from one vault to another.
	 * @param originalvault the vault name from which to copy.
	 * @param originalname the original web report to copy.
	 * @param copyname the name of the copied web report.
	 * @param copyvault the destination vault.
	 */
	public void createCopy(MatrixSession session, String originalvault, String originalname, String copyname, String copyvault) throws Exception;

	/** Get web report result.
	 * @param vault the vault name.
	 * @param reportName the name of the report name.
	 * @return the report result
	 */
	public String getResult(MatrixSession session, String vault, String reportName) throws Exception;
	/** Get the label of report result.
	 * @param vault the vault name.
	 * @param reportName the name of the report name.
	 * @return the report result label
	 */
	public String getResultLabel(MatrixSession session, String vault, String reportName) throws Exception;
	/** Get the description of report result.
	 * @param vault the vault name.
	 * @param reportName the name of the report name.
	 * @return the report result description
	 */
	public String getResultDescription(MatrixSession session, String vault, String reportName) throws Exception;
	/** Get the duration of report result.
	 * @param vault the vault name.
	 * @param reportName the name of the report name.
	 * @return the duration of the report
	 */
	public int getResultDuration(MatrixSession session, String vault, String reportName) throws Exception;
	/** Get the date created of report result.
	 * @param vault the vault name.
	 * @param reportName the name of the report name.
	 * @return the date the report result was created
	 */
	public String getResultCreated(MatrixSession session, String vault, String reportName) throws Exception;
	/** Get the creator of report result.
	 * @param vault the vault name.
	 * @param reportName the name of the report name.
	 * @return the creator of the report result
	 */
	public String getResultCreator(MatrixSession session, String vault, String reportName) throws Exception;

	/** Copy the archive to result of a report.
	 * @param vault the vault name.
	 * @param archiveID the archive id of the report.
	 * @param reportName the name of the report to copy the archive to.
	 */
	public void copyArchiveToResult(MatrixSession session, int archiveID, String vault, String reportName) throws Exception;


	/** Remove the result of a report.
	 * @param vault the vault name.
	 * @param reportName the name of the report to remove the result of.
	 */
	public void removeResult(MatrixSession session, String vault, String reportName) throws Exception;

	/** Remove the archive of a report.
	 * @param vault the vault name.
	 * @param archiveID the ID of the archive to remove.
	 * @param reportName the name of the report to remove the archive of.
	 */
	public void removeArchive(MatrixSession session, int archiveID, String vault, String reportName) throws Exception;

	/** Get the result of report archive.
	 * @param vault the vault name.
	 * @param archiveID the ID of the archive.
	 * @param reportName the name of the report.
	 * @return the report archive
	 */
	public String getArchiveResult(MatrixSession session, int archiveID, String vault, String reportName) throws Exception;
	/** Get the label of report archive.
	 * @param vault the vault name.
	 * @param archiveID the ID of the archive.
	 * @param reportName the name of the report.
	 * @return the label of the report archive
	 */
	public String getArchiveLabel(MatrixSession session, int archiveID, String vault, String reportName) throws Exception;
	/** Get the description of report archive.
	 * @param vault the vault name.
	 * @param archiveID the ID of the archive.
	 * @param reportName the name of the report.
	 * @return the description of the report archive
	 */
	public String getArchiveDescription(MatrixSession session, int archiveID, String vault, String reportName) throws Exception;
	/** Get the duration of report archive.
	 * @param vault the vault name.
	 * @param archiveID the ID of the archive.
	 * @param reportName the name of the report.
	 * @return the duration of the report archive
	 */
	public int getArchiveDuration(MatrixSession session, int archiveID, String vault, String reportName) throws Exception;
	/** Get the date created of report archive.
	 * @param vault the vault name.
	 * @param archiveID the ID of the archive.
	 * @param reportName the name of the report.
	 * @return the date that the report archive was created
	 */
	public String getArchiveCreated(MatrixSession session, int archiveID, String vault, String reportName) throws Exception;
	/** Get the creator of report archive.
	 * @param vault the vault name.
	 * @param archiveID the ID of the archive.
	 * @param reportName the name of the report.
	 * @return the creator of the report archive
	 */
	public String getArchiveCreator(MatrixSession session, int archiveID, String vault, String reportName) throws Exception;

	/** Get all archives of a report.
	 * @param vault the vault name.
	 * @param reportName the name of the report to get the archive of.
	 * @param evaluate true if the archive should be evaluated, flase otherwise
	 * @return all the archives of a report
	 */
	public bosIntegerSt[] getArchives(MatrixSession session, String vault, String reportName, boolean evaluate) throws Exception;


	/** Get all archives of a report with a label.
	 * @param vault the vault name.
	 * @param reportName the name of the report to get the archive of.
	 * @param label the label of the archives.
	 * @param evaluate true if the archives should be evaluated, flase otherwise
	 * @return all the archives of a report with a label
	 */
	public bosIntegerSt[] getArchivesByLabel(MatrixSession session, String vault, String reportName, String label, boolean evaluate) throws Exception;

	/** Copy the result to an archive of a report.
	 * @param vault the vault name.
	 * @param reportName the name of the report to copy the report result of.
	 * @return the archive
	 */
	public int copyResultToArchive(MatrixSession session, String vault, String reportName) throws Exception;

	/** Copy the result to an archive of a report with a label and description.
	 * @param vault the vault name.
	 * @param reportName the name of the report to copy the report result of.
	 * @param label the label of the archive.
	 * @param description the description of the archive.
	 * @return the archive
	 */
	public int copyResultToArchiveWithLabel(MatrixSession session, String vault, String reportName, String label, String description) throws Exception;

	/** List reports.
	 * @param recurse true if the list should be recursive
	 * @param patterns the name patterns.
	 * @param result the result flag.
	 * @return the list of report names
	 */
	public bosWebReportNameSt[] list(MatrixSession session, boolean recurse, String[] patterns, boolean result) throws Exception;

	/** Evaluate the result of a report.
	 * @param vault the vault name.
	 * @param reportName the name of the report to evaluate.
	 * @param ExpandFrom the direction to expand from.
	 * @param ExpandRelationship the relationship to expand.
	 * @return the evaluated report result
	 */
	public bosWebReportEvalReturnSt evaluate(MatrixSession session, String vault, String reportName, boolean BusinessObject, boolean Relationship, boolean Archive, boolean Lock, boolean activeResult, String ExpandFrom, String ExpandRelationship) throws Exception;
    /**
     * EvaluateReportTemporary.
     * @return The WebReport and the result encoded.
     */
	public bosWebReportEvalReturnSt tempEvaluate(MatrixSession session, bosWebReportSt reportName) throws Exception;

	/** Evaluate the result of a report and return business object data.
	 * @param vault the vault name.
	 * @param reportName the name of the report to evaluate.
	 * @param ExpandFrom the direction to expand from.
	 * @param ExpandRelationship the relationship to expand.
	 * @return The WebReport and the BusinessObject data encoded.
	 */
	public bosWebReportBusinessObjectReturnSt evaluateObjects(MatrixSession session, String vault, String reportName, boolean BusinessObject, boolean Relationship, boolean Archive, boolean Lock, boolean activeResult, String ExpandFrom, String ExpandRelationship) throws Exception;

    /**
     * EvaluateReportObjectsTemporary.
     * @return The WebReport and result encoded.
     */
	public bosBusinessObjectReturnSt tempEvaluateObjects(MatrixSession session, bosWebReportSt report) throws Exception;

    /**
     * EvaluateReportObjectsWithSelect.
     * @return The WebReport and result encoded.
     */
	public bosWebReportSelectObjectsDataSt evaluateObjectsWithSelect(MatrixSession session, String vault, String reportName, String[] select, boolean BusinessObject, boolean Relationship, boolean Archive, boolean Lock, boolean activeResult, String ExpandFrom, String ExpandRelationship) throws Exception;

    /**
     * EvaluateReportObjectsWithSelectTemporary.
     * @return The WebReport and result encoded.
     */
	public bosSelectObjectsDataSt tempEvaluateObjectsWithSelect(MatrixSession session, bosWebReportSt report, String[] select) throws Exception;

    /**
     * Get Archived Result Business Objects.
     * @return The WebReport and Business object data array.
     */
	public bosBusinessObjectReturnSt getArchivedResultBusinessObjects(MatrixSession session, String vault, String reportName, int archiveID, int BusinessObject, int Relationship, int Lock, String pattern) throws Exception;

    /**
     * Get Archived Result Business Objects With select.
     * @return The WebReport and Business object data array.
     */
	public bosSelectObjectsDataSt getArchivedResultBusinessObjectsWithSelect(MatrixSession session, String vault, String reportName, String[] select, int archiveID, int BusinessObject, int Relationship, int Lock, String pattern) throws Exception;

    /**
     * Evaluate relationships.
     * @return The WebReport and relationships.
     */
	public bosWebReportLatticeObjectsSt evaluateRelationships(MatrixSession session, String vault, String reportName, boolean BusinessObject, boolean Relationship, boolean Archive, boolean Lock, boolean activeResult, String ExpandFrom, String ExpandRelationship) throws Exception;

    /**
     * Evaluate Relationships Temporary.
     * @return The WebReport and relationships.
     */
	public bosLatticeObjectsSt tempEvaluateRelationships(MatrixSession session, bosWebReportSt report) throws Exception;

    /**
     * Evaluate Relationships With Select.
     * @return The WebReport and relationships.
     */
	public bosWebReportSelectObjectsDataSt evaluateRelationshipsWithSelect(MatrixSession session, String vault, String reportName, String[] select, boolean BusinessObject, boolean Relationship, boolean Archive, boolean Lock, boolean activeResult, String ExpandFrom, String ExpandRelationship) throws Exception;

    /**
     * Evaluate Relationships With Select Temporary.
     * @return The WebReport and relationships.
     */
	public bosSelectObjectsDataSt tempEvaluateRelationshipsWithSelect(MatrixSession session, bosWebReportSt report, String[] select) throws Exception;

    /**
     * Get Archived Result Relationships.
     * @return The WebReport and Archived Result Relationships.
     */
	public bosLatticeObjectsSt getArchivedResultRelationships(MatrixSession session, String vault, String reportName, int archiveID, int BusinessObject, int Relationship, int Lock, String pattern) throws Exception;

    /**
     * Get Archived Result Relationships With Select.
     * @return The WebReport and Archived Result Relationships.
     */
	public bosSelectObjectsDataSt getArchivedResultRelationshipsWithSelect(MatrixSession session, String vault, String reportName, String[] select, int archiveID, int BusinessObject, int Relationship, int Lock, String pattern) throws Exception;

}
