/*
 * Shows one session's details as a tabbed pager inside the workout screen. onCreateView reads a
 * title and a parcelable session from the fragment arguments, fills the header and gradient, and
 * builds an ordered list of tab names from the parts of the session that are present. The same
 * list goes to the pager adapter, which gives each page a SessionPackFragment carrying its
 * position, the session and the full list, so pages and tab labels stay in step. While the view
 * exists, shared fields on Platfrom mark the session as expanded and hold its title; onDestroyView
 * clears them and logs how long the view was open.
 */
package telbeza.project.ncfit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.analytics.Analytics;
import telbeza.project.ncfit.helper.CreateGradient;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.models.SessionMessage;
import telbeza.project.ncfit.utils.FontFamily;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SessionTabCollection extends Fragment {
    TabLayout mTabLayout;
    ViewPager mViewPager;
    SessionPagerAdapter sessionPagerAdapter;
    ArrayList<String> headerArray = new ArrayList<>();
    View view;
    TextView titleTextView;
    TextView titleDesc;
    BottomTabbedActivity bottomTabbedActivity;
    View clickerView;
    SessionMessage sessionDetail;
    /**
     * Set in onCreateView; onDestroyView subtracts it from the current time to get the open
     * duration in milliseconds, e.g. 12000 for twelve seconds.
     */
    private long sessionPackOpenTimestamp = 0;
    View gradientView;
    String title;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The back-navigation listener below reads fields of this reference, so the fragment
        // expects to be hosted by a BottomTabbedActivity.
        if (context instanceof BottomTabbedActivity) {
            bottomTabbedActivity = (BottomTabbedActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.session_pack_tab_collection, container, false);
        // A view rebuilt from the back stack starts its tab list afresh.
        headerArray = new ArrayList<>();


        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        mTabLayout = (TabLayout) view.findViewById(R.id.pager_title_strip);

        gradientView = view.findViewById(R.id.gradientView);
        // Read by other code through Platfrom; onDestroyView sets it back to false and clears
        // sessionExpandName.
        Platfrom.isSessionExpanded = true;

        titleTextView = view.findViewById(R.id.titleTextView);
        Platfrom.setFont(titleTextView, new FontFamily().getGothamNarrowMedium(getActivity()), 18);

        titleDesc = view.findViewById(R.id.titleDesc);
        Platfrom.setFont(titleDesc, new FontFamily().getGothamNarrowBook(getActivity()), 13);
        clickerView = view.findViewById(R.id.clickerView);


        sessionPackOpenTimestamp = System.currentTimeMillis();

        // getArguments() is dereferenced directly, so the fragment must be created with arguments
        // holding "title" and "sessiondetail".
        title = getArguments().getString("title");
        titleTextView.setText(title);
        Platfrom.sessionExpandName = title;

        try {
            sessionDetail = getArguments().getParcelable("sessiondetail");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The description and the background gradient both come from the session's workout master.
        titleDesc.setText(sessionDetail.getWorkoutMaster().getDescription());
        gradientView.setBackground(CreateGradient.getGradient(sessionDetail.getWorkoutMaster().getColorCombos()));

        //tab layout indicator color
        try {
            // The indicator takes the first colour of the session's colour combo, turned into a
            // "#rrggbb" string and parsed back; any exception in that chain is printed and the
            // default indicator colour stays.
            mTabLayout.setSelectedTabIndicatorColor(Color.parseColor(convertColorHexadecimal(CreateGradient.colorArray(sessionDetail.getWorkoutMaster().getColorCombos())[0])));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        //Workout tab always present
        if (sessionDetail != null) {
            // Added first, so Workout is always tab 0 when a session is present.
            headerArray.add("Workout");
        }


        // Intro and Stimulus are decided here but appended after Highlights, giving the order
        // Workout, Highlights, Intro, Stimulus, Timeline, Warm-up, Teaching, Scaling, Notes, each
        // only when present.
        boolean intro = false;
        boolean stimulus = false;

        if (sessionDetail.getSessionIntro() != null) {
            if (sessionDetail.getSessionIntro().getIntro() != null) {
                intro = true;
            }
            if (sessionDetail.getSessionIntro().getStimulus() != null) {
                stimulus = true;
            }
        }


        //highlights
        boolean highlights = false;

        highlights = sessionDetail.getHighlight() != null;

        if (highlights) {
            headerArray.add("Highlights");
        }


        if (intro)
            headerArray.add("Intro");
        if (stimulus)
            headerArray.add("Stimulus");

        if (sessionDetail.getTimeline() != null)
            headerArray.add("Timeline");

        if (sessionDetail.getWarmup() != null)
            headerArray.add("Warm-up");

        if (sessionDetail.getTeaching() != null)
            headerArray.add("Teaching");

        //scaling

        if (sessionDetail.getSessionScaling() != null) {
            boolean isScaling = false;

            // Scaling gets a tab if at least one entry has a sub-header or a body; an empty list,
            // or entries with neither, add no tab.
            for (int index = 0; index < sessionDetail.getSessionScaling().size(); index++) {
                if (sessionDetail.getSessionScaling().get(index).getSubHeader() != null ||
                        sessionDetail.getSessionScaling().get(index).getBody() != null) {
                    isScaling = true;
                }
            }
            if (isScaling) {
                headerArray.add("Scaling");
            }
        }

        //Notes Array :

        if (sessionDetail.getSessionNotes() != null) {

            boolean isNotes = false;


            // Same rule as Scaling: one entry with a sub-header or body is enough for a Notes tab.
            for (int index = 0; index < sessionDetail.getSessionNotes().size(); index++) {
                if (sessionDetail.getSessionNotes().get(index).getSubHeader() != null ||
                        sessionDetail.getSessionNotes().get(index).getBody() != null) {
                    isNotes = true;
                }
            }

            if (isNotes) {
                headerArray.add("Notes");
            }
        }

        // The limit equals the tab count, so with five tabs every page stays alive and none is
        // destroyed while swiping.
        mViewPager.setOffscreenPageLimit(headerArray.size());

        // Pages live in the child fragment manager, scoped to this fragment, and the adapter holds
        // the same list object, so getCount and the titles read headerArray as built above.
        sessionPagerAdapter = new SessionPagerAdapter(getChildFragmentManager(), headerArray);
        mViewPager.setAdapter(sessionPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        clickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops this fragment off the activity's back stack and switches the host back from
                // the session frame to the workout pager.
                bottomTabbedActivity.fragmentManager.popBackStack();
                bottomTabbedActivity.workoutFragmentViewPager.setVisibility(View.VISIBLE);
                bottomTabbedActivity.workoutFragmentFrameLayout.setVisibility(View.GONE);
            }
        });
        return view;
    }

    /**
     * Each page position maps to the name at the same index in headerName, and getPageTitle
     * supplies the tab labels that setupWithViewPager shows.
     */
    class SessionPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<String> headerName;

        public SessionPagerAdapter(FragmentManager fm, ArrayList<String> header) {
            super(fm);
            headerName = header;
        }

        @Override
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            // The "states" entry is where the base class keeps saved page fragment states; nulling
            // it means restored pages start from their arguments alone.
            bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out

            return bundle;
        }

        /**
         * Builds a fresh SessionPackFragment for a position; everything it needs travels in its
         * arguments, so the framework can recreate it from them.
         */
        @Override
        public Fragment getItem(int position) {
            Log.e("tabPosition", String.valueOf(position));

            SessionPackFragment sessionPackFragment = new SessionPackFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("tabPosition", position);
            bundle.putParcelable("sessionData", sessionDetail);
            bundle.putStringArrayList("headerName", headerName);

            sessionPackFragment.setArguments(bundle);

            return sessionPackFragment;
        }

        @Override
        public int getCount() {
            return headerName.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return headerName.get(position);
        }
    }

    /**
     * Masks off the alpha byte and left-pads the hex digits to six so Color.parseColor gets
     * "#rrggbb". For 0xFF00A1B2 the mask leaves "a1b2", the length-4 branch pads it to "00a1b2"
     * and "#00a1b2" is returned; an input of 0 gives "0", padded to "#000000". After one branch
     * pads to six, the later length checks no longer match.
     */
    public static String convertColorHexadecimal(int color) {
        String colorNew = Integer.toHexString(color & 0xffffff);
        if (colorNew.length() < 6) {
            if (colorNew.length() == 5) {
                colorNew = "0" + colorNew;
            }
            if (colorNew.length() == 4) {
                colorNew = "00" + colorNew;
            }
            if (colorNew.length() == 3) {
                colorNew = "000" + colorNew;
            }
            if (colorNew.length() == 2) {
                colorNew = "0000" + colorNew;
            }
            if (colorNew.length() == 1) {
                colorNew = "00000" + colorNew;
            }
        }
        colorNew = "#" + colorNew;
        return colorNew;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Logs a session_pck_tm event with the time since onCreateView, the workout name and the
        // stored user type (an empty string if none is stored).
        Analytics.initBundle();
        Analytics.addNumberProperty("duration", System.currentTimeMillis() - sessionPackOpenTimestamp);
        Analytics.addProperties("program_ttl", sessionDetail.getWorkoutMaster().getWorkoutName());
        Analytics.addProperties("user_type", SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kUserType, ""));
        Analytics.logEvent("session_pck_tm");
        // Clears the shared expanded-session state set in onCreateView.
        Platfrom.isSessionExpanded = false;
        Platfrom.sessionExpandName = null;
    }
}
