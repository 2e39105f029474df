package matrix.db;

import com.calnera.jdl.bosUnitSt;

import java.io.Serializable;

/**
  A business unit data type
*/
public class Unit implements Serializable {

    private String _name;        /* Unit name */
    private String _multiplier;  /* multiplier */
    private String _offset;      /* offset */
    private String _label;       /* label */
    private float _fmultiplier; /* multiplier in float for speed */
    private float _foffset; /* offset in float for speed */

    Unit(bosUnitSt unit) {
        _name = unit.name;
        _multiplier = unit.multiplier;
        // An empty string becomes 0; a string that is not a number throws NumberFormatException.
        if (_multiplier.length()>0) {
            _fmultiplier = Float.valueOf(_multiplier).floatValue();
        } else {
            _fmultiplier = 0.0f;
        }
        _offset = unit.offset;
        if (_offset.length()>0) {
            _foffset = Float.valueOf(_offset).floatValue();
        } else {
            _foffset = 0.0f;
        }
        _label = unit.label;
    }

  /**
   * Retrieves the Unit object name.
   *
   * @return unit object name
   */
    public String getName() {
        return (_name);
    }

  /**
   * Retrieves the multiplier.
   *
   * @return unit multiplier
   */
    public String getMultiplier() {
        return (_multiplier);
    }

  /**
   * Retrieves the offset.
   *
   * @return unit offset
   */
    public String getOffset() {
        return (_offset);
    }

  /**
   * Retrieves the label.
   *
   * @return unit label
   */
    public String getLabel() {
        return (_label);
    }

  /**
   * Normalize the input if the type data is a Real or Integer
   * According to the follow equation: In = Input * Multiplier + Offset
   *
   * @param input input
   * @return normalized string
   */
    public String normalize(String input) {
        // Worked example: with multiplier 2 and offset 3, an input of "5" gives "13.0".
        float in = Float.valueOf(input).floatValue();
        return (String.valueOf(in * _fmultiplier + _foffset));
    }

  /**
   * Denormalized the input if the type data is a Real or Integer
   * According to the follow equation: In = (Input - offset)/Multiplier
   *
   * @param input input
   * @return denormalized string
   */
    public String denormalize(String input) {
        float in = Float.valueOf(input).floatValue();
        // This is the inverse of normalize: "13" gives back "5.0". A multiplier of 0 gives
        // Infinity or NaN instead of throwing.
        return (String.valueOf(in/_fmultiplier - _foffset/_fmultiplier));
    }
}
