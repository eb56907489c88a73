/*
 * Builds one tab page of a training session from fragment arguments: a parcelable session, a list
 * of tab header names and this tab's index into that list. onCreateView compares the header at
 * that index, ignoring case, against a fixed set of tab kinds and fills workoutLayout with text
 * rows through the two populateTab overloads. Only the workout tab sets up the athlete and coach
 * video rows and the copy-to-clipboard row. Tapping a video row hands its URL to VideoActivity.
 * The ResponseView callbacks only hide the progress bar when an add-workout result arrives.
 */
package telbeza.project.ncfit.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.activity.VideoActivity;
import telbeza.project.ncfit.helper.CopyWorkoutToClipboard;
import telbeza.project.ncfit.models.SessionMessage;
import telbeza.project.ncfit.models.WorkoutDetail;
import telbeza.project.ncfit.presenter.RequestPresenter;
import telbeza.project.ncfit.utils.FontFamily;
import telbeza.project.ncfit.webapi.ApiClient;
import telbeza.project.ncfit.webapi.ApiInterface;
import telbeza.project.ncfit.webapi.Constants;
import telbeza.project.ncfit.webapi.ResponseView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class SessionPackFragment extends Fragment  implements ResponseView {

    /**
     * Root view inflated in onCreateView and returned to the host; populateTab declares its own
     * local named view, which shadows this field there.
     */
    View view;
    ProgressBar mProgressBar;
    ImageView mSaveWorkoutImageView;
    /**
     * workoutLayout receives every generated row, while mLinearLayout only gets the trailing
     * spacer added at the end of onCreateView.
     */
    LinearLayout mLinearLayout, workoutLayout, videoLayout, processvideoLayout, copyLayout;
    TextView videoTextview, processvideoTextview;
    RequestPresenter requestPresenter;
    /**
     * Built as soon as the fragment object is constructed, before onAttach or onCreateView run,
     * from the shared client returned by ApiClient.getClient().
     */
    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
    /**
     * Set from the arguments in onCreateView; the video and copy click listeners read this field
     * when tapped, not when they are created.
     */
    SessionMessage sessionDetail;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Runs one branch per tab kind, then appends a spacer and the copy listener for every tab; a
     * header that matches no branch leaves workoutLayout with only what the layout file defines.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.session_pack_fragment, container, false);
        requestPresenter = new RequestPresenter(this);
        mSaveWorkoutImageView = (ImageView) view.findViewById(R.id.saveWorkoutImageView);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.linearlayout);
        mProgressBar = (ProgressBar) view.findViewById(R.id.loadingProgress);
        copyLayout = (LinearLayout) view.findViewById(R.id.copyLayout);
        workoutLayout = (LinearLayout) view.findViewById(R.id.workoutLayout);
        videoLayout = (LinearLayout) view.findViewById(R.id.videoLayout);
        processvideoLayout = (LinearLayout) view.findViewById(R.id.processvideoLayout);
        videoTextview = (TextView) view.findViewById(R.id.videoTextview);
        // Both video labels get a default text here that the workout branch may replace with
        // "Watch Video" further down.
        Platfrom.setFont(videoTextview, new FontFamily().getOpenSansLight(getActivity()), 14);
        videoTextview.setText("Athlete Video");
        processvideoTextview = (TextView) view.findViewById(R.id.processvideoTextview);
        Platfrom.setFont(processvideoTextview, new FontFamily().getOpenSansLight(getActivity()), 14);
        processvideoTextview.setText("Coach Video");
        // The arguments must hold sessionData, headerName and tabPosition, and pos must be a valid
        // index into headerList, otherwise the get call below throws.
        sessionDetail = getArguments().getParcelable("sessionData");
        ArrayList<String> headerList = getArguments().getStringArrayList("headerName");
        int pos = getArguments().getInt("tabPosition");
        if (headerList.get(pos).equalsIgnoreCase("workout")) {
            workoutLayout.setVisibility(View.VISIBLE);
            // With only one video present the remaining row is relabelled generically: if the
            // athlete URL is null and the coach URL is set, videoLayout is hidden and the coach
            // row reads "Watch Video"; the second check does the same the other way round.
            if (sessionDetail.getProcessedAthleteVideoUrl()==null) {
                videoLayout.setVisibility(View.GONE);
                processvideoTextview.setText("Watch Video");
            }else{
                videoLayout.setVisibility(View.VISIBLE);
            }
            if (sessionDetail.getProcessedVideoUrl()==null) {
                processvideoLayout.setVisibility(View.GONE);
                videoTextview.setText("Watch Video");
            }else{
                processvideoLayout.setVisibility(View.VISIBLE);
            }

            // The URL is looked up again at tap time; a row hidden with GONE cannot be tapped, so
            // only rows whose URL was non-null at creation are reachable.
            videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openVideo(sessionDetail.getProcessedAthleteVideoUrl());
                 }
            });
            processvideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openVideo(sessionDetail.getProcessedVideoUrl());
                 }
            });


            // The section title is added whenever the list is non-null, so an empty list still
            // shows the "Strength/Skill" heading with no rows under it.
            if (sessionDetail.getWorkoutSessionDetail().getStrengthSkill()!= null) {
                TextView strenghtTitle = new TextView(getActivity());
                strenghtTitle.setText("Strength/Skill");
                Platfrom.setFont(strenghtTitle, new FontFamily().getGothamNarrowMedium(getActivity()), 16);
                strenghtTitle.setTextColor(Color.WHITE);
                workoutLayout.addView(strenghtTitle);

                // Workout sections use the overload without a divider, so entries in a section run
                // together with only the trailing newline of each body between them.
                for (WorkoutDetail workoutDetail : sessionDetail.getWorkoutSessionDetail().getStrengthSkill()) {
                    populateTab(workoutDetail);
                }
            }

            if (sessionDetail.getWorkoutSessionDetail().getWorkout()!= null) {
                TextView strenghtTitle = new TextView(getActivity());
                strenghtTitle.setText("Workout");
                Platfrom.setFont(strenghtTitle, new FontFamily().getGothamNarrowMedium(getActivity()), 16);
                strenghtTitle.setTextColor(Color.WHITE);
                workoutLayout.addView(strenghtTitle);

                for (WorkoutDetail workoutDetail : sessionDetail.getWorkoutSessionDetail().getWorkout()) {
                    populateTab(workoutDetail);
                }
            }


            // The heading text is fixed at "EMOM x 10 Minutes"; the body is whatever toString() of
            // the returned object yields, followed by a newline for spacing.
            if (sessionDetail.getWorkoutSessionDetail().getEmom() != null) {
                TextView textview = new TextView(getActivity());
                textview.setText("EMOM x 10 Minutes");
                Platfrom.setFont(textview, new FontFamily().getGothamNarrowMedium(getActivity()), 14);
                textview.setTextColor(Color.WHITE);
                workoutLayout.addView(textview);
                TextView message = new TextView(getActivity());
                Platfrom.setFont(message, new FontFamily().getOpenSansLight(getActivity()), 14);
                message.setTextColor(Color.WHITE);
                if (sessionDetail.getWorkoutSessionDetail().getEmom() != null) {
                    message.setText(sessionDetail.getWorkoutSessionDetail().getEmom().toString() + "\n");
                }
                workoutLayout.addView(message);
            }

            // Same pattern as the EMOM block: a fixed "Core Training" heading, then the object's
            // toString() text in the light font.
            if (sessionDetail.getWorkoutSessionDetail().getCoreTraining() != null) {
                TextView textview = new TextView(getActivity());
                textview.setText("Core Training");
                Platfrom.setFont(textview, new FontFamily().getGothamNarrowMedium(getActivity()), 14);
                textview.setTextColor(Color.WHITE);
                workoutLayout.addView(textview);
                TextView message = new TextView(getActivity());
                Platfrom.setFont(message, new FontFamily().getOpenSansLight(getActivity()), 14);
                message.setTextColor(Color.WHITE);
                if (sessionDetail.getWorkoutSessionDetail().getCoreTraining() != null) {
                    message.setText(sessionDetail.getWorkoutSessionDetail().getCoreTraining().toString() + "\n");
                }
                workoutLayout.addView(message);
            }

            // The copy row is made visible only by this branch; every other matched tab sets it to
            // GONE.
            copyLayout.setVisibility(View.VISIBLE);
        } else if (headerList.get(pos).equalsIgnoreCase("intro")) {
            // Intro, stimulus, timeline and warm-up each render one entry and pass size 1, so
            // populateTab hides the divider for them.
            videoLayout.setVisibility(View.GONE);
            workoutLayout.setVisibility(View.VISIBLE);
            if (sessionDetail.getSessionIntro().getIntro() != null)
                populateTab(1, sessionDetail.getSessionIntro().getIntro());
            copyLayout.setVisibility(View.GONE);
        } else if (headerList.get(pos).equalsIgnoreCase("Stimulus")) {
            videoLayout.setVisibility(View.GONE);
            workoutLayout.setVisibility(View.VISIBLE);
            if (sessionDetail.getSessionIntro().getStimulus() != null)
                populateTab(1, sessionDetail.getSessionIntro().getStimulus());
            copyLayout.setVisibility(View.GONE);
        } else if (headerList.get(pos).equalsIgnoreCase("timeline")) {
            videoLayout.setVisibility(View.GONE);
            workoutLayout.setVisibility(View.VISIBLE);
            if (sessionDetail.getTimeline() != null)
                populateTab(1, sessionDetail.getTimeline());
            copyLayout.setVisibility(View.GONE);
        } else if (headerList.get(pos).equalsIgnoreCase("warm-up")) {
            videoLayout.setVisibility(View.GONE);
            workoutLayout.setVisibility(View.VISIBLE);
            if (sessionDetail.getWarmup() != null)
                populateTab(1, sessionDetail.getWarmup());
            copyLayout.setVisibility(View.GONE);
        } else if (headerList.get(pos).equalsIgnoreCase("teaching")) {
            videoLayout.setVisibility(View.GONE);
            workoutLayout.setVisibility(View.VISIBLE);
            // Teaching, highlights, scaling and notes pass the list size, so with three entries
            // each of the three rows gets a divider, including the last; the list must be non-null
            // because size() is called without a check.
            List<WorkoutDetail> workoutDetails = sessionDetail.getTeaching();
            for (int i = 0; i < workoutDetails.size(); i++) {
                populateTab(workoutDetails.size(), workoutDetails.get(i));
            }
            copyLayout.setVisibility(View.GONE);
        } else if (headerList.get(pos).equalsIgnoreCase("highlights")) {
            videoLayout.setVisibility(View.GONE);
            workoutLayout.setVisibility(View.VISIBLE);
            List<WorkoutDetail> workoutDetails = sessionDetail.getHighlight();
            for (int i = 0; i < workoutDetails.size(); i++) {
                populateTab(workoutDetails.size(), workoutDetails.get(i));
            }
            copyLayout.setVisibility(View.GONE);
        } else if (headerList.get(pos).equalsIgnoreCase("scaling")) {
            videoLayout.setVisibility(View.GONE);
            workoutLayout.setVisibility(View.VISIBLE);
            List<WorkoutDetail> workoutDetails = sessionDetail.getSessionScaling();
            for (int i = 0; i < workoutDetails.size(); i++) {
                populateTab(workoutDetails.size(), workoutDetails.get(i));
            }
            copyLayout.setVisibility(View.GONE);
        } else if (headerList.get(pos).equalsIgnoreCase("notes")) {
            videoLayout.setVisibility(View.GONE);
            workoutLayout.setVisibility(View.VISIBLE);
            List<WorkoutDetail> workoutDetails = sessionDetail.getSessionNotes();
            for (int i = 0; i < workoutDetails.size(); i++) {
                populateTab(workoutDetails.size(), workoutDetails.get(i));
            }
            copyLayout.setVisibility(View.GONE);
        }

        // Added on every tab, including unmatched headers, to leave a small gap at the bottom of
        // mLinearLayout.
        TextView spaceView = new TextView(getActivity());
        spaceView.setTextSize(10);
        spaceView.setText("\n");
        mLinearLayout.addView(spaceView);

        // The listener is attached on every tab, but the copy row is shown only by the workout
        // branch.
        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CopyWorkoutToClipboard turns the workout section into plain text; the clip is
                // stored under the label "NCFIT" and a short toast confirms it.
                String workoutAsText = CopyWorkoutToClipboard.createClipboardText(sessionDetail.getWorkoutSessionDetail());
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("NCFIT", workoutAsText);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });


        return view;
    }

    /**
     * Appends a sub-header, a body and a divider to workoutLayout, in that order; size only
     * decides whether the divider shows, and rows with a null or empty sub-header or body are
     * still added but set to GONE so they take no space.
     */
    private void populateTab(int size,WorkoutDetail workoutDetail) {
        TextView subHeaderView = new TextView(getActivity());
        Platfrom.setFont(subHeaderView, new FontFamily().getGothamNarrowMedium(getActivity()), 14);
        subHeaderView.setTextColor(Color.WHITE);
        View view = new View(getActivity());
        TextView bodyView = new TextView(getActivity());
        Platfrom.setFont(bodyView, new FontFamily().getOpenSansLight(getActivity()), 14);
        bodyView.setTextColor(Color.WHITE);
        // The divider is full width and 2 pixels high, since LinearLayout.LayoutParams sizes are
        // in pixels, with a 20 pixel bottom margin before the next entry.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                2
        );
        params.setMargins(0, 0, 0, 20);
        view.setLayoutParams(params);
        view.setBackgroundColor(Color.parseColor("#000000"));
        // the divider line is only shown when the tab has more than one entry
        if (size == 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }


        if (workoutDetail.getSubHeader() != null && !workoutDetail.getSubHeader().equals("")) {
            subHeaderView.setVisibility(View.VISIBLE);
            subHeaderView.setText(workoutDetail.getSubHeader());
        } else {
            subHeaderView.setVisibility(View.GONE);
        }

        if (workoutDetail.getBody() != null && !workoutDetail.getBody().equals("")) {
            bodyView.setVisibility(View.VISIBLE);
            // The appended newline leaves a blank line after each body, which acts as spacing
            // between consecutive entries.
            bodyView.setText(workoutDetail.getBody()+"\n");
        } else {
            bodyView.setVisibility(View.GONE);
        }

        workoutLayout.addView(subHeaderView);
        workoutLayout.addView(bodyView);
        workoutLayout.addView(view);
    }

    /**
     * Same sub-header and body rules as the sized overload but adds no divider; used for the
     * strength/skill and workout lists of the workout tab.
     */
    private void populateTab(WorkoutDetail workoutDetail) {
        TextView subHeaderView = new TextView(getActivity());
        Platfrom.setFont(subHeaderView, new FontFamily().getGothamNarrowMedium(getActivity()), 14);
        subHeaderView.setTextColor(Color.WHITE);

        TextView bodyView = new TextView(getActivity());
        Platfrom.setFont(bodyView, new FontFamily().getOpenSansLight(getActivity()), 14);
        bodyView.setTextColor(Color.WHITE);


        if (workoutDetail.getSubHeader() != null && !workoutDetail.getSubHeader().equals("")) {
            subHeaderView.setVisibility(View.VISIBLE);
            subHeaderView.setText(workoutDetail.getSubHeader());
        } else {
            subHeaderView.setVisibility(View.GONE);
        }

        if (workoutDetail.getBody() != null && !workoutDetail.getBody().equals("")) {
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(workoutDetail.getBody()+"\n");
        } else {
            bodyView.setVisibility(View.GONE);
        }

        workoutLayout.addView(subHeaderView);
        workoutLayout.addView(bodyView);
    }


    /**
     * Passes the URL under the "videoURL" extra; getActivity() must be non-null, so this only
     * works while the fragment is attached.
     */
    private void openVideo(String url) {
        Intent intent = new Intent(getActivity(), VideoActivity.class);
        intent.putExtra("videoURL", url);
        getActivity().startActivity(intent);
    }

    /**
     * The progress, connectivity and dismiss callbacks of ResponseView are left empty in this
     * fragment.
     */
    @Override
    public void dismissProgress() {

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void NetworkConnectivity(String message) {

    }

    /**
     * Hides the progress bar on any failure, whatever the endpoint.
     */
    @Override
    public void Error() {
        mProgressBar.setVisibility(View.GONE);

    }

    @Override
    public void ResponseOK(Object response, Constants endpoint, Object request) {
        // Only ADD_MYWORKOUT is handled; results for other endpoints fall through the switch and
        // change nothing.
        switch (endpoint) {
            case ADD_MYWORKOUT:
                Log.e("ADD_MY_WORKOUT", "Success");
                mProgressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void ResponseError(Object response, Constants endpoint, Object request) {
        // Mirrors ResponseOK: for ADD_MYWORKOUT it logs under the same tag and hides the progress
        // bar, and other endpoints are ignored.
        switch (endpoint) {
            case ADD_MYWORKOUT:
                Log.e("ADD_MY_WORKOUT", "Error");
                mProgressBar.setVisibility(View.GONE);
                break;
        }
    }
}
