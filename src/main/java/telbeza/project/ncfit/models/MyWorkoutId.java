/*
 * Gson shape of a group's _id object, holding only the WorkoutMaster found under the key
 * workoutMaster.
 */
package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

public class MyWorkoutId {
    @SerializedName("workoutMaster")
    WorkoutMaster workoutMaster;

    public WorkoutMaster getWorkoutMaster() {
        return workoutMaster;
    }

    public void setWorkoutMaster(WorkoutMaster workoutMaster) {
        this.workoutMaster = workoutMaster;
    }
}
