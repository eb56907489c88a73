/*
 * Covers RequestPresenter's failure paths against TestServer: an expired bearer, a session the
 * server does not hold, and a host that cannot be resolved. The expired-token case goes through
 * ServerApiTest.call and checks both that the reply still arrives and that a different bearer is
 * saved afterwards. The session case watches the application for a started SignInActivity, and the
 * offline case builds its own Retrofit around ApiInterceptor so that no request can reach a
 * server.
 */
package telbeza.project.ncfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telbeza.project.ncfit.activity.SignInActivity;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.helper.SharedPreferencesUtility.Preferences;
import telbeza.project.ncfit.models.GetLocation;
import telbeza.project.ncfit.presenter.RequestPresenter;
import telbeza.project.ncfit.webapi.ApiClient;
import telbeza.project.ncfit.webapi.ApiInterceptor;
import telbeza.project.ncfit.webapi.ApiInterface;

/** RequestPresenter's failures: expired token, invalid session, no connection. */
@RunWith(RobolectricTestRunner.class)
public class RequestErrorsTest {

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        TestServer.signIn("member@ncfit.example");
        // The token is built as the URL-safe Base64 of the address, a dot, and a millisecond
        // timestamp one second in the past.
        String expired = "Bearer " + Base64.encodeToString("member@ncfit.example".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + "." + (System.currentTimeMillis() - 1000);
        // Overwrites the bearer that signIn stored, so the next call carries the past-dated token.
        SharedPreferencesUtility.PutString(Preferences.bearer, expired);

        GetLocation locations = (GetLocation) ServerApiTest.call(
                ApiClient.getClient().create(ApiInterface.class).locationList(), "ok");
        // The call still ends in "ok" with both locations, so the failed first attempt was not
        // surfaced to the screen.
        assertEquals(2, locations.getLocations().size());
        // The stored bearer differs from the past-dated one, so a new token was saved.
        assertNotEquals(expired, SharedPreferencesUtility.GetString(Preferences.bearer, ""));
    }

    @Test
    public void sessionTheServerDoesNotHoldSendsTheUserToSignIn() throws Exception {
        // Unlike signIn, authenticate is used alone here, for an address with no account.
        TestServer.authenticate("gone" + System.nanoTime() + "@mail.example");

        Recorder screen = new Recorder();
        new RequestPresenter(screen).request(
                ApiClient.getClient().create(ApiInterface.class).locationList(), "", null, null);
        // The sign-in screen is started from the application rather than an activity, so the
        // shadow of the application is polled.
        TestServer.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // context.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void unknownHostReportsNoConnection() {
        // The .invalid top-level domain is reserved and never resolves, so the call fails before
        // any request is sent.
        Retrofit offline = new Retrofit.Builder()
                .baseUrl("http://no-such-host.invalid/")
                .client(new OkHttpClient.Builder().addInterceptor(new ApiInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // ApiInterceptor sits in the client, and the failure reaches the Recorder through
        // NetworkConnectivity with this message.
        ServerApiTest.call(offline.create(ApiInterface.class).locationList(), "No internet connection");
    }
}
