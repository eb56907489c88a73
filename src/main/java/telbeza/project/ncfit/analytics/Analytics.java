/*
 * Keeps one static FirebaseAnalytics handle and one shared parameter Bundle that callers fill
 * before logging an event. init must run before logging or setting user properties, and initBundle
 * must run before the first add call. logEvent sends the collected parameters and then starts a
 * fresh bundle.
 */
package telbeza.project.ncfit.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {

    private static FirebaseAnalytics mFirebaseAnalytics;
    private static Bundle analyticBundle;

    public static void init(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void initBundle() {
        analyticBundle = new Bundle();
    }

    public static void addProperties(String key, Object value) {
        analyticBundle.putString(key, String.valueOf(value));
    }

    public static void addNumberProperty(String key, Number value)
    {
        // Fractions are dropped by longValue, so 2.9 is logged as 2.
        analyticBundle.putLong(key, value.longValue());
    }

    public static void logEvent(String event) {
        mFirebaseAnalytics.logEvent(event, analyticBundle);
        analyticBundle = new Bundle();
    }

    public static void logEmptyEvent(String event) {
        mFirebaseAnalytics.logEvent(event, new Bundle());
    }

    public static void setUserProperty(String userPropertyName, String val) {
        mFirebaseAnalytics.setUserProperty(userPropertyName, val);
    }
}
