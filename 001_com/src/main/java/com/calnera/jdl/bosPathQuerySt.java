package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

/**
 * The data structure to specify a query on the objects encountered during
 * the navigation on the business object graph.
 *
 */

public class bosPathQuerySt  implements java.io.Serializable{
        /**
         * The address of the start point of the path navigation..
         */
        public bosQueryClauseSt clause ; 
        /**
         * The size of each page  of data which is returned for each call to
         * next .
         */
        public short limit ; 
        /**
         * If true the object and connection  field names  taken from the
         * items array are substituted by the the bracket delimited index
         * numbers. The substitution is performed before applying the query.
         * This might be extremely useful in case of conflicts between a
         * logical symbolic name taken from APPLICATION or USER and a
         * business object item name, and it should be borne in mind when
         * specifying qRegExpXxx pattern matching.
         * Note: Using the APPLICATION and USER logical names is
         * not predictable, during the traversal of the business object graph
         * a particular access right might grant access to the aforesaid
         * symbolic names and prevent access to the corresponding business
         * object fields.
         */
        public boolean substituteIndxName ; 
        /**
         * The query that must be performed.
         */
        public short queryKind ; 
        /**
         * The values used to specify a key basing on which a specific query
         * is performed on the objects encountered during the
         * traversal of the business object graph.
         */
        public bosPathQueryItems[] items ; 

        public bosPathQuerySt(){}

        /**
         * The nested clause and the items array are stored as given, not copied.
         */
        public bosPathQuerySt(bosQueryClauseSt clause,short limit,boolean substituteIndxName,short queryKind,bosPathQueryItems[] items){
                this.clause = clause;
                this.limit = limit;
                this.substituteIndxName = substituteIndxName;
                this.queryKind = queryKind;
                this.items = items;
        }
        /**
         * Decode order is the nested clause first, then limit, the flag, queryKind and the items
         * array. Encode below must write them in the same order.
         */
        public bosPathQuerySt(MatrixSerializable _ms) throws Exception {
                this.clause = new bosQueryClauseSt(_ms) ; 
                this.limit = _ms.decodeShort(); 
                this.substituteIndxName = _ms.decodeBoolean(); 
                this.queryKind = _ms.decodeShort(); 
                this.items = bosArrays.bosPathQueryItemsArray(_ms);
        }

        /**
         * clause is dereferenced directly, so it must be set before encoding; a null clause throws
         * NullPointerException here. items is handed to bosArrays as it is.
         */
        public void encode(MatrixSerializable _ms) throws Exception {
                clause.encode(_ms); 
                _ms.encodeShort(limit ); 
                _ms.encodeBoolean(substituteIndxName ); 
                _ms.encodeShort(queryKind ); 
                bosArrays.bosPathQueryItemsArray(_ms, items);
        }

        /**
         * The nested clause is read under the element name clause at the inner depth _d + 1,
         * alongside the scalar fields.
         */
        public bosPathQuerySt(MatrixXMLSerializable _ms, String _a, int _d) throws Exception {
                _ms.decodeStart(_a, _d++);
                this.clause = new bosQueryClauseSt(_ms, "clause" , _d) ; 
                this.limit = _ms.decodeShort("limit" , _d); 
                this.substituteIndxName = _ms.decodeBoolean("substituteIndxName" , _d); 
                this.queryKind = _ms.decodeShort("queryKind" , _d); 
                this.items = bosArrays.bosPathQueryItemsArray(_ms, "items" , _d);
                _ms.decodeEnd(_a, --_d);
        }

        /**
         * The names clause and items, and the depth given to the nested calls, must match the XML
         * constructor or decoding finds a different element.
         */
        public void encode(MatrixXMLSerializable _ms, String _a, int _d) throws Exception {
                _ms.encodeStart(_a, null, _d++);
                clause.encode(_ms, "clause", _d); 
                _ms.encodeShort("limit", _d, limit );
                _ms.encodeBoolean("substituteIndxName", _d, substituteIndxName );
                _ms.encodeShort("queryKind", _d, queryKind );
                bosArrays.bosPathQueryItemsArray(_ms, "items", _d, items);
                _ms.encodeEnd(_a, --_d);
        }

}
