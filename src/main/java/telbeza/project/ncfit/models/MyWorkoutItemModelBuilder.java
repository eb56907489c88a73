/*
 * Flattens a MyWorkout's groups into one list of MyWorkoutItemModel, one entry per item, each
 * paired with its own group's WorkoutMaster.
 */
package telbeza.project.ncfit.models;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MyWorkoutItemModelBuilder {
    MyWorkout myWorkout;

    public void seMyAllWorkout(MyWorkout myWorkout){
        this.myWorkout = myWorkout;
    }

    /**
     * seMyAllWorkout must be called first. Example: groups holding 3 and 1 items yield 4 models in
     * their original order, and the first 3 share the first group's master. A null group list or
     * items list throws a NullPointerException.
     */
    public List<MyWorkoutItemModel> build(){
        List<MyWorkoutItemModel>myWorkoutItemModelList = new ArrayList<>();
        int headerSize = myWorkout.getMyWorkoutMessageLists().size();

        for (int i = 0; i < headerSize; i++) {
            // Logs each group's workout name at error level before its items are added.
            Log.e("headerName",myWorkout.getMyWorkoutMessageLists().get(i).getMyWorkoutId().getWorkoutMaster().getWorkoutName());
            int childSize = myWorkout.getMyWorkoutMessageLists().get(i).getMyWorkoutItem().size();
            for (int y = 0; y < childSize; y++) {
                MyWorkoutItem myWorkoutItem =myWorkout.getMyWorkoutMessageLists().get(i).getMyWorkoutItem().get(y);
                myWorkoutItemModelList.add(new MyWorkoutItemModel(myWorkoutItem,
                        myWorkout.getMyWorkoutMessageLists().get(i).getMyWorkoutId().getWorkoutMaster()));
            }
        }

        return myWorkoutItemModelList;
    }
}
