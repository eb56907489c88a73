/*
 * Pairs one ScheduleItem with the WorkoutMaster of its group to form a single row of a flattened
 * schedule list.
 */
package telbeza.project.ncfit.models;

public class ScheduleItemModel {

     /**
      * Null here marks a header row in the lists built by ScheduleItemModelBuilder.build.
      */
     ScheduleItem scheduleItem;
     WorkoutMaster workoutMaster;

    public ScheduleItemModel(ScheduleItem scheduleItem, WorkoutMaster workoutMaster) {
        this.scheduleItem = scheduleItem;
        this.workoutMaster = workoutMaster;
    }

    public ScheduleItem getScheduleItem() {
        return scheduleItem;
    }

    public void setScheduleItem(ScheduleItem scheduleItem) {
        this.scheduleItem = scheduleItem;
    }

    public WorkoutMaster getWorkoutMaster() {
        return workoutMaster;
    }

    public void setWorkoutMaster(WorkoutMaster workoutMaster) {
        this.workoutMaster = workoutMaster;
    }

}
