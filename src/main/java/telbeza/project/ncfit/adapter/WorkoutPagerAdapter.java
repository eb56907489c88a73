/*
 * Splits a session list into main and auxiliary workouts and serves each group as a
 * MainWorkoutFragment page in a two-tab pager. The constructor does the split once and also
 * rebuilds the shared Platfrom.resourceArrayList from the sessions whose workout master has
 * details. Creating this adapter therefore replaces whatever that list held before. getItem packs
 * the matching group and a type number, 0 or 1, into the new fragment's arguments.
 */
package telbeza.project.ncfit.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.models.Resource;
import telbeza.project.ncfit.models.SessionMessage;
import telbeza.project.ncfit.other_fragment.MainWorkoutFragment;

import java.util.ArrayList;

public class WorkoutPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<String> tabName;
    ArrayList<SessionMessage> sessionListMessage;
    ArrayList<SessionMessage> mainWorkout = new ArrayList<>();
    ArrayList<SessionMessage> auxiliaryWorkout = new ArrayList<>();

    public WorkoutPagerAdapter(FragmentManager fm, ArrayList<String> tabName,
                               ArrayList<SessionMessage> sessionListMessage) {
        super(fm);
        this.tabName = tabName;
        this.sessionListMessage = sessionListMessage;
        // Cleared before filling, so the shared list reflects only this session list; the isEmpty
        // check only skips the loop.
        Platfrom.resourceArrayList.clear();
        if (sessionListMessage.size() > 0) {
            for (int i = 0; i < sessionListMessage.size(); i++) {
                // A null or empty type, or "main", goes to the main group, and any other value
                // goes to the auxiliary group. For example, types null, "main" and "core" put the
                // first two in main and the third in auxiliary.
                if (sessionListMessage.get(i).getWorkoutMaster().getType() == null ||
                        sessionListMessage.get(i).getWorkoutMaster().getType().equals("")) {
                    mainWorkout.add(sessionListMessage.get(i));
                } else {
                    if (sessionListMessage.get(i).getWorkoutMaster().getType().equals("main")) {

                        mainWorkout.add(sessionListMessage.get(i));
                    } else {

                        auxiliaryWorkout.add(sessionListMessage.get(i));
                    }
                }
                // Resources are collected whatever group the session falls in, but only when
                // details is non-null and non-empty.
                if (sessionListMessage.get(i).getWorkoutMaster().getDetails() != null &&
                        sessionListMessage.get(i).getWorkoutMaster().getDetails().size() > 0) {
                    Resource resource = new Resource(
                            sessionListMessage.get(i).getWorkoutMaster().getWorkoutName(),
                            sessionListMessage.get(i).getWorkoutMaster().getType(),
                            sessionListMessage.get(i).getWorkoutMaster().getDescription(),
                            sessionListMessage.get(i).getWorkoutMaster().getDescription_2(),
                            sessionListMessage.get(i).getWorkoutMaster().getDetails(),
                            sessionListMessage.get(i).getWorkoutMaster().getColorCombos());
                    Platfrom.resourceArrayList.add(resource);
                }

            }
        }
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                Fragment mainFragment = new MainWorkoutFragment();
                Bundle bundle = new Bundle();
                // The fragment receives the group list as its session argument, and the type
                // number tells the two pages apart.
                bundle.putParcelableArrayList("session", mainWorkout);
                bundle.putInt("type",0);
                mainFragment.setArguments(bundle);
                return mainFragment;

            case 1:
                Fragment auxillaryFragment = new MainWorkoutFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelableArrayList("session", auxiliaryWorkout);
                bundle2.putInt("type",1);
                auxillaryFragment.setArguments(bundle2);
                return auxillaryFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Fixed at two pages, so tabName must hold at least two titles for getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabName.get(position);
    }
}
