/*
 * Pairs one MyWorkoutItem with the WorkoutMaster of the group it came from, giving a flat row that
 * needs no link back to its group. MyWorkoutItemModelBuilder creates these, and both parts travel
 * through a Parcel as nested Parcelables.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MyWorkoutItemModel implements Parcelable {
    MyWorkoutItem myWorkoutItem;
    WorkoutMaster workoutMaster;

    /**
     * Stores both references as given, with no copying or null check.
     */
    public MyWorkoutItemModel(MyWorkoutItem myWorkoutItem, WorkoutMaster workoutMaster) {
        this.myWorkoutItem =myWorkoutItem;
        this.workoutMaster = workoutMaster;
    }

    protected MyWorkoutItemModel(Parcel in) {
        myWorkoutItem = in.readParcelable(MyWorkoutItem.class.getClassLoader());
        workoutMaster = in.readParcelable(WorkoutMaster.class.getClassLoader());
    }

    public static final Creator<MyWorkoutItemModel> CREATOR = new Creator<MyWorkoutItemModel>() {
        @Override
        public MyWorkoutItemModel createFromParcel(Parcel in) {
            return new MyWorkoutItemModel(in);
        }

        @Override
        public MyWorkoutItemModel[] newArray(int size) {
            return new MyWorkoutItemModel[size];
        }
    };

    public WorkoutMaster getWorkoutMaster() {
        return workoutMaster;
    }

    public void setWorkoutMaster(WorkoutMaster workoutMaster) {
        this.workoutMaster = workoutMaster;
    }

    public MyWorkoutItem getMyWorkoutItem() {
        return myWorkoutItem;
    }

    public void setMyWorkoutItem(MyWorkoutItem myWorkoutItem) {
        this.myWorkoutItem = myWorkoutItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the item before the master, matching the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel transformationList, int flags) {
        transformationList.writeParcelable(myWorkoutItem, flags);
        transformationList.writeParcelable(workoutMaster, flags);
    }
}
