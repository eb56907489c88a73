/*
 * Maps the schedule reply and makes it a Parcelable, so a whole reply can travel inside a
 * fragment's arguments. The error flag is stored as a byte, and the messages as a typed list
 * rebuilt with ModelMessages.CREATOR.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the schedule call: one message per location, each grouping its items by workout.
 */
public class Schedule implements Parcelable {
    @SerializedName("error")
    boolean error;

    @SerializedName("message")
    List<ModelMessages> modelMessages;

    protected Schedule(Parcel in) {
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        error = in.readByte() != 0;
        // Must follow the error byte, as in writeToParcel.
        modelMessages = in.createTypedArrayList(ModelMessages.CREATOR);
    }

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };

    /**
     * ScheduleFragment reads only the first message of this list.
     */
    public List<ModelMessages> getModelMessages() {
        return modelMessages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (error ? 1 : 0));
        dest.writeTypedList(modelMessages);
    }
}
