/*
 * Sends real ApiInterface calls built by ApiClient through RequestPresenter against TestServer,
 * and checks the parsed replies. call pairs a Recorder with a presenter, waits for any callback
 * and returns the recorded response. A signed-in caller reads its profile, one date's session
 * packs and one location's schedule; an address that is only authenticated gets an error whose
 * body arrives as a JSONObject.
 */
package telbeza.project.ncfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.helper.SharedPreferencesUtility.Preferences;
import telbeza.project.ncfit.models.LoginUser;
import telbeza.project.ncfit.models.ModelMessages;
import telbeza.project.ncfit.models.NewLoginData;
import telbeza.project.ncfit.models.Schedule;
import telbeza.project.ncfit.models.ScheduleItemList;
import telbeza.project.ncfit.models.Session;
import telbeza.project.ncfit.models.SessionMessage;
import telbeza.project.ncfit.presenter.RequestPresenter;
import telbeza.project.ncfit.webapi.ApiClient;
import telbeza.project.ncfit.webapi.ApiInterface;
import telbeza.project.ncfit.webapi.Constants;

/** The server replacement, through the app's own ApiInterface and RequestPresenter. */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    /**
     * Used by the other test classes as well; fails the test if the callback's outcome differs
     * from expectedOutcome.
     */
    static Object call(Call<?> call, String expectedOutcome) {
        Recorder screen = new Recorder();
        // Constants.LOG_IN is passed for every endpoint; the Recorder does not look at it.
        new RequestPresenter(screen).request(call, "", Constants.LOG_IN, null);
        TestServer.waitUntil(() -> screen.outcome != null);
        assertEquals(expectedOutcome, screen.outcome);
        // A parsed model on "ok"; for "error", the test below shows a JSONObject.
        return screen.response;
    }

    private static String bearer() {
        // Read anew for each call, so the bearer saved by signIn, or a later replacement, is what
        // gets sent.
        return SharedPreferencesUtility.GetString(Preferences.bearer, "");
    }

    @Test
    public void registeredCallerGetsItsProfileItsDatesPacksAndALocationsSchedule() throws Exception {
        TestServer.signIn("coach@ncfit.example");
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

        LoginUser profile = ((NewLoginData) call(api.userLogin(bearer(), new HashMap<>()), "ok")).getData();
        assertEquals("staff", profile.getUserType());
        assertEquals("coach@ncfit.example", profile.getEmail());
        // The profile carries its home location, checked by id.
        assertEquals("loc-harbour", profile.getLocation().getLocationId());

        Session tuesday = (Session) call(api.sessionWorkoutList(bearer(), "2026/12/15"), "ok");
        List<String> names = new ArrayList<>();
        for (SessionMessage pack : tuesday.getSessionListMessage()) {
            names.add(pack.getWorkoutMaster().getWorkoutName());
            // Every pack returned carries the date that was asked for.
            assertEquals("2026/12/15", pack.getDate());
        }
        assertEquals(Arrays.asList("Endurance", "Mobility"), names);

        Schedule schedule = (Schedule) call(api.schedule(bearer(), "loc-harbour"), "ok");
        // Only the first ModelMessages entry is checked; it belongs to the requested location.
        ModelMessages harbour = schedule.getModelMessages().get(0);
        assertEquals("Harbour", harbour.get_id().getLocation().getLocationName());
        List<String> workouts = new ArrayList<>();
        for (ScheduleItemList workout : harbour.getScheduleItemList()) {
            // Each workout contributes its name and the start time of its first slot; the API
            // gives times such as 06:00 AM, unlike the lowercase forms the schedule screen shows.
            workouts.add(workout.getScheduleWorkoutMaster().getWorkoutName() + " " + workout.getScheduleItem().get(0).getStartTime());
        }
        assertEquals(Arrays.asList("Endurance 06:00 AM", "Mobility 07:00 PM"), workouts);
    }

    @Test
    public void unregisteredCallersLoginIsAnError() throws Exception {
        // authenticate returns a bearer without creating an account, unlike signIn.
        String bearer = TestServer.authenticate("stranger" + System.nanoTime() + "@mail.example");

        Object reply = call(ApiClient.getClient().create(ApiInterface.class).userLogin(bearer, new HashMap<>()), "error");
        // The error body comes back as a JSONObject whose error field is true.
        assertTrue(((JSONObject) reply).getBoolean("error"));
    }
}
