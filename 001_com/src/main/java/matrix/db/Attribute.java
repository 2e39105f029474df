package matrix.db;

import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosAttributeWithUnitsSt;

import java.io.Serializable;

import matrix.util.StringList;

///////////////////////////////////////////////////////////////////
/**
 * Attributes of an AttributeType.
 * An attribute is a name-value pair. It has several properties
 * that describe its default values.
 *
 */
public class Attribute implements Serializable
{
   //####################################################################
   // Instance Variables
   //####################################################################
   private AttributeType _attributeType;
   private String        _value;
   private StringList    _choices;
   private boolean       _isMultiLine;
   private boolean       _isHidden;
   private boolean       _hasChoices;
   /**
    * Held as an int but returned as a short by getType(). Known codes are 0 to 5 in
    * AttributeConstants.
    */
   private int           _type;

   //####################################################################
   //  Public Constructor
   //####################################################################
   /**
    * Create an attribute with the given attribute type and default
    * values.
    * @param   attributeType The AttributeType .
    * @param   value the attribute's value.
    */
   public Attribute(AttributeType attributeType, String value)
   {
        // Only name and value are given. Multi-line and choices default to false, the choice list
        // is empty, and the type is cAttrUndefined.
        _attributeType = attributeType;
        _value = value;

        // defaults:
        _isHidden = false;
        _choices = new StringList();
        _type = AttributeConstants.cAttrUndefined;
   }

   //####################################################################
   // Package Constructors used internally
   //####################################################################

   /** package */
   Attribute(bosAttributeSt attribute)
   {
        // Only the name is kept from the server's attribute type, wrapped in a new AttributeType.
        _attributeType = new AttributeType(attribute.name);
        _value = attribute.value;
        _isMultiLine = attribute.isMultiLine;
        _isHidden = attribute.isHidden;
        _hasChoices = attribute.hasChoices;
	// Server choices arrive as wide strings and are converted into a StringList.
	_choices = WideString.wideToString(attribute.choices);
        _type = attribute.type;
   }

   /** package */
   Attribute(bosAttrLiteSt attribute)
   {
        _attributeType = new AttributeType(attribute.name);
        _value = attribute.value;
        _isMultiLine = attribute.isMultiLine;
        _isHidden = attribute.isHidden;
        // The lite form carries no choices, so hasChoices is false and the list is empty.
        _hasChoices = false;
        _choices = new StringList();
        _type = attribute.type;
   }

   /** package */
   Attribute(bosAttributeWithUnitsSt attribute)
   {
        // Unit fields are not read. Like the lite form, it has no choices.
        _attributeType = new AttributeType(attribute.name);
        _value = attribute.value;
        _isMultiLine = attribute.isMultiLine;
        _isHidden = attribute.isHidden;
        _hasChoices = false;
        _choices = new StringList();
        _type = attribute.type;
   }


   //####################################################################
   // Public methods for accessing an attribute properties
   //####################################################################
   /**
    * This method returns the current value of an Attribute object
    */
    public String getValue() { return _value; }

   /**
    * This method modifies the current value of an Attribute object
    * @param newValue is the new value of the Attribute object
    */
   public void setValue(String newValue) { _value = newValue; }

   /**
    * This method returns the name of an Attribute object
    */
   public String getName() { return _attributeType.getName(); }

   /**
    * This method returns the possible choices for an Attribute object
    */
   public StringList getChoices() { return _choices; }

   /**
    * This method returns the AttributeType of an Attribute object
    */
   public AttributeType getAttributeType() { return _attributeType; }

   /**
    * This method returns true if an Attribute is multi-line
    */
   public boolean isMultiLine() { return _isMultiLine; }

   /**
    * This method returns true if an Attribute must not be displayed
    */
   public boolean isHidden() { return _isHidden; }

   /**
    * This method returns true if an Attribute has choices
    */
   public boolean hasChoices() { return _hasChoices; }

   /**
    * This method returns the attribute type code (see AttributeConstants)
    */
   public short getType () { return (short) _type; }

}
