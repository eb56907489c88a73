/*
 * Models a session pack entry: its id, its date and the session details under the JSON key
 * workoutDetails. Gson fills these fields, and the class passes between components as a
 * Parcelable.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SessionPack implements Parcelable {

    @SerializedName("sessionPackId")
    String sessionPackId;

    @SerializedName("date")
    String date;

    @SerializedName("workoutDetails")
    WorkoutSessionDetail workoutSessionDetail;

    /**
     * Reads id, date and then details, the same order writeToParcel uses. Changing one side
     * without the other corrupts every later field.
     */
    protected SessionPack(Parcel in) {
        sessionPackId = in.readString();
        date = in.readString();
        workoutSessionDetail = in.readParcelable(WorkoutSessionDetail.class.getClassLoader());
    }

    /**
     * Parcel reading needs this public static field. newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<SessionPack> CREATOR = new Creator<SessionPack>() {
        @Override
        public SessionPack createFromParcel(Parcel in) {
            return new SessionPack(in);
        }

        @Override
        public SessionPack[] newArray(int size) {
            return new SessionPack[size];
        }
    };

    public String getSessionPackId() {
        return sessionPackId;
    }

    public void setSessionPackId(String sessionPackId) {
        this.sessionPackId = sessionPackId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public WorkoutSessionDetail getWorkoutSessionDetail() {
        return workoutSessionDetail;
    }

    public void setWorkoutSessionDetail(WorkoutSessionDetail workoutSessionDetail) {
        this.workoutSessionDetail = workoutSessionDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The string fields may be null; writeString and readString carry null through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionPackId);
        dest.writeString(date);
        dest.writeParcelable(workoutSessionDetail, flags);
    }
}
