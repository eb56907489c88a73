/*
 * Holds one workout group of a schedule: its WorkoutMaster header, a count and a list of
 * ScheduleItem entries, filled by Gson from the annotated JSON keys. It is Parcelable so it can
 * pass between Android components. writeToParcel and the Parcel constructor must handle the fields
 * in the same order.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleItemList implements Parcelable {

    @SerializedName("workoutMaster")
    WorkoutMaster scheduleWorkoutMaster;

    /**
     * count is stored as received and is not derived from, or checked against, the size of items.
     */
    @SerializedName("count")
    int count;

    @SerializedName("items")
    List<ScheduleItem> scheduleItem;

    /**
     * Reads in write order: master, then count, then item list. A list written as null by
     * writeTypedList comes back as null.
     */
    protected ScheduleItemList(Parcel in) {
        scheduleWorkoutMaster = in.readParcelable(WorkoutMaster.class.getClassLoader());
        count = in.readInt();
        scheduleItem = in.createTypedArrayList(ScheduleItem.CREATOR);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ScheduleItem> getScheduleItem() {
        return scheduleItem;
    }

    public void setScheduleItem(List<ScheduleItem> scheduleItem) {
        this.scheduleItem = scheduleItem;
    }

    public WorkoutMaster getScheduleWorkoutMaster() {
        return scheduleWorkoutMaster;
    }

    public void setScheduleWorkoutMaster(WorkoutMaster scheduleWorkoutMaster) {
        this.scheduleWorkoutMaster = scheduleWorkoutMaster;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(scheduleWorkoutMaster, flags);
        dest.writeInt(count);
        dest.writeTypedList(scheduleItem);
    }

    /**
     * Parcel reading requires this public static field. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<ScheduleItemList> CREATOR = new Creator<ScheduleItemList>() {
        @Override
        public ScheduleItemList createFromParcel(Parcel in) {
            return new ScheduleItemList(in);
        }

        @Override
        public ScheduleItemList[] newArray(int size) {
            return new ScheduleItemList[size];
        }
    };
}
