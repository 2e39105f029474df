package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

/**
 *
 * A path query element structure.
 */

public class bosPathElementSt implements java.io.Serializable{
        
	/**
	* object sequence order
	*/
        public int order ; 
/**
	* The kind of this element, one of the bosPathElementKindEn values.
     */
        public int Kind ; 
/**
     * Object type
	*/
        public String Type ; 
/**
     * If Kind == bosPathElementKindEn.KINDCONNECTION this is the physical id of the
     * connection, otherwise this is the the physical id of the business
     * object.
     */
        public String PhysicalId ; 
/**
     * If Kind == bosPathElementKindEn.KINDCONNECTION this is the physical id of the
     * from business object, otherwise this is undefined.
     */
        public String MajorId ; 
/**
     * If Kind == bosPathElementKindEn.KINDCONNECTION this is the physical id of the
     * to business object, otherwise this is undefined.
     */
        public String LogicalId ; 

/**
     * Proxy object stamp.
     */
        public String ProxyStamp ; 
/**
     * True if this element is relevant.
     */
        public boolean isRelevant ; 

        public bosPathElementSt(){}

        /**
         * Kind is a plain int, and nothing here checks it against the bosPathElementKindEn values.
         */
        public bosPathElementSt(int order,int kind,String type,String physicalId,String majorId,String logicalId,String proxyStamp,boolean isRelevant){
                this.order = order;
                this.Kind = kind;
                this.Type = type;
                this.PhysicalId = physicalId;
                this.MajorId = majorId;
                this.LogicalId = logicalId;
                this.ProxyStamp = proxyStamp;
                this.isRelevant = isRelevant;
        }
        /**
         * Positional read: order and Kind, then five strings, then isRelevant. It must match
         * encode step for step. Two of the five strings swapped in one method only would still
         * decode without error, but into the wrong fields.
         */
        public bosPathElementSt(MatrixSerializable _ms) throws Exception {
                this.order = _ms.decodeInteger(); 
                this.Kind = _ms.decodeInteger(); 
                this.Type = _ms.decodeString(); 
                this.PhysicalId = _ms.decodeString(); 
                this.MajorId = _ms.decodeString(); 
                this.LogicalId = _ms.decodeString(); 
                this.ProxyStamp = _ms.decodeString(); 
                this.isRelevant = _ms.decodeBoolean(); 
        }

        /**
         * The write order must stay identical to the binary constructor above, since the stream
         * holds no names to realign on.
         */
        public void encode(MatrixSerializable _ms) throws Exception {
                _ms.encodeInteger(order ); 
                _ms.encodeInteger(Kind ); 
                _ms.encodeString(Type ); 
                _ms.encodeString(PhysicalId ); 
                _ms.encodeString(MajorId ); 
                _ms.encodeString(LogicalId ); 
                _ms.encodeString(ProxyStamp ); 
                _ms.encodeBoolean(isRelevant ); 
        }

        /**
         * Fields are read by name at depth _d + 1 inside the element named _a. Each name must
         * equal the one the XML encode writes, including the capitalised Kind, Type and ids.
         */
        public bosPathElementSt(MatrixXMLSerializable _ms, String _a, int _d) throws Exception {
                _ms.decodeStart(_a, _d++);
                this.order = _ms.decodeInteger("order" , _d); 
                this.Kind = _ms.decodeInteger("Kind" , _d); 
                this.Type = _ms.decodeString("Type" , _d); 
                this.PhysicalId = _ms.decodeString("PhysicalId" , _d); 
                this.MajorId = _ms.decodeString("MajorId" , _d); 
                this.LogicalId = _ms.decodeString("LogicalId" , _d); 
                this.ProxyStamp = _ms.decodeString("ProxyStamp" , _d); 
                this.isRelevant = _ms.decodeBoolean("isRelevant" , _d); 
                _ms.decodeEnd(_a, --_d);
        }

        /**
         * The start element is opened at the caller's depth and the eight fields are written one
         * level deeper. The depth is restored before the end element, so it closes at the level it
         * opened.
         */
        public void encode(MatrixXMLSerializable _ms, String _a, int _d) throws Exception {
                _ms.encodeStart(_a, null, _d++);
                _ms.encodeInteger("order", _d, order );
                _ms.encodeInteger("Kind", _d, Kind );
                _ms.encodeString("Type", _d, Type );
                _ms.encodeString("PhysicalId", _d, PhysicalId );
                _ms.encodeString("MajorId", _d, MajorId );
                _ms.encodeString("LogicalId", _d, LogicalId );
                _ms.encodeString("ProxyStamp", _d, ProxyStamp );
                _ms.encodeBoolean("isRelevant", _d, isRelevant );
                _ms.encodeEnd(_a, --_d);
        }

}
