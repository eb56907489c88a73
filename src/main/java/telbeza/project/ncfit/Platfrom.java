/*
 * Serves as the Android Application object and as a store of app-wide static state. At startup
 * onCreate saves the application context and fetches remote config for three subscription product
 * IDs and an email notice. It caches these in shared preferences for starts where the fetch fails,
 * then builds the subscription billing manager once the fetch completes. It also starts Facebook,
 * analytics, OneSignal and Cloudinary, and registers itself for activity callbacks, timing each
 * foreground session and logging it as app_usage. Static helpers track expanded rows in two list
 * groups, format prices and dates, and apply fonts.
 */
package telbeza.project.ncfit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import telbeza.project.ncfit.analytics.Analytics;
import telbeza.project.ncfit.billing.SubscriptionBillingManager;
import telbeza.project.ncfit.helper.ContextUtility;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.models.Resource;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.cloudinary.Cloudinary;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Platfrom extends Application implements Application.ActivityLifecycleCallbacks {

    /********************* Start **********************************/

    public static final String NCFIT = "ncfit";
    public static final String NCFIT_PLUS = "ncfit_plus";
    public static final String NCFIT_COLLECTIVE = "ncfit_collective";
    public static List<SkuDetails> subItemDetails = new ArrayList<>();


    public static String purchasedProductID = null;

    /**
     * The three product IDs below come from remote config keys in onCreate's fetch callback, or
     * from shared preferences if that fetch fails, and stay null until the callback runs. The
     * matching SkuDetails fields are not set in this class.
     */
    public static String monthlyPurchaseID = null;
    public static SkuDetails monthlyPurchaseSkuDetail = null;
    public static String halfyearlyPurchaseID = null;
    public static SkuDetails halfyearlyPurchaseSkuDetail = null;
    public static String yearlyPurchaseID = null;
    public static SkuDetails yearlyPurchaseSkudetail = null;

    public static String beararToken;
    /**
     * Compared with 0 in getSubscriptionBillingManager, where 0 counts as connected; since the
     * default is also 0, only a nonzero value forces a new manager.
     */
    public static int connectionResponseCode;

    static BillingClient billingClient;
    static SubscriptionBillingManager subscriptionBillingManager;


    public static Cloudinary cloudinary;

    public static String deviceId;
    public static String emailNotVerifiedMessage;


    /**
     * Passed to the remote config fetch as the cache lifetime in seconds, so a fetch within 3600
     * seconds of the last one can be answered from cache.
     */
    long cacheExpiration = 3600; // 1 hour in seconds.

    public static boolean inAppPurchaseFound = false;
    public static String purchasedID = null;
    public static ArrayList<Resource> resourceArrayList = new ArrayList<>();

    public static String sessionExpandName;
    public static boolean isSessionExpanded = false;
    public static String LatestworkoutName;

    public static int pagePosition = 0;

    /**
     * Expanded state per child position: group 0 uses mainExpandMap, and every other group,
     * including negative values, shares auxExpandMap.
     */
    private static HashMap<Integer, Boolean> mainExpandMap = new HashMap<>();
    private static HashMap<Integer, Boolean> auxExpandMap = new HashMap<>();

    static {
        // Only child positions 0 to 3 are seeded. Any other position reads as collapsed until
        // setExpand or setCollapse stores it.
        for(int i = 0; i < 4; i++) {
            mainExpandMap.put(i, false);
            auxExpandMap.put(i, false);
        }
    }


    // Convert long timestamp into date time string
    public static String toDate(long timestamp) {
        // A new formatter is built per call, using the device's default time zone and locale with
        // a 24-hour clock; timestamp is milliseconds since the epoch, as Date expects.
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return format.format(new Date(timestamp));
    }

    public static SubscriptionBillingManager getSubscriptionBillingManager() {
        // Reuses the manager only when onCreate's fetch callback has built it and the connection
        // code is 0. Otherwise each call builds and returns a new manager that is not stored,
        // passing billingClient as it stands and the context saved by ContextUtility.
        if(subscriptionBillingManager != null && connectionResponseCode == 0) {
            return subscriptionBillingManager;
        } else {
            return new SubscriptionBillingManager(billingClient, ContextUtility.GetContext());
        }
    }

    /**
     * Returns the saved expand flag for a child row, false for a position never stored.
     */
    public static boolean shouldExapnd(int groupPosition, int childPosition) {
        if(groupPosition == 0)
            return Boolean.TRUE.equals(mainExpandMap.get(childPosition));
        else
            return Boolean.TRUE.equals(auxExpandMap.get(childPosition));
    }

    /**
     * Also stores positions outside 0 to 3, adding a new map entry for them.
     */
    public static void setExpand(int groupPosition, int childPosition) {
        if(groupPosition == 0)
            mainExpandMap.put(childPosition, true);
        else
            auxExpandMap.put(childPosition, true);
    }

    public static void setCollapse(int groupPosition, int childPosition) {
        if(groupPosition == 0)
            mainExpandMap.put(childPosition, false);
        else
            auxExpandMap.put(childPosition, false);
    }

    /**
     * Puts back only positions 0 to 3, so a position such as 5 set by setExpand stays expanded
     * after a reset.
     */
    public static void resetExpandHelper() {
        for(int i = 0; i < 4; i++) {
            mainExpandMap.put(i, false);
            auxExpandMap.put(i, false);
        }
    }

    public static String getDeviceId_2() {
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        Platfrom.deviceId = deviceId;
    }

    /********************** End ***********************************/


    /*******************************************************************************************************************
     * Set on Platform Level
     ******************************************************************************************************************/
    @Override
    public void onCreate() {
        super.onCreate();

        // Set before anything else, so the fallback in getSubscriptionBillingManager has a context
        // from this point on.
        ContextUtility.SetContext(getApplicationContext());


        /*================= Firebase Remote Config ======================*/
        final FirebaseRemoteConfig  firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Defaults from the XML resource answer getString for any key the fetch has not yet
        // supplied.
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        // Runs asynchronously: onCreate returns before this callback, so the purchase IDs and
        // subscriptionBillingManager stay unset for a while after startup.
        firebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {

                    // Makes the fetched values active before the reads below; without it getString
                    // would return the previously active values or the defaults.
                    firebaseRemoteConfig.activateFetched();

                    monthlyPurchaseID = firebaseRemoteConfig.getString("in_app_purchase_id_1_month");
                    // Each value is saved so that a later start whose fetch fails still has the
                    // last known IDs.
                    SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kmonthlypurchase,monthlyPurchaseID);

                    halfyearlyPurchaseID = firebaseRemoteConfig.getString("in_app_purchase_id_6_months");
                    SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.khalfyearlypurchase,halfyearlyPurchaseID);

                    yearlyPurchaseID = firebaseRemoteConfig.getString("in_app_purchase_id_1_year");
                    SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kyearlypurchase,yearlyPurchaseID);

                    emailNotVerifiedMessage = firebaseRemoteConfig.getString("email_verification_statement");
                    SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kEmailNotVerified, emailNotVerifiedMessage);
                } else {
                    Log.i("Firebase Config", "Not Successfull");

                    // Falls back to the values saved by the last successful fetch, or an empty
                    // string if no fetch has ever succeeded.
                    monthlyPurchaseID = SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kmonthlypurchase,"");
                    halfyearlyPurchaseID = SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.khalfyearlypurchase,"");
                    yearlyPurchaseID = SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kyearlypurchase,"");
                    emailNotVerifiedMessage = SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kEmailNotVerified,"");
                }

                // Built in both branches, so the cached manager exists after the first completed
                // fetch whether or not it succeeded.
                subscriptionBillingManager = new SubscriptionBillingManager(billingClient, getApplicationContext());
            }

        });

        /******************************************************************************************
         * Facebook Setup
         */
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        /******************************************************************************************
         * Register lifecycle callbacks.
         */
        registerActivityLifecycleCallbacks(this);

        // Initialised during onCreate, before any activity can start, because onActivityStopped
        // logs through Analytics.
        Analytics.init(this);

        /******************************************************************************************
         * One Signal Setup
         */
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new OneSignalNotificationOpenedHandler())
                .init();

        /*
        Cloudinary Setup
         */

        Map config = new HashMap();
        config.put("cloud_name", "YOUR_CLOUD_NAME");
        config.put("api_key", "YOUR_API_KEY");
        config.put("api_secret", "YOUR_API_SECRET");

        cloudinary = new Cloudinary(config);
    }

    /*******************************************************************************************************************/


    // Recieve Notifications on One Signal
    public class OneSignalNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {

        }
    }



    /**
     * Counts activities that are started but not yet stopped; it goes from 0 to 1 when the app
     * comes to the foreground and back to 0 when it leaves.
     */
    private int activityReferences = 0;
    private boolean isActivityChangingConfigurations = false;
    /******************************************************************************************************************
     *  Common code to allow us to have a single implementation of app_usage analytics across app
     *  Application.ActivityLifecycleCallbacks implemented methods called when listeners registered for the application
     */




    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Marks a session start only for the first started activity of a real launch. Example:
        // after a rotation the stopped activity left the flag true, so the recreated one takes the
        // count back to 1 without resetting the timestamp, and the session keeps running.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            appStartTimestamp = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Recorded on every stop so that the next onActivityStarted can tell a rotation apart from
        // a fresh launch.
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        // Logs only when the last activity stops and is not being recreated. Example: A starts at
        // 1000 ms, B starts, A stops, then B stops at 61000 ms; the count reaches 0 and duration
        // is 60000.
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {

            Analytics.initBundle();
            // log analytics here
            Analytics.addNumberProperty("duration",
                    System.currentTimeMillis() - appStartTimestamp);
            Analytics.logEvent("app_usage");
        }
    }

    /**
     * Set in onActivityStarted and read in onActivityStopped to get the session length in
     * milliseconds.
     */
    private long appStartTimestamp;

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /*******************************************************************************************************************/


    /*******************************************************************************************************************
     * Getter and Seeter for all fonts used in app
     ******************************************************************************************************************/
    public static void setFont(TextView textView, Typeface font, int size) {
        // setTextSize with a plain number uses scaled pixels, so the text follows the user's font
        // scale setting.
        textView.setTypeface(font);
        textView.setTextSize(size);
    }

    /**
     * Button and EditText are TextView subclasses, so these overloads do the same work as the
     * TextView one.
     */
    public static void setFont(Button button, Typeface font, int size) {
        button.setTypeface(font);
        button.setTextSize(size);
    }

    public static void setFont(EditText editText, Typeface font, int size) {
        editText.setTypeface(font);
        editText.setTextSize(size);
    }

    public static String getPrice(long priceMicros, float no_of_months) {
        // Micros are millionths of the currency unit, so 59990000 becomes 59.99.
        float monthly_price = priceMicros / 1000000.0f;

        // Gives the per-month price: 59.99 over 6 months is about 9.9983. A zero month count gives
        // Infinity from float division rather than an exception.
        monthly_price = monthly_price / no_of_months;

        // Two fixed decimals with default half-even rounding, so 9.9983 formats as 10.00; because
        // the integer digits are optional, 0.5 formats as .50 with no leading zero.
        DecimalFormat decimalFormat = new DecimalFormat("##.00");

        return decimalFormat.format(monthly_price);
    }
    /******************************************************************************************************************/


    /*******************************************************************************************************************
     * Getter and Setter for Important Date Global Variables
     ******************************************************************************************************************/
    public static boolean isCurrentDate = true;
    /**
     * isCurrentDate starts true and isInvalidate false; being public, both can be changed directly
     * as well as through the setters.
     */
    public static boolean isInvalidate = false;

    public static boolean isIsCurrentDate() {
        return isCurrentDate;
    }

    public static boolean isTablet(Context context) {
        // Masks screenLayout down to its size bits and compares them, so LARGE and XLARGE screens
        // count as tablets while SMALL, NORMAL and an undefined size do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void setIsCurrentDate(boolean isCurrentDate) {
        Platfrom.isCurrentDate = isCurrentDate;
    }

    public static void setIsInvalidate(boolean isInvalidate) {
        Platfrom.isInvalidate = isInvalidate;
    }
    /*******************************************************************************************************************/
}
