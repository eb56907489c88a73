/*
 * Checks the member's workout screen against the same JSON data file the server serves. setUp
 * signs a member in and opens BottomTabbedActivity, then waits until both MainWorkoutFragment
 * lists have views (type 0 main, type 1 auxiliary). expected() derives a date's upper-cased
 * workout names from that file. The tests compare them with titles read from cards bound through
 * TestServer.bind. load() asks WorkoutFragment for a date and waits for the label and spinner. The
 * tests then click card parts and check detail visibility, clipboard text, the analytics log,
 * session pack tabs and the calendar strip.
 */
package telbeza.project.ncfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.fragment.ScreenSlidePageFragment;
import telbeza.project.ncfit.fragment.SessionTabCollection;
import telbeza.project.ncfit.fragment.WorkoutFragment;
import telbeza.project.ncfit.other_fragment.MainWorkoutFragment;

/** The day's workouts, the calendar strip, workout cards and session packs, as a member. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    /**
     * For example, 2026-12-14 formats as "Monday, December 14, 2026". Locale.US keeps the names
     * fixed whatever the device language, both when building expected labels and when parsing the
     * shown one.
     */
    static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy", Locale.US);

    private BottomTabbedActivity activity;

    @Before
    public void setUp() throws IOException {
        TestServer.signIn("member@ncfit.example");
        activity = Robolectric.buildActivity(BottomTabbedActivity.class).setup().get();
        // The two list pages get their views later than setup, so the test waits for both.
        TestServer.waitUntil(() -> recycler(0) != null && recycler(1) != null);
    }

    /**
     * Matches by the fragment's "type" argument rather than by pager position. It returns null
     * while that fragment has no view, which is what the waits poll on.
     */
    static RecyclerView recycler(BottomTabbedActivity activity, int type) {
        for (Fragment fragment : activity.fragmentManager.getFragments()) {
            if (fragment instanceof MainWorkoutFragment && fragment.getView() != null
                    && fragment.getArguments().getInt("type") == type) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private RecyclerView recycler(int type) {
        return recycler(activity, type);
    }

    /** Every card of the tab, each bound into a fresh holder as the list binds it. */
    static List<View> cards(RecyclerView recycler) {
        List<View> cards = new ArrayList<>();
        // Binding each position into a new holder covers every item, including cards the list
        // hasn't laid out on screen.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            cards.add(TestServer.bind(recycler, i));
        }
        return cards;
    }

    static List<String> titles(RecyclerView recycler) {
        List<String> titles = new ArrayList<>();
        for (View card : cards(recycler)) {
            titles.add(((TextView) card.findViewById(R.id.workoutTitle)).getText().toString());
        }
        return titles;
    }

    /** The server data's workout names for the date's weekday, main or auxiliary, upper case. */
    static List<String> expected(LocalDate date, boolean main) throws IOException {
        JsonObject data;
        // The path is relative to the working directory, the same file TestServer hands to
        // AppServer.
        try (Reader reader = new FileReader(TestServer.DATA_FILE)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        List<String> names = new ArrayList<>();
        // Traced for 2026-12-14: MONDAY selects week.MONDAY's session pack ids. Each pack's
        // workoutMasterId then picks its entry in workoutMasters.
        for (JsonElement id : data.getAsJsonObject("week").getAsJsonArray(date.getDayOfWeek().name())) {
            String masterId = data.getAsJsonObject("sessionPacks").getAsJsonObject(id.getAsString())
                    .get("workoutMasterId").getAsString();
            JsonObject master = data.getAsJsonObject("workoutMasters").getAsJsonObject(masterId);
            // Keeps masters not typed "aux" when main is true and only "aux" masters when it is
            // false. For example, main=false with an "aux" master gives false != true, so the name
            // is added.
            if (main != master.get("type").getAsString().equals("aux")) {
                names.add(master.get("workoutName").getAsString().toUpperCase());
            }
        }
        return names;
    }

    private WorkoutFragment workoutFragment() {
        for (Fragment fragment : activity.fragmentManager.getFragments()) {
            if (fragment instanceof WorkoutFragment) {
                return (WorkoutFragment) fragment;
            }
        }
        throw new AssertionError("no workout screen");
    }

    private String dateLabel() {
        return ((TextView) activity.findViewById(R.id.compDateTextView)).getText().toString();
    }

    private void load(LocalDate date) {
        workoutFragment().callWorkOut(date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
        // Waiting on the spinner as well as the label makes sure the lists have been refilled for
        // the date, not just the label changed.
        TestServer.waitUntil(() -> dateLabel().equals(date.format(LABEL))
                && activity.findViewById(R.id.loadingProgress).getVisibility() == View.GONE);
    }

    @Test
    public void todaysMainAndAuxiliaryCardsComeFromTheServer() throws IOException {
        // The screen is expected to open on the next day from 20:00 local time; at 21:15 on a
        // Monday, for example, it shows Tuesday.
        LocalDate day = LocalTime.now().isBefore(LocalTime.of(20, 0)) ? LocalDate.now() : LocalDate.now().plusDays(1);
        assertEquals(day.format(LABEL), dateLabel());
        assertEquals(expected(day, true), titles(recycler(0)));
        assertEquals(expected(day, false), titles(recycler(1)));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("Main", tabs.getTabAt(0).getText());
        assertEquals("Auxiliary", tabs.getTabAt(1).getText());
        // One indicator child for each of the two tabs.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.pagerIndicator)).getChildCount());
    }

    @Test
    @Config(qualifiers = "es")
    public void todaysCardsLoadWhateverTheDevicesLanguage() throws IOException {
        LocalDate day = LocalTime.now().isBefore(LocalTime.of(20, 0)) ? LocalDate.now() : LocalDate.now().plusDays(1);
        assertEquals(expected(day, true), titles(recycler(0)));
    }

    @Test
    public void tappedDateLoadsThatDate() throws IOException {
        String before = dateLabel();
        ScreenSlidePageFragment page = null;
        // The calendar strip pages sit two child fragment managers deep; the one with argument
        // page 1 is used.
        for (Fragment fragment : workoutFragment().getChildFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ScreenSlidePageFragment && child.getArguments().getInt("page") == 1) {
                    page = (ScreenSlidePageFragment) child;
                }
            }
        }
        LinearLayout dates = page.getView().findViewById(R.id.dateLayout);
        TextView cell = (TextView) dates.getChildAt(0);
        // If the first cell is the day already shown, it is skipped for the second cell so the
        // click changes the date. For example, a label containing " 14," with a first cell "14"
        // picks the second cell.
        if (before.contains(" " + cell.getText() + ",")) {
            cell = (TextView) dates.getChildAt(1);
        }
        cell.performClick();
        String day = cell.getText().toString();
        TestServer.waitUntil(() -> dateLabel().contains(" " + day + ",")
                && activity.findViewById(R.id.loadingProgress).getVisibility() == View.GONE);
        // A cell only gives a day number, so the shown label is parsed back into a full date to
        // compute the expected titles.
        LocalDate shown = LocalDate.parse(dateLabel(), LABEL);
        assertEquals(expected(shown, true), titles(recycler(0)));
        assertEquals(expected(shown, false), titles(recycler(1)));
    }

    @Test
    public void inlineCardOpensAndCopiesItsWorkout() {
        load(LocalDate.of(2026, 12, 14)); // a Monday: Strength has no session pack sections
        View strength = cards(recycler(0)).get(0);
        // Strength opens inline, so the click shows its detail and logs a program_slct analytics
        // event.
        strength.findViewById(R.id.parentLayout).performClick();
        assertEquals(View.VISIBLE, strength.findViewById(R.id.detailLayout).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("program_slct") && log.msg.contains("program_ttl=Strength")));

        strength.findViewById(R.id.copyLayout).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each section is a heading followed by its lines, with a blank line between sections.
        assertEquals("Strength/Skill\nBack Squat\n5 x 5 @ 75%\n\nWorkout\nFor time\n21-15-9 deadlifts and push-ups\n"
                        + "\nEMOM x 10 Minutes\n3 power cleans\n",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        // A second click on the same card closes the detail again.
        strength.findViewById(R.id.parentLayout).performClick();
        assertEquals(View.GONE, strength.findViewById(R.id.detailLayout).getVisibility());
    }

    @Test
    public void recycledCardShowsOnlyItsOwnVideosAndDetails() {
        load(LocalDate.of(2026, 12, 14)); // Conditioning has only a coach video and opens tabs, Strength both and opens inline
        RecyclerView main = recycler(0);
        // One holder is bound to positions 1, then 0, then 1, as recycling would, to check nothing
        // from the previous card is left behind.
        RecyclerView.ViewHolder holder = main.getAdapter().createViewHolder(main, 0);
        main.getAdapter().bindViewHolder(holder, 1);
        assertEquals("Watch Video", ((TextView) holder.itemView.findViewById(R.id.processvideoTextview)).getText().toString());
        main.getAdapter().bindViewHolder(holder, 0);
        assertEquals("Athlete Video", ((TextView) holder.itemView.findViewById(R.id.videoTextview)).getText().toString());
        assertEquals("Coach Video", ((TextView) holder.itemView.findViewById(R.id.processvideoTextview)).getText().toString());

        holder.itemView.findViewById(R.id.parentLayout).performClick();
        main.getAdapter().bindViewHolder(holder, 1);
        Platfrom.setCollapse(0, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.detailLayout).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.copyLayout).getVisibility());
    }

    @Test
    public void sessionPackCardShowsTheTabsItsDataCallsFor() {
        load(LocalDate.of(2026, 12, 14));
        // The second main card opens session pack tabs in their own fragment instead of expanding
        // inline.
        cards(recycler(0)).get(1).findViewById(R.id.parentLayout).performClick();
        TestServer.waitUntil(() -> activity.findViewById(R.id.pager_title_strip) != null);
        assertEquals(Arrays.asList("Workout", "Highlights", "Intro", "Stimulus", "Timeline", "Warm-up",
                "Teaching", "Scaling", "Notes"), packTabs());
        // The day's workout pager is hidden while the pack is shown.
        assertEquals(View.GONE, activity.workoutFragmentViewPager.getVisibility());

        // the screen's view is built again, as when it is shown again
        Fragment pack = activity.fragmentManager.findFragmentById(R.id.sessionFrameLayout);
        // Detach and attach destroy and rebuild the pack's view, and the tabs must come back as
        // nine, neither lost nor doubled.
        activity.fragmentManager.beginTransaction().detach(pack).commitNow();
        activity.fragmentManager.beginTransaction().attach(pack).commitNow();
        assertEquals(9, packTabs().size());

        // The clicker closes the pack: the tabs go, the workout pager shows again, and no
        // SessionTabCollection fragment remains.
        activity.findViewById(R.id.clickerView).performClick();
        TestServer.waitUntil(() -> activity.findViewById(R.id.pager_title_strip) == null);
        assertEquals(View.VISIBLE, activity.workoutFragmentViewPager.getVisibility());
        for (Fragment fragment : activity.fragmentManager.getFragments()) {
            assertTrue(!(fragment instanceof SessionTabCollection));
        }
    }

    private List<String> packTabs() {
        TabLayout tabs = activity.findViewById(R.id.pager_title_strip);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    @Test
    public void fiveOrMoreCardsInOneTabAllBind() throws IOException {
        LocalDate saturday = LocalDate.of(2026, 12, 19);
        load(saturday);
        // Guards that the data for this Saturday really has five or more main cards, so the test
        // covers that case.
        assertTrue(expected(saturday, true).size() >= 5);
        assertEquals(expected(saturday, true), titles(recycler(0)));
    }
}
