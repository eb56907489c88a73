/*
 * Checks the services started with the app and the Subscription tab. One test reads the purchase
 * ids, the saved preferences and the yearly SKU details set up by the defaults; another adds a
 * monthly purchase to BillingClient.heldPurchases, builds a new SubscriptionBillingManager so it
 * sees that purchase, and follows a newly signed-in user past the gate to the plan shown on
 * Subscription. The purchase list and the Platfrom fields are static and shared between tests, so
 * the purchase test clears both in a finally block; the last test counts app_usage analytics logs
 * across two stops.
 */
package telbeza.project.ncfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.TestPurchases;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.activity.InfoActivity;
import telbeza.project.ncfit.activity.SignInActivity;
import telbeza.project.ncfit.billing.SubscriptionBillingManager;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.helper.SharedPreferencesUtility.Preferences;

/** Start services (remote config, billing, analytics) and the Subscription screen. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void startTakesPurchaseIdsFromTheDefaultsAndSavesThem() {
        // The billing manager is created asynchronously at start, so later fields are read only
        // after it is set.
        TestServer.waitUntil(() -> Platfrom.subscriptionBillingManager != null);
        assertEquals("ncfit_plus_1_month", Platfrom.monthlyPurchaseID);
        assertEquals("ncfit_plus_6_months", Platfrom.halfyearlyPurchaseID);
        assertEquals("ncfit_plus_1_year", Platfrom.yearlyPurchaseID);
        // Only the six-month id is checked in preferences.
        assertEquals("ncfit_plus_6_months", SharedPreferencesUtility.GetString(Preferences.khalfyearlypurchase, null));
        assertEquals("Please verify your email address with the link we sent you.",
                SharedPreferencesUtility.GetString(Preferences.kEmailNotVerified, null));
        // SKU details are fetched for the yearly id.
        assertEquals("ncfit_plus_1_year", Platfrom.yearlyPurchaseSkudetail.getSku());
        // No purchase is held at this point, so none is found.
        assertFalse(Platfrom.inAppPurchaseFound);
    }

    @Test
    public void monthlyPurchaseShowsOnSubscriptionAndLetsAFreeUserIn() throws Exception {
        TestServer.waitUntil(() -> Platfrom.subscriptionBillingManager != null);
        TestPurchases.buy("ncfit_plus_1_month");
        try {
            // A new manager reads the held purchases again; no host activity is passed.
            new SubscriptionBillingManager(null, RuntimeEnvironment.getApplication());
            assertTrue(Platfrom.inAppPurchaseFound);

            TestServer.signIn("paid" + System.nanoTime() + "@mail.example");
            // Reuses LearnMoreTest.open on the learn screen, where a free user without a purchase
            // would stay.
            InfoActivity gate = LearnMoreTest.open("learn");
            TestServer.waitUntil(() -> shadowOf(gate).peekNextStartedActivity() != null);
            assertEquals(BottomTabbedActivity.class.getName(),
                    shadowOf(gate).getNextStartedActivity().getComponent().getClassName());

            BottomTabbedActivity main = Robolectric.buildActivity(BottomTabbedActivity.class).setup().get();
            ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_subscription);
            TestServer.waitUntil(() -> main.findViewById(R.id.typeTextView) != null);
            TextView plan = main.findViewById(R.id.typeTextView);
            // The held monthly purchase is shown as the current plan.
            assertEquals("Monthly", plan.getText().toString());
            plan.performClick();
            Intent store = shadowOf(main).getNextStartedActivity();
            // Tapping the plan opens the store's subscription page for that SKU and this package.
            assertEquals("https://play.google.com/store/account/subscriptions?sku=ncfit_plus_1_month&package=telbeza.project.ncfit",
                    store.getDataString());
        } finally {
            // Clears the static purchase list and flag so the purchase does not leak into later
            // tests, even when an assertion fails.
            TestPurchases.clear();
            Platfrom.inAppPurchaseFound = false;
        }
    }

    @Test
    public void appUsageIsLoggedEachTimeTheLastActivityStops() {
        ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class).setup();
        // The first stop, after setup, logs one usage event.
        controller.pause().stop();
        // Restarting and stopping again logs a second one, so two entries are expected.
        controller.restart().resume().pause().stop();
        long logged = ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.startsWith("app_usage duration=")).count();
        assertEquals(2, logged);
    }
}
