/*
 * Gson shape of one workout group: an _id object carrying the WorkoutMaster, a count as sent, and
 * the group's items. MyWorkout carries lists of it through a Parcel as JSON text.
 */
package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyWorkoutMessageList {
    @SerializedName("_id")
    MyWorkoutId myWorkoutId;
    /**
     * Taken from the reply; nothing here keeps it equal to the size of the item list.
     */
    @SerializedName("count")
    int count;
    @SerializedName("items")
    ArrayList<MyWorkoutItem> myWorkoutItem;

    public MyWorkoutId getMyWorkoutId() {
        return myWorkoutId;
    }

    public void setMyWorkoutId(MyWorkoutId myWorkoutId) {
        this.myWorkoutId = myWorkoutId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<MyWorkoutItem> getMyWorkoutItem() {
        return myWorkoutItem;
    }

    public void setMyWorkoutItem(ArrayList<MyWorkoutItem> myWorkoutItem) {
        this.myWorkoutItem = myWorkoutItem;
    }
}
