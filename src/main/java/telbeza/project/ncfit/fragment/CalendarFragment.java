/*
 * Builds a row of weekday initials above a two-page ViewPager of ScreenSlidePageFragment pages.
 * onCreateView writes today's abbreviation into cDay, moves a Calendar to a Saturday and labels
 * eight text views with the days that follow. Each label is sized to about an eighth of the screen
 * width, with separate tablet margins. The pager adapter gives each page its position and the
 * parent WorkoutFragment. getItemPosition reports a page unchanged while its updateUI flag is 0,
 * setting the flag to 1; otherwise it returns POSITION_NONE so the pager recreates that page.
 */
package telbeza.project.ncfit.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.utils.FontFamily;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarFragment extends Fragment {

    ViewPager mPager;
    View view;
    LinearLayout mDaysLayout;
    /**
     * Today's initial, in the same one- or two-letter form as the day labels: Thursday gives "Th"
     * and Tuesday gives "T".
     */
    String cDay;
    public PagerAdapter mPagerAdapter;
    /**
     * Labels in display order; entry i feeds daysTxtView[i] while the list starts empty.
     */
    ArrayList<String> daysArray = new ArrayList<String>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.calendar_fragment,container,false);
        DateFormat inputFormat = new SimpleDateFormat("EE", Locale.ENGLISH);
        mDaysLayout = (LinearLayout) view.findViewById(R.id.daysLayout);
        mPager = (ViewPager) view.findViewById(R.id.pager);
        Calendar calendar = Calendar.getInstance();
        Date sDate = calendar.getTime();
        cDay = new SimpleDateFormat("EE", Locale.ENGLISH).format(sDate.getTime());
        // Sun and Thu keep two letters because Saturday and Tuesday share their first letters;
        // Saturday and Tuesday stay "S" and "T".
        if(cDay.equalsIgnoreCase("Sun")) {
            cDay = "Su";
        }else if(cDay.equalsIgnoreCase("Thu")){
            cDay = "Th";
        }else{
            cDay = String.valueOf(cDay.charAt(0));
        }
        // With Saturday set as the week start, setting DAY_OF_WEEK to Saturday picks the Saturday
        // of the Saturday-to-Friday week that holds today; on a Wednesday, for example, it moves
        // back to the previous Saturday.
        calendar.setFirstDayOfWeek(Calendar.SATURDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        // There are eight labels, and the loop adds one day before each, so they run from the
        // Sunday after that Saturday through the next Sunday: Su M T W Th F S Su.
        String[] daysArr = new String[8];
        TextView[] daysTxtView = new TextView[daysArr.length];
        mDaysLayout.setHorizontalGravity(View.TEXT_ALIGNMENT_CENTER);

        LinearLayout.LayoutParams bparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Tablets get a left margin of 120 px instead of 25 px, and all labels share this one
        // params object.
        if(isTablet(getContext())){
            bparams.setMargins(120, 10, 0, 10);
        }else{
            bparams.setMargins(25, 10, 0, 10);
        }

        int deviceWidth=getDeviceWidth(getActivity());
        // Width share per label: a 1080 px screen gives 135, so labels are 105 px wide on phones
        // (135 - 30) and 135 - 140 on tablets.
        int deviceWidthExpectedForDays=deviceWidth/8;
        for(int i = 0; i < daysArr.length; i++) {
            calendar.add(Calendar.DATE, 1);

            if(inputFormat.format(calendar.getTime()).equalsIgnoreCase("Sun")) {
                daysArray.add("Su");
            }else if(inputFormat.format(calendar.getTime()).equalsIgnoreCase("Thu")){
                daysArray.add("Th");
            }else{
                char firstLetter = inputFormat.format(calendar.getTime()).charAt(0);
                daysArray.add(String.valueOf(firstLetter));
            }
            daysTxtView[i] = new TextView(getActivity());
            daysTxtView[i].setText(daysArray.get(i));
            mDaysLayout.addView(daysTxtView[i]);

            if(isTablet(getContext())){
                daysTxtView[i].setWidth(deviceWidthExpectedForDays-140);
            }else{
                daysTxtView[i].setWidth(deviceWidthExpectedForDays-30);
            }
            Platfrom.setFont(daysTxtView[i],new FontFamily().getGothamNarrowLight(getActivity()), 12);
            daysTxtView[i].setTextColor(Color.WHITE);
            daysTxtView[i].setGravity(Gravity.CENTER);
            daysTxtView[i].setLayoutParams(bparams);


        }
        // Keeps up to two pages on each side alive, which with only two pages holds both of them.
        mPager.setOffscreenPageLimit(2);
        mDaysLayout.bringToFront();
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Index 2 is past the last page of this two-page adapter; ViewPager clamps it to the last
        // page.
        mPager.setCurrentItem(2);
        return view;
    }

    /**
     * Returns the default display's width in pixels for the current orientation.
     */
    public static int getDeviceWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            ScreenSlidePageFragment fr = new ScreenSlidePageFragment();
            // The parent is cast to WorkoutFragment; any other parent type throws
            // ClassCastException, and a null parent is passed through as null.
            WorkoutFragment wf = (WorkoutFragment) CalendarFragment.this.getParentFragment();
            fr.setWorkoutFragment(wf);


            Bundle args = new Bundle();
            args.putInt("page", position);
            fr.setArguments(args);
            return fr;
        }

        @Override
        public int getItemPosition(Object object) {
            ScreenSlidePageFragment screenFragment = (ScreenSlidePageFragment) object;
            int returnVal= PagerAdapter.POSITION_NONE;
            if(screenFragment.updateUI==0)
            {
                screenFragment.updateUI=1;
                returnVal= PagerAdapter.POSITION_UNCHANGED;
            }
            return returnVal;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * True for the large and xlarge size classes; the masked size values are ordered, so >= LARGE
     * covers both.
     */
    public static boolean isTablet(Context context) {

        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public CalendarFragment(){
        if(getParentFragment() != null){
            Log.d("LOG_TAG", "parent fragment is null");
        }
    }

}
