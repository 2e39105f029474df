package matrix.db;

import com.calnera.jdl.bosAttributeWithUnitsSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

//**************************************************************************
public final class AttributeWithUnits extends Attribute
{
//--------------------------------------------------------------------------
    String _dbunit                  ;
    StringList _inputunits          = new StringList();
    StringList _inputvalues         = new StringList();
    String _systemunit              ;
    String _systemvalue             ;
    private boolean _isSingleVal    ;
    private boolean _isMultiVal     ;
    private boolean _isRangeVal     ;
    private int _minkind            ;
    private int _maxkind            ;
//**************************************************************************
    AttributeWithUnits(bosAttributeWithUnitsSt attrUnits)
    {
        super(attrUnits);
        this._dbunit = attrUnits.dbunit;
        // no list returned: fall back to the single input value
        StringList sl = StringList.create(attrUnits.inputvalues);
        if(sl==null)
        {
            this._inputvalues = new StringList();
            this._inputvalues.add(attrUnits.inputvalue);
        }
        else
            this._inputvalues = sl;

        // no list returned: fall back to the single input unit
        sl = StringList.create(attrUnits.inputunits);
        if(sl==null)
        {
            this._inputunits = new StringList();
            this._inputunits.add(attrUnits.inputunit);
        }
        else
            this._inputunits = sl;

        this._systemunit = attrUnits.systemunit;
        this._systemvalue = attrUnits.systemvalue;
        this._isSingleVal = attrUnits.isSingleVal;
        this._isMultiVal = attrUnits.isMultiVal;
        this._isRangeVal = attrUnits.isRangeVal;
        this._minkind = attrUnits.minkind;
        this._maxkind = attrUnits.maxkind;
    }

//**************************************************************************
    public String getDbunit()
    {
        return this._dbunit;
    }

    public void setDbunit(String dbunit)
    {
        this._dbunit = dbunit;
    }

    public String getDbToString()
    {
        return (getValue() + " " + this._dbunit);
    }

    public String getSystemunit()
    {
        return this._systemunit;
    }

    public void setSystemunit(String systemunit)
    {
        this._systemunit = systemunit;
    }

    public String getSystemvalue()
    {
        return this._systemvalue;
    }

    public void setSystemvalue(String systemvalue)
    {
        this._systemvalue = systemvalue;
    }

    public String getSystemToString()
    {
        return (this._systemvalue + " " + this._systemunit);
    }

    public String getInputvalue()
    {
        String output = "";
        if(!isRangeVal())
            for(int i=0;i<this._inputvalues.size();i++)
            {
                output += (String)this._inputvalues.get(i);
                if(i!=this._inputvalues.size()-1)
                    output += "\u0007";
            }
        else
            if(this._inputvalues.size()==2)
            {
                try
                {
                    output = 9!=this.getMinKind()&&8!=this.getMinKind()?"[":"(";
                    if(9!=this.getMinKind())
                        output += (String)this._inputvalues.get(0);
                    output += "::";
                    if(13!=this.getMaxKind())
                    {
                        output += (String)this._inputvalues.get(1);
                    }
                    output += 13!=this.getMaxKind()&&12!=this.getMaxKind()?
                                "]":")";
                }
                catch (Exception e)
                {}
            }
        return output;
    }

    public String getInputunit()
    {
        String output = "";
        if(!isRangeVal())
            for(int i=0;i<this._inputunits.size();i++)
            {
                output += (String)this._inputunits.get(i);
                if(i!=this._inputunits.size()-1)
                    output += "\u0007";
            }
        else
            if(this._inputunits.size()>0)
                output = this._inputunits.get(0);
        return output;
    }

    public void setInputvalue(String inputvalue)
    {
        if(!this.isRangeVal())
        {
            this._inputvalues.clear();
            this._inputvalues.add(inputvalue);
        }
    }

    public void setInputunit(String inputunit)
    {
        if(!this.isRangeVal())
        {
            this._inputunits.clear();
            this._inputunits.add(inputunit);
        }
    }

    public String getInputToString()
    {
        String result = "";
        if(!this.isRangeVal())
            for(int i=0;i<this._inputvalues.size();i++)
            {
                result += (String)this._inputvalues.get(i);
                result += " ";
                result += (String)this._inputunits.get(i);
                if(i!=this._inputunits.size()-1)
                    result += "\u0007";
            }
        else
            if(this._inputvalues.size()==2)
            {
                result += (String)this._inputvalues.get(0);
                result += " ";
                if(this._inputunits.size()>0)
                    result += (String)this._inputunits.get(0);
                result += "::";
                result += (String)this._inputvalues.get(1);
                result += " ";
                if(this._inputunits.size()>1)
                    result += (String)this._inputunits.get(1);
            }
        return result;
    }

    public StringList getInputvalues()
    {
        return this._inputvalues;
    }
    public StringList getInputunits()
    {
        return this._inputunits;
    }

    public void setInputValues(StringList inputvalues, StringList inputunits)
    throws MatrixException
    {
        if(this.isMultiVal())
        {
          if(inputvalues.size()<1||inputvalues.size()==inputunits.size())
          {
              this._inputvalues = inputvalues;
              this._inputunits = inputunits;
          }
          else
          {
              throw new MatrixException("Invalid arguments. inputvalues and inputunits should be of same size");
          }
        }
        else
        {
            throw new MatrixException("Attribute is not a MultiValue type. API not supported");
        }
    }

    public StringList getInputsToString()
    throws MatrixException
    {
        if(this.isMultiVal())
        {
            int i = 0;
            StringList result = new StringList();

            for(i=0;i<this._inputvalues.size();i++)
            {
                String input = (String)this._inputvalues.get(i);
                input += " ";
                input += (String)this._inputunits.get(i);
                result.add(input);
            }
            return result;
        }
        else
        {
            throw new MatrixException("Attribute is not a MultiValue type. API not supported");
        }
    }

    @Override
    public String getMinVal()
    throws MatrixException
    {
        String result = "";
        if(this.isRangeVal())
            {
            if(this._inputvalues.size()==2)
            {
              if(9==this.getMinKind())
                  result = "";
              else
              {
                  result = (String)this._inputvalues.get(0);
                  if(this._inputunits.size()>0)
                  {
                      result += " ";
                      result += (String)this._inputunits.get(0);
                  }
              }
           }
        }
        else
        {
            throw new MatrixException("Attribute is not a RangeValue type. API not supported");
        }
        return result;
    }

    @Override
    public String getMaxVal()
    throws MatrixException
    {
        String result = "";
        if(this.isRangeVal())
        {
            if(this._inputvalues.size()==2)
            {
              if(13==this.getMaxKind())
                  result = "";
              else
              {
                  result = (String)this._inputvalues.get(1);
                  if(this._inputunits.size()>1)
                  {
                      result += " ";
                      result += (String)this._inputunits.get(1);
                  }
              }
           }
        }
        else
            throw new MatrixException("Attribute is not a RangeValue type");
        return result;
    }

    @Override
    public int getMinKind()
    {
        return this.isRangeVal()?this._minkind:6;
    }
    @Override
    public int getMaxKind()
    {
        return this.isRangeVal()?this._maxkind:10;
    }

    public void setMinVal(String minval, String rangeunit, Boolean min_v)
    throws MatrixException
    {
        if(this.isRangeVal())
        {
            if (_maxkind == 10)
            {
                this._inputunits.clear();
                this._inputvalues.clear();
            }
            if (minval == null && min_v == null)
            {
                setAt(this._inputvalues, 0, "");
                setAt(this._inputunits, 0, "");
                _minkind = 9;
            }
            else
            {
                setAt(this._inputvalues, 0, minval);
                setAt(this._inputunits, 0, rangeunit);

                if ((min_v == null) || (min_v == Boolean.FALSE))
                {
                     _minkind = 7;
                }
                else
                {
                    _minkind = 8;
                }
            }
        }
        else
        {
           throw new MatrixException("Attribute is not a RangeValue type. API not supported");
        }
    }

    public void setMaxVal(String maxval, String rangeunit, Boolean max_v)
    throws MatrixException
    {
        if(this.isRangeVal())
        {
            if (_minkind == 6)
            {
                this._inputunits.clear();
                this._inputvalues.clear();
            }
            if (maxval == null && max_v == null)
            {
                setAt(this._inputvalues, 1, "");
                setAt(this._inputunits, 1, "");
                _maxkind = 13;
            }
            else
            {
                setAt(this._inputvalues, 1, maxval);
                setAt(this._inputunits, 1, rangeunit);

                if ((max_v == null) || (max_v == Boolean.FALSE))
                {
                     _maxkind = 11;
                }
                else
                {
                    _maxkind = 12;
                }
            }
        }
        else
        {
          throw new MatrixException("Attribute is not a RangeValue type. API not supported");
        }
    }

    private static void setAt(StringList list, int index, String value)
    {
        while (list.size() <= index)
            list.add("");
        list.set(index, value);
    }

    @Override
    public boolean isSingleVal()
    {
        return this._isSingleVal;
    }
    @Override
    public boolean isMultiVal()
    {
        return this._isMultiVal;
    }

    @Override
    public boolean isRangeVal()
    {
        return this._isRangeVal;
    }
}
