package matrix.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import matrix.db.Context;
import matrix.db.Environment;

/**
 * utility operations to convert dates to/from string representations
 *
 */
public class DateFormatUtil
{
   public static final DateFormat NO_DATE_FORMAT = new SimpleDateFormat();

   /** Do not allow instance of this object. */
   private DateFormatUtil()
   {
   }
   private static final String [][] abbrevs = {
      {"day", "EEE"},      {"DAY", "EEEE"},      
      {"mon", "MMM"},      {"MON", "MMMM"},
      {"tz",  "z"},        {"TZ",  "z"},        
      {"sec", "ss"},       {"min", "mm"},
      {"h12", "h"},        {"H12", "hh"},        
      {"h24", "H"},        {"H24", "H"},
      {"mer", "a"},        {"yr2", "yy"},        
      {"yr4", "yyyy"},     {"dom", "d"},
      {"DOM", "dd"},       {"doy", "D"},         
      {"DOY", "DDD"},      {"moy", "M"},         
      {"MOY", "MM"}};  

   private final static String strGenericDateFormat = "yyyy/MM/dd'@'HH:mm:ss:z";
   private final static String strEMatrixDateFormat = "EEE MMM d, yyyy hh:mm:ss a z";

   /**
    * Initialize DateFormat instance based on the format defined in EMatrix,
    * using the default locale. For other locales use more detailed init method.
    * @return  DateFormat object based on EMatrix format
    * @throws MatrixException if any surfaced exception
    */
   public static final SimpleDateFormat initDateFormat(Context model)
        throws MatrixException
   {
      return initDateFormat(model, Locale.getDefault());
   }

   /**
    * @param  model context from where environment variable should be read from
    * @param theLocale: Locale to specify the language/country
    * @return  DateFormat object based on EMatrix format
    * @throws MatrixException if any surfaced exception
    */
   public static final SimpleDateFormat initDateFormat(
      Context model, Locale theLocale) throws MatrixException
   {
      String normalDateFormat = Environment.getValue(model,"MX_NORMAL_DATETIME_FORMAT");
      if(null == normalDateFormat || "".equals(normalDateFormat))
      {
         normalDateFormat = strEMatrixDateFormat;
      }

      StringBuffer buff =  new StringBuffer(normalDateFormat);
      for(int iRow = 0; iRow < abbrevs.length; iRow++) {
         String key = abbrevs[iRow][0];
         String value = abbrevs[iRow][1];
         // Only the first match of each abbreviation is replaced, and longer keys later in the
         // table can match text already substituted.
         int found = buff.toString().indexOf(key);
         if(found >= 0) {
            buff.replace(found, found + key.length(), value);
         }
      }

      // Every plus and minus is stripped from the pattern, literals included.
      String formatString = removePlusAndMinus(buff.toString());

      return new SimpleDateFormat(formatString, theLocale);
   }


   public static final String formatDate(Context model, Date date)
      throws MatrixException {
         return initDateFormat(model).format(date);
   }

   private static final String removePlusAndMinus(String inputStr) {
      StringBuffer strBuffer = new StringBuffer();
      int inputStrLength = inputStr.length();
      for(int iString = 0;iString < inputStrLength ;iString++){
         if('+' != inputStr.charAt(iString) && '-' != inputStr.charAt(iString)){
            strBuffer.append(inputStr.charAt(iString));
         }
      }
      return strBuffer.toString();
   }

   public static final String parseDateIntoGeneric(Date date)
      throws MatrixException {
         try {
            return getGenericDateFormat().format(date);
    } catch (Exception e) {
      throw new MatrixException(e);
    }
   }

   public static final Date parseGeneric(String value) throws MatrixException
   {
     try
     {
       return getGenericDateFormat().parse(value);
     } catch (Exception e)
     {
       throw new MatrixException(e);
     }
   }

   public static final DateFormat getGenericDateFormat()
   {
    // The generic format is fixed to US locale and GMT so its text parses back the same
    // everywhere; a new instance per call avoids sharing a SimpleDateFormat across threads.
    SimpleDateFormat retval = new SimpleDateFormat(strGenericDateFormat, Locale.US);
    retval.setTimeZone(TimeZone.getTimeZone("GMT"));
    return retval;
   }

}
