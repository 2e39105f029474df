package com.calnera.jdl;

import java.rmi.RemoteException;

/**
* The bosWebReport Interface defines all the methods associated with the web report Server Object
**/
public interface bosWebReport extends bosErrorObject{
	
	/**
	 @tag		setStackTrace		
	 @signature	public void setStackTrace(String target) throws Exception,RemoteException
	 @internal
	**/
	public void	setStackTrace(String target) throws Exception,RemoteException;
	
	/**
	 @tag		setStackTrace		
	 @signature	public void setStackTrace(MatrixSession matrixSession,String target) throws Exception,RemoteException
	 @internal
	**/
	public void	setStackTrace(MatrixSession matrixSession,String target) throws Exception,RemoteException;
	
	/**
	 @tag		getStackTrace		
	 @signature	public String getStackTrace() throws Exception,RemoteException
	 @internal
	**/
	public String	getStackTrace() throws Exception,RemoteException;
	
	/**
	 @tag		getOriginTrace		
	 @signature	public boolean getOriginTrace() throws Exception,RemoteException
	 @internal
	**/
	public boolean	getOriginTrace() throws Exception,RemoteException;
	
	/**
	 @tag		getXMLStackTrace		
	 @signature	public String getXMLStackTrace() throws Exception,RemoteException
	 @internal
	**/
	public String	getXMLStackTrace() throws Exception,RemoteException;
	
	/**
	 @tag		setXMLStackTrace		
	 @signature	public void setXMLStackTrace(String target) throws Exception,RemoteException
	 @internal
	**/
	public void	setXMLStackTrace(String target) throws Exception,RemoteException;
	
	/**
	 @tag		getXML		
	 @signature	public boolean getXML() throws Exception,RemoteException
	 @internal
	**/
	public boolean	getXML() throws Exception,RemoteException;
	
	/**
	 @tag		setXML		
	 @signature	public void setXML(boolean target) throws Exception,RemoteException
	 @internal
	**/
	public void	setXML(boolean target) throws Exception,RemoteException;
	
	/**
	 @tag		open		
	 @signature	public bosWebReportSt open(MatrixSession matrixSession, String reportName, String owner) throws Exception,RemoteException
	 @internal
	**/
	public bosWebReportSt	open(MatrixSession matrixSession,String reportName,String owner) throws Exception,RemoteException;
	
	/**
	 @tag		Create		
	 @signature	public void Create(MatrixSession matrixSession, String reportName, String owner) throws Exception,RemoteException
	 @internal
	**/
	public void	Create(MatrixSession matrixSession,String reportName,String owner) throws Exception,RemoteException;
	
	/**
	 @tag		update		
	 @signature	public void update(MatrixSession matrixSession, String reportName, bosWebReportSt report) throws Exception,RemoteException
	 @internal
	**/
	public void	update(MatrixSession matrixSession,String reportName,bosWebReportSt report) throws Exception,RemoteException;
	
	/**
	 @tag		Remove		
	 @signature	public void Remove(MatrixSession matrixSession, String reportName, String owner) throws Exception,RemoteException
	 @internal
	**/
	public void	Remove(MatrixSession matrixSession,String reportName,String owner) throws Exception,RemoteException;
	
	/**
	 @tag		rename		
	 @signature	public void rename(MatrixSession matrixSession, String reportName, String newReportName, String owner) throws Exception,RemoteException
	 @internal
	**/
	public void	rename(MatrixSession matrixSession,String reportName,String newReportName,String owner) throws Exception,RemoteException;
	
	/**
	 @tag		createCopy		
	 @signature	public void createCopy(MatrixSession matrixSession, String reportName, String newReportName, String targetUser, String owner) throws Exception,RemoteException
	 @internal
	**/
	public void	createCopy(MatrixSession matrixSession,String reportName,String newReportName,String targetUser,String owner) throws Exception,RemoteException;
	
	/**
	 @tag		getResult		
	 @signature	public String getResult(MatrixSession matrixSession, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public String	getResult(MatrixSession matrixSession,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		getResultLabel		
	 @signature	public String getResultLabel(MatrixSession matrixSession, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public String	getResultLabel(MatrixSession matrixSession,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		getResultDescription		
	 @signature	public String getResultDescription(MatrixSession matrixSession, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public String	getResultDescription(MatrixSession matrixSession,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		getResultDuration		
	 @signature	public int getResultDuration(MatrixSession matrixSession, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public int	getResultDuration(MatrixSession matrixSession,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		getResultCreated		
	 @signature	public String getResultCreated(MatrixSession matrixSession, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public String	getResultCreated(MatrixSession matrixSession,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		getResultCreator		
	 @signature	public String getResultCreator(MatrixSession matrixSession, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public String	getResultCreator(MatrixSession matrixSession,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		copyArchiveToResult		
	 @signature	public void copyArchiveToResult(MatrixSession matrixSession, int index, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public void	copyArchiveToResult(MatrixSession matrixSession,int index,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		removeResult		
	 @signature	public void removeResult(MatrixSession matrixSession, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public void	removeResult(MatrixSession matrixSession,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		removeArchive		
	 @signature	public void removeArchive(MatrixSession matrixSession, int index, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public void	removeArchive(MatrixSession matrixSession,int index,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		getArchiveResult		
	 @signature	public String getArchiveResult(MatrixSession matrixSession, int index, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public String	getArchiveResult(MatrixSession matrixSession,int index,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		getArchiveLabel		
	 @signature	public String getArchiveLabel(MatrixSession matrixSession, int index, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public String	getArchiveLabel(MatrixSession matrixSession,int index,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		getArchiveDescription		
	 @signature	public String getArchiveDescription(MatrixSession matrixSession, int index, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public String	getArchiveDescription(MatrixSession matrixSession,int index,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		getArchiveDuration		
	 @signature	public int getArchiveDuration(MatrixSession matrixSession, int index, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public int	getArchiveDuration(MatrixSession matrixSession,int index,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		getArchiveCreated		
	 @signature	public String getArchiveCreated(MatrixSession matrixSession, int index, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public String	getArchiveCreated(MatrixSession matrixSession,int index,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		getArchiveCreator		
	 @signature	public String getArchiveCreator(MatrixSession matrixSession, int index, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public String	getArchiveCreator(MatrixSession matrixSession,int index,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		getArchives		
	 @signature	public bosIntegerSt[] getArchives(MatrixSession matrixSession, String reportName, String user, boolean includeResult) throws Exception,RemoteException
	 @internal
	**/
	public bosIntegerSt[]	getArchives(MatrixSession matrixSession,String reportName,String user,boolean includeResult) throws Exception,RemoteException;
	
	/**
	 @tag		getArchivesByLabel		
	 @signature	public bosIntegerSt[] getArchivesByLabel(MatrixSession matrixSession, String reportName, String user, String label, boolean includeResult) throws Exception,RemoteException
	 @internal
	**/
	public bosIntegerSt[]	getArchivesByLabel(MatrixSession matrixSession,String reportName,String user,String label,boolean includeResult) throws Exception,RemoteException;
	
	/**
	 @tag		copyResultToArchive		
	 @signature	public int copyResultToArchive(MatrixSession matrixSession, String reportName, String user) throws Exception,RemoteException
	 @internal
	**/
	public int	copyResultToArchive(MatrixSession matrixSession,String reportName,String user) throws Exception,RemoteException;
	
	/**
	 @tag		copyResultToArchiveWithLabel		
	 @signature	public int copyResultToArchiveWithLabel(MatrixSession matrixSession, String reportName, String user, String label, String description) throws Exception,RemoteException
	 @internal
	**/
	public int	copyResultToArchiveWithLabel(MatrixSession matrixSession,String reportName,String user,String label,String description) throws Exception,RemoteException;
	
	/**
	 @tag		list		
	 @signature	public bosWebReportNameSt[] list(final MatrixSession matrixSession, final boolean includeOwned, final bosStringSt[] owners, final boolean includeCompanyShared) throws Exception,RemoteException
	 @internal
	**/
	public bosWebReportNameSt[]	list(final MatrixSession matrixSession,final boolean includeOwned,final bosStringSt[] owners,final boolean includeCompanyShared) throws Exception,RemoteException;
	
	/**
	 @tag		evaluate		
	 @signature	public bosWebReportEvalReturnSt evaluate(final MatrixSession matrixSession, final String user, final String report, final boolean expand, final boolean connected, final boolean collapsed, final boolean company, final boolean views, final String workspace, final String project) throws Exception,RemoteException
	 @internal
	**/
	public bosWebReportEvalReturnSt	evaluate(final MatrixSession matrixSession,final String user,final String report,final boolean expand,final boolean connected,final boolean collapsed,final boolean company,final boolean views,final String workspace,final String project) throws Exception,RemoteException;
	
	/**
	 @tag		tempEvaluate		
	 @signature	public bosWebReportEvalReturnSt tempEvaluate(MatrixSession matrixSession, bosWebReportSt report) throws Exception,RemoteException
	 @internal
	**/
	public bosWebReportEvalReturnSt	tempEvaluate(MatrixSession matrixSession,bosWebReportSt report) throws Exception,RemoteException;
	
	/**
	 @tag		evaluateObjects		
	 @signature	public bosWebReportBusinessObjectReturnSt evaluateObjects(final MatrixSession matrixSession, final String user, final String report, final boolean expand, final boolean connected, final boolean collapsed, final boolean company, final boolean views, final String locale, final String workspace) throws Exception,RemoteException
	 @internal
	**/
	public bosWebReportBusinessObjectReturnSt	evaluateObjects(final MatrixSession matrixSession,final String user,final String report,final boolean expand,final boolean connected,final boolean collapsed,final boolean company,final boolean views,final String locale,final String workspace) throws Exception,RemoteException;
	
	/**
	 @tag		tempEvaluateObjects		
	 @signature	public bosBusinessObjectReturnSt tempEvaluateObjects(MatrixSession matrixSession, bosWebReportSt report) throws Exception,RemoteException
	 @internal
	**/
	public bosBusinessObjectReturnSt	tempEvaluateObjects(MatrixSession matrixSession,bosWebReportSt report) throws Exception,RemoteException;
	
	/**
	 @tag		evaluateObjectsWithSelect		
	 @signature	public bosWebReportSelectObjectsDataSt evaluateObjectsWithSelect(MatrixSession matrixSession, String reportName, String user, bosStringSt[] selectables, boolean includeAccess, boolean includeRelationship, boolean individual, boolean hideNoAccess, boolean expandLevels, String locale, String dateFormat) throws Exception,RemoteException
	 @internal
	**/
	public bosWebReportSelectObjectsDataSt	evaluateObjectsWithSelect(MatrixSession matrixSession,String reportName,String user,bosStringSt[] selectables,boolean includeAccess,boolean includeRelationship,boolean individual,boolean hideNoAccess,boolean expandLevels,String locale,String dateFormat) throws Exception,RemoteException;
	
	/**
	 @tag		tempEvaluateObjectsWithSelect		
	 @signature	public bosSelectObjectsDataSt tempEvaluateObjectsWithSelect(MatrixSession matrixSession, bosWebReportSt report, bosStringSt[] selectables) throws Exception,RemoteException
	 @internal
	**/
	public bosSelectObjectsDataSt	tempEvaluateObjectsWithSelect(MatrixSession matrixSession,bosWebReportSt report,bosStringSt[] selectables) throws Exception,RemoteException;
	
	/**
	 @tag		getArchivedResultBusinessObjects		
	 @signature	public bosBusinessObjectReturnSt getArchivedResultBusinessObjects(MatrixSession matrixSession, String reportName, String user, final int index, int startRow, int endRow, int maxRows, String label) throws Exception,RemoteException
	 @internal
	**/
	public bosBusinessObjectReturnSt	getArchivedResultBusinessObjects(MatrixSession matrixSession,String reportName,String user,final int index,int startRow,int endRow,int maxRows,String label) throws Exception,RemoteException;
	
	/**
	 @tag		getArchivedResultBusinessObjectsWithSelect		
	 @signature	public bosSelectObjectsDataSt getArchivedResultBusinessObjectsWithSelect(MatrixSession matrixSession, String reportName, String user, bosStringSt[] selectables, int index, int startRow, int endRow, int maxRows, String label) throws Exception,RemoteException
	 @internal
	**/
	public bosSelectObjectsDataSt	getArchivedResultBusinessObjectsWithSelect(MatrixSession matrixSession,String reportName,String user,bosStringSt[] selectables,int index,int startRow,int endRow,int maxRows,String label) throws Exception,RemoteException;
	
	/**
	 @tag		evaluateRelationships		
	 @signature	public bosWebReportLatticeObjectsSt evaluateRelationships(final MatrixSession matrixSession, final String user, final String report, final boolean expand, final boolean connected, final boolean collapsed, final boolean company, final boolean views, final String locale, final String workspace) throws Exception,RemoteException
	 @internal
	**/
	public bosWebReportLatticeObjectsSt	evaluateRelationships(final MatrixSession matrixSession,final String user,final String report,final boolean expand,final boolean connected,final boolean collapsed,final boolean company,final boolean views,final String locale,final String workspace) throws Exception,RemoteException;
	
	/**
	 @tag		tempEvaluateRelationships		
	 @signature	public bosLatticeObjectsSt tempEvaluateRelationships(MatrixSession matrixSession, bosWebReportSt report) throws Exception,RemoteException
	 @internal
	**/
	public bosLatticeObjectsSt	tempEvaluateRelationships(MatrixSession matrixSession,bosWebReportSt report) throws Exception,RemoteException;
	
	/**
	 @tag		evaluateRelationshipsWithSelect		
	 @signature	public bosWebReportSelectObjectsDataSt evaluateRelationshipsWithSelect(MatrixSession matrixSession, String reportName, String user, bosStringSt[] selectables, boolean includeAccess, boolean includeRelationship, boolean individual, boolean hideNoAccess, boolean expandLevels, String locale, String dateFormat) throws Exception,RemoteException
	 @internal
	**/
	public bosWebReportSelectObjectsDataSt	evaluateRelationshipsWithSelect(MatrixSession matrixSession,String reportName,String user,bosStringSt[] selectables,boolean includeAccess,boolean includeRelationship,boolean individual,boolean hideNoAccess,boolean expandLevels,String locale,String dateFormat) throws Exception,RemoteException;
	
	/**
	 @tag		tempEvaluateRelationshipsWithSelect		
	 @signature	public bosSelectObjectsDataSt tempEvaluateRelationshipsWithSelect(MatrixSession matrixSession, bosWebReportSt report, bosStringSt[] selectables) throws Exception,RemoteException
	 @internal
	**/
	public bosSelectObjectsDataSt	tempEvaluateRelationshipsWithSelect(MatrixSession matrixSession,bosWebReportSt report,bosStringSt[] selectables) throws Exception,RemoteException;
	
	/**
	 @tag		getArchivedResultRelationships		
	 @signature	public bosLatticeObjectsSt getArchivedResultRelationships(MatrixSession matrixSession, String reportName, String user, final int index, int startRow, int endRow, int maxRows, String label) throws Exception,RemoteException
	 @internal
	**/
	public bosLatticeObjectsSt	getArchivedResultRelationships(MatrixSession matrixSession,String reportName,String user,final int index,int startRow,int endRow,int maxRows,String label) throws Exception,RemoteException;
	
	/**
	 @tag		getArchivedResultRelationshipsWithSelect		
	 @signature	public bosSelectObjectsDataSt getArchivedResultRelationshipsWithSelect(MatrixSession matrixSession, String reportName, String user, bosStringSt[] selectables, int index, int startRow, int endRow, int maxRows, String label) throws Exception,RemoteException
	 @internal
	**/
	public bosSelectObjectsDataSt	getArchivedResultRelationshipsWithSelect(MatrixSession matrixSession,String reportName,String user,bosStringSt[] selectables,int index,int startRow,int endRow,int maxRows,String label) throws Exception,RemoteException;
	
}
