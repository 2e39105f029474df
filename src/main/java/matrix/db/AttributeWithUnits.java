package matrix.db;

import com.calnera.jdl.bosAttributeWithUnitsSt;

/**
 * This class allows you to manage attribute with units in the MATRIX database.
 */
public class AttributeWithUnits extends Attribute {
  /**
   * Package private constructor
   * @exclude
   */
  AttributeWithUnits(bosAttributeWithUnitsSt attribute) {
    // The base Attribute is built from the same struct first. The unit fields below are then
    // copied from it, with no link kept to the struct.
    super(attribute);
    _dbunit = attribute.dbunit;
    _inputunit = attribute.inputunit;
    _inputvalue = attribute.inputvalue;
    _systemunit = attribute.systemunit;
    _systemvalue = attribute.systemvalue;
  }
  
  /**
   * Get the dbunit attribute for the attribute.
   * @return The dbunit attribute.
   */
  public String getDbunit() {
    return _dbunit;
  }
  
  /**
   * Set the dbunit attribute for the attribute.
   * @param dbunit The dbunit attribute.
   */
  public void setDbunit(String dbunit) {
    _dbunit = dbunit;
  }
  
  /**
   * Get the value of the attribute as a string.
   * @return The value of the attribute as a string.
   */
  public String getDbToString() {
    // Pairs the base value with the db unit, separated by a space. Example: value "5" and unit
    // "kg" give "5 kg". A null unit prints as "null".
    return getValue() + " " + _dbunit;
  }

  /**
   * Get the inputunit attribute for the attribute.
   * @return The inputunit attribute.
   */
  public String getInputunit() {
    return _inputunit;
  }
  
  /**
   * Set the inputunit attribute for the attribute.
   * @param inputunit The inputunit attribute.
   */
  public void setInputunit(String inputunit) {
    _inputunit = inputunit;
  }
  
  /**
   * Get the inputvalue attribute for the attribute.
   * @return The inputvalue attribute.
   */
  public String getInputvalue() {
    return _inputvalue;
  }
  
  /**
   * Set the inputvalue attribute for the attribute.
   * @param inputvalue The inputvalue attribute.
   */
  public void setInputvalue(String inputvalue) {
    _inputvalue = inputvalue;
  }
  
  /**
   * Get the value of the attribute as a string.
   * @return The value of the attribute as a string.
   */
  public String getInputToString() {
    // Example: input value "5" and unit "g" give "5 g". Null fields print as "null".
    return _inputvalue + " " + _inputunit;
  }

  /**
   * Get the systemunit attribute for the attribute.
   * @return The systemunit attribute.
   */
  public String getSystemunit() {
    return _systemunit;
  }

  /**
   * Set the systemunit attribute for the attribute.
   * @param systemunit The systemunit attribute.
   */
  public void setSystemunit(String systemunit) {
    _systemunit = systemunit;
  }

  /**
   * Get the systemvalue attribute for the attribute.
   * @return The systemvalue attribute.
   */
  public String getSystemvalue() {
    return _systemvalue;
  }

  /**
   * Set the systemvalue attribute for the attribute.
   * @param systemvalue The systemvalue attribute.
   */
  public void setSystemvalue(String systemvalue) {
    _systemvalue = systemvalue;
  }
  
  /**
   * Get the value of the attribute as a string.
   * @return The value of the attribute as a string.
   */
  public String getSystemToString() {
    // Example: system value "0.005" and unit "kg" give "0.005 kg".
    return _systemvalue + " " + _systemunit;
  }

  // attributes
  String _dbunit;
  /**
   * Package-visible, so code in matrix.db can change these without going through the setters.
   */
  String _inputunit;
  String _inputvalue;
  String _systemunit;
  String _systemvalue;
}

// AttributeWithUnits.java ends here.
