/*
 * Models one group of schedule items keyed by a location. The JSON _id object becomes a
 * LocationWrapper, count is stored as sent, and items become a list of ScheduleItemList. It is
 * Parcelable so a group can cross component boundaries, and the Parcel constructor reads back
 * exactly what writeToParcel writes, in the same order.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelMessages implements Parcelable {
    @SerializedName("_id")
    LocationWrapper _id;
    /**
     * Taken as sent and never checked against the size of the item list.
     */
    @SerializedName("count")
    int count;
    @SerializedName("items")
    List<ScheduleItemList> scheduleItemList;

    protected ModelMessages(Parcel in) {
        _id = in.readParcelable(LocationWrapper.class.getClassLoader());
        count = in.readInt();
        // createTypedArrayList pairs with writeTypedList below; a null list is written as a length
        // of -1 and read back as null.
        scheduleItemList = in.createTypedArrayList(ScheduleItemList.CREATOR);
    }

    public static final Creator<ModelMessages> CREATOR = new Creator<ModelMessages>() {
        @Override
        public ModelMessages createFromParcel(Parcel in) {
            return new ModelMessages(in);
        }

        @Override
        public ModelMessages[] newArray(int size) {
            return new ModelMessages[size];
        }
    };

    public LocationWrapper get_id() {
        return _id;
    }

    public void set_id(LocationWrapper _id) {
        this._id = _id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ScheduleItemList> getScheduleItemList() {
        return scheduleItemList;
    }

    public void setScheduleItemList(List<ScheduleItemList> scheduleItemList) {
        this.scheduleItemList = scheduleItemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(_id, flags);
        dest.writeInt(count);
        dest.writeTypedList(scheduleItemList);
    }
}
