/*
 * Holds one class time's start, end and days as strings from the schedule reply. They travel
 * through parcels in start, end, days order.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One class time of a workout at a location, such as "07:00 AM" to "08:00 AM" on "Mon, Wed".
 */
public class ScheduleItem implements Parcelable {
    @SerializedName("startTime")
    String startTime;

    @SerializedName("endTime")
    String endTime;

    @SerializedName("days")
    String days;

    /**
     * Reads the three strings in the order writeToParcel writes them; a mismatch would shift the
     * values between fields.
     */
    protected ScheduleItem(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        days = in.readString();
    }

    /**
     * Rebuilds ScheduleItem objects from a parcel, singly or as an array.
     */
    public static final Creator<ScheduleItem> CREATOR = new Creator<ScheduleItem>() {
        @Override
        public ScheduleItem createFromParcel(Parcel in) {
            return new ScheduleItem(in);
        }

        @Override
        public ScheduleItem[] newArray(int size) {
            return new ScheduleItem[size];
        }
    };

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDays() {
        return days;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(days);
    }
}
