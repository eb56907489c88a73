/*
 * Drives the sign screen under Robolectric against the local server, which setUp starts. The tests
 * fill the sign-up and sign-in pages' fields and click their buttons. They then check which
 * activity is started next, what is stored in shared preferences, and which toast, field error or
 * dialog appears. Helpers find each page's fragment among the activity's fragments. waitForStart
 * and TestServer.waitUntil run the main looper until replies from other threads arrive. Each test
 * gets a fresh activity from setUp, and tests that create accounts add System.nanoTime to the
 * email so accounts made earlier in the same server run can't collide.
 */
package telbeza.project.ncfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.activity.InfoActivity;
import telbeza.project.ncfit.activity.SignInActivity;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.helper.SharedPreferencesUtility.Preferences;
import telbeza.project.ncfit.models.NewLoginData;
import telbeza.project.ncfit.other_fragment.SignInAccountFragment;
import telbeza.project.ncfit.other_fragment.SignUpAccountFragment;
import telbeza.project.ncfit.webapi.Constants;

/** Sign up, sign in, forgot password and the links on the sign screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {

    /**
     * Kept so a test can pause, stop and destroy the screen while a request is still in flight.
     */
    private ActivityController<SignInActivity> controller;
    private SignInActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        TestServer.start();
        controller = Robolectric.buildActivity(SignInActivity.class).setup();
        activity = controller.get();
        // Page 0 is the sign-up page and page 1 the sign-in page, as the tab order and the waits
        // on getCurrentItem below show.
        pager = activity.findViewById(R.id.viewPager);
    }

    /**
     * Both pages' fragments are held by the manager at the same time, so the lookup doesn't depend
     * on which page the pager shows. The AssertionError makes a missing page fail with its class
     * name rather than a later NullPointerException.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private View page(Class<? extends Fragment> type) {
        return fragment(type).getView();
    }

    private void fill(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * Every field is overwritten on each call, so repeated calls on the same page never keep text
     * from an earlier attempt.
     */
    private void signUp(String email, String password, String confirm) {
        View page = page(SignUpAccountFragment.class);
        fill(page, R.id.emailEditText, email);
        fill(page, R.id.passwordEditText, password);
        fill(page, R.id.confirmPasswordEditText, confirm);
        page.findViewById(R.id.registerButton).performClick();
    }

    private void signIn(String email, String password) {
        View page = page(SignInAccountFragment.class);
        fill(page, R.id.emailEditText, email);
        fill(page, R.id.passwordEditText, password);
        page.findViewById(R.id.loginButton).performClick();
    }

    /**
     * Peeks so the intent stays queued while polling, then takes it with getNextStartedActivity,
     * which removes it, so a later assertNull sees only newer starts.
     */
    private Intent waitForStart() {
        TestServer.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newFreeUserSignsUpAndIsSentToInfo() {
        // A new address on every run keeps sign-up off the email-in-use path that
        // emailInUseSwitchesToSignIn covers.
        String email = "free" + System.nanoTime() + "@mail.example";
        signUp(email, "secret12", "secret12");
        Intent next = waitForStart();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("info", next.getStringExtra("screen"));
        assertEquals(email, SharedPreferencesUtility.GetString(Preferences.kEmail, null));
        assertEquals("free", SharedPreferencesUtility.GetString(Preferences.kUserType, null));
    }

    @Test
    public void memberSignsInAndReachesTheMainScreenWithProfileStored() throws Exception {
        // The account is registered and authenticated first. ClearPrefs then wipes what
        // TestServer.signIn stored, so each value asserted below can only come from the screen's
        // own sign-in reply.
        TestServer.signIn("partner@ncfit.example");
        SharedPreferencesUtility.ClearPrefs();
        signIn("partner@ncfit.example", TestServer.PASSWORD);
        Intent next = waitForStart();
        assertEquals(BottomTabbedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("affiliate", SharedPreferencesUtility.GetString(Preferences.kUserType, null));
        assertEquals("Paula Partner", SharedPreferencesUtility.GetString(Preferences.kFullName, null));
        assertEquals("Harbour", SharedPreferencesUtility.GetString(Preferences.kLocationName, null));
        assertEquals("ncfit", SharedPreferencesUtility.GetString(Preferences.kAppName, null));
    }

    @Test
    public void answersAfterTheScreenClosedStillLeadOn() throws Exception {
        TestServer.signIn("member@ncfit.example");
        signIn("member@ncfit.example", TestServer.PASSWORD);
        // The screen is destroyed before the reply can arrive. The start is still recorded on the
        // destroyed activity's shadow, so the reply handler must lead on without a live screen.
        controller.pause().stop().destroy();
        assertEquals(BottomTabbedActivity.class.getName(), waitForStart().getComponent().getClassName());

        // Builds a second screen and reassigns controller, activity and pager; TestServer.start
        // ignores the port already being bound.
        setUp();
        signUp("late" + System.nanoTime() + "@mail.example", "secret12", "secret12");
        controller.pause().stop().destroy();
        assertEquals(InfoActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void replyWithoutTheProfileIsShownAsAFailure() {
        // A reply holding only "error": false leaves the profile data null. ResponseOK is called
        // directly, with no network: sign-in answers with its custom dialog holding okButton, and
        // sign-up answers with an AlertDialog titled Error.
        NewLoginData noProfile = new Gson().fromJson("{\"error\":false}", NewLoginData.class);
        fragment(SignInAccountFragment.class).ResponseOK(noProfile, Constants.LOGIN_V4, null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.okButton));
        fragment(SignUpAccountFragment.class).ResponseOK(noProfile, Constants.REGISTRATION_V5, null);
        assertEquals("Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Idles the looper for one 50 ms step so any start posted by the handlers would be
        // recorded before the assertNull.
        TestServer.waitUntil(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signUpFieldChecksStopAtTheFirstFault() {
        View page = page(SignUpAccountFragment.class);
        // Each call leaves one field wrong while every earlier field passes. For example, an empty
        // email with password "a" shows the error on the email field only.
        signUp("", "a", "a");
        assertEquals("Email Cannot be Empty.", ((EditText) page.findViewById(R.id.emailEditText)).getError());
        signUp("x@mail.example", "", "");
        assertEquals("Password Cannot be Empty.", ((EditText) page.findViewById(R.id.passwordEditText)).getError());
        signUp("x@mail.example", "secret12", "");
        assertEquals("Confirm password cannot be Empty.", ((EditText) page.findViewById(R.id.confirmPasswordEditText)).getError());
        signUp("x@mail.example", "secret12", "secret13");
        assertEquals("Passwords do not match.", ((EditText) page.findViewById(R.id.confirmPasswordEditText)).getError());
        TestServer.waitUntil(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emailInUseSwitchesToSignIn() throws Exception {
        TestServer.signIn("coach@ncfit.example");
        signUp("coach@ncfit.example", "secret12", "secret12");
        // The address was registered by TestServer.signIn, so sign-up fails and the screen moves
        // the pager to page 1, the sign-in page.
        TestServer.waitUntil(() -> pager.getCurrentItem() == 1);
        assertEquals("It looks like this email is already In use by another account. Please sign in.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void malformedEmailOrShortPasswordIsToldOnSignUp() {
        // No activity starts on these failures, so the progress bar going GONE is the sign that
        // the reply has been handled.
        View spinner = page(SignUpAccountFragment.class).findViewById(R.id.progressBar);
        signUp("no-at-sign.example.test", "secret12", "secret12");
        TestServer.waitUntil(() -> spinner.getVisibility() == View.GONE);
        assertEquals("The email address is badly formatted.", ShadowToast.getTextOfLatestToast());
        // A one-character password is shorter than the six the message asks for, and the fresh
        // address rules out the email-in-use path.
        signUp("weak" + System.nanoTime() + "@mail.example", "1", "1");
        TestServer.waitUntil(() -> spinner.getVisibility() == View.GONE);
        assertEquals("The password must be at least 6 characters long.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signInChecksAndAuthFailures() {
        View page = page(SignInAccountFragment.class);
        signIn("", "x");
        assertEquals("Email Cannot be Empty.", ((EditText) page.findViewById(R.id.emailEditText)).getError());
        signIn("x@mail.example", "");
        assertEquals("Password Cannot be Empty.", ((EditText) page.findViewById(R.id.passwordEditText)).getError());

        // Showing the sign-in page first makes the switch back to page 0 on an unknown account
        // observable.
        pager.setCurrentItem(1);
        signIn("nobody" + System.nanoTime() + "@mail.example", "secret12");
        TestServer.waitUntil(() -> pager.getCurrentItem() == 0);
        assertEquals("Account not found please create account", ShadowToast.getTextOfLatestToast());

        String email = "wrong" + System.nanoTime() + "@mail.example";
        // The account exists in FirebaseAuth, so signing in with another password fails as a wrong
        // password rather than as account not found.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret12");
        signIn(email, "other-password");
        TestServer.waitUntil(() -> "The password is wrong for this account.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unregisteredAccountGetsTheLimitDialog() {
        String email = "unregistered" + System.nanoTime() + "@mail.example";
        // Created in FirebaseAuth only and never registered with the server through userRegister.
        // Authentication succeeds, but the flow ends at the dialog, and no activity starts.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret12");
        signIn(email, "secret12");
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.okButton).performClick();
        assertEquals(false, dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordDialog() {
        String email = "forgot" + System.nanoTime() + "@mail.example";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret12");
        View page = page(SignInAccountFragment.class);

        // Pressing the positive button with nothing typed gives the prompt toast instead of
        // sending a reset.
        page.findViewById(R.id.fpTextView).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> "Please enter your email to reset your password".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Success", resetTitle(page, email));
        assertEquals("Try Again", resetTitle(page, "unknown" + email));
    }

    /**
     * Each outcome opens a new AlertDialog, so waiting until the latest dialog is no longer the
     * input dialog means the reset reply has been shown. Its title is then returned.
     */
    private String resetTitle(View page, String email) {
        page.findViewById(R.id.fpTextView).performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(input).getView()).setText(email);
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != input);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void linksOpenMailTermsAndPrivacy() {
        View signUp = page(SignUpAccountFragment.class);
        signUp.findViewById(R.id.termsTextview).performClick();
        // Terms and privacy both start an activity; only the "screen" extra tells them apart.
        assertEquals("terms", shadowOf(activity).getNextStartedActivity().getStringExtra("screen"));
        signUp.findViewById(R.id.privacyTextview).performClick();
        assertEquals("privacy", shadowOf(activity).getNextStartedActivity().getStringExtra("screen"));

        signUp.findViewById(R.id.contact_usTextview).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("contact@company.example", mail.getData().getSchemeSpecificPart());

        // From here startActivity fails when no activity resolves the intent, so the sign-in
        // page's contact link reaches the no-mail-app branch and shows its toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        page(SignInAccountFragment.class).findViewById(R.id.contact_usTextview).performClick();
        assertEquals("There are no email applications installed.", ShadowToast.getTextOfLatestToast());
    }
}
