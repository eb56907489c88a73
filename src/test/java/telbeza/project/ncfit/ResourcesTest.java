/*
 * After loading a day's sessions on the Workout tab, opens the Resources tab and checks how their
 * details split across the Main and Auxiliary pages. It finds each ResourcePageFragment by its
 * "type" argument, compares page texts and card titles, then drives expansion: a card click shows
 * its option rows, and a row click toggles its description and animates its plus sign. The final
 * block rebinds an opened card's holder to another position to show that expanded state does not
 * carry over to a recycled holder.
 */
package telbeza.project.ncfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.fragment.WorkoutFragment;
import telbeza.project.ncfit.other_fragment.ResourcePageFragment;
import telbeza.project.ncfit.other_fragment.ResourcesFragment;

/** Resources: the loaded sessions' details on their Main or Auxiliary page, cards and rows. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Walks every adapter position, not only the children laid out, binding each through
     * TestServer.bind to read its title.
     */
    private static List<String> cardTitles(View page) {
        RecyclerView recycler = page.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) TestServer.bind(recycler, i).findViewById(R.id.titleTextView)).getText().toString());
        }
        return titles;
    }

    @Test
    public void detailsOfTheLoadedSessionsShowOnTheirPages() throws Exception {
        // Resources shows details of sessions already loaded, so the Workout tab must have its
        // list before the tab switch.
        TestServer.signIn("member@ncfit.example");
        BottomTabbedActivity main = Robolectric.buildActivity(BottomTabbedActivity.class).setup().get();
        TestServer.waitUntil(() -> WorkoutTest.recycler(main, 0) != null);
        ((WorkoutFragment) main.fragmentManager.findFragmentById(R.id.contentFrame)).callWorkOut("2026/12/14");
        // Waits until the list for the requested date shows exactly these two sessions.
        TestServer.waitUntil(() -> WorkoutTest.titles(WorkoutTest.recycler(main, 0)).equals(Arrays.asList("STRENGTH", "CONDITIONING")));

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_resources);
        TestServer.waitUntil(() -> main.fragmentManager.findFragmentById(R.id.contentFrame) instanceof ResourcesFragment);
        View mainPage = null;
        View auxPage = null;
        for (Fragment page : main.fragmentManager.findFragmentById(R.id.contentFrame).getChildFragmentManager().getFragments()) {
            if (page instanceof ResourcePageFragment) {
                // A page whose type argument is "main" is the Main page; any other
                // ResourcePageFragment counts as Auxiliary.
                if ("main".equals(page.getArguments().getString("type"))) {
                    mainPage = page.getView();
                } else {
                    auxPage = page.getView();
                }
            }
        }
        assertEquals(main.getString(R.string.res_main_title), ((TextView) mainPage.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals(main.getString(R.string.res_aux_sub), ((TextView) auxPage.findViewById(R.id.subtitleTextView)).getText().toString());
        assertEquals(Arrays.asList("STRENGTH", "CONDITIONING"), cardTitles(mainPage));
        // STRENGTH and CONDITIONING go to Main and GYMNASTICS to Auxiliary, in the order they were
        // loaded.
        assertEquals(Arrays.asList("GYMNASTICS"), cardTitles(auxPage));
        ImageView header = mainPage.findViewById(R.id.imageview);
        // The header image arrives asynchronously, so its drawable is waited for rather than read
        // at once.
        TestServer.waitUntil(() -> header.getDrawable() != null);

        View strength = TestServer.bind(mainPage.findViewById(R.id.recyclerView), 0);
        RecyclerView rows = strength.findViewById(R.id.optionsRecyclerView);
        // Option rows start hidden; a click on parentLayout shows them.
        assertEquals(View.GONE, rows.getVisibility());
        strength.findViewById(R.id.parentLayout).performClick();
        assertEquals(View.VISIBLE, rows.getVisibility());

        View row = TestServer.bind(rows, 1);
        // Row 1 is checked, not row 0, so this is not just the first row of the card.
        assertEquals("How to scale", ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
        View description = row.findViewById(R.id.expandLayout);
        assertEquals(View.GONE, description.getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, description.getVisibility());
        // Opening a row starts an animation on its plus sign.
        assertNotNull(row.findViewById(R.id.plusTextView).getAnimation());
        // A second click closes the same row.
        row.performClick();
        assertEquals(View.GONE, description.getVisibility());

        // an open card's holder, recycled for another card, shows that card closed
        RecyclerView cards = mainPage.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(0);
        View arrow = holder.itemView.findViewById(R.id.arrowImageview);
        holder.itemView.findViewById(R.id.parentLayout).performClick();
        // The arrow turns to 180 degrees through an animation, so the test waits for it to finish
        // before rebinding.
        TestServer.waitUntil(() -> arrow.getRotation() == 180f);
        // Rebinds the holder of open card 0 to position 1, as RecyclerView does when it recycles a
        // holder.
        cards.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.optionsRecyclerView).getVisibility());
        // The closed state includes the arrow going back to 0 degrees, not only the option rows
        // being hidden.
        assertEquals(0f, arrow.getRotation(), 0f);
    }
}
