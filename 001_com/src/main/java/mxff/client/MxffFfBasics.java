/*
 * A serializable bean that carries one object's oid, its type and its name-value attribute pairs,
 * as passed to and returned from FfMatrixService calls such as getBasics and setAttributes.
 * Equality and hashing are computed from all three fields. A static TypeDesc, built once when the
 * class loads, describes how each field maps to an XML element. The static factory methods give
 * that descriptor to the Axis bean serializer and deserializer.
 */
package mxff.client;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class MxffFfBasics  implements Serializable {
    private MxffFfNVPair[] attributes;
    private String oid;
    private String type;

    public MxffFfBasics() {
    }

    public MxffFfBasics(MxffFfNVPair[] attributes, String oid, String type) {
        this.attributes = attributes;
        this.oid = oid;
        this.type = type;
    }

    public MxffFfNVPair[] getAttributes() {
        return attributes;
    }

    public void setAttributes(MxffFfNVPair[] attributes) {
        this.attributes = attributes;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * While equals runs, this holds the object being compared. A nested call on this same instance
     * during that comparison, as a cyclic object graph would cause, then returns plain identity
     * with its argument instead of recursing forever.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronized so that two threads comparing this instance at the same time do not share the
     * re-entry guard field.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof MxffFfBasics)) return false;
        MxffFfBasics other = (MxffFfBasics) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both values are null, or when both are non-null and equal. The
        // attributes arrays are compared element by element with Arrays.equals, so both their
        // order and each MxffFfNVPair's own equals decide the result.
        _equals = true && 
            ((this.attributes==null && other.getAttributes()==null) || 
             (this.attributes!=null &&
              Arrays.equals(this.attributes, other.getAttributes()))) &&
            ((this.oid==null && other.getOid()==null) || 
             (this.oid!=null &&
              this.oid.equals(other.getOid()))) &&
            ((this.type==null && other.getType()==null) || 
             (this.type!=null &&
              this.type.equals(other.getType())));
        // Clearing the guard lets the next top-level comparison run in full instead of taking the
        // identity shortcut.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call during the computation returns 0, which keeps cyclic references from
        // overflowing the stack.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is 1 plus the hash of each field. For example, with null attributes, oid "a"
        // (hash 97) and a null type, the result is 1 + 97 = 98. Null array elements and nested
        // arrays are skipped, and the element hashes are summed, so their order does not change
        // the result.
        int _hashCode = 1;
        if (getAttributes() != null) {
            for (int i=0;
                 i<Array.getLength(getAttributes());
                 i++) {
                Object obj = Array.get(getAttributes(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getOid() != null) {
            _hashCode += getOid().hashCode();
        }
        if (getType() != null) {
            _hashCode += getType().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(MxffFfBasics.class, true);

    static {
        // Runs once when the class loads, before any serializer can use the descriptor. It
        // registers the bean's XML type and then one element descriptor for each field, in field
        // order. Element names are unqualified. oid and type are typed as XML Schema strings, and
        // attributes is typed as mxff.ffNVPair. All three are nillable, so null fields may be sent
        // as nil.
        typeDesc.setXmlType(new QName("http://client.mxff", "mxff.ffBasics"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("attributes");
        elemField.setXmlName(new QName("", "attributes"));
        elemField.setXmlType(new QName("http://client.mxff", "mxff.ffNVPair"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("oid");
        elemField.setXmlName(new QName("", "oid"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("type");
        elemField.setXmlName(new QName("", "type"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        // Returns the single static descriptor that every serializer and deserializer of this
        // class is built with.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        // mechType is ignored. Each call creates a new BeanSerializer bound to the caller's Java
        // and XML types and to this class's descriptor.
        return 
          new  BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        // Mirrors getSerializer: mechType is ignored, and each call creates a new BeanDeserializer
        // that uses the shared descriptor.
        return 
          new  BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
