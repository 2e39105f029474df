package matrix.util;

import com.calnera.jdl.bosLicenseInfoSt;
import com.calnera.jdl.bosLicenseSt;
import com.calnera.jdl.bosLicenseUsageSt;
import com.calnera.jdl.bosNamedUserLicense;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.Context;

/**
 * Utility methods for license management.
 */
public final class LicenseUtil
{
  // value name for license usage
  public static final String USAGE_LICENSE_NAME = "licname";

  public static final String USAGE_USER_NAME = "username";

  public static final String USAGE_ACID_NAME = "acidname";

  public static final String USAGE_CUSTOMER_ID = "customerid";

  public static final String USAGE_GRANT_DATE = "grantdate";

  public static final String USAGE_EXPIRE_DATE = "expiredate";

  public static final String USAGE_CASUAL_HOUR = "casualhour";

  public static final String USAGE_NOT_RECYCLABLE = "notrecyclable";

  public static final String USAGE_CASUAL_CONSUMPTION = "casualconsumption";

  // value name for license information
  public static final String INFO_LICENSE_NAME = "licname";

  /**
   * Info and usage keys share strings such as "licname", so the two map kinds cannot be told apart
   * by their keys.
   */
  public static final String INFO_TOTAL_COUNT = "total";

  public static final String INFO_IN_USE_COUNT = "inuse";

  public static final String INFO_EXPIRE_DATE = "expiredate";

  public static final String INFO_CASUAL_HOUR = "casualhour";

  public static final String INFO_NOT_RECYCLABLE = "notrecyclable";

  /**
   * A casual hour of 0 marks a full license. extractFullLicenses and extractCasualLicenses split
   * entries on this value.
   */
  public static final int FULL_LICENSE_CASUAL_HOUR = 0;

  /**
   * Instance passed by every overload that takes no instance argument.
   */
  public static final String NON_ONLINE_INSTANCE = "";

  /**
   * Category mask representing commercial and foundation licenses.
   */
  public static final int MASK_LEGACY_COMMERCIAL = 1 << 0;

  /**
   * Category mask representing User Experience licenses.
   */
  public static final int MASK_USEREXPERIENCE = 1 << 1;

  /**
   * Category mask representing App licenses.
   */
  public static final int MASK_APP = 1 << 2;

  /**
   * Category mask representing technical licenses.
   */
  public static final int MASK_TECHNICAL = 1 << 3;

  /**
   * Category mask representing token licenses.
   */
  public static final int MASK_TOKEN = 1 << 4;

  /**
   * Category mask representing any category of licenses.
   */
  public static final int MASK_ANY = 1 << 7;

  /**
   * Retrieves all full licenses that are assigned to the context user.
   *
   * @param context - the matrix context for the desired user.
   * @param explicitLicense - whether or not the user has the license directly assigned or only as a
   *            side effect
   * @return a list of all licenses assigned to the user. Guaranteed to not be null.
   */
  public static String[] getLicenses(Context context, boolean explicitLicense)
      throws MatrixException
  {
    // The empty category is passed through unchanged.
    return getLicenses(context, "", explicitLicense);
  }

  /**
   * Retrieves all full licenses with category that are assigned to the context user.
   *
   * @param context - the matrix context for the desired user.
   * @param licenseCategory - the category of license of interest.
   * @param explicitLicense - whether or not the user has the license directly assigned or only as a
   *            side effect
   * @throws MatrixException upon failure to get licenses
   * @return a list of all licenses assigned to the user. Guaranteed to not be null.
   */
  public static String[] getLicenses(Context context, String licenseCategory,
      boolean explicitLicense) throws MatrixException
  {
    try {
      // The assigned products include casual ones, and only entries with zero hours are kept here.
      return extractFullLicenses(getNamedUserLicense(context)
          .getAssignedProducts(context.getSession(), context.getUser(), licenseCategory, explicitLicense));
    } catch (Exception e) {
      // Any failure, runtime ones included, reaches the caller wrapped in MatrixException.
      throw new MatrixException(e);
    }
  }

  /**
   * @param context - the matrix context for the desired user.
   * @param explicitLicense - whether or not the user has the license directly assigned or only as a
   *            side effect
   * @return all apps of the context user.
   * @throws MatrixException upon failure to get assigned apps
   */
  public static String[] getAssignedApps(Context context, boolean explicitLicense)
      throws MatrixException
  {
    try {
      // Apps go through the same zero-hour filter as full licenses, so casual apps are dropped.
      return extractFullLicenses(getNamedUserLicense(context)
          .getAssignedApps(context.getSession(), context.getUser(), "", explicitLicense));
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Get all casual licenses assigned to the context user.
   *
   * @param context - the matrix context for the desired user.
   * @param explicitLicense - whether or not the user has the license directly assigned or only as a
   *            side effect
   * @return a map of all casual licenses assigned to the user, with the key as license name and the
   *         value as the allowed casual hour for a specific user. Guaranteed to not be null.
   */
  public static Map<String, Integer> getCasualLicenses(Context context, boolean explicitLicense)
      throws MatrixException
  {
    return getCasualLicenses(context, "", explicitLicense);
  }

  /**
   * Get all casual licenses with specific category assigned to the context user.
   *
   * @param context - the matrix context for the desired user.
   * @param licenseCategory - the category of license of interest.
   * @param explicitLicense - whether or not the user has the license directly assigned or only as a
   *            side effect
   * @return a map of all casual licenses assigned to the user, with the key as license name and the
   *         value as the allowed casual hour for a specific user. Guaranteed to not be null.
   */
  public static Map<String, Integer> getCasualLicenses(Context context, String licenseCategory,
      boolean explicitLicense) throws MatrixException
  {
    try {
      // Complement of getLicenses: only entries with non-zero hours, keyed by license name.
      return extractCasualLicenses(getNamedUserLicense(context)
          .getAssignedProducts(context.getSession(), context.getUser(), licenseCategory, explicitLicense));
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Retrieves the products that the client is authorized to use.
   *
   * @param context - the matrix context.
   * @param explicitLicense - whether or not the user has the license directly assigned or only as a
   *            side effect
   * @return an array of product names.
   * @throws MatrixException on failure to retrieve the products
   */
  public static String[] getAuthorizedProducts(Context context, boolean explicitLicense) throws MatrixException
  {
    try {
      // Returned as the license object gives them, without the hour filtering used for assigned
      // products.
      return getNamedUserLicense(context).getAuthorizedProducts(context.getSession(), explicitLicense);
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Refreshes the products that the client is authorized to use.
   *
   * @param context - the matrix context.
   * @throws MatrixException thrown if the context is not initialized or on internal failure to
   *             refresh the products
   */
  public static void refreshAuthorizedProducts(Context context) throws MatrixException
  {
    try {
      // The not-initialized exception is thrown inside the try, so callers receive it wrapped in a
      // second MatrixException.
      if (context.isInitialized()) {
        getNamedUserLicense(context).refreshAuthorizedProducts(context.getSession());
      } else {
        throw new MatrixException("Context is not initialized yet.");
      }
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Validates a list of product names sending back the ones that the client is not authorized to
   * use.
   *
   * @param context - the matrix context.
   * @param products - the product names to verify.
   * @return the list of products that the client is not authorized to use.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and verify the products.
   *
   * @see #validateFrameworks(Context,String[])
   * @see #validateOptions(Context,String[])
   */
  public static String[] validateProducts(Context context, String[] products) throws MatrixException
  {
    try {
      // The four validate methods differ only in the final int passed to validateAuthorization.
      // Keep each value paired with its own method.
      return getNamedUserLicense(context).validateAuthorization(context.getSession(), products, 0);
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Validates a list of framework names sending back the ones that the client is not authorized to
   * use.
   *
   * @param context - the matrix context.
   * @param frameworks - the framework names to verify.
   * @return the list of frameworks that the client is not authorized to use.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and verify the frameworks.
   *
   * @see #validateProducts(Context,String[])
   * @see #validateOptions(Context,String[])
   */
  public static String[] validateFrameworks(Context context, String[] frameworks)
      throws MatrixException
  {
    try {
      return getNamedUserLicense(context).validateAuthorization(context.getSession(), frameworks, 1);
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Validates a list of option names sending back the ones that the client is not authorized to
   * use.
   *
   * @param context - the matrix context.
   * @param options - the option names to verify.
   * @return the list of options that the client is not authorized to use.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and verify the options.
   *
   * @see #validateProducts(Context,String[])
   * @see #validateFrameworks(Context,String[])
   */
  public static String[] validateOptions(Context context, String[] options) throws MatrixException
  {
    try {
      return getNamedUserLicense(context).validateAuthorization(context.getSession(), options, 2);
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Validates a list of workbench names sending back the ones that the client is not authorized to
   * use.
   *
   * @param context - the matrix context.
   * @param workbenches - the workbench names to verify.
   * @return the list of workbenches that the client is not authorized to use.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and verify the workbenches.
   *
   * @see #validateProducts(Context,String[])
   */
  public static String[] validateWorkbenches(Context context, String[] workbenches)
      throws MatrixException
  {
    try {
      return getNamedUserLicense(context).validateAuthorization(context.getSession(), workbenches,
          3);
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Reserve licenses on the license server for a requested authorization string.
   *
   * @param context - the matrix context.
   * @param optionString - the requested authorization string.
   * @param userList - the usernames to grant the licenses.
   * @param comment - the comment to log as reason for the action.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and reserve the licenses.
   */
  public static void reserveLicenses(Context context, String optionString, String[] userList,
      String comment) throws MatrixException
  {
    // Delegates with NON_ONLINE_INSTANCE as the instance.
    reserveLicenses(context, optionString, NON_ONLINE_INSTANCE, userList, comment);
  }

  /**
   * Reserve licenses on the license server for a requested authorization string.
   *
   * @param context - the matrix context.
   * @param optionString - the requested authorization string.
   * @param instance - the instance name.
   * @param userList - the usernames to grant the licenses.
   * @param comment - the comment to log as reason for the action.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and reserve the licenses.
   */
  public static void reserveLicenses(Context context, String optionString, String instance,
      String[] userList, String comment) throws MatrixException
  {
    try {
      getNamedUserLicense(context).reserveLicenses(context.getSession(), optionString, instance,
          userList, comment);
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Release licenses on the license server for a requested authorization string.
   *
   * @param context - the matrix context.
   * @param optionString - the requested authorization string.
   * @param userList - the usernames to release the licenses.
   * @param comment - the comment to log as reason for the action.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and release the licenses.
   */
  public static void releaseLicenses(Context context, String optionString, String[] userList,
      String comment) throws MatrixException
  {
    // Delegates with NON_ONLINE_INSTANCE as the instance.
    releaseLicenses(context, optionString, NON_ONLINE_INSTANCE, userList, comment);
  }

  /**
   * Release licenses on the license server for a requested authorization string.
   *
   * @param context - the matrix context.
   * @param optionString - the requested authorization string.
   * @param instance - the instance name.
   * @param userList - the usernames to release the licenses.
   * @param comment - the comment to log as reason for the action.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and release the licenses.
   */
  public static void releaseLicenses(Context context, String optionString, String instance,
      String[] userList, String comment) throws MatrixException
  {
    try {
      getNamedUserLicense(context).releaseLicenses(context.getSession(), optionString, instance,
          userList, comment);
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Retrieve license information for a specific license.
   *
   * @param context - the matrix context.
   * @param license - the license product for which to retrieve information.
   * @return the list of objects containing license information. Guaranteed to not be null.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and retrieve the license information.
   * @see LicenseUtil#INFO_LICENSE_NAME
   * @see LicenseUtil#INFO_TOTAL_COUNT
   * @see LicenseUtil#INFO_IN_USE_COUNT
   * @see LicenseUtil#INFO_EXPIRE_DATE
   * @see LicenseUtil#INFO_CASUAL_HOUR
   * @see LicenseUtil#INFO_NOT_RECYCLABLE
   */
  public static List<Map<String, Object>> getLicenseInfo(Context context, String license)
      throws MatrixException
  {
    // Delegates with NON_ONLINE_INSTANCE as the instance.
    return getLicenseInfo(context, NON_ONLINE_INSTANCE, license);
  }

  /**
   * Retrieve license information for a specific license.
   *
   * @param context - the matrix context.
   * @param instance - the instance name.
   * @param license - the license product for which to retrieve information.
   * @return the list of objects containing license information. Guaranteed to not be null.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and retrieve the license information.
   * @see LicenseUtil#INFO_LICENSE_NAME
   * @see LicenseUtil#INFO_TOTAL_COUNT
   * @see LicenseUtil#INFO_IN_USE_COUNT
   * @see LicenseUtil#INFO_EXPIRE_DATE
   * @see LicenseUtil#INFO_CASUAL_HOUR
   * @see LicenseUtil#INFO_NOT_RECYCLABLE
   */
  public static List<Map<String, Object>> getLicenseInfo(Context context, String instance,
      String license) throws MatrixException
  {
    try {
      // The empty String array is passed as the third argument of getLicenseInfo.
      return convertInfoArray(getNamedUserLicense(context).getLicenseInfo(context.getSession(),
          instance, new String[0], license));
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Retrieve the list of usages for a specific license and user
   *
   * @param context - the matrix context.
   * @param license - the license by which to search.
   * @param username - the user by which to search.
   * @return the list of usage for a specific license and user. Guaranteed to not be null.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and retrieve the license information.
   * @see LicenseUtil#USAGE_LICENSE_NAME
   * @see LicenseUtil#USAGE_USER_NAME
   * @see LicenseUtil#USAGE_ACID_NAME
   * @see LicenseUtil#USAGE_CUSTOMER_ID
   * @see LicenseUtil#USAGE_GRANT_DATE
   * @see LicenseUtil#USAGE_EXPIRE_DATE
   * @see LicenseUtil#USAGE_CASUAL_HOUR
   * @see LicenseUtil#USAGE_NOT_RECYCLABLE
   */
  public static List<Map<String, Object>> getLicenseUsage(Context context, String license,
      String username) throws MatrixException
  {
    // Here the instance goes before the license, unlike the getUserLicenseUsage overload.
    return getLicenseUsage(context, NON_ONLINE_INSTANCE, license, username);
  }

  /**
   * Retrieve the list of usages for a specific license and user
   *
   * @param context - the matrix context.
   * @param instance - the instance name.
   * @param license - the license by which to search.
   * @param username - the user by which to search.
   * @return the list of usage for a specific license and user. Guaranteed to not be null.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and retrieve the license information.
   * @see LicenseUtil#USAGE_LICENSE_NAME
   * @see LicenseUtil#USAGE_USER_NAME
   * @see LicenseUtil#USAGE_ACID_NAME
   * @see LicenseUtil#USAGE_CUSTOMER_ID
   * @see LicenseUtil#USAGE_GRANT_DATE
   * @see LicenseUtil#USAGE_EXPIRE_DATE
   * @see LicenseUtil#USAGE_CASUAL_HOUR
   * @see LicenseUtil#USAGE_NOT_RECYCLABLE
   */
  public static List<Map<String, Object>> getLicenseUsage(Context context, String instance, String license,
      String username) throws MatrixException
  {
    try {
      return convertUsageArray(getNamedUserLicense(context).getLicenseUsage(context.getSession(),
          instance, license, username));
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Retrieve the list of usages for a specific user and license
   *
   * @param context - the matrix context.
   * @param license - the license by which to search.
   * @param username - the user by which to search.
   * @return the list of usage for a specific license and user. Guaranteed to not be null.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and retrieve the license information.
   * @see LicenseUtil#USAGE_LICENSE_NAME
   * @see LicenseUtil#USAGE_USER_NAME
   * @see LicenseUtil#USAGE_ACID_NAME
   * @see LicenseUtil#USAGE_CUSTOMER_ID
   * @see LicenseUtil#USAGE_GRANT_DATE
   * @see LicenseUtil#USAGE_EXPIRE_DATE
   * @see LicenseUtil#USAGE_CASUAL_HOUR
   * @see LicenseUtil#USAGE_NOT_RECYCLABLE
   */
  public static List<Map<String, Object>> getUserLicenseUsage(Context context, String license,
      String username) throws MatrixException
  {
    // Argument order here is license, instance, username, while getLicenseUsage takes the instance
    // before the license. Both pass their order through unchanged, so mixing them up swaps values
    // silently.
    return getUserLicenseUsage(context, license, NON_ONLINE_INSTANCE, username);
  }

  /**
   * Retrieve the list of usages for a specific user and license
   *
   * @param context - the matrix context.
   * @param license - the license by which to search.
   * @param instance - the instance name.
   * @param username - the user by which to search.
   * @return the list of usage for a specific license and user. Guaranteed to not be null.
   * @exception MatrixException thrown on internal failure to contact the
   *                              server and retrieve the license information.
   * @see LicenseUtil#USAGE_LICENSE_NAME
   * @see LicenseUtil#USAGE_USER_NAME
   * @see LicenseUtil#USAGE_ACID_NAME
   * @see LicenseUtil#USAGE_CUSTOMER_ID
   * @see LicenseUtil#USAGE_GRANT_DATE
   * @see LicenseUtil#USAGE_EXPIRE_DATE
   * @see LicenseUtil#USAGE_CASUAL_HOUR
   * @see LicenseUtil#USAGE_NOT_RECYCLABLE
   */
  public static List<Map<String, Object>> getUserLicenseUsage(Context context, String license, String instance,
      String username) throws MatrixException
  {
    try {
      return convertUsageArray(getNamedUserLicense(context).getUserLicenseUsage(context.getSession(),
          license, instance, username));
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Retrieves the products that have a specific product as a foundation, limited by filter to the
   * category specified.
   *
   * @param context - the matrix context.
   * @param productName - the product whose parent product info to fetch
   * @param filter - the License category to filter. Pass one of predefined MASK* values.
   * @return an array of names in the format <category>:<productName>.
   * @exception MatrixException thrown on internal failure
   */
  public static String[] getIncludedInProducts(Context context, String productName, int filter)
      throws MatrixException
  {
    try {
      // The filter goes straight to the license object. The MASK constants are distinct single
      // bits: 1, 2, 4, 8, 16 and 128.
      return getNamedUserLicense(context).getIncludedInProducts(context.getSession(), productName,
          filter);
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  // /////////////////////////////////////////////
  // PRIVATE METHODS
  // /////////////////////////////////////////////
  private static bosNamedUserLicense getNamedUserLicense(Context context)
      throws MatrixException
  {
    try {
      // A fresh license object is allocated from the session interface on every public call. This
      // class keeps no copy of it.
      return context.getInterface().allocNamedUserLicense(context.getSession());
    } catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Convert native bosLicenseInfoSt array into java list.
   *
   * @param infoArray - native bosLicenseInfoSt array
   * @return java list converted from bosLicenseInfoSt array
   */
  private static List<Map<String, Object>> convertInfoArray(bosLicenseInfoSt[] infoArray)
  {
    // Empty input gives an empty list; null input throws NullPointerException.
    List<Map<String, Object>> result = new ArrayList<Map<String, Object>>(2);
    for (int i = 0, n = infoArray.length; i < n; ++i) {
      Map<String, Object> map = new HashMap<String, Object>(5);
      map.put(LicenseUtil.INFO_LICENSE_NAME, infoArray[i].name);
      map.put(LicenseUtil.INFO_TOTAL_COUNT, infoArray[i].totalCount);
      map.put(LicenseUtil.INFO_IN_USE_COUNT, infoArray[i].inuseCount);
      // Converts seconds to milliseconds. The long literal keeps the product in 64 bits; for
      // example, 1,700,000,000 × 1000 exceeds the int range.
      map.put(LicenseUtil.INFO_EXPIRE_DATE, new Date(infoArray[i].expireDate * 1000L));
      map.put(LicenseUtil.INFO_CASUAL_HOUR, infoArray[i].casualHour);
      map.put(LicenseUtil.INFO_NOT_RECYCLABLE, infoArray[i].notRecyclable);
      result.add(map);
    }
    return result;
  }

  /**
   * Convert native bosLicenseUsageSt array into java list.
   *
   * @param usageArray - native bosLicenseUsageSt array
   * @return java list converted from bosLicenseUsageSt array
   */
  private static List<Map<String, Object>> convertUsageArray(bosLicenseUsageSt[] usageArray)
  {
    List<Map<String, Object>> result = new ArrayList<Map<String, Object>>(2);
    for (int i = 0, n = usageArray.length; i < n; ++i) {
      Map<String, Object> map = new HashMap<String, Object>(7);
      map.put(LicenseUtil.USAGE_LICENSE_NAME, usageArray[i].licName);
      map.put(LicenseUtil.USAGE_USER_NAME, usageArray[i].userName);
      map.put(LicenseUtil.USAGE_ACID_NAME, usageArray[i].acidName);
      map.put(LicenseUtil.USAGE_CUSTOMER_ID, usageArray[i].customerId);
      // Both dates use the same seconds-to-milliseconds conversion in long arithmetic.
      map.put(LicenseUtil.USAGE_GRANT_DATE, new Date(usageArray[i].grantDate * 1000L));
      map.put(LicenseUtil.USAGE_EXPIRE_DATE, new Date(usageArray[i].expireDate * 1000L));
      map.put(LicenseUtil.USAGE_CASUAL_HOUR, usageArray[i].casualHour);
      map.put(LicenseUtil.USAGE_CASUAL_CONSUMPTION, usageArray[i].casualConsumption);
      map.put(LicenseUtil.USAGE_NOT_RECYCLABLE, usageArray[i].notRecyclable);
      result.add(map);
    }
    return result;
  }

  /**
   * Extracts the full names from native bosLicenseSt array into java string array. Full licenses
   * are those without casual hours.
   *
   * @param licenseArray - native bosLicenseSt array
   * @return java string array of full names from native bosLicenseSt array
   */
  private static String[] extractFullLicenses(bosLicenseSt[] licenseArray)
  {
    // The first pass counts matches so the result array is sized exactly. Both passes must use the
    // same test, or the array overflows or keeps null slots.
    int count = 0;
    for (bosLicenseSt lic : licenseArray) {
      if (lic.licHour == 0) {
        count++;
      }
    }

    String[] result = new String[count];
    int i = 0;
    for (int j = 0, n = licenseArray.length; j < n; ++j) {
      if (licenseArray[j].licHour == 0) {
        result[i++] = licenseArray[j].licName;
      }
    }

    return result;
  }

  /**
   * Extracts casual licenses from native bosLicenseSt array and convert into {@link HashMap Map}.
   * The key is for casual license name and the value for the allowed casual hours.
   *
   * @param licenseArray - native bosLicenseSt array
   * @return maps from native bosLicenseSt array
   */
  private static Map<String, Integer> extractCasualLicenses(bosLicenseSt[] licenseArray)
  {
    // A license name that appears twice keeps the hours of the later entry.
    Map<String, Integer> result = new HashMap<String, Integer>();
    for (int j = 0, n = licenseArray.length; j < n; ++j) {
      if (licenseArray[j].licHour != 0) {
        result.put(licenseArray[j].licName, licenseArray[j].licHour);
      }
    }
    return result;
  }

}
