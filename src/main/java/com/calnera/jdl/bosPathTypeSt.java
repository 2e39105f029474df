package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

/**
 * The subsequent data structures contain attribute data of all the existing
 * bosPathType objects that match the list filter.
 * Path type is a connection type which specifies the allowed connection
 * types that can occur between two business objects.
 *
 * When no wildcard character is used only one path type is returned.
 *
 */


public class bosPathTypeSt implements java.io.Serializable{
/**
     * The name  of the path type.
     */
        public String name ; 
/**
     * If true indicates that any kind of business object type can occur on the from end  of
     * the path types, ortherwise indicates that only business object type listed in
     * the fromTypes array can occur on the from end of the path types.
     */
        public boolean fromAll ; 
/**
     * If fromAll is false then contains the list of all the business object types
     * that can occur on the from end of the path types.
     */
        public String[] fromTypes ; 
/**
     * If toAll is true indicates that any kind of business object type can occur on
     * the to end of the path types,ortherwise indicates that only business object
     * type listed in the toTypes array can occur on the to end of the path types.
     */
        public boolean toAll ; 
/**
     * If toAll is false then contains the list of all the business object types
     * that can occur on the to end of the path types.
     */
        public String[] toTypes ; 
/**
     * If true the path type has at least one associated attribute.
     */
        public boolean hasAttributes ; 
/**
     * If true the path type has at least one child path type.
     */
        public boolean hasChildren ; 
/**
     * The owner of the path type: This field is present only if the access mask
     * of the path type allows read and/or write operations.
     */
        public String owner ; 

        public bosPathTypeSt(){}

        /**
         * Both type arrays are stored as given, not copied.
         */
        public bosPathTypeSt(String name,boolean fromAll,String[] fromTypes,boolean toAll,String[] toTypes,boolean hasAttributes,boolean hasChildren,String owner){
                this.name = name;
                this.fromAll = fromAll;
                this.fromTypes = fromTypes;
                this.toAll = toAll;
                this.toTypes = toTypes;
                this.hasAttributes = hasAttributes;
                this.hasChildren = hasChildren;
                this.owner = owner;
        }
        /**
         * The order here differs from bosPathTypeAttrbSt. Name comes first, then the from and to
         * pairs, then hasAttributes and hasChildren. Those two adjacent booleans would swap
         * without any error if only one of decode or encode changed.
         */
        public bosPathTypeSt(MatrixSerializable _ms) throws Exception {
                this.name = _ms.decodeString(); 
                this.fromAll = _ms.decodeBoolean(); 
                this.fromTypes = bosArrays.bosStringArray(_ms);
                this.toAll = _ms.decodeBoolean(); 
                this.toTypes = bosArrays.bosStringArray(_ms);
                this.hasAttributes = _ms.decodeBoolean(); 
                this.hasChildren = _ms.decodeBoolean(); 
                this.owner = _ms.decodeString(); 
        }

        /**
         * This must follow the binary constructor field for field. The stream is read purely by
         * position.
         */
        public void encode(MatrixSerializable _ms) throws Exception {
                _ms.encodeString(name ); 
                _ms.encodeBoolean(fromAll ); 
                bosArrays.bosStringArray(_ms, fromTypes);
                _ms.encodeBoolean(toAll ); 
                bosArrays.bosStringArray(_ms, toTypes);
                _ms.encodeBoolean(hasAttributes ); 
                _ms.encodeBoolean(hasChildren ); 
                _ms.encodeString(owner ); 
        }

        /**
         * Each name must equal the one the XML encode writes. With _d = 0, the start is at 0, the
         * fields at 1 and the end at 0.
         */
        public bosPathTypeSt(MatrixXMLSerializable _ms, String _a, int _d) throws Exception {
                _ms.decodeStart(_a, _d++);
                this.name = _ms.decodeString("name" , _d); 
                this.fromAll = _ms.decodeBoolean("fromAll" , _d); 
                this.fromTypes = bosArrays.bosStringArray(_ms, "fromTypes" , _d);
                this.toAll = _ms.decodeBoolean("toAll" , _d); 
                this.toTypes = bosArrays.bosStringArray(_ms, "toTypes" , _d);
                this.hasAttributes = _ms.decodeBoolean("hasAttributes" , _d); 
                this.hasChildren = _ms.decodeBoolean("hasChildren" , _d); 
                this.owner = _ms.decodeString("owner" , _d); 
                _ms.decodeEnd(_a, --_d);
        }

        /**
         * The depth goes up after the start element and back down before the end, so nested arrays
         * from bosArrays land one level below this element.
         */
        public void encode(MatrixXMLSerializable _ms, String _a, int _d) throws Exception {
                _ms.encodeStart(_a, null, _d++);
                _ms.encodeString("name", _d, name );
                _ms.encodeBoolean("fromAll", _d, fromAll );
                bosArrays.bosStringArray(_ms, "fromTypes", _d, fromTypes);
                _ms.encodeBoolean("toAll", _d, toAll );
                bosArrays.bosStringArray(_ms, "toTypes", _d, toTypes);
                _ms.encodeBoolean("hasAttributes", _d, hasAttributes );
                _ms.encodeBoolean("hasChildren", _d, hasChildren );
                _ms.encodeString("owner", _d, owner );
                _ms.encodeEnd(_a, --_d);
        }

}
