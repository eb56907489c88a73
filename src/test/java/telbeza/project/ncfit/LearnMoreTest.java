/*
 * Opens InfoActivity with a "screen" extra and checks the learn-more gate and the terms and
 * privacy pages. A free account stays on the gate with a toast, and its learn-more and back
 * buttons are followed through the intents they start. A member is sent on to
 * BottomTabbedActivity, and one test feeds the account reply straight into LearnMoreFragment after
 * the activity has been destroyed, to show the hand-off does not need a live activity.
 */
package telbeza.project.ncfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.activity.InfoActivity;
import telbeza.project.ncfit.activity.SignInActivity;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.helper.SharedPreferencesUtility.Preferences;
import telbeza.project.ncfit.models.AccountInfo;
import telbeza.project.ncfit.other_fragment.LearnMoreFragment;
import telbeza.project.ncfit.webapi.Constants;

/** InfoActivity: the learn-more gate, and the terms and privacy pages. */
@RunWith(RobolectricTestRunner.class)
public class LearnMoreTest {

    static InfoActivity open(String screen) {
        // The "screen" extra chooses which page InfoActivity shows.
        Intent intent = new Intent().putExtra("screen", screen);
        return Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
    }

    @Test
    public void freeUserStaysOnTheGateWithTheHint() throws Exception {
        // The address is new on every run, unlike the fixed member and coach addresses used
        // elsewhere.
        TestServer.signIn("free" + System.nanoTime() + "@mail.example");
        InfoActivity activity = open("learn");
        // The toast appears only once the account reply has been handled, so waiting for it also
        // orders the assertions after that reply.
        TestServer.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please tap on learn more for more information", ShadowToast.getTextOfLatestToast());
        // The reply's user type is stored under kUserType.
        assertEquals("free", SharedPreferencesUtility.GetString(Preferences.kUserType, null));
        // No next activity means the free user was not sent past the gate.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.buttonLearnMore).performClick();
        // Learn more opens an external link and does not leave the gate.
        assertEquals("https://company.example/plus", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.ivBack).performClick();
        // Back goes to SignInActivity and also finishes InfoActivity.
        assertEquals(SignInActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void memberPassesTheGate() throws Exception {
        TestServer.signIn("member@ncfit.example");
        InfoActivity activity = open("info");
        // A member is forwarded once the account reply arrives, so the test waits for the next
        // started activity to appear.
        TestServer.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BottomTabbedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberWhoLeftBeforeTheAnswerStillGetsTheMainScreen() {
        // Nothing signs in here; the reply is injected by hand further down.
        ActivityController<InfoActivity> screen = Robolectric.buildActivity(InfoActivity.class,
                new Intent().putExtra("screen", "info")).setup();
        LearnMoreFragment gate = (LearnMoreFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.infoFrame);
        // Tears the activity down before any reply is delivered.
        screen.pause().stop().destroy();
        // The account reply is handed to the fragment directly, as RequestPresenter would;
        // GET_ACCOUNT_INFO names the request and the request object is null.
        gate.ResponseOK(new Gson().fromJson("{\"error\":false,\"message\":{\"userType\":\"member\"}}", AccountInfo.class),
                Constants.GET_ACCOUNT_INFO, null);
        // With the activity destroyed, the start is recorded on the application, so that is the
        // shadow queried.
        assertEquals(BottomTabbedActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsAndPrivacyShowTheirPages() {
        InfoActivity terms = open("terms");
        // The terms page sets its title as well as loading its URL.
        assertEquals("terms & conditions", ((TextView) terms.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("https://trainer.example/terms-conditions/",
                shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        InfoActivity privacy = open("privacy");
        assertEquals("https://trainer.example/privacy-policy/",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
