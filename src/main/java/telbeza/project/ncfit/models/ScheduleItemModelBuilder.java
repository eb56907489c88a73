/*
 * Flattens schedule data into a list of ScheduleItemModel rows. Each build method reads the source
 * set by its matching setter, so setAllSchedule must come before build and setSingleSchedule
 * before singleSchedulebuild.
 */
package telbeza.project.ncfit.models;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ScheduleItemModelBuilder {

    Schedule schedule;
    ScheduleItemList classSchedule;

    public void setAllSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    /**
     * Uses only the first model message. For each group it adds a header row with a null item,
     * then one row per item. Two groups of 3 and 2 items give 1+3+1+2 = 7 rows.
     */
    public List<ScheduleItemModel> build() {
        List<ScheduleItemModel> scheduleItemTypeModelList = new ArrayList<>();
        // An empty model message list makes get(0) throw IndexOutOfBoundsException.
        int headerLength = schedule.getModelMessages().get(0).getScheduleItemList().size();
        for (int i = 0; i < headerLength; i++) {
            Log.e("headerName", schedule.getModelMessages().get(0).getScheduleItemList().get(i).getScheduleWorkoutMaster().getWorkoutName());
            int childrenLength = schedule.getModelMessages().get(0).getScheduleItemList().get(i).getScheduleItem().size();
            scheduleItemTypeModelList.add(new ScheduleItemModel(null, schedule.getModelMessages().get(0).getScheduleItemList().get(i).getScheduleWorkoutMaster()));
            for (int j = 0; j < childrenLength; j++) {
                scheduleItemTypeModelList.add(new ScheduleItemModel(schedule.getModelMessages().get(0).getScheduleItemList().get(i).getScheduleItem().get(j), schedule.getModelMessages().get(0).getScheduleItemList().get(i).getScheduleWorkoutMaster()));
            }
        }
        return scheduleItemTypeModelList;
    }

    //single date schedule
    public void setSingleSchedule(ScheduleItemList classSchedule) {
        this.classSchedule = classSchedule;
    }

    /**
     * Unlike build, this adds no header row, so 3 items give exactly 3 rows, each carrying the
     * group's master.
     */
    public List<ScheduleItemModel> singleSchedulebuild() {
        List<ScheduleItemModel> scheduleItemModelList = new ArrayList<>();
        Log.e("headerName", classSchedule.getScheduleWorkoutMaster().getWorkoutName());
        int childrenLength = classSchedule.getScheduleItem().size();
        for (int j = 0; j < childrenLength; j++) {
            scheduleItemModelList.add(new ScheduleItemModel(classSchedule.getScheduleItem().get(j), classSchedule.getScheduleWorkoutMaster()));
        }
        return scheduleItemModelList;
    }

}
