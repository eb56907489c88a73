/*
 * Lists workout sessions in a RecyclerView inside BottomTabbedActivity. It reads a SessionMessage
 * list and an int type from its arguments, builds a SessionListAdapter from them, and hands that
 * adapter to the activity as mainSession when the type is 0 and as auxSession otherwise, so the
 * activity can reach it later. The arguments must hold "session" and "type" before the view is
 * created.
 */
package telbeza.project.ncfit.other_fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telbeza.project.ncfit.R;
import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.adapter.SessionListAdapter;
import telbeza.project.ncfit.adapter.SpacesItemDecoration;
import telbeza.project.ncfit.models.SessionMessage;

import java.util.ArrayList;

public class MainWorkoutFragment extends Fragment {

    RecyclerView recyclerView;
    FrameLayout subframeLayout;
    ArrayList<SessionMessage> sessionListMessage;
    int type = 0;
    BottomTabbedActivity bottomTabbedActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof BottomTabbedActivity){
            bottomTabbedActivity = (BottomTabbedActivity) context;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.workout_main_fragment, container, false);


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The arguments bundle must be set; a missing "type" key reads as 0 and so counts as the
        // main list.
        sessionListMessage = getArguments().getParcelableArrayList("session");
        type = getArguments().getInt("type");
        subframeLayout = (FrameLayout) view.findViewById(R.id.subframeLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

       SessionListAdapter sessionListAdapter = new SessionListAdapter(sessionListMessage, bottomTabbedActivity,type);
        recyclerView.setAdapter(sessionListAdapter);
        // The spacing dimension is resolved to pixels and cut to an int before the decoration gets
        // it.
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.margin_10)));

        // Type 0 registers the adapter as the main session list; any other value, for example 1,
        // registers it as the auxiliary one.
        if(type == 0)
        {
            // This assignment assumes the host is BottomTabbedActivity, since the field is set
            // only in that case in onAttach.
            bottomTabbedActivity.mainSession = sessionListAdapter;
        }
        else
        {
            bottomTabbedActivity.auxSession = sessionListAdapter;
        }

    }
}
