/*
 * Hosts the app's tabs in a single content frame. Tapping a bottom-bar item calls showTab, which
 * clears the fragment back stack and swaps in a new fragment for that tab. navigateToFragment then
 * pushes deeper screens onto the back stack within the current tab. fragmentManager is assigned in
 * onCreate before either method can run, and hosted fragments reach it through the public field;
 * LocationFragment, for one, passes it to its adapter.
 */
package telbeza.project.ncfit.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import telbeza.project.ncfit.R;
import telbeza.project.ncfit.adapter.SessionListAdapter;
import telbeza.project.ncfit.fragment.AboutFragment;
import telbeza.project.ncfit.fragment.LocationFragment;
import telbeza.project.ncfit.fragment.WorkoutFragment;
import telbeza.project.ncfit.other_fragment.ResourcesFragment;
import telbeza.project.ncfit.other_fragment.SubscriptionFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen: a bottom bar for Workout, Resources, Schedule, Subscription and About. The
 * public fields are set and read by the fragments it hosts.
 */
public class BottomTabbedActivity extends AppCompatActivity {

    public FragmentManager fragmentManager;
    public ViewPager workoutFragmentViewPager;
    public FrameLayout workoutFragmentFrameLayout;
    public Fragment sessionFragment;
    public SessionListAdapter mainSession, auxSession;
    public String currentScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_tabbed);
        // Must be set before the first showTab call below, since showTab and navigateToFragment
        // both go through it.
        fragmentManager = getSupportFragmentManager();

        BottomNavigationView bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                showTab(item.getItemId());
                // Returning true marks the tapped item as the selected one in the bar.
                return true;
            }
        });
        // On recreation the fragment manager restores the fragment that was showing, so showing
        // Workout here again would replace what the user had open.
        if (savedInstanceState == null) {
            showTab(R.id.tab_workout);
        }
    }

    /**
     * Picks a new fragment for the tab id. Any id matched by none of the branches,
     * R.id.tab_workout included, falls through to WorkoutFragment.
     */
    private void showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.tab_resources) {
            fragment = new ResourcesFragment();
        } else if (itemId == R.id.tab_schedule) {
            fragment = new LocationFragment();
        } else if (itemId == R.id.tab_subscription) {
            fragment = new SubscriptionFragment();
        } else if (itemId == R.id.tab_about) {
            fragment = new AboutFragment();
        } else {
            fragment = new WorkoutFragment();
        }
        // A tab starts afresh: screens opened inside the previous tab are dropped.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Uses replace, so only one tab fragment sits in contentFrame. This transaction is not
        // added to the back stack, so pressing Back on a tab's first screen leaves the activity
        // instead of returning to the previous tab.
        fragmentManager.beginTransaction().replace(R.id.contentFrame, fragment).commit();
    }

    /**
     * Shows the fragment in the content area; Back returns to the screen before.
     */
    public void navigateToFragment(Fragment fragment) {
        // Each entry is named after the fragment's class. showTab pops every entry whatever its
        // name, so the names only matter to code that pops by name.
        fragmentManager.beginTransaction()
                .replace(R.id.contentFrame, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }
}
