/*
 * Checks the Schedule tab: the location list, the tab strip a location opens, the rows of the All
 * and per-workout pages, and the header at the top of each page. rows reads only the children that
 * are on screen, so a fixed screen size is set for the layout test to keep the visible rows the
 * same. A second test checks that a schedule reply arriving after the user has switched tabs does
 * not navigate, and that two quick location taps leave two back-stack entries, each showing its
 * own location.
 */
package telbeza.project.ncfit;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.fragment.AboutFragment;
import telbeza.project.ncfit.fragment.LocationFragment;
import telbeza.project.ncfit.fragment.ScheduleFragment;
import telbeza.project.ncfit.fragment.ScheduleTabCollectionFragment;

/** Schedule: the locations, and a location's classes in "All" and per-workout tabs. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /** The rows the laid-out page shows on screen: header rows as "# name", time rows as "time / days". */
    private static List<String> rows(Fragment page) {
        // Reads the laid-out children, not the adapter, so only rows actually placed are reported.
        RecyclerView recycler = page.getView().findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        // Stops at the first child whose top is at or below the list's bottom edge, so rows placed
        // past the visible area are left out.
        for (int i = 0; i < recycler.getChildCount() && recycler.getChildAt(i).getTop() < recycler.getHeight(); i++) {
            View row = recycler.getChildAt(i);
            TextView header = row.findViewById(R.id.headerTextView);
            // A row with a visible header is a group header; otherwise it is a time row described
            // by its time and days.
            rows.add(header.getVisibility() == View.VISIBLE ? "# " + header.getText()
                    : ((TextView) row.findViewById(R.id.timeTextView)).getText() + " / "
                    + ((TextView) row.findViewById(R.id.daysTextView)).getText());
        }
        return rows;
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void locationOpensItsScheduleTabs() throws Exception {
        TestServer.signIn("member@ncfit.example");
        BottomTabbedActivity main = Robolectric.buildActivity(BottomTabbedActivity.class).setup().get();
        RecyclerView locations = locations(main);
        assertEquals(2, locations.getAdapter().getItemCount());
        TextView downtown = TestServer.bind(locations, 0).findViewById(R.id.locationTextView);
        assertEquals("Downtown", downtown.getText().toString());
        assertEquals("Harbour", ((TextView) TestServer.bind(locations, 1).findViewById(R.id.locationTextView)).getText().toString());

        downtown.performClick();
        // Waits for the tab strip to exist, to have tabs, and for the window to finish layout, so
        // heights and visible rows can be measured.
        TestServer.waitUntil(() -> main.findViewById(R.id.pager_title_strip) != null
                && ((TabLayout) main.findViewById(R.id.pager_title_strip)).getTabCount() > 0
                && !main.getWindow().getDecorView().isLayoutRequested());
        TabLayout tabs = main.findViewById(R.id.pager_title_strip);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // "All" comes first, followed by one tab per workout.
        assertEquals(Arrays.asList("All", "Strength", "Conditioning", "Gymnastics"), titles);
        assertEquals("Downtown", ((TextView) main.findViewById(R.id.titleTextView)).getText().toString());

        Fragment all = null;
        Fragment strength = null;
        Fragment tabsScreen = main.fragmentManager.findFragmentById(R.id.contentFrame);
        assertEquals(ScheduleTabCollectionFragment.class, tabsScreen.getClass());
        for (Fragment page : tabsScreen.getChildFragmentManager().getFragments()) {
            // Pages are told apart by their tabPosition argument: 0 is All and 1 is Strength.
            int position = page.getArguments().getInt("tabPosition");
            if (page instanceof ScheduleFragment && position == 0) {
                all = page;
            } else if (page instanceof ScheduleFragment && position == 1) {
                strength = page;
            }
        }
        // The All page interleaves a header row before each workout's time rows.
        assertEquals(Arrays.asList("# Strength", "7:00 am - 8:00 am / Mon, Wed, Fri", "5:30 pm - 6:30 pm / Tue, Thu",
                "# Conditioning", "12:00 pm - 1:00 pm / Mon - Fri", "# Gymnastics", "9:00 am - 10:00 am / Sat"), rows(all));
        // A single-workout page lists time rows only; its name is shown in the separate header
        // above the list.
        assertEquals(Arrays.asList("7:00 am - 8:00 am / Mon, Wed, Fri", "5:30 pm - 6:30 pm / Tue, Thu"), rows(strength));
        TextView strengthHeader = strength.getView().findViewById(R.id.headerTextView);
        assertEquals("Strength", strengthHeader.getText().toString());
        // headerView takes the same height as the header text.
        assertEquals(strengthHeader.getHeight(), strength.getView().findViewById(R.id.headerView).getHeight());

        // the All page's header names the workout at the top of its list, also once scrolled
        TextView allHeader = all.getView().findViewById(R.id.headerTextView);
        assertEquals("Strength", allHeader.getText().toString());
        RecyclerView allList = all.getView().findViewById(R.id.recyclerView);
        // Shrinks the All list to two rows high so the scroll below actually moves rows off the
        // top.
        allList.getLayoutParams().height = allList.getChildAt(0).getHeight() * 2;
        allList.requestLayout();
        TestServer.waitUntil(() -> !allList.isLayoutRequested());
        // In the All list, position 0 is the Strength header, 1 and 2 its times, 3 the
        // Conditioning header and 4 its time row; showing 4 puts Conditioning's rows at the top,
        // so the header text must change to Conditioning.
        allList.scrollToPosition(4);
        TestServer.waitUntil(() -> "Conditioning".equals(allHeader.getText().toString()));
    }

    /**
     * Opens the Schedule tab and returns the location list once LocationFragment shows both of its
     * rows.
     */
    private static RecyclerView locations(BottomTabbedActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_schedule);
        TestServer.waitUntil(() -> main.fragmentManager.findFragmentById(R.id.contentFrame) instanceof LocationFragment
                && ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildCount() == 2);
        return main.findViewById(R.id.recyclerView);
    }

    @Test
    public void lateReplyIsDroppedAndEachOpenedLocationKeepsItsOwnSchedule() throws Exception {
        TestServer.signIn("member@ncfit.example");
        BottomTabbedActivity main = Robolectric.buildActivity(BottomTabbedActivity.class).setup().get();
        // the user leaves for another tab before the schedule arrives
        locations(main).getChildAt(0).findViewById(R.id.locationTextView).performClick();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_about);
        // The log under this tag shows the schedule reply was handled even though its screen is no
        // longer wanted.
        TestServer.waitUntil(() -> !ShadowLog.getLogsForTag("SCHEDULE_LIST_OK").isEmpty());
        // The late reply did not navigate away from About.
        assertEquals(AboutFragment.class, main.fragmentManager.findFragmentById(R.id.contentFrame).getClass());

        // two quick taps, the second before the first screen is shown
        RecyclerView locations = locations(main);
        locations.getChildAt(0).findViewById(R.id.locationTextView).performClick();
        locations.getChildAt(1).findViewById(R.id.locationTextView).performClick();
        // Each tap adds its own back-stack entry, so two quick taps give two.
        TestServer.waitUntil(() -> main.fragmentManager.getBackStackEntryCount() == 2);
        // The second tap's location is on top.
        assertEquals("Harbour", ((TextView) main.findViewById(R.id.titleTextView)).getText().toString());
        main.fragmentManager.popBackStack();
        TestServer.waitUntil(() -> main.fragmentManager.getBackStackEntryCount() == 1);
        // Popping shows the first location with its own title, not the one loaded second.
        assertEquals("Downtown", ((TextView) main.findViewById(R.id.titleTextView)).getText().toString());
    }
}
