/*
 * Binds SessionMessage items to expandable workout cards in a RecyclerView. onCreateViewHolder
 * inflates workout_cell, and the ViewHolder looks up its views and sets their fonts once.
 * onBindViewHolder fills the title, gradient, description and video buttons, rebuilds the detail
 * views from scratch and attaches the click listeners. Tapping a card does one of two things: it
 * toggles the card's inline details and records the expanded or collapsed state in Platfrom by
 * type and position, or, when the session has any tab content, it pushes a SessionTabCollection
 * fragment into the hosting BottomTabbedActivity. The end of each bind reads that Platfrom state
 * back, so expansion survives scrolling and holder reuse.
 */
package telbeza.project.ncfit.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.activity.VideoActivity;
import telbeza.project.ncfit.analytics.Analytics;
import telbeza.project.ncfit.fragment.SessionTabCollection;
import telbeza.project.ncfit.helper.CopyWorkoutToClipboard;
import telbeza.project.ncfit.helper.CreateGradient;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.models.SessionMessage;
import telbeza.project.ncfit.utils.FontFamily;

import java.util.ArrayList;

public class SessionListAdapter extends RecyclerView.Adapter<SessionListAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; every bind, click and getItemCount reads it by position, so
     * the captured position must still point at the same item when a listener fires.
     */
    ArrayList<SessionMessage> sessionListMessage; //for session list from created programs, main wOrkouts and auxillary workouts
    /**
     * Used as the Context for the TextViews built during binding, for fonts, the clipboard service
     * and starting VideoActivity; the tabbed click path also casts it to BottomTabbedActivity.
     */
    Activity activity;
    /**
     * Passed with the position to Platfrom.setExpand, setCollapse and shouldExapnd, so adapters
     * created with different type values keep separate expand records.
     */
    int type;

    public SessionListAdapter(ArrayList<SessionMessage> sessionListMessage, Activity activity,
                              int type) {
        this.sessionListMessage = sessionListMessage;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // still passed so the cell's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_cell,
                parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // Each item needs a non-null workout master with a non-null name, since toUpperCase is
        // called on it directly; the same master supplies the gradient colours and the description
        // below.
        viewHolder.workoutTitle.setText(sessionListMessage.get(position).getWorkoutMaster().getWorkoutName().toUpperCase()); //Sstting Session name on top of cell
        viewHolder.gradientView.setBackground(CreateGradient.getGradient(sessionListMessage.get(position).getWorkoutMaster().getColorCombos())); //creating gradient
        viewHolder.workoutDesc.setText(sessionListMessage.get(position).getWorkoutMaster().getDescription()); //settting workout description

        // Each branch sets visibility and the other button's label both ways, because a recycled
        // holder keeps the previous item's state.
        if (sessionListMessage.get(position).getProcessedAthleteVideoUrl() == null) {
            viewHolder.athleteVideoLayout.setVisibility(View.GONE); //video button when there is no video
            viewHolder.processvideoTextview.setText("Watch Video");
        } else {
            viewHolder.athleteVideoLayout.setVisibility(View.VISIBLE);
            viewHolder.processvideoTextview.setText("Coach Video");
        }
        if (sessionListMessage.get(position).getProcessedVideoUrl() == null) { //video button when there is no video associdated
            viewHolder.processVideoLayout.setVisibility(View.GONE);
            viewHolder.videoTextview.setText("Watch Video");
        } else {
            viewHolder.processVideoLayout.setVisibility(View.VISIBLE);
            viewHolder.videoTextview.setText("Athlete Video");
        }

        // The shared video strip is hidden only when both URLs are null; for example, a null
        // athlete URL with a set processed URL keeps the strip visible and shows only
        // processVideoLayout.
        if (sessionListMessage.get(position).getProcessedVideoUrl() == null &&
                sessionListMessage.get(position).getProcessedAthleteVideoUrl() == null) {
            viewHolder.videoLayout.setVisibility(View.GONE);
        } else {
            viewHolder.videoLayout.setVisibility(View.VISIBLE);
        }

        // The listener captures this bind's position; setOnClickListener replaces any listener
        // left from an earlier bind. The analytics calls run in the same order for every event in
        // this adapter: initBundle, then addProperties, then logEvent.
        viewHolder.athleteVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.initBundle();
                Analytics.addProperties("program_ttl",sessionListMessage.get(position).getWorkoutMaster().getWorkoutName());
                Analytics.addProperties("session_date",sessionListMessage.get(position).getDate());
                Analytics.addProperties("user_type", SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kUserType,""));
                Analytics.logEvent("video_lnk_clk");
                Intent intent = new Intent(activity, VideoActivity.class); //shifting to video activity to play the video
                intent.putExtra("videoURL",
                        sessionListMessage.get(position).getProcessedAthleteVideoUrl());
                activity.startActivity(intent);
            }
        });

        // Same flow as the other video button, with the same event name, but it passes the
        // processed video URL to VideoActivity.
        viewHolder.processVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.initBundle();
                Analytics.addProperties("program_ttl",sessionListMessage.get(position).getWorkoutMaster().getWorkoutName());
                Analytics.addProperties("session_date",sessionListMessage.get(position).getDate());
                Analytics.addProperties("user_type", SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kUserType,""));
                Analytics.logEvent("video_lnk_clk");
                Intent intent = new Intent(activity, VideoActivity.class); //shifting to video activity to play the video
                intent.putExtra("videoURL", sessionListMessage.get(position).getProcessedVideoUrl());
                activity.startActivity(intent);
            }
        });

        // recycled cells still hold the detail views of the previous item
        viewHolder.detailLayout.removeAllViews();

        // Sections are appended in a fixed order: Strength/Skill, Workout, EMOM, Core Training,
        // each only when its value is non-null. A non-null but empty list still adds its header.
        if (sessionListMessage.get(position).getWorkoutSessionDetail().getStrengthSkill() != null) { // taking data from strengh/skill to show in workout card

            TextView Header = new TextView(activity);
            Header.setText("Strength/Skill");
            Platfrom.setFont(Header, new FontFamily().getGothamNarrowMedium(activity), 16);
            Header.setTextColor(Color.WHITE);
            viewHolder.detailLayout.addView(Header);
            // Both arrays have one slot per entry, and each entry's pair of views is added even
            // when hidden. With n entries, the section adds 1 + 2n children; for example, two
            // strength entries give five views.
            TextView[] subHeaderView = new TextView[sessionListMessage.get(position).getWorkoutSessionDetail().getStrengthSkill().size()];
            TextView[] bodyView = new TextView[sessionListMessage.get(position).getWorkoutSessionDetail().getStrengthSkill().size()];
            for (int i = 0; i < subHeaderView.length; i++) {
                subHeaderView[i] = new TextView(activity);
                Platfrom.setFont(subHeaderView[i], new FontFamily().getGothamNarrowMedium(activity), 14);
                subHeaderView[i].setTextColor(Color.WHITE);

                bodyView[i] = new TextView(activity);
                Platfrom.setFont(bodyView[i], new FontFamily().getOpenSansLight(activity), 14);
                bodyView[i].setTextColor(Color.WHITE);
                // getSubHeader and getBody must be non-null here because equals is called on them
                // directly; an empty string hides the view rather than leaving a blank line.
                if (!sessionListMessage.get(position).getWorkoutSessionDetail().getStrengthSkill().get(i).getSubHeader().equals("")) { //subheading for strenght/skill if not empty and set from the data and visible
                    subHeaderView[i].setVisibility(View.VISIBLE);
                    subHeaderView[i].setText(sessionListMessage.get(position).getWorkoutSessionDetail().getStrengthSkill().get(i).getSubHeader());
                } else {
                    subHeaderView[i].setVisibility(View.GONE);
                }

                if (!sessionListMessage.get(position).getWorkoutSessionDetail().getStrengthSkill().get(i).getBody().equals("")) { //body for strenght/skill if not empty and set from the data and visible
                    bodyView[i].setVisibility(View.VISIBLE);
                    // The trailing newline leaves a blank line after each body, which is the only
                    // spacing between entries.
                    bodyView[i].setText(sessionListMessage.get(position).getWorkoutSessionDetail().getStrengthSkill().get(i).getBody().toString() + "\n");
                } else {
                    bodyView[i].setVisibility(View.GONE);
                }

                viewHolder.detailLayout.addView(subHeaderView[i]);
                viewHolder.detailLayout.addView(bodyView[i]);
            }

        }

        // Built the same way as Strength/Skill, except that a null body is allowed here and simply
        // hides the body view; a null subheader would still throw.
        if (sessionListMessage.get(position).getWorkoutSessionDetail().getWorkout() != null) {

            /*Based on header, subheader and body of the workout details create seperate lines (if the data is existing and not empty)*/
            TextView Header = new TextView(activity);
            Header.setText("Workout");
            Platfrom.setFont(Header, new FontFamily().getGothamNarrowMedium(activity), 16);
            Header.setTextColor(Color.WHITE);
            viewHolder.detailLayout.addView(Header);

            TextView[] subHeaderView = new TextView[sessionListMessage.get(position).getWorkoutSessionDetail().getWorkout().size()];
            TextView[] bodyView = new TextView[sessionListMessage.get(position).getWorkoutSessionDetail().getWorkout().size()];
            for (int i = 0; i < subHeaderView.length; i++) {
                subHeaderView[i] = new TextView(activity);
                Platfrom.setFont(subHeaderView[i], new FontFamily().getGothamNarrowMedium(activity), 14);
                subHeaderView[i].setTextColor(Color.WHITE);

                bodyView[i] = new TextView(activity);
                Platfrom.setFont(bodyView[i], new FontFamily().getOpenSansLight(activity), 14);
                bodyView[i].setTextColor(Color.WHITE);

                if (!sessionListMessage.get(position).getWorkoutSessionDetail().getWorkout().get(i).getSubHeader().equals("")) { //subheading if there is a sub header given for the workout
                    subHeaderView[i].setVisibility(View.VISIBLE);
                    subHeaderView[i].setText(sessionListMessage.get(position).getWorkoutSessionDetail().getWorkout().get(i).getSubHeader());
                } else {
                    subHeaderView[i].setVisibility(View.GONE);
                }

                if (sessionListMessage.get(position).getWorkoutSessionDetail().getWorkout().get(i).getBody() != null) {


                    if (!sessionListMessage.get(position).getWorkoutSessionDetail().getWorkout().get(i).getBody().equals("")) { //body for the workout exisit and is visiblke
                        bodyView[i].setVisibility(View.VISIBLE);
                        bodyView[i].setText(sessionListMessage.get(position).getWorkoutSessionDetail().getWorkout().get(i).getBody().toString() + "\n");
                    } else {


                        bodyView[i].setVisibility(View.GONE);

                    }


                } else {

                    bodyView[i].setVisibility(View.GONE);

                }

                viewHolder.detailLayout.addView(subHeaderView[i]);
                viewHolder.detailLayout.addView(bodyView[i]);

            }
        }

        if (sessionListMessage.get(position).getWorkoutSessionDetail().getEmom() != null) { // Emom workouts
            //emom header
            TextView Header = new TextView(activity);
            // The header text is fixed and does not depend on the data. The body shows whatever
            // toString returns for the EMOM value, followed by a blank line.
            Header.setText("EMOM x 10 Minutes");
            Platfrom.setFont(Header, new FontFamily().getGothamNarrowMedium(activity), 14);
            Header.setTextColor(Color.WHITE);
            viewHolder.detailLayout.addView(Header);
            //emom body
            TextView bodyView = new TextView(activity);
            Platfrom.setFont(bodyView, new FontFamily().getOpenSansLight(activity), 14);
            bodyView.setText(sessionListMessage.get(position).getWorkoutSessionDetail().getEmom().toString() + "\n");
            bodyView.setTextColor(Color.WHITE);
            viewHolder.detailLayout.addView(bodyView);
        }

        // Core Training follows the EMOM pattern: a fixed header plus one body view holding the
        // value's toString.
        if (sessionListMessage.get(position).getWorkoutSessionDetail().getCoreTraining() != null) { //core trainigngs same as emom
            //core trainning header
            TextView Header = new TextView(activity);
            Header.setText("Core Training");
            Platfrom.setFont(Header, new FontFamily().getGothamNarrowMedium(activity), 14);
            Header.setTextColor(Color.WHITE);
            viewHolder.detailLayout.addView(Header);
            //core trainning body
            TextView bodyView = new TextView(activity);
            Platfrom.setFont(bodyView, new FontFamily().getOpenSansLight(activity), 14);
            bodyView.setText(sessionListMessage.get(position).getWorkoutSessionDetail().getCoreTraining().toString() + "\n");
            bodyView.setTextColor(Color.WHITE);
            viewHolder.detailLayout.addView(bodyView);
        }


        //Click listeners for the layouts, coachvideo, athletevideo are different
        viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*here we checking if notes, timeline, warmup etc are filled and is not empty
                * then it will open in the bottom tabbed activity with additional details in different tabs
                * else only the default workout is expanded
                */
                if (sessionListMessage.get(position).getSessionIntro() == null
                        && sessionListMessage.get(position).getSessionNotes() == null
                        && sessionListMessage.get(position).getSessionScaling() == null
                        && sessionListMessage.get(position).getTimeline() == null
                        && sessionListMessage.get(position).getTeaching() == null
                        && sessionListMessage.get(position).getWarmup() == null
                        && sessionListMessage.get(position).getHighlight() == null) {


                    // The current visibility of detailLayout is the toggle state, so a bind that
                    // restores visibility also fixes what the next tap does.
                    if (viewHolder.detailLayout.getVisibility() == View.GONE) {
                        viewHolder.detailLayout.setVisibility(View.VISIBLE);
                        viewHolder.copyLayout.setVisibility(View.VISIBLE);
                        viewHolder.arrowImageview.setRotation(180);
                        // The tabbed restore path below compares the bound workout name against
                        // this value, case-insensitively.
                        Platfrom.LatestworkoutName = sessionListMessage.get(position).getWorkoutMaster().getWorkoutName();
                        // Records the card as expanded under its type and position, so the restore
                        // block reopens it after it scrolls off and back.
                        Platfrom.setExpand(type, position); //stroing the expanded workout
                        Analytics.initBundle();
                        Analytics.addProperties("program_ttl",sessionListMessage.get(position).getWorkoutMaster().getWorkoutName());
                        Analytics.addProperties("user_type", SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kUserType,""));
                        Analytics.logEvent("program_slct");

                    } else {
                        viewHolder.detailLayout.setVisibility(View.GONE);
                        viewHolder.copyLayout.setVisibility(View.GONE);
                        viewHolder.arrowImageview.setRotation(0);
                        // Clears the record for this type and position, so a reused holder at this
                        // position binds collapsed.
                        Platfrom.setCollapse(type, position); //setting the flag for unexpanded result incase the user scrolls
                    }

                } else {
                    // This path logs session_pck_slct instead of program_slct and has no
                    // session_date property.
                    Analytics.initBundle();
                    Analytics.addProperties("program_ttl",sessionListMessage.get(position).getWorkoutMaster().getWorkoutName());
                    Analytics.addProperties("user_type", SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kUserType,""));
                    Analytics.logEvent("session_pck_slct");

                    //on click, a fragment composed of tabs with different details as coachnote, warmup ,note etc is opened

                    SessionTabCollection sessionTabCollection = new SessionTabCollection();
                    Bundle bundle = new Bundle();
                    // The whole SessionMessage goes to the fragment as a Parcelable, with the
                    // workout name as its title.
                    bundle.putParcelable("sessiondetail",
                            sessionListMessage.get(position));
                    bundle.putString("title", sessionListMessage.get(position).getWorkoutMaster().getWorkoutName());
                    sessionTabCollection.setArguments(bundle);
                    // The fragment's class name is used as the back stack entry name.
                    String className = sessionTabCollection.getClass().getName();
                    FragmentTransaction fragmentTransaction =
                            ((BottomTabbedActivity) activity).fragmentManager.beginTransaction();
                    // add rather than replace leaves existing fragments in sessionFrameLayout, and
                    // addToBackStack lets Back pop the tab view off again.
                    fragmentTransaction.add(R.id.sessionFrameLayout, sessionTabCollection);
                    fragmentTransaction.addToBackStack(className);
                    fragmentTransaction.commit();
                    // Shows the frame that holds the new fragment, hides the workout view pager,
                    // and keeps a reference to the fragment on the activity.
                    if (activity instanceof BottomTabbedActivity) {
                        ((BottomTabbedActivity) activity).workoutFragmentFrameLayout.setVisibility(View.VISIBLE);
                        ((BottomTabbedActivity) activity).workoutFragmentViewPager.setVisibility(View.GONE);
                        ((BottomTabbedActivity) activity).sessionFragment = sessionTabCollection;
                    }
                }

            }
        });

        viewHolder.copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clip text is built by CopyWorkoutToClipboard from the session detail of the
                // item at the captured position, under the label NCFIT.
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Creates a new text clip to put on the clipboard
                ClipData clipData = ClipData.newPlainText("NCFIT", CopyWorkoutToClipboard.createClipboardText(sessionListMessage.get(position).getWorkoutSessionDetail()));
                // Set the clipboard's primary clip.
                clipboardManager.setPrimaryClip(clipData);
                // The toast is the only feedback the user gets that the copy happened.
                Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();

            }
        });


        //restoring the expanded state of the cell
        if (sessionListMessage.get(position).getSessionIntro() != null
                || sessionListMessage.get(position).getSessionNotes() != null
                || sessionListMessage.get(position).getSessionScaling() != null
                || sessionListMessage.get(position).getTimeline() != null
                || sessionListMessage.get(position).getTeaching() != null
                || sessionListMessage.get(position).getWarmup() != null
                || sessionListMessage.get(position).getHighlight() != null) {
            // Tabbed cards never open inline, so a recycled holder's inline details are closed.
            viewHolder.detailLayout.setVisibility(View.GONE);
            // Reset here first, so a holder last used for an inline card does not show its details
            // on this tabbed card.
            viewHolder.copyLayout.setVisibility(View.GONE);
            viewHolder.arrowImageview.setRotation(0);
            // performClick runs the listener above, which for tabbed cards adds a new
            // SessionTabCollection. A bind that matches either stored record (the type and
            // position plus the latest name, or the session expand name) therefore reopens the tab
            // view.
            if (Platfrom.shouldExapnd(type, position) && Platfrom.LatestworkoutName != null && Platfrom.LatestworkoutName.equalsIgnoreCase(sessionListMessage.get(position).getWorkoutMaster().getWorkoutName())) {
                viewHolder.parentLayout.performClick();
            } else if (Platfrom.isSessionExpanded && Platfrom.sessionExpandName != null && Platfrom.sessionExpandName.equalsIgnoreCase(sessionListMessage.get(position).getWorkoutMaster().getWorkoutName())) {
                viewHolder.parentLayout.performClick();
            }

        } else {
            // For inline cards, a match on the stored session expand name wins over the positional
            // record. Unlike a tap, this path only sets visibility: it does not call setExpand and
            // logs no analytics.
            if (Platfrom.isSessionExpanded && Platfrom.sessionExpandName != null && Platfrom.sessionExpandName.equalsIgnoreCase(sessionListMessage.get(position).getWorkoutMaster().getWorkoutName())) {
                viewHolder.detailLayout.setVisibility(View.VISIBLE);
                viewHolder.copyLayout.setVisibility(View.VISIBLE);
                viewHolder.arrowImageview.setRotation(180);
            } else {
                if (Platfrom.shouldExapnd(type, position)) {
                    viewHolder.detailLayout.setVisibility(View.VISIBLE);
                    viewHolder.copyLayout.setVisibility(View.VISIBLE);
                    viewHolder.arrowImageview.setRotation(180);
                } else {
                    // An explicit collapse is needed because a reused holder may still show the
                    // previous item's expanded state.
                    viewHolder.detailLayout.setVisibility(View.GONE);
                    viewHolder.copyLayout.setVisibility(View.GONE);
                    viewHolder.arrowImageview.setRotation(0);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // One card per element of the shared list.
        return sessionListMessage.size();
    }

    /**
     * An inner, non-static class, so the constructor can read the adapter's activity for fonts.
     * Fonts are applied once per holder here and not again on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView workoutTitle;
        TextView workoutDesc;
        View gradientView;
        LinearLayout athleteVideoLayout;
        LinearLayout processVideoLayout;
        LinearLayout videoLayout;
        TextView videoTextview;
        TextView processvideoTextview;
        LinearLayout detailLayout;
        CardView parentLayout;
        LinearLayout copyLayout;
        ImageView arrowImageview;
        TextView copyTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            workoutTitle = itemView.findViewById(R.id.workoutTitle);
            Platfrom.setFont(workoutTitle, new FontFamily().getGothamNarrowMedium(activity), 18);

            workoutDesc = itemView.findViewById(R.id.workoutDesc);
            Platfrom.setFont(workoutDesc, new FontFamily().getGothamNarrowBook(activity), 14);

            gradientView = itemView.findViewById(R.id.gradientView);
            athleteVideoLayout = itemView.findViewById(R.id.athleteVideoLayout);
            processVideoLayout = itemView.findViewById(R.id.processVideoLayout);
            videoLayout = itemView.findViewById(R.id.videoLayout);
            videoTextview = itemView.findViewById(R.id.videoTextview);
            Platfrom.setFont(videoTextview, new FontFamily().getGothamNarrowBook(activity), 14);
            // Starting labels only; each bind overwrites both labels according to which URLs are
            // null.
            videoTextview.setText("Athlete Video");

            processvideoTextview = itemView.findViewById(R.id.processvideoTextview);
            Platfrom.setFont(processvideoTextview, new FontFamily().getGothamNarrowBook(activity), 14);
            processvideoTextview.setText("Coach Video");

            detailLayout = itemView.findViewById(R.id.detailLayout);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            copyLayout = itemView.findViewById(R.id.copyLayout);
            arrowImageview = itemView.findViewById(R.id.arrowImageview);
            copyTextView = itemView.findViewById(R.id.copyTextView);
            Platfrom.setFont(copyTextView, new FontFamily().getGothamNarrowBook(activity), 14);

        }
    }
}
