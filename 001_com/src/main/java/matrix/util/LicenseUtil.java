package matrix.util;

import com.calnera.jdl.bosLicenseInfoSt;
import com.calnera.jdl.bosLicenseSt;
import com.calnera.jdl.bosLicenseUsageSt;
import com.calnera.jdl.bosNamedUserLicense;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import matrix.db.Context;

/** Utility class for accessing the named user license from the
  * basic object service.
  *
  * Named User license utilities
  *
  */
public final class LicenseUtil {

    /**
     * The key for getting the name of a license from the returned Map of
     * getLicenseUsage.
     * The value associated with this key is a String object.
     */
    public static final String USAGE_LICENSE_NAME = "licname";
    /**
     * The key for getting the user name from the returned Map of
     * getLicenseUsage.
     * The value associated with this key is a String object.
     */
    public static final String USAGE_USER_NAME    = "username";
    /**
     * The key for getting the acid name from the returned Map of
     * getLicenseUsage.
     * The value associated with this key is a String object.
     */
    public static final String USAGE_ACID_NAME    = "acidname";
    /**
     * The key for getting the customer id from the returned Map of
     * getLicenseUsage.
     */
    public static final String USAGE_CUSTOMER_ID  = "customerid";
    /**
     * The key for getting the grant date from the returned Map of
     * getLicenseUsage call. The date is converted to a java.util.Date
     * object.
     * The value associated with this key is a Date object.
     */
    public static final String USAGE_GRANT_DATE   = "grantdate";
    /**
     * The key for getting the expire date from the returned Map of
     * getLicenseUsage call. The date is converted to a java.util.Date
     * object.
     * The value associated with this key is a Date object.
     */
    public static final String USAGE_EXPIRE_DATE  = "expiredate";
    /**
     * The key for getting the casual hour from the returned Map of
     * getLicenseUsage call.
     */
    public static final String USAGE_CASUAL_HOUR  = "casualhour";
    /**
     * The key for getting the not recyclable time (day) from  the returned Map of
     * getLicenseUsage call.
     * If the elapsed time (day) since the grant
     * date of a license has not reached this value, the license can not be
     * recycled.
     */
    public static final String USAGE_NOT_RECYCLABLE = "notrecyclable";
    /**
     * The key for getting the casual consumption from the returned Map of
     * getLicenseUsage call.
     */
    public static final String USAGE_CASUAL_CONSUMPTION = "casualconsumption";

    /**
     * The key for getting the license name from the
     * getLicenseInfo call.
     * The value associated with this key is a String object.
     */
    public static final String INFO_LICENSE_NAME   = "licname";
    /**
     * The key for getting the total license count
     * in database from the
     * getLicenseInfo call.
     */
    public static final String INFO_TOTAL_COUNT    = "total";
    /**
     * The key for getting the number of in-use licenses from the
     * getLicenseInfo call.
     */
    public static final String INFO_IN_USE_COUNT   = "inuse";
    /**
     * The key for getting the expire date of licenses from the
     * getLicenseInfo call. The date is converted to a java.util.Date
     * object.
     * The value associated with this key is a Date object.
     */
    public static final String INFO_EXPIRE_DATE    = "expiredate";
    /**
     * The key for getting the casual hour of licenses from
     * the getLicenseInfo call.
     */
    public static final String INFO_CASUAL_HOUR    = "casualhour";
    /**
     * The key for getting the not recyclable time (day) of licenses
     * from the getLicenseInfo call. If the elapsed day since
     * the grant date of a license has not reached this value, the
     * license can not be recycled.
     */
    public static final String INFO_NOT_RECYCLABLE = "notrecyclable";

    /**
     * Designates the full lincense to be consumed, not the
     * temporary (casual) ones.
     */
    public static final int FULL_LICENSE_CASUAL_HOUR = 0;

    /**
     * Designates that there is no online instance.
     */
    public static final  String NON_ONLINE_INSTANCE = "";

    /** Mask to validate non-hidden, legacy commercial products */
    public static final int MASK_LEGACY_COMMERCIAL = 1; // DNC
    /** Mask to validate non-hidden user experience products */
    public static final int MASK_USEREXPERIENCE = 2;    // UX
    /** Mask to validate non-hidden application products */
    public static final int MASK_APP = 4;               // APP
    /** Mask to validate non-hidden technical products */
    public static final int MASK_TECHNICAL = 8;         // TE
    /** Mask to validate non-hidden token products */
    public static final int MASK_TOKEN = 16;            // TOKEN
    /** Mask to validate any product, regardless of tier or non-hidden */
    public static final int MASK_ANY = 128;

    /**
     * Gets the list of product named user licenses.
     *
     * @param context defines the context
     * @return a array of strings containing the names of
     *         the named user licenses purchased
     *         for a particular user.
     * @throws MatrixException if operation fails
     */
    public static String[] getLicenses(Context context
                                      ,boolean recursive)
            throws MatrixException
    {
        // Passing NON_ONLINE_INSTANCE, an empty string, selects no online instance.
        return getLicenses(context, NON_ONLINE_INSTANCE, recursive);
    }

    /**
     * Gets the list of product named user licenses.
     *
     * @param context defines the context
     * @param instance specifies the online instance to be checked
     * @return a array of strings containing the names of
     *         the named user licenses purchased
     *         for a particular user.
     * @throws MatrixException if operation fails
     */
    public static String[] getLicenses(Context context
                                      ,String instance
                                      ,boolean recursive)
            throws MatrixException
    {
        // Every failure, including a MatrixException from getNamedUserLicense, is wrapped again
        // via toString, so callers always see a MatrixException whose text includes the original
        // exception class name.
        try {
            bosLicenseSt[] licenses =
                    getNamedUserLicense(context).getAssignedProducts(
                            context.getSession(),
                            context.getUser(),
                            instance,
                            recursive);
            // The service can return casual licenses too; only entries whose hour equals
            // FULL_LICENSE_CASUAL_HOUR (0) are returned here, so a user holding only casual
            // licenses gets an empty array.
            return extractFullLicenses(licenses);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Returns a list of assigned apps for the current context user.
     *
     * @param context  the context used in this request
     * @return an array of strings containing the names of the apps
     *         for the context user or an empty array if they don't have or
     *         are not assigned any apps.
     * @throws MatrixException if operation fails
     */
    public static String[] getAssignedApps(Context context, boolean recursive)
            throws MatrixException
    {
        try {
            bosLicenseSt[] licenses =
                    getNamedUserLicense(context).getAssignedApps(
                            context.getSession(),
                            context.getUser(),
                            NON_ONLINE_INSTANCE,
                            recursive);
            return extractFullLicenses(licenses);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Returns a list of all assigned casual named user
     * licenses for the current user.
     * FullLicenses are excluded from this list.
     *
     * @param context the context used in this request.
     * @return Map of license name key and casual hour value
     */
    public static Map<String, Integer> getCasualLicenses(Context context,
            boolean recursive)
            throws MatrixException
    {
        return getCasualLicenses(context, NON_ONLINE_INSTANCE, recursive);
    }

    /**
     * Returns a list of all assigned casual named user
     * licenses for the current user.
     * FullLicenses are excluded from this list.
     *
     * @param context the context used in this request.
     * @param instance specifies the online instance to be checked
     * @return Map of license name key and casual hour value
     */
    public static Map<String, Integer> getCasualLicenses(Context context,
            String instance, boolean recursive)
            throws MatrixException
    {
        try {
            bosLicenseSt[] licenses =
                    getNamedUserLicense(context).getAssignedProducts(
                            context.getSession(),
                            context.getUser(),
                            instance,
                            recursive);
            return extractCasualLicenses(licenses);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Returns a set of strings with authorized product IDs for the context user
     * excluding CasualLicenses.
     *
     * @param context the context used in this request
     * @return an array of product ID strings which are authorized.
     */
    public static String[] getAuthorizedProducts(Context context,
            boolean recursive)
            throws MatrixException
    {
        try {
            bosNamedUserLicense nuLic = getNamedUserLicense(context);
            return nuLic.getAuthorizedProducts(context.getSession(), recursive);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Refresh the authorized products list.
     * This method will throw an exception if there is
     * no enoug number of licenses available
     * or if licenses are missing.
     *
     * @param context the context used in this request.
     */
    public static void refreshAuthorizedProducts(Context context)
            throws MatrixException {

        try {
            // This check sits inside the try, so its own MatrixException is caught and rewrapped,
            // and the message text gets the exception class name in front.
            if (!context.isInitialized()) {
                throw new MatrixException("Context is not initialized yet.");
            }
            bosNamedUserLicense nuLic = getNamedUserLicense(context);
            // The service may throw if too few licenses are available or some are missing; that
            // surfaces here as a MatrixException.
            nuLic.refreshAuthorizedProducts(context.getSession());
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Category enum for validateAuthorization's category parameter
     */
    private static final int VALIDATE_AUTHORIZATION_CATEGORY_PRODUCT    = 0;
    /** Category enum for validateAuthorization's category parameter */
    private static final int VALIDATE_AUTHORIZATION_CATEGORY_FRAMEWORK  = 1;
    /** Category enum for validateAuthorization's category parameter */
    private static final int VALIDATE_AUTHORIZATION_CATEGORY_OPTION     = 2;
    /** Category enum for validateAuthorization's category parameter */
    private static final int VALIDATE_AUTHORIZATION_CATEGORY_WORKBENCH  = 3;

    /**
     * Validates a given product for authorization.
     * This method is only used for admin/maint use.
     *
     * @param context  the context used in this request
     * @param ids the category IDs
     * @throws MatrixException if the operation fails
     */
    public static String[] validateProducts(Context context, String[] ids)
            throws MatrixException {
        try {
            // Category 0 selects products; the four validate methods differ only in this category
            // constant passed to validateAuthorization.
            return getNamedUserLicense(context)
                    .validateAuthorization(context.getSession(), ids, VALIDATE_AUTHORIZATION_CATEGORY_PRODUCT);
        }
        catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }


    /**
     * Validates a given framework for authorization.
     * This method is only used for admin/maint use.
     *
     * @param context  the context used in this request
     * @param ids the category IDs
     * @throws MatrixException if the operation fails
     */
    public static String[] validateFrameworks(Context context, String[] ids)
            throws MatrixException {
        try {
            return getNamedUserLicense(context)
                    .validateAuthorization(context.getSession(), ids, VALIDATE_AUTHORIZATION_CATEGORY_FRAMEWORK);
        }
        catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Validates a given option for authorization.
     * This method is only used for admin/maint use.
     *
     * @param context  the context used in this request
     * @param ids the category IDs
     * @throws MatrixException if the operation fails
     */
    public static String[] validateOptions(Context context, String[] ids)
            throws MatrixException {
        try {
            return getNamedUserLicense(context)
                    .validateAuthorization(context.getSession(), ids, VALIDATE_AUTHORIZATION_CATEGORY_OPTION);
        }
        catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Validates a given workbench for authorization.
     * This method is only used for admin/maint use.
     *
     * @param context  the context used in this request
     * @param ids the category IDs
     * @throws MatrixException if the operation fails
     */
    public static String[] validateWorkbenches(Context context, String[] ids)
            throws MatrixException {
        try {
            return getNamedUserLicense(context)
                    .validateAuthorization(context.getSession(), ids, VALIDATE_AUTHORIZATION_CATEGORY_WORKBENCH);
        }
        catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Reserves licenses for a user.
     * If that user already has reserved licenses,
     * this funciton first releases the existing ones,
     * and then reserves the new ones.
     *
     * @param context the context used in this request.
     * @param userName the name of the user for which licenses
     *                 are to be reserved.
     * @param licenses array of license names to be reserved.
     *                 A null or empty array will erase all reservations.
     * @param duplicateIgnoreInfo The licenses which have the same value for ignoreInfo with the
     * licenses passed in will be ignored if duplicate.
     */
    public static void reserveLicenses(Context context,
                                       String   userName,
                                       String[] licenses,
                                       String   duplicateIgnoreInfo)
            throws MatrixException {
        reserveLicenses(context, userName, NON_ONLINE_INSTANCE, licenses,
                        duplicateIgnoreInfo);
    }

    /**
     * Reserves licenses for a user for an online instance.
     * If that user already has reserved licenses for the specified
     * instance, this funciton first releases the existing ones,
     * and then reserves the new ones.
     *
     * @param context the context used in this request.
     * @param userName the name of the user for which licenses
     *                 are to be reserved.
     * @param instance the name of the instance for which licenses
     *                 are to be reserved. Set to NON_ONLINE_INSTANCE
     *                 or null if no online instance is required.
     *                 Set to null if licenses should be reserved
     *                 for the database, otherwise it's the id of the site
     * @param licenses array of license names to be reserved.
     *                 A null or empty array will erase all reservations
     *                 for the specified online instance.
     * @param duplicateIgnoreInfo The licenses which have the same value for ignoreInfo with the
     * licenses passed in will be ignored if duplicate.
     */
    public static void reserveLicenses(Context context,
                                       String   userName,
                                       String   instance,
                                       String[] licenses,
                                       String   duplicateIgnoreInfo)
            throws MatrixException {
        try {
            // Reserving first releases any licenses the user already holds for this instance; a
            // null or empty array leaves the user with no reservations.
            getNamedUserLicense(context).reserveLicenses(
                    context.getSession(), userName, instance, licenses, duplicateIgnoreInfo);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Releases reserved ricenses for a user.
     *
     * @param context the context used in this request.
     * @param userName the name of the user for which licenses
     *                 are to be reserved.
     * @param licenses array of license names to be released.
     *                 A null or empty array will erase all reservations.
     */
    public static void releaseLicenses(Context context,
                                       String   userName,
                                       String[] licenses,
                                       String   duplicateIgnoreInfo)
            throws MatrixException {
        releaseLicenses(context, userName, NON_ONLINE_INSTANCE, licenses,
                        duplicateIgnoreInfo);
    }

    /**
     * Releases reserved ricenses for a user for an online instance.
     *
     * @param context the context used in this request.
     * @param userName the name of the user for which licenses
     *                 are to be reserved.
     * @param instance the name of the online instance for which licenses
     *                 are to be released. Set to NON_ONLINE_INSTANCE
     *                 or null if no online instance is required.
     *                 Set to null if licenses should be reserved
     *                 for the database, otherwise it's the id of the site
     * @param licenses array of license names to be released.
     *                 A null or empty array will erase all reservations
     *                 for the specified online instance.
     * @param duplicateIgnoreInfo The licenses which have the same value for ignoreInfo with the
     * licenses passed in will be ignored if duplicate.
     */
    public static void releaseLicenses(Context context,
                                       String   userName,
                                       String   instance,
                                       String[] licenses,
                                       String   duplicateIgnoreInfo)
            throws MatrixException {
        try {
            // A null or empty license array releases all reservations for the instance.
            getNamedUserLicense(context).releaseLicenses(
                    context.getSession(), userName, instance, licenses, duplicateIgnoreInfo);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Gets information pertaining to the specified product licenses
     * in the database. If the name is empty, all named user licenses
     * will be handled.
     *
     * @param context  the context used in this request.
     * @param name     the license name(s).
     * @return         a list of maps with the license information.
     */
    public static java.util.List<Map<String, Object>> getLicenseInfo(Context context, String name)
            throws MatrixException {
        return getLicenseInfo(context, NON_ONLINE_INSTANCE, name);
    }

    /**
     * Gets information pertaining to the specified product licenses
     * for an online instance in the database. If the name is empty, all named user licenses
     * will be handled.
     *
     * @param context  the context used in this request.
     * @param instance specifies the online instance to be checked.
     * @param name     the license name(s).
     * @return         a list of maps with the license information.
     */
    public static java.util.List<Map<String, Object>> getLicenseInfo(Context context,
                                                                     String  instance,
                                                                     String  name)
            throws MatrixException {
        try {
            bosLicenseInfoSt[] resSet =
                    getNamedUserLicense(context).getLicenseInfo(
                            context.getSession(), name, new String[0], instance);
            return convertInfoArray(resSet);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Gets all users and acid using the specified products licenses
     * for non-online instance in the database.
     * If the name is empty all named user licenses will be handled.
     *
     * @param context  the context used in this request.
     * @param name     the license name(s).
     * @param filter   passed on to the license service.
     * @return         a list of maps with the license information.
     */
    public static java.util.List<Map<String, Object>> getLicenseUsage(Context context,
                                                                      String  name,
                                                                      String  filter)
            throws MatrixException {
        return getLicenseUsage(context, NON_ONLINE_INSTANCE, name, filter);
    }

    /**
     * Gets all users and acid using the specified products licenses
     * for an online instance in the database.
     * If the name is empty all named user licenses will be handled.
     *
     * @param context  the context used in this request.
     * @param instance specifies the online instance to be checked.
     *                 Set to null if license usage in the database
     *                 is requested.
     * @param name     the license name(s).
     * @param filter   passed on to the license service.
     * @return         a list of maps with the license information.
     */
    public static java.util.List<Map<String, Object>> getLicenseUsage(Context context,
                                                                      String  instance,
                                                                      String  name,
                                                                      String  filter)
            throws MatrixException {
        try {
            bosLicenseUsageSt[] resSet =
                    getNamedUserLicense(context).getLicenseUsage(
                            context.getSession(), instance, name, filter);
            return convertUsageArray(resSet);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Gets all users and acid using the specified products licenses
     * for non-online instance in the database.
     *
     * @param context  the context used in this request.
     * @param user     the user name.
     * @param name     the license name(s).
     * @return         a list of maps with the license information.
     */
    public static java.util.List<Map<String, Object>> getUserLicenseUsage(Context context,
                                                                          String  user,
                                                                          String  name)
            throws MatrixException {
        return getUserLicenseUsage(context, user, NON_ONLINE_INSTANCE, name);
    }

    /**
     * Gets all users and acid using the specified products licenses
     * for an online instance in the database.
     *
     * @param context  the context used in this request.
     * @param user     the user name.
     * @param instance specifies the online instance to be checked.
     *                 Set to null if license usage in the database
     *                 is to be extracted.
     * @param name     the license name(s).
     * @return         a list of maps with the license information.
     */
    public static java.util.List<Map<String, Object>> getUserLicenseUsage(Context context,
                                                                          String  user,
                                                                          String  instance,
                                                                          String  name)
            throws MatrixException {
        try {
            bosLicenseUsageSt[] resSet =
                    getNamedUserLicense(context).getUserLicenseUsage(
                            context.getSession(), user, instance, name);
            return convertUsageArray(resSet);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Retrieves products which are considered part of a set of requested
     * products. This can be useful for example to find out whether there is
     * an application which exposes all functionality use by certain code.
     *
     * @param context  the context used in the request.
     * @param name     the license name.
     * @param restrictMask is used to restrict the return values to certain tiers.
     *        Only products which are not hidden _and_ are in one of the tiers
     *        are returned. A 0 value may be used to get all, even hidden, licenses.
     * @return         a string-array with the license names of products
     *                 which comprise all functionality of the requested products.
     *                 These are either the same as the requested licenses or
     *                 the next best products up in the hierarchy. This set
     *                 is therefore always equivalent to, or a superset of,
     *                 the originally requested licenses. Double names result
     *                 implicitly from queries with overlapping requests.
     *                 A vacant name implies that there is no product which includes
     *                 all requested licenses and passes the restriction mask.
     */
    public static String[] getIncludedInProducts(Context context,
                                                 String  name,
                                                 int     restrictMask)
            throws MatrixException {
        try {
            bosNamedUserLicense lnul = getNamedUserLicense(context);
            // restrictMask is a bit set built from the MASK_* values; for example MASK_APP |
            // MASK_TECHNICAL (4 | 8 = 12) allows both tiers. A 0 value returns all licenses,
            // hidden ones included.
            return lnul.getIncludedInProducts(
                    context.getSession(), name, restrictMask);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Gets the session-specific named user license object.
     *
     * @throws MatrixException         if the Interface is not available
     * @param  context the namespace used in this request.
     * @return         the named user license object.
     */
    private static bosNamedUserLicense getNamedUserLicense(Context context)
            throws MatrixException
    {
        try {
            // The license object is allocated anew on each call for the context's session; none is
            // cached in this class.
            return context.getInterface().allocNamedUserLicense(
                    context.getSession());
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Convert array of TBosLicenseInfoSt to List object container
     * of Maps of name-value pairs.
     */
    private static java.util.List<Map<String, Object>> convertInfoArray(bosLicenseInfoSt[] infos) {
        // The capacity of 2 is only an initial size; the list grows to one map per service entry,
        // and an empty service array gives an empty list.
        java.util.List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>(2);

        for (int i = 0, len = infos.length; i < len; i++) {
            // Each entry gets its own map, so callers can change one map without affecting others.
            Map<String, Object> resMap = new HashMap<>(5);
            resMap.put(INFO_LICENSE_NAME     , infos[i].name);
            resMap.put(INFO_TOTAL_COUNT      , infos[i].totalCount);
            resMap.put(INFO_IN_USE_COUNT     , infos[i].inuseCount);
            // The service gives the expire date in seconds; Date expects milliseconds. The 1000L
            // literal forces long arithmetic, so a seconds value such as 2,000,000,000 does not
            // overflow int when scaled.
            resMap.put(INFO_EXPIRE_DATE      , new Date(infos[i].expireDate*1000L));
            resMap.put(INFO_CASUAL_HOUR      , infos[i].casualHour);
            resMap.put(INFO_NOT_RECYCLABLE   , infos[i].notRecyclable);
            ret.add(resMap);
        } // for

        return ret;
    }

    /**
     * Convert array of TBosLicenseUsageSt to List object container
     * of Maps of name-value pairs.
     */
    private static java.util.List<Map<String, Object>> convertUsageArray(bosLicenseUsageSt[] usages) {
        java.util.List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>(2);

        for (int i = 0, len = usages.length; i < len; i++) {
            // One map per usage entry, keyed by the USAGE_* constants; the key names agree with
            // the INFO_* keys where both exist.
            Map<String, Object> resMap = new HashMap<>(7);
            resMap.put(USAGE_LICENSE_NAME    , usages[i].licName);
            resMap.put(USAGE_USER_NAME       , usages[i].userName);
            resMap.put(USAGE_ACID_NAME       , usages[i].acidName);
            resMap.put(USAGE_CUSTOMER_ID     , usages[i].customerId);
            // Seconds are scaled to milliseconds in long arithmetic as in the info conversion; a
            // zero value becomes the epoch Date rather than null.
            resMap.put(USAGE_GRANT_DATE      , new Date(usages[i].grantDate*1000L));
            resMap.put(USAGE_EXPIRE_DATE     , new Date(usages[i].expireDate*1000L));
            resMap.put(USAGE_CASUAL_HOUR     , usages[i].casualHour);
            resMap.put(USAGE_CASUAL_CONSUMPTION, usages[i].casualConsumption);
            resMap.put(USAGE_NOT_RECYCLABLE  , usages[i].notRecyclable);
            ret.add(resMap);
        } // for

        return ret;
    }

    /**
     * Extracts the names of the full licenses.
     *
     * @param licenses array of licenses to extract from
     * @return String array with the names of all
     *         full licenses.
     */
    private static String[] extractFullLicenses(bosLicenseSt[] licenses) {
        // Two passes over the same array: the first counts full licenses so the result array has
        // the exact size, the second fills it. Both passes must use the same test or the second
        // would overrun or leave null slots.
        int count = 0;
        for (bosLicenseSt license : licenses) {
            if (license.licHour == FULL_LICENSE_CASUAL_HOUR) {
                ++count;
            }
        }
        String[] fullLicenses = new String[count];
        // ndx advances only on a match, so the full licenses keep their service order with no
        // gaps; for hours {0, 8, 0} the result holds the first and third names.
        for (int i = 0, ndx = 0, len = licenses.length; i < len; i++) {
            if (licenses[i].licHour == FULL_LICENSE_CASUAL_HOUR) {
                fullLicenses[ndx++] = licenses[i].licName;
            }
        }
        return fullLicenses;
    }


    /**
     * Extracts the names and hours of all casual licenses.
     *
     * @param licenses array of licenses to extract from
     * @return Map with the mapping: casual license name =&gt; hours remaining.
     */
    private static Map<String, Integer> extractCasualLicenses(bosLicenseSt[] licenses) {
        Map<String, Integer> ret = new HashMap<>();

        for (int i = 0, len = licenses.length; i < len; i++) {
            // Any non-zero hour counts as casual. Duplicate license names keep only the last hour
            // seen, since HashMap.put replaces the earlier value.
            if (licenses[i].licHour != FULL_LICENSE_CASUAL_HOUR) {
                ret.put(licenses[i].licName, licenses[i].licHour);
            }
        } // for

        return ret;
    }
}
