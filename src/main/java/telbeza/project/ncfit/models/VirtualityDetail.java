/*
 * Holds a workout's breakdown levels and equipment text from a JSON "details" object, plus two
 * label strings preset to fixed headings. VirtualityMessage parcels this object as Gson JSON, so
 * the labels travel with it.
 */
package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VirtualityDetail {
    String workout = "WORKOUT BREAKDOWN", equipment = "EQUIPMENT NEEDED";
    @SerializedName("workoutBreakdown")
    List<WorkoutBreakdown> workoutBreakdowns;
    @SerializedName("equipmentNeeded")
    String equipmentNeeded;

    public String getWorkout() {
        return workout;
    }

    public void setWorkout(String workout) {
        this.workout = workout;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public List<WorkoutBreakdown> getWorkoutBreakdowns() {
        return workoutBreakdowns;
    }

    public void setWorkoutBreakdowns(List<WorkoutBreakdown> workoutBreakdowns) {
        this.workoutBreakdowns = workoutBreakdowns;
    }

    public String getEquipmentNeeded() {
        return equipmentNeeded;
    }

    public void setEquipmentNeeded(String equipmentNeeded) {
        this.equipmentNeeded = equipmentNeeded;
    }
}
