package matrix.db;

import com.calnera.jdl.bosQueryClauseSt;
import com.calnera.jdl.bosQuerySt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/** Query for relationships. */
public class RelationshipQuery extends ErrorObject {
  private String _typePattern;
  private String _vaultPattern;
  private String _whereExpression;
  private short _findLimit;

  /** Default constructor. Type and vault patterns are set to '*'. */
  public RelationshipQuery() {
    _typePattern = new String("*");
    _vaultPattern = new String("*");
    _whereExpression = new String("");
    // A limit of zero is sent unchanged to the server as the query limit.
    _findLimit = 0;
  }
  
  /** Set the relationship pattern. */
  public void setRelationshipType(String pattern) {
    _typePattern = pattern;
  }
  
  /** Set the vault pattern. */
  public void setVaultPattern(String pattern) {
    _vaultPattern = pattern;
  }
  
  /** Set the where expression. */
  public void setWhereExpression(String expression) {
    _whereExpression = expression;
  }
  
  /** Set the maximum number of relationships to return. Defaults to
      zero. */
  public void setObjectLimit(short limit) {
    _findLimit = limit;
  }
  
  /** Get the relationship pattern. */
  public String getRelationshipType() {
    return _typePattern;
  }

  /** Get the vault pattern. */
  public String getVaultPattern() {
    return _vaultPattern;
  }

  /** Get the where expression. */
  public String getWhereExpression() {
    return _whereExpression;
  }
  
  /** Get the maximum number of relationships to return. Defaults to
      zero. */
  public short getObjectLimit() {
    return _findLimit;
  }

  /** Icon is not implemented; always returns null. */
  public byte[] getIcon() throws MatrixException {
    return null;
  }

  /** Open relationship query; resets all criteria to their defaults. */
  public void open(Context context) throws MatrixException {
    try {
      // Any criteria set before open are lost, so setters must be called after open, not before.
      _typePattern = new String("*");
      _vaultPattern = new String("*");
      _whereExpression = new String("");
      _findLimit = 0;
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
  
  /** Close relationship query. */
  public void close(Context context) 
      throws MatrixException {
    setObject(null);
  }

  /** Get an iterator. The query is executed and the iterator may now
      start retrieving objects according to the specification. The
      provided select statements are applied to each retrieved object. */
  public RelationshipQueryIterator getIterator(Context context, 
					       StringList selectStatements, 
                                               short pageSize)
      throws MatrixException {
    try {
      bosQuerySt query = new bosQuerySt();
      
      query.clause = new bosQueryClauseSt();
      query.clause.typePattern = _typePattern;
      query.clause.latticePattern = _vaultPattern; 
      query.clause.where = _whereExpression;
      
      query.limit = _findLimit;
      // This overload blanks the name, revision, owner and full-text fields and turns type
      // expansion on. The order-by overload below leaves them as bosQuerySt creates them.
      query.clause.namePattern = "";
      query.clause.revisionPattern = "";
      query.clause.ownerPattern = "";
      // With expandTypes set, the type pattern also matches sub-types.
      query.expandTypes = true;
      query.fullTextSearch = "";
      query.fullTextFormat = "";
      query.queryTrigger = false;
      query.description = "";
      query.icon = new byte[0];
      
      // Per this method's doc, the query runs when the iterator is built; pageSize is passed
      // through with the select statements.
      return new RelationshipQueryIterator
        (context, 
         query,
         selectStatements,
         pageSize);
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }  

  /** Get an iterator. The query is executed and the iterator may now
      start retrieving objects according to the specification. The
      provided select statements are applied to each retrieved object. */
  public RelationshipQueryIterator getIterator(Context context, 
					       StringList selectStatements, 
                                               short pageSize,
					       StringList orderbys)
      throws MatrixException {
    try {
      bosQuerySt query = new bosQuerySt();
      
      query.clause = new bosQueryClauseSt();
      query.clause.typePattern = _typePattern;
      query.clause.latticePattern = _vaultPattern; 
      query.clause.where = _whereExpression;
      
      query.limit = _findLimit;
      
      return new RelationshipQueryIterator
        (context, 
         query,
         selectStatements,
         pageSize,
	 orderbys);
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
}
