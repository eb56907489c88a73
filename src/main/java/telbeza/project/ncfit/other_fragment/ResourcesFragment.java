/*
 * Shows the resources screen, with two tabs, "Main" and "Auxiliary", over a ViewPager.
 * ResourcePagerAdapter gets the tab names and the child fragment manager, and the TabLayout takes
 * its tab titles from that adapter. When hosted by BottomTabbedActivity, the fragment also marks
 * the activity's current screen as "resource".
 */
package telbeza.project.ncfit.other_fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.adapter.ResourcePagerAdapter;
import telbeza.project.ncfit.utils.FontFamily;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ResourcesFragment extends Fragment {
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView titleTextView;
    /**
     * Filled in onViewCreated and passed to the adapter; its size also sets the offscreen page
     * limit.
     */
    ArrayList<String> tabName = new ArrayList<>();
    ResourcePagerAdapter resourcePagerAdapter;
    BottomTabbedActivity bottomTabbedActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof BottomTabbedActivity)
        {
            bottomTabbedActivity = (BottomTabbedActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.resources_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only a BottomTabbedActivity host tracks currentScreen; other hosts skip this step.
        if (bottomTabbedActivity != null){
            bottomTabbedActivity.currentScreen = "resource";
        }
        titleTextView = (TextView)view.findViewById(R.id.titleTextView);
        Platfrom.setFont(titleTextView,new FontFamily().getGothamNarrowMedium(getActivity()),25);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // Tablets center the tabs, while phones stretch them to fill the width.
        if(Platfrom.isTablet(getContext()))
        {
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        }
        else
        {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
        tabName.add("Main");
        tabName.add("Auxiliary");
        // The TabLayout is linked before the adapter is set; it picks up the adapter once it is
        // set and builds the tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        // The child fragment manager keeps the page fragments nested under this fragment's
        // lifecycle.
        resourcePagerAdapter = new ResourcePagerAdapter(getChildFragmentManager(),tabName);
        viewPager.setAdapter(resourcePagerAdapter);
        // With two names the limit is 2, so both pages stay alive and switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(tabName.size());
    }
}
