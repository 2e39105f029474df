package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

/**
 * The class attributes.
 * Class is a path type which specifies the allowed business object types
 * that can be present on either end of expanded connections.
 *
 */

public class bosPathTypeAttrbSt implements java.io.Serializable{
        /**
         * There is no name field. This record is what bosPathType.open returns, and there the name
         * is the argument used to look it up.
         */
        public String description ; 
/**
     * The attributes owned by  the specified class.
     */
        public String[] attributes ; 
/**
     * If true indicates that any kind of business object type can occur on the from
     * end  of any connection type.
     * Otherwise indicates that only business object type listed in the
     * fromTypes array can occur on the from end of the specified connection types.
     */
        public boolean fromAll ; 
/**
     * If fromAll  is false then contains the list of all the business
     * object types that can occur on the from end of the specified
     * the connection types.
     */
        public String[] fromTypes ; 
/**
     * If toAll is true indicates that any kind of business object type can occur on the to end
     * of the specified the connection types.
     * Otherwise indicates that only business object case which types
     * listed in the toTypes can occur on the to end of the specified
     * the connection types.
     */
        public boolean toAll ; 
/**
     * If toAll is false then contains the list of all the business object
     * types that can occur on the to end of the specified connection types.
     */
        public String[] toTypes ; 
/**
     * Indicates how many connections of the given  type can be pointing to the business
     * object which takes in the role of from object in relationship with the given connection type.
     */
        public short toMany ; 
/**
     * The name of the user who owns the specified path.
     */
        public String owner ; 

        public bosPathTypeAttrbSt(){}

        /**
         * The three arrays are stored as given, not copied, so the caller and this record share
         * them.
         */
        public bosPathTypeAttrbSt(String description,String[] attributes,boolean fromAll,String[] fromTypes,boolean toAll,String[] toTypes,short toMany,String owner){
                this.description = description;
                this.attributes = attributes;
                this.fromAll = fromAll;
                this.fromTypes = fromTypes;
                this.toAll = toAll;
                this.toTypes = toTypes;
                this.toMany = toMany;
                this.owner = owner;
        }
        /**
         * Positional read: the string arrays go through bosArrays, interleaved with the booleans
         * and closed by toMany and owner. fromTypes and toTypes share a type, so swapping them in
         * only one of decode or encode would read silently into the wrong ends.
         */
        public bosPathTypeAttrbSt(MatrixSerializable _ms) throws Exception {
                this.description = _ms.decodeString(); 
                this.attributes = bosArrays.bosStringArray(_ms);
                this.fromAll = _ms.decodeBoolean(); 
                this.fromTypes = bosArrays.bosStringArray(_ms);
                this.toAll = _ms.decodeBoolean(); 
                this.toTypes = bosArrays.bosStringArray(_ms);
                this.toMany = _ms.decodeShort(); 
                this.owner = _ms.decodeString(); 
        }

        /**
         * This must keep the exact order of the binary constructor above, since nothing in the
         * stream marks where one field ends and the next begins.
         */
        public void encode(MatrixSerializable _ms) throws Exception {
                _ms.encodeString(description ); 
                bosArrays.bosStringArray(_ms, attributes);
                _ms.encodeBoolean(fromAll ); 
                bosArrays.bosStringArray(_ms, fromTypes);
                _ms.encodeBoolean(toAll ); 
                bosArrays.bosStringArray(_ms, toTypes);
                _ms.encodeShort(toMany ); 
                _ms.encodeString(owner ); 
        }

        /**
         * Depth example: called with _d = 1, the start element is read at 1, every field and array
         * at 2, and the end at 1. The names must equal those the XML encode writes.
         */
        public bosPathTypeAttrbSt(MatrixXMLSerializable _ms, String _a, int _d) throws Exception {
                _ms.decodeStart(_a, _d++);
                this.description = _ms.decodeString("description" , _d); 
                this.attributes = bosArrays.bosStringArray(_ms, "attributes" , _d);
                this.fromAll = _ms.decodeBoolean("fromAll" , _d); 
                this.fromTypes = bosArrays.bosStringArray(_ms, "fromTypes" , _d);
                this.toAll = _ms.decodeBoolean("toAll" , _d); 
                this.toTypes = bosArrays.bosStringArray(_ms, "toTypes" , _d);
                this.toMany = _ms.decodeShort("toMany" , _d); 
                this.owner = _ms.decodeString("owner" , _d); 
                _ms.decodeEnd(_a, --_d);
        }

        /**
         * This mirrors the XML constructor. Changing a name or the order here without changing it
         * there breaks reading back.
         */
        public void encode(MatrixXMLSerializable _ms, String _a, int _d) throws Exception {
                _ms.encodeStart(_a, null, _d++);
                _ms.encodeString("description", _d, description );
                bosArrays.bosStringArray(_ms, "attributes", _d, attributes);
                _ms.encodeBoolean("fromAll", _d, fromAll );
                bosArrays.bosStringArray(_ms, "fromTypes", _d, fromTypes);
                _ms.encodeBoolean("toAll", _d, toAll );
                bosArrays.bosStringArray(_ms, "toTypes", _d, toTypes);
                _ms.encodeShort("toMany", _d, toMany );
                _ms.encodeString("owner", _d, owner );
                _ms.encodeEnd(_a, --_d);
        }

}
