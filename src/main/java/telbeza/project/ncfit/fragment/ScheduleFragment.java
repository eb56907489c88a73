/*
 * Turns a parcelled Schedule into display rows for one schedule tab. The tab position picks the
 * builder path: tab 0 uses setAllSchedule then build, and any other tab uses setSingleSchedule
 * then singleSchedulebuild. NewScheduleAdapter receives the rows together with the header text and
 * view.
 */
package telbeza.project.ncfit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telbeza.project.ncfit.R;
import telbeza.project.ncfit.adapter.NewScheduleAdapter;
import telbeza.project.ncfit.models.Schedule;
import telbeza.project.ncfit.models.ScheduleItemModel;
import telbeza.project.ncfit.models.ScheduleItemModelBuilder;

import java.util.ArrayList;

/**
 * One page of a location's schedule. Tab 0 ("All") lists every workout under its header; tab p
 * lists the times of the schedule's workout p - 1.
 */
public class ScheduleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedule_fragment, container, false);
        // The caller's arguments must hold "responseArray" and "tabPosition"; a missing
        // "tabPosition" reads as 0 and shows the All view.
        Schedule schedule = getArguments().getParcelable("responseArray");
        int tabPosition = getArguments().getInt("tabPosition");

        ScheduleItemModelBuilder builder = new ScheduleItemModelBuilder();
        ArrayList<ScheduleItemModel> rows;
        if (tabPosition == 0) {
            builder.setAllSchedule(schedule);
            // Copies the built rows into an ArrayList for the adapter.
            rows = new ArrayList<>(builder.build());
        } else {
            // Reads only the schedule's first message. For example, tabPosition 2 selects that
            // message's workout at index 1.
            builder.setSingleSchedule(schedule.getModelMessages().get(0).getScheduleItemList().get(tabPosition - 1));
            rows = new ArrayList<>(builder.singleSchedulebuild());
        }

        TextView headerTextView = view.findViewById(R.id.headerTextView);
        View headerView = view.findViewById(R.id.headerView);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The header views go to the adapter along with the rows.
        recyclerView.setAdapter(new NewScheduleAdapter(getContext(), rows, headerTextView, headerView));
        return view;
    }
}
