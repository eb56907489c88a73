/*
 * Holds one workout session's detail as Gson fills it from the JSON keys "strengthSkills",
 * "workout", "emom" and "coreTraining", and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the two WorkoutDetail lists and then the two strings, and the
 * Parcel constructor reads them back in exactly that order, so the two methods must change
 * together. CREATOR rebuilds instances through that constructor.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutSessionDetail implements Parcelable {

    /**
     * The field name differs from the JSON key "strengthSkills"; Gson matches by the annotation,
     * so renaming the field does not affect parsing.
     */
    @SerializedName("strengthSkills")
    List<WorkoutDetail> strengthSkill;

    @SerializedName("workout")
    List<WorkoutDetail> workout;

    @SerializedName("emom")
    String emom;

    @SerializedName("coreTraining")
    String coreTraining;

    protected WorkoutSessionDetail(Parcel in) {

        // The read order must mirror writeToParcel, because a Parcel has no field names; swapping
        // two reads would put the wrong data in each field.
        this.strengthSkill = in.createTypedArrayList(WorkoutDetail.CREATOR);
        this.workout = in.createTypedArrayList(WorkoutDetail.CREATOR);
        this.emom = in.readString();
        this.coreTraining = in.readString();
    }

    public List<WorkoutDetail> getStrengthSkill() {
        return strengthSkill;
    }

    public void setStrengthSkill(List<WorkoutDetail> strengthSkill) {
        this.strengthSkill = strengthSkill;
    }

    public List<WorkoutDetail> getWorkout() {
        return workout;
    }

    public void setWorkout(List<WorkoutDetail> workout) {
        this.workout = workout;
    }

    public String getEmom() {
        return emom;
    }

    public void setEmom(String emom) {
        this.emom = emom;
    }

    public String getCoreTraining() {
        return coreTraining;
    }

    public void setCoreTraining(String coreTraining) {
        this.coreTraining = coreTraining;
    }

    public static final Creator<WorkoutSessionDetail> CREATOR = new Creator<WorkoutSessionDetail>() {
        @Override
        public WorkoutSessionDetail createFromParcel(Parcel in) {
            return new WorkoutSessionDetail(in);
        }

        @Override
        public WorkoutSessionDetail[] newArray(int size) {
            return new WorkoutSessionDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {

        // A null list is written as a marker, and createTypedArrayList turns it back into null, so
        // null lists survive the round trip.
        dest.writeTypedList(this.strengthSkill);
        dest.writeTypedList(this.workout);
        dest.writeString(this.emom);
        dest.writeString(this.coreTraining);
    }
}
