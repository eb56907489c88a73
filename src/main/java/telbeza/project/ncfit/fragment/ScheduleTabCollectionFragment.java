/*
 * Loads the schedule for one location and shows it as swipeable tabs, one per workout plus a
 * leading "All" tab. onCreateView copies the location id and name from the arguments into static
 * fields, then callSchedule shows the progress bar and sends the authenticated request through a
 * RequestPresenter. The presenter answers through the ResponseView callbacks. ResponseOK turns the
 * first schedule entry's workout names into tab titles and installs a ScheduleTabAdapter, while
 * the error callbacks only hide the progress bar. The adapter builds a ScheduleFragment per tab,
 * giving it the whole parsed Schedule, the location from the static fields and the tab index.
 */
package telbeza.project.ncfit.fragment;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.models.Schedule;
import telbeza.project.ncfit.presenter.RequestPresenter;
import telbeza.project.ncfit.utils.FontFamily;
import telbeza.project.ncfit.webapi.ApiClient;
import telbeza.project.ncfit.webapi.ApiInterface;
import telbeza.project.ncfit.webapi.Constants;
import telbeza.project.ncfit.webapi.ResponseView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;

public class ScheduleTabCollectionFragment extends Fragment implements ActionBar.TabListener, ResponseView {

    View view;
    ViewPager mViewPager;
    ScheduleTabAdapter mScheduleTabAdapter;

    /**
     * Static so the static nested ScheduleTabAdapter can read them in getItem; they hold whatever
     * the most recently created view of any instance stored.
     */
    public static String mLocationId, mLocationName;
    RequestPresenter requestPresenter;
    ProgressBar mProgressBar;
    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

    TabLayout pager_title_strip;
    TextView titleTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        requestPresenter = new RequestPresenter(ScheduleTabCollectionFragment.this);
        view = inflater.inflate(R.layout.schedule_tab_layout, container, false);
        mViewPager = view.findViewById(R.id.pager);
        mProgressBar = view.findViewById(R.id.progressbar);

        pager_title_strip = view.findViewById(R.id.pager_title_strip);
        // Linking the TabLayout to the pager makes it take its tabs and titles from the adapter's
        // getPageTitle once getScheduleList sets an adapter.
        pager_title_strip.setupWithViewPager(mViewPager);

        // Keeps the progress bar drawn above the pager while the request runs.
        mProgressBar.bringToFront();
        // The arguments must exist and carry locationId, because callSchedule calls trim on it.
        mLocationName = getArguments().getString("locationName");
        mLocationId = getArguments().getString("locationId");
        // The request starts before the title is set; its result arrives later through ResponseOK
        // or ResponseError.
        callSchedule();

        titleTextView = view.findViewById(R.id.titleTextView);
        FontFamily fontFamily = new FontFamily();
        Platfrom.setFont(titleTextView, fontFamily.getGothamNarrowMedium(getActivity()), 20);
        titleTextView.setText(mLocationName);
        return view;
    }


    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Only moves the pager to the tab's index; the TabLayout is kept in step separately by
        // setupWithViewPager.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

    @Override
    public void ResponseOK(Object respone, Constants requestCode, Object requestObject) {
        switch (requestCode) {
            case SCHEDULE_LIST:
                Log.e("SCHEDULE_LIST_OK", respone.toString());
                mProgressBar.setVisibility(View.GONE);
                // getFragmentManager is null once the fragment is detached; no tabs are built
                // then.
                if (getFragmentManager() == null)
                    break;
                // Runs any queued transactions on this fragment's manager before the tab pages are
                // created.
                getFragmentManager().executePendingTransactions();
                getScheduleList((Schedule) respone);
                break;
        }
    }

    private void getScheduleList(Schedule schedule) {
        ArrayList<String> scheduleList = new ArrayList<>();
        // With no model messages the pager gets no adapter and no tabs appear; only the first
        // message's schedule items are used.
        if (schedule.getModelMessages().size() > 0) {
            for (int i = 0; i < schedule.getModelMessages().get(0).getScheduleItemList().size(); i++) {
                scheduleList.add(schedule.getModelMessages().get(0).getScheduleItemList().get(i).getScheduleWorkoutMaster().getWorkoutName());
            }
            // Prepended after the loop, so tab p > 0 maps to schedule item p - 1; items Yoga and
            // HIIT give tabs All, Yoga, HIIT and a count of 3.
            scheduleList.add(0, "All");   //to add the position 0 value
            // A limit equal to the tab count keeps every created page alive instead of letting the
            // pager destroy off-screen ones.
            mViewPager.setOffscreenPageLimit(scheduleList.size());
            mScheduleTabAdapter = new ScheduleTabAdapter(getChildFragmentManager(), scheduleList, schedule);
            mViewPager.setAdapter(mScheduleTabAdapter);
        }
    }

    public static class ScheduleTabAdapter extends FragmentStatePagerAdapter {

        ArrayList<String> headerName;
        Schedule response;

        public ScheduleTabAdapter(FragmentManager fragmentManager, ArrayList<String> scheduleList, Schedule schedule) {
            super(fragmentManager);
            headerName = scheduleList;
            response = schedule;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new ScheduleFragment();
            Bundle args = new Bundle();
            try {
                args.putParcelable("responseArray", response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Location values are read from the outer fragment's static fields at the moment each
            // page is created.
            args.putString("locationId", mLocationId);
            args.putString("locationName", mLocationName);
            // Every page receives the same full response plus its own index, where 0 is the All
            // tab.
            args.putInt("tabPosition", position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count follows the header list, so page indices and titles always line up.
            return headerName.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return headerName.get(position);
        }
    }


    @Override
    public void Error() {
        // The generic failure path only hides the progress bar, and no tabs are built.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void ResponseError(Object respone, Constants requestCode, Object requestObject) {
        switch (requestCode) {
            case SCHEDULE_LIST:
                mProgressBar.setVisibility(View.GONE);
                Log.e("SCHEDULE_LIST_Error", respone.toString());
                break;
        }
    }

    @Override
    public void NetworkConnectivity(String message) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void dismissProgress() {

    }

    private void callSchedule() {
        mProgressBar.setVisibility(View.VISIBLE);
        // The bearer token comes from shared preferences, with a default when none is stored, and
        // is sent with the trimmed location id.
        Call<Schedule> getSchedule = apiService.schedule(SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.bearer, ""), mLocationId.trim());
        // SCHEDULE_LIST is the code that ResponseOK and ResponseError switch on; no request object
        // is passed.
        requestPresenter.request(getSchedule, "scheduleList...", Constants.SCHEDULE_LIST, null);
    }

}
