/*
 * Shows the workout for a day: onCreateView wires the header, tabs and pager, hands the pager and
 * session frame to the host activity, embeds a CalendarFragment and loads the day's sessions at
 * once. getDate picks today, or tomorrow from 8:00 PM on, and callWorkOut shows that date and
 * sends the session request through RequestPresenter, which reports back through the ResponseView
 * callbacks. A successful SESSION_LIST response builds a WorkoutPagerAdapter over the Main and
 * Auxiliary tab names and reopens the page stored in Platfrom.pagePosition, which the page
 * listener keeps current. callWorkOut is public and takes a date in yyyy/MM/dd form.
 */
package telbeza.project.ncfit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.adapter.WorkoutPagerAdapter;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.models.Session;
import telbeza.project.ncfit.presenter.RequestPresenter;
import telbeza.project.ncfit.utils.FontFamily;
import telbeza.project.ncfit.webapi.ApiClient;
import telbeza.project.ncfit.webapi.ApiInterface;
import telbeza.project.ncfit.webapi.Constants;
import telbeza.project.ncfit.webapi.ResponseView;

import com.crashlytics.android.Crashlytics;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;

public class WorkoutFragment extends Fragment implements ResponseView {

    BottomTabbedActivity bottomTabbedActivity;
    View view;
    CalendarFragment mCalendarFragment;
    FragmentManager mFragmentManager;
    FrameLayout mCalendarFrameLayout;

    ImageView mSaveWorkoutImageView;
    ProgressBar mProgressBar;
    TextView compDateTextView;

    private ViewPagerIndicator pagerIndicator;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Built once per fragment instance from the shared client; the session request in callWorkOut
     * goes through it.
     */
    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

    String TAG = "WorkoutFragment";

    /**
     * Date format sent to the API and read back by parseDate: four-digit year, two-digit month and
     * day separated by slashes.
     */
    final DateTimeFormatter mFormatter = DateTimeFormat.forPattern("yyyy/MM/dd");
    String strDate;
    ArrayList<String> tabName = new ArrayList<>();

    TextView titleTextView;

    RequestPresenter requestPresenter;
    WorkoutPagerAdapter workoutPagerAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BottomTabbedActivity) {
            bottomTabbedActivity = (BottomTabbedActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.workout_fragment, container, false);
        // Runs before any null check, so the host must be a BottomTabbedActivity; its fields are
        // written here and again in setUpTabs.
        bottomTabbedActivity.currentScreen = "workout";
        Platfrom.setDeviceId(Settings.Secure.getString(this.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));


        mCalendarFrameLayout = (FrameLayout) view.findViewById(R.id.calendarFrame);
        mSaveWorkoutImageView = (ImageView) view.findViewById(R.id.saveWorkoutImageView);
        mProgressBar = view.findViewById(R.id.loadingProgress);

        compDateTextView = (TextView) view.findViewById(R.id.compDateTextView);
        Platfrom.setFont(compDateTextView, new FontFamily().getGothamNarrowBook(getActivity()), 14);


        tabLayout = view.findViewById(R.id.tabLayout);
        // A view rebuilt from the back stack starts its tab names afresh.
        tabName = new ArrayList<>();
        tabName.add("Main");
        tabName.add("Auxiliary");

        // Tablets centre the tabs; phones stretch them across the full width.
        if (Platfrom.isTablet(getContext())) {
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        } else {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }

        titleTextView = view.findViewById(R.id.titleTextView);
        Platfrom.setFont(titleTextView, new FontFamily().getGothamNarrowMedium(getActivity()), 25);


        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // The host keeps these two views so SessionTabCollection's back handler can switch between
        // the pager and the session frame.
        bottomTabbedActivity.workoutFragmentViewPager = viewPager;
        bottomTabbedActivity.workoutFragmentFrameLayout = (FrameLayout) view.findViewById(R.id.sessionFrameLayout);
        pagerIndicator = (ViewPagerIndicator) view.findViewById(R.id.pagerIndicator);

        tabLayout.setupWithViewPager(viewPager);
        requestPresenter = new RequestPresenter(this);


        mFragmentManager = this.getActivity().getSupportFragmentManager();

        // Starts the session request as soon as the view is built, before the calendar is added.
        getDate(LocalDate.now());

        // The calendar goes into the child fragment manager under the tag CalendarFragment;
        // replace removes whatever fragment was in the frame before.
        mCalendarFragment = new CalendarFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.calendarFrame, mCalendarFragment, "CalendarFragment");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.addToBackStack("CalendarFragment");
        fragmentTransaction.commit();
        return view;
    }

    /**
     * Stores the date, shows it in long form, shows the spinner and requests that day's sessions
     * with the stored bearer token (empty if none); the reply arrives through ResponseOK or
     * ResponseError tagged SESSION_LIST.
     */
    public void callWorkOut(String date) {
        strDate = date;

        try {
            compDateTextView.setText(parseDate(strDate));
        } catch (Exception e) {
            Crashlytics.logException(e);
            // If the date cannot be parsed, the raw string is shown instead.
            compDateTextView.setText(strDate);
        }
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.bringToFront();
        Call<Session> call = apiService.sessionWorkoutList(SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.bearer, ""), strDate);
        requestPresenter.request(call, "workoutList...", Constants.SESSION_LIST, null);
    }

    public void getDate(LocalDate localDate) {
        Date d = new Date();
        // English markers, so that "8:00 PM" parses whatever the device's language.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        String strDateTime = sdf.format(d);
        Log.e("Time", strDateTime);

        try {
            // Compares times of day only: both sides are formatted to hours, minutes and AM/PM, so
            // the calendar date is dropped. At 7:59 PM the given day is used; at 8:00 PM or later,
            // e.g. 9:15 PM, the request goes out for the following day.
            if (sdf.parse(sdf.format(d)).after(sdf.parse("8:00 PM")) || sdf.parse(sdf.format(d)).equals(sdf.parse("8:00 PM"))) {

                strDate = localDate.plusDays(1).toString(mFormatter);
                System.out.println("Current time is greater than 8:00 PM" + strDate);

            } else {
                strDate = localDate.toString(mFormatter);
                System.out.println("Current time is less than 8:00 PM" + strDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed above, strDate keeps its earlier value, which is null on the first
        // call.
        callWorkOut(strDate);
    }

    private String parseDate(String inputDate) throws ParseException {
        // Both formats use the device's default locale, so the weekday and month names follow its
        // language.
        Date date = new SimpleDateFormat("yyyy/MM/dd").parse(inputDate);

        // Produces weekday, full month name, two-digit day and four-digit year.
        return new SimpleDateFormat("EEEE, MMMM dd, yyyy").format(date);
    }

    /**
     * Progress is shown through mProgressBar in callWorkOut, so this hook and dismissProgress do
     * nothing.
     */
    @Override
    public void showProgress(String shortMessage) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void Error() {
        // Hides the spinner on a general request failure so it does not stay on screen.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void ResponseOK(Object response, Constants tag, Object track_key) {
        // Only SESSION_LIST is handled; other tags fall through the switch without effect.
        switch (tag) {
            case SESSION_LIST:
                mProgressBar.setVisibility(View.GONE);
                Log.e("SESSION_LIST_OK", new Gson().toJson(response));
                setUpTabs((Session) response);
                break;
        }
    }

    @Override
    public void ResponseError(Object errorResponse, Constants tag, Object track_key) {
        switch (tag) {
            case SESSION_LIST:
                mProgressBar.setVisibility(View.GONE);
                Log.e("SESSION_LIST_Error", "");
                break;
        }
    }

    @Override
    public void NetworkConnectivity(String connectionStatus) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void setUpTabs(Session sessionList) {
        Log.e(TAG, "setUpTabs: " + new Gson().toJson(sessionList));
        // A response with no session list message leaves the pager as it was; the spinner was
        // already hidden in ResponseOK.
        if (sessionList.getSessionListMessage() != null) {

            try {
                viewPager.setVisibility(View.VISIBLE);
                // Shows the workout pager and hides the session frame, the same switch
                // SessionTabCollection's back handler makes.
                bottomTabbedActivity.workoutFragmentFrameLayout.setVisibility(View.GONE);

                // The adapter uses the activity's fragment manager, not this fragment's child
                // manager, with the two tab names and the session list.
                workoutPagerAdapter = new WorkoutPagerAdapter(bottomTabbedActivity.fragmentManager, tabName, sessionList.getSessionListMessage());
                viewPager.setAdapter(workoutPagerAdapter);

                // Two offscreen pages keep both tabs alive.
                viewPager.setOffscreenPageLimit(2);


                pagerIndicator.setupWithViewPager(viewPager);
                // Reopens the last selected tab; Platfrom.pagePosition outlives rebuilds of this
                // view.
                viewPager.setCurrentItem(Platfrom.pagePosition);

                // Each successful response adds another listener to the same pager; every one only
                // records the selected page.
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        Platfrom.pagePosition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } catch (IllegalStateException e) {
                // An IllegalStateException during pager setup is reported to Crashlytics and the
                // remaining setup steps are skipped.
                Crashlytics.logException(e);
            }
        }
    }
}
