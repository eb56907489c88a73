/*
 * Lists a schedule made of two kinds of rows that share one layout: a model with no schedule item
 * is a workout heading, and a model with one is a time slot. onBindViewHolder shows or hides the
 * parts of the row to suit its kind. The adapter also drives a heading view outside the list. A
 * scroll listener keeps the topmost visible position in mTopPosition and rebinds every row when it
 * changes. Each time row that belongs to the topmost row's workout then writes that workout's name
 * and gradient into the outer heading. The three setters replace the list and reset the tracked
 * top to 0.
 */
package telbeza.project.ncfit.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.helper.CreateGradient;
import telbeza.project.ncfit.models.ScheduleItemModel;
import telbeza.project.ncfit.utils.FontFamily;

import java.util.ArrayList;
import java.util.List;

public class NewScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<ScheduleItemModel> mScheduleList = new ArrayList<>();
    /**
     * These header views live outside the list. A bound time row of the topmost row's workout
     * writes its workout name and gradient into them.
     */
    private final TextView mHeaderTextView;
    private final View mHeaderView;
    /** Adapter position of the topmost row on screen. */
    private int mTopPosition = 0;

    /**
     * The caller owns the two outer heading views, and all rows share them.
     */
    public NewScheduleAdapter(Context context, ArrayList<ScheduleItemModel> scheduleList, TextView mHeaderTextView, View mHeaderView) {
        this.context = context;
        mScheduleList = scheduleList;
        this.mHeaderTextView = mHeaderTextView;
        this.mHeaderView = mHeaderView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.schedule_list, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ScheduleItemModel scheduleItemModel = getItem(position);

        // A null schedule item marks a heading row. Its own header shows the workout name over a
        // left-to-right gradient built from the workout's colour combinations, and the time, days
        // and mView views are hidden.
        if (scheduleItemModel.getScheduleItem() == null) {

            ScheduleViewHolder viewHolder = (ScheduleViewHolder) holder;

            viewHolder.mHeaderTextView.setText(getItem(position).getWorkoutMaster().getWorkoutName());
            viewHolder.mHeaderTextView.setVisibility(View.VISIBLE);


            GradientDrawable gd = CreateGradient.LRgetGradient(getItem(position).getWorkoutMaster().getColorCombos());

            viewHolder.mHeaderView.setBackgroundDrawable(gd);
            viewHolder.mHeaderView.setVisibility(View.VISIBLE);

            viewHolder.mTimeTextView.setVisibility(View.GONE);
            viewHolder.mDaysTextView.setVisibility(View.GONE);
            viewHolder.mView.setVisibility(View.GONE);

        } else {
            ScheduleViewHolder viewHolder = (ScheduleViewHolder) holder;

            // Each branch sets every part both ways because holders are recycled between heading
            // rows and time rows. Without this, a holder last used as a heading would keep showing
            // its header.
            viewHolder.mHeaderView.setVisibility(View.GONE);
            viewHolder.mHeaderTextView.setVisibility(View.GONE);

            viewHolder.mTimeTextView.setVisibility(View.VISIBLE);
            viewHolder.mDaysTextView.setVisibility(View.VISIBLE);

            viewHolder.mView.setVisibility(View.VISIBLE);

            Log.e("HolderPosition",String.valueOf(position));

            // substring(0, 1) needs each time string to hold at least one character.
            String startTimeFirst = scheduleItemModel.getScheduleItem().getStartTime().substring(0, 1);
            String endTimeFirst = scheduleItemModel.getScheduleItem().getEndTime().substring(0, 1);

            // Drop a leading zero from the hour
            String startTime = startTimeFirst.equals("0")
                    ? scheduleItemModel.getScheduleItem().getStartTime().substring(1)
                    : scheduleItemModel.getScheduleItem().getStartTime();
            String endTime = endTimeFirst.equals("0")
                    ? scheduleItemModel.getScheduleItem().getEndTime().substring(1)
                    : scheduleItemModel.getScheduleItem().getEndTime();


            // For example, a start of "07:30 AM" and an end of "10:00 AM" show as "7:30 am - 10:00
            // am". Only the first character is checked, so at most one zero is dropped.
            viewHolder.mTimeTextView.setText(startTime.toLowerCase() + " - " + endTime.toLowerCase());
            viewHolder.mDaysTextView.setText(scheduleItemModel.getScheduleItem().getDays());

            // The outer header follows the workout of the topmost row on screen; rows bound below
            // it, or ahead of a scroll, leave it alone.
            if (!getItem(position).getWorkoutMaster().getWorkoutName().equals(getItem(mTopPosition).getWorkoutMaster().getWorkoutName()))
                return;
            // Control reaches here only when this time row shares the workout of the row at
            // mTopPosition. Heading rows never update the outer heading. mTopPosition must be a
            // valid index in the current list, because every time row reads it.
            mHeaderTextView.setText(getItem(position).getWorkoutMaster().getWorkoutName());

            GradientDrawable gd = CreateGradient.LRgetGradient(getItem(position).getWorkoutMaster().getColorCombos());

            mHeaderView.setBackground(gd);
        }
    }


    /**
     * When another row reaches the top, the rows are bound again, once the current layout is
     * done, so that the outer header shows that row's workout.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // findFirstVisibleItemPosition returns NO_POSITION when no row is laid out, and
                // that value is ignored. The attached RecyclerView must use a LinearLayoutManager,
                // or this cast fails.
                int top = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Comparing with the last known top gives one full rebind each time a new row
                // reaches the top, not one for every scroll event.
                if (top != RecyclerView.NO_POSITION && top != mTopPosition) {
                    mTopPosition = top;
                    // The rebind is posted because RecyclerView throws IllegalStateException if
                    // notifyDataSetChanged is called while it is scrolling or computing a layout,
                    // which is when onScrolled runs.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mScheduleList.size();
    }

    private ScheduleItemModel getItem(int position) {
        return mScheduleList.get(position);
    }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {

        /**
         * These are the row's own heading views. They are separate from the adapter's outer
         * heading fields of the same names.
         */
        public View mHeaderView, mView;
        public TextView mHeaderTextView;
        public TextView mTimeTextView;
        public TextView mDaysTextView, mTitleTextView;

        public ScheduleViewHolder(View itemView) {
            super(itemView);


            mHeaderView = itemView.findViewById(R.id.headerView);

            mHeaderTextView = (TextView) itemView.findViewById(R.id.headerTextView);
            Platfrom.setFont(mHeaderTextView, new FontFamily().
                            getGothamNarrowMedium(itemView.getContext()),
                    15);

            mTimeTextView = (TextView) itemView.findViewById(R.id.timeTextView);
            Platfrom.setFont(mTimeTextView, new FontFamily().
                            getOpenSansRegular(itemView.getContext()),
                    13);

            mDaysTextView = (TextView) itemView.findViewById(R.id.daysTextView);
            Platfrom.setFont(mDaysTextView, new FontFamily().
                            getOpenSansRegular(itemView.getContext()),
                    13);

            mView = itemView.findViewById(R.id.view);

        }
    }


    /**
     * Resetting mTopPosition is needed because the new list may be shorter than the old top index.
     * onBindViewHolder reads the item at that index for every time row.
     */
    public void setScheduleDate(List<ScheduleItemModel> scheduleList) {
        this.mScheduleList = scheduleList;
        mTopPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Behaves exactly like setScheduleDate: it replaces the list, resets the top to 0 and rebinds.
     */
    public void setSingleClass(List<ScheduleItemModel> scheduleList) {
        mScheduleList = scheduleList;
        mTopPosition = 0;
        notifyDataSetChanged();

    }

    /**
     * Also identical to setScheduleDate, so all three setters differ only in name.
     */
    public void setAllClass(List<ScheduleItemModel> scheduleList) {
        mScheduleList = scheduleList;
        mTopPosition = 0;
        notifyDataSetChanged();

    }
}
