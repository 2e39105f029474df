/*
 * Holds the query criteria shared by business-object and relationship queries as a fluent builder.
 * Each setter returns _self, which is cast once in the constructor to the concrete subtype T, so
 * chained calls keep the subtype's methods. getBosQuery turns the fields into the bosQuerySt the
 * server interface takes, resolving the where expression from mask and params first. The static
 * access-list helpers start a server-side access-list update over the same query and pass an
 * output queue, which AccessListCallback later fills.
 */
package matrix.db;

import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosQueryClauseSt;
import com.calnera.jdl.bosQuerySt;

import java.util.List;
import java.util.concurrent.BlockingQueue;

import matrix.util.ExpressionsUtil;
import matrix.util.MatrixException;
import matrix.util.ParamsBase;
import matrix.util.StringList;

/**
 * Params that are used in common between QueryParams and RelationshipQueryParams.
 *
 */
@SuppressWarnings("rawtypes")
public abstract class QueryParamsBase<T extends QueryParamsBase<T>> {
	/**
	 * The numeric code of each constant goes to the server as bosQuerySt.scope through getValue.
	 */
	public enum QueryScope {
		UNDEFINED(0),
		UNMANAGED(1),
		MIB(2),
		BOTH(3),
		ALL(5);
				
		private int _val;
		
		
		QueryScope(int val){
			this._val=val;
		}
		
		/**
		 * The result shows the number, not the constant name: MIB prints as "\nQueryScope: 2\n".
		 */
		public String toString() {
			StringBuffer s = new StringBuffer();
			s.append("\nQueryScope: " + this._val + "\n");
			
			return s.toString();
		}
		
		int getValue() {
			return this._val;
		}
	}
	
	
	/**
	 * When a handler is set, both iterators skip allocating a server iterator in init.
	 */
	@FunctionalInterface
	public interface CallBackConsumer {
		public void accept(Context ctx, QueryParamsBase<?> pb, BlockingQueue<String> out) throws Exception;
	}
	
	/**
	 * "*" is the match-anything default for each pattern.
	 */
	protected String _typePattern = "*";
	protected String _namePattern = "*";
	protected String _revisionPattern = "*";
	protected String _ownerPattern = "*";
	protected String _vaultPattern = "*";
	private String _whereExpression = "";
	protected StringList _whereParams = StringList.EMPTY;
	/**
	 * Stays null unless setWhereMask is called, and while it is null, getWhereExpression returns
	 * the stored expression unchanged.
	 */
	protected String _whereMask;

	protected String _searchText = "";
	protected String _searchFormat = "";

	protected boolean _expandTypes = true;
	/**
	 * Zero means no limit.
	 */
	protected short _findLimit = 0;
	protected boolean _caseSensitiveOverride = false;
	/**
	 * Stored as an int but read back as a short, so 40000 comes back from getPageSize as -25536.
	 */
	protected int _pageSize = 1000;
	protected StringList _orderbys = StringList.EMPTY;
	protected boolean _substitute = true;
	/**
	 * Unlike the other list defaults, this one is appended to in place by setSelectStatements, so
	 * each instance needs its own list.
	 */
	protected StringList _selectStatements = StringList.create();
	protected boolean _queryTrigger = false;
	protected boolean _includeAdaplet = false;
	protected StringList _ids = StringList.EMPTY;
	protected boolean _checkWhereParams = true; //checking the where params is the default behaviour
	public boolean isCheckWhereParams() {
		return _checkWhereParams;
	}
	public T setCheckWhereParams(boolean checkWhereParams) {
		this._checkWhereParams = checkWhereParams;
		return _self;
	}
	private TransactionParameters _transactionParams = TransactionParameters.getParams();
	private CallBackConsumer _queryHandler;
	/**
	 * Set by setIds even when the list given is empty; the iterators then take the id-page path.
	 */
	public boolean _idListIsSet = false;
	protected QueryScope _scope = QueryScope.UNDEFINED;
	
	@SuppressWarnings("unchecked")
	T _self;

	public T setTransactionParams(TransactionParameters params){
		_transactionParams = params;
		return _self;
	}

	public T setQueryHandler(CallBackConsumer _resultHandle) {
		this._queryHandler = _resultHandle;
		return _self;
	}
	
	TransactionParameters getTransactionParams(){
		return _transactionParams;
	}

	@SuppressWarnings("unchecked")
	protected QueryParamsBase(){
		// The one unchecked cast, which is correct as long as each subclass passes itself as T.
		_self=(T) this;
	}

	public boolean isQueryTrigger() {
		return _queryTrigger;
	}

	public T setQueryTrigger(boolean queryTrigger) {
		this._queryTrigger = queryTrigger;
		return _self;
	}

	public StringList getSelectStatements(){
		return _selectStatements;
	}

	/**
	 * Appends and never removes: with [type, name] already selected, passing [name, owner, owner]
	 * leaves [type, name, owner], because each item is checked against the list as it grows.
	 */
	public T setSelectStatements(StringList statements){
		for(String stmt : StringList.checkForNull(statements))
		{
			if(_selectStatements.contains(stmt))
				continue;
			_selectStatements.add(stmt);
		}
		return _self;
	}

	public T setSelectStatements(String... statements){
		return(setSelectStatements(StringList.create(statements)));
	}

	public T setSelectStatements(List<String> statements){
		return(setSelectStatements(StringList.create(statements)));
	}

	public short getPageSize(){
		return((short)_pageSize);
	}

	public T setPageSize(short pageSize){
		return(setPageSize((int)pageSize));
	}

	public T setPageSize(int pageSize){
		_pageSize = pageSize;
		return _self;
	}

	public StringList getOrderbys(){
		return _orderbys;
	}

	public T setOrderbys(StringList orderby){
		_orderbys = StringList.checkForNull(orderby);
		return _self;
	}

	public boolean isSubstitute(){
		return _substitute;
	}

	public T setSubstitute(boolean substitute){
		_substitute = substitute;
		return _self;
	}

	public String getTypePattern() {
		return _typePattern ;
	}

	public T setTypePattern(String pattern) {
		this._typePattern = pattern;
		return _self;
	}


	public String getNamePattern() {
		return _namePattern;
	}

	public T setNamePattern(String namePattern) {
		this._namePattern = namePattern;
		return _self;
	}

	public String getRevisionPattern() {
		return _revisionPattern;
	}

	public T setRevisionPattern(String revisionPattern) {
		this._revisionPattern = revisionPattern;
		return _self;
	}

	public String getOwnerPattern() {
		return _ownerPattern;
	}

	public T setOwnerPattern(String ownerPattern) {
		this._ownerPattern = ownerPattern;
		return _self;
	}

	public String getVaultPattern() {
		return _vaultPattern;
	}

	public T setVaultPattern(String vaultPattern) {
		this._vaultPattern = vaultPattern;
		return _self;
	}

	/**
	 * When a mask is set and params are non-null, the built expression overwrites any value set
	 * through setWhereExpression. Because the params default to an empty list, setting a mask
	 * alone is enough to trigger the rebuild. A MatrixException is rethrown unchecked so the
	 * getter declares none.
	 */
	public String getWhereExpression() {
		try{
			if(_whereParams != null && _whereMask != null){
				_whereExpression = ExpressionsUtil.buildExpression(_whereMask, _whereParams.toStringArray());
			}
			return _whereExpression;
		}catch (MatrixException e) {
			throw e.getRuntime();
		}
	}

	@Deprecated
	public T setWhereMask(String whereMask) {
		_whereMask = whereMask;
		return _self;
	}

	public T setWhereExpression(String whereExpression) {
		this._whereExpression = whereExpression;
		return _self;
	}

	public T setWhereParams(String... whereExpressions) {
		_whereParams = StringList.create(whereExpressions);
		return _self;
	}

	public T setWhereParams(StringList whereExpressions) {
		this._whereParams = whereExpressions;
		return _self;
	}

	public StringList getWhereParams() {
		return(_whereParams);
	}

	public String getSearchText() {
		return _searchText;
	}

	public T setSearchText(String searchText) {
		this._searchText = searchText;
		return _self;
	}

	public String getSearchFormat() {
		return _searchFormat;
	}

	public T setSearchFormat(String searchFormat) {
		this._searchFormat = searchFormat;
		return _self;
	}

	public boolean isExpandTypes() {
		return _expandTypes;
	}

	public T setExpandTypes(boolean expandTypes) {
		this._expandTypes = expandTypes;
		return _self;
	}

	public short getFindLimit() {
		return _findLimit;
	}

	public T setFindLimit(short findLimit) {
		this._findLimit = findLimit;
		return _self;
	}
		
	public boolean isCaseSensitiveOverride(){
		return(_caseSensitiveOverride);
	}
	
	public T setCaseSensitiveOverride(boolean caseSensitiveOverride){
		_caseSensitiveOverride = caseSensitiveOverride;
		return(_self);
	}

	public boolean isIncludeAdaplet() {
		return _includeAdaplet;
	}

	public T setIncludeAdaplet(boolean includeAdaplet) {
		this._includeAdaplet = includeAdaplet;
		return _self;
	}

	public QueryScope getQueryScope() {
		return(_scope);
	}

	public T setQueryScope(QueryScope scope) {
		_scope = scope;
		return(_self);
	}
	
	/**
	 * Replaces the list instead of merging, and switches the iterators to fetch by id.
	 */
	public T setIds(StringList ids){
		this._ids = ids;
		_idListIsSet = true;
		return _self;
	}
	
	public T setIds(String... ids){
		return(setIds(StringList.create(ids)));
	}
	
	public StringList getIds(){
		return(_ids);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public T clone(){
		return((T) ParamsBase.clone(this));
	}
	
	/**
	 * Builds a new struct on each call; the where clause goes through getWhereExpression, so any
	 * mask is applied here.
	 */
	public bosQuerySt getBosQuery() {
		bosQuerySt rtrn = new bosQuerySt();

		rtrn.clause = new bosQueryClauseSt();
		rtrn.clause.typePattern = _typePattern;
		rtrn.clause.namePattern = _namePattern;
		rtrn.clause.revisionPattern = _revisionPattern;
		rtrn.clause.latticePattern = _vaultPattern;
		rtrn.clause.ownerPattern = _ownerPattern;
		rtrn.clause.where = getWhereExpression();
		// The params are also sent as separate values, alongside the built expression.
		rtrn.clause.whereValues = _whereParams.toStringArray();

		rtrn.limit = _findLimit;
		rtrn.caseSensitiveOverride = _caseSensitiveOverride;
		rtrn.expandTypes = _expandTypes;
		rtrn.fullTextSearch = _searchText;
		rtrn.fullTextFormat = _searchFormat;
		rtrn.queryTrigger = _queryTrigger;
		rtrn.description = "";
		rtrn.icon = new byte[0];
		rtrn.substituteIndxName = _substitute;
		rtrn.includeAdaplet = _includeAdaplet;
		rtrn.scope = (short) _scope.getValue();
		rtrn.checkWhereParams = _checkWhereParams;
		return(rtrn);
	}
	
	CallBackConsumer getQueryHandler() {
		return(_queryHandler);
	}
	
	public static <R extends QueryParamsBase<R>> void updateAccessListBus(Context ctx, QueryParamsBase<?> params, BlockingQueue<String> out){
		_updateAccessList(ctx, params, out,true);		
	}
	
	public static <R extends QueryParamsBase<R>> void updateAccessListRel(Context ctx, QueryParamsBase<?> params, BlockingQueue<String> out){
		_updateAccessList(ctx, params, out,false);
	}
	
	/**
	 * The server calls this class back by name with method mxMain. args[0] carries the packed
	 * queue tokens joined by "<--->", which are split and unpacked back into the queue, and each
	 * remaining arg is added to that queue.
	 */
	public static class AccessListCallback {
		public void mxMain(Context ctx, String... args) throws Exception {
			String[] tok = args[0].split("<--->");
			StringList argList = StringList.create(args);
			BlockingQueue<String> queue = (BlockingQueue<String>) JPO.unpackArgs(tok);
			StringList.create(argList.subList(1, argList.size()))
				.forEach(queue::add);
		}
	}
	
	/**
	 * The original page size is captured and sent alongside a fixed 500. The caller's params keep
	 * page size 500 after the call. The queue is packed and joined with the separator that mxMain
	 * splits on. On failure, pending client task updates are posted before the error is rethrown
	 * unchecked.
	 */
	private static void _updateAccessList(Context ctx, QueryParamsBase<?> params, BlockingQueue<String> out, boolean isbusiness){
		try {
			String cb = AccessListCallback.class.getName();
			short pageSize = params.getPageSize();
			params.setPageSize((short) 500);
			String argList = StringList.create(JPO.packArgs(out))
				.join("<--->");
			bosClientTaskSt[] task =
				ctx.getInterface().updateAccessList(ctx.getSession(), 
					params.getBosQuery(), params.getOrderbys().toStringArray(), 
					pageSize, (short)500, cb, "mxMain", argList, isbusiness);
			ctx.addClientTasks(new ClientTaskList(task));
		}catch (Exception e) {
			ctx.postClientTasksUpdate();
			throw MatrixException.makeRuntime(e);
		}
	}
	
	/**
	 * Subclasses add their fixed selects first and then return through this hook.
	 */
	public T addBasicSelects(){
		return(_self);
	}
}
