/* Stand-in for Crashlytics (a crash-report service, not rebuilt here): non-fatal reports go to the log. */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "non-fatal", throwable);
    }
}
