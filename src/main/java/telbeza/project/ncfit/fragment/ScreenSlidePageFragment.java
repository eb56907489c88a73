/*
 * Draws one page of a horizontal date strip and reports taps on a date to a parent workout screen.
 * onCreateView builds a fixed 15-day range from the previous week's Sunday to next week's Sunday.
 * It adds one TextView per day, starting at index 0 on page 0 or index 7 on other pages, and
 * circles the day matching the current date (tomorrow from 8 PM) while Platfrom's current-date
 * flag is set. The month label comes from the range's first day on page 0 and from day index 8
 * elsewhere. Each DateClick moves the circle, passes the tapped date to the WorkoutFragment given
 * through setWorkoutFragment, clears the flag and asks the enclosing CalendarFragment's adapter to
 * refresh.
 */
package telbeza.project.ncfit.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.utils.FontFamily;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ScreenSlidePageFragment extends Fragment {

    /**
     * The argument key for the page number this fragment represents.
     */
    public static final String ARG_PAGE = "page";
    /**
     * Receives tapped dates; it must be set through setWorkoutFragment before any tap, because
     * onClick calls it without a null check.
     */
    WorkoutFragment parentFragment;
    /**
     * The fragment's page number, which is set to the argument value for {@link #ARG_PAGE}.
     */
    private int mPageNumber;
    LinearLayout mDateLayout;
    /**
     * Shared by all instances and by the static getDates; every date string in the range uses this
     * year/month/day pattern.
     */
    static DateFormat completeDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * minDate and maxDate bound the range built in onCreateView; cDate is the two-digit day of
     * month treated as current.
     */
    String minDate, maxDate, cDate;
    int dayWeek;
    TextView mDateTextView;
    TextView[] textViewList;
    SimpleDateFormat yearFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy");
    SimpleDateFormat monthFormat = new SimpleDateFormat("EEEE, MMMM dd");
    /**
     * Index into textViewList of the circled view, or -1 while none is circled.
     */
    int previousClick = -1;
    /**
     * Starts at 1 and is set to 0 after a tap.
     */
    public int updateUI=1;

    public static boolean isTablet(Context context) {
        // Masks the size bits of screenLayout, so LARGE and XLARGE screens both count as tablets.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    public void setWorkoutFragment(WorkoutFragment frag){
        this.parentFragment = frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set; a missing ARG_PAGE reads as 0, the first page.
        mPageNumber = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the slide layout.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.calendar_slide_layout, container, false);

        Calendar currentDate = Calendar.getInstance();
        String strDate = completeDateFormat.format(currentDate.getTime());
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7.
        dayWeek = currentDate.get(Calendar.DAY_OF_WEEK);

        Calendar min = Calendar.getInstance();
        // Goes back to the previous week's Sunday: on a Wednesday (4) this subtracts 10 days.
        min.add(Calendar.DAY_OF_MONTH, -(6 + dayWeek));
        minDate = completeDateFormat.format(min.getTime());

        Calendar max = Calendar.getInstance();
        // Goes forward to next week's Sunday: on a Wednesday 8 - 4 = 4 days, so the inclusive
        // range is always 15 days.
        max.add(Calendar.DAY_OF_MONTH, (8 - dayWeek));
        maxDate = completeDateFormat.format(max.getTime());

        getDates(minDate, maxDate);

        mDateLayout = rootView.findViewById(R.id.dateLayout);
        mDateTextView = rootView.findViewById(R.id.dateTextView);
        FontFamily familyClass = new FontFamily();
        mDateTextView.setTypeface(familyClass.getOpenSansLight(getActivity()));

        currentDate.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        // Sized to the whole range so view indices equal date indices; on pages other than 0,
        // entries 0 to 6 stay null.
        TextView[] view = new TextView[getDates(minDate, maxDate).size()];

        // One eighth of the screen width in pixels: 1080 px gives 135, so a phone cell is 105 px
        // wide and high.
        int divideMargin = (getDeviceWidth(getActivity()) / 8);

        int val = 0;
        // Page 0 starts at the previous week's Sunday and lists all 15 days; other pages start at
        // this week's Sunday (index 7) and list 8.
        if (mPageNumber == 0)
            val = 0;
        else
            val = 7;

        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        Date date = new Date();

        // From 8 PM the next day's number is used, so at 9 PM on the last day of a month cDate
        // becomes 01.
        if (afterHours()) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("dd");
            cDate = LocalDate.now().plusDays(1).toString(fmt);
        } else
            cDate = sdf.format(date);


        mDateLayout.setHorizontalGravity(mDateLayout.TEXT_ALIGNMENT_CENTER);
        // One params object is shared by every cell; tablets get a wider left margin and narrower
        // cells.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (isTablet(getContext())) {
            params.setMargins(120, 20, 0, 20);
        } else {
            params.setMargins(25, 10, 0, 10);
        }

        for (int i = val; i < getDates(minDate, maxDate).size(); i++) {

            TextView dynamicTextView = new TextView(getActivity());
            dynamicTextView.setText(getDateDD(getDates(minDate, maxDate).get(i)));

            mDateLayout.addView(dynamicTextView);
            view[i] = dynamicTextView;
            view[i].setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            if (isTablet(getContext())) {
                view[i].setWidth(divideMargin - 140);
            } else {
                view[i].setWidth(divideMargin - 30);
            }

            view[i].setHeight(divideMargin - 30);
            Platfrom.setFont(view[i], familyClass.getGothamNarrowLight(getActivity()), 12);
            view[i].setLayoutParams(params);

            // Only the two-digit day numbers are compared; a number cannot repeat within 15
            // consecutive days, so at most one view matches.
            if (view[i].getText().equals(cDate)) {
                previousClick = i;
                view[i].setTextColor(Color.WHITE);
                // The circle is drawn only while Platfrom's current-date flag is set, and a tap
                // clears that flag.
                if(Platfrom.isIsCurrentDate()) {
                    view[i].setBackground(getResources().getDrawable(R.drawable.circular_border, null));
                } else {
                    view[i].setBackground(null);
                }
            } else {
                view[i].setTextColor(Color.WHITE);
            }
            view[i].setGravity(Gravity.CENTER);
            // The listener keeps the date index, which also indexes textViewList and the list from
            // getDates.
            view[i].setOnClickListener(new DateClick(i));
        }
        textViewList = view;

        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM");

        Date dateFrist = null, dateSecond = null;
        try {
            // Index 0 is the previous week's Sunday and index 8 is this week's Monday; their
            // months label the pages.
            dateFrist = completeDateFormat.parse(getCompleteDate(getDates(minDate, maxDate).get(0)));
            dateSecond = completeDateFormat.parse(getCompleteDate(getDates(minDate, maxDate).get(8)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (mPageNumber == 0) {
            String firstMonth = monthFormat.format(dateFrist);
            mDateTextView.setText(firstMonth.toLowerCase());
        } else if (mPageNumber == 1) {
            String secondMonth = monthFormat.format(dateSecond);
            mDateTextView.setText(secondMonth.toLowerCase());
        } else {
            String secondMonth = monthFormat.format(dateSecond);
            mDateTextView.setText(secondMonth.toLowerCase());
        }
        return rootView;
    }

    public static int getDeviceWidth(Context context) {
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    // From 8 PM on, the next day counts as the current date.
    private boolean afterHours() {

        boolean isAfterHours = false;
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        try {
            // Formatting and then parsing with hh:mm a drops the date, so both values are times on
            // the same day at minute precision; the check holds from 8:00 PM to 11:59 PM.
            if (sdf.parse(sdf.format(dt)).after(sdf.parse("8:00 PM")) ||
                    sdf.parse(sdf.format(dt)).equals(sdf.parse("8:00 PM"))) {
                isAfterHours = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAfterHours;
    }

    /**
     * Returns every day from the first date to the second, both included, stepping one calendar
     * day at a time; the list is empty when the first date is later.
     */
    private static List<Date> getDates(String dateString1, String dateString2) {
        ArrayList<Date> dates = new ArrayList<Date>();
        Date date1 = null;
        Date date2 = null;

        try {
            date1 = completeDateFormat.parse(dateString1);
            date2 = completeDateFormat.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        while (!cal1.after(cal2)) {
            dates.add(cal1.getTime());
            cal1.add(Calendar.DATE, 1);
        }
        return dates;
    }

    public String getDateDD(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        return formatter.format(date);
    }

    public String getCompleteDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        return formatter.format(date);
    }

    private class DateClick implements View.OnClickListener {

        int clickPosition;

        public DateClick(int clickPosition) {
            this.clickPosition = clickPosition;
        }

        @Override
        public void onClick(View v) {

            // previousClick is -1 here only if onCreateView found no current day; otherwise that
            // view's circle is removed on the first tap.
            if (previousClick == -1) {
                // no date was selected before
            } else if (textViewList[previousClick].getText().equals(cDate)) {
                textViewList[previousClick].setBackground(null);
            } else {
                textViewList[previousClick].setTextColor(Color.WHITE);
                textViewList[previousClick].setBackground(null);

            }

            // The tapped date is sent as yyyy/MM/dd, taken at the same index from a freshly built
            // range.
            textViewList[clickPosition].setBackground(getResources().getDrawable(R.drawable.circular_border, null));
            parentFragment.callWorkOut(getCompleteDate(getDates(minDate, maxDate).get(clickPosition)));
            updateUI=0;
            // The flag is cleared before the enclosing fragment's adapter is refreshed, so views
            // built afterwards leave the current day uncircled; the parent fragment must be a
            // CalendarFragment.
            Platfrom.setIsCurrentDate(false);
            ((CalendarFragment)getParentFragment()).mPagerAdapter.notifyDataSetChanged();
            // Recorded last so the next tap knows which view to clear.
            previousClick = clickPosition;
        }
    }
}
